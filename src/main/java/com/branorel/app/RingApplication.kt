/*
 * Sets up process-wide state when the app starts. This covers the ring sound pool, the pairing
 * store, a coroutine observing pairing, a network callback, and a process lifecycle observer.
 * Loading sounds is asynchronous: sample ids go into RingPlayer.soundIds at once, but reach
 * loadedIds only when the load listener reports success. The checks on soundPool and
 * ConnectionMonitor.started keep these steps from running twice.
 */
package com.branorel.app

import android.app.Application
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.BuildInfo
import app.feedback.RingPlayer
import app.camera.RingNotifyCoroutine
import app.network.ConnectionMonitor
import app.network.NetworkReconnectCallback
import app.pairing.PairingLifecycleObserver
import app.startup.AppBootstrap
import app.state.AppState
import com.branorel.app.data.PairingStore
import com.branorel.app.data.RingType
import kotlinx.coroutines.launch

class RingApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppBootstrap.install(this)
        AppState.app = applicationContext
        if (RingPlayer.soundPool == null) {
            val attrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val pool = SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(attrs)
                .build()
            // Status 0 means success. Failed samples are never added to loadedIds, so RingPlayer
            // never plays them.
            pool.setOnLoadCompleteListener { _, sampleId, status ->
                if (status == 0) RingPlayer.loadedIds.add(sampleId)
            }
            // load returns the sample id immediately, before the sound data is ready.
            RingType.entries.forEach { type ->
                RingPlayer.soundIds[type] = pool.load(applicationContext, type.soundRes, 1)
            }
            RingPlayer.soundPool = pool
        }
        PairingStore.init(this)
        // The flag is set before launching, so any later pass through onCreate skips both the
        // coroutine and the callback registration.
        if (!ConnectionMonitor.started) {
            ConnectionMonitor.started = true
            ConnectionMonitor.scope.launch(block = RingNotifyCoroutine.observePairing)
            val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // If registration throws, the error is ignored and startup continues without the
            // network callback.
            runCatching {
                manager.registerNetworkCallback(
                    NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                    NetworkReconnectCallback()
                )
            }
        }
        // Touches the object so that it gets initialised
        BuildInfo.VERSION
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            PairingLifecycleObserver(this)
        )
    }
}
