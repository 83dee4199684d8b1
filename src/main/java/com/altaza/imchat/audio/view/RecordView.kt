/*
 * Implements a record button whose look is driven by an explicit RecordStatus state machine.
 * applyStatus switches the tip, time label, left icon and progress drawable for each status, and
 * skips repeats of the current status. The touch and long-click listeners share the recording and
 * cancelSend flags and the button's screen rect: a long press starts a session, and moving in or
 * out of the rect switches between the recording and delete looks. Touches and long presses are
 * ignored in the pause and complete states, while clicks are always forwarded to the listener set
 * by setRecordClickListener. setTime maps elapsed milliseconds onto a 60-second cap.
 */
package com.altaza.imchat.audio.view

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.repo.DrawableRes
import app.chat.repo.LayoutRes
import app.chat.repo.ResourceIds
import app.chat.repo.StringRes
import app.env.AppEnv
import app.im.audio.AudioPlaybackControl
import app.media.save.LogStub
import app.media.save.StringUtil
import app.media.save.ToastUtils
import com.altaza.base.CustomConstraint
import com.altaza.imchat.imchatview.RecordProgressLayout

class RecordView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
) : CustomConstraint(context, attrs, defStyleAttr) {
    /**
     * A value of -1 means the countdown toast has not been shown. Otherwise it holds the time of
     * the latest setTime call at second 55.
     */
    private var lastWarnTime: Long = -1


    private var touchView: View? = findViewById(ResourceIds.idRecordButton)
    /**
     * Holds the screen bounds of the button, refreshed on each ACTION_DOWN and compared with
     * rawX/rawY on each move.
     */
    private val rect = RectF()

    private var cancelSend = false
    private var recording = false

    private var audioActionListener: AudioPlaybackControl? = null

    private var recordClickListener: View.OnClickListener? = null

    /**
     * Starts as UN_KNOW, so the first applyStatus call, made from onLayoutInflated, always runs.
     */
    var nowStatus:RecordStatus = RecordStatus.UN_KNOW

    /**
     * The listener receives every click on the button, in any status, including pause and
     * complete.
     */
    fun setRecordClickListener(onClickListener: View.OnClickListener) {
        recordClickListener = onClickListener
    }

    /**
     * 设置左边图片
     */
    private fun setLeftDrawable( resource:Int){

        // 设置左侧图片
        val leftDrawable = ContextCompat.getDrawable(AppEnv.getAppContext(), resource)
        // setCompoundDrawables draws the drawable with its own bounds, so without setBounds the
        // icon would have zero size and not appear.
        leftDrawable?.setBounds(0, 0, leftDrawable.intrinsicWidth, leftDrawable.intrinsicHeight)
        findViewById<TextView>(ResourceIds.idRecordTime)?.setCompoundDrawables(leftDrawable, null, null, null)

    }

    /**
     * 切换录制状态
     */
    fun applyStatus(status: RecordStatus = RecordStatus.TYPE_FREE_STATUS, duration:Long = 0) {
        //相同状态旧不处理
        if(nowStatus == status){
            // ACTION_MOVE calls this on every event. The guard keeps repeated moves from redoing
            // the view lookups and resetting the drawables.
            return;
        }
        val pre = nowStatus
        nowStatus = status
        LogStub.logWarning(
            "ImRecordView",
            "setRecordStatus $pre"
        )
        // UN_KNOW falls through to the empty branch, so only nowStatus changes for it.
        when (status) {
            RecordStatus.TYPE_FREE_STATUS ->{
                findViewById<RecordProgressLayout>(ResourceIds.idRecordProgress)?.setStatusDrawable(
                    ContextCompat.getDrawable(AppEnv.getAppContext(), DrawableRes.drawableProgressNormal)
                )
                findViewById<TextView>(ResourceIds.idRecordTip).text = "\u6309\u4f4f\u8bf4\u8bdd"
                findViewById<TextView>(ResourceIds.idRecordTip).visibility = (VISIBLE)
                findViewById<TextView>(ResourceIds.idRecordTime).visibility = (INVISIBLE)
            }
            RecordStatus.TYPE_RECORDING_STATUS -> {
                findViewById<TextView>(ResourceIds.idRecordTip).text = "\u677e\u624b\u7ed3\u675f \u4e0a\u6ed1\u53d6\u6d88"
                findViewById<TextView>(ResourceIds.idRecordTip).visibility = (VISIBLE)
                findViewById<TextView>(ResourceIds.idRecordTime).visibility = (VISIBLE)
                //设置左侧图标
                setLeftDrawable(DrawableRes.drawableLeftRecording)
                findViewById<RecordProgressLayout>(ResourceIds.idRecordProgress)?.resetStatusDrawable()
            }
            RecordStatus.TYPE_DEL_STATUS -> {
                findViewById<TextView>(ResourceIds.idRecordTip).text = "\u677e\u5f00\u624b\u6307\uff0c\u53d6\u6d88\u53d1\u9001"
                findViewById<TextView>(ResourceIds.idRecordTip).visibility = (VISIBLE)
                findViewById<TextView>(ResourceIds.idRecordTime).visibility = (VISIBLE)
                findViewById<RecordProgressLayout>(ResourceIds.idRecordProgress)?.setStatusDrawable(
                    ContextCompat.getDrawable(AppEnv.getAppContext(), DrawableRes.drawableProgressWarn)
                )
                setLeftDrawable(DrawableRes.drawableLeftRecording)
            }
            // duration is read only here and shown as whole seconds by integer division, e.g.
            // 12999 ms becomes "12s".
            RecordStatus.TYPE_COMPLETE_STATUS -> {
                findViewById<RecordProgressLayout>(ResourceIds.idRecordProgress)?.setStatusDrawable(
                    ContextCompat.getDrawable(AppEnv.getAppContext(), DrawableRes.drawableProgressDone)
                )
                findViewById<TextView>(ResourceIds.idRecordTip).visibility = (INVISIBLE)
                findViewById<TextView>(ResourceIds.idRecordTime).visibility = (VISIBLE)
                //设置文本
                //设置左侧图标
                findViewById<TextView>(ResourceIds.idRecordTime).text = "${duration/1000}s"
                setLeftDrawable(DrawableRes.drawableLeftStop)

            }
            // The pause state sets no time text, so the label keeps whatever it showed before.
            RecordStatus.TYPE_PAUSE_STATUS -> {
                findViewById<RecordProgressLayout>(ResourceIds.idRecordProgress)?.setStatusDrawable(
                    ContextCompat.getDrawable(AppEnv.getAppContext(), DrawableRes.drawableProgressPause)
                )
                findViewById<TextView>(ResourceIds.idRecordTip).visibility = (INVISIBLE)
                findViewById<TextView>(ResourceIds.idRecordTime).visibility = (VISIBLE)
                //设置左侧图标
                setLeftDrawable(DrawableRes.drawableLeftStop)
            }
            else -> {}
        }

    }



    override fun getLayoutId(): Int {
        return LayoutRes.recordView
    }

    override fun onLayoutInflated() {

        // Looked up here because the listeners below must be attached to the view from the
        // inflated layout.
        touchView = findViewById(ResourceIds.idRecordButton)
        touchView?.setOnTouchListener { v: View?, event: MotionEvent? ->

            if(event == null){
                return@setOnTouchListener  false
            }
            // Returning false skips all session handling in these states. Because false lets the
            // view's own touch handling continue, a tap still reaches the click listener.
            if(nowStatus == RecordStatus.TYPE_PAUSE_STATUS|| nowStatus == RecordStatus.TYPE_COMPLETE_STATUS){
                return@setOnTouchListener false
            }

            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    LogStub.logWarning(
                        "ImRecordView",
                        "action down:" + event.action.toString()
                    )

                    val locations = IntArray(2)
                    if (touchView == null) {
                        return@setOnTouchListener false
                    }
                    // Screen coordinates are used so they can be compared with event.rawX/rawY in
                    // ACTION_MOVE.
                    touchView!!.getLocationOnScreen(locations)
                    rect.set(
                        locations[0].toFloat(),
                        locations[1].toFloat(),
                        (locations[0] + touchView!!.getWidth()).toFloat(),
                        (locations[1] + touchView!!.getHeight()).toFloat()
                    )
                    audioActionListener?.stop()
                }

                MotionEvent.ACTION_MOVE -> {
                    LogStub.logWarning(
                        "ImRecordView",
                        "action move:" + event.action.toString()
                    )

                    // The long press has not fired yet, so no status change is made while the
                    // finger moves.
                    if (!recording) {
                        return@setOnTouchListener false
                    }



                    val contains = rect.contains(event.rawX, event.rawY)
                    audioActionListener?.setLooping(true)

                    LogStub.logWarning(
                        "ImRecordView",
                        "contains:$contains"
                    )

                    // Leaving the rect switches to TYPE_DEL_STATUS and returning switches back to
                    // TYPE_RECORDING_STATUS. The long press itself does not change the status; the
                    // first move inside the rect does.
                    cancelSend = !contains

                    if (contains) {
                        applyStatus(RecordStatus.TYPE_RECORDING_STATUS)

                    } else {
                        applyStatus(RecordStatus.TYPE_DEL_STATUS)


                    }
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    LogStub.logWarning(
                        "ImRecordView",
                        "action up or cancel:" + event.action.toString()
                    )

                    // setTime(0) blanks the time label and empties the progress bar. nowStatus is
                    // not changed here.
                    setTime(0)
                    // Only a session started by a long press reaches the listener: play() runs
                    // when the finger ended outside the rect, and release() runs otherwise.
                    if (audioActionListener != null && recording) {
                        if (cancelSend) {
                            audioActionListener?.play()
                        } else {
                            audioActionListener?.release()
                        }
                    }
                    cancelSend = false
                    recording = false
                }

                else -> {}
            }

            false
        }
        // In pause or complete, the long press is consumed without starting a session.
        touchView?.setOnLongClickListener { v: View? ->

            if(nowStatus == RecordStatus.TYPE_PAUSE_STATUS|| nowStatus == RecordStatus.TYPE_COMPLETE_STATUS){
                return@setOnLongClickListener  true
            }

            if (audioActionListener != null) {
                audioActionListener?.pause()
                recording = true
            }
            true
        }

        // Android does not deliver a click after a long click that returned true, so this fires
        // only for short taps.
        touchView?.setOnClickListener {

            recordClickListener?.onClick(it)


            LogStub.logWarning(
                "ImRecordView",
                "setOnClickListener click"
            )

        }

        // With no argument this applies TYPE_FREE_STATUS, and since nowStatus is still UN_KNOW the
        // views are always set up.
        applyStatus()
    }

    fun setAudioActionListener(audioActionListener: AudioPlaybackControl?) {
        this.audioActionListener = audioActionListener
    }


    /**
     * Uses the same 60-second scale as the progress bar: 30000 ms gives progress 0.5 and the label
     * shows 30 seconds.
     */
    fun setTime(timeMs: Long) {
        if (timeMs < 0) {
            return
        }
        if (timeMs >= 60000) {
            findViewById<TextView>(ResourceIds.idRecordTime)?.setText(StringUtil.getString(
                StringRes.textMaxDuration))
            findViewById<RecordProgressLayout>(ResourceIds.idRecordProgress)?.setProgress(1f)

        } else {
            val progress = 1.0f * timeMs / 60000L
            val seconds = (progress * 60).toInt()
            if (seconds < 1) {
                findViewById<TextView>(ResourceIds.idRecordTime)?.text = ""
            } else {
                // Because lastWarnTime is refreshed on each call at second 55, several calls
                // within 5 s produce one toast. A later pass through 55 after a 5 s gap shows it
                // again.
                if (seconds == 55) {
                    val shouldToast =
                        lastWarnTime == -1L || (System.currentTimeMillis() - lastWarnTime > 5 * 1000L)
                    lastWarnTime = System.currentTimeMillis()
                    if (shouldToast) {
                        ToastUtils.showToastCancelOption(
                            AppEnv.getAppContext(),
                            StringUtil.getString(StringRes.toastCountdown, 5L),
                            false,
                            false
                        );
                    }
                }
                findViewById<TextView>(ResourceIds.idRecordTime)?.text = StringUtil.getString(StringRes.textSeconds,seconds)
            }
            findViewById<RecordProgressLayout>(ResourceIds.idRecordProgress)?.setProgress(progress)

        }
    }


    /**
     * 录制状态
     */
    enum class RecordStatus {
        TYPE_FREE_STATUS, // 空闲状态， 可开始录制
        TYPE_RECORDING_STATUS, // 录制中状态， 可发送状态
        TYPE_DEL_STATUS, // 删除状态， 可做取消操作
        TYPE_COMPLETE_STATUS, // 录制完成状态
        TYPE_PAUSE_STATUS, // 录制暂停状态， 不可操作
        UN_KNOW // 未知
    }
}
