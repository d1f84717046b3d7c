/*
 * Caches the organisation's remote configuration in a private SharedPreferences file named after
 * the app package. sync fetches a Config from the user API, and saveConfig copies each field into
 * properties that `shared` binds to those preferences under the companion keys. Later reads then
 * come from the preferences. Until the first sync, each property yields the default given to
 * `shared`, for example orgId -1, twoFaFactor "None" and orgCreated Date(0).
 */
package io.brasarel.sdk

import android.app.Application
import android.content.Context

import io.kit.base.LOG
import io.kit.base.android.shared
import io.brasarel.sdk.model.Config
import io.brasarel.sdk.net.apis.UserService

import java.util.Date

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import retrofit2.Retrofit

internal class ConfigurationManager(val app: Application) : KoinComponent {

    /**
     * These strings are the preference keys, so renaming one stops old stored values from being
     * read.
     */
    companion object {
        const val ORG_ID = "org_id"
        const val ORG_NAME = "org_name"
        const val ORG_SUBDOMAIN = "org_subdomain"
        const val ORG_LOCALE = "org_locale"
        const val ORG_CREATED = "org_created"

        const val TWOFA_FACTOR_FORCE = "twofa_factor_force"
        const val TWOFA_TTL = "twofa_ttl"
        const val APP_LOCK_REQUIRED = "app_lock_required"

        const val CONTENT_PINNED_TAB = "content_pinned_tab"
    }

    private val prefs = app.getSharedPreferences("${app.packageName}.configuration", Context.MODE_PRIVATE)
    private val service = get<Retrofit>().create(UserService::class.java)

    var orgId by shared(prefs, ORG_ID, -1L)
    var orgName by shared(prefs, ORG_NAME, "")
    var orgSubdomain by shared(prefs, ORG_SUBDOMAIN, "")
    var orgLocale by shared(prefs, ORG_LOCALE, "")
    var orgCreated by shared(prefs, ORG_CREATED, Date(0L))

    var twoFaFactor by shared(prefs, TWOFA_FACTOR_FORCE, "None")
    var twoFaTTL by shared(prefs, TWOFA_TTL, "forever")
    var appLockRequired by shared(prefs, APP_LOCK_REQUIRED, false)

    /**
     * This is the only property given a change callback, so only pinned-tab updates reach
     * onConfigurationChanged, which just logs the key.
     */
    var hasPinnedTag by shared(prefs, CONTENT_PINNED_TAB, false) { key: String, _: Boolean, _: Boolean ->
        onConfigurationChanged(key)
    }

    private fun onConfigurationChanged(key: String) {
        LOG.d("ConfigurationManager", "onConfigurationChanged[ key: $key]")
    }

    private fun saveConfig(config: Config) {
        orgId = config.orgId
        orgName = config.orgName
        orgSubdomain = config.orgSubDomain
        orgLocale = config.orgLang
        orgCreated = config.orgCreated

        twoFaFactor = config.twoFaFactor
        twoFaTTL = config.twoFaTTL
        appLockRequired = config.appLockRequired

        hasPinnedTag = config.pinnedTab
    }

    /**
     * If the remote call throws, saveConfig is never reached, so the previously cached values stay
     * as they were.
     */
    suspend fun sync() {
        val config = service.getRemoteConfiguration()
        saveConfig(config)
    }
}
