/*
 * Holds the home screen's two streams: the chosen ring type, kept as its enum name under
 * selectedType in the SavedStateHandle so it survives process death, and the last send outcome,
 * null until one is set. send runs the ring call on the IO dispatcher and maps its RingResult or
 * failure to a SendState that the UI collects, and setSendState lets the UI write an outcome
 * directly.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.home.runJob
import app.network.ApiCallCoroutine
import app.network.RingResult
import com.branorel.app.data.PairingState
import com.branorel.app.data.RingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/** The home screen's state: the selected ring type (kept in the saved state) and the last send's outcome. */
class HomeViewModel(application: Application, val savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    private val _sendState = MutableStateFlow<SendState?>(null)
    val sendState: StateFlow<SendState?> = _sendState.asStateFlow()

    /**
     * Stored as the constant's name, so valueOf throws if a saved name no longer matches a
     * constant. The stateIn initial value reads the handle directly, so value is right before the
     * map first emits, and Eagerly starts collecting in viewModelScope at once.
     */
    val selectedType: StateFlow<RingType> = savedStateHandle.getStateFlow("selectedType", RingType.KISS.name)
        .map { RingType.valueOf(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, RingType.valueOf(savedStateHandle["selectedType"] ?: RingType.KISS.name))

    /** POST /v1/ring (ApiCallCoroutine kind 1); delivered, pushed or neither (partner offline), or failed. */
    suspend fun send(type: RingType, state: PairingState) {
        // runCatching catches every Throwable, CancellationException too, so a cancelled send is
        // stored as Failed.
        _sendState.value = runCatching {
            // A result that is not a RingResult fails the cast and is stored as Failed.
            withContext(Dispatchers.IO) { runJob(ApiCallCoroutine(type.key, null, 1)) as RingResult }
        }.fold(
            onSuccess = {
                when {
                    // Delivered wins when delivered and pushed are both true; Offline comes only
                    // when neither is set, with an empty name if there is no partner.
                    it.delivered -> SendState.Delivered
                    it.pushed -> SendState.Pushed
                    else -> SendState.Offline(state.partner?.name.orEmpty())
                }
            },
            onFailure = { SendState.Failed },
        )
    }

    /**
     * send never produces NotPaired, so that outcome, and any override of a shown one, comes
     * through here.
     */
    fun setSendState(state: SendState) {
        _sendState.value = state
    }
}

