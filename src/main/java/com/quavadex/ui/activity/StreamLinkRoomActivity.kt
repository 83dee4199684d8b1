/*
 * Hosts one StreamLinkRoomFragment in a window that is marked secure and keeps the screen on. On
 * first creation, the launch bundle stored under "link_bundle" becomes the fragment's arguments. A
 * recreated activity reuses the fragment that the fragment manager restored. Later intents that
 * carry RemoteUserData under "key_receiver" are passed to the fragment unless it reports itself
 * busy. Back presses are handed to the fragment as well.
 */
package com.quavadex.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import base.common.model.RemoteUserData
import base.common.statusbar.ImmersionConfig
import app.core.base.BaseActivity
import com.qihoo.livecloud.tools.Logger
import app.zenrario.fragment.StreamLinkRoomFragment as StreamLinkFragment
import tv.fenlenia.jiaoyou.R

class StreamLinkRoomActivity : BaseActivity() {
    companion object Launcher {
        fun start(context: Context, bundle: Bundle?) {
            val intent = Intent(context, StreamLinkRoomActivity::class.java)
            // When bundle is null, no extra is added.
            bundle?.let { intent.putExtra("link_bundle", it) }
            context.startActivity(intent)
        }
    }

    private var fragment: StreamLinkFragment? = null

    override fun immersionMode(): ImmersionConfig.Mode {
        return ImmersionConfig.Mode.CUSTOM_IMMERSE
    }

    /**
     * super is not called, so the fragment's handleBackPressed alone decides what back does.
     */
    override fun onBackPressed() {
        fragment?.handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stream_link_room)
        // FLAG_SECURE blocks screenshots and display on non-secure screens. FLAG_KEEP_SCREEN_ON
        // stops the device from sleeping during the session.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_stream_link) as? StreamLinkFragment
        // After a configuration change or a restore, the fragment manager has already re-attached
        // the fragment, so a second one is not added.
        if (fragment != null) return
        fragment = StreamLinkFragment()
        val bundle = intent.getBundleExtra("link_bundle")
        if (bundle == null) {
            finish()
        }
        fragment!!.arguments = bundle
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_stream_link, fragment!!)
            .commit()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bundle = intent?.getBundleExtra("link_bundle")
        val remoteUserData =
            bundle?.getSerializable("key_receiver") as RemoteUserData?
        remoteUserData ?: return
        Logger.d(
            "onNewIntent",
            "remoteUserData  =$remoteUserData}"
        )
        fragment?.let {
            // A new receiver is dropped while the fragment is busy, and nothing is queued.
            if (!it.isBusy()) {
                it.onNewReceiver(remoteUserData)
            }
        }
    }
}
