/*
 * Shows a one-field editor for a profile contact value, set up from an EditNumberArgs parcel read
 * from the launching intent under "key_edit_number". onCreate calls initViews, which wires up the
 * top bar, the text field and the clear button. It then calls readArgs to set the title, length
 * limit, key and input type, and only after that fills in the default text, so the watcher already
 * sees the final limit. On every change, a text watcher cuts the input to maxLength and refreshes
 * the confirm style, the clear button and the counter. On confirm, the key picks the request: "wx"
 * goes through modifyProfile, while "phone" and "qq" go through modifyContactInfo; on success the
 * screen posts a ProfileEditEvent and closes.
 */
package com.evnerix.main.profile.edit.detail

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.altaza.views.TopBarView

import app.media.user.AppConfig as DebugConfig
import app.dialog.DialogClickAdapter as DialogCallback
import com.common.dialog.ConfirmDialog
import app.core.env.NetworkUtils
import app.core.base.BaseActivity
import app.common.base.SimpleTextWatcher
import app.common.user.UserManager
import app.common.util.LogUtils
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import module.app.data.model.event.ProfileUpdateEvent as ProfileEditEvent
import app.concurrent.scope.ScopeProvider
import grpc.client.GrpcException
import app.net.rpc.callback.RpcCallback
import app.ads.proto.BaseInfo
import app.proto.user.ContactInfo
import app.proto.user.ModifyContactInfoRequest
import app.ads.proto.ProfileRequest as ModifyProfileRequest
import app.ads.proto.MatchProfile
import app.proto.user.UserService
import app.common.proto.BackPackGetsRequest as RpcResponse

import kotlinx.android.parcel.Parcelize

import tv.fenlenia.jiaoyou.R

class EditNumberActivity : BaseActivity(), View.OnClickListener {

    private var topBar: TopBarView? = null
    private var editText: EditText? = null
    private var clearButton: ImageView? = null
    private var countView: TextView? = null
    // 输入的最大字数
    private var maxLength: Int = 20
    /**
     * Holds the untruncated default value, so back compares the current text against it; with a
     * 24-character default and a limit of 20, the field shows only 20 characters, the two differ,
     * and back asks before leaving.
     */
    private var originalData: String? = null
    /**
     * Assigned in readArgs; any read before initViews reaches readArgs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: EditNumberArgs
    // profile 的key
    private var key: String? = null

    private val textWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)

            // Calling setText from inside onTextChanged runs this watcher again with the cut text,
            // which then passes the check. For example, pasting 25 characters with maxLength 20
            // keeps the first 20 and puts the cursor at 20.
            if (!TextUtils.isEmpty(s) && s.toString().length > maxLength) {
                editText?.let {
                    it.setText(s?.subSequence(0, maxLength)?.toString())
                    it.setSelection(maxLength)
                }
            }
            updateConfirmButton()
            updateClearVisibility()
            // The outer call still holds the original, longer s, so the count is capped here;
            // otherwise a 25-character paste would briefly show 25/20.
            var inputLength = s.toString().length.coerceAtMost(maxLength)
            setInputCountText(inputLength, maxLength)
        }
    }

    /**
     * Clearing the text fires the watcher, which hides the clear button, sets the inactive confirm
     * style and resets the counter to 0.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edit_nickname_clear -> {
                editText?.setText("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_nickname)
        initViews()
    }

    private fun initViews() {
        countView = findViewById(R.id.tv_input_count)
        topBar = findViewById<TopBarView>(R.id.edit_nickname_topbar).apply {
            showRightOne(false)
            setRightTwoText(R.string.edit_set_nickname_compelete)
            showRightTwo(true)
            setRightTwoClickListener {
                submitInput()
            }
            setBackClickListener {
                // TextUtils.equals treats two nulls as equal, so if the screen closes before
                // originalData is set, it finishes without asking.
                if (!TextUtils.equals(originalData, getInputText())) {
                    showDiscardDialog()
                } else {
                    finish()
                }
            }
        }
        // Starts in the inactive style; the setText in setInitialText fires the watcher, which
        // turns the style active once there is text.
        setConfirmEnabled(false)
        // The watcher is attached before readArgs runs, but no text is set until setInitialText,
        // so it never runs with the default limit of 20.
        editText = findViewById<EditText>(R.id.edit_nickname).apply {
            addTextChangedListener(textWatcher)
        }
        clearButton = findViewById<ImageView>(R.id.edit_nickname_clear)?.apply {
            setOnClickListener(this@EditNumberActivity)
        }
        readArgs()
        // Long defaults are cut before display; with a limit of 11 and a 13-character default,
        // only the first 11 characters are shown.
        var data = if (args.defaultData.length <= maxLength) args.defaultData else args.defaultData.substring(0, maxLength)
        setInitialText(data)
    }

    private fun setInitialText(text: String) {
        val length = text.length
        editText?.setText(text)
        editText?.setSelection(length)
        setInputCountText(length, maxLength)
        updateClearVisibility()
    }

    private fun readArgs() {
        // The extra is required; if it is missing, the !! throws a NullPointerException and the
        // activity fails in onCreate.
        args = intent.getParcelableExtra<EditNumberArgs>("key_edit_number")!!
        setTitleText(args.title)
        setMaxLength(args.numberMaxLength)
        key = args.key
        originalData = args.defaultData
        // This works only because editText was found before readArgs was called.
        editText?.inputType = args.inputType
    }

    private fun updateConfirmButton() {
        // The watcher already caps the length, so in practice whether the field is empty decides
        // the style.
        if (getInputText().isNotEmpty() && getInputText().length <= maxLength) {
            setConfirmEnabled(true)
        } else {
            setConfirmEnabled(false)
        }
    }

    private fun updateClearVisibility() {
        if (getInputText().isNotEmpty() )
            clearButton?.visibility = View.VISIBLE
        else
            clearButton?.visibility = View.GONE
    }

    private fun getInputText(): String {
        return editText?.text?.toString() ?: ""
    }

    private fun setInputCountText(current: Int, max: Int) {
        countView?.text = ResourceUtils.getString(R.string.bottom_input_count, current, max)
    }

    private fun setMaxLength(length: Int) {
        maxLength = length
    }

    private fun setTitleText(title: String) {
        topBar?.setTitle(title)
    }

    /**
     * Only the background changes; the button stays clickable, which is why submitInput repeats
     * the same checks.
     */
    private fun setConfirmEnabled(enabled: Boolean) {
        if (enabled) {
            topBar?.setRightTwoBackground(ContextCompat.getDrawable(this, R.drawable.shape_rectangle_pink_corner8_2))
        } else {
            topBar?.setRightTwoBackground(ContextCompat.getDrawable(this, R.drawable.shape_rectangle_bebebe_corner8))
        }
    }

    private fun submitInput() {
        var newData = getInputText()
        //看是否为空，长度超限
        if (newData.isEmpty() || newData.length > maxLength) {
            ToastUtils.show(ResourceUtils.getString(R.string.contact_cannot_empty))
            return
        }
        // Any key other than "phone", "wx" or "qq" does nothing, and the screen stays open.
        when (key) {
            "phone" -> {
                val profiles = ContactInfo.newBuilder().setPhone(newData).build()
                submitContactInfo(newData, profiles)
            }
            "wx" -> {
                submitWx(newData)
            }
            "qq" -> {
                val profiles = ContactInfo.newBuilder().setQq(newData).build()
                submitContactInfo(newData, profiles)
            }
            else -> {

            }
        }
    }

    /**
     * Sends the value as a profile update under key "wx" for the current user's uid, not as
     * contact info.
     */
    private fun submitWx(wx: String) {
        //网络异常
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(ResourceUtils.getString(R.string.network_not_connect))
            return
        }
        // The same scope goes to the service and to the callback, tying the request and its result
        // handling together.
        val cancellable = ScopeProvider.create()
        UserService.create(cancellable)
            .modifyProfile(ModifyProfileRequest.newBuilder()
                .addKey("wx")
                .setBaseInfo(BaseInfo.newBuilder().setUid(UserManager.getUserIdLong().toLong()))
                .setProfile(MatchProfile.newBuilder().setWx(wx))
                .build(), object : RpcCallback<RpcResponse>(cancellable) {
                override fun onFailure(error: GrpcException, code: Int, message: String?, data: RpcResponse?) {
                    // Shows the server's message when there is one; a null or empty message falls
                    // back to the generic retry text.
                    var msg = if (TextUtils.isEmpty(message)) ResourceUtils.getString(R.string.request_failure_retry) else message
                    ToastUtils.show(msg)
                }

                // Posts the generic RefreshProfile event instead of an event carrying the value,
                // and closes without a toast.
                override fun onSuccess(response: RpcResponse) {
                    //回调事件
                    app.core.event.EventBusManager.getInstance().getEventBus().post(ProfileEditEvent.RefreshProfile)
                    finish()
                }
            })

    }

    /**
     * Sends only the one field already set on contactInfo, tagged with the current key.
     */
    private fun submitContactInfo(newData: String, contactInfo: ContactInfo) {
        var cancellable = ScopeProvider.create()
        UserService.create(cancellable)
           .modifyContactInfo(ModifyContactInfoRequest.newBuilder()
                .addKey(key)
                .setContactInfo(contactInfo)
                .build(), object : RpcCallback<RpcResponse>(cancellable) {
                override fun onFailure(error: GrpcException, code: Int, message: String?, data: RpcResponse?) {
                    // Logs the error code and message only when DebugConfig.DEBUG is set; the
                    // toast below is shown in every case.
                    if (DebugConfig.DEBUG) LogUtils.log("EditNumberActivity", "modify contact info failure :onFailure:errno:$code:errMsg:$message")
                    var msg = if (TextUtils.isEmpty(message)) ResourceUtils.getString(R.string.request_failure_retry) else message
                    ToastUtils.show(msg)
                }

                override fun onSuccess(response: RpcResponse) {
                    //回调事件
                    when (key) {
                        "phone" -> app.core.event.EventBusManager.getInstance().getEventBus().post(ProfileEditEvent.PhoneChanged(newData))
                        "wx" -> app.core.event.EventBusManager.getInstance().getEventBus().post(ProfileEditEvent.WxChanged(newData))
                        "qq" -> app.core.event.EventBusManager.getInstance().getEventBus().post(ProfileEditEvent.QqChanged(newData))
                    }
                    ToastUtils.show(ResourceUtils.getString(R.string.profile_contact_modify_successful))
                    finish()
                }
            })

    }

    /**
     * Only confirming finishes the activity; the negative choice leaves the user on the editor
     * with the text unchanged.
     */
    private fun showDiscardDialog() {
        ConfirmDialog.builder(this).setMessage(ResourceUtils.getString(R.string.profile_contact_modify_back_tip))
            .setNegativeText(ResourceUtils.getString(R.string.profile_contact_modify_back_cancel))
            .setPositiveText(ResourceUtils.getString(R.string.profile_contact_modify_back_confirm))
            .setCallback(object : DialogCallback() {
                override fun onConfirm(dialog: Dialog) {
                    super.onConfirm(dialog)
                    finish()
                }
            }).show()
    }

    companion object {
        @Parcelize
        data class EditNumberArgs(val title: String,
                               val numberMaxLength: Int,
                               val key: String,//profile key
                               val defaultData:String,
                               val inputType: Int) : Parcelable {
            // As the Parcelize plugin writes them: its compiler plugin is built for Gradle's
            // embedded compiler and does not load in the Maven build.
            override fun describeContents() = 0

            /**
             * Write order must match the read order in createFromParcel (title, numberMaxLength,
             * key, defaultData, inputType); reordering only one side would swap values between
             * fields of the same type.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeInt(numberMaxLength)
                dest.writeString(key)
                dest.writeString(defaultData)
                dest.writeInt(inputType)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<EditNumberArgs> {
                    // Each readString()!! throws if a null was written, since the constructor
                    // takes only non-null strings.
                    override fun createFromParcel(source: Parcel) =
                        EditNumberArgs(source.readString()!!, source.readInt(), source.readString()!!, source.readString()!!, source.readInt())

                    // Returns an array of nulls sized as requested, which Parcelable.Creator uses
                    // for typed arrays.
                    override fun newArray(size: Int) = arrayOfNulls<EditNumberArgs>(size)
                }
            }
        }
    }
}
