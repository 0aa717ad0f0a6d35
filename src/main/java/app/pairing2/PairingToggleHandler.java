/*
 * A one-argument Boolean callback that writes two MutableStates. Index 0 mirrors the value into
 * stateFlow and its negation into errorFlow. Any other index resets stateFlow to false and puts a
 * string resource id into errorFlow: the deleted message for true, the delete-failed message for
 * false.
 */
package app.pairing2;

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

import com.branorel.app.R;



public final class PairingToggleHandler implements Function1 {
    public final int index;
    public final MutableState stateFlow;
    public final MutableState errorFlow;

    public PairingToggleHandler(MutableState stateFlow, MutableState errorFlow, int index) {
        this.index = index;
        this.stateFlow = stateFlow;
        this.errorFlow = errorFlow;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (index) {
            case 0:
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on a non-Boolean one.
                boolean value = (Boolean) argument;
                this.stateFlow.setValue((Boolean) value);
                // Example: true stores true and false, and false stores false and true, so after a
                // call the two states always hold opposite values.
                this.errorFlow.setValue(Boolean.valueOf(!value));
                break;
            default:
                value = (Boolean) argument;
                // stateFlow is cleared before the message is set, whatever the outcome.
                this.stateFlow.setValue(false);
                // The value stored is a resource id, not text, so readers of errorFlow must
                // resolve it to a string.
                Object message = value ? Integer.valueOf(R.string.pairing_deleted) : Integer.valueOf(R.string.pairing_delete_failed);
                this.errorFlow.setValue(message);
                break;
        }
        return Unit.INSTANCE;
    }
}
