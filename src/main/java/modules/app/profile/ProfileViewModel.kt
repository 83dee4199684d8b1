/*
 * Holds nickname lists for each sex from the backend and exposes three LiveData streams: a
 * proposed nickname, save success and request status. randomNickname fills the nickname stream
 * from the held list, or from a new fetch that also replaces that list. submit sends the profile,
 * and only on success writes it to the session and signals success.
 */
package modules.app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.proto.BaseInfo
import app.ads.proto.Gender
import app.ads.proto.MatchProfile
import app.ads.proto.Nicknames
import app.ads.proto.ProfileRequest
import app.ads.proto.UserGrpc
import app.common.proto.BackPackGetsRequest
import app.context.AppContextHolder
import app.rpc.client.callback.ResponseCallback
import app.user.UserSession
import com.common.network.ResourceResult
import grpc.client.GrpcException
import java.util.Random

/** The base-profile page: random nicknames per sex, and saving nickname, age, sex and invite code. */
class ProfileViewModel : ViewModel() {
    private val nickname = MutableLiveData<String>()
    private val saveSuccess = MutableLiveData<Boolean>()
    private val status = MutableLiveData<ResourceResult<*>>()
    /**
     * Null until names are fetched for that sex; each fetch replaces the list, even with an empty
     * one.
     */
    private var maleNicknames: List<String>? = null
    private var femaleNicknames: List<String>? = null
    private val random = Random()

    fun nicknameLiveData(): LiveData<String> = nickname

    fun saveSuccess(): LiveData<Boolean> = saveSuccess

    fun statusLiveData(): LiveData<ResourceResult<*>> = status

    fun getMaleNicknames(): List<String>? = maleNicknames

    fun getFemaleNicknames(): List<String>? = femaleNicknames

    /**
     * names must not be empty, since nextInt(0) throws IllegalArgumentException; both callers here
     * check first.
     */
    fun pickRandom(names: List<String>): String = names[random.nextInt(names.size)]

    /**
     * A random nickname for [sex] (2 woman, else man): taken from the names fetched for that sex
     * before when [cached] and there are some, else from a new list the backend sends.
     */
    @JvmOverloads
    fun randomNickname(sex: Int, cached: Boolean = true) {
        // Any sex other than 2 counts as male: it reads the male list and fetches gender 1.
        val names = if (sex == 2) femaleNicknames else maleNicknames
        // With cached false, a fetch always happens and its list replaces the held one.
        if (cached && !names.isNullOrEmpty()) {
            nickname.value = pickRandom(names)
            return
        }
        val request = Gender.newBuilder().setGender(if (sex == 2) 2 else 1).build()
        UserGrpc.newStub(AppContextHolder.getChannel()).getRandomNicknameByGender(request, object : ResponseCallback<Nicknames>() {
            override fun onSuccess(response: Nicknames) {
                val list = response.nicknamesList
                if (sex == 2) femaleNicknames = list else maleNicknames = list
                // An empty reply leaves the nickname unchanged; only onSuccess is overridden, so a
                // failure sets nothing here.
                if (list.isNotEmpty()) nickname.value = pickRandom(list)
            }
        })
    }

    /** Saves nickname, age and sex with the backend; the session keeps them and the invite code. */
    fun submit(nickname: String, age: Int, sex: Int, inviteCode: String) {
        status.value = ResourceResult.loading<Any>()
        // Three keys are listed beside the base info that holds their values; the match profile is
        // sent as an empty message.
        val request = ProfileRequest.newBuilder().addKey("nickname").addKey("age").addKey("gender")
            .setBaseInfo(BaseInfo.newBuilder().setNickname(nickname).setAge(age).setGender(sex))
            .setProfile(MatchProfile.newBuilder()).build()
        UserGrpc.newStub(AppContextHolder.getChannel()).modifyUserInfo(request, object : ResponseCallback<BackPackGetsRequest>() {
            override fun onSuccess(response: BackPackGetsRequest) {
                UserSession.update(mapOf(UserSession.KEY_NICKNAME to nickname, UserSession.KEY_AGE to age))
                UserSession.setSex(sex.toString())
                // The invite code is not sent; it only reaches the session once the backend
                // accepts the rest.
                UserSession.saveInviteCode(inviteCode)
                status.value = ResourceResult.of(null)
                saveSuccess.value = true
            }

            override fun onFailure(error: GrpcException, code: Int, message: String?, response: BackPackGetsRequest?) {
                // A failure leaves the session and saveSuccess untouched.
                status.value = ResourceResult.error<Any>(error)
            }
        })
    }
}
