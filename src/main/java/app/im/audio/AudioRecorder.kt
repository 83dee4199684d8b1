/*
 * Records microphone audio as AAC in an .m4a file and reports to an AudioRecordListener.
 * startRecord, cancelRecord and stopRecord do their MediaRecorder work in background tasks through
 * TaskDispatcher. A Timer posts message codes to a MessageHandler, and handleMessage turns codes
 * 100 to 103 into listener calls for progress, finish, too short and error. The atomic recording
 * flag is checked first by each public method, so a second start, or a stop or cancel with nothing
 * recording, returns at once. Audio focus is taken only while music plays and is given back
 * whenever the recorder is released.
 */
package app.im.audio

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Message
import android.os.SystemClock
import app.analytics.Analytics
import app.env.AppEnv
import app.media.save.FileUtils2
import app.media.save.TaskDispatcher
import app.media.save.ToastUtils
import app.common.base.MessageHandler
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class AudioRecorder : MessageHandler.MessageCallback {

    private val handler: MessageHandler = MessageHandler(this)
    private var recorder: MediaRecorder? = null
    /**
     * Set inside the background start task and cleared by stop, cancel or a failed start.
     */
    private val recording: AtomicBoolean

    /**
     * 录音输出文件的路径
     */
    private var outputPath: String? = null
    /**
     * A stop that comes sooner than this many milliseconds ends in onRecordTooShort instead of
     * onRecordFinished.
     */
    var minDuration = 2000L
    /**
     * Checked on each tick. The limit toast shows maxDuration / 1000 truncated, so 60500 displays
     * as 60.
     */
    var maxDuration = 60500L

    /**
     * 开始录音的时间
     */
    private var startTime: Long = 0

    /**
     * 当前录音的时长（毫秒，结束时终态）
     */
    private var recordedDuration: Long = 0

    private var progressTask: TimerTask? = null
    private var timer: Timer? = null
    /**
     * True only when this class requested focus, so abandonAudioFocus returns only focus it took.
     */
    private var audioFocusGranted: Boolean = false

    var listener: AudioRecordListener? = null

    init {
        recording = AtomicBoolean(false)
    }

    /**
     * 开始录音
     */
    fun startRecord() {

        if (recording.get()) {
            return
        }
        // Frees any leftover recorder and focus before a new one is built.
        releaseRecorder()

        TaskDispatcher.runOnBackground {
            recording.set(true)

            // new一个录音器
            recorder = MediaRecorder()

            try {
                // 录音时，音乐停止播放
                requestAudioFocus()

                // 生成文件
                createOutputFile()

                // MediaRecorder needs this order: source, then output format, then encoder
                // settings and output file, then prepare and start.
                recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder?.setAudioSamplingRate(44100)
                recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                recorder?.setAudioEncodingBitRate(64000)
                recorder?.setOutputFile(outputPath)


                recorder?.prepare()
                recorder?.start()

                // 录音开始的时间，计算录音时长使用
                startTime = SystemClock.uptimeMillis()

                // 开始计时，如果超过最长时长，则提示并stopRecord；
                startTimer()
            } catch (e: Exception) {
                e.printStackTrace()
                // try-catch 开始录音失败的catch
                handleStartError()
            }
        }
    }

    /**
     * 请求AudioFocus，如果此时正在播放音乐，则录音时暂停播放
     */
    private fun requestAudioFocus() {
        val audioManager = AppEnv.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // If no music is active, no focus is requested and audioFocusGranted stays false.
        if (audioManager.isMusicActive) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            audioFocusGranted = true
        }
    }

    /**
     * 生成用于录音输出结果的文件
     */
    private fun createOutputFile() {
        // Any file already at this path is deleted and replaced by an empty one before the
        // recorder writes to it.
        outputPath = FileUtils2.getAudioDir() + "tempim_" + System.currentTimeMillis() + ".m4a"

        val file = File(outputPath!!)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
    }

    /**
     * Clears state and sends 103, which handleMessage turns into onRecordError.
     */
    private fun handleStartError() {
        resetState()
        handler.sendEmptyMessage(103)
    }

    private fun releaseRecorder() {
        if (recorder != null) {
            recorder!!.release()
            recorder = null
        }
        abandonAudioFocus()
    }

    /**
     * Leaves the recorder and timer alone, so callers release those separately.
     */
    private fun resetState() {
        outputPath = null
        recording.set(false)
        recordedDuration = 0
    }

    fun cancelRecord() {
        if (!recording.get()) {
            return
        }
        TaskDispatcher.runOnBackground {
            Analytics.getInstance().log("IM-Audio", "cancelRecord")
            // Stopping the timer first also drops any progress message already queued.
            stopTimer()
            if (recorder != null) {
                // stop throws if the recorder never started; it is caught so cleanup still runs.
                try {
                    recorder!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            releaseRecorder()

            //取消的时候需要将录音文件删除
            if (outputPath != null) {
                // The partial file is deleted and outputPath cleared, so a later code 101 finds
                // null and reports nothing.
                FileUtils2.deleteRecursive(outputPath!!)
            }

            outputPath = null
            recordedDuration = 0
            handler.sendEmptyMessage(104)
            // Cleared last, so startRecord keeps returning early until this cleanup has finished.
            recording.set(false)
        }
    }

    private fun startTimer() {
        // Both task and timer are created only when absent. stopTimer nulls both, so each
        // recording gets a fresh schedule: one tick at once, then every 500 ms.
        if (progressTask == null) {
            progressTask = object : TimerTask() {
                override fun run() {
                    handler.sendEmptyMessage(100)
                }
            }
        }

        if (timer == null) {
            timer = Timer()
            timer?.schedule(progressTask, 0, 500)
            Analytics.getInstance().log("IM-Audio", "startTime")
        }
    }

    private fun stopTimer() {
        Analytics.getInstance().log("IM-Audio", "stopTime")
        handler.removeMessages(100)
        if (progressTask != null) {
            progressTask!!.cancel()
            progressTask = null
        }
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            // 更新录音时长
            100 -> {
                val currentDuration = SystemClock.uptimeMillis() - startTime
                // With maxDuration 60500, a tick at 60700 ms elapsed stores 60500, reports 60700
                // as progress, shows the toast and calls stopRecord. stopRecord then overwrites
                // recordedDuration with the measured time.
                if (currentDuration > maxDuration) {
                    // 录音达到最长时间，提醒用户；
                    recordedDuration = if (maxDuration < currentDuration) maxDuration else currentDuration
                    listener?.onRecordProgress(currentDuration)

                    ToastUtils.showToastCancelOption(AppEnv.getAppContext(), "最多支持录制" + (maxDuration / 1000).toInt() + "秒", false, false)

                    // 超过最长时间，停止录音
                    stopRecord()
                } else {
                    recordedDuration = currentDuration
                    // 正常录音更新时长
                    listener?.onRecordProgress(currentDuration)
                }
            }
            // 录音完成
            101 -> if (outputPath != null) {
                listener?.onRecordFinished(recordedDuration, outputPath)
            }

            // 录音时间过短
            102 -> listener?.onRecordTooShort()

            // 录音失败
            103 -> listener?.onRecordError()

        }
    }

    fun stopRecord() {
        if (!recording.get()) {
            return
        }

        // Cleared before the background work, so a repeated stopRecord returns at once even while
        // the first is still running.
        recording.set(false)
        TaskDispatcher.execute(object : TaskDispatcher.TaskCallback<Any?>() {
            override fun doInBackground(): Any? {

                Analytics.getInstance().log("IM-Audio", "stopRecord")
                stopTimer()
                try {
                    recorder?.stop()
                } catch (e: Exception) {
                    // The recorder is released, and the exception is rethrown out of
                    // doInBackground.
                    releaseRecorder()
                    throw e
                }

                //录制时长
                recordedDuration = SystemClock.uptimeMillis() - startTime

                // With minDuration 2000, a stop at 1500 ms resets state and sends 102. A stop at
                // 2500 ms sends 101, and the listener gets 2500 and the file path.
                if (recordedDuration < minDuration) {
                    resetState()
                    handler.sendEmptyMessage(102)
                } else {
                    handler.sendEmptyMessage(101)
                }

                // The handler reads recordedDuration and outputPath only when message 101 is
                // handled.
                releaseRecorder()
                return "success"
            }

            override fun onComplete(t: Any?) {
                Analytics.getInstance().log("IM-Audio", "stopRecord onComplete = " + t)

                // A null result is treated as a recorder failure: state is reset and 103 sent.
                if (t == null) { //mediaRecorder失败
                    resetState()
                    handler.sendEmptyMessage(103)
                }
            }
        })
    }

    private fun abandonAudioFocus() {
        val audioManager = AppEnv.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Releases focus only if requestAudioFocus took it. Runs on each releaseRecorder call.
        if (audioFocusGranted) {
            audioManager.abandonAudioFocus(null)
            audioFocusGranted = false
        }
    }

    companion object {
    }
}
