/*
 * Packs six composable or callback bodies into one Function2 type, chosen by kind. Kind 0 shows a
 * send-request TextButton with a remembered click lambda. Kind 1 emits a centred layout node that
 * reports its placement to a MutableState and composes a content slot inside it. Kind 2 shows
 * HomeContent. Kind 3 shows a delete-confirm button. Kind 4 applies one step of a scroll and
 * accumulates the amount consumed. The default shows ListContent. The fields first, second and
 * third hold different types per kind, so each branch casts them as its own constructor stored
 * them.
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
import app.viewmodel.HomeViewModel;
import callbacks.StatusLambda;
import content.ListContent;
import lambdas.PairingLambda;
import runtime.Updaters;
import refs.ConnectionRef;
import scroll.ScrollingLogicMembers;



import com.branorel.app.data.PendingPeer;





import app.home.HomeScreenKt;









import app.pairing2.PairingScreens;



public final class PairingFlowContent implements Function2 {
    public final int kind;
    /**
     * first, second and third mean something different in each kind. Read them through the
     * constructor that created the instance.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Only kind 1 is built here: a modifier, the state that receives placement, and the content to
     * compose inside the node.
     */
    public PairingFlowContent(Modifier modifier, MutableState coordinatesState, Function2 contentSlot) {
        this.kind = 1;
        this.first = modifier;
        this.second = coordinatesState;
        this.third = contentSlot;
    }

    public PairingFlowContent(Object first, Object third, Object second, int unusedFlag, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The argument order is first, third, second, so the second argument lands in the third field.
     * Callers must pass values in that order.
     */
    public PairingFlowContent(Object first, Object third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixed to kind 3. The dialog flag goes to second and the in-progress flag to first, matching
     * the casts in case 3.
     */
    public PairingFlowContent(MutableState showDeleteDialogState, MutableState deleteInProgressState, MutableState errorMessageState) {
        this.kind = 3;
        this.second = showDeleteDialogState;
        this.first = deleteInProgressState;
        this.third = errorMessageState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                PendingPeer pendingPeer = (PendingPeer) this.third;
                MutableState screenState = (MutableState) this.second;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The bitwise | ensures every changed call runs and records its input, instead
                    // of stopping at the first true value.
                    boolean changed = composer.changedInstance(coroutineScope) | composer.changed(pendingPeer) | composer.changed(screenState);
                    Object onSendRequest = composer.rememberedValue();
                    // The click lambda is rebuilt when the scope, the peer or the screen state
                    // differs, or on first composition. Otherwise the remembered one is reused.
                    if (changed || onSendRequest == Composer.Companion.getEmpty()) {
                        onSendRequest = new PairingLambda(coroutineScope, pendingPeer, screenState, 1);
                        composer.updateRememberedValue(onSendRequest);
                    }
                    ButtonKt.TextButton((Function0) onSendRequest, null, false, null, null, null, null, null, null, (Function3) PairingScreen.sendRequestLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                MutableState coordinatesState = (MutableState) this.second;
                Function2 contentSlot = (Function2) this.third;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Object onPlaced = composer.rememberedValue();
                    // The lambda is built only on first composition. It keeps the first
                    // coordinatesState even if a later call passes another.
                    if (onPlaced == Composer.Companion.getEmpty()) {
                        onPlaced = new StatusLambda(coordinatesState, 0);
                        composer.updateRememberedValue(onPlaced);
                    }
                    // onPlaced is attached to the caller's modifier before it is materialized, so
                    // placement updates reach coordinatesState.
                    Modifier placedModifier = OnPlacedModifierKt.onPlaced(modifier, (Function1) onPlaced);
                    // Content is centred, and true passes the min constraints on to the children.
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), true);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer, placedModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must be paired with the endNode below. createNode runs
                    // only while inserting, and useNode reuses the existing node otherwise.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters write the measure policy, composition locals, key hash and
                    // modifier onto the node. This must happen before the children compose.
                    Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy, composer);
                    Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap, composer);
                    Integer key = hashCode;
                    Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), key, composer);
                    Updaters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updaters.set(ComposeUiNode.Companion.getSetModifier(), materialize, composer);
                    // The slot composes between the node start and endNode, so whatever it emits
                    // becomes children of this node.
                    contentSlot.invoke(composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                // p2 is ignored. HomeContent always receives updateChangedFlags(1).
                HomeScreenKt.HomeContent((Function0) this.first, (Function0) this.third, (HomeViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
            case 3: {
                MutableState showDeleteDialogState = (MutableState) this.second;
                MutableState deleteInProgressState = (MutableState) this.first;
                MutableState errorMessageState = (MutableState) this.third;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Object onConfirm = composer.rememberedValue();
                    // This lambda has no keys, so it is built once and keeps the first three
                    // states even if later calls pass others.
                    if (onConfirm == Composer.Companion.getEmpty()) {
                        onConfirm = new PairingLambda(showDeleteDialogState, deleteInProgressState, errorMessageState, 3);
                        composer.updateRememberedValue(onConfirm);
                    }
                    ButtonKt.TextButton((Function0) onConfirm, null, false, null, null, null, null, null, null, (Function3) PairingScreens.confirmButtonContent, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                kotlin.jvm.internal.Ref.FloatRef floatRef = (kotlin.jvm.internal.Ref.FloatRef) this.first;
                Object scrollingLogic = this.third;
                Object panState = this.second;
                // p1 is the new absolute position and floatRef holds the total consumed so far, so
                // delta is only the part still to apply. For example, element 10 and p1 25 give
                // delta 15.
                float delta = ((Number) p1).floatValue() - floatRef.element;
                long offset = ScrollingLogicMembers.reverseIfNeeded(scrollingLogic, ScrollingLogicMembers.toOffset(scrollingLogic, delta));
                Object outerLogic = ScrollingLogicMembers.outerLogic(panState);
                // consumed is what performScroll actually used, mapped back to a single axis and
                // then to a float.
                float consumed = ScrollingLogicMembers.toFloat(scrollingLogic, ScrollingLogicMembers.singleAxisOffset(scrollingLogic, ScrollingLogicMembers.performScroll(outerLogic, ScrollingLogicMembers.scrollScope(outerLogic), offset, 1)));
                // Only the consumed amount is added. In the example, if 12 of the 15 is used,
                // element becomes 22, and the next call with p1 30 asks for 8.
                floatRef.element += consumed;
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                // p2 is ignored, and the changed flags are fixed at updateChangedFlags(385).
                ListContent.Render((Modifier) this.first, (ConnectionRef) this.third, (Function2) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
