/*
 * Hosts a single UserLinkRoomFragment in a window that cannot be captured. launch stores the
 * caller's bundle under "link_bundle", and onCreate hands it to the fragment as its arguments.
 * When the activity is recreated, the fragment the manager restored is reused instead of adding a
 * second one.
 */
package com.evnerix.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import base.common.statusbar.ImmersionConfig
import app.core.base.BaseActivity
import app.zenrario.fragment.UserLinkRoomFragment
import tv.fenlenia.jiaoyou.R

class UserLinkRoomActivity : BaseActivity() {

    private lateinit var fragment: UserLinkRoomFragment

    override fun immersionMode(): ImmersionConfig.Mode {
        return ImmersionConfig.Mode.CUSTOM_IMMERSE
    }

    override fun onBackPressed() {
        // Back presses go only to the fragment, and super is not called. If the fragment is not
        // yet set, the press does nothing.
        if(::fragment.isInitialized){
            fragment.handleBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_link_room)
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        (supportFragmentManager.findFragmentById(R.id.fragment_user_linke) as? UserLinkRoomFragment)?.let { fragment = it; return }
        fragment = UserLinkRoomFragment()
        val bundle = intent.getBundleExtra("link_bundle")
        if (bundle == null) {
            finish()
        }
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().add(R.id.fragment_user_linke, fragment).commit()
    }

    companion object {
        fun launch(context: Context, bundle: Bundle?) {
            val intent = Intent(context, UserLinkRoomActivity::class.java)
            // A null bundle adds no extra, so onCreate reads null and calls finish.
            if (bundle != null) {
                intent.putExtra("link_bundle", bundle)
            }
            context.startActivity(intent)
        }
    }
}
