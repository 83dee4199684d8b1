/*
 * Lets the signed-in user change their nickname, up to 10 characters. initViews wires the top
 * bar's second right button to validateAndSubmit, attaches the text watcher and the clear button,
 * and only then calls loadNickname, so prefilling the field already runs through the watcher. Each
 * edit passes through textWatcher, which truncates the text and then refreshes the submit
 * background, the clear button's visibility and the counter, all from the same field. Submitting
 * checks connectivity and sends a modifyUserInfo gRPC request. On success it posts
 * ProfileUpdateEvent.NicknameUpdated on the event bus and closes the screen.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.altaza.views.TopBarView
import app.common.proto.BackPackGetsRequest
import app.media.save.StringUtil
import app.media.save.ToastUtils
import app.core.base.BaseActivity
import app.common.base.SimpleTextWatcher
import app.core.env.NetworkUtils
import app.media.statusbar.StatusBarUtils
import app.core.shared.EventBusHolder
import app.user.UserSession
import app.ui.notice.NoticeBaseActivity
import app.context.AppContextHolder
import module.app.data.model.event.ProfileUpdateEvent
import app.ads.proto.BaseInfo
import app.ads.proto.MatchProfile
import app.ads.proto.ProfileRequest
import app.ads.proto.UserGrpc
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback
import tv.fenlenia.jiaoyou.R

@Route(path = "/app/EditNicknameActivity")
class EditNicknameActivity : BaseActivity(), View.OnClickListener {

    companion object

    private var topBar: TopBarView? = null
    private var nicknameInput: EditText? = null
    private var clearButton: ImageView? = null
    private var countText: TextView? = null

    override fun getTopBarConfig(): NoticeBaseActivity.OrientationConfig = NoticeBaseActivity.OrientationConfig.TOP_BAR_IMMERSE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightMode(window, true)
        setContentView(R.layout.activity_edit_nickname)
        initViews()
    }

    private fun initViews() {
        countText = findViewById(R.id.tv_input_count)
        topBar = findViewById<TopBarView>(R.id.edit_nickname_topbar).apply {
            setTitle(R.string.edit_set_nickname)
            setRightOneVisible(false)
            setRightTwoText(R.string.edit_set_nickname_compelete)
            setRightTwoVisible(true)
            setRightTwoClickListener { validateAndSubmit() }
        }
        // Starts out looking disabled. The setText in loadNickname fires the watcher, which
        // switches this on when the prefilled name is non-empty.
        setSubmitEnabled(false)
        nicknameInput = findViewById<EditText>(R.id.edit_nickname).apply {
            addTextChangedListener(textWatcher)
        }
        // Safe-call because the view is looked up with no null check. If it is absent,
        // updateClearButton and onClick have nothing to act on.
        clearButton = findViewById<ImageView>(R.id.edit_nickname_clear)?.apply {
            setOnClickListener(this@EditNicknameActivity)
        }
        loadNickname()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clearing the field goes through the watcher, which then marks submit disabled, hides
            // this button and shows a count of 0.
            R.id.edit_nickname_clear -> nicknameInput?.setText("")
            else -> return
        }
    }

    private fun loadNickname() {
        // A stored name longer than the limit is cut before it is shown. For example, a
        // 12-character name keeps its first 10 characters.
        val nickname = UserSession.getNickname().let { value ->
            if (value.length > 10) value.substring(0, 10) else value
        }
        nicknameInput?.setText(nickname)
        nicknameInput?.setSelection(nickname.length)
        updateCount(nickname.length, 10)
        updateClearButton()
    }

    private val textWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // Cut the input down to 10 characters
            if (!TextUtils.isEmpty(s) && s.toString().length > 10) {
                nicknameInput?.run {
                    setText(s?.subSequence(0, 10)?.toString())
                    setSelection(10)
                }
            }
            updateSubmitState()
            updateClearButton()
            updateCount(s.toString().length, 10)
        }
    }

    private fun updateSubmitState() {
        val text = inputText
        // Reads the field's current text rather than the watcher's argument, so it reflects any
        // truncation already applied.
        setSubmitEnabled(text.isNotEmpty() && text.length <= 10)
    }

    private fun updateClearButton() {
        if (inputText.isNotEmpty()) {
            clearButton?.visibility = View.VISIBLE
        } else {
            clearButton?.visibility = View.GONE
        }
    }

    private fun updateCount(length: Int, maxLength: Int) {
        // The clamp handles the outer watcher call that still carries the pre-truncation length.
        countText?.text = StringUtil.getString(R.string.bottom_input_count, length.coerceAtMost(maxLength), maxLength)
    }

    private val inputText: String
        get() = nicknameInput?.text?.toString() ?: ""

    private fun validateAndSubmit() {
        val text = inputText
        // This check is what actually blocks bad input. setSubmitEnabled only swaps the
        // background, and the button's click listener stays active.
        if (text.isNotEmpty() && text.length <= 10) {
            submitNickname(text)
        } else {
            ToastUtils.showGlobalToast(StringUtil.getString(R.string.nickname_cannot_empty))
        }
    }

    private fun submitNickname(nickname: String) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showGlobalToast(StringUtil.getString(R.string.network_not_connect))
            return
        }
        val channel = AppContextHolder.getChannel()
        val stub = UserGrpc.newStub(channel)
        // Only "nickname" is listed in the keys. The uid comes from the session, and an empty
        // MatchProfile is attached.
        stub.modifyUserInfo(
            ProfileRequest.newBuilder()
                .addKey("nickname")
                .setBaseInfo(
                    BaseInfo.newBuilder()
                        .setNickname(nickname)
                        .setUid(UserSession.getUserIdLong())
                )
                .setProfile(MatchProfile.newBuilder())
                .build(),
            object : ResponseCallback<BackPackGetsRequest>(channel) {
                override fun onSuccess(response: BackPackGetsRequest) {
                    // The event is posted before finish so listeners can refresh the nickname
                    // shown elsewhere.
                    EventBusHolder.getInstance().bus.post(ProfileUpdateEvent.NicknameUpdated)
                    finish()
                }

                override fun onError(
                    error: GrpcException,
                    code: Int,
                    msg: String?,
                    data: BackPackGetsRequest?
                ) {
                }
            }
        )
    }

    /**
     * Changes only the button's drawable. Its clickability is left as it is.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            topBar?.setRightTwoBackground(ContextCompat.getDrawable(this, R.drawable.shape_rectangle_enable))
        } else {
            topBar?.setRightTwoBackground(ContextCompat.getDrawable(this, R.drawable.shape_rectangle_not_enable))
        }
    }
}
