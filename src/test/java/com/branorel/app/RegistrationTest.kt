/*
 * Checks the app's registration against the Stub server. The first run stores uid and token. When
 * the server forgets the token, the app registers again and keeps its saved name. A call made
 * without any token fails before any request goes out. The test compares uid and token with the
 * values kept in the secure_store shared preferences.
 */
package com.branorel.app

import org.robolectric.RuntimeEnvironment
import app.network.ApiClient
import app.network.HttpException
import com.branorel.app.data.PairingStore
import kotlinx.coroutines.runBlocking
import network.apiCallCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Stub

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { Stub.start() }
    }

    @Test
    fun registersKeepsIdentityAndRegistersAgainAfterRevoke() {
        // First run: the app registers and keeps uid and token.
        val first = Stub.await { PairingStore.state.value.takeIf { it.isRegistered } }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("secure_store", 0)
        assertEquals(first.myId, prefs.getString("my_id", null))
        val token = prefs.getString("my_token_enc", null)!!
        assertEquals(first.myId, Stub.call("GET", "/v1/me", token).getString("uid"))

        // The server forgets the token: the next call gets 401 and the app registers again, keeping its name.
        PairingStore.setMyName("Ana")
        // Waits until the name is on the server before the token is dropped.
        Stub.await { Stub.call("GET", "/v1/me", token).optString("name").takeIf { it == "Ana" } }
        // From here on the server answers the old token with 401.
        Stub.server.forgetToken(token)
        // The refresh makes the call that meets the 401.
        PairingStore.refreshFromServer()
        val second = Stub.await { PairingStore.state.value.takeIf { it.isRegistered && it.myId != first.myId } }
        assertEquals("Ana", second.myName)
        val newToken = ApiClient.authToken
        assertNotEquals(token, newToken)
        assertEquals("Ana", Stub.call("GET", "/v1/me", newToken).getString("name"))

        // Without a token no request goes out: the code answers 401 "not_registered" itself.
        ApiClient.authToken = null
        val error = runCatching { runBlocking { apiCallCoroutine("GET", "/v1/me") } }.exceptionOrNull()
        // The token is restored at once, so later calls still work.
        ApiClient.authToken = newToken
        assertEquals("not_registered", (error as HttpException).error)
    }
}
