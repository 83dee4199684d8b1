/*
 * Decides where a user goes after login and tears the session down again. checkAccountStatus reads
 * the login response: a pending deactivation opens a dialog. Confirming sends a cancel request
 * whose callback continues into proceedAfterLogin. Declining sends a logout request whose callback
 * runs logout(). proceedAfterLogin picks teenager mode or normal startup through initUserSession,
 * which calls SessionStateHelper.restoreSession. logout() and enterTeenagersMode() clear shared
 * singletons such as MessageBus, UserServices, Analytics and MutedInfoStore, then end with
 * SessionStateHelper.clearSession.
 */
package app.account

import android.app.Activity
import android.content.Context
import app.feature.status.StatusRepository
import app.service.UserServices
import app.zenrario.fragment.openMainActivity
import app.util.AccountBinder
import app.client.main.module.MessageBus
import app.util.MotionTracker
import app.util.SessionCache
import app.ads.proto.AuthGrpc
import app.ads.proto.JgLoginResponse
import base.api.passport.LogoutRequest
import app.ads.proto.UserGrpc
import app.base.activity.ActivityStack
import app.core.env.AppFlags
import base.core.LocalDataManager
import app.gift.web.H5Urls
import app.event.EventBus
import base.core.login.loginVerify
import base.core.ui.dialog.account.DisuseDialog
import app.media.user.AppConfig
import base.core.user.MutedInfoStore
import base.core.user.UserCache
import app.user.UserSession
import app.media.save.IdRegistry
import app.media.save.JumpUtils
import app.media.save.LogStub
import app.dialog.PromptDialog
import base.net.ChannelProvider
import app.common.proto.BackPackGetsRequest
import analytics.sdk.event.core.EventTracker
import com.qihoo.sdk.report.QHStatAgent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.analytics.Analytics
import tv.fenlenia.jiaoyou.BaseApplication
import tv.fenlenia.jiaoyou.ui.activity.LoginPageActivity

object AccountUtils {

    /**
     * Returns without sending anything unless loginVerify() passes. The reply arrives later in
     * CancelDeactivateCallback, which resumes proceedAfterLogin with this same context, so login
     * continues only after the server answers.
     */
    private fun cancelDeactivation(context: Context) {
        LogStub.logDebug("AccountUtils", "取消注销")
        if (!loginVerify()) {
            return
        }
        val stub = UserGrpc.newStub(ChannelProvider.mainChannel())
        stub.cancelDisuse(BackPackGetsRequest.getDefaultInstance(), CancelDeactivateCallback(context))
    }

    /**
     * A response with userStatus.isDisuse set goes through the deactivation dialog; any other
     * response goes straight to proceedAfterLogin.
     */
    fun checkAccountStatus(activity: Activity, data: JgLoginResponse) {
        if (data.userStatus.isDisuse) {
            LogStub.logDebug("AccountUtils", "注销中")
            // User is in the process of being deactivated.
            // Show a prompt with two options: cancel the account login or cancel the deactivation and
            // continue.
            var dialog: DisuseDialog? = DisuseDialog(activity)
            dialog?.setListener(object : PromptDialog.PromptDialogListener {
                override fun onConfirm() {
                    dialog?.dismiss()
                    // Clearing the variable turns any later dialog?. call in either handler into a
                    // no-op.
                    dialog = null
                    cancelDeactivation(activity)
                }

                override fun onCancel() {
                    LogStub.logDebug("AccountUtils", "注销中取消登录")
                    dialog?.dismiss()
                    dialog = null
                    // Declining ends the session: the server logout request leads, through
                    // LogoutCallback, to the local teardown in logout().
                    requestLogout()
                }

                override fun onDismiss(result: Any?) {}
            })
            dialog?.show()
            // The remaining days are set after show() and come straight from the login response's
            // userStatus.
            dialog?.setLeftDays(data.userStatus.disuseFinishedLeftDays)
        } else {
            LogStub.logDebug("AccountUtils", "正常登录")
            // Proceed with normal login.
            proceedAfterLogin(activity)
        }
    }

    /**
     * Returns at once after sending; local cleanup runs only in LogoutCallback.onSuccess, and its
     * onError does nothing, so logout() is not reached when the request fails. Nothing is sent
     * when loginVerify() fails.
     */
    fun requestLogout() {
        if (!loginVerify()) {
            return
        }
        val stub = AuthGrpc.newStub(ChannelProvider.authChannel())
        stub.logout(LogoutRequest.newBuilder().build(), LogoutCallback())
    }

    /**
     * Unlike logout(), this keeps UserCache, SessionCache and local user data. All clears share
     * one try, so an exception skips the remaining ones, but the finally block still posts the
     * teenager-mode event and clears the session components.
     */
    fun enterTeenagersMode() {
        try {
            if (UserSession.isAnchor()) {
                HandednessListener.onAccountExit()
            }
            MessageBus.clear()
            UserServices.stop()
            Analytics.clearUser()
            MutedInfoStore.clear()
            LogStub.logDebug("AccountUtils", "enterTeenagersMode success")
        } catch (e: Exception) {
            LogStub.logDebug("AccountUtils", "enterTeenagersMode fail" + e.message)
            e.printStackTrace()
        } finally {
            EventBus.getDefault().post(IdRegistry.teenagerModeEventId(), null, null)
            SessionStateHelper.clearSession()
        }
    }

    @JvmStatic
    fun logout() {
        // The inner catch swallows every Exception from the cleanup steps, so the outer catch only
        // sees other Throwables such as Errors. It runs the same closing steps as the normal path
        // and then rethrows, so the logout event, the login page and clearSession happen on both
        // paths.
        try {
            try {
                if (UserSession.isAnchor()) {
                    HandednessListener.onAccountExit()
                }
                MessageBus.clear()
                UserCache.clear()
                UserServices.stop()
                Analytics.clearUser()
                MutedInfoStore.clear()
                SessionCache.clear()
                LogStub.logDebug("AccountUtils", "accountLogout success")

                // Runs on a background coroutine whose failures the empty handler swallows; logout
                // does not wait for it, so the login page can open before the data is cleared.
                GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    LocalDataManager.clearUserData()
                }
                EventTracker.getInstance().record("AccountUtils", "AccountUtils    accountLogout")
            } catch (e: Exception) {
                LogStub.logDebug("AccountUtils", "accountLogout fail" + e.message)
                e.printStackTrace()
            }
        } catch (throwable: Throwable) {
            EventBus.getDefault().post(IdRegistry.logoutEventId(), null, null)
            // Uses the application instance as the context when no activity is on top of the
            // stack.
            LoginPageActivity.launch(
                ActivityStack.getInstance().topActivity() ?: BaseApplication.getInstance()
            )
            SessionStateHelper.clearSession()
            throw throwable
        }
        EventBus.getDefault().post(IdRegistry.logoutEventId(), null, null)
        LoginPageActivity.launch(
            ActivityStack.getInstance().topActivity() ?: BaseApplication.getInstance()
        )
        SessionStateHelper.clearSession()
    }

    /**
     * Teenager mode gets the reduced teardown and the teenager H5 page. Otherwise the session is
     * initialized and anchors also notify StatusRepository. The main activity opens only when
     * gender is already set; if not, MotionTracker.start(context) is called instead.
     */
    fun proceedAfterLogin(context: Context) {
        LogStub.logDebug(
            "AccountUtils",
            "genderset:" + UserSession.isGenderSet() + ",gender:" + UserSession.gender()
        )
        if (UserSession.isTeenagerMode()) {
            //青少年模式
            enterTeenagersMode()
            JumpUtils.openH5Page(H5Urls.TEENAGER_MODE)
        } else {
            //准备重要模块
            AppFlags.setFlag(false)
            initUserSession()
            if (UserSession.isAnchor()) {
                StatusRepository.onLogin()
            }
            if (UserSession.isGenderSet()) {
                // 性别信息已填写，跳往MainActivity
                openMainActivity(false)
            } else {
                MotionTracker.start(context)
            }
        }
    }


    //初始化用户信息和服务
    public fun initUserSession() {
        // This is the counterpart of SessionStateHelper.clearSession: the gender-specific
        // components start before the login-success event is posted and before UserServices
        // starts.
        SessionStateHelper.restoreSession()
        EventBus.getDefault().post(IdRegistry.loginSuccessEventId(), null, null)
        UserServices.start()

        //统计登录成功
        QHStatAgent.setUserId(
            BaseApplication.getInstance(),
            UserSession.userId()
        )
        // AccountBinder receives uid() as a string, while QHStatAgent and Analytics receive
        // userId().
        AccountBinder.bind(UserSession.uid().toString())
        Analytics.setUser(UserSession.userId(), "mobile")
        LogStub.logInfo("AccountUtils", "loginSuccess success")
    }

    /**
     * Any Exception is only logged and never rethrown. If saveUser throws, MutedInfoStore has
     * already been updated while the user bean is not saved.
     */
    fun saveUserLoginInfo(loginResponse: JgLoginResponse) {
        try {
            var userBean = AppConfig.toUserBean(loginResponse)
            //免打扰
            MutedInfoStore.update(loginResponse.mutedInfo)

            //save login info
            AppConfig.saveUser(userBean)
        } catch (exception: Exception) {
            LogStub.logInfo("AccountUtils", "saveUserLoginInfo" + exception.message)
        }
    }

}
