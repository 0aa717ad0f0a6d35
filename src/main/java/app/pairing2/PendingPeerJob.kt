/*
 * Runs one of two coroutine bodies chosen by kind: marking a Compose Boolean state as true after a
 * 1.5 second wait, or starting a request on a UseCaseRequestRegistry and awaiting its Deferred.
 * invoke builds a fresh instance through create and drives it with invokeSuspend. label then
 * records whether the body has suspended, and a resume with any label other than 0 or 1 throws.
 * The two constructors take their arguments in different orders and set kind themselves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.pairing2

import com.branorel.app.data.PendingPeer
import androidx.compose.runtime.MutableState
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import pipeintegration.UseCaseRequestRegistry

/**
 * Coroutine block with two variants: [kind] 0 sets the flag in [pairingState] after 1.5 seconds
 * unless [skipDelay] is set, a [peer] is present or the flag is already set; [kind] 1 awaits the
 * result requested from the registry held in [peer] for the set held in [pairingState].
 */
class PendingPeerJob : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField val kind: Int
    /**
     * Holds a nullable PendingPeer for kind 0 and a UseCaseRequestRegistry for kind 1; create
     * casts it back to the type of its kind.
     */
    @JvmField val peer: Any?
    @JvmField val skipDelay: Boolean
    /**
     * Holds a MutableState expected to contain a Boolean for kind 0 and a LinkedHashSet for kind
     * 1.
     */
    @JvmField val pairingState: Any?

    constructor(registry: UseCaseRequestRegistry, completion: Continuation<Any?>?, skipDelay: Boolean, set: LinkedHashSet<*>) : super(2, completion) {
        kind = 1
        peer = registry
        this.skipDelay = skipDelay
        pairingState = set
    }

    constructor(skipDelay: Boolean, peer: PendingPeer?, pairingState: MutableState<Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        this.skipDelay = skipDelay
        this.peer = peer
        this.pairingState = pairingState
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        (
        when (kind) {
            0 -> {
                val pendingPeer = peer as PendingPeer?
                val state = pairingState as MutableState<Any?>
                PendingPeerJob(skipDelay, pendingPeer, state, completion as Continuation<Any?>)
            }
            else -> {
                val registry = peer as UseCaseRequestRegistry
                val set = pairingState as LinkedHashSet<*>
                PendingPeerJob(registry, completion as Continuation<Any?>, skipDelay, set)
            }
        }) as Continuation<Unit>

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<*>
        return when (kind) {
            0 -> (create(coroutineScope, continuation) as PendingPeerJob).invokeSuspend(Result.success(Unit))
            else -> (create(coroutineScope, continuation) as PendingPeerJob).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val state = pairingState as MutableState<Any?>
                val suspended = COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // This is the resume after the wait; a failed or cancelled delay is rethrown,
                    // so the flag stays unset.
                    result.getOrThrow()
                    state.value = true
                } else {
                    result.getOrThrow()
                    // All three conditions must hold for it to wait: with skipDelay false, no peer
                    // and a false flag it suspends, and if any one differs it returns Unit without
                    // touching the state. A state holding null or a non-Boolean fails the cast.
                    if (!skipDelay && peer == null && !(state.value as Boolean)) {
                        label = 1
                        if (suspend { delay(1500L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        // Reached only if the delay completed without suspending.
                        state.value = true
                    }
                }
                Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = result
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumes with the awaited value, or the Deferred's failure is rethrown.
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The set and skipDelay are passed through unchanged; the request starts only
                    // on step 0, before label is set.
                    val request: Deferred<*> = UseCaseRequestRegistry.k(peer as UseCaseRequestRegistry).requestAsync(pairingState as LinkedHashSet<*>, skipDelay)
                    label = 1
                    outcome = suspend { request.await() }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The awaited value becomes the coroutine's result.
                outcome
            }
        }
    }
}
