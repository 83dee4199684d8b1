/*
 * Turns gRPC failures into user-facing toasts and listener callbacks. handleError first logs the
 * failure. It then derives a code, preferring the server's error_code trailer over the gRPC status
 * code, and picks a toast by branch. Codes 1001, 1002, 2002 and FAILED_PRECONDITION are also
 * posted to the one weakly held listener that setErrorListener stores. toErrorPair reads only the
 * trailer code and the description, and shows no UI.
 */
package grpc.client

import android.text.TextUtils
import app.analytics.Analytics
import app.media.save.HandlerUtils
import app.media.save.LogStub
import app.media.save.NumberUtils
import app.media.save.ToastUtils
import io.grpc.Metadata
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import java.lang.ref.WeakReference

object GrpcErrorHandler {
    /**
     * Held weakly so that this singleton does not keep a listener alive; once the listener is
     * collected, notifications are dropped without notice.
     */
    private var errorListener: WeakReference<ErrorListener>? = null
    /**
     * Trailer key whose value, when present, overrides the status code in handleError; in
     * toErrorPair it is the only source of a code.
     */
    private val ERROR_CODE_KEY = Metadata.Key.of("error_code", Metadata.ASCII_STRING_MARSHALLER)

    private fun showNetworkUnavailable() {
        ToastUtils.showGlobalToast("网络不可用，请稍后重试")
    }

    private fun showBlacklistedNotice() {
        ToastUtils.showGlobalToast("该账号因违反平台规范，已关进小黑屋")
    }

    private fun showMessage(errorMsg: String?) {
        ToastUtils.showGlobalToast(errorMsg)
    }

    private fun showBlacklistedWarning() {
        ToastUtils.showGlobalToast("该账号因违反平台规范，已关进小黑屋")
    }

    private fun showMessageText(errorMsg: String?) {
        ToastUtils.showGlobalToast(errorMsg)
    }

    /**
     * Called from posted runnables, so the listener is looked up when the post runs, not when the
     * error arrived.
     */
    private fun notifyErrorListener(code: Int, message: String?) {
        if (errorListener != null) {
            val listener = errorListener!!.get()
            listener?.onError(code, message)
        }
    }

    fun handleError(e: Throwable?) {
        if (e == null){
            return
        }
        LogStub.logInfo("GrpcErrorHandler","error$e")
        Analytics.getInstance().log("GrpcErrorHandler", "errorMsg = ${e.message} error =  $e")
        var errorMsg: String? = ""
        var errorCode = -1
        // Only the two gRPC exception types set a code. Any other throwable leaves errorCode at
        // -1, so it shows no toast and reaches no listener.
        when (e) {
            is StatusRuntimeException -> {
                val status = e.status
                val trailer = e.trailers
                var value = trailer?.get(ERROR_CODE_KEY)
                // TextUtils.isEmpty is true for null, so missing trailers or a missing key fall
                // back to the status code; for example, UNAVAILABLE gives 14.
                if (!TextUtils.isEmpty(value)){
                    errorCode = NumberUtils.parseInt(value, -1)
                }else{
                    errorCode = status.code.value()
                }
                errorMsg = status.description
                LogStub.logInfo("GrpcErrorHandler","trailers = "+e.trailers+" errorCode${errorCode}")

                // Trailer codes share this number space with status codes: a server error_code of
                // 14 takes the UNAVAILABLE branch, just as a real UNAVAILABLE status would.
                when {
                    errorCode == Status.CANCELLED.code.value() ||
                            errorCode == Status.INTERNAL.code.value() -> {
                        LogStub.logInfo("GrpcErrorHandler","trailers = "+e.trailers+" errorCode${errorCode}")
                    }
                    // This toast is called directly rather than posted, so the call happens on the
                    // thread that called handleError.
                    errorCode == Status.RESOURCE_EXHAUSTED.code.value() -> {
                        ToastUtils.showGlobalToast("对方忙线中，请稍后再试")
                    }
                    errorCode == Status.UNAVAILABLE.code.value() -> {
                        HandlerUtils.post {
                            showNetworkUnavailable()
                        }
                    }
                    else -> when (errorCode) {
                        1001 ->{ HandlerUtils.post {
                            showBlacklistedNotice()
                        }
                        }
                        // Code 1012 shows no toast. Any other code toasts the status description,
                        // which may be null or empty.
                        1012 -> {}

                        else ->  HandlerUtils.post {
                            showMessage(errorMsg)
                        }
                    }
                }
            }
            is StatusException -> {
                val status = e.status
                val trailer = e.trailers
                var value = trailer?.get(ERROR_CODE_KEY)
                if (!TextUtils.isEmpty(value)){
                    errorCode = NumberUtils.parseInt(value, -1)
                }else{
                    errorCode = status.code.value()
                }
                errorMsg = status.description
                LogStub.logInfo("GrpcErrorHandler","error"+e.trailers)
                // Branch choice here uses the raw status code, not errorCode. For example, status
                // UNAVAILABLE with trailer 1001 only logs here, yet the final check below still
                // notifies the listener with 1001.
                val code = status.code.value()
                // Here UNAVAILABLE and INTERNAL only log, while the runtime branch uses CANCELLED and INTERNAL.
                when {
                    code == Status.UNAVAILABLE.code.value() ||
                            code == Status.INTERNAL.code.value() -> {
                        LogStub.logInfo("GrpcErrorHandler","error"+e)
                    }
                    code == Status.RESOURCE_EXHAUSTED.code.value() -> {
                        ToastUtils.showGlobalToast("对方忙线中，请稍后再试")
                    }
                    else -> when (errorCode) {
                        1001 ->{  HandlerUtils.post {
                            showBlacklistedWarning()
                        } }
                        else -> {
                            if (errorCode != 1012){
                                HandlerUtils.post {
                                    showMessageText(errorMsg)
                                }
                            }
                        }
                    }
                }
            }
            else -> errorMsg = ""
        }

        when {
            // Runs after the toast branches and apart from them, so a code such as 1001 gets both
            // a toast and a listener call. FAILED_PRECONDITION is 9 unless a trailer code
            // overrides it.
            errorCode == 1001 ||
                    errorCode == 1002 ||
                    errorCode == 2002 ||
                    errorCode == Status.FAILED_PRECONDITION.code.value() -> {
                HandlerUtils.post {
                    notifyErrorListener(errorCode, errorMsg)
                }
            }
          }
    }

    /**
     * Reads only the trailer code and never falls back to the status code. Status UNAVAILABLE
     * without an error_code trailer gives (-1, description); null gives (-1, ""); other throwables
     * give (-1, null).
     */
    fun toErrorPair(e: Throwable?): Pair<Int, String?> {
        if (e == null){
            return Pair(-1,"")
        }

        var description: String? = null
        var errorCode = -1
        try {
            val code: Int
            when (e) {
                is StatusException -> {
                    val metadata : Metadata?= e.trailers
                    code = NumberUtils.parseInt(metadata?.get(ERROR_CODE_KEY),-1)
                    description = e.status.description
                }
                is StatusRuntimeException -> {
                    val metadata : Metadata?= e.trailers
                    code = NumberUtils.parseInt(metadata?.get(ERROR_CODE_KEY),-1)
                    description = e.status.description
                }
                else -> code = -1
            }
            LogStub.logInfo("prePareThrowableCode","errorCode === "+code+" description = "+description)
            // Assigned last, so if parsing or logging throws, errorCode stays -1 while any
            // description already read is still returned.
            errorCode = code
        } catch (exp: Exception) {
            // ignore
        }

        return Pair(errorCode, description)
    }

    /**
     * Passing null clears the listener. Otherwise the caller must keep its own strong reference,
     * or callbacks stop once the listener is collected.
     */
    fun setErrorListener(errorListener: ErrorListener?) {
        if (errorListener == null) {
            this.errorListener = null
            return
        }
        this.errorListener = WeakReference(errorListener)
    }

}
