/*
 * Composes the pairing area's root: a Box that holds the home content, with an overlay Box for the
 * other screens, followed by the pairing dialogs. The current Screen lives in a saveable
 * MutableState, and PairingStore's state is collected into a State. PairingActions built on the
 * screen state drive navigation, and the system back handler returns to HOME. After the Box, a
 * LaunchedEffect keyed on the paired flag gets a permission launcher. An incoming pair opens one
 * AlertDialog, and a scanned peer opens another unless the PAIRING screen is showing. The composer
 * calls must keep their order because remembered values are matched by position.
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
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;


import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.handlers.DispatchLambda;
import app.history.HistoryScreenKt;

import app.home.HomeScreenKt;

import app.pairing2.PairingScreens;

import com.branorel.app.data.PairingState;
import com.branorel.app.data.PairingStore;
import com.branorel.app.data.PendingPeer;
import lambdas.NoArgLambda;





import material.Material3;



import runtime.Updaters;

import layout.SizeModifiers;
import modifiers.FoundationModifiers;

public abstract class PairingScreen {

    /**
     * Untracked ComposableLambdaImpl singletons, created once when the class loads; the int is the
     * group key. Every composition reuses the same instances, and their bodies capture only a type
     * number.
     */
    public static final ComposableLambdaImpl pairingContent0 = new ComposableLambdaImpl(1183242105, false, new PairingContentLambda(0));
    public static final ComposableLambdaImpl pairingContent3 = new ComposableLambdaImpl(-656430092, false, new PairingContentLambda(3));
    public static final ComposableLambdaImpl pairingContent4 = new ComposableLambdaImpl(1579197436, false, new PairingContentLambda(4));
    /**
     * The label fields wrap PairingButtonContent types 0 to 3; the button and content fields wrap
     * PairingContentLambda types.
     */
    public static final ComposableLambdaImpl acceptLabel = new ComposableLambdaImpl(1492613664, false, new PairingButtonContent(0));
    public static final ComposableLambdaImpl incomingConfirmButton = new ComposableLambdaImpl(-1898619459, false, new PairingContentLambda(5));
    public static final ComposableLambdaImpl declineLabel = new ComposableLambdaImpl(1903224030, false, new PairingButtonContent(1));
    public static final ComposableLambdaImpl incomingDismissButton = new ComposableLambdaImpl(-1488009093, false, new PairingContentLambda(6));
    public static final ComposableLambdaImpl sendRequestLabel = new ComposableLambdaImpl(-586983941, false, new PairingButtonContent(2));
    public static final ComposableLambdaImpl cancelLabel = new ComposableLambdaImpl(-1510151367, false, new PairingButtonContent(3));
    /**
     * scanDismissButton and scanDialogContent go to the scanned-peer AlertDialog;
     * incomingConfirmButton and incomingDismissButton go to the incoming-pair one.
     */
    public static final ComposableLambdaImpl scanDismissButton = new ComposableLambdaImpl(106737302, false, new PairingContentLambda(1));
    public static final ComposableLambdaImpl scanDialogContent = new ComposableLambdaImpl(869469811, false, new PairingContentLambda(2));

    /**
     * changed is the caller's change mask. The function takes no parameters, so any nonzero value,
     * such as the force bit, makes it run, while 0 lets the composer skip the whole body.
     */
    public static final void PairingScreenContent(int changed, Composer composer) {
        composer.startRestartGroup(1093420945);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Object[] screenInputs = new Object[0];
            // Each rememberedValue/updateRememberedValue pair reads the next remembered slot. When the slot holds the empty marker,
            // the value is created and stored, so it is built on the first pass only and reused
            // afterwards.
            Object screenInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (screenInit == empty) {
                // The init lambda is remembered once, so rememberSaveable receives the same
                // instance on every pass.
                screenInit = new NoArgLambda(4);
                composer.updateRememberedValue(screenInit);
            }
            // Holds the current Screen. Because it is saveable with no inputs, a restored value
            // comes back from saved state instead of being rebuilt by the init lambda.
            MutableState screenState = (MutableState) RememberSaveableKt.rememberSaveable(screenInputs, (Function0) screenInit, composer, 48);
            // Recomposes this function whenever PairingStore's state emits. The collected value
            // supplies the paired flag, the incoming pair and the scanned peer used below.
            State pairingState = SnapshotStateKt.collectAsState(PairingStore.INSTANCE.getState(), null, composer, 0, 1);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remember slots are positional: moving, adding or removing any rememberedValue call
            // in this method shifts the slots and hands a value to the wrong reader.
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                // A scope tied to this composition, created once and later passed to the
                // scanned-peer confirm button.
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Screen screen = (Screen) screenState.getValue();
            Screen home = Screen.HOME;
            // Back is intercepted only off HOME; on HOME the handler is disabled, so the system
            // handles back as usual.
            boolean backEnabled = screen != home;
            // Keyed on the holder: if a different MutableState is returned, the action is rebuilt
            // so it does not write into the old one.
            boolean backChanged = composer.changed(screenState);
            Object onBack = composer.rememberedValue();
            if (backChanged || onBack == empty) {
                onBack = new PairingActions(screenState, 1);
                composer.updateRememberedValue(onBack);
            }
            BackHandlerKt.BackHandler(backEnabled, (Function0) onBack, composer, 0, 0);
            Modifier fillMaxSize = SizeModifiers.fillMaxSize;
            Alignment alignment = Alignment.Companion.getTopStart();
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // These steps emit the outer Box node by hand. A node is created on first insertion
            // and reused afterwards; then the measure policy, composition locals, composite key
            // hash and modifier are applied in sequence.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updaters.set(setMeasurePolicy, measurePolicy, composer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(setLocalMap, localMap, composer);
            Integer compositeKey = hashCode;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updaters.set(setCompositeKey, compositeKey, composer);
            Function1 applyCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            Updaters.reconcile(composer, applyCompositeKey);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(setModifier, modifier, composer);
            boolean pairingChanged = composer.changed(screenState);
            Object openPairing = composer.rememberedValue();
            if (pairingChanged || openPairing == empty) {
                openPairing = new PairingActions(screenState, 2);
                composer.updateRememberedValue(openPairing);
            }
            Function0 onOpenPairing = (Function0) openPairing;
            boolean historyChanged = composer.changed(screenState);
            Object openHistory = composer.rememberedValue();
            if (historyChanged || openHistory == empty) {
                openHistory = new PairingActions(screenState, 3);
                composer.updateRememberedValue(openHistory);
            }
            // Home is always composed, even under an overlay, so its state stays alive while
            // another screen is shown; types 2 and 3 switch to PAIRING and HISTORY.
            HomeScreenKt.HomeContent(onOpenPairing, (Function0) openHistory, null, composer, 0, 4);
            if ((Screen) screenState.getValue() != home) {
                // Distinct group keys for the two branches let the composer drop the overlay's
                // content when the screen returns to HOME.
                composer.startReplaceGroup(-2089095374);
                // The overlay fills the Box and is painted with the color scheme's background,
                // over the home content beneath it.
                Modifier overlayBackground = FoundationModifiers.background(fillMaxSize, Material3.background((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape());
                // Remembered with no key, since PairingPointerHandler.INSTANCE is one shared object.
                Object pointerHandler = composer.rememberedValue();
                if (pointerHandler == empty) {
                    pointerHandler = PairingPointerHandler.INSTANCE;
                    composer.updateRememberedValue(pointerHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) pointerHandler;
                // The overlay screen takes the pointer input over the home screen below it
                Modifier overlayModifier = SuspendingPointerInputFilterKt.pointerInput(overlayBackground, Unit.INSTANCE, handler);
                MeasurePolicy overlayMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int overlayHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap overlayLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier overlayMaterialized = ComposedModifierKt.materializeModifier(composer, overlayModifier);
                // The overlay node reuses the node factory and the setters fetched for the outer
                // Box.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setMeasurePolicy, overlayMeasurePolicy, composer);
                Updaters.set(setLocalMap, overlayLocalMap, composer);
                Updaters.set(setCompositeKey, overlayHashCode, composer);
                Updaters.reconcile(composer, applyCompositeKey);
                Updaters.set(setModifier, overlayMaterialized, composer);
                // The ordinal is read from the state at this point. Ordinal 0 only opens and
                // closes an empty group; 1 shows the pairing sheet and 2 the history screen, each
                // with its own action that sets HOME.
                switch (((Screen) screenState.getValue()).ordinal()) {
                    case 0:
                        composer.startReplaceGroup(917641884);
                        composer.endReplaceGroup();
                        break;
                    case 1:
                        composer.startReplaceGroup(917636393);
                        boolean pairingBackChanged = composer.changed(screenState);
                        Object pairingBack = composer.rememberedValue();
                        if (pairingBackChanged || pairingBack == empty) {
                            pairingBack = new PairingActions(screenState, 4);
                            composer.updateRememberedValue(pairingBack);
                        }
                        PairingScreens.PairingSheet((Function0) pairingBack, composer, 0);
                        composer.endReplaceGroup();
                        break;
                    case 2:
                        composer.startReplaceGroup(917639209);
                        boolean historyBackChanged = composer.changed(screenState);
                        Object historyBack = composer.rememberedValue();
                        if (historyBackChanged || historyBack == empty) {
                            historyBack = new PairingActions(screenState, 0);
                            composer.updateRememberedValue(historyBack);
                        }
                        HistoryScreenKt.HistoryScreen((Function0) historyBack, composer, 0);
                        composer.endReplaceGroup();
                        break;
                    default:
                        composer.startReplaceGroup(917634865);
                        composer.endReplaceGroup();
                        // Any ordinal past 2 closes its group first and then throws, so the group
                        // stack is balanced up to the throw.
                        throw new NoWhenBranchMatchedException();
                }
                // Closes the overlay node and then its group. Every startReplaceGroup in this method is matched
                // by one endReplaceGroup on each path, including the empty branches.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2088548565);
                composer.endReplaceGroup();
            }
            // Closes the outer Box before the effect and dialogs below.
            composer.endNode();
            // A new contract object is made on each pass, while the result callback is remembered
            // once with no key.
            ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
            Object launcherCallback = composer.rememberedValue();
            if (launcherCallback == empty) {
                launcherCallback = new DispatchLambda(3);
                composer.updateRememberedValue(launcherCallback);
            }
            // rememberLauncherForActivityResult keeps the launcher across passes; it is handed to
            // the permission coroutine below.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) launcherCallback, composer, 0);
            Object[] promptInputs = new Object[0];
            Object promptInit = composer.rememberedValue();
            if (promptInit == empty) {
                promptInit = new NoArgLambda(5);
                composer.updateRememberedValue(promptInit);
            }
            // A second saveable state, separate from the screen state, passed to the permission
            // coroutine.
            MutableState promptState = (MutableState) RememberSaveableKt.rememberSaveable(promptInputs, (Function0) promptInit, composer, 48);
            // A boxed Boolean that may be null; it is the only key of the LaunchedEffect.
            Boolean paired = ((PairingState) pairingState.getValue()).isPaired();
            // Non-short-circuit | makes every changed call run and consume its slot even when an
            // earlier one is true. With || the later slots would be skipped and the positions
            // would shift.
            boolean effectChanged = composer.changed(pairingState) | composer.changed(promptState) | composer.changedInstance(context) | composer.changedInstance(launcher);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                // A rebuilt block does not restart the effect by itself: LaunchedEffect keeps its
                // current coroutine until paired changes, for example from false to true.
                effect = new NotificationPermissionCoroutine(context, launcher, pairingState, promptState, null);
                composer.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(paired, (Function2) effect, composer, 0);
            // Nothing here makes this dialog exclusive with the scanned-peer dialog, so both can
            // be composed in the same pass.
            final PendingPeer incomingPair = ((PairingState) pairingState.getValue()).getIncomingPair();
            if (incomingPair == null) {
                composer.startReplaceGroup(1073473346);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1073473347);
                Object incomingDismiss = composer.rememberedValue();
                if (incomingDismiss == empty) {
                    incomingDismiss = new NoArgLambda(9);
                    composer.updateRememberedValue(incomingDismiss);
                }
                final Function0 onIncomingDismiss = (Function0) incomingDismiss;
                // Tracked composable lambdas remembered under fixed keys; they capture
                // incomingPair, so the dialog content follows the current peer.
                ComposableLambdaImpl incomingPeerContent = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-1077398727, true, new PairDialogContent(incomingPair, 0), composer, 0);
                ComposableLambdaImpl incomingPeerDetails = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(1275390104, true, new PairDialogContent(incomingPair, 1), composer, 0);
                // The confirm and dismiss slots use the static singletons, while the two content
                // slots use the per-peer lambdas above.
                Material3.AlertDialog(onIncomingDismiss, incomingConfirmButton, null, incomingDismissButton, incomingPeerContent, incomingPeerDetails, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
                composer.endReplaceGroup();
            }
            // The scanned-peer dialog is left out while the PAIRING screen is showing, even if a
            // scanned peer exists.
            if ((Screen) screenState.getValue() != Screen.PAIRING) {
                composer.startReplaceGroup(-1489358147);
                PendingPeer scannedPeer = ((PairingState) pairingState.getValue()).getScannedPeer();
                if (scannedPeer == null) {
                    composer.startReplaceGroup(1074537700);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1074537701);
                    Object scanDismiss = composer.rememberedValue();
                    if (scanDismiss == empty) {
                        scanDismiss = new NoArgLambda(6);
                        composer.updateRememberedValue(scanDismiss);
                    }
                    final Function0 onScanDismiss = (Function0) scanDismiss;
                    // The confirm button is rebuilt from the coroutine scope, the scanned peer and
                    // the screen state, so it receives all three.
                    ComposableLambdaImpl scanConfirmButton = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(1029904728, true, new PairingFlowContent(coroutineScope, scannedPeer, screenState, 0), composer, 0);
                    ComposableLambdaImpl scannedPeerContent = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-816430124, true, new PairDialogContent(scannedPeer, 2), composer, 0);
                    Material3.AlertDialog(onScanDismiss, scanConfirmButton, null, scanDismissButton, scannedPeerContent, scanDialogContent, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1075318033);
                composer.endReplaceGroup();
            }
        } else {
            // On a skipped pass no state is read and no slots change.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing read here can invalidate the group, so no restart callback is
        // set. Otherwise the callback is a PairingContentLambda holding the same changed value.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PairingContentLambda(changed, 7));
        }
    }
}
