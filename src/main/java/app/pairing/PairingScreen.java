package app.pairing;

import app.camera.tasks.r0_2;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.history.HistoryScreenKt;

import app.home.HomeScreenKt;

import app.pairing2.PairingScreens;

import com.branorel.app.data.PairingState;
import com.branorel.app.data.PairingStore;
import com.branorel.app.data.PendingPeer;

import app.json.m_2;

import e4.s0_2;

import g3.o_2;

import h4.j0_2;

import m2.t_2;
import m2.u_2;
import m2.y0_2;

import n8.p_2;

import n9.w_2;

import p2.f0_2;
import p2.n1_2;
import p2.q_2;
import p2.v0_2;

import s1.i1_2;
import s1.n_2;
import s1.y_2;

/**
 * Holds the top-level pairing composable and the fixed content bodies it hands to buttons and
 * dialogs.
 */
public abstract class PairingScreen {

    /**
     * These holders are static and built from a type number alone, so their bodies capture no
     * per-call state. Content that needs a peer or the coroutine scope is built inside
     * PairingScreenContent instead.
     */
    public static final a3.k pairingContent0 = new a3.k(1183242105, false, new PairingContentLambda(0));
    public static final a3.k pairingContent3 = new a3.k(-656430092, false, new PairingContentLambda(3));
    public static final a3.k pairingContent4 = new a3.k(1579197436, false, new PairingContentLambda(4));
    public static final a3.k acceptLabel = new a3.k(1492613664, false, new PairingButtonContent(0));
    public static final a3.k incomingConfirmButton = new a3.k(-1898619459, false, new PairingContentLambda(5));
    public static final a3.k declineLabel = new a3.k(1903224030, false, new PairingButtonContent(1));
    public static final a3.k incomingDismissButton = new a3.k(-1488009093, false, new PairingContentLambda(6));
    public static final a3.k sendRequestLabel = new a3.k(-586983941, false, new PairingButtonContent(2));
    public static final a3.k cancelLabel = new a3.k(-1510151367, false, new PairingButtonContent(3));
    public static final a3.k scanDismissButton = new a3.k(106737302, false, new PairingContentLambda(1));
    public static final a3.k scanDialogContent = new a3.k(869469811, false, new PairingContentLambda(2));

    /**
     * Hosts the home screen with an optional full-size overlay above it, then the incoming-pair
     * and scanned-peer dialogs. The whole body runs only when S returns true for the caller's
     * mask.
     */
    public static final void PairingScreenContent(int changed, f0_2 composer) {
        composer.b0(1093420945);
        if (composer.S(changed & 1, changed != 0)) {
            Object[] screenInputs = new Object[0];
            // Each P/k0 pair reads the next remembered slot. When the slot holds the empty marker,
            // the value is created and stored, so it is built on the first pass only and reused
            // afterwards.
            Object screenInit = composer.P();
            p2.d_2 empty = p2.k.a;
            if (screenInit == empty) {
                screenInit = new b3.b_2(4);
                composer.k0(screenInit);
            }
            v0_2 screenState = (v0_2) m_2.b(screenInputs, (b9.a_2) screenInit, composer, 48);
            v0_2 pairingState = ia.g_2.i(PairingStore.INSTANCE.getState(), composer);
            Context context = (Context) composer.j(j0_2.b);
            Object rememberedScope = composer.P();
            if (rememberedScope == empty) {
                rememberedScope = q_2.k(composer);
                composer.k0(rememberedScope);
            }
            w_2 coroutineScope = (w_2) rememberedScope;
            Screen screen = (Screen) screenState.getValue();
            Screen home = Screen.HOME;
            // Back handling is active only while a screen other than HOME is shown; its callback
            // returns to HOME.
            boolean backEnabled = screen != home;
            // Callbacks that capture screenState are rebuilt whenever f reports it changed, so
            // none of them keeps a stale state holder.
            boolean backChanged = composer.f(screenState);
            Object onBack = composer.P();
            if (backChanged || onBack == empty) {
                onBack = new PairingActions(screenState, 1);
                composer.k0(onBack);
            }
            q0.e_2.a(backEnabled, (b9.a_2) onBack, composer, 0);
            y_2 fillMaxSize = i1_2.b;
            g3.g_2 alignment = g3.b_2.S;
            s0_2 measurePolicy = n_2.d(alignment, false);
            int hashCode = Long.hashCode(composer.T);
            p2.i1_2 localMap = composer.l();
            o_2 modifier = g3.a_2.c(fillMaxSize, composer);
            g4.h.b.getClass();
            g4.f_2 nodeFactory = g4.g_2.b;
            // This either creates a node from nodeFactory or reuses the current one. It then
            // applies the measure policy, locals, key and modifier in this order, and the overlay
            // box below repeats the same order.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            g4.e_2 setMeasurePolicy = g4.g_2.f;
            q_2.z(setMeasurePolicy, measurePolicy, composer);
            g4.e_2 setLocalMap = g4.g_2.e;
            q_2.z(setLocalMap, localMap, composer);
            Integer compositeKey = hashCode;
            g4.e_2 setCompositeKey = g4.g_2.g;
            q_2.z(setCompositeKey, compositeKey, composer);
            g4.d_2 applyCompositeKey = g4.g_2.h;
            q_2.v(composer, applyCompositeKey);
            g4.e_2 setModifier = g4.g_2.d;
            q_2.z(setModifier, modifier, composer);
            boolean pairingChanged = composer.f(screenState);
            Object openPairing = composer.P();
            if (pairingChanged || openPairing == empty) {
                openPairing = new PairingActions(screenState, 2);
                composer.k0(openPairing);
            }
            b9.a_2 onOpenPairing = (b9.a_2) openPairing;
            boolean historyChanged = composer.f(screenState);
            Object openHistory = composer.P();
            if (historyChanged || openHistory == empty) {
                openHistory = new PairingActions(screenState, 3);
                composer.k0(openHistory);
            }
            // The home screen is always composed, even when an overlay covers it.
            HomeScreenKt.HomeScreen(onOpenPairing, (b9.a_2) openHistory, null, composer, 0);
            if ((Screen) screenState.getValue() != home) {
                composer.a0(-2089095374);
                o_2 overlayBackground = n1.m_2.e(fillMaxSize, ((t_2) composer.j(u_2.a)).n, n3.y_2.b);
                // Remembered with no key, since PointerInputHandler.INSTANCE is one shared object.
                Object pointerHandler = composer.P();
                if (pointerHandler == empty) {
                    pointerHandler = PointerInputHandler.INSTANCE;
                    composer.k0(pointerHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) pointerHandler;
                // The overlay screen takes the pointer input over the home screen below it
                o_2 overlayModifier = r0_2.a(overlayBackground, p_2.a, handler);
                s0_2 overlayMeasurePolicy = n_2.d(alignment, false);
                int overlayHashCode = Long.hashCode(composer.T);
                p2.i1_2 overlayLocalMap = composer.l();
                o_2 overlayMaterialized = g3.a_2.c(overlayModifier, composer);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                q_2.z(setMeasurePolicy, overlayMeasurePolicy, composer);
                q_2.z(setLocalMap, overlayLocalMap, composer);
                q_2.z(setCompositeKey, overlayHashCode, composer);
                q_2.v(composer, applyCompositeKey);
                q_2.z(setModifier, overlayMaterialized, composer);
                // Picks the overlay by ordinal: 1 is the setup screen and 2 the history screen,
                // while 0 draws nothing. Reordering the Screen constants changes what is shown. An
                // ordinal above 2 throws after closing its group.
                switch (((Screen) screenState.getValue()).ordinal()) {
                    case 0:
                        composer.a0(917641884);
                        composer.p(false);
                        break;
                    case 1:
                        composer.a0(917636393);
                        boolean pairingBackChanged = composer.f(screenState);
                        Object pairingBack = composer.P();
                        if (pairingBackChanged || pairingBack == empty) {
                            pairingBack = new PairingActions(screenState, 4);
                            composer.k0(pairingBack);
                        }
                        PairingScreens.PairingSetupScreen((b9.a_2) pairingBack, composer, 0);
                        composer.p(false);
                        break;
                    case 2:
                        composer.a0(917639209);
                        boolean historyBackChanged = composer.f(screenState);
                        Object historyBack = composer.P();
                        if (historyBackChanged || historyBack == empty) {
                            historyBack = new PairingActions(screenState, 0);
                            composer.k0(historyBack);
                        }
                        HistoryScreenKt.HistoryScreen((b9.a_2) historyBack, composer, 0);
                        composer.p(false);
                        break;
                    default:
                        composer.a0(917634865);
                        composer.p(false);
                        throw new m4.e_2();
                }
                // Closes the overlay node and then its group. Every a0 in this method is matched
                // by one p(false) on each path, including the empty branches.
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(-2088548565);
                composer.p(false);
            }
            composer.p(true);
            androidx.lifecycle.s0_2 contract = new androidx.lifecycle.s0_2(20);
            Object launcherCallback = composer.P();
            if (launcherCallback == empty) {
                launcherCallback = new a2.a_2(3);
                composer.k0(launcherCallback);
            }
            d.n_2 launcher = ia.g_2.H(contract, (b9.c_2) launcherCallback, composer);
            Object[] promptInputs = new Object[0];
            Object promptInit = composer.P();
            if (promptInit == empty) {
                promptInit = new b3.b_2(5);
                composer.k0(promptInit);
            }
            v0_2 promptState = (v0_2) m_2.b(promptInputs, (b9.a_2) promptInit, composer, 48);
            // The effect below takes paired as its key. Its block is rebuilt when pairingState,
            // promptState, context or launcher change.
            Boolean paired = ((PairingState) pairingState.getValue()).isPaired();
            boolean effectChanged = composer.f(pairingState) | composer.f(promptState) | composer.h(context) | composer.h(launcher);
            Object effect = composer.P();
            if (effectChanged || effect == empty) {
                effect = new NotificationPermissionCoroutine(context, launcher, pairingState, promptState, null);
                composer.k0(effect);
            }
            q_2.e((b9.e_2) effect, paired, composer);
            final PendingPeer incomingPair = ((PairingState) pairingState.getValue()).getIncomingPair();
            // The incoming-pair dialog does not depend on the current screen, so it can appear
            // over any of them.
            if (incomingPair == null) {
                composer.a0(1073473346);
                composer.p(false);
            } else {
                composer.a0(1073473347);
                // The dismiss callback is remembered with no key and does not capture
                // incomingPair, so one instance serves every incoming peer.
                Object incomingDismiss = composer.P();
                if (incomingDismiss == empty) {
                    incomingDismiss = new b3.b_2(9);
                    composer.k0(incomingDismiss);
                }
                final b9.a_2 onIncomingDismiss = (b9.a_2) incomingDismiss;
                a3.k incomingPeerContent = a3.q_2.d(-1077398727, new PairDialogContent(incomingPair, 0), composer);
                a3.k incomingPeerDetails = a3.q_2.d(1275390104, new PairDialogContent(incomingPair, 1), composer);
                y0_2.a(onIncomingDismiss, incomingConfirmButton, null, incomingDismissButton, incomingPeerContent, incomingPeerDetails, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
                composer.p(false);
            }
            // The scanned-peer dialog is held back while the pairing screen is open, even if a
            // scanned peer is set. Away from that screen, when both peers are set, both dialogs
            // are composed in the same pass.
            if ((Screen) screenState.getValue() != Screen.PAIRING) {
                composer.a0(-1489358147);
                PendingPeer scannedPeer = ((PairingState) pairingState.getValue()).getScannedPeer();
                if (scannedPeer == null) {
                    composer.a0(1074537700);
                    composer.p(false);
                } else {
                    composer.a0(1074537701);
                    Object scanDismiss = composer.P();
                    if (scanDismiss == empty) {
                        scanDismiss = new b3.b_2(6);
                        composer.k0(scanDismiss);
                    }
                    final b9.a_2 onScanDismiss = (b9.a_2) scanDismiss;
                    // This confirm button is built on every pass because it captures the scope,
                    // the peer and screenState, unlike the static dismiss button and content.
                    a3.k scanConfirmButton = a3.q_2.d(1029904728, new PairingContentLambdaScan(coroutineScope, scannedPeer, screenState, 0), composer);
                    a3.k scannedPeerContent = a3.q_2.d(-816430124, new PairDialogContent(scannedPeer, 2), composer);
                    y0_2.a(onScanDismiss, scanConfirmButton, null, scanDismissButton, scannedPeerContent, scanDialogContent, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.a0(1075318033);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        // This is set on every path, skipped or not, so a later recomposition reruns this method
        // with the same changed value.
        n1_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new PairingContentLambda(changed, 7);
        }
    }
}
