package com.quavadex.im

import android.app.Activity
import app.user.UserSession
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import java.lang.ref.WeakReference

/** The anchor's IM connection: signs the logged-in user in with their token, and knows the screen it serves. */
object ImManager {
    interface Callback {
        fun onSuccess(result: ImLoginResult)
        fun onFailure(code: Int, msg: String)
    }

    private var host: WeakReference<Activity>? = null

    /** The screen that IM notices open over, set once signed in. */
    val attached: Activity?
        get() = host?.get()

    @JvmStatic
    fun connect(callback: Callback) {
        val uid = UserSession.getUserId()
        V2TIMManager.getInstance().login(uid, UserSession.getToken(), object : V2TIMCallback {
            override fun onSuccess() = callback.onSuccess(ImLoginResult(uid))
            override fun onError(code: Int, desc: String?) = callback.onFailure(code, desc ?: "")
        })
    }

    @JvmStatic
    fun attach(activity: Activity) {
        host = WeakReference(activity)
    }
}
