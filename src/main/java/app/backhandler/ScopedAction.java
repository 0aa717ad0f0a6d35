package app.backhandler;

import backui.BackHandlerUi;

import functions.Function0;
import functions.Function2;

import runtime.Composer;
import runtime.Composers;

import screens.ScreenComposables;

import state.ScreenState;

import stdlib.Unit;

/**
 * A Function2 whose opcode is fixed by the constructor used: 0 shows a BackHandler, and any other
 * value shows screen content.
 */
public final class ScopedAction implements Function2 {
    public final int opcode;
    public final Object target;
    public final boolean flag;


    public ScopedAction(ScreenState holder, boolean connector, int i) {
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
    public final Object invoke(Object obj, Object obj2) {
        switch (opcode) {
            case 0: {
                Function0 supplier = (Function0) target;
                Composer reader = (Composer) obj;
                ((Integer) obj2).intValue();
                // A fixed changed-flags value of 1 is passed on, rather than anything derived from
                // the incoming Integer.
                int lookahead = Composers.updateChangedFlags(1);
                BackHandlerUi.BackHandler(flag, supplier, reader, lookahead);
                break;
            }
            default: {
                ScreenState holder = (ScreenState) target;
                Composer reader = (Composer) obj;
                ((Integer) obj2).intValue();
                int lookahead = Composers.updateChangedFlags(1);
                ScreenComposables.Content(holder, flag, reader, lookahead);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
