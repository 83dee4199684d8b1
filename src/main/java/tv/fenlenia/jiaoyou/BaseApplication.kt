package tv.fenlenia.jiaoyou

import android.app.Application
import app.base.activity.ActivityStack

/** The application (the manifest's android:name); callers reach it through [getInstance]. */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        ActivityStack.getInstance().init(this)
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}
