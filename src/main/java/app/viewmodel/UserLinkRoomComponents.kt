package app.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import tv.fenlenia.jiaoyou.viewmodel.LoginViewModel

/** Hands the screens their view models, scoped to the screen that asks. */
object UserLinkRoomComponents {
    @JvmStatic
    fun provideLoginViewModel(activity: FragmentActivity): LoginViewModel =
        ViewModelProvider(activity)[LoginViewModel::class.java]
}
