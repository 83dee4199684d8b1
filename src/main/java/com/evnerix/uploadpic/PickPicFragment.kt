/*
 * Lists device media from MediaLoader in a four-column grid and sends a picked image on to the
 * capture screen. The navigation arguments (PickArgs, held in viewModel) choose images or videos
 * for MediaConfig and the page title, and carry targetId to capture. pickType decides how the crop
 * result, returned under request_crop_pic_key, leaves this screen. The loader is attached and
 * loaded in onPageStart and released in onPageStop, and each finished cursor replaces the
 * adapter's items.
 */
package com.evnerix.uploadpic

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altaza.photoandrvideo.MimeType
import com.altaza.photoandrvideo.PickFileItem
import app.common.util.LogUtils
import app.common.ui.BaseFragment
import com.common.media.MediaConfig
import com.common.media.MediaLoader
import app.ui.SpacingItemDecoration
import com.evnerix.PickNavigator
import com.evnerix.pick.PickAdapter
import com.evnerix.pick.PickArgs
import tv.fenlenia.jiaoyou.R

class PickPicFragment : BaseFragment(), MediaLoader.Callbacks {

    private val tag = "PickPicFragment"
    private val viewModelLazy = NavArgsLazy(PickArgs::class, PickArgumentsProvider(this))

    private val viewModel get() = viewModelLazy.value

    private lateinit var videoList: RecyclerView

    private val mediaLoader = MediaLoader()
    private val adapter = PickAdapter(ArrayList()) {
        // Rejects videos whose duration is above 31000, and videos above 200 computed as
        // size/1024/1024. For example, a size of 220200960 gives 210.0 and is rejected. Only
        // non-video items go on to capture.
        if (it.isVideo && it.duration > 31000) {
            Toast.makeText(requireContext(), "视频最长不得超过30秒", Toast.LENGTH_SHORT).show()
            return@PickAdapter
        }
        if (it.isVideo && it.size * 1.0F / 1024.0 / 1024.0 > 200) {
            Toast.makeText(requireContext(), "视频不能大于200M", Toast.LENGTH_SHORT).show()
            return@PickAdapter
        }
        if (!it.isVideo)
            PickNavigator.navigateToCapture(findNavController(), it, viewModel.targetId)
    }

    private val imageType = 1
    private val videoType = 2

    /**
     * When pickType is 1, the path is published again under request_pick_pic_key and this screen
     * pops. When it is 2, the path becomes a one-element imageUrls list (empty if the path is
     * null) in the activity's RESULT_OK intent, and the activity finishes. Any other pickType
     * ignores the result.
     */
    private fun onPickResult(requestKey: String, bundle: Bundle) {
        val imagePath: String? = bundle.getString("file_path")
        if (viewModel.pickType == imageType) {
            val bundle = Bundle()
            bundle.putString("file_path", imagePath)
            fragmentManager?.setFragmentResult("request_pick_pic_key", bundle)
            findNavController().navigateUp()
        } else if (viewModel.pickType == videoType) {
            val imageList: ArrayList<String> = ArrayList()
            imagePath?.also {
                imageList.add(it)
            }
            val intent = Intent()
            intent.putExtra("imageUrls", imageList)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }


    override fun onLoaderReset() {
        view?.findViewById<View>(R.id.text_empty)
    }

    private fun isCursorValid(data: Cursor?): Boolean {
        return data != null && !data.isClosed
    }

    override fun onLoadFinished(data: Cursor?) {
        // A null or closed cursor leaves the current list as it is.
        if (!isCursorValid(data)) return
        val items = ArrayList<PickFileItem>()
        val count: Int = data!!.count
        var index = 0
        // The do-while reads rows 0 to count-1. The count check keeps it from reading row 0 of an
        // empty cursor, in which case the adapter ends up cleared.
        if (count > 0) {
            do {
                data.moveToPosition(index)
                items.add(PickFileItem.valueOf(data))
                index++
            } while (index < count)
        }
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    override fun getPageTitle(): String {
        return if (viewModel.isVideo) "视频" else "照片"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i(tag, " onCreate $viewModel")
        if (activity != null) {
            // Listens for the crop result that CropCallback publishes under request_crop_pic_key,
            // scoped to the activity's lifecycle, and is only registered while an activity is
            // attached.
            fragmentManager?.setFragmentResultListener(
                "request_crop_pic_key",
                requireActivity()
            ) { requestKey, result ->
                onPickResult(requestKey, result)
            }
        }
    }

    override fun onPageStart() {
        super.onPageStart()
        mediaLoader.attach(requireActivity(), this)
        mediaLoader.load()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The MediaConfig singleton holds the MIME filter for the media query, and isVideo picks
        // video or image types.
        if (viewModel.isVideo) {
            MediaConfig.getInstance().setMimeTypes(MimeType.ofVideo())
        } else {
            MediaConfig.getInstance().setMimeTypes(MimeType.ofImage())
        }
        // videoList is the lateinit set in createView, so createView must have run before this
        // point.
        videoList.setHasFixedSize(true)
        videoList.layoutManager = GridLayoutManager(context, 4)
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_4)
        videoList.addItemDecoration(
            SpacingItemDecoration(
                4,
                spacing,
                true
            )
        )
        videoList.adapter = this.adapter
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_pkck_video, container, false)
        videoList = rootView.findViewById(R.id.video_list)
        return rootView
    }

    override fun onPageStop() {
        super.onPageStop()
        mediaLoader.release()
    }

}
