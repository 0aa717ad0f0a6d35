/*
 * Keeps a composable value across recomposition and saved-state restoration. Both public entry
 * points copy their vararg inputs and delegate to rememberSaveable2. That function keys the value
 * by the composite key hash and restores it through the registry and saver on first composition.
 * It then hands the current value to a SaveableHolder in a SideEffect, so the holder only sees
 * values from compositions that were committed.
 */
package app.json

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import app.handlers.DispatchLambda
import app.pairing.PairingContentLambda
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/**
 * The Saver constructor takes the save function first and the restore function second, so
 * PairingContentLambda(9) saves and DispatchLambda(9) restores.
 */
internal val defaultSaver =
    Saver<Any?, Any>(
        PairingContentLambda(9),
        DispatchLambda(9) as (Any) -> Any?
    )

/**
 * The value is interpolated through its toString, so a null value appears as the word null.
 */
internal fun unsavableTypeMessage(value: Any?) =
    "$value cannot be saved using the current SaveableStateRegistry. The default implementation " +
            "only supports types which can be stored inside the Bundle. Please consider " +
            "implementing a custom Saver for this class and pass it to rememberSaveable()."

@Composable
fun rememberSaveableWithDefaultSaver(
    vararg inputs: Any?,
    initialValue: () -> Any?
): Any? {
    return rememberSaveable2(
        inputs.copyOf(),
        defaultSaver,
        initialValue
    )
}

@Composable
fun rememberSaveable2(
    inputs: Array<out Any?>,
    saver: Saver<Any?, Any>,
    block: () -> Any?
): Any? {

    val saveableStateRegistry =
        LocalSaveableStateRegistry.current

    // The key is the composite key hash written in base 36, so the same call site gets the same
    // key after restoration and can find its saved entry.
    val key =
        currentCompositeKeyHashCode.toString(36)

    // On first composition the value is restored from the registry, else created by block().
    val holder =
        remember {
            // Restoration happens only when a registry exists and holds an entry under this key;
            // otherwise restored is null and block() creates the value.
            val restored =
                saveableStateRegistry
                    ?.consumeRestored(key)
                    ?.let { saver.restore(it) }

            SaveableHolder(
                saver,
                saveableStateRegistry,
                key,
                restored ?: block(),
                inputs
            )
        }

    // Changed inputs discard the remembered value.
    val value =
        (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: block()

    // The update runs after the composition is applied, so an abandoned composition never
    // overwrites the holder's saver, key, value or inputs.
    SideEffect {
        holder.update(
            saver,
            saveableStateRegistry,
            key,
            value,
            inputs
        )
    }

    return value
}

@Composable
fun rememberSaveableWithSaver(
    vararg inputs: Any?,
    saver: Saver<Any?, Any>,
    initialValue: () -> Any?
): Any? {

    val copiedInputs =
        inputs.copyOf()

    return rememberSaveable2(
        copiedInputs,
        saver,
        initialValue
    )
}
