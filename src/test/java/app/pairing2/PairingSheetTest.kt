/*
 * Exercises the pairing sheet under Robolectric while the Stub server is at first down. It covers
 * opening and closing the sheet, the name tab, the privacy and terms links, the own QR code once
 * registration goes through, and account deletion followed by a fresh identity. Class setup starts
 * the server only to learn a free port, then closes it, so registration keeps failing until the
 * test starts the server again on that port. Waits after the restart allow up to 30 seconds for
 * the app's retries to land.
 */
package app.pairing2

import android.content.Intent
import android.provider.Settings
import com.branorel.app.MainActivity
import com.branorel.app.data.PairingStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Screen
import testing.Stub

@RunWith(RobolectricTestRunner::class)
class PairingSheetTest {
    companion object {
        /**
         * The first server's port, reused when the server is started again.
         */
        var port = 0

        // The server is down when the app starts: it keeps retrying its registration.
        @BeforeClass @JvmStatic fun server() { port = Stub.start().baseUrl().substringAfterLast(':').toInt(); Stub.server.close() }
    }

    @Test
    fun sheetOpensAndClosesTakesTheNameShowsTheQrCodeOpensLinksAndDeletesTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Screen.watch()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.idle()

        // The menu button opens the sheet; its close link and the back button return home.
        Screen.tap("Menu")
        assertTrue(Screen.has("Pair up"))
        Screen.tap("Close")
        // Close hid the sheet.
        assertFalse(Screen.has("Pair up"))
        Screen.tap("Menu")
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.idle()
        // Back closes the sheet as well.
        assertFalse(Screen.has("Pair up"))
        Screen.tap("Menu")

        // Name tab: Continue is enabled only by a non-blank name; it saves the name and shows the QR tab.
        assertTrue(Screen.has("What should your partner call you?"))
        // With no name typed, Continue is disabled, and a name of spaces alone keeps it so.
        assertFalse(Screen.enabled("Continue"))
        Screen.type("   ")
        assertFalse(Screen.enabled("Continue"))
        Screen.type("Ana")
        assertTrue(Screen.enabled("Continue"))
        Screen.tap("Continue")
        // Continue saved the typed name in the store.
        assertEquals("Ana", PairingStore.state.value.myName)
        // Not registered yet: "connecting".
        assertTrue(Screen.has("Connecting…"))

        // Privacy and terms ask the platform to open their pages.
        Screen.tap("Privacy")
        // The privacy link opens its page through the next started activity.
        assertEquals("https://app.example/privacy.html", shadowOf(app).nextStartedActivity.data.toString())
        Screen.tap("Terms")
        val terms = shadowOf(app).nextStartedActivity
        // Terms goes out as a VIEW intent carrying its page.
        assertEquals(Intent.ACTION_VIEW to "https://app.example/terms.html", terms.action to terms.data.toString())

        // The server comes up: the registration goes through and the own QR code shows, with the name under it.
        Stub.start(port)
        // Allows up to 30 s for the app's next registration attempt to land.
        Screen.waitFor(30_000) { Screen.has("Show this code to your partner") }
        val first = PairingStore.state.value.myId
        // The QR code encodes the pairing link with the new uid and the saved name.
        assertEquals("branorel://pair?id=$first&name=Ana", Screen.code("Your pairing QR code"))
        assertTrue(Screen.texts().contains("Ana"))
        val token = app.getSharedPreferences("secure_store", 0).getString("my_token_enc", null)!!
        // The name saved while offline reached the server after registration.
        assertEquals("Ana", Stub.call("GET", "/v1/me", token).getString("name"))

        // Delete account: the dialog's confirm deletes it on the server, the footer says so, and a new identity is registered.
        Screen.tap("Delete account")
        assertTrue(Screen.has("Your account, pair and history will be deleted."))
        Screen.tap("Delete")
        Screen.waitFor { Screen.has("Account deleted") }
        // The server now refuses the old token.
        assertEquals("unauthorized", Stub.call("GET", "/v1/me", token).optString("error"))
        // The app registers a new identity on its own.
        Screen.waitFor(30_000) { PairingStore.state.value.isRegistered }
        Screen.idle()
        val second = PairingStore.state.value.myId
        assertNotEquals(first, second)
        // The saved name was not kept: the link carries the name Partner, and the name line shows
        // a dash.
        assertEquals("branorel://pair?id=$second&name=Partner", Screen.code("Your pairing QR code"))
        assertTrue(Screen.texts().contains("—"))
    }
}
