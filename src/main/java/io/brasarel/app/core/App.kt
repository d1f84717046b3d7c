/*
 * Sets up the app at process start: Koin first, then the Brasarel SDK's configuration, setup and
 * notification hook, then the app's own singletons, and last the navigation handler and text
 * images. App also serves as an AppNavigator by handing every call of that interface to Navigator.
 */
package io.brasarel.app.core

import android.app.Application
import io.kit.base.AppNavigator
import io.kit.base.KitNavigator
import io.kit.base.glide.registerTextImages
import io.brasarel.abuse_reports.ui.navigation.AbuseReportNavigationHandler
import io.brasarel.app.BuildConfig
import io.brasarel.app.ConfigurationImpl
import io.brasarel.app.Navigator
import io.brasarel.app.NotificationUtil
import io.brasarel.app.SharedHelper
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.commercial.AdsManager
import io.brasarel.app.configs.LaunchCounter
import io.brasarel.app.media.AudioPlayer
import io.brasarel.app.notifications.NotificationBuilder
import io.brasarel.app.notifications.NotificationFactoryImpl
import io.brasarel.app.v2.di.Modules
import io.brasarel.app.v2.presentation.ui.LocationAutocomplete
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.core.NotificationHandler
import io.brasarel.sdk.push.massages.PushMessage
import io.brasarel.tooltip.ui.TooltipManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts the SDK and the app's singletons. App-level screens that feature modules open go
 * through [Navigator].
 */
open class App : Application(), AppNavigator by Navigator {

    /**
     * Runs once per process when the app starts, before any activity, on the main thread.
     */
    override fun onCreate() {
        super.onCreate()

        // Koin comes before anything touches Brasarel, whose init injects its use cases
        startKoin {
            androidContext(this@App)
            modules(Modules)
        }

        // The backend host can be pointed elsewhere (e.g. a local server) with -Dbrasarel.api_host
        Brasarel.configuration.api_host = System.getProperty("brasarel.api_host") ?: BuildConfig.API_HOST
        // The SDK configuration is filled in before Brasarel.setup below is called; the app id is
        // the package name.
        Brasarel.configuration.app_id = packageName
        Brasarel.configuration.app_ver = ConfigurationImpl.app.version
        Brasarel.configuration.chat_enabled = ConfigurationImpl.chat.isEnabled

        Brasarel.setup(this)
        Brasarel.notificationFactory = NotificationFactoryImpl(this)
        // Each push message given to this handler is shown through a new NotificationBuilder bound
        // to the app.
        Brasarel.registerNotificationHandler(object : NotificationHandler {
            override fun onNotificationReceived(message: PushMessage) {
                NotificationBuilder(this@App).displayNotification(message)
            }
        })

        // These singletons each take the Application and start after the SDK is set up, in this
        // order.
        SharedHelper.init(this)
        LaunchCounter.init(this)
        ForegroundWatcher.init(this)
        TooltipManager.init(this)
        AudioPlayer.init(this)
        Analytics.init(this)
        NotificationUtil.init(this)
        FacebookHelper.setup(this)
        LocationAutocomplete.setup(this)
        AdsManager.init(this)
        DeveloperUtil.setup(this)
        // Touching AppLogger makes it the shared io.kit.base.Logger
        AppLogger

        // The abuse report handler is registered with KitNavigator after the singleton setup
        // above.
        KitNavigator.register(AbuseReportNavigationHandler())
        registerTextImages()
    }
}
