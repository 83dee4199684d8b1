/*
 * Lists media rows from a MediaLoader in a four-column grid, and on a tap either opens a preview
 * or refuses the item with a toast. The navigation argument's isVideo() decides the title and
 * which mime types go into the shared PickerConfig instance. loadData() attaches the loader with
 * this fragment as its callback and starts loading, onLoadFinished() turns the cursor into the
 * adapter's list, and release() detaches the loader. Tapped items are checked in order against the
 * view model's selection limits, then duration and size for videos, before navigating.
 */
package com.quavadex.ui.fragment

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altaza.photoandrvideo.MimeType
import com.altaza.photoandrvideo.PickFileItem
import app.common.arch.NavigationHelper
import app.common.ui.BaseFragment
import com.common.media.MediaLoader
import com.common.media.MediaConfig as PickerConfig
import app.ui.SpacingItemDecoration as GridSpacingItemDecoration
import kit.feature.adapter.PickFileAdapter
import kit.feature.ui.fragment.PickVideoFragmentArgs
import k.u0.j.PhotoViewModel as PickMediaViewModel
import k.u0.j.PhotoViewModelProvider as PickMediaViewModelHolder
import tv.fenlenia.jiaoyou.R

class PickVideoFragment : BaseFragment(), MediaLoader.Callback {
    lateinit var viewModel: PickMediaViewModel
    /**
     * Despite its name this holds the navigation arguments; isVideo() on them drives the title and
     * the mime type choice.
     */
    private val typeViewModel by navArgs<PickVideoFragmentArgs>()

    private var adapter = PickFileAdapter()
    private val mediaPicker = MediaLoader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is obtained through the NavController; the click handler reads its
        // selected lists and max counts.
        viewModel = PickMediaViewModelHolder.obtain(findNavController())
    }

    override fun onLoaderReset() {

    }

    /**
     * Called by the loader when a query completes; a null or closed cursor is ignored, which
     * leaves the current list shown.
     */
    override fun onLoadFinished(cursor: Cursor?) {
        if (!isCursorValid(cursor)) {
            return
        }
        val items = mutableListOf<PickFileItem>()

        // isCursorValid has already ruled out null, so the assertion cannot fail here.
        val count = cursor!!.count
        if (count > 0) {
            var idx = 0
            while (idx < count) {
                // The post-increment walks positions 0 to count-1, for example 0, 1 and 2 when
                // count is 3, and valueOf reads the row the cursor now points at.
                cursor.moveToPosition(idx++)
                items.add(PickFileItem.valueOf(cursor))
            }
        }
        // The whole list is replaced, so a query with zero rows clears the grid.
        adapter.setList(items)
    }

    private fun isCursorValid(cursor: Cursor?): Boolean {
        return (cursor != null && !cursor.isClosed)
    }

    override fun title(): String =
        if (typeViewModel.isVideo()) {
            "视频"
        } else {
            "照片"
        }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The mime types are written to the shared config instance, so the last fragment to run
        // initView decides what it holds.
        if (typeViewModel.isVideo()) {
            PickerConfig.getInstance().setMimeTypes(MimeType.ofVideo())
        } else {
            PickerConfig.getInstance().setMimeTypes(MimeType.ofImage())
        }
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this@PickVideoFragment.context, 4)
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    this@PickVideoFragment.resources.getDimensionPixelSize(R.dimen.dp_4),
                    true
                )
            )
            // Inside apply a bare adapter is the RecyclerView's own property, so the fragment's
            // adapter needs the qualified this.
            adapter = this@PickVideoFragment.adapter
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val itemIfo: PickFileItem =
                adapter.data.get(i)
            if (itemIfo.isVideo) {
                // The limit is reached when the selected count equals the max, so with a max of 9
                // a tenth video is refused.
                if ((viewModel.selectedVideos().value!!.size) >= viewModel.maxVideoCount()) {
                    Toast.makeText(requireContext(), "已超过最大选择数量", Toast.LENGTH_SHORT)
                        .apply { show() }
                    return@setOnItemClickListener
                }
            }
            if (itemIfo.isImage) {
                if ((viewModel.selectedImages().value!!.size) >= viewModel.maxImageCount()) {
                    Toast.makeText(requireContext(), "已超过最大选择数量", Toast.LENGTH_SHORT)
                        .apply { show() }
                    return@setOnItemClickListener
                }
            }
            if (itemIfo.isVideo) {
                val duration = itemIfo.duration
                // The limit is compared against 31,000, so a duration of 31000 passes and 31001 is
                // refused; images skip this and the size check.
                if (duration > 31 * 1000) {
                    Toast.makeText(requireContext(), "视频最长不得超过30秒", Toast.LENGTH_SHORT)
                        .apply { show() }
                    return@setOnItemClickListener
                }
            }
            if (itemIfo.isVideo) {
                val sizeBytes = itemIfo.size
                // Bytes are divided by 1024 twice as a float, so 209,715,200 bytes gives exactly
                // 200 and passes, while one more byte is refused.
                val sizeMb = (sizeBytes * 1f).div(1024).div(1024)//单位M
                if (sizeMb > 200) {
                    Toast.makeText(requireContext(), "视频不能大于200M", Toast.LENGTH_SHORT)
                        .apply { show() }
                    return@setOnItemClickListener
                }
            }

            // Only items that passed every check above reach the preview screens.
            if (itemIfo.isVideo) {
                NavigationHelper.toVideoPreview(findNavController(), itemIfo);
            } else {
                NavigationHelper.toImagePreview(findNavController(), itemIfo);
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pkck_video, container, false);
    }

    override fun loadData() {
        super.loadData()
        // The loader is attached before load() so that results reach onLoadFinished on this
        // fragment.
        mediaPicker.attach(requireActivity(), this)
        mediaPicker.load()
    }

    override fun release() {
        super.release()
        // Detaching here pairs with the attach in loadData.
        mediaPicker.detach()
    }
}
