package tv.fenlenia.jiaoyou

import android.app.Application

/** The application (the manifest's android:name); callers reach it through [getInstance]. */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}
