package io.brasarel.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import io.brasarel.app.core.App
import io.brasarel.sdk.Brasarel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/**
 * [HostedApp] for the content tests, which sign in once per test. Robolectric keeps the SDK's
 * `object Brasarel` between tests, and with it what its `by inject()` fields resolved from the
 * previous test's Koin (the previous test's databases, where that user is still signed in). Here
 * those fields are set back to unresolved before App.onCreate, so they resolve from this test's Koin.
 */
class ContentHostedApp : App() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        forgetBrasarelInjections()
        super.onCreate()
    }

    private fun forgetBrasarelInjections() {
        val unset = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
        val type = Brasarel::class.java
        // Nothing to forget before the first test has touched Brasarel (reading it would start it without Koin).
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        if (unsafe.javaClass.getMethod("shouldBeInitialized", Class::class.java).invoke(unsafe, type) == true) return
        for (field in type.declaredFields) {
            if (!field.name.endsWith("\$delegate")) continue
            field.isAccessible = true
            val lazy = field.get(null) ?: continue
            if (lazy.javaClass.name != "kotlin.SynchronizedLazyImpl") continue
            val name = field.name.removeSuffix("\$delegate")
            val getterName = "get" + name.replaceFirstChar { c -> c.uppercase() }
            val getter = type.declaredMethods.firstOrNull { it.parameterCount == 0 && (it.name == getterName || it.name.startsWith("$getterName$") || (name.startsWith("is") && it.name == name)) }
                ?: continue
            val wanted = getter.returnType.kotlin
            // Fields that are plain lazies (not from Koin) keep what they had.
            val old = lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.get(lazy)
            if (old === unset) continue
            val initializer: () -> Any? = { runCatching { GlobalContext.get().get<Any>(wanted, null, null) }.getOrElse { old } }
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, initializer)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, unset)
        }
    }
}
