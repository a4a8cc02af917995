/*
 * Checks that signing in publishes exactly three launcher shortcuts, new_contact, new_conversation
 * and toggle_dnd, and that launching the new_conversation shortcut's intent opens the new message
 * screen.
 */
package com.lanvaria.ionicapp410897.settings

import androidx.core.content.pm.ShortcutManagerCompat
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment

/** J03: the launcher shortcuts the app publishes, and the screen each one opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShortcutsTest {

    @Test
    fun newConversationShortcutOpensNewMessage() = AppDriver().use { app ->
        val context = RuntimeEnvironment.getApplication()
        app.signedInAs("alice@acme.example")
        // The shortcuts are published after sign-in, so the test waits for them; the exact set
        // check below then catches any extra or missing id.
        app.waitUntil("the shortcuts") { ShortcutManagerCompat.getDynamicShortcuts(context).size >= 3 }
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context).associateBy { it.id }
        assertEquals(setOf("new_contact", "new_conversation", "toggle_dnd"), shortcuts.keys)
        // The app is launched with the shortcut's own intent, as the launcher would do when the
        // shortcut is tapped.
        app.launch(shortcuts.getValue("new_conversation").intent)
        app.waitForDestination(R.id.fragmentNewMessage)
    }
}
