/*
 * Shows the user's photos and videos in two grids, four and three columns wide, both driven by a
 * PhotoViewModel taken from the navigation controller. Each grid owns a mutable list that its
 * MediaAdapter and its SelectionManager hold by reference, so the LiveData observers refill those
 * lists in place and then notify the adapter. Tapping the add cell opens a confirm dialog and then
 * the media picker. Tapping a deletable item opens an action sheet whose action asks the view
 * model to delete it. Both grids must be built in onViewCreated before the observers are
 * registered, and both selection managers are released in onDestroy.
 */
package com.quavadex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velneria.passport.resource.`ResourceOuterClass$OpePhotoReq`
import k.h.ActionSheetHelper
import app.common.ui.BaseFragment
import k.l0.l.TitledPage
import k.l0.l.g0.DialogManager
import app.ui.SpacingItemDecoration as GridSpacingDecoration
import k.l0.w0.e.SelectionCallback
import k.l0.w0.e.SelectionManager
import k.s0.f0.MyPhotoBinding
import k.s0.openMediaPicker
import k.u0.a.MediaAdapter
import k.u0.c.MediaItem
import k.u0.j.PhotoViewModel
import k.u0.j.PhotoViewModelProvider
import tv.fenlenia.jiaoyou.R

/**
 * 我的照片
 */
class MyPhotoFragment : BaseFragment(), TitledPage, SelectionCallback {

    private lateinit var viewModel: PhotoViewModel
    private var videoAdapter: MediaAdapter? = null
    private var photoAdapter: MediaAdapter? = null
    val dialogManager: DialogManager = DialogManager()
    private val videoSelection = SelectionManager<MediaItem>()
    private var videoList: ArrayList<MediaItem> = ArrayList()
    private val photoSelection = SelectionManager<MediaItem>()
    private var photoList = ArrayList<MediaItem>()
    /**
     * Delegates every SelectionCallback member to the fragment except canSelect, which checks
     * videoList. Example: with 2 videos and a limit of 3, only position 2 (the cell just past the
     * last video) returns true.
     */
    private val videoSelectionCallback: SelectionCallback = object : SelectionCallback by this {
        override fun canSelect(limitCount: Int, position: Int): Boolean {
            return position == videoList.size && videoList.size < limitCount
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the binding in onCreateContentView and every later method read
        // viewModel; PhotoCaptureFragment obtains its view model through the same call.
        viewModel = PhotoViewModelProvider.get(findNavController())
    }


    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the existing view when the fragment already has one. Otherwise it inflates and
        // binds once, with this fragment as lifecycle owner so LiveData bound in the layout
        // updates.
        var view = view
        if (view == null) {
            val binding = MyPhotoBinding.inflate(inflater, container, false)
            binding.lifecycleOwner = this
            binding.setViewModel(viewModel)
            binding.setFragment(this)
            view = binding.root
        }
        return view
    }

    override fun onRefresh() {
        //刷新数据
        viewModel.refresh()
    }

    override fun onPageShow() {
        super.onPageShow()
        // Refreshes on every page show as well as on pull-to-refresh, so returning from the upload
        // page reloads the lists.
        viewModel.refresh()
    }


    override fun start(): Int {
        return 0
    }

    override fun getPageType() = 0

    override fun getTitle(): String = "我的相册"

    /**
     * Governs the photo grid, because the fragment itself is passed to photoSelection.attach. Only
     * the cell right after the last photo is selectable, and only while there are fewer than 8
     * photos; limitCount is not consulted. Example: with 8 photos, every position returns false.
     */
    override fun canSelect(limitCount: Int, position: Int): Boolean {
        //没有选满
        return position == photoList.size && photoList.size < 8
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        //初始化图片列表
        initPhotoList()
        //初始化视频列表
        initVideoList()

        // The observers go through the companion helpers, which need photoAdapter and videoAdapter
        // created by the two init calls above to show the new data.
        viewModel.photos().observe(this, Observer {
            updatePhotoList(this, it)
        })

        viewModel.videos().observe(this, Observer {
            updateVideoList(this, it)
        })
    }

    private fun initPhotoList() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)

        // Uses view!!, so this must run after the content view exists, as it does from
        // onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.rv_photo).let {
            it.layoutManager = gridLayoutManager
            it.addItemDecoration(
                GridSpacingDecoration(
                    4,
                    resources.getDimensionPixelSize(R.dimen.im_pickimg_check_bordermargin),
                    true
                )
            )
        }

        // The adapter receives the same photoList instance that updatePhotoList clears and
        // refills, so it never needs a new list.
        photoAdapter = MediaAdapter(
            requireContext(),
            photoSelection,
            photoList,
            PhotoAddAction(), PhotoItemClickAction()
        )

        photoAdapter!!.setConfig(viewModel.photoConfig())

        photoSelection.attach(
            view!!.findViewById<ViewGroup>(R.id.root_View),
            requireContext(), view!!.findViewById(R.id.rv_photo), photoList, this
        )

        // The adapter is attached last, after its config and the selection manager are set up.
        view!!.findViewById<RecyclerView>(R.id.rv_photo).adapter = photoAdapter
    }

    private inner class PhotoAddAction : (() -> Unit) {
        override fun invoke() {
            dialogManager.showDialog(requireContext(), object : DialogManager.Callback() {
                override fun onConfirm() {
                    // false selects the photo mode of the picker; VideoAddAction passes true.
                    openMediaPicker(
                        this@MyPhotoFragment.findNavController(),
                        false
                    )
                }

                override fun onCancel() {
                }

            })
        }
    }

    private inner class PhotoItemClickAction : ((MediaItem) -> Unit) {
        override fun invoke(item: MediaItem) {
            // Items whose canDelete is false ignore taps entirely, so no sheet is shown.
            if (!item.canDelete()) return
            else ActionSheetHelper.showPhotoActions(requireContext()) {
                // Deletion goes through the view model; the grid changes only when the photos
                // LiveData emits a new list.
                viewModel.operatePhoto(item, `ResourceOuterClass$OpePhotoReq`.EnumOpeType.ENUM_OPE_TYPE_DEL)
            }
        }
    }

    private fun initVideoList() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)

        view!!.findViewById<RecyclerView>(R.id.rv_video).let {
            it.layoutManager = gridLayoutManager
            it.addItemDecoration(
                GridSpacingDecoration(
                    3,
                    resources.getDimensionPixelSize(R.dimen.im_pickimg_check_bordermargin),
                    true
                )
            )
        }

        videoAdapter = MediaAdapter(
            requireContext(),
            videoSelection,
            videoList,
            VideoAddAction(), VideoItemClickAction()
        )
        videoAdapter!!.setConfig(viewModel.videoConfig())

        // The video grid uses its own callback, so canSelect measures against videoList here.
        videoSelection.attach(
            view!!.findViewById<ViewGroup>(R.id.root_View),
            requireContext(), view!!.findViewById(R.id.rv_video), videoList, videoSelectionCallback
        )
        view!!.findViewById<RecyclerView>(R.id.rv_video).adapter = videoAdapter
    }


    private inner class VideoAddAction : (() -> Unit) {
        override fun invoke() {
            dialogManager.showDialog(requireContext(), object : DialogManager.Callback() {
                override fun onConfirm() {
                    openMediaPicker(
                        this@MyPhotoFragment.findNavController(),
                        true
                    )
                }

                override fun onCancel() {
                }
            })
        }
    }

    private inner class VideoItemClickAction : ((MediaItem) -> Unit) {
        override fun invoke(item: MediaItem) {
            if (!item.canDelete()) return
            else ActionSheetHelper.showVideoActions(requireContext()) {
                // Video deletion uses the same operatePhoto call and delete type as photos.
                viewModel.operatePhoto(item, `ResourceOuterClass$OpePhotoReq`.EnumOpeType.ENUM_OPE_TYPE_DEL)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both managers that were attached in the init methods.
        videoSelection.release()
        photoSelection.release()
    }

    companion object {
        fun updatePhotoList(
            fragment: MyPhotoFragment,
            data: List<MediaItem>?
        ) {
            // Clearing first means null or empty data leaves an empty grid. The safe call on
            // photoAdapter skips the refresh if the grid was not built yet.
            fragment.photoList.clear()
            if (data != null && !data.isEmpty()) {
                fragment.photoList.addAll(data)
            }
            fragment.photoAdapter?.notifyDataSetChanged()
        }

        fun updateVideoList(
            fragment: MyPhotoFragment,
            data: List<MediaItem>?
        ) {
            // Same handling as updatePhotoList, applied to videoList and videoAdapter.
            fragment.videoList.clear()
            if (data != null && !data.isEmpty()) {
                fragment.videoList.addAll(data)
            }
            fragment.videoAdapter?.notifyDataSetChanged()
        }

    }
}
