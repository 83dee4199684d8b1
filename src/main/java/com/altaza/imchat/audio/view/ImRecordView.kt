/*
 * Implements a hold-to-record button: a long press on the record button starts a session, dragging
 * the finger off the button arms cancellation, and lifting or cancelling the gesture ends it. The
 * touch listener, the long-click listener and setTime share the recording and cancelSend flags and
 * the screen rectangle captured on ACTION_DOWN, and they drive the AudioPlaybackControl passed to
 * setAudioActionListener. setTime maps elapsed milliseconds onto a 60-second cap for the time
 * label and progress bar. setRecordUiVisible and showTip switch the tip text and progress drawable
 * between the idle, recording and warning looks.
 */
package com.altaza.imchat.audio.view

import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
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

class ImRecordView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
) : CustomConstraint(context, attrs, defStyleAttr) {
    /**
     * A value of -1 means the countdown toast has not been shown yet. Otherwise it holds the time
     * of the latest setTime call that landed on second 55, which is used to throttle the toast.
     */
    private var lastTipTime: Long = -1
    /**
     * These view fields are assigned again in onLayoutInflated, so the handlers use the views
     * found after the layout is inflated.
     */
    private var progressLayout: RecordProgressLayout? = findViewById(ResourceIds.idRecordProgress)
    private var timeText: TextView? = findViewById(ResourceIds.idRecordTime)
    private var tipText: TextView? = findViewById(ResourceIds.idRecordTip)
    private var touchView: View? = findViewById(ResourceIds.idRecordButton)
    /**
     * Holds the screen bounds of the record button, refreshed on every ACTION_DOWN. ACTION_MOVE
     * tests the raw finger position against it to decide whether the send is cancelled.
     */
    private val rect = RectF()

    /**
     * True while a recording finger sits outside the button; reset at the end of every gesture.
     */
    private var cancelSend = false
    /**
     * Set only by the long-click listener, and only when a listener is attached. It gates the move
     * handling and the end-of-gesture calls.
     */
    private var recording = false

    private var audioActionListener: AudioPlaybackControl? = null

    override fun onLayoutInflated() {
        timeText = findViewById(ResourceIds.idRecordTime)
        tipText = findViewById(ResourceIds.idRecordTip)
        progressLayout = findViewById(ResourceIds.idRecordProgress)
        touchView = findViewById(ResourceIds.idRecordButton)
        // The listener always returns false, so the view's own touch handling still runs, and that
        // handling is what detects the long press that sets recording.
        touchView?.setOnTouchListener { v: View, event: MotionEvent? ->
            if (event != null) {
                val action = event.getAction()
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        val locations = IntArray(2)
                        if (touchView == null) {
                            return@setOnTouchListener false
                        }
                        // Screen coordinates match rawX/rawY used in ACTION_MOVE. For example, a
                        // 200x120 button at (100, 1800) gives a rect from 100 to 300 and 1800 to
                        // 1920, so a finger at rawY 1700 falls outside.
                        touchView!!.getLocationOnScreen(locations)
                        rect.set(
                            locations[0].toFloat(),
                            locations[1].toFloat(),
                            (locations[0] + touchView!!.getWidth()).toFloat(),
                            (locations[1] + touchView!!.getHeight()).toFloat()
                        )
                        // Playback is stopped on every press, before any long press has started a
                        // session.
                        audioActionListener?.stop()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Until the long press fires, moves are ignored.
                        if (!recording) {
                            return@setOnTouchListener false
                        }

                        LogStub.logWarning(
                            "ImRecordView",
                            "action move:" + action
                        )

                        val contains = rect.contains(event.rawX, event.rawY)
                        audioActionListener?.setLooping(true)

                        // Recomputed on every move, so the last position before lifting decides
                        // the outcome.
                        cancelSend = !contains

                        if (contains) {
                            progressLayout?.resetStatusDrawable()
                            tipText?.setText(StringRes.hintDefault)
                            showTip(false)
                        } else {
                            showTip(true)
                        }
                    }

                    // UP and CANCEL reset the UI the same way. setTime(0) yields 0 seconds, which
                    // clears the time label and sets progress to 0.
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        setRecordUiVisible(false)
                        progressLayout?.setStatusDrawable(
                            getContext().getDrawable(DrawableRes.drawableProgressNormal)
                        )
                        setTime(0)
                        // Only a session started by a long press reaches the listener. A finger
                        // outside the rect (cancelSend) leads to play(); otherwise release() is
                        // called.
                        if (audioActionListener != null && recording) {
                            if (cancelSend) {
                                audioActionListener?.play()
                            } else {
                                audioActionListener?.release()
                            }
                        }
                        // Cleared so the next press starts with no session and no pending cancel.
                        cancelSend = false
                        recording = false
                    }

                    else -> {}
                }
            }
            false
        }
        // Returning true consumes the long click, so no click follows it.
        touchView?.setOnLongClickListener { v: View? ->
            if (audioActionListener != null) {
                setRecordUiVisible(true)
                audioActionListener?.pause()
                recording = true
            }
            true
        }
        // Starts in the idle look until a long press shows the recording UI.
        setRecordUiVisible(false)
    }

    fun setAudioActionListener(audioActionListener: AudioPlaybackControl?) {
        this.audioActionListener = audioActionListener
    }

    fun showTip(isShow: Boolean) {
        if (isShow) {
            val text: String =
                tipText?.getText()?.toString() ?: ""
            // When the tip already shows the cancel-send text, which is what
            // setRecordUiVisible(false) puts there, the slide warning is not applied.
            if (TextUtils.equals(text, StringUtil.getString(StringRes.hintCancelSend))) {
                return
            }
            tipText?.setText(StringRes.hintSlideCancel)
            progressLayout?.setStatusDrawable(
                getContext().getDrawable(DrawableRes.drawableProgressWarn)
            )
        } else {
            tipText?.setText(StringRes.hintDefault)
            progressLayout?.resetStatusDrawable()
        }
    }

    fun setTime(timeMs: Long) {
        if (timeMs < 0) {
            return
        }
        // 60000 ms is the cap: at or past it the label shows the max-duration text and the bar is
        // full.
        if (timeMs >= 60000) {
            timeText?.setText(StringUtil.getString(StringRes.textMaxDuration))
            progressLayout?.setProgress(1f)
        } else {
            val progress = 1.0f * timeMs / 60000L
            // Example: 55000 ms gives progress 0.9167 and seconds 55. 800 ms gives 0 seconds,
            // which blanks the label.
            val seconds = (progress * 60).toInt()
            if (seconds < 1) {
                timeText?.setText("")
            } else {
                if (seconds == 55) {
                    val shouldToast =
                        lastTipTime == -1L || (System.currentTimeMillis() - lastTipTime > 5 * 1000L)
                    lastTipTime = System.currentTimeMillis()
                    if (shouldToast) {
                        ToastUtils.showToastCancelOption(
                            AppEnv.getAppContext(),
                            StringUtil.getString(StringRes.toastCountdown, 5L),
                            false,
                            false
                        )
                    }
                }
                timeText?.setText(StringUtil.getString(StringRes.textSeconds, seconds))
            }
            progressLayout?.setProgress(progress)
        }
    }

    /**
     * The hidden state still leaves the progress layout visible and only hides the time label,
     * swapping in the normal drawable and the cancel-send tip.
     */
    fun setRecordUiVisible(show: Boolean) {
        if (show) {
            timeText?.setVisibility(VISIBLE)
            progressLayout?.visibility = (VISIBLE)
            progressLayout?.resetStatusDrawable()
            tipText?.setText(StringRes.hintDefault)
        } else {
            timeText?.setVisibility(INVISIBLE)
            progressLayout?.visibility = (VISIBLE)
            progressLayout?.setStatusDrawable(
                getContext().getDrawable(DrawableRes.drawableProgressNormal)
            )
            tipText?.setText(StringRes.hintCancelSend)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.recordView
    }
}
