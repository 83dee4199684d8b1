/*
 * Reads app-wide settings through the application context and its package manager. It maps login
 * and profile answers into UserBean and ProfileBean and writes them to UserSession as key-value
 * updates. toUserBean, convertBaseInfo and convertProfile only build values; nothing is stored
 * until saveUser, saveBaseInfo or saveProfile is called. Each save overwrites only its own keys,
 * except saveUser, which clears first. The anchor role is never taken from the answer; it is
 * derived from the gender.
 */
package app.media.user

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.ads.proto.BaseInfo
import app.ads.proto.JgLoginResponse
import app.ads.proto.MatchProfile
import app.user.UserSession
import tv.fenlenia.jiaoyou.BaseApplication

/** The user a login returns, as the session stores it. */
data class UserBean(
    val uid: Long,
    val token: String,
    val nickname: String = "",
    val avatar: String = "",
    val age: Int = -1,
    val gender: Int = 0,
    val genderSet: Boolean = false,
    val anchor: Boolean = false,
    val realNameVerified: Boolean = false,
    val teenagerMode: Boolean = false,
    val payMode: Int = 0,
)

/** The profile details the edit page shows; empty texts and 0 mean "not filled in". */
data class ProfileBean(
    val wechat: String = "",
    val job: String = "",
    val monthIncome: String = "",
    val education: String = "",
    val height: String = "",
    val weight: String = "",
    val aim: String = "",
    val dateAble: Int = 0,
    val marryState: Int = 0,
    val liveTogether: Int = 0,
    val location: String = "",
    val intro: String = "",
)

/** App settings and the place where login and profile answers are written into [UserSession]. */
object AppConfig {

    /**
     * Every member that touches the package manager goes through this application context.
     */
    @JvmStatic
    fun getContext(): Context = BaseApplication.getInstance()

    /** A debuggable build. */
    @JvmStatic
    val DEBUG: Boolean
        get() = (getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun getVersionName(): String = try {
        // The package info is read on every call. A missing package and a null versionName both
        // give an empty text.
        getContext().packageManager.getPackageInfo(getContext().packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The distribution channel: the manifest's meta-data "CHANNEL", else "". */
    @JvmStatic
    fun getChannel(): String = try {
        // GET_META_DATA is needed here; without it metaData comes back null and the channel would
        // always be empty.
        val info = getContext().packageManager.getApplicationInfo(getContext().packageName, PackageManager.GET_META_DATA)
        // This uses get rather than getString, so a channel written as a number in the manifest
        // still comes back as its digits through toString.
        info.metaData?.get("CHANNEL")?.toString() ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /**
     * The role of a [gender]: women (gender 2) are the anchors, whose session runs the go-online
     * services (SessionStateHelper) and opens the anchor's main screen.
     */
    @JvmStatic
    fun isAnchorGender(gender: Int): Boolean = gender == 2

    /** The user of a login answer. The answer has no role: it follows the gender (isAnchorGender). */
    @JvmStatic
    fun toUserBean(response: JgLoginResponse): UserBean {
        val info = response.baseInfo
        val status = response.userStatus
        // uid, name, avatar, age and gender come from baseInfo, and the three flags come from
        // userStatus. payMode is the raw number of the enum (enumChargePopStyleValue). anchor
        // comes from the gender alone, so a gender of 2 always logs in as an anchor.
        return UserBean(
            uid = info.uid,
            token = response.token,
            nickname = info.nickname,
            avatar = info.avatar,
            age = info.age,
            gender = info.gender,
            genderSet = status.genderSet,
            anchor = isAnchorGender(info.gender),
            realNameVerified = status.certified,
            teenagerMode = status.isYoungMode,
            payMode = response.enumChargePopStyleValue,
        )
    }

    /** Name, avatar, age and gender of a profile answer (user id and token are the session's). */
    @JvmStatic
    fun convertBaseInfo(info: BaseInfo): UserBean = UserBean(
        uid = info.uid,
        token = "",
        nickname = info.nickname,
        avatar = info.avatar,
        age = info.age,
        gender = info.gender,
    )

    /**
     * Copies the profile field by field. The three choice fields take the enums' raw numbers (the
     * …Value getters), so values the enum does not list are still kept as numbers.
     */
    @JvmStatic
    fun convertProfile(profile: MatchProfile): ProfileBean = ProfileBean(
        wechat = profile.wx,
        job = profile.job,
        monthIncome = profile.monthIncome,
        education = profile.education,
        height = profile.height,
        weight = profile.weight,
        aim = profile.aim,
        dateAble = profile.dateAbleValue,
        marryState = profile.marryStatusValue,
        liveTogether = profile.liveTogetherValue,
        location = profile.location,
        intro = profile.intro,
    )

    /** Stores a login: a new user replaces everything the session held. */
    @JvmStatic
    fun saveUser(user: UserBean) {
        // The clear comes before both updates below; in the other order it would wipe out what
        // they write.
        UserSession.clear()
        // genderSet is not among these keys; it reaches the session only through saveBaseInfo
        // below.
        UserSession.update(mapOf(
            UserSession.KEY_UID to user.uid,
            UserSession.KEY_TOKEN to user.token,
            UserSession.KEY_ANCHOR to user.anchor,
            UserSession.KEY_REAL_NAME to user.realNameVerified,
            UserSession.KEY_TEENAGER to user.teenagerMode,
            UserSession.KEY_PAY_MODE to user.payMode,
        ))
        // Reusing saveBaseInfo means name, avatar, age, gender and the gender-set flag are written
        // the same way at login as on a later profile refresh.
        saveBaseInfo(user)
    }

    /** Stores name, avatar, age and gender; user id and token stay. */
    @JvmStatic
    fun saveBaseInfo(user: UserBean) {
        // uid and token are left untouched, so a bean from convertBaseInfo, whose token is empty,
        // can be stored without replacing the stored token. The gender-set flag is true when the
        // bean says so or when the gender is 1 or 2. A convertBaseInfo bean, whose genderSet is
        // false, therefore still counts as set for gender 2, while gender 0 stays unset.
        UserSession.update(mapOf(
            UserSession.KEY_NICKNAME to user.nickname,
            UserSession.KEY_AVATAR to user.avatar,
            UserSession.KEY_AGE to user.age,
            UserSession.KEY_GENDER to user.gender,
            UserSession.KEY_GENDER_SET to (user.genderSet || user.gender == 1 || user.gender == 2),
        ))
    }

    /**
     * Writes all twelve profile keys in one update, empty texts and zeros included. A field that
     * comes back empty therefore overwrites the stored value instead of keeping it.
     */
    @JvmStatic
    fun saveProfile(profile: ProfileBean) {
        UserSession.update(mapOf(
            UserSession.KEY_WECHAT to profile.wechat,
            UserSession.KEY_JOB to profile.job,
            UserSession.KEY_MONTH_INCOME to profile.monthIncome,
            UserSession.KEY_EDUCATION to profile.education,
            UserSession.KEY_HEIGHT to profile.height,
            UserSession.KEY_WEIGHT to profile.weight,
            UserSession.KEY_AIM to profile.aim,
            UserSession.KEY_DATE_ABLE to profile.dateAble,
            UserSession.KEY_MARRY_STATE to profile.marryState,
            UserSession.KEY_LIVE_TOGETHER to profile.liveTogether,
            UserSession.KEY_LOCATION to profile.location,
            UserSession.KEY_INTRO to profile.intro,
        ))
    }
}
