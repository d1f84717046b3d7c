/*
 * Launches ChatNotificationsSettings from a plain host activity for chat 7 with false as the third
 * argument. It catches the Intent that gets started and builds the settings activity from it. The
 * radio group must then open with optionReceiveNone checked.
 */
package io.brasarel.chat_ui

import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatNotificationsSettingsTest {

    @Test
    fun opensOnTheChatsCurrentSetting() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ChatNotificationsSettings.launch(host, 7L, false)

        // The launch is not carried out by Robolectric. nextStartedActivity hands back the Intent
        // so the test can build the activity from it.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ChatNotificationsSettings::class.java, intent).setup().get()

        assertEquals(R.id.optionReceiveNone, activity.findViewById<RadioGroup>(R.id.options).checkedRadioButtonId)
    }
}
