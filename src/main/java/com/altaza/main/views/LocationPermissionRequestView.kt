/*
 * Inflates its own layout into itself and wires two buttons; every path ends in finish, which runs
 * onDone first and then reports the result to the listener.
 */
package com.altaza.main.views

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.media.base.picker.ImagePicker
import tv.fenlenia.jiaoyou.R

/**
 * The "let us see your city" prompt: "allow" asks for the location permission and reports whether
 * it was granted, "not now" reports a refusal.
 */
class LocationPermissionRequestView(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onPermissionResult(isSuccess: Boolean)
    }

    var listener: Listener? = null
    var onDone: (() -> Unit)? = null

    init {
        // Passing this as the root attaches the inflated layout as this view's child, so the
        // button lookups below find it.
        LayoutInflater.from(context).inflate(R.layout.location_permission_request_view, this)
        findViewById<TextView>(R.id.btn_allow).setOnClickListener { allow() }
        findViewById<TextView>(R.id.btn_refuse).setOnClickListener { finish(false) }
    }

    private fun allow() {
        // The request takes an Activity; a view whose context is not an Activity passes null.
        ImagePicker().requestLocation(context as? Activity, object : ImagePicker.ImagePickerListener() {
            override fun onGranted() = finish(true)
            override fun onDenied() = finish(false)
        })
    }

    private fun finish(granted: Boolean) {
        onDone?.invoke()
        listener?.onPermissionResult(granted)
    }
}
