/*
 * ContextIntentComposer variant that keeps the Activity for Activity-only helpers such as
 * shareText.
 */
package io.brasarel.app.extentions

import android.app.Activity

class ActivityIntentComposer(
    val activity: Activity,
) : ContextIntentComposer(activity)
