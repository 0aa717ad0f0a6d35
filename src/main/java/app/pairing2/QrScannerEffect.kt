package app.pairing2

import android.content.Context
import android.os.Build
import androidx.lifecycle.u_2
import app.camera.b3_2
import app.camera.f2_2
import kotlin.t_2
import kotlin.v_2
import e4.e1_2
import e4.f1_2
import e4.q_2
import e4.r0_2
import e4.u0_2
import java.util.concurrent.ExecutorService
import k1.e0_2
import o8.w_2
import p2.v0_2
import p2.z_2
import s1.p_2

/**
 * Function with two variants: [kind] 0 is the effect that prepares a QR-only reader, requests the
 * camera provider and binds it once available; [kind] 1 places each child within the box bounds.
 */
class QrScannerEffect(
    @JvmField val contextOrPlaceables: Any?,
    @JvmField val executorOrMeasurables: Any?,
    @JvmField val targetOrScope: Any?,
    @JvmField val firstStateOrWidth: Any?,
    @JvmField val secondStateOrHeight: Any?,
    @JvmField val ownerOrPolicy: Any?,
    @JvmField val kind: Int,
) : b9.c_2 {

    /**
     * 0 binds a QR-only camera reader and 1 places children in a box. Each variant casts the
     * shared constructor slots to its own types.
     */
    override fun c(value: Any?): Any? {
        when (kind) {
            0 -> {
                val context = contextOrPlaceables as Context
                val service = executorOrMeasurables as ExecutorService
                val target = targetOrScope as e1.m_2
                val firstState = firstStateOrWidth as v0_2
                val secondState = secondStateOrHeight as v0_2
                val owner = ownerOrPolicy as u_2
                val scope = value as z_2

                // Only look for QR codes
                val reader = d7.g_2()
                val hintType = d7.d_2.POSSIBLE_FORMATS
                val formats = a.a_2.S(d7.a_2.QR_CODE)
                reader.c(w_2.P(n8.h(hintType, formats)))

                val cameraState: f2_2 = d1.h.b.a
                // The whole provider lookup runs under cameraState.a. Callers arriving at the same
                // moment therefore share a single initialization instead of starting two.
                val providerFuture: c7.a_2 = synchronized(cameraState.a) {
                    // Below API 34 every caller uses device id 0, so all of them share one config
                    // entry.
                    val deviceId = if (Build.VERSION.SDK_INT >= 34) b6.j_2.f(context) else 0
                    val configs = d1.e_2.a
                    // The config map has its own lock. An entry is created the first time a device
                    // id is seen and then reused.
                    val config = synchronized(configs) {
                        var entry = configs.get(deviceId)
                        if (entry == null) {
                            entry = d1.g_2()
                            configs.put(deviceId, entry)
                        }
                        entry as d1.g_2
                    }
                    cameraState.e = config
                    // When a future is already cached, initialization is not started again.
                    var future: c7.a_2? = cameraState.b as s0.d_2?
                    if (future == null) {
                        // First request: start initialization and cache the resulting future
                        val cameraX = h0.w_2(context, null)
                        val initFuture = cameraState.c as c7.a_2
                        val chained = if (initFuture is s0.d_2) initFuture else s0.d_2(initFuture)
                        val startTask = b3_2(5, cameraX)
                        val started = s0.g_2.f(chained, c.z_2(2, startTask), ia.g_2.m())
                        val initTask = d1.c_2(cameraState, cameraX, context, 0)
                        val initStep = c.z_2(3, initTask)
                        val initExecutor = ia.g_2.m()
                        val initialized: s0.d_2 = s0.g_2.f(started, e0_2(29, initStep), initExecutor)
                        // The future is stored while the lock is still held, so the next caller
                        // sees it and skips this block.
                        cameraState.b = initialized
                        val onDone = a0.u_2(11, cameraState)
                        val listenerExecutor = ia.g_2.m()
                        initialized.a(s0.f_2(0, initialized, onDone), listenerExecutor)
                        future = s0.g_2.d(initialized)
                    }
                    future
                }

                val toProvider = a2.a_2(7)
                val mapping = b1.d_2(1, toProvider)
                val mappingExecutor = ia.g_2.m()
                val providerReady = s0.g_2.f(providerFuture, e0_2(29, mapping), mappingExecutor)
                // The same providerRef goes to both the listener and the returned object, so each
                // refers to the same holder.
                val providerRef = v_2()
                providerReady.a(
                    CameraProviderListener(providerReady, providerRef, service, scope, target, firstState, reader, context, secondState, owner),
                    d0.i_2.s(context),
                )
                return d.i_2(scope, service, providerRef)
            }
            else -> {
                val placeables = contextOrPlaceables as Array<f1_2>
                val measurables = executorOrMeasurables as List<*>
                val measureScope: q_2 = targetOrScope as u0_2
                val width = firstStateOrWidth as t_2
                val height = secondStateOrHeight as t_2
                val policy = ownerOrPolicy as p_2
                val placementScope = value as e1_2
                var index = 0
                // Placeables and measurables are paired by index. measurables must have at least
                // as many entries as placeables, otherwise get throws IndexOutOfBoundsException.
                for (placeable in placeables) {
                    s1.n_2.b(
                        placementScope,
                        placeable,
                        measurables[index] as r0_2,
                        measureScope.layoutDirection,
                        width.S,
                        height.S,
                        policy.a,
                    )
                    index++
                }
                return n8.p_2.a
            }
        }
    }
}
