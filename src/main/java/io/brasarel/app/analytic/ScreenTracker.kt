/*
 * Reports a screen view each time an activity or fragment whose class carries a ScreenName
 * annotation resumes. Analytics.init registers it for activity lifecycle events. When an activity
 * is created, it attaches a fragment listener to any FragmentActivity. Classes without the
 * annotation report nothing, and the annotation's name is passed to Analytics.trackScreen.
 */
package io.brasarel.app.analytic

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.kit.base.android.BaseActivityLifecycleCallbacks
import io.brasarel.app.analytic.core.ScreenName
import io.brasarel.app.analytic.screens.ScreenView

internal class ScreenTracker : BaseActivityLifecycleCallbacks() {

    companion object {
        const val TAG = "ScreenTracker"

        /**
         * Returns null instead of calling getAnnotation when the class lacks the annotation.
         */
        fun <A : Annotation> Class<*>.annotation(annotationClass: Class<A>): A? {
            if (isAnnotationPresent(annotationClass)) return getAnnotation(annotationClass)
            return null
        }
    }

    inner class FragmentScreenTracker : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            fragment.javaClass.annotation(ScreenName::class.java)?.let {
                Analytics.trackScreen(ScreenView(fragment.requireActivity(), it.name, null))
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager?.apply {
            // The true flag also covers nested child fragments, and each created activity gets its
            // own new listener.
            registerFragmentLifecycleCallbacks(FragmentScreenTracker(), true)
        }
    }

    /**
     * An annotated activity that hosts annotated fragments reports both the activity view and each
     * fragment view.
     */
    override fun onActivityResumed(activity: Activity) {
        activity.javaClass.annotation(ScreenName::class.java)?.let {
            Analytics.trackScreen(ScreenView(activity, it.name, null))
        }
    }
}
