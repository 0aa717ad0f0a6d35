/*
 * Runs one of two coroutine bodies chosen by kind: evaluating a bell-press script in a WebView
 * held in a Compose state, or waiting four seconds and then clearing the incoming ring through
 * PairingStore. invoke builds a fresh instance through create and drives it with invokeSuspend, so
 * each run starts from the constructor values. In the delaying variant, switchIndex then serves as
 * the resume step and is set to 1 before suspending.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.home

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.branorel.app.data.PairingState
import com.branorel.app.data.PairingStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine block with two variants: [kind] 0 forwards a bell press to the web view held in
 * [pairingState], [kind] 1 clears a pending incoming ring after 4 seconds.
 */
class BellPressJob : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    /**
     * Kind 0 sends the press only when this is above zero; kind 1 starts it at 0 and reuses it as
     * the resume step.
     */
    @JvmField var switchIndex: Int = 0
    @JvmField val pairingState: MutableState<*>

    constructor(switchIndex: Int, webViewState: MutableState<*>, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 0
        this.switchIndex = switchIndex
        this.pairingState = webViewState
    }

    constructor(pairingState: MutableState<*>, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 1
        this.pairingState = pairingState
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> BellPressJob(switchIndex, pairingState, completion)
            else -> BellPressJob(pairingState, completion)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<*>
        // Kind 0 never suspends, so its invokeSuspend result is dropped and Unit is returned; kind
        // 1 passes its result on, which may be COROUTINE_SUSPENDED.
        return when (kind) {
            0 -> {
                val job = create(coroutineScope, continuation) as BellPressJob
                val unit = Unit
                job.invokeSuspend(Result.success(unit))
                unit
            }
            else -> (create(coroutineScope, continuation) as BellPressJob).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val holder: State<*> = pairingState
        return when (kind) {
            0 -> {
                result.getOrThrow()
                if (switchIndex > 0) {
                    // A null WebView skips the call, and the script itself checks that
                    // window.bellPress exists before calling it.
                    val webView = holder.value as WebView?
                    webView?.evaluateJavascript("window.bellPress && window.bellPress();", null)
                }
                unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                // switchIndex doubles as the resume step of this variant
                val step = switchIndex
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // This is the resume after the delay; a failure or cancellation of the delay
                    // is rethrown here, so the ring is left in place.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // With nothing pending there is nothing to clear, so it returns without
                    // waiting.
                    if ((holder.value as PairingState).incomingRing == null) {
                        return unit
                    }
                    // Set before starting the delay so that a later resume takes the step 1
                    // branch.
                    switchIndex = 1
                    if (suspend { delay(4000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // Clears whatever ring is pending by now, without checking it again.
                PairingStore.clearIncomingRing()
                unit
            }
        }
    }
}
