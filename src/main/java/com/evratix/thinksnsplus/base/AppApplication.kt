package com.evratix.thinksnsplus.base

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

import com.evratix.baseproject.config.ApiConfig
import com.evratix.commonconfig.CommonConfig
import com.evratix.thinksnsplus.R

/**
 * The app: builds the app-wide component on the server address that the app_domain setting names
 * (a system property "app.domain" takes its place), and reports the domain through CommonConfig.
 */
open class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        ApiConfig.APP_DOMAIN = System.getProperty("app.domain") ?: getString(R.string.app_domain)
        sAppComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
        CommonConfig.init(this, (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0, ApiConfig.APP_DOMAIN)
    }

    companion object {
        private lateinit var sInstance: AppApplication
        private lateinit var sAppComponent: AppComponent

        @JvmStatic
        fun getAppComponent(): AppComponent = sAppComponent

        @JvmStatic
        fun getInstance(): AppApplication = sInstance

        @JvmStatic
        fun getContext(): Context = sInstance
    }
}
