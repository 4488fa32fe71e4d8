package com.evratix.thinksnsplus.base

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

import com.evratix.baseproject.config.ApiConfig
import com.evratix.commonconfig.CommonConfig
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.AuthBean
import com.evratix.thinksnsplus.data.beans.JpushMessageBean
import com.evratix.thinksnsplus.data.source.local.LocalDataSource
import com.evratix.thinksnsplus.utils.NotificationUtil
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessageListener

/**
 * The app: builds the app-wide component on the server address that the app_domain setting names
 * (a system property "app.domain" takes its place), reports the domain through CommonConfig, and
 * posts a notification for each chat message that reaches this device.
 */
open class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, since the calls below and getContext() read it.
        sInstance = this
        // The server address must be set before Retrofit is first built, because Retrofit reads it
        // once.
        ApiConfig.APP_DOMAIN = System.getProperty("app.domain") ?: getString(R.string.app_domain)
        // The component builds its clients lazily, on first use.
        sAppComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
        // The debug flag comes from the debuggable attribute of the installed app.
        CommonConfig.init(this, (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0, ApiConfig.APP_DOMAIN)
        // The listener is a property, set up when the object is constructed, so it already exists
        // here.
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
    }

    override fun onTerminate() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
        super.onTerminate()
    }

    /**
     * One notification for each message, keyed by its conversation id.
     */
    private val messageListener = EMMessageListener { messages ->
        for (message in messages) {
            val bean = JpushMessageBean()
            bean.message = message.body.message
            // extras carries the chat type's enum name, such as SINGLE.
            bean.extras = message.chatType.name
            NotificationUtil.createCustomNotification(this, bean, message.conversationId())
        }
    }

    companion object {
        /**
         * lateinit: reading either field before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sInstance: AppApplication
        private lateinit var sAppComponent: AppComponent

        @JvmStatic
        fun getAppComponent(): AppComponent = sAppComponent

        @JvmStatic
        fun getInstance(): AppApplication = sInstance

        @JvmStatic
        fun getContext(): Context = sInstance

        /**
         * The stored login (token and user), null when no one is logged in.
         */
        @JvmStatic
        fun getLoginInfo(): AuthBean? = LocalDataSource(sInstance).authBean

        /**
         * The current login; an empty AuthBean (no token, no user) when no one is logged in.
         */
        @JvmStatic
        fun getmCurrentLoginAuth(): AuthBean = getLoginInfo() ?: AuthBean()

        /**
         * The logged-in user's id, 0 when no one is logged in.
         */
        @JvmStatic
        fun getMyUserId(): Long = getLoginInfo()?.user?.user_id ?: 0L

        /**
         * The logged-in user's id; -1 (no one's id) when there is no token.
         */
        @JvmStatic
        fun getMyUserIdWithdefault(): Long = if (getLoginInfo()?.token == null) -1L else getMyUserId()

        /**
         * Adds change (may be negative) to the logged-in user's points and stores it.
         */
        @JvmStatic
        fun changeUserIntegration(change: Int) {
            // No stored login means nothing changes.
            val auth = getLoginInfo() ?: return
            // A login without a user or without a currency also means nothing changes.
            val currency = auth.user?.currency ?: return
            currency.sum = currency.sum + change
            // The whole login is stored again, with the new sum.
            LocalDataSource(sInstance).saveAuthBean(auth)
        }
    }
}
