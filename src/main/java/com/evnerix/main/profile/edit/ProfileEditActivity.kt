/*
 * This is the profile editing screen: it shows the signed-in user's profile fields and lets each
 * one be changed through a picker dialog. Each onClick* picker method opens one dialog and
 * attaches the matching *ClickListener, which on confirm calls updateProfile with a single field
 * key. A successful update triggers requestUserInfo, which fetches the profile, saves it through
 * UserStore and calls refreshProfile to redraw every row. An UpdateUserInfoEvent on the event bus
 * takes the same refetch path. The view fields are filled by bindViews in onCreate and are written
 * only through safe calls.
 */
package com.evnerix.main.profile.edit

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.altaza.views.TopBarView
import kotlinx.coroutines.launch
import lib.app.main.profile.edit.UpdateUserInfoEvent
import lib.app.main.profile.edit.dialog.AgeDialog
import lib.app.main.profile.edit.dialog.AimDialog
import lib.app.main.profile.edit.dialog.DateAbleDialog
import lib.app.main.profile.edit.dialog.EducationDialog
import lib.app.main.profile.edit.dialog.HeightDialog
import lib.app.main.profile.edit.dialog.JobDialog
import lib.app.main.profile.edit.dialog.LiveTogetherDialog
import lib.app.main.profile.edit.dialog.LocationDialog
import lib.app.main.profile.edit.dialog.MarryStateDialog
import lib.app.main.profile.edit.dialog.MonthIncomeDialog
import lib.app.main.profile.edit.dialog.WeightDialog
import lib.base.bar.style.TopBarType
import lib.base.config.DebugConfig
import lib.base.event.EventBusManager
import app.core.env.NetworkUtils
import app.media.statusbar.StatusBarUtils
import app.core.base.BaseActivity
import lib.base.user.UserStore
import lib.base.user.UserUtils
import app.common.util.LogUtils
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import base.net.ChannelProvider
import lib.message.common.EmptyMessage
import lib.proto.config.AppConfigClient
import lib.proto.config.ConfigResponse
import lib.proto.user.GetUserInfoOption
import lib.proto.user.GetUserInfoRequest
import lib.proto.user.GetUserInfoResponse
import lib.proto.user.UpdateUserInfoRequest
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile
import lib.proto.user.UserServiceGrpc
import base.rpc.client.RpcError
import app.net.rpc.callback.RpcCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.fenlenia.jiaoyou.R

/**
 * 编辑资料页
 */
@Route(path = "/activity/profile_edit_activity")
final class ProfileEditActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Log tag used when the config fetch in check() fails.
         */
        val TAG = this::class.java.simpleName
    }

    var topBar: TopBarView? = null
    var nicknameView: TextView? = null
    var genderView: TextView? = null
    var ageView: TextView? = null
    var jobView: TextView? = null
    var monthIncomeView: TextView? = null
    var educationView: TextView? = null
    var heightView: TextView? = null
    var weightView: TextView? = null
    var aimView: TextView? = null
    var aimLayout: View? = null
    var dateAbleView: TextView? = null
    var marryStateView: TextView? = null
    var liveTogetherView: TextView? = null
    var placeView: TextView? = null
    var introView: TextView? = null
    var userFlag: Boolean = false
    var genderLayout: LinearLayout? = null
    /**
     * Holds the filled/unfilled label produced by formatHasValue, not the stored account value; it
     * is reassigned on every refresh.
     */
    var weChat: String = ""
    override fun getTopBarType(): TopBarType {
        return TopBarType.TOP_BAR_IMMERSE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarMode(this.window, true)
        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().register(this)
        }
        setContentView(R.layout.activity_profile_edit)
        // bindViews must run before refreshProfile and check, which write through the view fields;
        // unbound fields are null and their updates would be silently skipped by the safe calls.
        bindViews()
        // Fills the rows from UserUtils at once. In this class the server fetch happens only after
        // an update succeeds or an UpdateUserInfoEvent arrives.
        refreshProfile()
        check()
    }

    /**
     * 检查审核状态
     */
    fun check() {
        // The coroutine runs in lifecycleScope, so it ends with the activity. Any exception from
        // the fetch is logged, and the aim row stays visible.
        lifecycleScope.launch {
            try {
                val info = fetchUserInfo()
                // When the config reports audit mode, the aim row is hidden; otherwise its layout
                // visibility is left unchanged.
                if (info.isAudit) {
                    aimLayout?.visibility = View.GONE
                }
            }catch (e: Exception) {
                LogUtils.error(TAG, e.toString())
            }
        }
    }

    /**
     * Fetches the app config (ConfigResponse) with an empty request message over the shared
     * channel; check() reads only isAudit from it.
     */
    suspend fun fetchUserInfo(): ConfigResponse {
        val request = EmptyMessage.getDefaultInstance()
        return AppConfigClient(ChannelProvider.getChannel()).fetchConfig(request)
    }

    override fun onDestroy() {
        // Mirrors the guarded registration in onCreate and runs before super.onDestroy.
        if (EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; any post of UpdateUserInfoEvent makes this page refetch the
     * profile from the server and redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updateUserInfo: UpdateUserInfoEvent) {
        requestUserInfo()
    }

    /**
     * 初始化控件
     */
    fun bindViews() {
        // The cast throws if tb_top_bar is missing or is not a TopBarView; the title and
        // visibility are set once here.
        topBar = (findViewById<View>(R.id.tb_top_bar) as TopBarView).apply {
            setTitle(ResourceUtils.getString(R.string.edit_profile))
            visibility = View.VISIBLE
        }
        nicknameView = findViewById(R.id.tv_edit_my_nickname)
        genderView = findViewById(R.id.tv_edit_gender)
        genderLayout = findViewById(R.id.ll_edit_gender)
        ageView = findViewById(R.id.tv_edit_age)
        jobView = findViewById(R.id.tv_edit_job)
        monthIncomeView = findViewById(R.id.tv_edit_month_income)
        educationView = findViewById(R.id.tv_edit_education)
        heightView = findViewById(R.id.tv_edit_height)
        weightView = findViewById(R.id.tv_edit_weight)
        aimView = findViewById(R.id.tv_edit_aim)
        // aimLayout is the whole aim row, kept separately from aimView so check() can hide it.
        aimLayout = findViewById(R.id.ll_edit_aim)
        dateAbleView = findViewById(R.id.tv_edit_date_able)
        marryStateView = findViewById(R.id.tv_edit_marry_state)
        liveTogetherView = findViewById(R.id.tv_edit_live_together)
        placeView = findViewById(R.id.tv_edit_place)
        introView = findViewById(R.id.tv_edit_introduction)
    }

    /**
     * 月收入为空或为"不选"时显示请选择
     */
    fun String.formatMonthIncome(): String {
        // "" and "不选" both become the please-select text; any other string, such as "5000", is
        // returned unchanged.
        if (!TextUtils.isEmpty(this) && !TextUtils.equals(this, "不选")) {
            return this
        }
        return ResourceUtils.getString(R.string.edit_profile_please_select)
    }

    /**
     * 1 为可以，2 为不可以，其余显示请选择
     */
    fun Int.formatDateAble(): String {
        // Shared by the date-able and live-together rows: 1 gives 可以, 2 gives 不可以, and 0 or any
        // other number gives the please-select text.
        return when (this) {
            1 -> "可以"
            2 -> "不可以"
            else -> ResourceUtils.getString(R.string.edit_profile_please_select)
        }
    }

    /**
     * 有内容时显示已填写，否则显示未填写
     */
    fun String.formatHasValue(): String {
        // Used for the introduction row and for weChat. Any non-empty string, even a single space,
        // counts as filled.
        if (!TextUtils.isEmpty(this)) {
            return ResourceUtils.getString(R.string.edit_profile_has_introduction)
        }
        return ResourceUtils.getString(R.string.edit_profile_no_introduction)
    }

    /**
     * 婚姻状态 0、2、3 依次对应数组前三项
     */
    fun Int.formatMarryState(): String {
        // Value 1 has no entry and falls to please-select; 0, 2 and 3 pick the first, second and
        // third array items.
        val array = resources.getStringArray(R.array.marray_state)
        return when (this) {
            0 -> array[0]
            2 -> array[1]
            3 -> array[2]
            else -> ResourceUtils.getString(R.string.edit_profile_please_select)
        }
    }

    fun Int.formatWithUnit(unit: String): String {
        // For example, 25 with "岁" gives "25岁"; 0 or a negative number gives the please-select
        // text.
        if (this > 0) {
            return "${this}${unit}"
        }
        return ResourceUtils.getString(R.string.edit_profile_please_select)
    }

    fun String.orPleaseSelect(): String {
        // Fallback for plain text rows such as nickname, gender, job, education, aim and location:
        // an empty string becomes the please-select text.
        if (!TextUtils.isEmpty(this)) {
            return this
        }
        return ResourceUtils.getString(R.string.edit_profile_please_select)
    }

    fun String.formatMeasure(unit: String): String {
        // A non-empty value, including the secret label that the height and weight listeners can
        // send, is returned as is; only empty input falls back to please-select.
        if (!TextUtils.isEmpty(this)) {
            var value = this
            if (TextUtils.equals(value, ResourceUtils.getString(R.string.edit_select_secret))) {
                value = ResourceUtils.getString(R.string.edit_select_secret)
            }
            return value
        }
        return ResourceUtils.getString(R.string.edit_profile_please_select)
    }

    /**
     * 刷新页面信息
     */
    fun refreshProfile() {
        UserUtils.getUserNickname()
            .orPleaseSelect()
            .let {
                // Names longer than 10 characters are cut: a 12-character name shows its first 10
                // characters plus "...", 13 characters in all. The please-select fallback goes
                // through the same check.
                if (it.length > 10) {
                    "${it.substring(0, 10)}..."
                } else {
                    it
                }
            }
            .let {
                nicknameView?.text = it
            }

        //获取微信号
        weChat = UserUtils.getUserWeiChat()
            .formatHasValue()

        userFlag = UserUtils.getUserFlag()

        //性别
        genderView?.text = UserUtils.userGenderIntToString(UserUtils.getUserGender())
            .orPleaseSelect()

        //年龄
        ageView?.text = UserUtils.getUserAge()
            .formatWithUnit("岁")

        //工作
        jobView?.text = UserUtils.getUserJob()
            .orPleaseSelect()

        //月收入
        monthIncomeView?.text = UserUtils.getUserMonthIncome()
            .formatMonthIncome()

        //学历
        educationView?.text = UserUtils.getUserEducation()
            .orPleaseSelect()

        //身高
        heightView?.text = UserUtils.getUserHeight()
            .formatMeasure("cm")

        //体重
        weightView?.text = UserUtils.getUserWeight()
            .formatMeasure("kg")

        //交友目的
        aimView?.text = UserUtils.getUserAim()
            .orPleaseSelect()

        //是否可以约会
        dateAbleView?.text = UserUtils.getUserDateAble()
            .formatDateAble()

        //婚姻状态
        marryStateView?.text = UserUtils.getUserMarryState()
            .formatMarryState()

        //是否可以同居
        liveTogetherView?.text = UserUtils.getUserLiveTogether()
            .formatDateAble()

        //所在地
        placeView?.text = UserUtils.getUserLocation()
            .orPleaseSelect()

        //自我介绍
        introView?.text = UserUtils.getUserIntro()
            .formatHasValue()
    }

    /**
     * 请求用户详情接口
     */
    fun requestUserInfo() {
        // When offline, it shows a toast and returns without sending, so the page keeps its
        // current values.
        var connected = NetworkUtils.isConnected(this)
        if (!connected) {
            ToastUtils.show(ResourceUtils.getString(R.string.network_not_connect))
            return
        }
        // Requests the current uid with withProfile set; onSuccess reads both response.baseInfo
        // and response.profile.
        UserServiceGrpc.newStub(
            ChannelProvider.getChannel()
        ).getUserInfo(
            GetUserInfoRequest.newBuilder()
                .setUid(UserUtils.getUserIdLong().toLong())
                .setOption(
                    GetUserInfoOption
                        .newBuilder()
                        .setWithProfile(true)
                )
                .build(),
            object : RpcCallback<GetUserInfoResponse>() {
                // Failure only reports: a debug-only log and a toast with the server message, or
                // the generic retry text when that message is null or empty. Nothing is saved or
                // redrawn.
                override fun onFailure(
                    error: RpcError,
                    errno: Int,
                    errMsg: String?,
                    data: GetUserInfoResponse?
                ) {
                    if (DebugConfig.DEBUG) LogUtils.debug(
                        "MyFragment",
                        "GetUserInfo failture :onFailure:errno:$errno:errMsg:$errMsg"
                    )
                    ToastUtils.show(
                        if (TextUtils.isEmpty(errMsg)) {
                            ResourceUtils.getString(R.string.request_failure_retry)
                        } else {
                            errMsg
                        }
                    )
                }

                override fun onSuccess(response: GetUserInfoResponse) {
                    // Both parts are converted and saved before refreshProfile runs, so the redraw
                    // happens after the store holds the new response.
                    UserStore.saveBaseInfo(UserStore.toLocalBaseInfo(response.baseInfo))
                    UserStore.saveProfile(UserStore.toLocalProfile(response.profile))
                    refreshProfile()
                }
            }
        )


    }

    /**
     * 更新个人信息
     */
    fun updateProfile(key: String, baseInfo: UserBaseInfo, userInfo: UserProfile) {
        // Called by each picker listener with one key naming the field and protos that carry only
        // that field plus the uid. When offline, it toasts and returns, and the listener still
        // dismisses its dialog, so the choice is dropped.
        val connected = NetworkUtils.isConnected(this)
        if (!connected) {
            ToastUtils.show(ResourceUtils.getString(R.string.network_not_connect))
            return
        }
        // The same channel goes to the stub and to the callback.
        val channel = ChannelProvider.getChannel()
        // The call is asynchronous; updateProfile returns before the server answers, and the
        // callbacks below run later.
        UserServiceGrpc.newStub(
            channel
        ).updateUserInfo(
            UpdateUserInfoRequest.newBuilder()
                .addKey(key)
                .setBaseInfo(baseInfo)
                .setProfile(userInfo)
                .build(),
            object : RpcCallback<EmptyMessage>(channel) {
                override fun onFailure(
                    error: RpcError,
                    errno: Int,
                    errMsg: String?,
                    data: EmptyMessage?
                ) {
                    // Failure shows a fixed toast; the rows keep their old values.
                    ToastUtils.show("更改信息失败")
                }

                override fun onSuccess(response: EmptyMessage) {
                    // Success does not apply the sent value locally. It refetches the whole
                    // profile, so the screen shows what the server returns.
                    requestUserInfo()
                }
            }
        )

    }


    override fun onClick(v: View?) {
    }

    /**
     * 修改昵称
     */
    fun onClickEditNicknameListener(view: View) {
        // Navigates by ARouter path; no result is read back here.
        ARouter.getInstance()
            .build("/app/EditNicknameActivity")
            .navigation(this)
    }

    /**
     * 性别选择
     */
    fun onClickGenderListener(view: View) {

    }

    /**
     * 身高选择
     */
    fun onClickEditHeightListener(view: View) {
        // Each picker opener follows the same order: start a transaction, remove any dialog
        // already shown under the same tag within it, then show the new one with that transaction,
        // which commits it. Repeated taps therefore leave at most one copy.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(HeightDialog.TAG)?.let {
            transaction.remove(it)
        }
        val dialog = HeightDialog()
            .setTitle(ResourceUtils.getString(R.string.question_height))
        if (dialog != null) {
            // The listener keeps this dialog and this activity; on confirm it reads the selection,
            // calls updateProfile and dismisses the dialog.
            dialog.setOnConfirmListener(HeightClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            HeightDialog.TAG
        )
    }

    /**
     * 体重选择
     */
    fun onClickWeightListener(view: View) {
        // Same remove-then-show order as the height picker, under WeightDialog.TAG.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(WeightDialog.TAG)?.let {
            transaction.remove(it)
        }
        val dialog = WeightDialog()
            .setTitle(ResourceUtils.getString(R.string.question_weight))
        if (dialog != null) {
            dialog.setOnConfirmListener(WeightClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            WeightDialog.TAG
        )
    }

    /**
     * 年龄选择
     */
    fun onClickEditAgeListener(view: View) {
        // Same remove-then-show order; AgeClickListener turns the chosen row into an age starting
        // at 18.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(AgeDialog.TAG)?.let {
            transaction.remove(it)
        }
        val dialog = AgeDialog()
            .setTitle(ResourceUtils.getString(R.string.question_age))
        if (dialog != null) {
            dialog.setOnConfirmListener(AgeClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            AgeDialog.TAG
        )
    }

    /**
     * 学历选择
     */
    fun onClickEditEduListener(view: View) {
        // Same remove-then-show order, under EducationDialog.TAG.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(EducationDialog.TAG)?.let {
            transaction.remove(it)
        }
        val dialog = EducationDialog()
            .setTitle(ResourceUtils.getString(R.string.question_education))
        if (dialog != null) {
            dialog.setOnConfirmListener(EducationClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            EducationDialog.TAG
        )
    }

    /**
     * 交友目的
     */
    fun onClickAimListener(view: View) {
        // Same remove-then-show order; the row that leads here may be hidden by check() in audit
        // mode.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(AimDialog.TAG)?.let {
            transaction.remove(it)
        }
        val dialog = AimDialog()
            .setTitle(ResourceUtils.getString(R.string.question_make_friend_aim))
        if (dialog != null) {
            dialog.setOnConfirmListener(AimClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            AimDialog.TAG
        )
    }

    /**
     * 是否可以约会
     */
    fun onClickDateAbleListener(view: View) {
        // Same remove-then-show order; the chosen number is sent with the raw enum setter.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(DateAbleDialog.TAG)?.let {
            transaction.remove(it)
        }
        val dialog = DateAbleDialog()
            .setTitle(ResourceUtils.getString(R.string.question_date_able))
        if (dialog != null) {
            dialog.setOnConfirmListener(DateAbleClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            DateAbleDialog.TAG
        )
    }

    /**
     * 婚姻状态
     */
    fun onClickMarryStateListener(view: View) {
        // Same remove-then-show order; MarryStateClickListener converts the choice with forNumber.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(MarryStateDialog.TAG)?.let {
            transaction.remove(it)
        }
        val dialog = MarryStateDialog()
            .setTitle(ResourceUtils.getString(R.string.question_marry_state))
        if (dialog != null) {
            dialog.setOnConfirmListener(MarryStateClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            MarryStateDialog.TAG
        )
    }

    /**
     * 是否可以同居
     */
    fun onClickLiveTogetherListener(view: View) {
        // Same remove-then-show order, under LiveTogetherDialog.TAG.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(LiveTogetherDialog.TAG)?.let {
            transaction.remove(it)
        }
        val dialog = LiveTogetherDialog()
            .setTitle(ResourceUtils.getString(R.string.question_live_together))
        if (dialog != null) {
            dialog.setOnConfirmListener(LiveTogetherClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            LiveTogetherDialog.TAG
        )
    }

    /**
     * 月收入选择
     */
    fun onClickMonthIncomeListener(view: View) {
        // Same remove-then-show order, under MonthIncomeDialog.TAG.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(MonthIncomeDialog.TAG)?.let {
            transaction.remove(it)
        }
        val dialog = MonthIncomeDialog()
            .setTitle(ResourceUtils.getString(R.string.question_month_income))
        if (dialog != null) {
            dialog.setOnConfirmListener(MonthIncomeClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            MonthIncomeDialog.TAG
        )
    }

    /**
     * 工作选择
     */
    fun onClickWorkListener(view: View) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(JobDialog.TAG)?.let {
            transaction.remove(it)
        }
        // Built through newInstance with the title, unlike the setTitle chain used by most other
        // pickers.
        val dialog = JobDialog
            .newInstance(ResourceUtils.getString(R.string.question_work))
        if (dialog != null) {
            dialog.setOnConfirmListener(JobClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            JobDialog.TAG
        )
    }

    /**
     * 所在地选择
     */
    fun onClickHomeListener(view: View) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(LocationDialog.TAG)?.let {
            transaction.remove(it)
        }
        // Also built through newInstance with the title; the rest follows the same
        // remove-then-show order.
        val dialog = LocationDialog
            .newInstance(ResourceUtils.getString(R.string.question_location))
        if (dialog != null) {
            dialog.setOnConfirmListener(LocationClickListener(dialog, this@ProfileEditActivity))
        }
        dialog?.show(
            transaction,
            LocationDialog.TAG
        )
    }

    /**
     * 自我介绍
     */
    fun onClickIntroListener(view: View) {
        // Navigates by ARouter path; no result is read back here.
        ARouter.getInstance()
            .build("/app/EditIntroActivity")
            .navigation(this)
    }


}
