/*
 * Lets the user edit their nickname, capped at 10 characters, with a clear button, a character
 * counter and a complete action in the top bar. NicknameTextWatcher is the hub of the screen.
 * Every text change trims the text to the cap and refreshes the confirm look, the clear button and
 * the counter. This includes the initial load in initNickname and the clear button's setText("").
 * Tapping the top bar action checks the text again and sends an updateProfile request with the key
 * "nickname" and the name in BaseInfo. On success it posts NicknameChangedEvent and closes the
 * screen; on failure it shows a toast.
 */
package com.evnerix.main.profile.edit.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.altaza.views.TopBarView

import app.api.model.ProfileResponse
import app.concurrent.scope.ScopeProvider
import app.core.base.BaseActivity
import app.common.base.SimpleTextWatcher
import app.core.env.NetworkUtils
import app.user.UserSession
import app.core.shared.EventBusHolder
import app.core.statusbar.StatusBar
import app.core.ui.ConcreteTopBarHolder
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import app.main.profile.edit.detail.event.NicknameChangedEvent
import app.net.rpc.ErrorInfo
import app.net.rpc.callback.RpcCallback
import app.proto.user.BaseInfo
import app.ads.proto.MatchProfile as ProfileInfo
import app.proto.user.ProfileRequest
import app.proto.user.ProtoService

import tv.fenlenia.jiaoyou.R

@Route(path = "/app/EditNicknameActivity")
class EditNicknameActivity : BaseActivity(), View.OnClickListener {

    var topBar: TopBarView? = null

    private var nicknameEdit: EditText? = null
    var clearButton: ImageView? = null
    var countView: TextView? = null

    private val textWatcher = NicknameTextWatcher()

    private inner class NicknameTextWatcher : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)

            // Uses the same cap as updateConfirmButton and trySubmitNickname. Setting the trimmed
            // text fires this watcher again with exactly 10 characters, so the refresh calls below
            // run once in the nested call and again in this call.
            if (!TextUtils.isEmpty(s) && s.toString().length > 10) {
                nicknameEdit?.apply {
                    setText(s?.subSequence(0, 10)?.toString())
                    setSelection(10)
                }
            }

            updateConfirmButton()
            updateClearVisibility()
            // This call passes the untrimmed length, so updateCountText caps it. Example: pasting
            // up to 12 characters makes both the nested call and this call pass 10 to the format.
            updateCountText(s.toString().length, 10)
        }
    }

    override fun getTopBarStyle(): ConcreteTopBarHolder.Style =
        ConcreteTopBarHolder.Style.TOP_BAR_IMMERSE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBar.setLightMode(window, true)
        setContentView(R.layout.activity_edit_nickname)
        initViews()
    }

    private fun initViews() {
        countView = findViewById(R.id.tv_input_count)

        topBar = findViewById<TopBarView>(R.id.edit_nickname_topbar).apply {
            setTitle(R.string.edit_set_nickname)
            setRightOneVisible(false)

            setRightTwoText(R.string.edit_set_nickname_compelete)
            // The second right slot holds the submit action; the first slot is hidden.
            setRightTwoVisible(true)
            setRightTwoClickListener {
                trySubmitNickname()
            }
        }

        // Starts with the disabled look. The setText in initNickname then runs through the
        // watcher, which switches to the enabled look when the stored nickname is not empty.
        setConfirmEnabled(false)

        nicknameEdit = findViewById<EditText>(R.id.edit_nickname).apply {
            addTextChangedListener(textWatcher)
        }

        clearButton = findViewById(R.id.edit_nickname_clear)
        clearButton?.setOnClickListener(this)

        initNickname()
    }

    override fun onClick(view: View?) {
        val resId = view?.id ?: return

        when (resId) {
            R.id.edit_nickname_clear -> {
                // Clearing fires the watcher, which hides this button, switches the confirm look
                // off and sets the count to 0.
                nicknameEdit?.setText("")
            }
        }
    }

    private fun updateConfirmButton() {
        getNicknameText().let {
            // The text must be non-empty and at most 10 characters long; text made only of spaces
            // counts as non-empty.
            if (it.isNotEmpty() && it.length <= 10) {
                setConfirmEnabled(true)
            } else {
                setConfirmEnabled(false)
            }
        }
    }

    private fun trySubmitNickname() {
        getNicknameText().let {
            // The check is repeated here because setConfirmEnabled only changes the background,
            // and the top bar action still calls this method while it looks disabled. Empty text
            // leads to the nickname_cannot_empty toast.
            if (it.isNotEmpty() && it.length <= 10) {
                submitNickname(it)
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.nickname_cannot_empty))
            }
        }
    }

    private fun updateClearVisibility() {
        val text = getNicknameText()
        if (text.isNotEmpty()) {
            clearButton?.visibility = View.VISIBLE
        } else {
            clearButton?.visibility = View.GONE
        }
    }

    private fun updateCountText(length: Int, max: Int) {
        countView?.text = ResourceUtils.formatString(R.string.bottom_input_count, length.coerceAtMost(max), max)
    }

    /**
     * Returns an empty string while the field is not yet bound, so callers never get null.
     */
    fun getNicknameText(): String =
        nicknameEdit?.text?.toString() ?: ""

    private fun initNickname() {
        var nickname = UserSession.getNickname()
        // Trimmed before setText, so the stored nickname never reaches the watcher's truncation
        // branch. The two refresh calls below run again after the watcher has already run them on
        // setText.
        if (nickname.length > 10) {
            nickname = nickname.substring(0, 10)
        }
        val length = nickname.length
        nicknameEdit?.setText(nickname)
        nicknameEdit?.setSelection(length)

        updateCountText(length, 10)
        updateClearVisibility()
    }

    private fun submitNickname(nickname: String) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(ResourceUtils.getString(R.string.network_not_connect))
            return
        }

        val cancellable = ScopeProvider.create()
        // Only the "nickname" key is listed. The profile part is an empty builder, and the new
        // name travels in BaseInfo together with the user id.
        ProtoService.newStub(cancellable).updateProfile(
            ProfileRequest
                .newBuilder()
                .addKey("nickname")
                .setBaseInfo(BaseInfo
                    .newBuilder()
                    .setNickname(nickname)
                    .setUid(UserSession.getUserIdLong())
                )
                .setProfile(ProfileInfo.newBuilder())
                .build()
        , object : RpcCallback<ProfileResponse>(cancellable) {
            override fun onSuccess(response: ProfileResponse) {
                // Only success closes the screen; after a failure the user stays on it and can
                // submit again.
                EventBusHolder.getInstance().getBus().post(NicknameChangedEvent)
                finish()
            }

            override fun onFailure(
                error: ErrorInfo,
                code: Int,
                message: String?,
                data: ProfileResponse?
            ) {
                ToastUtils.show(if (TextUtils.isEmpty(message)) ResourceUtils.getString(R.string.request_failure_retry) else message)
            }

        })
    }

    /**
     * Only swaps the background drawable of the top bar's second right slot; it does not block
     * clicks.
     */
    private fun setConfirmEnabled(enabled: Boolean) {
        if (enabled) {
            topBar?.setRightTwoBackground(ContextCompat.getDrawable(this, R.drawable.shape_rectangle_pink_corner8_2))
        } else {
            topBar?.setRightTwoBackground(ContextCompat.getDrawable(this, R.drawable.shape_rectangle_bebebe_corner8))
        }
    }

}
