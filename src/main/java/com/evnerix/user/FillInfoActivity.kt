/*
 * Collects a nickname, an avatar and a gender, then sends them as a profile update and opens the
 * main activity. The screen is pre-filled from an optional "baseinfo" parcelable extra. A random
 * nickname can be fetched from UserApi. The album is opened through a WeakHandler message 200 ms
 * after the avatar text is tapped. The nickname, avatarUrl and gender fields are shared between
 * the listeners and saveProfile. saveProfile reads the input at press time, refuses a gender of 0,
 * and hands the result to submitProfile.
 */
package com.evnerix.user

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import app.core.base.BaseActivity
import app.common.base.SimpleTextWatcher
import app.base.ui.WeakHandler
import app.base.ui.picker.PhotoPicker
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import app.common.context.AppContext
import app.image.ImageLoader
import app.network.request.RequestError
import app.rpc.client.callback.ResponseCallback
import app.proto.user.BaseProfile
import app.proto.user.Profile
import app.proto.user.RandomNicknameResponse
import app.proto.user.UpdateProfileRequest
import app.proto.user.UserApi
import app.rpc.message.EmptyMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.parcelize.Parcelize
import tv.fenlenia.jiaoyou.R

/**
 * This route path is how the activity is opened; the optional profile data is read from the
 * "baseinfo" extra.
 */
@Route(path = "/activity/login_fill_info_activity")
class FillInfoActivity : BaseActivity(), View.OnClickListener, WeakHandler.MessageCallback {
    private var avatarView: SimpleDraweeView? = null
    private var customAvatarText: TextView? = null
    private var nicknameInput: EditText? = null
    private var changeOneText: TextView? = null
    private var genderGroup: RadioGroup? = null
    private var nextButton: Button? = null

    /**
     * Filled from the intent or a random-nickname response, then overwritten from the input box
     * when next is pressed.
     */
    private var nickname: String? = null
    private var avatarUrl: String? = null
    /**
     * 0 means no gender chosen yet; genderChangeListener sets 1 for rb_boy and 2 for rb_girl.
     */
    private var gender = 0
    /**
     * Stays null when the extra is missing or cannot be read; submitProfile then falls back to the
     * fields.
     */
    private var userInfo: BaseUserInfo? = null

    /**
     * Messages sent here come back to handleMessage, where what 0 opens the album.
     */
    var handler = WeakHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fill_personal_info)
        // 初始化view
        initViews()
    }

    override fun handleMessage(msg: Message?) {
        // Only what 0, sent from the avatar click, does anything; other messages are ignored.
        when (msg?.what) {
            0 -> {
                PhotoPicker().openAlbum(
                    this, AlbumOpenCallback()
                )
            }
            else -> {

            }
        }
    }

    private fun initViews() {
        avatarView = findViewById(R.id.sd_login_user_avatar)

        customAvatarText = findViewById(R.id.tv_custom_avator)
        customAvatarText?.setOnClickListener(this)

        nicknameInput = findViewById<EditText>(R.id.edit_nickname).apply {
            addTextChangedListener(nicknameLengthWatcher)
        }
        changeOneText = findViewById(R.id.tv_change_one)
        changeOneText?.setOnClickListener(this)
        genderGroup = findViewById<RadioGroup>(R.id.rg_gender).apply {
            setOnCheckedChangeListener(genderChangeListener)
        }
        nextButton = findViewById(R.id.btn_next)
        nextButton?.setOnClickListener(this)

        // A missing or unreadable "baseinfo" extra is only logged; userInfo then stays null, and
        // submitProfile takes the typed nickname and the picked gender.
        try {
            userInfo = intent.getParcelableExtra("baseinfo") as BaseUserInfo?
            nickname = userInfo?.nickname
            avatarUrl = userInfo?.avatar
            // setText runs nicknameLengthWatcher, so a pre-filled nickname longer than 10
            // characters is cut to 10.
            nicknameInput?.setText(nickname)
            ImageLoader.getInstance().load(avatarView, avatarUrl, "login")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载随机昵称
     */
    private fun loadRandomNickname() {
        val tag = EmptyMessage.getDefaultInstance()
        UserApi.get(AppContext.getContext()).getRandomNickname(tag, object : ResponseCallback<RandomNicknameResponse>() {
            override fun onError(
                error: RequestError,
                id: Int,
                eMsg: String?,
                responseBody: RandomNicknameResponse?
            ) {
                // The server message is shown when present; an empty one falls back to the generic
                // retry string.
                ToastUtils.show(
                    if (TextUtils.isEmpty(eMsg)) ResourceUtils.getString(R.string.request_failure_retry)
                    else eMsg
                )
            }


            override fun onSuccess(response: RandomNicknameResponse) {
                // Setting the input also runs the length watcher, and saveProfile later re-reads
                // the input, so edits made after this still count.
                nickname = response.nickname
                nicknameInput?.setText(nickname)
            }
        })
    }

    /**
     * 保存资料并且打开主页面
     */
    private fun saveProfile() {
        // No radio button chosen yet, so the request is not sent.
        if (gender == 0) {
            ToastUtils.showTip(this, "请您选择性别")
            return
        }
        nickname = nicknameInput?.text?.toString() ?: ""
        // With null userInfo, copy is skipped and null is passed. Otherwise a copy carries the
        // typed nickname and the chosen gender.
        submitProfile(userInfo?.copy(nickname = nickname ?: "", gender = gender))
    }

    /**
     * 跳转到主页面
     * @param activity Activity
     */
    private fun openMain(activity: Activity?) {
        // A null activity means no navigation.
        activity ?: return
        ARouter.getInstance().build("/activity/main_activity").navigation(activity)
    }

    private val nicknameLengthWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // Example: pasting 12 characters leaves the first 10 with the cursor at 10. The
            // setText call runs this watcher again, but the length is then 10, so it stops.
            if (!TextUtils.isEmpty(s) && s.toString().length > 10) {
                // 不允许超过10个字符
                nicknameInput?.run {
                    setText(s?.subSequence(0, 10)?.toString())
                    setSelection(10)
                }
            }
        }
    }

    private val genderChangeListener = RadioGroup.OnCheckedChangeListener { _, i ->
        when (i) {
            R.id.rb_boy -> gender = 1

            R.id.rb_girl -> gender = 2
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_custom_avator -> {
                // The album opens 200 ms later through handleMessage rather than directly.
                handler.sendEmptyMessageDelayed(0, 200)
            }
            R.id.tv_change_one -> {
                loadRandomNickname()
            }
            R.id.btn_next -> {
                saveProfile()
            }

        }
    }

    private fun submitProfile(info: BaseUserInfo?) {
        // With no base info in the intent, info is null and the typed nickname and picked gender
        // are sent.
        val baseProfile = BaseProfile.newBuilder()
            .setNickname(info?.nickname ?: nickname ?: "").setGender(info?.gender ?: gender)
        val profile = Profile.newBuilder()
        // The request carries an empty Profile and lists only nickname and gender as keys.
        val uploadProfile = UpdateProfileRequest.newBuilder()
            .addKey("nickname")
            .addKey("gender")
            .setBaseInfo(baseProfile).setProfile(profile).build()
        UserApi.get(AppContext.getContext())
            .updateProfile(uploadProfile, object : ResponseCallback<EmptyMessage>() {
                override fun onError(
                    error: RequestError,
                    id: Int,
                    eMsg: String?,
                    responseBody: EmptyMessage?
                ) {
                    ToastUtils.show(
                        if (TextUtils.isEmpty(eMsg)) ResourceUtils.getString(R.string.request_failure_retry)
                        else eMsg
                    )
                }

                override fun onSuccess(response: EmptyMessage) {
                    // Navigation starts on success; this activity is not finished here.
                    openMain(this@FillInfoActivity)
                }
            })
    }


    /**
     * An inner class so that onOpenFailed can show its toast on this activity.
     */
    inner class AlbumOpenCallback : PhotoPicker.AlbumCallback() {
        override val requestType: Int = 1
        override val requestCode: Int = 1001
        override fun onOpenFailed() {
            ToastUtils.showError(this@FillInfoActivity, "fail open album")
        }
        override fun onOpened() {}
    }

    companion object {
        @Parcelize
        data class FillInfoArgs(val baseInfo: BaseUserInfo) : Parcelable
    }
}
