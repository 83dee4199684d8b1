/*
 * Lets the user edit their intro text, capped at 300 characters, and submits it to the server. The
 * current intro from UserSession is trimmed to the cap and loaded into the field. After that,
 * IntroTextWatcher enforces the cap and keeps the counter label up to date on every edit. The
 * confirm button sends a modifyUserInfo request with the key "intro". On success, the "intro"
 * entry in LocalStore is removed, IntroChangedEvent is posted on the event bus and the screen
 * closes.
 */
package com.evnerix.main.profile.edit.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.altaza.views.TopBarView

import app.common.proto.BackPackGetsRequest as ProfileResponse
import app.concurrent.scope.ScopeProvider
import app.core.base.BaseActivity
import app.common.base.SimpleTextWatcher
import app.core.env.NetworkUtils
import app.user.UserSession
import app.core.shared.EventBusHolder
import app.core.shared.LocalStore
import app.media.statusbar.StatusBarUtils as StatusBar
import app.core.ui.ConcreteTopBarHolder
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import app.main.profile.edit.detail.event.IntroChangedEvent
import grpc.client.GrpcException as ErrorInfo
import app.net.rpc.callback.RpcCallback
import app.ads.proto.BaseInfo
import app.ads.proto.MatchProfile as ProfileInfo
import app.ads.proto.ProfileRequest
import app.ads.proto.UserGrpc

import tv.fenlenia.jiaoyou.R

@Route(path = "/app/EditIntroActivity")
class EditIntroActivity : BaseActivity(), View.OnClickListener {

    var topBar: TopBarView? = null
    var countView: TextView? = null
    private var editText: EditText? = null
    var confirmButton: Button? = null

    private val textWatcher = IntroTextWatcher()

    private inner class IntroTextWatcher : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)

            // Setting the trimmed text inside onTextChanged fires this watcher again with exactly
            // 300 characters, which skips this branch, so the recursion stops after one level.
            // Example: pasting up to 350 characters triggers a nested call that counts 300; this
            // outer call then counts 350, which updateCountText caps at 300.
            if (!TextUtils.isEmpty(s) && s.toString().length > 300) {
                editText?.apply {
                    setText(s?.subSequence(0, 300)?.toString())
                    setSelection(300)
                }
            }

            updateCountText(s?.toString()?.length ?: 0, 300)
        }
    }

    override fun getTopBarStyle(): ConcreteTopBarHolder.Style =
        ConcreteTopBarHolder.Style.TOP_BAR_IMMERSE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBar.setLightMode(window, true)
        setContentView(R.layout.activity_edit_input)
        initViews()
    }

    private fun initViews() {
        topBar = findViewById<TopBarView>(R.id.tb_top_bar).apply {
            setTitle(ResourceUtils.getString(R.string.edit_input_title))
            // The top bar also sends its clicks to onClick, but its id matches no branch there, so
            // those clicks do nothing.
            setOnClickListener(this@EditIntroActivity)
        }

        countView = findViewById(R.id.tv_input_count)

        editText = findViewById(R.id.edit_report_content)
        confirmButton = findViewById(R.id.btn_confirm)
        confirmButton?.setOnClickListener(this)
        // Added before loadIntro, so the setText in loadIntro also runs through the watcher.
        editText?.addTextChangedListener(textWatcher)

        loadIntro()
    }

    private fun loadIntro() {
        var intro = UserSession.getIntro()
        // Trimming before setText keeps the loaded text out of the watcher's truncation branch. An
        // empty intro loads as an empty field with a count of 0.
        if (intro.length > 300) {
            intro = intro.substring(0, 300)
        }
        val length = intro.length
        editText?.setText(intro)
        editText?.setSelection(length)

        updateCountText(length, 300)
    }

    private fun updateCountText(length: Int, max: Int) {
        // coerceAtMost keeps the shown count at max, even when the caller passes a longer,
        // untrimmed length.
        countView?.text = ResourceUtils.formatString(R.string.bottom_input_count, length.coerceAtMost(max), max)
    }

    override fun onClick(v: View?) {
        val resId = v?.id ?: return

        when (resId) {
            R.id.btn_confirm -> submitIntro(getInputText()!!)
        }
    }

    fun getInputText(): String? = editText?.text?.toString()

    private fun submitIntro(intro: String) {
        // When offline, no request is sent and only a toast appears. The text itself is not
        // checked, so an empty intro is submitted as it is.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(ResourceUtils.getString(R.string.network_not_connect))
            return
        }

        // The same scope object goes to both the stub and the callback.
        val cancellable = ScopeProvider.create()
        UserGrpc.newStub(cancellable).modifyUserInfo(
            ProfileRequest.newBuilder()
                .addKey("intro")
                .setBaseInfo(BaseInfo.newBuilder().setUid(UserSession.getUserIdLong()))
                .setProfile(ProfileInfo.newBuilder().setIntro(intro))
                .build(),
            object : RpcCallback<ProfileResponse>(cancellable) {
                override fun onFailure(error: ErrorInfo, code: Int, message: String?, data: ProfileResponse?) {
                    // Uses the generic retry string when the server sends no message; the screen
                    // stays open, so the user can try again.
                    ToastUtils.show(if (TextUtils.isEmpty(message)) ResourceUtils.getString(R.string.request_failure_retry) else message)
                }

                override fun onSuccess(response: ProfileResponse) {
                    // Removes the locally stored "intro" entry before posting IntroChangedEvent
                    // and closing the screen.
                    LocalStore.remove("intro")
                    EventBusHolder.getInstance().getBus().post(IntroChangedEvent)
                    finish()
                }
            }
        )
    }

}
