/*
 * Tests the pairing sheet's Scan tab under Robolectric. A denied camera permission leads to an app
 * settings button, and a foreign QR code is flagged while scanning goes on. A partner's code opens
 * a dialog whose confirm sends the pair request. The camera picture is read from a system property
 * holding a PNG path, which the test writes from a generated QR code; changing the property
 * mid-test lets the tab see a new code. Tests run in name order because the app's store survives
 * between them.
 */
package app.pairing2

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager
import android.provider.Settings
import com.branorel.app.MainActivity
import com.branorel.app.data.PairingStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Screen
import testing.Stub

/** The sheet's Scan tab, from the camera permission to the pair request. The app's store outlives a test: the request goes last. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ScanTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { Stub.start() }
    }

    /** A QR picture of [text] for the camera stand-in. */
    private fun qr(text: String): String {
        // Encodes the text as a 300 by 300 bit matrix.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val img = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // Set modules become black (0) and all others white (0xFFFFFF).
        for (x in 0 until 300) for (y in 0 until 300) img.setRGB(x, y, if (m.get(x, y)) 0 else 0xFFFFFF)
        // Writes a temporary PNG that is deleted when the JVM exits; the property takes its path.
        return File.createTempFile("scan-qr", ".png").also { ImageIO.write(img, "png", it); it.deleteOnExit() }.path
    }

    /** Starts the app, waits for registration, opens the sheet's Scan tab. */
    private fun openScan(granted: Boolean): MainActivity {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Sets the camera permission before the app starts and opens the tab.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA) else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA)
        Screen.watch()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Registers first, so the store has its own id.
        Stub.await { PairingStore.state.value.takeIf { it.isRegistered } }
        Screen.idle()
        Screen.tap("Menu")
        Screen.tap("Scan")
        return activity
    }

    @Test
    fun a_deniedPermissionShowsSettingsButton() {
        val activity = openScan(granted = false)
        // With the permission denied, the tab asks for the camera.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(CAMERA), asked.requestedPermissions.toList())
        // Answers the request as denied, as a user would.
        activity.onRequestPermissionsResult(asked.requestCode, arrayOf(CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        Screen.waitFor { Screen.has("Open settings") }
        Screen.tap("Open settings")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    @Test
    fun b_foreignCodeShowsUnrecognizedAndScanningGoesOn() {
        // Set before the app starts, so the first picture holds a code that is not a pairing code.
        System.setProperty("branorel.camera.picture", qr("https://example.org/not-ours"))
        openScan(granted = true)
        Screen.waitFor { Screen.has("This QR code is not a pairing code") }
        // The camera turns to a partner's code: it is still scanning.
        System.setProperty("branorel.camera.picture", qr("branorel://pair?id=u-cy&name=Cy"))
        Screen.waitFor { Screen.has("Pair with Cy?") }
        Screen.tap("Cancel")
        // Cancel clears the scanned peer from the store.
        Screen.waitFor { PairingStore.state.value.scannedPeer == null }
    }

    @Test
    fun c_partnerCodeShowsDialogAndConfirmSendsRequest() {
        // A registered Stub user, so the request can land on the server.
        val (uid, token) = Stub.partner("Bea")
        System.setProperty("branorel.camera.picture", qr("branorel://pair?id=$uid&name=Bea"))
        openScan(granted = true)
        Screen.waitFor { Screen.has("Pair with Bea?") }
        Screen.tap("Send request")
        val me = PairingStore.state.value.myId
        // Bea's pending request on the server comes from the app's id.
        assertEquals(me, Stub.await { Stub.call("GET", "/v1/me", token).optJSONObject("pendingRequest") }.getString("uid"))
    }
}
