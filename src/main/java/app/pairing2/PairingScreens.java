package app.pairing2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.u_2;

import app.camera.CameraRegistration;
import app.camera.EffectTask;
import app.camera.PreviewViewFactory;
import app.camera.TaskSupplier;
import app.history.ActionDispatcher;
import app.home.PeerListComposable;
import app.home.TextComposable;
import app.network.Peer;
import app.pairing.PairDialogContent;
import app.pairing.PairingActions;
import app.pairing.PairingButtonContent;
import app.pairing.PairingContentLambda;
import app.pairing.PairingFlowContent;

import com.branorel.app.R;
import com.branorel.app.data.PairingState;
import com.branorel.app.data.PairingStore;
import com.branorel.app.data.PendingPeer;

import e4.s0_2;

import g3.o_2;

import h0.b1_2;
import h0.r1_2;

import h4.j0_2;
import h4.j1_2;
import h4.r0_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import m2.n1_2;
import m2.u0_2;
import m2.y0_2;

import n3.c0_2;
import n3.p0_2;
import n3.s_2;

import n8.p_2;

import n9.w_2;

import p2.f0_2;
import p2.j2_2;
import p2.q_2;
import p2.v0_2;

import s1.d1_2;
import s1.e1_2;
import s1.f1_2;
import s1.i1_2;
import s1.r_2;
import s1.t_2;
import s1.y_2;

import z1.h0_2;

/**
 * Composable pairing screens: the sheet, the status tabs, QR display and scanning, the partner
 * card and the footer links. In each method $changed carries three bits per parameter starting at
 * bit 1, where 2 means unchanged and 4 means changed. $dirty adds what this call finds by
 * comparing the arguments itself.
 */
public abstract class PairingScreens {
    public static final a3.k confirmButtonContent;
    public static final a3.k dismissButtonContent;
    public static final a3.k deleteDialogTitle;
    public static final a3.k deleteDialogText;
    public static final a3.k deleteButtonContent;
    public static final a3.k cancelButtonContent;
    public static final a3.k unpairDialogTitle;
    public static final a3.k unpairDialogText;
    public static final a3.k acceptButtonContent;
    public static final a3.k declineButtonContent;
    public static final a3.k pairRequestDismissButton;
    public static final a3.k pairRequestText;
    public static final a3.k openSettingsButtonContent;

    static {
        // All thirteen content blocks are built once when the class loads and are shared by every
        // call.
        confirmButtonContent = new a3.k(132562934, false, new PairingButtonContent(7));
        dismissButtonContent = new a3.k(-1840602444, false, new PairingButtonContent(11));
        deleteDialogTitle = new a3.k(1364860175, false, new PairingContentLambda(13));
        deleteDialogText = new a3.k(378277486, false, new PairingContentLambda(14));
        deleteButtonContent = new a3.k(1543551477, false, new PairingButtonContent(12));
        cancelButtonContent = new a3.k(-1024270857, false, new PairingButtonContent(13));
        unpairDialogTitle = new a3.k(-540498820, false, new PairingContentLambda(15));
        unpairDialogText = new a3.k(-1824409987, false, new PairingContentLambda(10));
        acceptButtonContent = new a3.k(185651109, false, new PairingButtonContent(8));
        declineButtonContent = new a3.k(-1162482461, false, new PairingButtonContent(9));
        pairRequestDismissButton = new a3.k(-358024128, false, new PairingContentLambda(11));
        pairRequestText = new a3.k(1914742813, false, new PairingContentLambda(12));
        openSettingsButtonContent = new a3.k(108828201, false, new PairingButtonContent(10));
    }

    /**
     * Full-width button 56 high whose gradient, border and text color follow enabled. A disabled
     * button is still drawn, but its clickable is built with enabled false.
     */
    public static final void ActionButton(String label, boolean enabled, b9.a_2 onClick, f0_2 $composer, int $changed) {
        $composer.b0(-580926835);
        // label's change bit is always recomputed. enabled (bits 4–6) and onClick (bits 7–9) are
        // compared only when the caller left their bits at zero.
        int $dirty = $changed | ($composer.f(label) ? 4 : 2);
        if (($changed & 48) == 0) {
            $dirty |= $composer.g(enabled) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.h(onClick) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128, all three parameters unchanged, and 147 adds bit 0. Any changed
        // parameter or a set bit 0 makes the second argument true.
        if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
            c0_2 brush;
            if (enabled) {
                List stops = o8.k.P(new s_2[]{new s_2(k8.Palette.onSurface), new s_2(k8.Palette.accent)});
                brush = new c0_2(stops, 0L, 9187343241974906880L);
            } else {
                List stops2 = o8.k.P(new s_2[]{new s_2(s_2.b(k8.Palette.secondary, 0.4f)), new s_2(s_2.b(k8.Palette.secondary, 0.25f))});
                brush = new c0_2(stops2, 0L, 9187343241974906880L);
            }
            g3.l_2 modifier = g3.l_2.a;
            // 28 is half of the 56 height, so both ends of the button are fully round.
            float cornerRadius = 28;
            o_2 background = n1.m_2.d(k3.g_2.a(i1_2.a(i1_2.c(modifier, 1.0f), Float.NaN, 56), y1.e_2.a(cornerRadius)), brush);
            o_2 clickable = n1.m_2.j(n1.m_2.g(background, 1, new c0_2(o8.k.P(new s_2[]{new s_2(s_2.b(k8.Palette.highlight, 0.9f)), new s_2(k8.Palette.highlightLow)}), 0L, 9187343241974906880L), y1.e_2.a(cornerRadius)), enabled, null, new o4.h(0), onClick, 10);
            s0_2 boxMeasurePolicy = s1.n_2.d(g3.b_2.W, false);
            int compositeKeyHash$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv = $composer.l();
            o_2 moddedClickable$iv = g3.a_2.c(clickable, $composer);
            g4.h.b.getClass();
            g4.f_2 factory$iv$iv = g4.g_2.b;
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, boxMeasurePolicy, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv, $composer);
            Object currentCompositeKeyHash$iv = Integer.valueOf(compositeKeyHash$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash$iv, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedClickable$iv, $composer);
            long sp = d0.i_2.y(16);
            v4.l_2 fontWeight = v4.l_2.X;
            long textColor = enabled ? k8.Palette.glow : s_2.b(k8.Palette.muted, 0.6f);
            n1_2.b(label, s1.b_2.t(modifier, 0.0f, 16, 1), textColor, sp, null, fontWeight, v4.q_2.c, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, ($dirty & 14) | 1597488, 261928);
            $composer.p(true);
        } else {
            $composer.V();
        }
        // When t() returns a scope, its d gets a lambda holding the same arguments and the
        // caller's $changed, not $dirty.
        p2.n1_2 endRestartGroup$iv = $composer.t();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new PairingActionWrapper(label, enabled, onClick, $changed);
        }
    }

    public static final void TextLink(String label, b9.a_2 onClick, f0_2 $composer, int $changed) {
        $composer.b0(2051421974);
        int $dirty = $changed | ($composer.f(label) ? 4 : 2);
        if (($changed & 48) == 0) {
            $dirty |= $composer.h(onClick) ? 32 : 16;
        }
        // 18 = 2 + 16, both parameters unchanged, and 19 adds bit 0.
        if ($composer.S($dirty & 1, ($dirty & 19) != 18)) {
            long sp = d0.i_2.y(12);
            long longValueSecondary = k8.Palette.secondary;
            y1.d_2 shape = y1.e_2.a(8);
            n1_2.b(label, s1.b_2.r(n1.m_2.j(k3.g_2.a(g3.l_2.a, shape), false, null, new o4.h(0), onClick, 11), 10), longValueSecondary, sp, null, null, v4.q_2.c, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, ($dirty & 14) | 24576, 261992);
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup$iv = $composer.t();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new a3.i_2($changed, 3, label, onClick);
        }
    }

    /**
     * Footer row with privacy, terms and delete links, followed by an optional error line and the
     * delete dialog. With no parameters, the second argument of S is false only when $changed is
     * 0, which is what PairingSheet passes.
     */
    public static final void PairingContent(int $changed, f0_2 $composer) {
        $composer.b0(278689344);
        if ($composer.S($changed & 1, $changed != 0)) {
            r0_2 navController = (r0_2) $composer.j(j1_2.s);
            // Three holders are created once: showDeleteDialog (false), deleteInProgress (false)
            // and errorMessage (null).
            Object objX = $composer.P();
            p2.d_2 empty = p2.k.a;
            if (objX == empty) {
                objX = q_2.s(Boolean.FALSE);
                $composer.k0(objX);
            }
            v0_2 showDeleteDialog$delegate = (v0_2) objX;
            Object objX2 = $composer.P();
            if (objX2 == empty) {
                objX2 = q_2.s(Boolean.FALSE);
                $composer.k0(objX2);
            }
            v0_2 deleteInProgress$delegate = (v0_2) objX2;
            Object objX3 = $composer.P();
            if (objX3 == empty) {
                objX3 = q_2.s(null);
                $composer.k0(objX3);
            }
            // errorMessage holds a string resource id, not text, and null means no error line.
            v0_2 errorMessage$delegate = (v0_2) objX3;
            g3.f_2 horizontal$iv = g3.b_2.c0;
            e1_2 rowMeasurePolicy$iv = d1_2.a(s1.h.a, horizontal$iv, $composer, 48);
            int compositeKeyHash$iv$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv$iv = $composer.l();
            o_2 moddedModifier$iv$iv = g3.a_2.c(g3.l_2.a, $composer);
            g4.h.b.getClass();
            g4.f_2 factory$iv$iv$iv = g4.g_2.b;
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv$iv$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, rowMeasurePolicy$iv, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv$iv, $composer);
            Object currentCompositeKeyHash$iv$iv = Integer.valueOf(compositeKeyHash$iv$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash$iv$iv, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier$iv$iv, $composer);
            String privacy = a.a_2.g0(R.string.pairing_privacy, $composer);
            // The link callbacks are rebuilt when navController changes, so they always use the
            // current controller.
            boolean privacyChanged = $composer.h(navController);
            Object openPrivacy = $composer.P();
            if (privacyChanged || openPrivacy == empty) {
                openPrivacy = new LinkOpener(navController, 0);
                $composer.k0(openPrivacy);
            }
            TextLink(privacy, (b9.a_2) openPrivacy, $composer, 0);
            long dotSize = d0.i_2.y(12);
            long longValueSecondary = k8.Palette.secondary;
            n1_2.b("·", null, longValueSecondary, dotSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24582, 262122);
            String terms = a.a_2.g0(R.string.pairing_terms, $composer);
            boolean termsChanged = $composer.h(navController);
            Object openTerms = $composer.P();
            if (termsChanged || openTerms == empty) {
                openTerms = new LinkOpener(navController, 1);
                $composer.k0(openTerms);
            }
            TextLink(terms, (b9.a_2) openTerms, $composer, 0);
            n1_2.b("·", null, longValueSecondary, d0.i_2.y(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24582, 262122);
            String delete = a.a_2.g0(R.string.pairing_delete, $composer);
            Object objGH = $composer.P();
            if (objGH == empty) {
                objGH = new CameraRegistration(14, deleteInProgress$delegate, showDeleteDialog$delegate);
                $composer.k0(objGH);
            }
            // 48 fills onClick's bits, so TextLink does not compare the callback, which is built
            // only once above.
            TextLink(delete, (b9.a_2) objGH, $composer, 48);
            $composer.p(true);
            Integer num = (Integer) errorMessage$delegate.getValue();
            if (num == null) {
                $composer.a0(263187725);
                $composer.p(false);
            } else {
                $composer.a0(263187726);
                String string = a.a_2.g0(num.intValue(), $composer);
                long sp2 = d0.i_2.y(12);
                long longValueQ = s_2.b(k8.Palette.onSurface, 0.8f);
                c5.k kVar = new c5.k(3);
                n1_2.b(string, null, longValueQ, sp2, null, null, v4.q_2.c, 0L, kVar, 0L, 0, false, 0, 0, null, null, $composer, 24576, 260970);
                $composer.p(false);
            }
            // The dialog shows only while showDeleteDialog is true; its dismiss callback works on
            // that same holder.
            if (((Boolean) showDeleteDialog$delegate.getValue()).booleanValue()) {
                $composer.a0(263384266);
                Object objX4 = $composer.P();
                if (objX4 == empty) {
                    objX4 = new PairingActions(showDeleteDialog$delegate, 8);
                    $composer.k0(objX4);
                }
                y0_2.a((b9.a_2) objX4, a3.q_2.d(1016223635, new PairingFlowContent(showDeleteDialog$delegate, deleteInProgress$delegate, errorMessage$delegate), $composer), null, a3.q_2.d(-956941743, new DialogButtonContent(showDeleteDialog$delegate, 0), $composer), deleteDialogTitle, deleteDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, 1772598);
                $composer.p(false);
            } else {
                $composer.a0(264299138);
                $composer.p(false);
            }
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup$iv2 = $composer.t();
        if (endRestartGroup$iv2 != null) {
            endRestartGroup$iv2.d = new PairingContentLambda($changed, 16);
        }
    }

    /**
     * Asks for the user's name and passes it to onNameChange from the continue button. Edits live
     * in a local holder seeded from name, and a new name from the caller reseeds it.
     */
    public static final void NameEntryField(String name, b9.c_2 onNameChange, f0_2 $composer, int $changed) {
        $composer.b0(-1448214994);
        int $dirty = $changed | ($composer.f(name) ? 4 : 2) | ($composer.h(onNameChange) ? 32 : 16);
        if ($composer.S($dirty & 1, ($dirty & 19) != 18)) {
            Object[] inputs = new Object[0];
            // name sits in bits 1–3, and 4 there means it differs from the last pass.
            boolean nameChanged = ($dirty & 14) == 4;
            Object initialName = $composer.P();
            p2.d_2 empty = p2.k.a;
            if (nameChanged || initialName == empty) {
                initialName = new TaskSupplier(17, name);
                $composer.k0(initialName);
            }
            v0_2 nameState = (v0_2) d3.m_2.b(inputs, (b9.a_2) initialName, $composer, 0);
            g3.e_2 verticalAlignment = g3.b_2.e0;
            s1.q_2 arrangement = s1.h.a;
            t_2 columnMeasurePolicy = r_2.a(verticalAlignment, $composer, 48);
            int compositeKeyHash$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv = $composer.l();
            g3.l_2 modifier = g3.l_2.a;
            o_2 moddedModifier = g3.a_2.c(modifier, $composer);
            g4.h.b.getClass();
            g4.f_2 factory$iv = g4.g_2.b;
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, columnMeasurePolicy, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv, $composer);
            Object currentCompositeKeyHash = Integer.valueOf(compositeKeyHash$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier, $composer);
            String askName = a.a_2.g0(R.string.pairing_name_question, $composer);
            long sp = d0.i_2.y(16);
            n1_2.b(askName, null, s_2.b(k8.Palette.muted, 0.8f), sp, null, null, v4.q_2.c, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 261994);
            s1.b_2.e(i1_2.e(modifier, 16), $composer);
            String currentName = (String) nameState.getValue();
            o_2 modifier$iv$iv = i1_2.c(modifier, 1.0f);
            h0_2 keyboardOptions = new h0_2(116);
            boolean stateChanged = $composer.f(nameState);
            Object objGH = $composer.P();
            if (stateChanged || objGH == empty) {
                objGH = new e2.j_2(nameState, 4);
                $composer.k0(objGH);
            }
            u0_2.a(currentName, (b9.c_2) objGH, modifier$iv$iv, false, null, null, keyboardOptions, null, true, 0, 0, null, null, $composer, 384);
            s1.b_2.e(i1_2.e(modifier, 20), $composer);
            String continueLabel = a.a_2.g0(R.string.pairing_continue, $composer);
            // Continue is enabled only when k9.g_2.n0 of the current text is non-empty, so for ""
            // it stays disabled.
            boolean ready = k9.g_2.n0((String) nameState.getValue()).toString().length() > 0;
            // The submit callback captures onNameChange and the holder, and is rebuilt when either
            // changes.
            boolean submitChanged = (($dirty & 112) == 32) | $composer.f(nameState);
            Object objGH2 = $composer.P();
            if (submitChanged || objGH2 == empty) {
                objGH2 = new CameraRegistration(15, onNameChange, nameState);
                $composer.k0(objGH2);
            }
            ActionButton(continueLabel, ready, (b9.a_2) objGH2, $composer, 0);
            $composer.p(true);
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new e2.m_2($changed, 5, name, onNameChange);
        }
    }

    /**
     * Setup screen for an unpaired device. It shows the title, the tab row, the active tab's
     * panel, one error line and a confirmation dialog while a scanned peer is present.
     */
    public static final void PairingStatus(PairingState state, b9.a_2 onClose, f0_2 $composer, int $changed) {
        $composer.b0(195958878);
        int $dirty;
        // state is compared here only when the caller left bits 1–3 at zero, which PairingSheet
        // always does.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.f(state) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.h(onClose) ? 32 : 16;
        }
        if ($composer.S($dirty & 1, ($dirty & 19) != 18)) {
            Object[] inputs = new Object[0];
            int stateBits = $dirty & 14;
            Object initialTab = $composer.P();
            p2.d_2 empty = p2.k.a;
            // The first tab is derived from state, and a changed state (stateBits 4) rebuilds the
            // supplier.
            if (stateBits == 4 || initialTab == empty) {
                initialTab = new TaskSupplier(18, state);
                $composer.k0(initialTab);
            }
            v0_2 tabState$delegate = (v0_2) d3.m_2.b(inputs, (b9.a_2) initialTab, $composer, 0);
            Object obj = $composer.P();
            if (obj == empty) {
                obj = q_2.s(null);
                $composer.k0(obj);
            }
            v0_2 error$delegate = (v0_2) obj;
            Object scopeObj = $composer.P();
            if (scopeObj == empty) {
                scopeObj = q_2.k($composer);
                $composer.k0(scopeObj);
            }
            w_2 scope = (w_2) scopeObj;
            Boolean paired = state.isPaired();
            // The paired effect captures state and onClose and is rebuilt when either changes. The
            // two effects below capture state and the error holder and are rebuilt only when state
            // changes.
            boolean pairedKeysChanged = (stateBits == 4) | (($dirty & 112) == 32);
            Object pairedEffect = $composer.P();
            if (pairedKeysChanged || pairedEffect == empty) {
                pairedEffect = new EffectTask(state, onClose, null, 7);
                $composer.k0(pairedEffect);
            }
            q_2.e((b9.e_2) pairedEffect, paired, $composer);
            String lastDeclinedBy = state.getLastDeclinedBy();
            Object declinedEffect = $composer.P();
            if (stateBits == 4 || declinedEffect == empty) {
                declinedEffect = new PairingErrorEffect(state, error$delegate, null, 0);
                $composer.k0(declinedEffect);
            }
            q_2.e((b9.e_2) declinedEffect, lastDeclinedBy, $composer);
            String lastError = state.getLastError();
            Object errorEffect = $composer.P();
            if (stateBits == 4 || errorEffect == empty) {
                errorEffect = new PairingErrorEffect(state, error$delegate, null, 1);
                $composer.k0(errorEffect);
            }
            q_2.e((b9.e_2) errorEffect, lastError, $composer);
            String title = a.a_2.g0(R.string.pairing_title, $composer);
            long titleSize = d0.i_2.y(26);
            v4.l_2 fontWeight = v4.l_2.U;
            long muted = k8.Palette.muted;
            c5.k centered = new c5.k(3);
            v4.n_2 fontFamily = v4.q_2.c;
            n1_2.b(title, null, muted, titleSize, null, fontWeight, fontFamily, 0L, centered, 0L, 0, false, 0, 0, null, null, $composer, 1597440, 260906);
            float sectionGap = 20;
            g3.l_2 modifier = g3.l_2.a;
            s1.b_2.e(i1_2.e(modifier, sectionGap), $composer);
            PairingTab tab = (PairingTab) tabState$delegate.getValue();
            boolean tabChanged = $composer.f(tabState$delegate);
            Object selectTab = $composer.P();
            if (tabChanged || selectTab == empty) {
                selectTab = new e2.j_2(tabState$delegate, 5);
                $composer.k0(selectTab);
            }
            PairingTabRow(tab, (b9.c_2) selectTab, $composer, 0);
            s1.b_2.e(i1_2.e(modifier, sectionGap), $composer);
            // Ordinals 0, 1 and 2 map to Name, Show and Scan, the same order PairingTabRow uses
            // for StatusTextSetter 0–2. Any other ordinal throws m4.e_2. Reordering PairingTab
            // changes which panel each tab shows.
            int ordinal = ((PairingTab) tabState$delegate.getValue()).ordinal();
            if (ordinal == 0) {
                $composer.a0(-662044486);
                String myName = state.getMyName();
                boolean nameTabChanged = $composer.f(tabState$delegate);
                Object onContinue = $composer.P();
                if (nameTabChanged || onContinue == empty) {
                    onContinue = new e2.j_2(tabState$delegate, 6);
                    $composer.k0(onContinue);
                }
                NameEntryField(myName, (b9.c_2) onContinue, $composer, 0);
                $composer.p(false);
            } else if (ordinal == 1) {
                $composer.a0(-662040765);
                // The QR payload gets partner_default as its fallback name, and isRegistered()
                // becomes QrCodePanel's ready flag.
                QrCodePanel(state.getMyName(), state.qrPayload(a.a_2.g0(R.string.partner_default, $composer)), state.isRegistered(), state.getOutgoingPair(), $composer, 0);
                $composer.p(false);
            } else if (ordinal == 2) {
                $composer.a0(-662033740);
                PendingPeer outgoingPair = state.getOutgoingPair();
                boolean hasScannedPeer = state.getScannedPeer() != null;
                Object onScanned = $composer.P();
                if (onScanned == empty) {
                    onScanned = new e2.j_2(error$delegate, 7);
                    $composer.k0(onScanned);
                }
                // 384 fills onScanned's bits (7–9), so ScanPanel does not compare it; it is built
                // once above.
                ScanPanel(outgoingPair, hasScannedPeer, (b9.c_2) onScanned, $composer, 384);
                $composer.p(false);
            } else {
                $composer.a0(-662045018);
                $composer.p(false);
                throw new m4.e_2();
            }
            String declinedBy = state.getLastDeclinedBy();
            String errorText;
            // Precedence is "unrecognized" first, then "failed", then a decline naming the peer,
            // and only one line is shown. A local error therefore hides a decline for as long as
            // it is set.
            if (c9.l_2.a((String) error$delegate.getValue(), "unrecognized")) {
                $composer.a0(-662022578);
                errorText = a.a_2.g0(R.string.pairing_qr_unrecognized, $composer);
                $composer.p(false);
            } else if (c9.l_2.a((String) error$delegate.getValue(), "failed")) {
                $composer.a0(-662020051);
                errorText = a.a_2.g0(R.string.pairing_request_failed, $composer);
                $composer.p(false);
            } else if (declinedBy != null) {
                $composer.a0(-662017615);
                errorText = a.a_2.h0(R.string.pairing_declined, new Object[]{declinedBy}, $composer);
                $composer.p(false);
            } else {
                $composer.a0(952356415);
                $composer.p(false);
                errorText = null;
            }
            if (errorText == null) {
                $composer.a0(952385772);
                $composer.p(false);
            } else {
                $composer.a0(952385773);
                s1.b_2.e(i1_2.e(modifier, 14), $composer);
                long sp = d0.i_2.y(13);
                n1_2.b(errorText, null, s_2.b(k8.Palette.onSurface, 0.8f), sp, null, null, fontFamily, 0L, new c5.k(3), 0L, 0, false, 0, 0, null, null, $composer, 24576, 260970);
                $composer.p(false);
            }
            PendingPeer scannedPeer = state.getScannedPeer();
            if (scannedPeer == null) {
                $composer.a0(953074592);
                $composer.p(false);
            } else {
                $composer.a0(953074593);
                Object obj3 = $composer.P();
                if (obj3 == empty) {
                    obj3 = new b3.b_2(24);
                    $composer.k0(obj3);
                }
                b9.a_2 onDismiss = (b9.a_2) obj3;
                // The confirm button captures scope, scannedPeer, the tab holder and the error
                // holder.
                a3.k confirmButton = a3.q_2.d(990109442, new g2.d_2(scope, scannedPeer, tabState$delegate, error$delegate), $composer);
                a3.k dialogTitle = a3.q_2.d(-1706157698, new PairDialogContent(scannedPeer, 3), $composer);
                y0_2.a(onDismiss, confirmButton, null, pairRequestDismissButton, dialogTitle, pairRequestText, null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, 1772598);
                $composer.p(false);
            }
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new a3.i_2($changed, 2, state, onClose);
        }
    }

    /**
     * Shown once paired: the partner's name, a note and an unpair button. The button opens a
     * confirmation dialog driven by showUnpair.
     */
    public static final void PairedPartnerCard(String partnerName, f0_2 $composer, int $changed) {
        $composer.b0(-1934401045);
        int $dirty = $changed | ($composer.f(partnerName) ? 4 : 2);
        if ($composer.S($dirty & 1, ($dirty & 3) != 2)) {
            Object objX = $composer.P();
            p2.d_2 empty = p2.k.a;
            if (objX == empty) {
                objX = q_2.s(Boolean.FALSE);
                $composer.k0(objX);
            }
            v0_2 showUnpair$delegate = (v0_2) objX;
            String pairedTitle = a.a_2.g0(R.string.pairing_paired_title, $composer);
            long titleSize = d0.i_2.y(26);
            v4.l_2 titleWeight = v4.l_2.U;
            long muted = k8.Palette.muted;
            v4.n_2 fontFamily = v4.q_2.c;
            n1_2.b(pairedTitle, null, muted, titleSize, null, titleWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 1597440, 261930);
            g3.l_2 modifier = g3.l_2.a;
            s1.b_2.e(i1_2.e(modifier, 12), $composer);
            String pairedWith = a.a_2.g0(R.string.pairing_with, $composer);
            long withSize = d0.i_2.y(14);
            long longValueSecondary = k8.Palette.secondary;
            n1_2.b(pairedWith, null, longValueSecondary, withSize, null, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 261994);
            s1.b_2.e(i1_2.e(modifier, 4), $composer);
            long nameSize = d0.i_2.y(36);
            v4.l_2 nameWeight = v4.l_2.X;
            n1_2.b(partnerName, null, k8.Palette.onSurface, nameSize, null, nameWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, ($dirty & 14) | 1597440, 261930);
            float sectionGap = 28;
            s1.b_2.e(i1_2.e(modifier, sectionGap), $composer);
            String note = a.a_2.g0(R.string.pairing_paired_note, $composer);
            long noteSize = d0.i_2.y(13);
            n1_2.b(note, s1.b_2.t(modifier, 24, 0.0f, 2), longValueSecondary, noteSize, null, null, fontFamily, 0L, new c5.k(3), 0L, 0, false, 0, 0, null, null, $composer, 24624, 260968);
            s1.b_2.e(i1_2.e(modifier, sectionGap), $composer);
            String unpair = a.a_2.g0(R.string.pairing_unpair, $composer);
            Object objGH = $composer.P();
            if (objGH == empty) {
                objGH = new PairingActions(showUnpair$delegate, 9);
                $composer.k0(objGH);
            }
            // 432 = 48 + 384 fills the bits of enabled and onClick, so ActionButton compares only
            // the label.
            ActionButton(unpair, true, (b9.a_2) objGH, $composer, 432);
            if (((Boolean) showUnpair$delegate.getValue()).booleanValue()) {
                $composer.a0(2130619845);
                Object objGH2 = $composer.P();
                if (objGH2 == empty) {
                    objGH2 = new PairingActions(showUnpair$delegate, 12);
                    $composer.k0(objGH2);
                }
                y0_2.a((b9.a_2) objGH2, a3.q_2.d(300178552, new DialogButtonContent(showUnpair$delegate, 1), $composer), null, a3.q_2.d(2027323514, new DialogButtonContent(showUnpair$delegate, 2), $composer), unpairDialogTitle, unpairDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, 1772598);
                $composer.p(false);
            } else {
                $composer.a0(2131159927);
                $composer.p(false);
            }
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TextComposable($changed, partnerName, 1);
        }
    }

    /**
     * Root of the pairing sheet. It shows the partner card when paired, otherwise PairingStatus,
     * and the footer links in both cases.
     */
    public static final void PairingSheet(b9.a_2 onClose, f0_2 $composer, int $changed) {
        $composer.b0(1045957442);
        int $dirty = $changed | ($composer.h(onClose) ? 4 : 2);
        if ($composer.S($dirty & 1, ($dirty & 3) != 2)) {
            // The store's state is read through ia.g_2.i, and each branch below calls getValue()
            // again rather than keeping a copy.
            j2_2 state$delegate = ia.g_2.i(PairingStore.INSTANCE.getState(), $composer);
            y_2 fillMaxSize = i1_2.b;
            o_2 modifierY = s1.b_2.y(s1.b_2.y(s1.b_2.y(n1.m_2.d(fillMaxSize, k5.b_2.m(o8.k.P(new s_2[]{new s_2(k8.Palette.glow), new s_2(k8.Palette.border), new s_2(s_2.b(k8.Palette.edge, 0.45f))}))), s1.b_2.d), s1.b_2.f), s1.b_2.e);
            s0_2 boxMeasurePolicy = s1.n_2.d(g3.b_2.S, false);
            int compositeKeyHash$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv = $composer.l();
            o_2 moddedModifier$iv = g3.a_2.c(modifierY, $composer);
            g4.h.b.getClass();
            g4.f_2 factory$iv$iv = g4.g_2.b;
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, boxMeasurePolicy, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv, $composer);
            Object currentCompositeKeyHash$iv = Integer.valueOf(compositeKeyHash$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash$iv, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier$iv, $composer);
            o_2 scrollable = s1.b_2.t(n1.m_2.q(fillMaxSize, n1.m_2.n($composer)), 28, 0.0f, 2);
            g3.e_2 verticalAlignment$iv = g3.b_2.e0;
            s1.q_2 arrangement$iv = s1.h.a;
            t_2 columnMeasurePolicy$iv = r_2.a(verticalAlignment$iv, $composer, 48);
            int compositeKeyHash$iv$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv$iv = $composer.l();
            o_2 moddedModifier$iv$iv = g3.a_2.c(scrollable, $composer);
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, columnMeasurePolicy$iv, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv$iv, $composer);
            Object currentCompositeKeyHash$iv$iv = Integer.valueOf(compositeKeyHash$iv$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash$iv$iv, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier$iv$iv, $composer);
            float closeGap = 12;
            g3.l_2 modifier = g3.l_2.a;
            s1.b_2.e(i1_2.e(modifier, closeGap), $composer);
            o_2 modifier$iv$iv$iv = i1_2.c(modifier, 1.0f);
            g3.f_2 horizontal$iv$iv = g3.b_2.c0;
            e1_2 rowMeasurePolicy$iv$iv = d1_2.a(s1.h.a, horizontal$iv$iv, $composer, 48);
            int compositeKeyHash$iv$iv$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv$iv$iv = $composer.l();
            o_2 moddedModifier$iv$iv$iv = g3.a_2.c(modifier$iv$iv$iv, $composer);
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, rowMeasurePolicy$iv$iv, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv$iv$iv, $composer);
            Object currentCompositeKeyHash$iv$iv$iv = Integer.valueOf(compositeKeyHash$iv$iv$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash$iv$iv$iv, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier$iv$iv$iv, $composer);
            String string = a.a_2.g0(R.string.pairing_close, $composer);
            long sp = d0.i_2.y(14);
            long longValueSecondary = k8.Palette.secondary;
            n1_2.b(string, s1.b_2.s(n1.m_2.j(k3.g_2.a(modifier, y1.e_2.a(closeGap)), false, null, new o4.h(0), onClose, 11), closeGap, closeGap), longValueSecondary, sp, null, null, v4.q_2.c, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 261992);
            $composer.p(true);
            s1.b_2.e(i1_2.e(modifier, 4), $composer);
            n1_2.b(a.a_2.g0(R.string.pairing_brand, $composer), null, longValueSecondary, d0.i_2.y(11), null, v4.l_2.X, null, d0.i_2.y(4), null, 0L, 0, false, 0, 0, null, null, $composer, 102260736, 261802);
            float brandGap = 10;
            s1.b_2.e(i1_2.e(modifier, brandGap), $composer);
            if (((PairingState) state$delegate.getValue()).isPaired()) {
                $composer.a0(1560671026);
                $composer.a0(1560672730);
                Peer peerPartner = ((PairingState) state$delegate.getValue()).getPartner();
                String partnerName;
                if (peerPartner != null) {
                    partnerName = peerPartner.name;
                } else {
                    partnerName = null;
                }
                if (partnerName == null) {
                    partnerName = "";
                }
                String label = k9.g_2.d0(partnerName) ? a.a_2.g0(R.string.partner_default, $composer) : partnerName;
                $composer.p(false);
                PairedPartnerCard(label, $composer, 0);
                $composer.p(false);
            } else {
                $composer.a0(1560674997);
                // onClose sits in bits 1–3 here, but it is PairingStatus's second parameter (bits
                // 4–6). Shifting by 3 moves its flags over, e.g. 4 (changed) becomes 32. The & 112
                // drops everything else, leaving state's bits at zero so PairingStatus compares
                // state itself.
                PairingStatus((PairingState) state$delegate.getValue(), onClose, $composer, ($dirty << 3) & 112);
                $composer.p(false);
            }
            s1.b_2.e(i1_2.e(modifier, 24), $composer);
            PairingContent(0, $composer);
            s1.b_2.e(i1_2.e(modifier, brandGap), $composer);
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ActionDispatcher(onClose, $changed, 1);
        }
    }

    /**
     * Hosts the camera preview and frame analysis, with results going to onResult. The effect
     * depends on the holders from q_2.x rather than on canScan and onResult directly.
     */
    public static final void CameraPermissionRequest(boolean canScan, b9.c_2 onResult, o_2 modifier, f0_2 $composer, int $changed) {
        $composer.b0(510851816);
        int $dirty = ($composer.g(canScan) ? 4 : 2) | $changed | ($composer.h(onResult) ? 32 : 16);
        if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
            Context context = (Context) $composer.j(j0_2.b);
            u_2 lifecycleOwner = (u_2) $composer.j(i6.e_2.a);
            v0_2 canScanState = q_2.x(canScan, $composer);
            v0_2 resultState = q_2.x(onResult, $composer);
            Object objX = $composer.P();
            p2.d_2 empty = p2.k.a;
            if (objX == empty) {
                // One single-thread executor is created for this call site and kept, so frames are
                // analysed one at a time off the main thread.
                objX = Executors.newSingleThreadExecutor();
                $composer.k0(objX);
            }
            ExecutorService analyzer = (ExecutorService) objX;
            Object objX2 = $composer.P();
            if (objX2 == empty) {
                // The view is created once with the composable's context and reused; COMPATIBLE
                // mode is set before it is stored.
                e1.m_2 previewView = new e1.m_2(context);
                objX2 = previewView;
                previewView.setImplementationMode(e1.j_2.COMPATIBLE);
                $composer.k0(objX2);
            }
            e1.m_2 previewView2 = (e1.m_2) objX2;
            // A change of context, view, executor, either holder or lifecycleOwner rebuilds the
            // effect object handed to q_2.c.
            boolean effectChanged = $composer.h(context) | $composer.h(previewView2) | $composer.h(analyzer) | $composer.f(canScanState) | $composer.f(resultState) | $composer.h(lifecycleOwner);
            Object objGH = $composer.P();
            if (effectChanged || objGH == empty) {
                objGH = new QrScannerEffect(context, analyzer, previewView2, canScanState, resultState, lifecycleOwner, 0);
                $composer.k0(objGH);
            }
            q_2.c(lifecycleOwner, (b9.c_2) objGH, $composer);
            boolean viewChanged = $composer.h(previewView2);
            Object objGH2 = $composer.P();
            if (viewChanged || objGH2 == empty) {
                objGH2 = new PreviewViewFactory(17, previewView2);
                $composer.k0(objGH2);
            }
            g5.j_2.b((b9.c_2) objGH2, modifier, null, $composer, 48);
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new PeerListComposable(canScan, onResult, modifier, $changed);
        }
    }

    /**
     * Scanner tab: a prompt, then an 85%-width framed box. The box holds the camera, a permission
     * message, or nothing while scanningPair is set.
     */
    public static final void ScanPanel(PendingPeer scanningPair, boolean ready, b9.c_2 onScanned, f0_2 $composer, int $changed) {
        String text;
        $composer.b0(2128173972);
        int $dirty = $changed | ($composer.f(scanningPair) ? 4 : 2) | ($composer.g(ready) ? 32 : 16);
        if ($composer.S($dirty & 1, ($dirty & 147) != 146)) {
            Context context = (Context) $composer.j(j0_2.b);
            Object objX = $composer.P();
            p2.d_2 empty = p2.k.a;
            if (objX == empty) {
                // Camera permission is checked only when this holder is first created; 0 is
                // PackageManager.PERMISSION_GRANTED. Later changes come only through the launcher
                // callback.
                objX = q_2.s(d0.i_2.k(context, "android.permission.CAMERA") == 0);
                $composer.k0(objX);
            }
            v0_2 hasPermission$delegate = (v0_2) objX;
            Object objX2 = $composer.P();
            if (objX2 == empty) {
                objX2 = q_2.s(Boolean.FALSE);
                $composer.k0(objX2);
            }
            // requested is handed to the launcher callback together with hasPermission. The
            // open-settings button appears only once it is true.
            v0_2 requested$delegate = (v0_2) objX2;
            androidx.lifecycle.s0_2 permissionContract = new androidx.lifecycle.s0_2(20);
            Object objGH = $composer.P();
            if (objGH == empty) {
                objGH = new PairingToggleHandler(hasPermission$delegate, requested$delegate, 0);
                $composer.k0(objGH);
            }
            d.n_2 launcher = ia.g_2.H(permissionContract, (b9.c_2) objGH, $composer);
            boolean launcherChanged = $composer.h(launcher);
            Object objGH2 = $composer.P();
            if (launcherChanged || objGH2 == empty) {
                objGH2 = new EffectTask(launcher, hasPermission$delegate, null, 8);
                $composer.k0(objGH2);
            }
            q_2.e((b9.e_2) objGH2, p_2.a, $composer);
            Object objX3 = $composer.P();
            if (objX3 == empty) {
                // detecting starts true. PendingPeerJob is rebuilt when ready or scanningPair
                // changes, and it shares this holder with the scan callback.
                objX3 = q_2.s(Boolean.TRUE);
                $composer.k0(objX3);
            }
            v0_2 detecting$delegate = (v0_2) objX3;
            Boolean readyKey = ready;
            boolean keysChanged = (($dirty & 14) == 4) | (($dirty & 112) == 32);
            Object objGH3 = $composer.P();
            if (keysChanged || objGH3 == empty) {
                objGH3 = new PendingPeerJob(ready, scanningPair, detecting$delegate, null);
                $composer.k0(objGH3);
            }
            q_2.f(readyKey, scanningPair, (b9.e_2) objGH3, $composer);
            g3.e_2 verticalAlignment = g3.b_2.e0;
            s1.q_2 arrangement = s1.h.a;
            t_2 columnMeasurePolicy = r_2.a(verticalAlignment, $composer, 48);
            int compositeKeyHash$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv = $composer.l();
            g3.l_2 modifier = g3.l_2.a;
            o_2 moddedModifier = g3.a_2.c(modifier, $composer);
            g4.h.b.getClass();
            g4.f_2 factory$iv = g4.g_2.b;
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, columnMeasurePolicy, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv, $composer);
            Object currentCompositeKeyHash = Integer.valueOf(compositeKeyHash$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier, $composer);
            // While an outgoing request is pending, the prompt names the peer and the camera box
            // stays empty.
            if (scanningPair != null) {
                $composer.a0(-1411080619);
                text = a.a_2.h0(R.string.pairing_waiting, new Object[]{scanningPair.getName()}, $composer);
            } else {
                $composer.a0(-1411078684);
                text = a.a_2.g0(R.string.pairing_point, $composer);
            }
            $composer.p(false);
            long sp = d0.i_2.y(16);
            long longValueQ = s_2.b(k8.Palette.muted, 0.8f);
            c5.k kVar = new c5.k(3);
            v4.n_2 fontFamily = v4.q_2.c;
            n1_2.b(text, null, longValueQ, sp, null, null, fontFamily, 0L, kVar, 0L, 0, false, 0, 0, null, null, $composer, 24576, 260970);
            s1.b_2.e(i1_2.e(modifier, 14), $composer);
            o_2 modifier$iv$iv = s1.b_2.g(i1_2.c(modifier, 0.85f));
            float cornerRadius = 28;
            o_2 moddedModifier$iv$iv = n1.m_2.e(k3.g_2.a(modifier$iv$iv, y1.e_2.a(cornerRadius)), s_2.b, n3.y_2.b);
            o_2 moddedModifier$iv$iv2 = n1.m_2.g(moddedModifier$iv$iv, 2, new c0_2(o8.k.P(new s_2[]{new s_2(k8.Palette.highlight), new s_2(k8.Palette.highlightLow)}), 0L, 9187343241974906880L), y1.e_2.a(cornerRadius));
            s0_2 boxMeasurePolicy = s1.n_2.d(g3.b_2.W, false);
            int compositeKeyHash$iv$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv$iv = $composer.l();
            o_2 moddedModifier$iv$iv3 = g3.a_2.c(moddedModifier$iv$iv2, $composer);
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, boxMeasurePolicy, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv$iv, $composer);
            Object currentCompositeKeyHash$iv$iv = Integer.valueOf(compositeKeyHash$iv$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash$iv$iv, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier$iv$iv3, $composer);
            if (scanningPair != null) {
                $composer.a0(2025227708);
                $composer.p(false);
            } else if (((Boolean) hasPermission$delegate.getValue()).booleanValue()) {
                $composer.a0(2025229236);
                boolean detecting = ((Boolean) detecting$delegate.getValue()).booleanValue();
                Object objGH4 = $composer.P();
                if (objGH4 == empty) {
                    objGH4 = new d.f_2(2, onScanned, detecting$delegate);
                    $composer.k0(objGH4);
                }
                CameraPermissionRequest(detecting, (b9.c_2) objGH4, i1_2.b, $composer, 384);
                $composer.p(false);
            } else {
                $composer.a0(-1642055860);
                o_2 modifier$iv$iv2 = s1.b_2.r(modifier, 16);
                t_2 columnMeasurePolicy$iv$iv = r_2.a(verticalAlignment, $composer, 48);
                int compositeKeyHash$iv$iv$iv = Long.hashCode($composer.T);
                p2.i1_2 currentCompositionLocalMap$iv$iv$iv = $composer.l();
                o_2 moddedModifier$iv$iv$iv = g3.a_2.c(modifier$iv$iv2, $composer);
                $composer.d0();
                if ($composer.S) {
                    $composer.k(factory$iv);
                } else {
                    $composer.n0();
                }
                q_2.z(g4.g_2.f, columnMeasurePolicy$iv$iv, $composer);
                q_2.z(g4.g_2.e, currentCompositionLocalMap$iv$iv$iv, $composer);
                Object currentCompositeKeyHash$iv$iv$iv = Integer.valueOf(compositeKeyHash$iv$iv$iv);
                q_2.z(g4.g_2.g, currentCompositeKeyHash$iv$iv$iv, $composer);
                q_2.v($composer, g4.g_2.h);
                q_2.z(g4.g_2.d, moddedModifier$iv$iv$iv, $composer);
                n1_2.b(a.a_2.g0(R.string.pairing_camera_needed, $composer), null, s_2.c, d0.i_2.y(13), null, null, null, 0L, new c5.k(3), 0L, 0, false, 0, 0, null, null, $composer, 24960, 261098);
                if (((Boolean) requested$delegate.getValue()).booleanValue()) {
                    $composer.a0(880352836);
                    boolean contextChanged = $composer.h(context);
                    Object objGH5 = $composer.P();
                    if (contextChanged || objGH5 == empty) {
                        objGH5 = new h0.u_2(context, 1);
                        $composer.k0(objGH5);
                    }
                    y0_2.c((b9.a_2) objGH5, null, false, null, null, null, openSettingsButtonContent, $composer, 805306368, 510);
                    $composer.p(false);
                } else {
                    $composer.a0(880657473);
                    $composer.p(false);
                }
                $composer.p(true);
                $composer.p(false);
            }
            $composer.p(true);
            $composer.a0(-791447132);
            $composer.p(false);
            $composer.p(true);
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new PeerListComposable(scanningPair, ready, onScanned, $changed, 1);
        }
    }

    /**
     * Shows this device's pairing QR code with the user's name under it, or a connecting message
     * while ready is false.
     */
    public static final void QrCodePanel(String myName, String payload, boolean ready, PendingPeer outgoingPair, f0_2 $composer, int $changed) {
        String text;
        $composer.b0(-701005662);
        int $dirty = $changed | ($composer.f(myName) ? 4 : 2) | ($composer.f(payload) ? 32 : 16) | ($composer.g(ready) ? 256 : 128) | ($composer.f(outgoingPair) ? 2048 : 1024);
        // 1170 = 2 + 16 + 128 + 1024, the "unchanged" bit of each of the four parameters, and 1171
        // adds bit 0. The second argument is false only when all four are flagged unchanged and
        // bit 0 is clear.
        if ($composer.S($dirty & 1, ($dirty & 1171) != 1170)) {
            v4.n_2 fontFamily = v4.q_2.c;
            // When not ready, only the connecting text is drawn. The method then returns after
            // storing its own restart lambda (variant 0), so the column and bitmap below are never
            // built in this state.
            if (!ready) {
                $composer.a0(-1528566246);
                String connecting = a.a_2.g0(R.string.pairing_connecting, $composer);
                long sp = d0.i_2.y(16);
                n1_2.b(connecting, null, s_2.b(k8.Palette.muted, 0.8f), sp, null, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 261994);
                $composer.p(false);
                p2.n1_2 endRestartGroup = $composer.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new PairingAction(myName, payload, ready, outgoingPair, $changed, 0);
                    return;
                }
                return;
            }
            $composer.a0(-1528406720);
            $composer.p(false);
            // payload occupies bits 4–6; 32 there means it differs from the last pass.
            boolean payloadChanged = ($dirty & 112) == 32;
            Object objX = $composer.P();
            p2.d_2 empty = p2.k.a;
            // The bitmap is rebuilt only when payload changed or nothing is stored yet. Otherwise
            // the stored value is used, so the 640,000-pixel encode does not repeat on every pass.
            // A new myName or outgoingPair only redraws text.
            if (payloadChanged || objX == empty) {
                Object objM;
                try {
                    // Encoding hints: a margin of 1 and error-correction level M.
                    n8.h[] hints = new n8.h[2];
                    d7.e_2 margin = d7.e_2.MARGIN;
                    Integer numValueOf = 1;
                    hints[0] = new n8.h(margin, numValueOf);
                    d7.e_2 errorCorrection = d7.e_2.ERROR_CORRECTION;
                    y7.b_2 level = y7.b_2.M;
                    hints[1] = new n8.h(errorCorrection, level);
                    h7.b_2 bitMatrix = ia.g_2.o(payload, o8.w_2.Q(hints));
                    // 640000 = 800 × 800 ARGB pixels, indexed row-major as y × 800 + x. For
                    // example, cell (x=5, y=2) is index 1605. The loop reads cells 0 to 799 in
                    // both directions.
                    int[] iArr = new int[640000];
                    for (int y = 0; y < 800; y++) {
                        for (int x = 0; x < 800; x++) {
                            // -16777216 is 0xFF000000, opaque black for a set cell. -1 is
                            // 0xFFFFFFFF, opaque white.
                            iArr[(y * 800) + x] = bitMatrix.b(x, y) ? -16777216 : -1;
                        }
                    }
                    objM = Bitmap.createBitmap(iArr, 800, 800, Bitmap.Config.ARGB_8888);
                } catch (Throwable th) {
                    objM = r0.g_2.m(th);
                }
                // A wrapped failure (an n8.j_2) becomes null, and null makes the panel show
                // pairing_qr_error instead of the image. The null is stored as well, so the same
                // payload is not encoded again until it changes.
                objX = (Bitmap) (objM instanceof n8.j_2 ? null : objM);
                $composer.k0(objX);
            }
            Bitmap bitmap = (Bitmap) objX;
            String description = a.a_2.g0(R.string.pairing_qr_description, $composer);
            g3.e_2 verticalAlignment = g3.b_2.e0;
            s1.q_2 arrangement = s1.h.a;
            t_2 columnMeasurePolicy = r_2.a(verticalAlignment, $composer, 48);
            int compositeKeyHash$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv = $composer.l();
            g3.l_2 modifier = g3.l_2.a;
            o_2 moddedModifier$iv = g3.a_2.c(modifier, $composer);
            g4.h.b.getClass();
            g4.f_2 factory$iv = g4.g_2.b;
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, columnMeasurePolicy, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv, $composer);
            Object currentCompositeKeyHash$iv = Integer.valueOf(compositeKeyHash$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash$iv, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier$iv, $composer);
            if (outgoingPair != null) {
                $composer.a0(1660557411);
                text = a.a_2.h0(R.string.pairing_waiting, new Object[]{outgoingPair.getName()}, $composer);
            } else {
                $composer.a0(1660559348);
                text = a.a_2.g0(R.string.pairing_show_qr, $composer);
            }
            $composer.p(false);
            long sp = d0.i_2.y(16);
            n1_2.b(text, null, s_2.b(k8.Palette.muted, 0.8f), sp, null, null, fontFamily, 0L, new c5.k(3), 0L, 0, false, 0, 0, null, null, $composer, 24576, 260970);
            float padding = 16;
            s1.b_2.e(i1_2.e(modifier, padding), $composer);
            o_2 square = s1.b_2.g(i1_2.c(modifier, 0.85f));
            float cornerRadius = 28;
            o_2 moddedModifier = n1.m_2.e(k3.g_2.a(square, y1.e_2.a(cornerRadius)), s_2.c, n3.y_2.b);
            o_2 moddedModifier2 = s1.b_2.r(n1.m_2.g(moddedModifier, 2, new c0_2(o8.k.P(new s_2[]{new s_2(k8.Palette.highlight), new s_2(k8.Palette.highlightLow)}), 0L, 9187343241974906880L), y1.e_2.a(cornerRadius)), padding);
            g3.g_2 center = g3.b_2.W;
            s0_2 boxMeasurePolicy = s1.n_2.d(center, false);
            int compositeKeyHash$iv$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv$iv = $composer.l();
            o_2 moddedModifier3 = g3.a_2.c(moddedModifier2, $composer);
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, boxMeasurePolicy, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv$iv, $composer);
            Object currentCompositeKeyHash$iv$iv = Integer.valueOf(compositeKeyHash$iv$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash$iv$iv, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier3, $composer);
            if (bitmap != null) {
                $composer.a0(-678524461);
                n3.f_2 imageBitmap = new n3.f_2(bitmap);
                y_2 fillMaxSize = i1_2.b;
                boolean imageChanged = $composer.f(imageBitmap);
                Object objX2 = $composer.P();
                if (imageChanged || objX2 == empty) {
                    // width in the high 32 bits, height in the low 32 bits
                    long size = (((long) bitmap.getWidth()) << 32) | (((long) bitmap.getHeight()) & 4294967295L);
                    // For the 800×800 bitmap, size is 800 << 32 | 800, i.e. 0x0000032000000320.
                    s3.a_2 painter = new s3.a_2(imageBitmap, size);
                    objX2 = painter;
                    painter.g = 1;
                    $composer.k0(objX2);
                }
                n1.m_2.b((s3.a_2) objX2, description, fillMaxSize, center, e4.i_2.a, $composer, 392);
                $composer.p(false);
            } else {
                $composer.a0(-678520441);
                n1_2.b(a.a_2.g0(R.string.pairing_qr_error, $composer), null, k8.Palette.onSurface, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 262138);
                $composer.p(false);
            }
            $composer.p(true);
            s1.b_2.e(i1_2.e(modifier, 14), $composer);
            // A name that k9.g_2.d0 accepts, such as "", is shown as "—".
            String display = k9.g_2.d0(myName) ? "—" : myName;
            long nameSize = d0.i_2.y(18);
            v4.l_2 fontWeight = v4.l_2.X;
            n1_2.b(display, null, k8.Palette.onSurface, nameSize, null, fontWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 1597440, 261930);
            $composer.p(true);
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup2 = $composer.t();
        if (endRestartGroup2 != null) {
            endRestartGroup2.d = new PairingAction(myName, payload, ready, outgoingPair, $changed, 1);
        }
    }

    /**
     * One tab, 48 high with corner 24, so it is drawn as a pill; only a selected tab gets the
     * colored gradient.
     */
    public static final void TabItem(String label, boolean selected, o_2 modifier, b9.a_2 onClick, f0_2 $composer, int $changed) {
        o_2 filledHighlightBackground;
        $composer.b0(-1918731618);
        int $dirty = $changed | ($composer.f(label) ? 4 : 2) | ($composer.g(selected) ? 32 : 16) | ($composer.f(modifier) ? 256 : 128) | ($composer.h(onClick) ? 2048 : 1024);
        if ($composer.S($dirty & 1, ($dirty & 1171) != 1170)) {
            o_2 tabShape = k3.g_2.a(i1_2.e(modifier, 48), y1.e_2.a(24));
            if (selected) {
                c0_2 tabHighlight = new c0_2(o8.k.P(new s_2[]{new s_2(k8.Palette.border), new s_2(k8.Palette.edge)}), 0L, 9187343241974906880L);
                filledHighlightBackground = n1.m_2.d(tabShape, tabHighlight);
            } else {
                c0_2 tabHighlight2 = new c0_2(o8.k.P(new s_2[]{new s_2(s_2.f), new s_2(s_2.f)}), 0L, 9187343241974906880L);
                filledHighlightBackground = n1.m_2.d(tabShape, tabHighlight2);
            }
            o_2 clickable = x1.b_2.a(filledHighlightBackground, selected, new o4.h(4), onClick);
            s0_2 boxMeasurePolicy = s1.n_2.d(g3.b_2.W, false);
            int compositeKeyHash$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv = $composer.l();
            o_2 moddedModifier$iv = g3.a_2.c(clickable, $composer);
            g4.h.b.getClass();
            g4.f_2 factory$iv$iv = g4.g_2.b;
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, boxMeasurePolicy, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv, $composer);
            Object currentCompositeKeyHash$iv = Integer.valueOf(compositeKeyHash$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash$iv, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier$iv, $composer);
            long sp = d0.i_2.y(14);
            v4.l_2 fontWeight = selected ? v4.l_2.X : v4.l_2.V;
            long textColor = selected ? k8.Palette.onSurface : k8.Palette.secondary;
            n1_2.b(label, null, textColor, sp, null, fontWeight, v4.q_2.c, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, ($dirty & 14) | 24576, 261930);
            $composer.p(true);
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup$iv = $composer.t();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.d = new PairingAction(label, selected, modifier, onClick, $changed);
        }
    }

    public static final void PairingTabRow(PairingTab current, b9.c_2 onChange, f0_2 $composer, int $changed) {
        $composer.b0(795304651);
        // The tab is compared by its ordinal through d(int), not as an object.
        int $dirty = ($composer.d(current.ordinal()) ? 4 : 2) | $changed | ($composer.h(onChange) ? 32 : 16);
        if ($composer.S($dirty & 1, ($dirty & 19) != 18)) {
            o_2 fillWidth = i1_2.c(g3.l_2.a, 1.0f);
            float cornerRadius = 24;
            o_2 pairTabsShape = k3.g_2.a(fillWidth, y1.e_2.a(cornerRadius));
            long baseColor = s_2.c;
            o_2 moddedModifier$iv = n1.m_2.e(pairTabsShape, s_2.b(baseColor, 0.45f), n3.y_2.b);
            long borderColor = s_2.b(baseColor, 0.55f);
            y1.d_2 borderShape = y1.e_2.a(cornerRadius);
            o_2 moddedModifier$iv2 = n1.m_2.g(moddedModifier$iv, 1, new p0_2(borderColor), borderShape);
            float spacing = 4;
            o_2 modifier$iv = s1.b_2.r(moddedModifier$iv2, spacing);
            e1_2 rowMeasurePolicy$iv = d1_2.a(s1.h.g(spacing), g3.b_2.b0, $composer, 6);
            int compositeKeyHash$iv = Long.hashCode($composer.T);
            p2.i1_2 currentCompositionLocalMap$iv = $composer.l();
            o_2 moddedModifier$iv3 = g3.a_2.c(modifier$iv, $composer);
            g4.h.b.getClass();
            g4.f_2 factory$iv$iv = g4.g_2.b;
            $composer.d0();
            if ($composer.S) {
                $composer.k(factory$iv$iv);
            } else {
                $composer.n0();
            }
            q_2.z(g4.g_2.f, rowMeasurePolicy$iv, $composer);
            q_2.z(g4.g_2.e, currentCompositionLocalMap$iv, $composer);
            Object currentCompositeKeyHash$iv = Integer.valueOf(compositeKeyHash$iv);
            q_2.z(g4.g_2.g, currentCompositeKeyHash$iv, $composer);
            q_2.v($composer, g4.g_2.h);
            q_2.z(g4.g_2.d, moddedModifier$iv3, $composer);
            String name = a.a_2.g0(R.string.pairing_tab_name, $composer);
            boolean nameSelected = current == PairingTab.Name;
            o_2 nameWeight = f1_2.a();
            // onChange sits in bits 4–6, and all three select callbacks are rebuilt together when
            // it changes.
            boolean onChangeChanged = ($dirty & 112) == 32;
            Object selectName = $composer.P();
            p2.d_2 empty = p2.k.a;
            if (onChangeChanged || selectName == empty) {
                // StatusTextSetter 0, 1 and 2 are built for Name, Show and Scan in that order,
                // matching the ordinal switch in PairingStatus.
                selectName = new StatusTextSetter(0, onChange);
                $composer.k0(selectName);
            }
            TabItem(name, nameSelected, nameWeight, (b9.a_2) selectName, $composer, 0);
            String qr = a.a_2.g0(R.string.pairing_tab_qr, $composer);
            boolean qrSelected = current == PairingTab.Show;
            o_2 qrWeight = f1_2.a();
            Object selectQr = $composer.P();
            if (onChangeChanged || selectQr == empty) {
                selectQr = new StatusTextSetter(1, onChange);
                $composer.k0(selectQr);
            }
            TabItem(qr, qrSelected, qrWeight, (b9.a_2) selectQr, $composer, 0);
            String scan = a.a_2.g0(R.string.pairing_tab_scan, $composer);
            boolean scanSelected = current == PairingTab.Scan;
            o_2 scanWeight = f1_2.a();
            Object selectScan = $composer.P();
            if (onChangeChanged || selectScan == empty) {
                selectScan = new StatusTextSetter(2, onChange);
                $composer.k0(selectScan);
            }
            TabItem(scan, scanSelected, scanWeight, (b9.a_2) selectScan, $composer, 0);
            $composer.p(true);
        } else {
            $composer.V();
        }
        p2.n1_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new e2.m_2($changed, 6, current, onChange);
        }
    }

    /**
     * Reads one camera frame and returns the decoded text, or null when decoding throws. Only
     * plane 0 is read, at one byte per pixel. It is copied into a tightly packed width×height
     * array because the source rows may carry padding.
     */
    public static final String decodeCameraFrame(d7.g_2 reader, r1_2 image) {
        b1_2 imageProxy$PlaneProxy = image.T.i()[0];
        ByteBuffer bufferD = imageProxy$PlaneProxy.d();
        int imageWidth = image.X;
        int imageHeight = image.Y;
        int rowStride = imageProxy$PlaneProxy.e();
        // Packed size, e.g. 640 × 480 gives 307200 bytes whatever rowStride is.
        int size = imageWidth * imageHeight;
        byte[] rowData = new byte[size];
        // With no padding the whole plane comes over in one bulk read. This expects the buffer to
        // hold at least width × height bytes from its current position.
        if (rowStride == imageWidth) {
            bufferD.get(rowData, 0, size);
        } else {
            // copy row by row, skipping the padding at the end of each row
            byte[] row = new byte[rowStride];
            // Each row starts at y × rowStride in the source and lands at y × width in rowData.
            // For example, with width 640 and rowStride 704, row 2 is read from offset 1408 and
            // written at 1280, and the 64 trailing bytes of each row are dropped. The cast to
            // Buffer calls Buffer.position(int), which every Android release has, rather than the
            // ByteBuffer override added in Java 9.
            for (int y = 0; y < imageHeight; y++) {
                ((Buffer) bufferD).position(y * rowStride);
                // The last row can end before a full rowStride because the padding after it may be
                // absent. Taking min() keeps get() from throwing BufferUnderflowException there.
                // Only the first width bytes of row are copied on.
                bufferD.get(row, 0, Math.min(rowStride, bufferD.remaining()));
                System.arraycopy(row, 0, rowData, y * imageWidth, imageWidth);
            }
        }
        c0.h luminanceSource = new c0.h(rowData, imageWidth, imageHeight, imageWidth, imageHeight);
        try {
            d7.b_2 binaryBitmap = new d7.b_2(new h7.f_2(luminanceSource));
            // reader.c(null) runs only while reader.b is still null.
            if (reader.b == null) {
                reader.c(null);
            }
            return reader.b(binaryBitmap).a;
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
