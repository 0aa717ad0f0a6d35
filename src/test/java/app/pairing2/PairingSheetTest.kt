package app.pairing2

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import com.branorel.app.MainActivity
import com.branorel.app.data.PairingStore
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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
        var port = 0

        // The server is down when the app starts: it keeps retrying its registration.
        @BeforeClass @JvmStatic fun server() { port = Stub.start().baseUrl().substringAfterLast(':').toInt(); Stub.server.close() }
    }

    /** The text of the QR code the sheet shows, decoded from its bitmap. */
    private fun qrText(): String {
        val element = Screen.find("Your pairing QR code").layoutInfo.getModifierInfo().map { it.modifier }
            .firstNotNullOf { m -> m.javaClass.methods.firstOrNull { it.name == "getPainter" }?.apply { isAccessible = true }?.invoke(m) } as BitmapPainter
        val bitmap = BitmapPainter::class.java.getDeclaredField("image").apply { isAccessible = true }.get(element) as ImageBitmap
        val b = bitmap.asAndroidBitmap()
        val pixels = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, pixels)))).text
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
        assertFalse(Screen.has("Pair up"))
        Screen.tap("Menu")
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.idle()
        assertFalse(Screen.has("Pair up"))
        Screen.tap("Menu")

        // Name tab: Continue is enabled only by a non-blank name; it saves the name and shows the QR tab.
        assertTrue(Screen.has("What should your partner call you?"))
        assertFalse(Screen.enabled("Continue"))
        Screen.type("   ")
        assertFalse(Screen.enabled("Continue"))
        Screen.type("Ana")
        assertTrue(Screen.enabled("Continue"))
        Screen.tap("Continue")
        assertEquals("Ana", PairingStore.state.value.myName)
        // Not registered yet: "connecting".
        assertTrue(Screen.has("Connecting…"))

        // Privacy and terms ask the platform to open their pages.
        Screen.tap("Privacy")
        assertEquals("https://app.example/privacy.html", shadowOf(app).nextStartedActivity.data.toString())
        Screen.tap("Terms")
        val terms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://app.example/terms.html", terms.action to terms.data.toString())

        // The server comes up: the registration goes through and the own QR code shows, with the name under it.
        Stub.start(port)
        Screen.waitFor(30_000) { Screen.has("Show this code to your partner") }
        val first = PairingStore.state.value.myId
        assertEquals("branorel://pair?id=$first&name=Ana", qrText())
        assertTrue(Screen.texts().contains("Ana"))
        val token = app.getSharedPreferences("secure_store", 0).getString("my_token_enc", null)!!
        assertEquals("Ana", Stub.call("GET", "/v1/me", token).getString("name"))

        // Delete account: the dialog's confirm deletes it on the server, the footer says so, and a new identity is registered.
        Screen.tap("Delete account")
        assertTrue(Screen.has("Your account, pair and history will be deleted."))
        Screen.tap("Delete")
        Screen.waitFor { Screen.has("Account deleted") }
        assertEquals("unauthorized", Stub.call("GET", "/v1/me", token).optString("error"))
        Screen.waitFor(30_000) { PairingStore.state.value.isRegistered }
        Screen.idle()
        val second = PairingStore.state.value.myId
        assertNotEquals(first, second)
        assertEquals("branorel://pair?id=$second&name=Partner", qrText())
        assertTrue(Screen.texts().contains("—"))
    }
}
