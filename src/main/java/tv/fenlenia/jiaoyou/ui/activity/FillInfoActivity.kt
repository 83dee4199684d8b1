/*
 * Profile-completion screen where the user picks a gender, confirms or edits a nickname, and
 * submits. The "baseinfo" extra prefills the nickname and avatar. "Change one" replaces the
 * nickname with one fetched from the server, and the custom-avatar text opens the image picker
 * through a delayed handler message. The radio group stores gender as 1 or 2 in a field, and
 * submitInfo refuses to continue while it is still 0. saveUserInfo then sends nickname and gender
 * through modifyUserInfo, and on success the gender is stored in UserSession and ARouter opens the
 * main activity. FillInfoArgs wraps BaseUserInfo as a Parcelable.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.view.SimpleDraweeView
import app.common.proto.BackPackGetsRequest
import app.media.save.StringUtil
import app.user.UserSession
import app.media.save.ToastUtils
import app.core.base.BaseActivity
import app.common.base.MessageHandler
import app.common.base.SimpleTextWatcher
import app.media.base.picker.ImagePicker
import app.context.AppContextHolder
import app.ads.proto.BaseInfo
import app.ads.proto.MatchProfile
import app.ads.proto.ProfileRequest
import app.ads.proto.UserGrpc
import app.ads.proto.NicknameMessage
import app.image.ImageLoader
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback
import tv.fenlenia.jiaoyou.R

@Route(path = "/activity/login_fill_info_activity")
class FillInfoActivity : BaseActivity(), View.OnClickListener, MessageHandler.MessageCallback {

    private var avatarView: SimpleDraweeView? = null
    private var customAvatarText: TextView? = null
    private var nicknameInput: EditText? = null
    private var changeOneText: TextView? = null
    private var genderGroup: RadioGroup? = null
    private var nextButton: Button? = null
    /**
     * 0 means no choice yet. genderListener sets it to 1 or 2.
     */
    private var gender = 0
    /**
     * Holds the prefilled or randomly fetched name. submitInfo overwrites it with whatever the
     * field holds at submit time.
     */
    private var nickname: String? = null
    private var avatarUrl: String? = null
    /**
     * Stays null when the extra is missing. In that case submitInfo passes null on, and
     * saveUserInfo falls back to the fields.
     */
    private var baseUserInfo: BaseUserInfo? = null
    /**
     * The handler delivers its messages to handleMessage on this activity.
     */
    private val handler = MessageHandler(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fill_personal_info)
        initViews()
    }

    override fun handleMessage(msg: Message?) {
        msg?.run {
            when (what) {
                // Message 0 opens the album picker
                0 -> {
                    // A new picker is created on each request. AlbumCallback handles cancellation
                    // and failure to open.
                    ImagePicker().pickImage(this@FillInfoActivity, AlbumCallback())
                }
            }
        }
    }

    private fun loadRandomNickname() {
        // The random-nickname call sends an empty default request.
        val request = BackPackGetsRequest.getDefaultInstance()
        UserGrpc.newStub(AppContextHolder.getChannel()).getRandomNickname(
            request,
            object : ResponseCallback<NicknameMessage>() {

                override fun onError(
                    error: GrpcException,
                    code: Int,
                    msg: String?,
                    data: NicknameMessage?
                ) {
                }

                override fun onSuccess(value: NicknameMessage) {
                    // setText triggers nicknameWatcher, so a name longer than 10 is cut in the
                    // field. This field keeps the full value until submitInfo reads the field
                    // again.
                    nickname = value.nickname
                    nicknameInput?.setText(nickname)
                }
            })
    }

    private fun submitInfo() {
        if (gender == 0) {
            ToastUtils.showLongToast(this, "请您选择性别")
            return
        }
        // Reading the field again means manual edits win over the fetched or prefilled name.
        nickname = nicknameInput?.text?.toString() ?: ""
        // When baseUserInfo is null, the safe-call skips copy and saveUserInfo receives null.
        saveUserInfo(baseUserInfo?.copy(nickname = nickname ?: "", gender = gender))
    }

    private fun navigateToMain(current: Activity?) {
        if (current != null) {
            ARouter.getInstance().build("/activity/main_activity").navigation(current)
        }
    }

    private fun initViews() {
        avatarView = findViewById<View>(R.id.sd_login_user_avatar) as SimpleDraweeView
        customAvatarText = findViewById(R.id.tv_custom_avator)
        customAvatarText?.setOnClickListener(this)
        nicknameInput = (findViewById<View>(R.id.edit_nickname) as EditText).apply {
            addTextChangedListener(nicknameWatcher)
        }
        changeOneText = findViewById(R.id.tv_change_one)
        changeOneText?.setOnClickListener(this)
        genderGroup = (findViewById<View>(R.id.rg_gender) as RadioGroup).apply {
            setOnCheckedChangeListener(genderListener)
        }
        nextButton = findViewById(R.id.btn_next)
        nextButton?.setOnClickListener(this)
        try {
            // A missing or unreadable extra, or a failing avatar load, is only printed. The screen
            // then stays with whatever was already set.
            baseUserInfo = intent.getParcelableExtra("baseinfo")
            nickname = baseUserInfo?.nickname
            avatarUrl = baseUserInfo?.avatar
            nicknameInput?.setText(nickname)
            ImageLoader.getInstance().loadAvatar(avatarView, avatarUrl, "login")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveUserInfo(baseInfo: BaseUserInfo?) {
        val baseinfoBuilder = BaseInfo.newBuilder().apply {
            // Values come from baseInfo first, then from the fields. With no extra, baseInfo is
            // null, so the nickname that submitInfo just read and the gender field are used.
            setNickname(baseInfo?.nickname ?: nickname ?: "")
            setGender(baseInfo?.gender ?: gender)
        }
        val request = ProfileRequest.newBuilder().apply {
            // The keys name which profile fields the server should update.
            addKey("nickname")
            addKey("gender")
            setBaseInfo(baseinfoBuilder)
            setProfile(MatchProfile.newBuilder())
        }
        val newStub = UserGrpc.newStub(AppContextHolder.getChannel())
        newStub.modifyUserInfo(request.build(), object : ResponseCallback<BackPackGetsRequest>() {
            override fun onError(
                error: GrpcException,
                code: Int,
                msg: String?,
                data: BackPackGetsRequest?
            ) {
                ToastUtils.showGlobalToast(StringUtil.getString(R.string.request_failure_retry))
            }

            override fun onSuccess(value: BackPackGetsRequest) {
                // The session keeps the saved gender, so the next login goes straight to the main screen.
                UserSession.setSex(gender.toString())
                navigateToMain(this@FillInfoActivity)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The picker opens 200 ms after the tap, via message 0 in handleMessage.
            R.id.tv_custom_avator -> handler.sendEmptyMessageDelayed(0, 200)
            R.id.btn_next -> submitInfo()
            R.id.tv_change_one -> loadRandomNickname()
        }
    }

    private val nicknameWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            s?.run {
                // run is inline, so this return leaves onTextChanged. Text of 10 characters or
                // fewer, or empty text, is left untouched. Unlike the nickname editor, this
                // watcher updates no other views.
                if (TextUtils.isEmpty(s) || s.toString().length <= 10) {
                    return
                }
                nicknameInput?.run {
                    // The nested setText re-enters the watcher with 10 characters, and that call
                    // returns immediately.
                    setText(s.subSequence(0, 10).toString())
                    setSelection(10)
                }
            }
        }
    }

    private val genderListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            // Any other checked id leaves gender unchanged.
            R.id.rb_boy -> gender = 1
            R.id.rb_girl -> gender = 2
        }
    }

    inner class AlbumCallback : ImagePicker.ImagePickerListener() {
        val typeCode = 1
        val requestCode = 1001
        override fun onCancelled() {
        }

        override fun onOpenFailed() {
            ToastUtils.showShortToast(this@FillInfoActivity, "fail open album")
        }
    }

    companion object {
        /**
         * Parcels exactly like a bare BaseUserInfo. writeToParcel delegates to it, and
         * createFromParcel reads back through BaseUserInfo.CREATOR, so both sides share one
         * layout.
         */
        data class FillInfoArgs(val baseInfo: BaseUserInfo) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FillInfoArgs> =
                    object : Parcelable.Creator<FillInfoArgs> {
                        override fun createFromParcel(parcel: Parcel): FillInfoArgs {
                            return FillInfoArgs(BaseUserInfo.CREATOR.createFromParcel(parcel))
                        }

                        override fun newArray(size: Int): Array<FillInfoArgs?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

            /**
             * 0 declares that the parcel holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                baseInfo.writeToParcel(dest, flags)
            }
        }
    }
}
