package app.pairing2

import com.branorel.app.data.PendingPeer
import java.util.LinkedHashSet
import n8.p_2
import n9.b0_2
import n9.o_2
import n9.w_2
import n9.y_2
import p2.v0_2
import x.v_2

/**
 * Coroutine block with two variants: [kind] 0 sets the flag in [pairingState] after 1.5 seconds
 * unless [skipDelay] is set, a [peer] is present or the flag is already set; [kind] 1 awaits the
 * result requested from the registry held in [peer] for the set held in [pairingState].
 */
class PendingPeerJob : t8.i_2, b9.e_2 {
    /**
     * This is the resume step, 0 before the first run and 1 while waiting on the delay or the
     * awaited request.
     */
    @JvmField var label: Int = 0
    @JvmField val kind: Int
    @JvmField val peer: Any?
    @JvmField val skipDelay: Boolean
    @JvmField val pairingState: Any?

    constructor(registry: v_2, completion: r8.c_2, skipDelay: Boolean, set: LinkedHashSet<*>) : super(2, completion) {
        // Variant 1 reuses peer to hold the registry and pairingState to hold the set.
        kind = 1
        peer = registry
        this.skipDelay = skipDelay
        pairingState = set
    }

    constructor(skipDelay: Boolean, peer: PendingPeer?, pairingState: v0_2, completion: r8.c_2) : super(2, completion) {
        kind = 0
        this.skipDelay = skipDelay
        this.peer = peer
        this.pairingState = pairingState
    }

    override fun create(value: Any?, completion: r8.c_2): r8.c_2 =
        when (kind) {
            0 -> {
                val pendingPeer = peer as PendingPeer?
                val state = pairingState as v0_2
                PendingPeerJob(skipDelay, pendingPeer, state, completion)
            }
            else -> {
                val registry = peer as v_2
                val set = pairingState as LinkedHashSet<*>
                PendingPeerJob(registry, completion, skipDelay, set)
            }
        }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as w_2
        val continuation = completion as r8.c_2
        return when (kind) {
            // Both variants always start from a fresh copy, so label begins at 0.
            0 -> (create(coroutineScope, continuation) as PendingPeerJob).invokeSuspend(p_2.a)
            else -> (create(coroutineScope, continuation) as PendingPeerJob).invokeSuspend(p_2.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = pairingState as v0_2
                val suspended = s8.a_2.COROUTINE_SUSPENDED
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.g_2.I(result)
                    // This is the resume after the 1.5 second wait. The flag is set without
                    // looking again at peer or at its current value.
                    state.value = true
                } else {
                    r0.g_2.I(result)
                    // If any of the three conditions holds, the wait is skipped and the flag is
                    // left as it is. A flag that is already true is never written again.
                    if (!skipDelay && peer == null && !(state.value as Boolean)) {
                        // The step is stored before the delay so that the resume branch knows the
                        // wait has finished and sets the flag.
                        label = 1
                        if (y_2.i(1500L, this) === suspended) {
                            return suspended
                        }
                        state.value = true
                    }
                }
                p_2.a
            }
            else -> {
                val suspended = s8.a_2.COROUTINE_SUSPENDED
                var outcome = result
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r0.g_2.I(result)
                } else {
                    r0.g_2.I(result)
                    // skipDelay is passed unchanged as the second argument of the request.
                    val request: b0_2 = v_2.k(peer as v_2).b(pairingState as LinkedHashSet<*>, skipDelay)
                    label = 1
                    // If the await completes without suspending, its value is returned directly.
                    outcome = (request as o_2).n(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // On resume, result already carries the awaited value, so it is returned as it
                // arrives.
                outcome
            }
        }
    }
}
