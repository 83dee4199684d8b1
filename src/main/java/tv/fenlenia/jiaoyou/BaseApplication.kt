/*
 * Sets up the process in onCreate. It stores the instance, initialises the app environment with
 * the package name and version code, and starts the activity stack. Then it registers the router
 * tables around ARouter.init and listens for battery changes.
 */
package tv.fenlenia.jiaoyou

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import app.base.activity.ActivityStack
import app.env.AppEnv
import com.altaza.performance.BatteryBroadcastReciver
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/** The application (the manifest's android:name); callers reach it through [getInstance]. */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before the init calls below, so any of them can reach getInstance.
        instance = this
        @Suppress("DEPRECATION")
        AppEnv.init(this, packageName, null, 0, packageManager.getPackageInfo(packageName, 0).versionCode, AppEnv.productName, "android")
        ActivityStack.getInstance().init(this)
        initRouter()
        registerBatteryReceiver()
    }

    /** Battery level, charging and overheating reach the analytics log while the app runs (the receiver's toasts use this context). */
    private fun registerBatteryReceiver() {
        // The battery broadcast is sticky, so the receiver gets the current state at once as well
        // as later changes.
        registerReceiver(BatteryBroadcastReciver().also { it.context = this }, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    /**
     * ARouter finds its route tables (made by arouter-compiler) by scanning the APK's dex files, or through
     * the register calls that its build plugin writes into LogisticsCenter. The tables are registered by
     * name here the way that plugin does, so that the routes resolve wherever the app runs: ARouter's own
     * before init (init looks up its interceptor service), the app's after it.
     */
    private fun initRouter() {
        // Fetched by reflection and made accessible, so it can be called whatever its visibility;
        // if ARouter has no such method, getDeclaredMethod throws and onCreate fails.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // Each name is a generated table class under ARouter's routes package.
        LIBRARY_ROUTE_TABLES.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.$it") }
        ARouter.init(this)
        APP_ROUTE_TABLES.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.$it") }
    }

    companion object {
        /**
         * The $ signs are escaped, so the names read ARouter$$Root$$arouterapi and the like.
         */
        private val LIBRARY_ROUTE_TABLES = listOf("ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi")
        private val APP_ROUTE_TABLES = listOf("ARouter\$\$Root\$\$app", "ARouter\$\$Providers\$\$app")

        /**
         * Because it is lateinit, calling getInstance before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}
