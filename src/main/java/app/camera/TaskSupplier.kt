/*
 * Packs many small deferred actions into one function object: the constructor stores an integer
 * kind and an untyped payload, and invoke casts the payload to the type its branch expects and
 * runs a single action. Branches cover Compose text, state and draw invalidation, saved-state
 * capture, snapshot change notification, input method lookups, OkHttp ping, close and cancel, and
 * camera metadata reads. No result is cached, so every invoke repeats its work. A payload that
 * does not match its kind throws ClassCastException at the cast, and any kind outside 0 to 28
 * falls through to the stream configuration map lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.camera

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedDispatcher
import androidx.camera.camera2.pipe.CameraMetadata
import androidx.compose.animation.core.durationScale
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.core.os.bundleOf
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import app.pairing2.PairingTab
import camerapipe.PipeConfigSource
import camerapipe.ProviderHolder
import com.branorel.app.data.PairingState
import input.InputMethodManagerImplInternals
import java.io.Closeable
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import pipeintegration.Camera2CameraInfo
import pipeintegration.CameraInfoAdapter
import pipeintegration.StreamConfigMapProvider
import runtime.ObservedScopeMap
import scroll.AndroidEdgeEffectOverscrollEffect
import scroll.AndroidEdgeEffectOverscrollFactory
import scroll.Overscroll
import scroll.ScrollingContainerNode
import tasks.ClientTask
import tasks.EnumStateSource
import tasks.FlaggedValueDefaults
import tasks.FlaggedValueReader
import tasks.FlaggedValueSource
import tasks.QueueClient
import tasks.ValueSource
import text.TextStringSimpleNodeInternals

/** Deferred action selected by [kind] and run against [payload] when invoked. */
class TaskSupplier(val kind: Int, val payload: Any?) : () -> Any? {
    /**
     * The result type depends on the branch: a created object or state holder, Unit for
     * side-effect branches, true for text resets, or null where a branch finds nothing.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Reads from the holder's provider again on every call.
            0 -> { return (payload as ProviderHolder).provider.get() }
            // Returns null when the size equals this sentinel (Unspecified) or is empty; otherwise the
            // brush makes a shader of it.
            1 -> { payload as ShaderBrushSpan; if (payload.size.packedValue == 9205357640488583168L || payload.size.isEmpty()) return null; return payload.shaderBrush.createShader(payload.size) }
            // The payload becomes the dispatcher's fallback, run when no enabled callback handles
            // a back press.
            2 -> { return OnBackPressedDispatcher(payload as Runnable) }
            3 -> { return (payload as PipeConfigSource).a() }
            // A null value throws IllegalArgumentException instead of reaching the saver.
            4 -> { payload as saveable.SaveableHolder; return with(payload.saver) { payload.save(payload.value ?: throw IllegalArgumentException("Value should be initialized")) } }
            // Returns null both when there is no controller and when it saves nothing into the fresh bundle.
            5 -> { val controller = (payload as saveable.SaveableStateRegistryWrapper)._controller; if (controller != null) { val bundle = bundleOf(); controller.performSave(bundle); if (!bundle.isEmpty) return bundle }; return null }
            6 -> { payload as ValueSource; return payload.t0() }
            // Closes directly, so an IOException from close reaches the caller, unlike kinds 24
            // and 25.
            7 -> { (payload as Closeable).close(); return Unit }
            8 -> {
                payload as RemoteAction
                val pendingIntent = payload.actionIntent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // From Android 14 the send carries options that allow a background activity
                    // start, and a canceled intent is only logged; on older versions a
                    // CanceledException from send reaches the caller.
                    try { pendingIntent.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle()) } catch (e: PendingIntent.CanceledException) { Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e") }
                } else { pendingIntent.send() }
                return Unit
            }
            9 -> {
                val observer = payload as runtime.SnapshotStateObserver
                // The pass repeats for as long as observer.drainChanges() returns true after a pass.
                do {
                    // The lock is held for the whole pass, so another thread taking it waits until
                    // every map has been notified.
                    synchronized(observer.observedScopeMapsLock) {
                        // The lock is reentrant, so a callback on the same thread could re-enter
                        // here; sendingNotifications makes such a nested call skip the pass.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                // Maps are read by index straight from the backing content array,
                                // up to the list's size.
                                val maps = observer.observedScopeMaps
                                val content = maps.content
                                val size = maps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ObservedScopeMap
                                    val changed = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = changed.elements
                                    val metadata = changed.metadata
                                    // With fewer than two metadata words lastIndex is negative and
                                    // no slots are scanned.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var i = 0
                                        while (true) {
                                            var slot = metadata[i]
                                            // Each metadata word covers eight slots; a control byte below 0x80 marks a full slot
                                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                                // count is 8 for each word before lastIndex and 7 at
                                                // lastIndex; with lastIndex 2, i = 0 gives (0 -
                                                // 2).inv() = 1 and 1 ushr 31 = 0, while i = 2 gives
                                                // 0.inv() = -1 and -1 ushr 31 = 1.
                                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                                for (j in 0 until count) {
                                                    if ((slot and 0xffL) < 128L) {
                                                        // The element index is the word index times eight
                                                        // plus the byte position, so word 2, byte 3 is
                                                        // element 19.
                                                        onChanged(elements[(i shl 3) + j] as Any)
                                                    }
                                                    // Shifting right by 8 moves the next slot's control
                                                    // byte into the low byte for the test above.
                                                    slot = slot shr 8
                                                }
                                                // A word scanned with fewer than eight slots ends
                                                // the loop, which happens only at lastIndex.
                                                if (count != 8) break
                                            }
                                            if (i == lastIndex) break
                                            i++
                                        }
                                    }
                                    // Clearing after the callbacks means a later pass reports only
                                    // values invalidated since then.
                                    changed.clear()
                                }
                            } finally {
                                // Resetting in finally keeps an exception from onChanged from
                                // leaving every later call skipping the pass.
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                return Unit
            }
            10 -> { val session = payload as Http2Connection
                // Sends a ping with payloads 2 and 0 and no ack flag; if the write fails, the
                // connection is closed with PROTOCOL_ERROR as both codes and the IOException as
                // the cause.
                try { session.writer.ping(false, 2, 0) } catch (ex: IOException) { val error = ErrorCode.PROTOCOL_ERROR; session.close(error, error, ex) }
                return Unit
            }
            11 -> { val source = payload as FlaggedValueSource; return if (source.f0) FlaggedValueReader.b(source) else FlaggedValueDefaults.fallback }
            // Ordinals 0 to 4 map to themselves; any other ordinal throws NoWhenBranchMatchedException.
            12 -> { return when ((payload as EnumStateSource).a().ordinal) { 0 -> 0; 1 -> 1; 2 -> 2; 3 -> 3; 4 -> 4; else -> throw NoWhenBranchMatchedException() } }
            // The service is looked up through the view's context again on each call.
            13 -> { return (payload as InputMethodManagerImplInternals).view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
            // A new connection is built on each call; false marks it as not a full editor.
            14 -> { val service: TextInputServiceAndroid = payload as TextInputServiceAndroid; val connection = BaseInputConnection(service.view, false); return connection }
            // Drops any substitution and invalidates semantics, measurement and draw so the node
            // is measured and drawn again without it.
            15 -> { val node: TextAnnotatedStringNode = payload as TextAnnotatedStringNode; node.textSubstitution = null; node.invalidateSemantics(); node.invalidateMeasurement(); node.invalidateDraw(); return true }
            // Does the same reset as kind 15, for the simple string node.
            16 -> { val node: TextStringSimpleNodeInternals = payload as TextStringSimpleNodeInternals; node.textSubstitution = null; node.invalidateSemantics(); node.invalidateMeasurement(); node.invalidateDraw(); return true }
            // Each call wraps the string in a new observable state holder.
            17 -> return mutableStateOf(payload as String)
            // The initial tab is Show when hasMyName is true and Name otherwise.
            18 -> return mutableStateOf(if ((payload as PairingState).hasMyName) PairingTab.Show else PairingTab.Name)
            19 -> return payload as ViewParent
            20 -> return (payload as CoroutineScope).coroutineContext.durationScale
            // Only a redraw is scheduled; measurement and semantics are left as they are.
            21 -> { (payload as DrawModifierNode).invalidateDraw(); return Unit }
            // Interpolates by label progress: 0 gives MinTextLineHeight, 1 gives
            // MinFocusedLabelLineHeight, and 0.5 gives the value halfway between.
            22 -> { val labelProgress: FloatProducer = payload as FloatProducer; return androidx.compose.ui.unit.lerp(androidx.compose.material3.internal.MinTextLineHeight, androidx.compose.material3.internal.MinFocusedLabelLineHeight, labelProgress.invoke()) }
            // The created effect stays null whenever the lookup finds no AndroidEdgeEffectOverscrollFactory.
            23 -> { val node = payload as ScrollingContainerNode; val factory = node.currentValueOf(Overscroll.LocalOverscrollFactory) as AndroidEdgeEffectOverscrollFactory?; node.localOverscrollFactory = factory; node.localOverscrollFactoryCreatedOverscrollEffect = factory?.let { AndroidEdgeEffectOverscrollEffect(it.context, it.density, it.glowColor, it.glowDrawPadding) }; return Unit }
            // Unlike kind 7, failures during close do not reach the caller.
            24 -> { (payload as Closeable).closeQuietly(); return Unit }
            // The closeable is read from the reference when invoke runs, so whatever element it
            // holds at that moment is closed.
            25 -> { ((payload as Ref.ObjectRef<*>).element as Closeable).closeQuietly(); return Unit }
            // Throws NullPointerException when call is null.
            26 -> { val call = (payload as RealWebSocket).call!!; call.cancel(); return Unit }
            // Queues a ClientTask built from the client and 0 and returns Unit without waiting for
            // a result.
            27 -> { val client: QueueClient = payload as QueueClient; client.queue().enqueue(ClientTask(client, 0)); return Unit }
            // A new Camera2CameraInfo is built on each call.
            28 -> { val properties = (payload as CameraInfoAdapter).cameraProperties; val cameraInfo = Camera2CameraInfo(); val id = properties.cameraId.value; return cameraInfo }
            else -> { val characteristics = (payload as StreamConfigMapProvider).cameraMetadata; val key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP; return (characteristics as CameraMetadata).get(key) ?: throw IllegalStateException("Required value was null.") }
        }
    }
}
