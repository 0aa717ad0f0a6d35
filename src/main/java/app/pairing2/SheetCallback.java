/*
 * Routes a sheet callback into one MutableState chosen by the caller; kind decides both the write
 * and the return value. The holder's value type has to match kind, since the state itself does not
 * check it.
 */
package app.pairing2;

import androidx.compose.runtime.MutableState;

import com.branorel.app.data.PairingStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the pairing sheet over one holder: 4 stores the typed name, 5 the
 * chosen tab, 6 saves the name and moves to the QR tab, and 7 hands a scanned text to the store,
 * marking it unrecognized when the store rejects it (the
 * answer goes back to the scanner, which scans on after a rejection).
 */
public final class SheetCallback implements Function1 {
    public final MutableState holder;
    /**
     * 4 to 6 handle their own cases; every other value runs the scan branch.
     */
    public final int kind;

    public SheetCallback(MutableState holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 4:
                // The cast rejects a non-String argument before the state changes.
                this.holder.setValue((String) value);
                break;
            case 5:
                this.holder.setValue((PairingTab) value);
                break;
            case 6:
                // Saved before the tab moves, so if setMyName throws, the holder keeps its old
                // tab.
                PairingStore.INSTANCE.setMyName((String) value);
                this.holder.setValue(PairingTab.Show);
                break;
            default:
                // Example: a text that onScanned rejects sets the holder to "unrecognized" and
                // returns false; an accepted text leaves the holder unchanged and returns true.
                if (!PairingStore.INSTANCE.onScanned((String) value)) {
                    this.holder.setValue("unrecognized");
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
        // Kinds 4 to 6 return Unit; only the scan branch returns a Boolean for its caller to read.
        return Unit.INSTANCE;
    }
}
