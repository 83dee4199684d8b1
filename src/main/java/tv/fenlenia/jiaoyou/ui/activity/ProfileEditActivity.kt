/*
 * Shows the signed-in user's profile fields as text rows and lets the user change most of them
 * through picker dialogs or separate editor screens. On creation the activity binds its views,
 * fills them from UserSession through the format helpers, and asks an audit check whether to hide
 * the aim row. Each picker's confirm handler builds a MatchProfile holding one field and a
 * BaseInfo holding only the uid, then passes both to updateUserProfile with a key naming that
 * field. A successful update, or any UserInfoUpdateEvent on the event bus, calls fetchUserInfo,
 * which reloads the user and profile, saves them through AppConfig and reruns fillViews to redraw
 * every row.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.altaza.views.TopBarView
import com.velneria.common.`Base$MarryStatusEnum`
import app.common.proto.BackPackGetsRequest
import app.context.AppContextHolder
import app.media.statusbar.StatusBarUtils
import app.core.shared.EventBusHolder
import app.core.env.NetworkUtils
import app.core.base.BaseActivity
import app.ui.notice.NoticeBaseActivity.OrientationConfig
import app.media.user.AppConfig
import app.user.UserSession
import app.env.AppEnv
import app.media.save.LogStub
import app.media.save.StringUtil
import app.media.save.ToastUtils
import update.stub.AuditResult
import update.stub.UpdateCoroutineStub
import app.ads.proto.BaseInfo
import app.ads.proto.GetUserInfoResponse
import app.ads.proto.MatchProfile
import app.ads.proto.ProfileRequest
import app.ads.proto.RequestOption
import app.ads.proto.SessionRequest
import app.ads.proto.UserGrpc
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback
import feature.profile.edit.view.event.UserInfoUpdateEvent
import feature.profile.edit.view.dialog.AgePickerDialog
import feature.profile.edit.view.dialog.AimPickerDialog
import feature.profile.edit.view.dialog.DateAblePickerDialog
import feature.profile.edit.view.dialog.EducationPickerDialog
import feature.profile.edit.view.dialog.HeightPickerDialog
import feature.profile.edit.view.dialog.JobPickerDialog
import feature.profile.edit.view.dialog.LiveTogetherPickerDialog
import feature.profile.edit.view.dialog.LocationPickerDialog
import feature.profile.edit.view.dialog.MarryStatePickerDialog
import feature.profile.edit.view.dialog.MonthIncomePickerDialog
import feature.profile.edit.view.dialog.WeightPickerDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.fenlenia.jiaoyou.R

/**
 * Registered with ARouter under this path, the same router the nickname and intro rows use to open
 * their own editor screens.
 */
@Route(path = "/activity/profile_edit_activity")
class ProfileEditActivity : BaseActivity(), View.OnClickListener {
    /**
     * All view references are nullable and assigned in bindViews; fillViews and checkProfile reach
     * them only through safe calls, so an id missing from the layout leaves that row untouched
     * instead of throwing.
     */
    private var topBarView: TopBarView? = null
    private var nicknameView: TextView? = null
    private var genderView: TextView? = null
    private var ageView: TextView? = null
    private var jobView: TextView? = null
    private var monthIncomeView: TextView? = null
    private var educationView: TextView? = null
    private var heightView: TextView? = null
    private var weightView: TextView? = null
    private var aimView: TextView? = null
    /**
     * Container of the whole aim row, kept apart from aimView so checkProfile can hide the label
     * together with its value.
     */
    private var aimLayout: View? = null
    private var dateAbleView: TextView? = null
    private var marryStateView: TextView? = null
    private var liveTogetherView: TextView? = null
    private var placeView: TextView? = null
    private var introView: TextView? = null
    private var isUserFlagSet = false
    private var genderLayout: LinearLayout? = null
    private var wechatInfo = ""

    /**
     * Order matters: the layout must be set and bindViews must run before fillViews and
     * checkProfile, or their safe calls would find null views and silently skip every row.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarLight(window, true)
        // The isRegistered guard avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBusHolder.getInstance().eventBus.isRegistered(this)) {
            EventBusHolder.getInstance().eventBus.register(this)
        }
        setContentView(R.layout.activity_profile_edit)
        bindViews()
        fillViews()
        checkProfile()
    }

    /**
     * Runs in lifecycleScope, so the check is cancelled with the activity and never touches views
     * after destruction.
     */
    private fun checkProfile() {
        lifecycleScope.launch {
            try {
                val response = requestProfile()
                // Either flag hides the aim row; when both are false the row keeps its layout
                // visibility.
                if (response.isAudit || response.isShop) {
                    aimLayout?.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Any failure is only logged, so on error the aim row stays visible.
                LogStub.logInfo(getTagName(), e.toString())
            }
        }
    }

    /**
     * Suspends until checkAudit returns, sending the default instance of BackPackGetsRequest as
     * the request; exceptions are not caught here and reach checkProfile's catch.
     */
    private suspend fun requestProfile(): AuditResult {
        val stub = UpdateCoroutineStub(AppContextHolder.getDispatcher())
        val request = BackPackGetsRequest.getDefaultInstance()
        return stub.checkAudit(request)
    }

    /**
     * Three cases: empty info gives the please-select placeholder, info equal to the secret string
     * gives that same secret string, and any other value is returned unchanged, so "175" shows as
     * "175".
     */
    private fun formatWithUnit(info: String, unit: String): String {
        return if (!TextUtils.isEmpty(info)) if (TextUtils.equals(
                info,
                StringUtil.getString(R.string.edit_select_secret)
            )
        ) StringUtil.getString(R.string.edit_select_secret) else info else StringUtil.getString(
            R.string.edit_profile_please_select
        )
    }

    /**
     * Empty text is the only case replaced by the placeholder; any other string, including
     * whitespace, is shown as is.
     */
    private fun formatTextOrDefault(info: String): String {
        return if (!TextUtils.isEmpty(info)) info else StringUtil.getString(R.string.edit_profile_please_select)
    }

    /**
     * Only positive numbers are shown, with the suffix joined directly: 25 with the age suffix
     * becomes "25" followed by the suffix, while 0 or a negative value gives the placeholder.
     */
    private fun formatNumberWithSuffix(info: Int, suffix: String): String {
        return if (info > 0) "$info$suffix" else StringUtil.getString(R.string.edit_profile_please_select)
    }

    /**
     * The literal compared here is treated the same as an empty value and shown as the
     * placeholder.
     */
    private fun formatMonthIncome(info: String): String {
        return if (!TextUtils.isEmpty(info) && !TextUtils.equals(
                info,
                "不选"
            )
        ) info else StringUtil.getString(R.string.edit_profile_please_select)
    }

    /**
     * Stored states are not contiguous with the array: 0 maps to array[0], 2 to array[1], 3 to
     * array[2], and 1 or any other number falls to the placeholder.
     */
    private fun formatMarryState(info: Int): String {
        val array = resources.getStringArray(R.array.marray_state)
        return when (info) {
            0 -> array[0]
            2 -> array[1]
            3 -> array[2]
            else -> StringUtil.getString(R.string.edit_profile_please_select)
        }
    }

    /**
     * Only 1 and 2 have their own literal text; 0 and every other number show the placeholder.
     */
    private fun formatDateAble(info: Int): String {
        return when (info) {
            0 -> StringUtil.getString(R.string.edit_profile_please_select)
            1 -> "可以"
            2 -> "不可以"
            else -> StringUtil.getString(R.string.edit_profile_please_select)
        }
    }

    /**
     * Only emptiness matters here: the row shows one of two fixed strings and never the text
     * itself.
     */
    private fun formatIntro(info: String): String {
        return if (!TextUtils.isEmpty(info)) StringUtil.getString(R.string.edit_profile_has_introduction) else StringUtil.getString(
            R.string.edit_profile_no_introduction
        )
    }

    /**
     * Called from onCreate and again after every successful fetchUserInfo; each call rewrites
     * every row from the current UserSession values, so no row keeps stale text.
     */
    private fun fillViews() {
        val curNickname = UserSession.getUserNickname()
        var info = formatTextOrDefault(curNickname)
        nicknameView?.apply {
            // The cut runs after the placeholder substitution and counts characters: a
            // 12-character name shows its first 10 followed by "...", 13 characters in all, while
            // a name of 10 or fewer is unchanged.
            if (info.length > 10) {
                info = info.substring(0, 10) + "..."
            }
            text = info
        }
        wechatInfo = formatIntro(UserSession.getUserWeiChat())

        isUserFlagSet = UserSession.isUserFlagSet()
        genderView?.apply {
            val info = UserSession.userGenderIntToString(UserSession.getUserGender())
            text = formatTextOrDefault(info)
        }
        ageView?.apply {
            val info = UserSession.getUserAge()
            text = formatNumberWithSuffix(info, "岁")
        }
        jobView?.apply {
            val info = UserSession.getUserJob()
            text = formatTextOrDefault(info)
        }
        monthIncomeView?.apply {
            val info = UserSession.getUserMonthIncome()
            text = formatMonthIncome(info)
        }
        educationView?.apply {
            val info = UserSession.getUserEducation()
            text = formatTextOrDefault(info)
        }
        // Height and weight go through formatWithUnit, so the secret string that the pickers can
        // store is shown as that string rather than as a number.
        heightView?.apply {
            val info = UserSession.getUserHeight()
            text = formatWithUnit(info, "cm")
        }
        weightView?.apply {
            val info = UserSession.getUserWeight()
            text = formatWithUnit(info, "kg")
        }
        aimView?.apply {
            val info = UserSession.getUserAim()
            text = formatTextOrDefault(info)
        }
        dateAbleView?.apply {
            val info = UserSession.getUserDateAble()
            text = formatDateAble(info)
        }
        marryStateView?.apply {
            val info = UserSession.getUserMarryState()
            text = formatMarryState(info)
        }
        liveTogetherView?.apply {
            val info = UserSession.getUserLiveTogether()
            text = formatDateAble(info)
        }
        placeView?.apply {
            val info = UserSession.getUserLocation()
            text = formatTextOrDefault(info)
        }
        introView?.apply {
            val info = UserSession.getUserIntro()
            text = formatIntro(info)
        }
    }

    /**
     * Picker handlers share one pattern and are public with a single View parameter, the form a
     * layout's android:onClick attribute binds to.
     */
    fun onClickMonthIncomeListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        // Any earlier dialog with the same tag is removed in the same transaction that show later
        // commits, so at most one copy of this picker is attached.
        supportFragmentManager.findFragmentByTag(MonthIncomePickerDialog.tag)?.let {
            ft.remove(it)
        }
        val dialog = MonthIncomePickerDialog()
            .setTitle(StringUtil.getString(R.string.question_month_income))
        // The listener runs on confirm only; cancelling the dialog sends nothing.
        dialog?.setOnConfirmListener {
            val monthIncome = dialog.selectedValue
            // BaseInfo carries only the uid, identifying whose profile is changed, and
            // MatchProfile carries only the chosen field.
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setMonthIncome(monthIncome)
                .build()
            // The key string tells the server which single field of the request to apply.
            updateUserProfile("month_income", baseInfo, profile)
            // The dialog is dismissed right after the update is dispatched, so it closes before
            // the server answers and even when the network check returned early.
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, MonthIncomePickerDialog.tag)
    }

    fun onClickMarryStateListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(MarryStatePickerDialog.tag)?.let {
            ft.remove(it)
        }
        val dialog = MarryStatePickerDialog()
            .setTitle(StringUtil.getString(R.string.question_marry_state))
        dialog?.setOnConfirmListener {
            val marryState = dialog.selectedValue
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setMarryStatus(`Base$MarryStatusEnum`.forNumber(marryState))
                .build()
            updateUserProfile("marry_status", baseInfo, profile)
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, MarryStatePickerDialog.tag)
    }

    fun onClickLiveTogetherListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(LiveTogetherPickerDialog.tag)?.let {
            ft.remove(it)
        }
        val dialog = LiveTogetherPickerDialog()
            .setTitle(StringUtil.getString(R.string.question_live_together))
        dialog?.setOnConfirmListener {
            val liveTogether = dialog.selectedValue
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setLiveTogetherValue(liveTogether)
                .build()
            updateUserProfile("live_together", baseInfo, profile)
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, LiveTogetherPickerDialog.tag)
    }

    fun onClickAimListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(AimPickerDialog.tag)?.let {
            ft.remove(it)
        }
        val dialog = AimPickerDialog().setTitle(
            StringUtil.getString(R.string.question_make_friend_aim)
        )
        dialog?.setOnConfirmListener {
            val aim = dialog.selectedValue
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setAim(aim)
                .build()
            updateUserProfile("aim", baseInfo, profile)
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, AimPickerDialog.tag)
    }

    fun onClickDateAbleListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(DateAblePickerDialog.tag)?.let {
            ft.remove(it)
        }
        val dialog = DateAblePickerDialog()
            .setTitle(StringUtil.getString(R.string.question_date_able))
        dialog?.setOnConfirmListener {
            val dateAble = dialog.selectedValue
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setDateAbleValue(dateAble)
                .build()
            updateUserProfile("date_able", baseInfo, profile)
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, DateAblePickerDialog.tag)
    }

    fun onClickEditEduListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(EducationPickerDialog.tag)?.let {
            ft.remove(it)
        }
        val dialog = EducationPickerDialog()
            .setTitle(StringUtil.getString(R.string.question_education))
        dialog?.setOnConfirmListener {
            val education = dialog.selectedValue
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setEducation(education)
                .build()
            updateUserProfile("education", baseInfo, profile)
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, EducationPickerDialog.tag)
    }

    fun onClickWeightListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(WeightPickerDialog.tag)?.let {
            ft.remove(it)
        }
        val dialog = WeightPickerDialog()
            .setTitle(StringUtil.getString(R.string.question_weight))
        dialog?.setOnConfirmListener {
            val weight: String
            // Selection index to weight in kilograms starts at 30: outside secret mode index 0
            // gives "30" and index 20 gives "50".
            val value = dialog.selectedValue
            // In secret mode index 0 is the "secret" entry, so the numeric values shift by one
            weight = if (UserSession.isSecretMode()) {
                if (value == 0) StringUtil.getString(R.string.edit_select_secret) else "" + (value + 30 - 1)
            } else {
                "" + (value + 30)
            }
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setWeight(weight)
                .build()
            updateUserProfile("weight", baseInfo, profile)
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, WeightPickerDialog.tag)
    }

    fun onClickEditHeightListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(HeightPickerDialog.tag)?.let {
            ft.remove(it)
        }
        val dialog = HeightPickerDialog()
            .setTitle(StringUtil.getString(R.string.question_height))
        dialog?.setOnConfirmListener {
            val height: String
            // Same mapping as weight with a base of 140: outside secret mode index 35 gives "175";
            // in secret mode index 0 gives the secret string and index 36 gives "175".
            val value = dialog.selectedValue
            // In secret mode index 0 is the "secret" entry, so the numeric values shift by one
            height = if (UserSession.isSecretMode()) {
                if (value == 0) StringUtil.getString(R.string.edit_select_secret) else "" + (value + 140 - 1)
            } else {
                "" + (value + 140)
            }
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setHeight(height)
                .build()
            updateUserProfile("height", baseInfo, profile)
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, HeightPickerDialog.tag)
    }

    fun onClickEditAgeListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(AgePickerDialog.tag)?.let {
            ft.remove(it)
        }
        val dialog = AgePickerDialog()
            .setTitle(StringUtil.getString(R.string.question_age))
        dialog?.setOnConfirmListener {
            // Age is the selected index plus 18, so index 0 gives 18 and index 7 gives 25; unlike
            // height and weight there is no secret entry.
            val age = dialog.selectedValue + 18
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setAge(age)
                .build()
            updateUserProfile("age", baseInfo, profile)
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, AgePickerDialog.tag)
    }

    /**
     * Nickname is edited on another screen; this row sends no update itself.
     */
    fun onClickEditNicknameListener(v: View?) {
        ARouter.getInstance()
            .build("/app/EditNicknameActivity")
            .navigation(this)
    }

    fun onClickGenderListener(v: View?) {}

    fun onClickWorkListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(JobPickerDialog.tag)?.let {
            ft.remove(it)
        }
        // The job and location pickers are built through newInstance with the title, unlike the
        // others that chain setTitle on a new instance.
        val dialog = JobPickerDialog
            .newInstance(StringUtil.getString(R.string.question_work))
        dialog?.setOnConfirmListener {
            val job = dialog.selectedValue
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setJob(job)
                .build()
            updateUserProfile("job", baseInfo, profile)
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, JobPickerDialog.tag)
    }

    fun onClickIntroListener(v: View?) {
        ARouter.getInstance()
            .build("/app/EditIntroActivity")
            .navigation(this)
    }

    fun onClickHomeListener(v: View?) {
        val ft = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(LocationPickerDialog.tag)?.let {
            ft.remove(it)
        }
        val dialog = LocationPickerDialog.newInstance(
            StringUtil.getString(R.string.question_location)
        )
        dialog?.setOnConfirmListener {
            val location = dialog.selectedValue
            val baseInfo = BaseInfo.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .build()
            val profile = MatchProfile.newBuilder()
                .setLocation(location)
                .build()
            updateUserProfile("location", baseInfo, profile)
            dialog.dismissAllowingStateLoss()
        }
        dialog?.show(ft, LocationPickerDialog.tag)
    }

    /**
     * Besides binding views, this sets the top bar title and makes the bar visible.
     */
    private fun bindViews() {
        topBarView = findViewById<TopBarView>(R.id.tb_top_bar).apply {
            setTitle(StringUtil.getString(R.string.edit_profile))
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
        aimLayout = findViewById(R.id.ll_edit_aim)
        dateAbleView = findViewById(R.id.tv_edit_date_able)
        marryStateView = findViewById(R.id.tv_edit_marry_state)
        liveTogetherView = findViewById(R.id.tv_edit_live_together)
        placeView = findViewById(R.id.tv_edit_place)
        introView = findViewById(R.id.tv_edit_introduction)
    }

    /**
     * Unregistering before super.onDestroy balances the registration in onCreate, so the event bus
     * keeps no reference to a destroyed activity.
     */
    override fun onDestroy() {
        if (EventBusHolder.getInstance().eventBus.isRegistered(this)) {
            EventBusHolder.getInstance().eventBus.unregister(this)
        }
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread; the event content is ignored and only
     * triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updateUserInfo: UserInfoUpdateEvent) {
        fetchUserInfo()
    }

    /**
     * Reloads the whole user from the server instead of patching one row, so every field is
     * refreshed after any change.
     */
    private fun fetchUserInfo() {
        // Without a network the user only sees a toast and the rows keep their current text.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showGlobalToast(StringUtil.getString(R.string.network_not_connect))
            return
        }

        val stub = UserGrpc.newStub(AppContextHolder.getDispatcher())
        stub.getUserInfo(
            SessionRequest.newBuilder()
                .setUid(UserSession.getUserIdLong().toLong())
                .setOption(RequestOption.newBuilder().setWithProfile(true))
                .build(),
            object : ResponseCallback<GetUserInfoResponse>() {
                override fun onSuccess(response: GetUserInfoResponse) {
                    // Both saves run before fillViews, so the redraw happens only after the new
                    // data has been stored.
                    AppConfig.saveBaseInfo(AppConfig.convertBaseInfo(response.baseInfo))
                    AppConfig.saveProfile(AppConfig.convertProfile(response.profile))
                    fillViews()
                }

                override fun onFailure(
                    error: GrpcException,
                    errno: Int,
                    errMsg: String?,
                    response: GetUserInfoResponse?
                ) {
                    // The warning is written only once AppEnv is initialized; nothing is shown to
                    // the user on failure.
                    if (AppEnv.isInitialized) LogStub.logWarning(
                        "MyFragment",
                        "GetUserInfo failture :onFailure:errno:" + errno + ":errMsg:" + errMsg
                    )
                }
            })
    }

    /**
     * Sends a single-field change; the key, baseInfo and userInfo must name and carry the same
     * field, as each picker handler builds them.
     */
    private fun updateUserProfile(key: String, baseInfo: BaseInfo, userInfo: MatchProfile) {
        // Offline, the change is dropped with a toast and nothing is queued for later.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showGlobalToast(StringUtil.getString(R.string.network_not_connect))
            return
        }

        val dispatcher = AppContextHolder.getDispatcher()
        val stub = UserGrpc.newStub(dispatcher)
        stub.modifyUserInfo(ProfileRequest.newBuilder()
            .addKey(key)
            .setBaseInfo(baseInfo)
            .setProfile(userInfo).build(),
            object : ResponseCallback<BackPackGetsRequest>(dispatcher) {
                // A successful update triggers a full reload so the changed row shows the value as
                // the server stored it.
                override fun onSuccess(response: BackPackGetsRequest) = fetchUserInfo()
                override fun onFailure(
                    error: GrpcException,
                    errno: Int,
                    errMsg: String?,
                    response: BackPackGetsRequest?
                ) {
                }
            })
    }

    companion object {
        val TAG: String = javaClass.simpleName

        fun getTagName(): String {
            return TAG
        }
    }

    /**
     * The activity asks its base class for the TOP_BAR_IMMERSE orientation setting.
     */
    override fun getOrientationConfig(): OrientationConfig {
        return OrientationConfig.TOP_BAR_IMMERSE
    }

    override fun onClick(v: View?) {}
}
