package io.brasarel.app.configs

import android.app.Application
import android.content.Context

import io.kit.base.android.sharedBoolean

@Deprecated("")
object LaunchCounter {

    internal lateinit var app: Application



    /**
     * Stored in a private preferences file of its own, so clearing other preferences leaves this
     * flag untouched.
     */
    private val prefs by lazy {  app.getSharedPreferences("LaunchCounter", Context.MODE_PRIVATE) }

    // Preferences are resolved lazily, only when the flag is first read or written
    var isFirstLaunch by sharedBoolean(
        { prefs },
        "isFirstLaunch",
        true
    )

    /**
     * Must run before isFirstLaunch is first read or written, since prefs dereferences the
     * lateinit app.
     */
    fun init(app: Application) {
        this.app = app
    }

}
