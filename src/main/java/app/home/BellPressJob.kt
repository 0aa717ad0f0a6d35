package app.home

import android.webkit.WebView
import com.branorel.app.data.PairingState
import com.branorel.app.data.PairingStore
import n9.w_2
import n9.y_2
import p2.j2_2
import p2.v0_2

/**
 * Coroutine block with two variants: [kind] 0 forwards a bell press to the web view held in
 * [pairingState], [kind] 1 clears a pending incoming ring after 4 seconds.
 */
class BellPressJob : t8.i_2, b9.e_2 {
    /**
     * 0 forwards a bell press and 1 clears a pending ring; create copies the variant by calling
     * the matching constructor.
     */
    @JvmField val kind: Int
    @JvmField var switchIndex: Int = 0
    @JvmField val pairingState: v0_2

    constructor(switchIndex: Int, pairingState: v0_2, completion: r8.c_2) : super(2, completion) {
        kind = 0
        this.switchIndex = switchIndex
        this.pairingState = pairingState
    }

    constructor(pairingState: v0_2, completion: r8.c_2) : super(2, completion) {
        kind = 1
        this.pairingState = pairingState
    }

    override fun create(value: Any?, completion: r8.c_2): r8.c_2 =
        when (kind) {
            0 -> BellPressJob(switchIndex, pairingState, completion)
            else -> BellPressJob(pairingState, completion)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as w_2
        val continuation = completion as r8.c_2
        return when (kind) {
            0 -> {
                val job = create(coroutineScope, continuation) as BellPressJob
                val unit = n8.p_2.a
                job.invokeSuspend(unit)
                unit
            }
            else -> (create(coroutineScope, continuation) as BellPressJob).invokeSuspend(n8.p_2.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = n8.p_2.a
        val holder: j2_2 = pairingState
        return when (kind) {
            0 -> {
                r0.g_2.I(result)
                // A zero or negative switchIndex does nothing. The holder may also be null, in
                // which case no script runs.
                if (switchIndex > 0) {
                    val webView = holder.value as WebView?
                    webView?.evaluateJavascript("window.bellPress && window.bellPress();", null)
                }
                unit
            }
            else -> {
                val suspended = s8.a_2.COROUTINE_SUSPENDED
                // switchIndex doubles as the resume step of this variant
                val step = switchIndex
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.g_2.I(result)
                } else {
                    r0.g_2.I(result)
                    // If no ring is pending, this returns at once without waiting, so nothing is
                    // cleared.
                    if ((holder.value as PairingState).incomingRing == null) {
                        return unit
                    }
                    // The step is stored before the delay so that a resume after suspension skips
                    // the check and goes straight to clearing.
                    switchIndex = 1
                    if (y_2.i(4000L, this) === suspended) {
                        return suspended
                    }
                }
                // This runs after the 4 second wait, whether the delay suspended or not.
                // incomingRing is not checked again, so whatever ring is pending at that moment is
                // cleared.
                PairingStore.clearIncomingRing()
                unit
            }
        }
    }
}
