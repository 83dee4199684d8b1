// The views of res/layout/fragment_video_capture.xml by id, as Kotlin's Android extensions made them for a fragment.
package kotlinx.android.synthetic.main.fragment_video_capture

import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import tv.fenlenia.jiaoyou.R

val Fragment.mVideoView: VideoView get() = requireView().findViewById(R.id.mVideoView)
val Fragment.tv_cancel: TextView get() = requireView().findViewById(R.id.tv_cancel)
val Fragment.tv_confirm: TextView get() = requireView().findViewById(R.id.tv_confirm)
