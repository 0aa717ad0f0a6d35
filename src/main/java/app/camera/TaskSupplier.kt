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
import com.branorel.app.data.PairingState
import java.io.Closeable
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import setup.SetupStep

/** Deferred action selected by [kind] and run against [payload] when invoked. */
class TaskSupplier(val kind: Int, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> { return (payload as b0.g1_2).d.get() }
            // Returns null when the value equals this sentinel or when m3.e_2.c reports it;
            // otherwise S maps it.
            1 -> { payload as b5.b_2; if (payload.U.getValue().a == 9205357640488583168L || m3.e_2.c(payload.U.getValue().a)) return null; return payload.S.b(payload.U.getValue().a) }
            2 -> { return c.a0_2(payload as c.c0_2) }
            3 -> { return (payload as c0.g_2).a() }
            // A null V throws IllegalArgumentException instead of reaching S.a.
            4 -> { payload as d3.c_2; return payload.S.a(payload, payload.V ?: throw IllegalArgumentException("Value should be initialized")) }
            // Returns null both when U is null and when U adds nothing to the fresh collection.
            5 -> { val state = (payload as d3.k).U; if (state != null) { val b = r0.g_2.i(); state.z(b); if (!b.isEmpty) return b }; return null }
            6 -> { payload as g2.e_2; return payload.t0() }
            7 -> { (payload as c2.g_2).close(); return Unit }
            8 -> {
                payload as RemoteAction
                val pendingIntent = payload.actionIntent
                // On API 34+ the send carries an options bundle and a cancelled intent is only
                // logged; below that, CanceledException propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try { pendingIntent.send(b0.a0_2.f(ActivityOptions.makeBasic()).toBundle()) } catch (e: PendingIntent.CanceledException) { Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e") }
                } else { pendingIntent.send() }
                return Unit
            }
            9 -> {
                val observer = payload as e3.y_2
                // The pass repeats for as long as observer.b() returns true after a pass.
                do {
                    synchronized(observer.g) {
                        // The lock is reentrant, so a callback on the same thread could re-enter
                        // here; flag c makes such a nested call skip the pass.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val maps = observer.f
                                val content = maps.S
                                val size = maps.U
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as e3.x_2
                                    val changed = scopeMap.g
                                    val onChanged = scopeMap.a
                                    val elements = changed.b
                                    val metadata = changed.a
                                    // Index of the last metadata word scanned; fewer than two
                                    // words means nothing is scanned.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var i = 0
                                        while (true) {
                                            var slot = metadata[i]
                                            // Each metadata word covers eight slots; a control byte below 0x80 marks a full slot
                                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                                // Example: for i < lastIndex, i - lastIndex is
                                                // negative, its inverse is non-negative and ushr 31
                                                // gives 0, so count = 8; at i == lastIndex the
                                                // inverse is -1, ushr 31 gives 1, so count = 7.
                                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                                for (j in 0 until count) {
                                                    if ((slot and 0xffL) < 128L) {
                                                        // Slot j of word i maps to element i * 8 + j.
                                                        onChanged(elements[(i shl 3) + j])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                // Only the last word yields a count other than 8, so
                                                // this ends the scan.
                                                if (count != 8) break
                                            }
                                            if (i == lastIndex) break
                                            i++
                                        }
                                    }
                                    changed.b()
                                }
                            } finally {
                                // Runs even when a callback throws, so later passes are not
                                // blocked.
                                observer.c = false
                            }
                        }
                    }
                } while (observer.b())
                return Unit
            }
            10 -> { val session = payload as ea.s_2
                // A failed write ends the session with PROTOCOL_ERROR for both error codes.
                try { session.p0.o(2, 0, false) } catch (ex: IOException) { val error = ea.b_2.PROTOCOL_ERROR; session.c(error, error, ex) }
                return Unit
            }
            11 -> { val vars = payload as f2.l_2; return if (vars.f0) f2.j_2.b(vars) else c2.c_2.b }
            // Ordinals 0 to 4 map to themselves; any other ordinal throws m4.e_2.
            12 -> { return when ((payload as i0.a_2).a().ordinal) { 0 -> 0; 1 -> 1; 2 -> 2; 3 -> 3; 4 -> 4; else -> throw m4.e_2() } }
            13 -> { return (payload as i2.m_2).b.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
            14 -> { val editable: i2.t_2 = payload as i2.t_2; val editor = BaseInputConnection(editable.a, false); return editor }
            15 -> { val mConnection: j2.j_2 = payload as j2.j_2; mConnection.r0 = null; g4.l_2.o(mConnection); g4.l_2.n(mConnection); g4.l_2.m(mConnection); return true }
            16 -> { val mConnection: j2.n_2 = payload as j2.n_2; mConnection.q0 = null; g4.l_2.o(mConnection); g4.l_2.n(mConnection); g4.l_2.m(mConnection); return true }
            17 -> return p2.q_2.s(payload as String)
            // Goes to Show when the pairing state already has the user's name, otherwise to Name.
            18 -> return p2.q_2.s(if ((payload as PairingState).hasMyName) SetupStep.Show else SetupStep.Name)
            19 -> return payload as ViewParent
            20 -> return l1.d_2.j((payload as CoroutineScope).coroutineContext)
            21 -> { g4.l_2.m(payload as l2.a_2); return Unit }
            22 -> { val unspecified: n2.n_2 = payload as n2.n_2; return d5.f_2(a.a_2.Q(n2.o_2.d, n2.o_2.e, unspecified.a())) }
            // s0 stays null whenever the lookup finds no n1.i_2.
            23 -> { val location = payload as n1.p1_2; val b = g4.l_2.h(location, n1.d1_2.a) as n1.i_2?; location.r0 = b; location.s0 = b?.let { n1.h(it.a, it.b, it.c, it.d) }; return Unit }
            24 -> { y9.f_2.b(payload as na.g_2); return Unit }
            25 -> { y9.f_2.b((payload as Ref.ObjectRef<*>).element as Closeable); return Unit }
            // Throws NullPointerException when h_2 is null.
            26 -> { val handle = (payload as na.c_2).h_2!!; handle.d(); return Unit }
            27 -> { val client: q6.e_2 = payload as q6.e_2; client.g().a(q6.b_2(client, 0)); return Unit }
            28 -> { val camera = (payload as s.w_2).S; val result = z.b_2(); val id = camera.a.T; return result }
            else -> { val characteristics = (payload as s.j0_2).a_3; val key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP; return (characteristics as b0.u0_2).c(key) ?: throw IllegalStateException("Required value was null.") }
        }
    }
}
