/*
 * Reads every value from one private SharedPreferences file on each call, so nothing is cached
 * here and a write is seen by the next read. All writes pass through update, which batches them
 * into one editor; put, setSex and the setters are thin forms of it. The many getters that only
 * call another getter are other names for the same value. Unless a getter passes its own default,
 * a missing key reads as empty text, 0 or false.
 */
package app.user

import android.content.Context
import android.content.SharedPreferences
import app.event.EventBus
import app.media.user.AppConfig
import app.media.save.IdRegistry
import tv.fenlenia.jiaoyou.BaseApplication

/**
 * The logged-in user and token. Login stores them (AppConfig.saveUser, saveBaseInfo, saveProfile),
 * every other part reads them here. They live in SharedPreferences, so a restart of the app finds
 * the same session until [clear]: the logout event that AccountUtils.logout posts clears it.
 */
object UserSession {
    /**
     * Runs when the object is first used, so the logout event clears the session only after some
     * code has touched UserSession in this process.
     */
    init {
        EventBus.getInstance().register(IdRegistry.logoutEventId(), EventBus.MessageListener<Any?, Any?> { _, _, _ -> clear() })
    }

    /**
     * The file's name; a different name would start from an empty session.
     */
    private const val PREFS = "user_session"

    /**
     * These keys are public so callers can build maps for update. Each key must keep the type its
     * getter reads, or SharedPreferences throws ClassCastException on the read.
     */
    const val KEY_UID = "uid"
    const val KEY_TOKEN = "token"
    const val KEY_NICKNAME = "nickname"
    const val KEY_AVATAR = "avatar"
    const val KEY_GENDER = "gender"
    const val KEY_GENDER_SET = "gender_set"
    const val KEY_AGE = "age"
    const val KEY_ANCHOR = "anchor"
    const val KEY_MODE = "mode"
    const val KEY_PAY_MODE = "pay_mode"
    const val KEY_VIP = "vip"
    const val KEY_TEENAGER = "teenager_mode"
    const val KEY_REAL_NAME = "real_name_verified"
    const val KEY_REAL_AUTH = "real_authenticated"
    const val KEY_ID_CARD = "id_card_verified"
    const val KEY_INVITE_CODE = "invite_code"
    const val KEY_INVITE_CHECKED = "invite_checked"
    const val KEY_INVITE_ENABLED = "invite_code_enabled"
    const val KEY_SECRET_MODE = "secret_mode"
    const val KEY_USER_FLAG = "user_flag"
    const val KEY_FEATURE_ENABLED = "feature_enabled"
    const val KEY_PLATFORM = "platform"
    const val KEY_WECHAT = "wechat"
    const val KEY_JOB = "job"
    const val KEY_MONTH_INCOME = "month_income"
    const val KEY_EDUCATION = "education"
    const val KEY_HEIGHT = "height"
    const val KEY_WEIGHT = "weight"
    const val KEY_AIM = "aim"
    const val KEY_DATE_ABLE = "date_able"
    const val KEY_MARRY_STATE = "marry_state"
    const val KEY_LIVE_TOGETHER = "live_together"
    const val KEY_LOCATION = "location"
    const val KEY_INTRO = "intro"

    /**
     * Fetched on every access; the platform returns the same instance for the same file name.
     */
    private val prefs: SharedPreferences
        get() = BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * A missing key gives empty text; the elvis only turns the nullable return into a plain
     * String.
     */
    private fun str(key: String): String = prefs.getString(key, "") ?: ""
    private fun int(key: String, def: Int = 0): Int = prefs.getInt(key, def)
    private fun bool(key: String, def: Boolean = false): Boolean = prefs.getBoolean(key, def)

    /** Writes several values at once: String, Int, Long or Boolean; null removes the key. */
    @JvmStatic
    fun update(values: Map<String, Any?>) {
        val editor = prefs.edit()
        for ((key, value) in values) {
            // Any other type is stored as its text, so a Double or an enum comes back only through
            // a string read, not as itself.
            when (value) {
                null -> editor.remove(key)
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Boolean -> editor.putBoolean(key, value)
                else -> editor.putString(key, value.toString())
            }
        }
        // apply changes the in-memory values at once and writes the file in the background, so a
        // read right after already sees the new values.
        editor.apply()
    }

    private fun put(key: String, value: Any?) = update(mapOf(key to value))

    /** Logout: forgets the user and the token. */
    @JvmStatic
    fun clear() {
        // Empties the whole file, not only the user and token: flags, profile fields and the
        // invite code are removed too.
        prefs.edit().clear().apply()
    }

    // ---- identity

    @JvmStatic fun getUserIdLong(): Long = prefs.getLong(KEY_UID, 0L)
    @JvmStatic fun uid(): Long = getUserIdLong()
    /**
     * The number is 0 when no user is stored; the text forms turn that 0 into empty text, so
     * callers test them with isEmpty.
     */
    @JvmStatic fun getUserId(): String = getUserIdLong().let { if (it == 0L) "" else it.toString() }
    @JvmStatic fun userId(): String = getUserId()
    @JvmStatic fun currentUserId(): String = getUserId()
    @JvmStatic fun getUid(): String = getUserId()

    /**
     * The JvmName keeps this property's Java getter from clashing with the getUserId() function.
     */
    val userId: String
        @JvmName("userIdValue") get() = getUserId()

    @JvmStatic fun getToken(): String = str(KEY_TOKEN)
    @JvmStatic fun getUserToken(): String = getToken()

    /** Logged in: a user id and a token are stored. */
    @JvmStatic fun isLoggedIn(): Boolean = getUserIdLong() != 0L && getToken().isNotEmpty()
    @JvmStatic fun isLogin(): Boolean = isLoggedIn()
    /**
     * An id without a token, or a token without an id, counts as a guest.
     */
    @JvmStatic fun isGuest(): Boolean = !isLoggedIn()

    // ---- base info

    @JvmStatic fun getUserNickname(): String = str(KEY_NICKNAME)
    @JvmStatic fun getNickname(): String = getUserNickname()
    @JvmStatic fun getUserAvatar(): String = str(KEY_AVATAR)
    @JvmStatic fun getAvatarUrl(): String = getUserAvatar()
    @JvmStatic fun avatarUrl(): String = getUserAvatar()
    @JvmStatic fun hasAvatar(): Boolean = getUserAvatar().isNotEmpty()

    /** -1 when no age is stored. */
    @JvmStatic fun getUserAge(): Int = int(KEY_AGE, -1)

    /** 1 male, 2 female, 0 unset. */
    @JvmStatic fun getUserGender(): Int = int(KEY_GENDER)
    @JvmStatic fun getGender(): Int = getUserGender()
    @JvmStatic fun gender(): Int = getUserGender()
    @JvmStatic fun getUserSex(): Int = getUserGender()
    /**
     * Also true when a gender of 1 or 2 was stored without the flag, for example through update
     * directly.
     */
    @JvmStatic fun isGenderSet(): Boolean = bool(KEY_GENDER_SET) || getUserGender() == 1 || getUserGender() == 2

    /** An empty or non-numeric text clears the stored sex. The role follows it, as at login. */
    @JvmStatic
    fun setSex(sex: String) {
        // "2" gives 2, and "" or "x" give 0; another number such as 3 is stored as it is, but with
        // the flag false. Gender, flag and role are written in one editor, so they change
        // together.
        val value = sex.toIntOrNull() ?: 0
        update(mapOf(KEY_GENDER to value, KEY_GENDER_SET to (value == 1 || value == 2),
            KEY_ANCHOR to AppConfig.isAnchorGender(value)))
    }

    /**
     * The display label for 1 and 2; any other value gives empty text.
     */
    @JvmStatic
    fun userGenderIntToString(gender: Int): String = when (gender) {
        1 -> "男"
        2 -> "女"
        else -> ""
    }

    // ---- roles and flags

    @JvmStatic fun isAnchor(): Boolean = bool(KEY_ANCHOR)
    @JvmStatic fun getMode(): Int = int(KEY_MODE)
    @JvmStatic fun getPayMode(): Int = int(KEY_PAY_MODE)
    @JvmStatic fun getPlatformName(): String = str(KEY_PLATFORM)
    @JvmStatic fun isVip(): Boolean = bool(KEY_VIP)
    @JvmStatic fun isTeenagerMode(): Boolean = bool(KEY_TEENAGER)
    @JvmStatic fun isSecretMode(): Boolean = bool(KEY_SECRET_MODE)
    @JvmStatic fun isUserFlagSet(): Boolean = bool(KEY_USER_FLAG)
    /**
     * The one flag that reads true when nothing is stored.
     */
    @JvmStatic fun isFeatureEnabled(): Boolean = bool(KEY_FEATURE_ENABLED, true)

    @JvmStatic fun isRealNameVerified(): Boolean = bool(KEY_REAL_NAME)
    @JvmStatic fun setRealNameVerified(verified: Boolean) = put(KEY_REAL_NAME, verified)
    /**
     * Real-name verification also counts as ID-card verification, whatever the ID-card flag holds.
     */
    @JvmStatic fun isIdentityCardVerified(): Boolean = isRealNameVerified() || bool(KEY_ID_CARD)
    @JvmStatic fun isRealAuthenticated(): Boolean = bool(KEY_REAL_AUTH)
    @JvmStatic fun setRealAuthenticated(authenticated: Boolean) = put(KEY_REAL_AUTH, authenticated)

    /** Verified: real-name or real-person verification done. */
    @JvmStatic fun isVerified(): Boolean = isRealNameVerified() || isRealAuthenticated()

    // ---- invite code

    @JvmStatic fun getInviteCode(): String = str(KEY_INVITE_CODE)
    @JvmStatic fun hasInviteCode(): Boolean = getInviteCode().isNotEmpty()
    @JvmStatic fun saveInviteCode(code: String) = put(KEY_INVITE_CODE, code)
    @JvmStatic fun setInviteChecked(checked: Boolean) = put(KEY_INVITE_CHECKED, checked)
    @JvmStatic fun isInviteCodeEnabled(): Boolean = bool(KEY_INVITE_ENABLED)

    // ---- profile

    @JvmStatic fun getUserWeiChat(): String = str(KEY_WECHAT)
    /**
     * Profile fields read as text; each one is empty when never stored.
     */
    @JvmStatic fun getUserJob(): String = str(KEY_JOB)
    @JvmStatic fun getUserMonthIncome(): String = str(KEY_MONTH_INCOME)
    @JvmStatic fun getUserEducation(): String = str(KEY_EDUCATION)
    @JvmStatic fun getUserHeight(): String = str(KEY_HEIGHT)
    @JvmStatic fun getUserWeight(): String = str(KEY_WEIGHT)
    @JvmStatic fun getUserAim(): String = str(KEY_AIM)
    /**
     * Stored as numbers; each one is 0 when never stored.
     */
    @JvmStatic fun getUserDateAble(): Int = int(KEY_DATE_ABLE)
    @JvmStatic fun getUserMarryState(): Int = int(KEY_MARRY_STATE)
    @JvmStatic fun getUserLiveTogether(): Int = int(KEY_LIVE_TOGETHER)
    @JvmStatic fun getUserLocation(): String = str(KEY_LOCATION)
    @JvmStatic fun getUserIntro(): String = str(KEY_INTRO)
    @JvmStatic fun getIntro(): String = getUserIntro()
}
