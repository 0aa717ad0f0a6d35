/*
 * Maps an integer type to one zero-argument action over a shared MutableState. Navigation
 * callbacks write a Screen, flag callbacks write a Boolean, and the remaining branches read the
 * state back instead of writing it. PairingScreen builds types 0 to 4 around its remembered screen
 * state and keys each one on composer.changed of that state, so a new holder yields a new action.
 * Writers return Unit.INSTANCE; readers return what they read or build.
 */
package app.pairing;

import androidx.activity.compose.*;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.*;
import androidx.compose.foundation.layout.*;
import androidx.compose.foundation.lazy.*;
import androidx.compose.foundation.shape.*;
import androidx.compose.foundation.text.*;
import androidx.compose.material3.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.*;
import androidx.compose.runtime.saveable.*;
import androidx.compose.ui.*;
import androidx.compose.ui.draw.*;
import androidx.compose.ui.graphics.*;
import androidx.compose.ui.layout.*;
import androidx.compose.ui.node.*;
import androidx.compose.ui.platform.*;
import androidx.compose.ui.res.*;
import androidx.compose.ui.text.font.*;
import androidx.compose.ui.unit.*;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.compose.*;
import kotlin.*;
import kotlin.collections.*;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.*;
import kotlin.coroutines.jvm.internal.*;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.*;
import kotlin.text.*;
import kotlinx.coroutines.*;

import com.branorel.app.data.PairingStore;




/**
 * One no-argument action per type, all sharing one state holder whose value type depends on type.
 * Types 0–4 write a Screen and 8–13 a Boolean. Types 5–7 read a LayoutCoordinates and 14 and 15 a function, and
 * the default reads a Boolean. A mismatch on read fails with ClassCastException.
 */
public final class PairingActions implements Function0 {
    /**
     * Set at construction and never changed, so an instance always runs the same branch; any value
     * not listed falls to the Boolean-reading default.
     */
    public final int type;

    /**
     * Not copied: the caller's holder is written or read in place, so a write is seen by every
     * composable reading that same state.
     */
    public final MutableState state;

    public PairingActions(MutableState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and 4 all return to Screen.HOME. PairingScreen uses 1 for the system back
        // handler, 4 for the pairing sheet's back and 0 for the history screen's back, so each
        // caller gets its own instance although the effect is the same.
        switch (this.type) {
            case 0:
                this.state.setValue(Screen.HOME);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Screen.HOME);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Screen.PAIRING);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Screen.HISTORY);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Screen.HOME);
                return Unit.INSTANCE;
            case 5: {
                // The cast runs before the null test, so a holder with a non-null value of another
                // type fails here with ClassCastException rather than IllegalStateException.
                LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                // Types 5–7 never return null: a null value throws IllegalStateException.
                if (value == null) {
                    // throwIllegalStateException does not return; the explicit throw after it ends
                    // the branch, so control cannot reach the return with a null value.
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateException("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 6: {
                LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                if (value == null) {
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateException("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 7: {
                LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
                if (value == null) {
                    androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateException("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            // A flag set to true by type 9 goes back to false through any of 8, 10, 11, 12 or 13.
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                // The flag is cleared before PairingStore.INSTANCE.unpair() runs, so if unpair
                // throws, the flag is already false and no Unit is returned.
                this.state.setValue(Boolean.FALSE);
                PairingStore.INSTANCE.unpair();
                return Unit.INSTANCE;
            case 14:
                // Builds a new LazyListIntervalContent on every call from the stored Function1, so
                // callers get a fresh object each time, not a cached one.
                return new LazyListIntervalContent((Function1) this.state.getValue());
            case 15:
                // Calls the stored Function0 on every invocation and casts its result; a result
                // that is not a LazyListItemProvider fails with ClassCastException.
                return (androidx.compose.foundation.lazy.LazyListItemProvider) ((Function0) this.state.getValue()).invoke();
            default: {
                Boolean value = (Boolean) this.state.getValue();
                // Fails on a null value
                value.booleanValue();
                return value;
            }
        }
    }
}
