/*
 * Re-invokes one of two composables with a composer and changed flags, picked by opcode: 0 calls
 * BackHandler with the flag and supplier, and any other value calls SelectionToolbarAndHandles
 * with the selection manager and flag. Each constructor fixes its own opcode, and the int
 * parameter is not stored.
 */
package app.backhandler;

import androidx.activity.compose.BackHandlerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import text.CoreTextField;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import kotlin.Unit;

public final class ScopedAction implements Function2 {
    public final int opcode;
    public final Object target;
    public final boolean flag;


    public ScopedAction(TextFieldSelectionManager holder, boolean connector, int i) {
        this.opcode = 1;
        this.target = holder;
        this.flag = connector;
    }

    public ScopedAction(boolean connector, Function0 supplier, int i) {
        this.opcode = 0;
        this.flag = connector;
        this.target = supplier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (opcode) {
            case 0: {
                Function0 supplier = (Function0) target;
                Composer composer = (Composer) composerArg;
                // changedArg is not read; the flags are always derived from 1, the same way in
                // both branches.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                BackHandlerKt.BackHandler(flag, supplier, composer, changedFlags, 0);
                break;
            }
            default: {
                TextFieldSelectionManager holder = (TextFieldSelectionManager) target;
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CoreTextField.SelectionToolbarAndHandles(holder, flag, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
