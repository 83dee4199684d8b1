/*
 * Shows the user's greeting texts in a list and greeting voice clips in a two-column grid. It lets
 * each item be deleted after a confirmation dialog, and plays a voice clip when it is tapped. Both
 * lists come from view-model LiveData and are reloaded when the page is shown, after a successful
 * delete and on reset. A tapped clip plays from its local file if that file exists. Otherwise the
 * shared ResourceLoader downloads it and playback starts in onLoadResult, but only if the finished
 * URL still matches the clip tapped last.
 */
package com.quavadex.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.arch.NavigationHelper
import com.common.network.ResourceResult
import app.common.context.AppContext
import app.common.media.loader.OnResourceLoadListener
import app.common.media.loader.ResourceLoader
import app.im.audio.AudioPlayer
import app.common.ui.BaseFragment
import app.common.util.LogUtils
import app.media.save.ToastUtils
import app.ui.SpacingItemDecoration as GridSpacingItemDecoration
import app.chat2.DialogHelper
import app.main.MainViewModelFactory
import app.main.databinding.FragmentSayHelloSettingBinding
import app.streamer.adapter.SayHelloTextAdapter
import app.streamer.adapter.SayHelloVoiceAdapter
import app.streamer.model.VoiceItem
import app.streamer.ui.page.SayHelloSettingListener
import app.streamer.viewmodel.SayHelloViewModel
import com.airbnb.lottie.LottieAnimationView
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.kotlin.Status
import java.io.File
import tv.fenlenia.jiaoyou.R

/**
 * 打招呼设置
 */
class SayHelloSettingFragment : BaseFragment(), SayHelloSettingListener, OnResourceLoadListener {
    /**
     * Assigned in onCreate; createView binds it into the layout and initView observes it, so both
     * depend on onCreate having run first.
     */
    private lateinit var viewModel: SayHelloViewModel

    override fun onPageShow() {
        super.onPageShow()
        // Reloads both lists every time the page is shown, not only when the view is first built.
        viewModel.loadData()
    }

    /**
     * Created in setupMediaPlayer during initView; it stays null before that, hence the safe calls
     * everywhere it is used.
     */
    private var player: AudioPlayer? = null

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerViews()
        setupMediaPlayer()
        // These observers follow the view lifecycle, so they are removed when the view is destroyed.
        viewModel.voiceList.observe(viewLifecycleOwner) { voiceAdapter.setList(it) }
        // The text list is copied with toList before it reaches the adapter, while the voice list
        // is passed as it is.
        viewModel.textList.observe(viewLifecycleOwner) { textAdapter.setList(it.toList()) }
    }

    /**
     * The clip tapped most recently. onLoadResult compares its URL with each finished download, so
     * a download for an earlier tap does not start playing.
     */
    private var currentPlayItem: VoiceItem? = null

    private val binding by FragmentViewBinding(FragmentSayHelloSettingBinding::class.java, -1, false, this)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the existing view if it was already created
        return view ?: binding.apply {
            // The lifecycle owner lets LiveData expressions in the layout update; isCommit starts
            // out false.
            lifecycleOwner = this@SayHelloSettingFragment
            listener = this@SayHelloSettingFragment
            viewModel = this@SayHelloSettingFragment.viewModel
            isCommit = false
        }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = MainViewModelFactory.getSayHelloViewModel(findNavController())
        // Registers for download results; onDestroy undoes this with setListener(null).
        ResourceLoader.getInstance().setListener(this)
    }

    override fun onDestroy() {
        ResourceLoader.getInstance().setListener(null)
        // Stopping the player and dropping its listeners keeps the completion callback from
        // touching voiceAnimationView after the fragment is gone.
        player?.stop()
        player?.setOnCompletionListener(null)
        player?.setStateListener(null)
        player?.setOnErrorListener(null)
        super.onDestroy()
    }

    override fun openRecording() {
        NavigationHelper.navigate(this, R.id.action_say_hello_fragment_to_recording_fragment)
    }

    override fun openContentSetting() {
        NavigationHelper.navigate(this, R.id.action_say_hello_fragment_to_content_setting_fragment)
    }

    override fun getPageTitle() = "打招呼设置"
    /**
     * Example: the user taps clip A, which is not cached, and then clip B. When A's download
     * finishes, url is A's but currentPlayItem is B, so the method returns without playing. A
     * failed download for the current clip shows a toast instead.
     */
    override fun onLoadResult(isSuccess: Boolean, cacheId: Int, url: String?, path: String?) {
        if (currentPlayItem == null) return
        LogUtils.log("RecordingDialogFragment"," onLoadResult  currentPlayItem = ${currentPlayItem?.url} url =$url")
        if (!TextUtils.equals(url, currentPlayItem?.url)) {
            return
        }
        if (isSuccess) {
            if (File(path).exists()) {
                player?.play(path)
            }
        } else {
            ToastUtils.show(AppContext.getContext(), "播放失败")
        }
    }

    /**
     * Both adapters are fields of the fragment, so they are created once and outlive any
     * recreation of the view.
     */
    private val voiceAdapter = SayHelloVoiceAdapter()

    private val textAdapter = SayHelloTextAdapter()

    private fun setupRecyclerViews() {
        binding.rvText.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = textAdapter
        }
        // Text items are deleted by resourceId, while voice items below are deleted by id.
        textAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = textAdapter.getItem(position)
            when (view.id) {
                R.id.iv_btn_del -> {
                    DialogHelper.showConfirmDialog(requireContext(), "确认要删除本条招呼文案吗？",{
                        showLoading()
                        // Each confirmed delete observes a fresh LiveData from deleteResource. The
                        // loading indicator shown just before is hidden by the observer.
                        viewModel.deleteResource(item.resourceId)
                            .observe(viewLifecycleOwner, DeleteTextObserver())
                    })
                }
            }
        }
        binding.rvVoice.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = voiceAdapter
            resources.getDimensionPixelSize(R.dimen.im_pickimg_send_button_textsize).let {
                addItemDecoration(GridSpacingItemDecoration(2, it, true))
            }
        }
        voiceAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = voiceAdapter.getItem(position)
            when (view.id) {
                R.id.iv_btn_del -> {
                    DialogHelper.showConfirmDialog(requireContext(), "确认要删除本条招呼语音吗？", {
                        showLoading()
                        viewModel.deleteResource(item.id)
                            .observe(viewLifecycleOwner, DeleteVoiceObserver())
                    })
                }
                // Order matters here: the animation on the previously tapped view is cancelled
                // before voiceAnimationView is switched to the new item's Lottie view.
                R.id.ll_content_container -> {
                    currentPlayItem = item
                    updateVoiceAnimation(false)
                    voiceAnimationView = view.findViewById(R.id.lottie_voice)
                    playVoiceItem(item)
                }
            }
        }
    }

    /**
     * Reloads the lists only on SUCCESS, but hides the loading indicator for every value it
     * receives. The value is cast to ResourceResult, so any other type throws. DeleteVoiceObserver
     * below behaves the same way.
     */
    inner class DeleteTextObserver<T> : Observer<T> {
        override fun onChanged(value: T) {
            if ((value as ResourceResult<*>).status == Status.SUCCESS) {
                viewModel.loadData()
            }
            hideLoading()
        }
    }

    inner class DeleteVoiceObserver<T> : Observer<T> {
        override fun onChanged(value: T) {
            if ((value as ResourceResult<*>).status == Status.SUCCESS) {
                viewModel.loadData()
            }
            hideLoading()
        }
    }

    override fun resetCurrentSelection() {
        // Sets commitResult to a result built from null before reloading both lists.
        viewModel.commitResult.setValue(ResourceResult.of(null))
        viewModel.loadData()
    }

    private var voiceAnimationView: LottieAnimationView? = null
    private fun setupMediaPlayer() {
         player = AudioPlayer().apply {
             // Errors are only logged here, and the listener returns false.
             setOnErrorListener { mediaPlayer, what, extra ->
                 LogUtils.log("RecordingDialogFragment", " onErrorListener what= $what extra =$extra")
                 false
             }
             setOnCompletionListener {
                 LogUtils.log("RecordingDialogFragment"," OnCompletionListener")
                 // When a clip ends, its animation stops.
                 voiceAnimationView?.cancelAnimation()
             }
        }
    }

    private fun updateVoiceAnimation(isPlaying: Boolean) {
        voiceAnimationView?.apply {
            if (isPlaying) {
                playAnimation()
            } else {
                cancelAnimation()
            }
        }
    }

    /**
     * A null item or a blank URL does nothing. A cached file plays at once with its animation;
     * otherwise the download uses cache id 1 and the local path as its target.
     */
    private fun playVoiceItem(item: VoiceItem?) {
        val audioUrl = item?.url ?: return
        if (audioUrl.isBlank()) return

        val audioPath = item.getLocalPath()
        if (File(audioPath).exists()) {
            updateVoiceAnimation(true)
            player?.play(audioPath)
        } else {
            // Not cached yet: download it, the result arrives in onLoadResult
            ResourceLoader.getInstance().load(1, item.url, audioPath)
        }
    }

}
