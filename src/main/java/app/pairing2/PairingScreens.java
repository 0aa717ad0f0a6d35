/*
 * Builds the pairing sheet with Jetpack Compose. PairingSheet collects PairingStore's state and
 * shows PairedPartnerCard when paired, or PairingStatus when not, with PairingContent's link row
 * below in both cases. PairingStatus keeps a saved tab selection and, through PairingTabRow and
 * TabItem, shows NameEntryField, QrCodePanel or ScanPanel, plus an error line and a dialog for a
 * scanned peer. QrCodePanel encodes a payload into an 800 by 800 QR bitmap with ZXing. ScanPanel
 * handles the camera permission and hosts CameraPermissionRequest, and decodeCameraFrame turns a
 * frame's first plane into decoded text. Every composable follows one pattern: it records which
 * arguments changed in $dirty, then either emits its content or skips, and finally registers a
 * restart lambda with the same arguments.
 */
package app.pairing2;

import app.theme.Palette;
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

import android.content.Context;
import android.graphics.Bitmap;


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





import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import material.Material3;

import graphics.Brushes;
import colors.PackedColors;



import runtime.Updaters;

import layout.SizeModifiers;

import text.KeyboardOptionsFactory;
import text.TextAligns;

import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.LifecycleOwner;
import app.backhandler.DispatchFunction;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import graphics.Painters;
import graphics.Shapes;
import lambdas.NoArgLambda;
import layout.Arrangements;
import layout.PaddingModifiers;
import modifiers.FoundationModifiers;
import semantics.Roles;

/**
 * Holds only static members. Each composable takes the Composer and a $changed bit set as its last
 * two arguments. Each one also registers a restart lambda with its original arguments, so the
 * runtime can recompose that function alone.
 */
public abstract class PairingScreens {
    /**
     * These are shared slot lambdas for fixed dialog titles, dialog texts and button labels. They
     * are built once in the static block and passed by reference, so every composition gets the
     * same instance.
     */
    public static final ComposableLambdaImpl confirmButtonContent;
    public static final ComposableLambdaImpl dismissButtonContent;
    public static final ComposableLambdaImpl deleteDialogTitle;
    public static final ComposableLambdaImpl deleteDialogText;
    public static final ComposableLambdaImpl deleteButtonContent;
    public static final ComposableLambdaImpl cancelButtonContent;
    public static final ComposableLambdaImpl unpairDialogTitle;
    public static final ComposableLambdaImpl unpairDialogText;
    public static final ComposableLambdaImpl acceptButtonContent;
    public static final ComposableLambdaImpl declineButtonContent;
    public static final ComposableLambdaImpl pairRequestDismissButton;
    public static final ComposableLambdaImpl pairRequestText;
    public static final ComposableLambdaImpl openSettingsButtonContent;

    static {
        // The first argument is each lambda's group key. false leaves it untracked: the body is
        // chosen only by the int given to PairingButtonContent or PairingContentLambda, and reads
        // no captured composition state.
        confirmButtonContent = new ComposableLambdaImpl(132562934, false, new PairingButtonContent(7));
        dismissButtonContent = new ComposableLambdaImpl(-1840602444, false, new PairingButtonContent(11));
        deleteDialogTitle = new ComposableLambdaImpl(1364860175, false, new PairingContentLambda(13));
        deleteDialogText = new ComposableLambdaImpl(378277486, false, new PairingContentLambda(14));
        deleteButtonContent = new ComposableLambdaImpl(1543551477, false, new PairingButtonContent(12));
        cancelButtonContent = new ComposableLambdaImpl(-1024270857, false, new PairingButtonContent(13));
        unpairDialogTitle = new ComposableLambdaImpl(-540498820, false, new PairingContentLambda(15));
        unpairDialogText = new ComposableLambdaImpl(-1824409987, false, new PairingContentLambda(10));
        acceptButtonContent = new ComposableLambdaImpl(185651109, false, new PairingButtonContent(8));
        declineButtonContent = new ComposableLambdaImpl(-1162482461, false, new PairingButtonContent(9));
        pairRequestDismissButton = new ComposableLambdaImpl(-358024128, false, new PairingContentLambda(11));
        pairRequestText = new ComposableLambdaImpl(1914742813, false, new PairingContentLambda(12));
        openSettingsButtonContent = new ComposableLambdaImpl(108828201, false, new PairingButtonContent(10));
    }

    /**
     * Draws a full-width rounded button with a gradient fill and a gradient border. enabled picks
     * the fill gradient and the text colour, and it is also passed to clickable, so a disabled
     * button looks faded and ignores taps.
     */
    public static final void ActionButton(String label, boolean enabled, Function0 onClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(-580926835);
        // label gets 4 when it changed and 2 when it did not. It is always compared here, because
        // no caller bits for it are checked first.
        int $dirty = $changed | ($composer.changed(label) ? 4 : 2);
        // The fields at 48 and 384 hold the caller's record for enabled and onClick. Each value is
        // compared here only when its field is zero. PairedPartnerCard passes 432, which fills
        // both fields, so only label is compared on that path.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(enabled) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
        }
        // Mask 147 keeps bit 1 plus the unchanged and changed bits of all three arguments. 146 is
        // 2+16+128, meaning all three are unchanged; then shouldExecute may skip the body, and
        // skipToGroupEnd keeps the previous output.
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            Brush brush;
            // The enabled gradient runs from onSurface to accent. The disabled one uses secondary
            // at 0.4 and then 0.25 alpha, so the button reads as inactive.
            if (enabled) {
                List enabledStops = CollectionsKt.listOf(new Object[]{PackedColors.toColor(Palette.onSurface), PackedColors.toColor(Palette.accent)});
                brush = Brushes.linearGradient(enabledStops, 0L, 9187343241974906880L);
            } else {
                List disabledStops = CollectionsKt.listOf(new Object[]{PackedColors.toColor(PackedColors.withAlpha(Palette.secondary, 0.4f)), PackedColors.toColor(PackedColors.withAlpha(Palette.secondary, 0.25f))});
                brush = Brushes.linearGradient(disabledStops, 0L, 9187343241974906880L);
            }
            Modifier.Companion modifier = Modifier.Companion;
            float cornerRadius = 28;
            // clip comes before background, so the gradient is cut to the 28 rounded corners
            // instead of filling a plain rectangle.
            Modifier background = BackgroundKt.background(ClipKt.clip(SizeModifiers.defaultMinSize(SizeKt.fillMaxWidth(modifier, 1.0f), Float.NaN, 56), Shapes.roundedCornerShape(cornerRadius)), brush, RectangleShapeKt.getRectangleShape(), 1.0f);
            // The border reuses the same rounded shape, so it traces the clipped fill. clickable
            // wraps the bordered, filled area, so the whole button is the tap target.
            Modifier clickable = FoundationModifiers.clickable(FoundationModifiers.border(background, 1, Brushes.linearGradient(CollectionsKt.listOf(new Object[]{PackedColors.toColor(PackedColors.withAlpha(Palette.highlight, 0.9f)), PackedColors.toColor(Palette.highlightLow)}), 0L, 9187343241974906880L), Shapes.roundedCornerShape(cornerRadius)), enabled, null, Roles.of(0), onClick, 10);
            // From here to endNode, one Box layout node is emitted with centered content. The node
            // is created on first insertion and reused afterwards; then its measure policy,
            // composition locals, key hash and modifier are set. The same sequence repeats for
            // every layout in this class.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier moddedClickable = ComposedModifierKt.materializeModifier($composer, clickable);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap, $composer);
            Object currentCompositeKeyHash = Integer.valueOf(compositeKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), currentCompositeKeyHash, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), moddedClickable, $composer);
            long sp = TextUnitKt.getSp(16);
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            // The text colour follows enabled as well: glow when enabled, and muted at 0.6 alpha
            // when disabled.
            long textColor = enabled ? Palette.glow : PackedColors.withAlpha(Palette.muted, 0.6f);
            // ($dirty & 14) forwards label's changed bits into Text's first field, so Text does
            // not have to compare the same string again.
            Material3.Text(label, PaddingModifiers.padding(modifier, 0.0f, 16, 1), textColor, sp, null, fontWeight, FontFamily.Companion.getSerif(), 0L, null, 0L, 0, false, 0, 0, null, null, $composer, ($dirty & 14) | 1597488, 261928);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures label, enabled, onClick and $changed. This lets the
            // runtime recompose only ActionButton when state it read changes.
            endRestartGroup.updateScope(new PairingActionWrapper(label, enabled, onClick, $changed));
        }
    }

    /**
     * Small 12sp serif text that acts as a link. clip with an 8 corner shape comes before
     * clickable, so press feedback stays inside the rounded area. Padding 10 comes after
     * clickable, so the padded area is part of the tap target.
     */
    public static final void TextLink(String label, Function0 onClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(2051421974);
        int $dirty = $changed | ($composer.changed(label) ? 4 : 2);
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 19 covers bit 1 and both argument fields. 18 is 2+16, meaning label and onClick are
        // both unchanged, which lets the call be skipped.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            long sp = TextUnitKt.getSp(12);
            long secondaryColor = Palette.secondary;
            RoundedCornerShape shape = Shapes.roundedCornerShape(8);
            Material3.Text(label, PaddingModifiers.padding(FoundationModifiers.clickable(ClipKt.clip(Modifier.Companion, shape), false, null, Roles.of(0), onClick, 11), 10), secondaryColor, sp, null, null, FontFamily.Companion.getSerif(), 0L, null, 0L, 0, false, 0, 0, null, null, $composer, ($dirty & 14) | 24576, 261992);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StatusRestartLambda($changed, 3, label, onClick));
        }
    }

    /**
     * Renders a row of privacy, terms and delete links separated by dots, then an optional error
     * line, then a delete confirmation dialog. Three MutableStates are created once on first
     * composition: dialog shown, delete in progress, and error message id. The same state objects
     * are handed to the delete callback and to the dialog content, which is how the pieces share
     * progress and errors.
     */
    public static final void PairingContent(int $changed, Composer $composer) {
        $composer.startRestartGroup(278689344);
        // There are no parameters, so $changed alone decides. PairingSheet passes 0, which lets
        // this body be skipped when nothing it read has changed.
        if ($composer.shouldExecute($changed != 0, $changed & 1)) {
            UriHandler uriHandler = (UriHandler) $composer.consume(CompositionLocalsKt.getLocalUriHandler());
            // rememberedValue returns Composer.Empty on first composition. Each state is created
            // and stored then, so later recompositions receive the same object rather than a fresh
            // false or null.
            Object showDeleteDialogValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (showDeleteDialogValue == empty) {
                showDeleteDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(showDeleteDialogValue);
            }
            MutableState showDeleteDialogState = (MutableState) showDeleteDialogValue;
            Object deleteInProgressValue = $composer.rememberedValue();
            if (deleteInProgressValue == empty) {
                deleteInProgressValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(deleteInProgressValue);
            }
            MutableState deleteInProgressState = (MutableState) deleteInProgressValue;
            Object errorMessageValue = $composer.rememberedValue();
            if (errorMessageValue == empty) {
                // Holds a string resource id or null. Null shows no error line; any id is resolved
                // with stringResource and shown centered under the row.
                errorMessageValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(errorMessageValue);
            }
            MutableState errorMessageState = (MutableState) errorMessageValue;
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier moddedModifier = ComposedModifierKt.materializeModifier($composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap, $composer);
            Object currentCompositeKeyHash = Integer.valueOf(compositeKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), currentCompositeKeyHash, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), moddedModifier, $composer);
            String privacy = StringResources_androidKt.stringResource(R.string.pairing_privacy, $composer, 0);
            // The link callbacks are rebuilt when uriHandler changes, so they always use the
            // current handler.
            boolean privacyChanged = $composer.changedInstance(uriHandler);
            Object openPrivacy = $composer.rememberedValue();
            if (privacyChanged || openPrivacy == empty) {
                openPrivacy = new LinkOpener(uriHandler, 0);
                $composer.updateRememberedValue(openPrivacy);
            }
            TextLink(privacy, (Function0) openPrivacy, $composer, 0);
            long dotSize = TextUnitKt.getSp(12);
            long secondaryColor = Palette.secondary;
            Material3.Text("·", null, secondaryColor, dotSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24582, 262122);
            String terms = StringResources_androidKt.stringResource(R.string.pairing_terms, $composer, 0);
            boolean termsChanged = $composer.changedInstance(uriHandler);
            Object openTerms = $composer.rememberedValue();
            if (termsChanged || openTerms == empty) {
                openTerms = new LinkOpener(uriHandler, 1);
                $composer.updateRememberedValue(openTerms);
            }
            TextLink(terms, (Function0) openTerms, $composer, 0);
            Material3.Text("·", null, secondaryColor, TextUnitKt.getSp(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24582, 262122);
            String delete = StringResources_androidKt.stringResource(R.string.pairing_delete, $composer, 0);
            // Remembered without keys. The callback is built once around the two states, whose
            // identity never changes while this call stays composed, so it never needs rebuilding.
            Object onDelete = $composer.rememberedValue();
            if (onDelete == empty) {
                onDelete = new CameraRegistration(14, deleteInProgressState, showDeleteDialogState);
                $composer.updateRememberedValue(onDelete);
            }
            // 48 fills TextLink's onClick field, so TextLink trusts it and skips its own
            // changedInstance check for the callback.
            TextLink(delete, (Function0) onDelete, $composer, 48);
            // This ends the Row. The error line and the dialog that follow are emitted into the
            // caller's layout, not inside the row.
            $composer.endNode();
            Integer errorMessageId = (Integer) errorMessageState.getValue();
            // Each branch opens its own replace group, with an empty group for the null case.
            // Switching between error and no error then replaces slots cleanly instead of
            // misaligning them.
            if (errorMessageId == null) {
                $composer.startReplaceGroup(263187725);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(263187726);
                String errorText = StringResources_androidKt.stringResource(errorMessageId.intValue(), $composer, 0);
                long errorSize = TextUnitKt.getSp(12);
                long errorColor = PackedColors.withAlpha(Palette.onSurface, 0.8f);
                Object centered = TextAligns.of(3);
                Material3.Text(errorText, null, errorColor, errorSize, null, null, FontFamily.Companion.getSerif(), 0L, centered, 0L, 0, false, 0, 0, null, null, $composer, 24576, 260970);
                $composer.endReplaceGroup();
            }
            // The dialog is composed only while showDeleteDialogState is true. Its confirm slot is
            // built around all three states and its dismiss slot around the shown flag; its title
            // and text are the shared static lambdas.
            if (((Boolean) showDeleteDialogState.getValue()).booleanValue()) {
                $composer.startReplaceGroup(263384266);
                Object onDismiss = $composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new PairingActions(showDeleteDialogState, 8);
                    $composer.updateRememberedValue(onDismiss);
                }
                // rememberComposableLambda keeps one lambda per key and updates its block on
                // recomposition. The dialog slots therefore keep their identity while still
                // capturing the current states.
                Material3.AlertDialog((Function0) onDismiss, (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(1016223635, true, new PairingFlowContent(showDeleteDialogState, deleteInProgressState, errorMessageState), $composer, 0), null, (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-956941743, true, new PairingContent(showDeleteDialogState, 0), $composer, 0), deleteDialogTitle, deleteDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, 1772598);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(264299138);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PairingContentLambda($changed, 16));
        }
    }

    /**
     * Asks for a name with a text field and a Continue button. The field edits a saveable local
     * copy of name, not name itself. onNameChange is handed, together with that copy's state, to
     * the submit callback.
     */
    public static final void NameEntryField(String name, Function1 onNameChange, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1448214994);
        // Both arguments are compared here unconditionally: name adds 4 or 2, and onNameChange
        // adds 32 or 16.
        int $dirty = $changed | ($composer.changed(name) ? 4 : 2) | ($composer.changedInstance(onNameChange) ? 32 : 16);
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Object[] inputs = new Object[0];
            boolean nameChanged = ($dirty & 14) == 4;
            Object initialName = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (nameChanged || initialName == empty) {
                initialName = new TaskSupplier(17, name);
                $composer.updateRememberedValue(initialName);
            }
            // rememberSaveable with no inputs runs the initializer only when no saved value
            // exists. A later change of name therefore does not overwrite text already in the
            // field, even though the initializer object itself is rebuilt when name changes.
            MutableState nameState = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) initialName, $composer, 0);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier moddedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap, $composer);
            Object currentCompositeKeyHash = Integer.valueOf(compositeKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), currentCompositeKeyHash, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), moddedModifier, $composer);
            String askName = StringResources_androidKt.stringResource(R.string.pairing_name_question, $composer, 0);
            long sp = TextUnitKt.getSp(16);
            Material3.Text(askName, null, PackedColors.withAlpha(Palette.muted, 0.8f), sp, null, null, FontFamily.Companion.getSerif(), 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 261994);
            SpacerKt.Spacer(SizeModifiers.height(modifier, 16), $composer, 0);
            String currentName = (String) nameState.getValue();
            Modifier fieldModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            KeyboardOptions keyboardOptions = KeyboardOptionsFactory.nameFieldOptions(116);
            // The change callback is rebuilt when the nameState object changes, so it is always
            // tied to the state the field actually displays.
            boolean stateChanged = $composer.changed(nameState);
            Object onValueChange = $composer.rememberedValue();
            if (stateChanged || onValueChange == empty) {
                onValueChange = new SheetCallback(nameState, 4);
                $composer.updateRememberedValue(onValueChange);
            }
            // The field displays nameState's current value rather than name, so what it shows
            // follows the saved local copy.
            OutlinedTextFieldKt.OutlinedTextField(currentName, (Function1) onValueChange, fieldModifier, true, false, null, null, null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, null, $composer, 384, 0, 0, 8224760);
            SpacerKt.Spacer(SizeModifiers.height(modifier, 20), $composer, 0);
            String continueLabel = StringResources_androidKt.stringResource(R.string.pairing_continue, $composer, 0);
            // Continue is enabled only when the trimmed current text is non-empty, so for ""
            // it stays disabled.
            boolean ready = StringsKt.trim((CharSequence) (String) nameState.getValue()).toString().length() > 0;
            // ($dirty & 112) == 32 is true when onNameChange changed. Together with the nameState
            // check, this keeps the submit callback holding the current callback and the current
            // state.
            boolean submitChanged = (($dirty & 112) == 32) | $composer.changed(nameState);
            Object onSubmit = $composer.rememberedValue();
            if (submitChanged || onSubmit == empty) {
                onSubmit = new CameraRegistration(15, onNameChange, nameState);
                $composer.updateRememberedValue(onSubmit);
            }
            // ready gates the button. A value of "  " trims to "" and leaves Continue disabled,
            // while " A " trims to "A" and enables it.
            ActionButton(continueLabel, ready, (Function0) onSubmit, $composer, 0);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FieldRestartLambda($changed, 5, name, onNameChange));
        }
    }

    /**
     * Shows the unpaired flow: a title, the tab row, the panel for the selected tab, an error
     * line, and, when state has a scanned peer, a pair-request dialog. It keeps a saved tab state,
     * an error string state and a remembered coroutine scope. It also launches three effects,
     * keyed on isPaired, lastDeclinedBy and lastError.
     */
    public static final void PairingStatus(PairingState state, Function0 onClose, Composer $composer, int $changed) {
        $composer.startRestartGroup(195958878);
        int $dirty;
        // Bits that the caller already set in state's field 6 are trusted; otherwise state is
        // compared here. PairingSheet's argument only fills the onClose field, so state is
        // compared on every call from there.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(state) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onClose) ? 32 : 16;
        }
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Object[] inputs = new Object[0];
            // stateBits is 4 exactly when state changed during this composition. It serves as the
            // rebuild key for the tab initializer and for each effect object below.
            int stateBits = $dirty & 14;
            Object initialTab = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stateBits == 4 || initialTab == empty) {
                initialTab = new TaskSupplier(18, state);
                $composer.updateRememberedValue(initialTab);
            }
            // The tab is initialized from state on first composition only. Later state changes do
            // not move the selection; only the callbacks built on tabState do.
            MutableState tabState = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) initialTab, $composer, 0);
            Object errorValue = $composer.rememberedValue();
            if (errorValue == empty) {
                errorValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(errorValue);
            }
            MutableState errorState = (MutableState) errorValue;
            Object scopeValue = $composer.rememberedValue();
            if (scopeValue == empty) {
                // The coroutine scope is created once and remembered. It is passed to the scan
                // dialog's confirm button, so that button can launch work from a click.
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
                $composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Boolean paired = state.isPaired();
            // The paired effect object is rebuilt when state or onClose changes. However,
            // LaunchedEffect restarts only when its key paired changes, so a running coroutine
            // keeps the objects it started with until isPaired flips.
            boolean pairedKeysChanged = (stateBits == 4) | (($dirty & 112) == 32);
            Object pairedEffect = $composer.rememberedValue();
            if (pairedKeysChanged || pairedEffect == empty) {
                pairedEffect = new EffectTask(state, onClose, null, 7);
                $composer.updateRememberedValue(pairedEffect);
            }
            EffectsKt.LaunchedEffect(paired, (Function2) pairedEffect, $composer, 0);
            // Same pattern, keyed on lastDeclinedBy. A new decline value restarts the effect,
            // which is built with state and errorState.
            String lastDeclinedBy = state.getLastDeclinedBy();
            Object declinedEffect = $composer.rememberedValue();
            if (stateBits == 4 || declinedEffect == empty) {
                declinedEffect = new ClearErrorState(state, errorState, null, 0);
                $composer.updateRememberedValue(declinedEffect);
            }
            EffectsKt.LaunchedEffect(lastDeclinedBy, (Function2) declinedEffect, $composer, 0);
            // Keyed on lastError in the same way. The two ClearErrorState objects differ only in
            // their last int.
            String lastError = state.getLastError();
            Object errorEffect = $composer.rememberedValue();
            if (stateBits == 4 || errorEffect == empty) {
                errorEffect = new ClearErrorState(state, errorState, null, 1);
                $composer.updateRememberedValue(errorEffect);
            }
            EffectsKt.LaunchedEffect(lastError, (Function2) errorEffect, $composer, 0);
            String title = StringResources_androidKt.stringResource(R.string.pairing_title, $composer, 0);
            long titleSize = TextUnitKt.getSp(26);
            FontWeight fontWeight = FontWeight.Companion.getLight();
            long muted = Palette.muted;
            Object centered = TextAligns.of(3);
            FontFamily fontFamily = FontFamily.Companion.getSerif();
            Material3.Text(title, null, muted, titleSize, null, fontWeight, fontFamily, 0L, centered, 0L, 0, false, 0, 0, null, null, $composer, 1597440, 260906);
            float sectionGap = 20;
            Modifier.Companion modifier = Modifier.Companion;
            SpacerKt.Spacer(SizeModifiers.height(modifier, sectionGap), $composer, 0);
            PairingTab tab = (PairingTab) tabState.getValue();
            boolean tabChanged = $composer.changed(tabState);
            Object selectTab = $composer.rememberedValue();
            if (tabChanged || selectTab == empty) {
                selectTab = new SheetCallback(tabState, 5);
                $composer.updateRememberedValue(selectTab);
            }
            // PairingTabRow receives the current tab and a callback built on tabState. That
            // callback is rebuilt whenever the tabState object changes.
            PairingTabRow(tab, (Function1) selectTab, $composer, 0);
            SpacerKt.Spacer(SizeModifiers.height(modifier, sectionGap), $composer, 0);
            // Ordinals 0, 1 and 2 map to Name, Show and Scan, the same order PairingTabRow uses
            // for StatusTextSetter 0–2. Any other ordinal throws NoWhenBranchMatchedException. Reordering PairingTab
            // changes which panel each tab shows.
            int ordinal = ((PairingTab) tabState.getValue()).ordinal();
            // Each branch has its own replace group, so switching tabs discards the previous
            // panel's remembered values. For example, leaving Scan and returning creates
            // ScanPanel's permission, requested and detecting states anew.
            if (ordinal == 0) {
                $composer.startReplaceGroup(-662044486);
                String myName = state.getMyName();
                boolean nameTabChanged = $composer.changed(tabState);
                Object onContinue = $composer.rememberedValue();
                if (nameTabChanged || onContinue == empty) {
                    onContinue = new SheetCallback(tabState, 6);
                    $composer.updateRememberedValue(onContinue);
                }
                NameEntryField(myName, (Function1) onContinue, $composer, 0);
                $composer.endReplaceGroup();
            } else if (ordinal == 1) {
                $composer.startReplaceGroup(-662040765);
                // The payload comes from state.qrPayload, which is given the partner_default
                // string. isRegistered is passed as ready; while it is false, QrCodePanel shows
                // only the connecting text.
                QrCodePanel(state.getMyName(), state.qrPayload(StringResources_androidKt.stringResource(R.string.partner_default, $composer, 0)), state.isRegistered(), state.getOutgoingPair(), $composer, 0);
                $composer.endReplaceGroup();
            } else if (ordinal == 2) {
                $composer.startReplaceGroup(-662033740);
                PendingPeer outgoingPair = state.getOutgoingPair();
                // ScanPanel only learns whether a scanned peer exists. The peer object itself
                // drives the dialog further down.
                boolean hasScannedPeer = state.getScannedPeer() != null;
                Object onScanned = $composer.rememberedValue();
                // Remembered once around errorState. ScanPanel likewise keeps its first onScanned,
                // so both sides hold the same single instance.
                if (onScanned == empty) {
                    onScanned = new SheetCallback(errorState, 7);
                    $composer.updateRememberedValue(onScanned);
                }
                // 384 fills ScanPanel's third field, for onScanned, which ScanPanel does not
                // compare itself.
                ScanPanel(outgoingPair, hasScannedPeer, (Function1) onScanned, $composer, 384);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-662045018);
                $composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            String declinedBy = state.getLastDeclinedBy();
            String errorText;
            // Error priority: the errorState codes "unrecognized" and then "failed" win over a
            // decline. For example, errorState "failed" with lastDeclinedBy "X" shows
            // pairing_request_failed. Any other errorState value with no decline shows nothing.
            if (Intrinsics.areEqual((String) errorState.getValue(), "unrecognized")) {
                $composer.startReplaceGroup(-662022578);
                errorText = StringResources_androidKt.stringResource(R.string.pairing_qr_unrecognized, $composer, 0);
                $composer.endReplaceGroup();
            } else if (Intrinsics.areEqual((String) errorState.getValue(), "failed")) {
                $composer.startReplaceGroup(-662020051);
                errorText = StringResources_androidKt.stringResource(R.string.pairing_request_failed, $composer, 0);
                $composer.endReplaceGroup();
            } else if (declinedBy != null) {
                $composer.startReplaceGroup(-662017615);
                // The decliner's name fills the format argument of pairing_declined.
                errorText = StringResources_androidKt.stringResource(R.string.pairing_declined, new Object[]{declinedBy}, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(952356415);
                $composer.endReplaceGroup();
                errorText = null;
            }
            if (errorText == null) {
                $composer.startReplaceGroup(952385772);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(952385773);
                SpacerKt.Spacer(SizeModifiers.height(modifier, 14), $composer, 0);
                long sp = TextUnitKt.getSp(13);
                Material3.Text(errorText, null, PackedColors.withAlpha(Palette.onSurface, 0.8f), sp, null, null, fontFamily, 0L, TextAligns.of(3), 0L, 0, false, 0, 0, null, null, $composer, 24576, 260970);
                $composer.endReplaceGroup();
            }
            // The dialog is composed while state reports a scanned peer. Its dismiss callback is a
            // no-argument lambda remembered once, and its confirm button gets the scope, the peer,
            // the tab state and the error state.
            PendingPeer scannedPeer = state.getScannedPeer();
            if (scannedPeer == null) {
                $composer.startReplaceGroup(953074592);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(953074593);
                Object onDismissValue = $composer.rememberedValue();
                if (onDismissValue == empty) {
                    onDismissValue = new NoArgLambda(24);
                    $composer.updateRememberedValue(onDismissValue);
                }
                Function0 onDismiss = (Function0) onDismissValue;
                // rememberComposableLambda keeps one instance per key and swaps in this block each
                // time. A new scannedPeer therefore reaches the confirm button without changing
                // the slot's identity.
                ComposableLambdaImpl confirmButton = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(990109442, true, new ScanConfirmButton(scope, scannedPeer, tabState, errorState), $composer, 0);
                ComposableLambdaImpl dialogTitle = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-1706157698, true, new PairDialogContent(scannedPeer, 3), $composer, 0);
                // The dismiss button and the body text are the static pairRequestDismissButton and
                // pairRequestText lambdas. Only the confirm button and the title depend on the
                // peer.
                Material3.AlertDialog(onDismiss, confirmButton, null, pairRequestDismissButton, dialogTitle, pairRequestText, null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, 1772598);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StatusRestartLambda($changed, 2, state, onClose));
        }
    }

    /**
     * Shows the paired title, the partner's name in large text, a note, and an Unpair button that
     * opens a confirmation dialog. showUnpairState is created once; the button callback and the
     * dialog callbacks are all built around it.
     */
    public static final void PairedPartnerCard(String partnerName, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1934401045);
        int $dirty = $changed | ($composer.changed(partnerName) ? 4 : 2);
        // Mask 3 holds bit 1 and partnerName's unchanged bit. A result of 2 means the name is
        // unchanged, so the body may be skipped.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            Object showUnpairValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (showUnpairValue == empty) {
                showUnpairValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(showUnpairValue);
            }
            MutableState showUnpairState = (MutableState) showUnpairValue;
            String pairedTitle = StringResources_androidKt.stringResource(R.string.pairing_paired_title, $composer, 0);
            long titleSize = TextUnitKt.getSp(26);
            FontWeight titleWeight = FontWeight.Companion.getLight();
            long muted = Palette.muted;
            FontFamily fontFamily = FontFamily.Companion.getSerif();
            Material3.Text(pairedTitle, null, muted, titleSize, null, titleWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 1597440, 261930);
            Modifier.Companion modifier = Modifier.Companion;
            SpacerKt.Spacer(SizeModifiers.height(modifier, 12), $composer, 0);
            String pairedWith = StringResources_androidKt.stringResource(R.string.pairing_with, $composer, 0);
            long withSize = TextUnitKt.getSp(14);
            long secondaryColor = Palette.secondary;
            Material3.Text(pairedWith, null, secondaryColor, withSize, null, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 261994);
            SpacerKt.Spacer(SizeModifiers.height(modifier, 4), $composer, 0);
            long nameSize = TextUnitKt.getSp(36);
            FontWeight nameWeight = FontWeight.Companion.getSemiBold();
            // ($dirty & 14) passes partnerName's changed bits on to Text.
            Material3.Text(partnerName, null, Palette.onSurface, nameSize, null, nameWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, ($dirty & 14) | 1597440, 261930);
            float sectionGap = 28;
            SpacerKt.Spacer(SizeModifiers.height(modifier, sectionGap), $composer, 0);
            String note = StringResources_androidKt.stringResource(R.string.pairing_paired_note, $composer, 0);
            long noteSize = TextUnitKt.getSp(13);
            Material3.Text(note, PaddingModifiers.padding(modifier, 24, 0.0f, 2), secondaryColor, noteSize, null, null, fontFamily, 0L, TextAligns.of(3), 0L, 0, false, 0, 0, null, null, $composer, 24624, 260968);
            SpacerKt.Spacer(SizeModifiers.height(modifier, sectionGap), $composer, 0);
            String unpair = StringResources_androidKt.stringResource(R.string.pairing_unpair, $composer, 0);
            Object onUnpairClick = $composer.rememberedValue();
            if (onUnpairClick == empty) {
                onUnpairClick = new PairingActions(showUnpairState, 9);
                $composer.updateRememberedValue(onUnpairClick);
            }
            // 432 fills ActionButton's enabled and onClick fields. enabled is the constant true
            // and the callback is remembered, so ActionButton compares only the label.
            ActionButton(unpair, true, (Function0) onUnpairClick, $composer, 432);
            // The unpair dialog exists only while showUnpairState is true. Its confirm and dismiss
            // slots are both built from PairingContent around that state, using selectors 1 and 2.
            if (((Boolean) showUnpairState.getValue()).booleanValue()) {
                $composer.startReplaceGroup(2130619845);
                Object onDismiss = $composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new PairingActions(showUnpairState, 12);
                    $composer.updateRememberedValue(onDismiss);
                }
                Material3.AlertDialog((Function0) onDismiss, (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(300178552, true, new PairingContent(showUnpairState, 1), $composer, 0), null, (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(2027323514, true, new PairingContent(showUnpairState, 2), $composer, 0), unpairDialogTitle, unpairDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, 1772598);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(2131159927);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextComposable($changed, partnerName, 1));
        }
    }

    /**
     * The top-level sheet. It collects PairingStore's state and lays out a full-size gradient box
     * holding a scrolling column: a close link, a brand line, then PairedPartnerCard or
     * PairingStatus, and finally PairingContent.
     */
    public static final void PairingSheet(Function0 onClose, Composer $composer, int $changed) {
        $composer.startRestartGroup(1045957442);
        int $dirty = $changed | ($composer.changedInstance(onClose) ? 4 : 2);
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // The store's state is read through collectAsState, and each branch below calls getValue()
            // again rather than keeping a copy.
            State storeState = SnapshotStateKt.collectAsState(PairingStore.INSTANCE.getState(), null, $composer, 0, 1);
            Modifier fillMaxSize = SizeModifiers.fillMaxSize;
            // background comes before the status bar, navigation bar and IME paddings. The
            // gradient therefore fills the whole area, while the content is inset away from the
            // system bars and the keyboard.
            Modifier sheetModifier = WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.navigationBarsPadding(WindowInsetsPadding_androidKt.statusBarsPadding(BackgroundKt.background(fillMaxSize, Brushes.verticalGradient(CollectionsKt.listOf(new Object[]{PackedColors.toColor(Palette.glow), PackedColors.toColor(Palette.border), PackedColors.toColor(PackedColors.withAlpha(Palette.edge, 0.45f))})), RectangleShapeKt.getRectangleShape(), 1.0f))));
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier($composer, sheetModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocalMap, $composer);
            Object boxKeyHashValue = Integer.valueOf(boxKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), boxKeyHashValue, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), boxModifier, $composer);
            // The scroll state is remembered at this point in the Box, so the scroll position
            // survives recomposition of the sheet.
            Modifier scrollable = PaddingModifiers.padding(ScrollKt.verticalScroll(fillMaxSize, ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false), 28, 0.0f, 2);
            Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment, $composer, 48);
            int columnKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, scrollable);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocalMap, $composer);
            Object columnKeyHashValue = Integer.valueOf(columnKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), columnKeyHashValue, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), columnModifier, $composer);
            // closeGap 12 is used as the top spacer height, as the close text's corner radius, and
            // as both padding values of its tap area.
            float closeGap = 12;
            Modifier.Companion modifier = Modifier.Companion;
            SpacerKt.Spacer(SizeModifiers.height(modifier, closeGap), $composer, 0);
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, $composer, 48);
            int rowKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, fullWidth);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocalMap, $composer);
            Object rowKeyHashValue = Integer.valueOf(rowKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), rowKeyHashValue, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), rowModifier, $composer);
            String closeLabel = StringResources_androidKt.stringResource(R.string.pairing_close, $composer, 0);
            long sp = TextUnitKt.getSp(14);
            long secondaryColor = Palette.secondary;
            // onClose goes straight to clickable, so tapping close runs the caller's callback
            // directly. clip precedes clickable to keep press feedback inside the rounded shape.
            Material3.Text(closeLabel, PaddingModifiers.padding(FoundationModifiers.clickable(ClipKt.clip(modifier, Shapes.roundedCornerShape(closeGap)), false, null, Roles.of(0), onClose, 11), closeGap, closeGap), secondaryColor, sp, null, null, FontFamily.Companion.getSerif(), 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 261992);
            $composer.endNode();
            SpacerKt.Spacer(SizeModifiers.height(modifier, 4), $composer, 0);
            Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_brand, $composer, 0), null, secondaryColor, TextUnitKt.getSp(11), null, FontWeight.Companion.getSemiBold(), null, TextUnitKt.getSp(4), null, 0L, 0, false, 0, 0, null, null, $composer, 102260736, 261802);
            float brandGap = 10;
            SpacerKt.Spacer(SizeModifiers.height(modifier, brandGap), $composer, 0);
            // isPaired decides which block is shown, and each block has its own replace group.
            // Moving between paired and unpaired discards the other block's remembered values,
            // including PairingStatus's tab, error state and effects.
            if (((PairingState) storeState.getValue()).isPaired()) {
                $composer.startReplaceGroup(1560671026);
                $composer.startReplaceGroup(1560672730);
                Peer partner = ((PairingState) storeState.getValue()).getPartner();
                String partnerName;
                // A null partner and a null name both end up as "". A blank name is then replaced
                // by partner_default, so a partner named "  " shows the default label.
                if (partner != null) {
                    partnerName = partner.name;
                } else {
                    partnerName = null;
                }
                if (partnerName == null) {
                    partnerName = "";
                }
                String label = StringsKt.isBlank(partnerName) ? StringResources_androidKt.stringResource(R.string.partner_default, $composer, 0) : partnerName;
                $composer.endReplaceGroup();
                PairedPartnerCard(label, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1560674997);
                // ($dirty << 3) & 112 moves onClose's field into PairingStatus's second field. An
                // unchanged onClose gives 2, which shifts to 16, so PairingStatus skips its own
                // changedInstance check. A changed onClose gives 4, which shifts to 32.
                PairingStatus((PairingState) storeState.getValue(), onClose, $composer, ($dirty << 3) & 112);
                $composer.endReplaceGroup();
            }
            SpacerKt.Spacer(SizeModifiers.height(modifier, 24), $composer, 0);
            // PairingContent follows in both branches, so the links and the delete option appear
            // whether or not the user is paired.
            PairingContent(0, $composer);
            SpacerKt.Spacer(SizeModifiers.height(modifier, brandGap), $composer, 0);
            // These two endNode calls close the column and then the box, in the reverse of the
            // order they were opened.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionDispatcher(onClose, $changed, 1));
        }
    }

    /**
     * Hosts the camera preview and frame analysis, with results going to onResult. The effect
     * depends on the holders from rememberUpdatedState rather than on canScan and onResult directly.
     */
    public static final void CameraPermissionRequest(boolean canScan, Function1 onResult, Modifier modifier, Composer $composer, int $changed) {
        $composer.startRestartGroup(510851816);
        // canScan adds 4 or 2, and onResult adds 32 or 16. modifier is never compared here, so
        // mask 147 sees its bit 128 only when the caller sets it, as ScanPanel does with 384.
        int $dirty = ($composer.changed(canScan) ? 4 : 2) | $changed | ($composer.changedInstance(onResult) ? 32 : 16);
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            LifecycleOwner lifecycleOwner = (LifecycleOwner) $composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            // rememberUpdatedState keeps one State per value and writes each new canScan and
            // onResult into it. Code holding these States reads the latest values without being
            // rebuilt.
            State canScanState = SnapshotStateKt.rememberUpdatedState(canScan, $composer, 0);
            State resultState = SnapshotStateKt.rememberUpdatedState(onResult, $composer, 0);
            Object analyzerValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (analyzerValue == empty) {
                // One single-thread executor is created on first composition and kept for as long
                // as this call stays in composition.
                analyzerValue = Executors.newSingleThreadExecutor();
                $composer.updateRememberedValue(analyzerValue);
            }
            ExecutorService analyzer = (ExecutorService) analyzerValue;
            Object previewViewValue = $composer.rememberedValue();
            if (previewViewValue == empty) {
                // The PreviewView is created once, with the context current at that moment. A
                // later context change does not replace the view.
                PreviewView newPreviewView = new PreviewView(context);
                previewViewValue = newPreviewView;
                newPreviewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
                $composer.updateRememberedValue(previewViewValue);
            }
            PreviewView previewView = (PreviewView) previewViewValue;
            // A change of context, view, executor, either holder or lifecycleOwner rebuilds the
            // effect object handed to DisposableEffect.
            boolean effectChanged = $composer.changedInstance(context) | $composer.changedInstance(previewView) | $composer.changedInstance(analyzer) | $composer.changed(canScanState) | $composer.changed(resultState) | $composer.changedInstance(lifecycleOwner);
            Object scannerEffect = $composer.rememberedValue();
            if (effectChanged || scannerEffect == empty) {
                scannerEffect = new QrScannerEffect(context, analyzer, previewView, canScanState, resultState, lifecycleOwner, 0);
                $composer.updateRememberedValue(scannerEffect);
            }
            // DisposableEffect restarts only when lifecycleOwner changes; a rebuilt scannerEffect
            // on its own is not run again. The updated State holders are how a running effect sees
            // new canScan and onResult values.
            EffectsKt.DisposableEffect(lifecycleOwner, (Function1) scannerEffect, $composer, 0);
            boolean viewChanged = $composer.changedInstance(previewView);
            Object viewFactory = $composer.rememberedValue();
            if (viewChanged || viewFactory == empty) {
                viewFactory = new PreviewViewFactory(17, previewView);
                $composer.updateRememberedValue(viewFactory);
            }
            // AndroidView obtains its view from the factory. The factory is built around the
            // remembered previewView and is rebuilt only if that view object changes.
            AndroidView_androidKt.AndroidView((Function1) viewFactory, modifier, null, $composer, 48, 4);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PeerListComposable(canScan, onResult, modifier, $changed));
        }
    }

    /**
     * Shows a prompt and a square camera area. It requests the camera permission and keeps a
     * detecting flag that becomes CameraPermissionRequest's canScan. The camera appears only when
     * there is no pending peer and permission is granted. Otherwise the square stays empty behind
     * a waiting prompt, or shows a permission message with an optional settings button.
     */
    public static final void ScanPanel(PendingPeer scanningPair, boolean ready, Function1 onScanned, Composer $composer, int $changed) {
        String text;
        $composer.startRestartGroup(2128173972);
        // scanningPair and ready are compared here. onScanned is not, so its field must come from
        // the caller, which passes 384.
        int $dirty = $changed | ($composer.changed(scanningPair) ? 4 : 2) | ($composer.changed(ready) ? 32 : 16);
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object hasPermissionValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (hasPermissionValue == empty) {
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held.
                // It is read once on first composition and is not re-read on recomposition.
                hasPermissionValue = SnapshotStateKt.mutableStateOf(ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(hasPermissionValue);
            }
            MutableState hasPermissionState = (MutableState) hasPermissionValue;
            Object requestedValue = $composer.rememberedValue();
            if (requestedValue == empty) {
                // requestedState starts false and is shared with the permission result handler.
                // The settings button below appears only after it becomes true.
                requestedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(requestedValue);
            }
            MutableState requestedState = (MutableState) requestedValue;
            ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
            Object onPermissionResult = $composer.rememberedValue();
            if (onPermissionResult == empty) {
                onPermissionResult = new PairingToggleHandler(hasPermissionState, requestedState, 0);
                $composer.updateRememberedValue(onPermissionResult);
            }
            // The launcher is remembered for this call site. The request effect object is rebuilt
            // if the launcher instance changes.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(permissionContract, (Function1) onPermissionResult, $composer, 0);
            boolean launcherChanged = $composer.changedInstance(launcher);
            Object requestEffect = $composer.rememberedValue();
            if (launcherChanged || requestEffect == empty) {
                requestEffect = new EffectTask(launcher, hasPermissionState, null, 8);
                $composer.updateRememberedValue(requestEffect);
            }
            // Keyed on Unit, this effect starts once when ScanPanel enters composition and is not
            // restarted by recomposition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) requestEffect, $composer, 0);
            Object detectingValue = $composer.rememberedValue();
            if (detectingValue == empty) {
                // detecting starts true, so scanning is allowed when the panel first shows. It is
                // passed to CameraPermissionRequest as canScan.
                detectingValue = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(detectingValue);
            }
            MutableState detectingState = (MutableState) detectingValue;
            Boolean readyKey = ready;
            // True when scanningPair changed (bit 4) or ready changed (bit 32). The job is rebuilt
            // on the same two conditions under which LaunchedEffect restarts for its keys.
            boolean keysChanged = (($dirty & 14) == 4) | (($dirty & 112) == 32);
            Object pendingPeerEffect = $composer.rememberedValue();
            if (keysChanged || pendingPeerEffect == empty) {
                pendingPeerEffect = new PendingPeerJob(ready, scanningPair, detectingState, null);
                $composer.updateRememberedValue(pendingPeerEffect);
            }
            EffectsKt.LaunchedEffect(readyKey, scanningPair, (Function2) pendingPeerEffect, $composer, 0);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, $composer, 48);
            int columnKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocalMap, $composer);
            Object columnKeyHashValue = Integer.valueOf(columnKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), columnKeyHashValue, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), columnModifier, $composer);
            // A pending peer replaces the point prompt with pairing_waiting, filled with the
            // peer's name.
            if (scanningPair != null) {
                $composer.startReplaceGroup(-1411080619);
                text = StringResources_androidKt.stringResource(R.string.pairing_waiting, new Object[]{scanningPair.getName()}, $composer, 0);
            } else {
                $composer.startReplaceGroup(-1411078684);
                text = StringResources_androidKt.stringResource(R.string.pairing_point, $composer, 0);
            }
            // A single endReplaceGroup closes whichever group the branch above opened.
            $composer.endReplaceGroup();
            long sp = TextUnitKt.getSp(16);
            long promptColor = PackedColors.withAlpha(Palette.muted, 0.8f);
            Object centered = TextAligns.of(3);
            FontFamily fontFamily = FontFamily.Companion.getSerif();
            Material3.Text(text, null, promptColor, sp, null, null, fontFamily, 0L, centered, 0L, 0, false, 0, 0, null, null, $composer, 24576, 260970);
            SpacerKt.Spacer(SizeModifiers.height(modifier, 14), $composer, 0);
            // A square 85% of the available width: aspectRatio 1 makes the height equal the width.
            Modifier cameraSquare = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 0.85f), 1.0f, false);
            float cornerRadius = 28;
            // The square is clipped to 28 rounded corners before the black background, so both the
            // fill and the camera preview inside stay within the rounded square.
            Modifier clippedSquare = FoundationModifiers.background(ClipKt.clip(cameraSquare, Shapes.roundedCornerShape(cornerRadius)), PackedColors.Black, RectangleShapeKt.getRectangleShape());
            Modifier borderedSquare = FoundationModifiers.border(clippedSquare, 2, Brushes.linearGradient(CollectionsKt.listOf(new Object[]{PackedColors.toColor(Palette.highlight), PackedColors.toColor(Palette.highlightLow)}), 0L, 9187343241974906880L), Shapes.roundedCornerShape(cornerRadius));
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier($composer, borderedSquare);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocalMap, $composer);
            Object boxKeyHashValue = Integer.valueOf(boxKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), boxKeyHashValue, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), boxModifier, $composer);
            // Priority inside the square: a pending peer leaves it empty, then granted permission
            // shows the camera, and otherwise the permission message is shown.
            if (scanningPair != null) {
                $composer.startReplaceGroup(2025227708);
                $composer.endReplaceGroup();
            } else if (((Boolean) hasPermissionState.getValue()).booleanValue()) {
                $composer.startReplaceGroup(2025229236);
                boolean detecting = ((Boolean) detectingState.getValue()).booleanValue();
                Object onResult = $composer.rememberedValue();
                if (onResult == empty) {
                    // Remembered once around onScanned and detectingState. PairingStatus also
                    // remembers its callback once, so the kept instance still matches the
                    // caller's.
                    onResult = new DispatchFunction(2, onScanned, detectingState);
                    $composer.updateRememberedValue(onResult);
                }
                // 384 marks the modifier argument as settled. SizeModifiers.fillMaxSize is the
                // same object on every call, so it never needs comparing.
                CameraPermissionRequest(detecting, (Function1) onResult, SizeModifiers.fillMaxSize, $composer, 384);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1642055860);
                Modifier messagePadding = PaddingModifiers.padding(modifier, 16);
                MeasurePolicy messageMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, $composer, 48);
                int messageKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap messageLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier messageModifier = ComposedModifierKt.materializeModifier($composer, messagePadding);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), messageMeasurePolicy, $composer);
                Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), messageLocalMap, $composer);
                Object messageKeyHashValue = Integer.valueOf(messageKeyHash);
                Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), messageKeyHashValue, $composer);
                Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                Updaters.set(ComposeUiNode.Companion.getSetModifier(), messageModifier, $composer);
                Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_camera_needed, $composer, 0), null, PackedColors.White, TextUnitKt.getSp(13), null, null, null, 0L, TextAligns.of(3), 0L, 0, false, 0, 0, null, null, $composer, 24960, 261098);
                // The settings button appears only once requestedState is true. Before that, only
                // the message text is shown.
                if (((Boolean) requestedState.getValue()).booleanValue()) {
                    $composer.startReplaceGroup(880352836);
                    boolean contextChanged = $composer.changedInstance(context);
                    Object onOpenSettings = $composer.rememberedValue();
                    if (contextChanged || onOpenSettings == empty) {
                        // Rebuilt when context changes, so the callback holds the current context.
                        onOpenSettings = new OpenAppSettings(context, 1);
                        $composer.updateRememberedValue(onOpenSettings);
                    }
                    // openSettingsButtonContent is the shared static label lambda, reused across
                    // compositions.
                    ButtonKt.TextButton((Function0) onOpenSettings, null, false, null, null, null, null, null, null, (Function3) openSettingsButtonContent, $composer, 805306368, 510);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(880657473);
                    $composer.endReplaceGroup();
                }
                $composer.endNode();
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            $composer.startReplaceGroup(-791447132);
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PeerListComposable(scanningPair, ready, onScanned, $changed, 1));
        }
    }

    /**
     * Shows a connecting line until ready. After that it shows a prompt, the payload as a QR image
     * in a white rounded square, and the user's name below it. The bitmap is encoded once per
     * payload and remembered, and its painter is kept until the image changes.
     */
    public static final void QrCodePanel(String myName, String payload, boolean ready, PendingPeer outgoingPair, Composer $composer, int $changed) {
        String text;
        $composer.startRestartGroup(-701005662);
        // All four arguments are compared, giving 4/2, 32/16, 256/128 and 2048/1024. 1170 is the
        // all-unchanged sum 2+16+128+1024, and mask 1171 adds bit 1.
        int $dirty = $changed | ($composer.changed(myName) ? 4 : 2) | ($composer.changed(payload) ? 32 : 16) | ($composer.changed(ready) ? 256 : 128) | ($composer.changed(outgoingPair) ? 2048 : 1024);
        if ($composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            FontFamily fontFamily = FontFamily.Companion.getSerif();
            // When not ready, only the connecting text is drawn. This path ends its restart group
            // and registers the restart lambda itself before returning early, because the code at
            // the end of the method is not reached from here.
            if (!ready) {
                $composer.startReplaceGroup(-1528566246);
                String connecting = StringResources_androidKt.stringResource(R.string.pairing_connecting, $composer, 0);
                long sp = TextUnitKt.getSp(16);
                Material3.Text(connecting, null, PackedColors.withAlpha(Palette.muted, 0.8f), sp, null, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 261994);
                $composer.endReplaceGroup();
                ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new PairingAction(myName, payload, ready, outgoingPair, $changed, 0));
                    return;
                }
                return;
            }
            $composer.startReplaceGroup(-1528406720);
            $composer.endReplaceGroup();
            // True when payload changed. Only then, or on first composition, is the QR encoded
            // again.
            boolean payloadChanged = ($dirty & 112) == 32;
            Object bitmapValue = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (payloadChanged || bitmapValue == empty) {
                Object bitmapResult;
                try {
                    Pair[] hints = new Pair[2];
                    EncodeHintType margin = EncodeHintType.MARGIN;
                    Integer marginValue = 1;
                    hints[0] = new Pair(margin, marginValue);
                    EncodeHintType errorCorrection = EncodeHintType.ERROR_CORRECTION;
                    ErrorCorrectionLevel level = ErrorCorrectionLevel.M;
                    hints[1] = new Pair(errorCorrection, level);
                    // Uses margin 1 and error correction level M. QRCodeWriter scales the code to
                    // fill the requested 800 by 800 matrix.
                    BitMatrix bitMatrix = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 800, 800, MapsKt.mapOf(hints));
                    // 640000 is 800 × 800, one int per pixel in row-major order. For example, x =
                    // 5, y = 2 lands at 2 × 800 + 5 = 1605.
                    int[] pixels = new int[640000];
                    for (int y = 0; y < 800; y++) {
                        for (int x = 0; x < 800; x++) {
                            // Set modules become -16777216 (0xFF000000 as an ARGB int) and clear
                            // modules become -1 (0xFFFFFFFF).
                            pixels[(y * 800) + x] = bitMatrix.get(x, y) ? -16777216 : -1;
                        }
                    }
                    bitmapResult = Bitmap.createBitmap(pixels, 800, 800, Bitmap.Config.ARGB_8888);
                } catch (Throwable error) {
                    // Any Throwable during encoding is wrapped as a failure instead of being
                    // thrown out of composition.
                    bitmapResult = ResultKt.createFailure(error);
                }
                // A wrapped failure (an Result.Failure) becomes null, and null makes the panel show
                // pairing_qr_error instead of the image. The null is stored as well, so the same
                // payload is not encoded again until it changes.
                bitmapValue = (Bitmap) (bitmapResult instanceof Result.Failure ? null : bitmapResult);
                $composer.updateRememberedValue(bitmapValue);
            }
            Bitmap bitmap = (Bitmap) bitmapValue;
            String description = StringResources_androidKt.stringResource(R.string.pairing_qr_description, $composer, 0);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, $composer, 48);
            int columnKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocalMap, $composer);
            Object columnKeyHashValue = Integer.valueOf(columnKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), columnKeyHashValue, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), columnModifier, $composer);
            // A pending outgoing peer changes the prompt to pairing_waiting with that peer's name;
            // otherwise pairing_show_qr is shown.
            if (outgoingPair != null) {
                $composer.startReplaceGroup(1660557411);
                text = StringResources_androidKt.stringResource(R.string.pairing_waiting, new Object[]{outgoingPair.getName()}, $composer, 0);
            } else {
                $composer.startReplaceGroup(1660559348);
                text = StringResources_androidKt.stringResource(R.string.pairing_show_qr, $composer, 0);
            }
            $composer.endReplaceGroup();
            long sp = TextUnitKt.getSp(16);
            Material3.Text(text, null, PackedColors.withAlpha(Palette.muted, 0.8f), sp, null, null, fontFamily, 0L, TextAligns.of(3), 0L, 0, false, 0, 0, null, null, $composer, 24576, 260970);
            float padding = 16;
            SpacerKt.Spacer(SizeModifiers.height(modifier, padding), $composer, 0);
            Modifier square = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 0.85f), 1.0f, false);
            float cornerRadius = 28;
            Modifier clippedSquare = FoundationModifiers.background(ClipKt.clip(square, Shapes.roundedCornerShape(cornerRadius)), PackedColors.White, RectangleShapeKt.getRectangleShape());
            // Padding 16 comes after the border and background, so the image sits 16 inside the
            // white rounded square.
            Modifier borderedSquare = PaddingModifiers.padding(FoundationModifiers.border(clippedSquare, 2, Brushes.linearGradient(CollectionsKt.listOf(new Object[]{PackedColors.toColor(Palette.highlight), PackedColors.toColor(Palette.highlightLow)}), 0L, 9187343241974906880L), Shapes.roundedCornerShape(cornerRadius)), padding);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int boxKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier($composer, borderedSquare);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxLocalMap, $composer);
            Object boxKeyHashValue = Integer.valueOf(boxKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), boxKeyHashValue, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), boxModifier, $composer);
            if (bitmap != null) {
                $composer.startReplaceGroup(-678524461);
                ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                Modifier fillMaxSize = SizeModifiers.fillMaxSize;
                // Keyed on imageBitmap through changed. When it compares equal, the stored painter
                // is reused instead of being rebuilt.
                boolean imageChanged = $composer.changed(imageBitmap);
                Object qrPainter = $composer.rememberedValue();
                if (imageChanged || qrPainter == empty) {
                    // width in the high 32 bits, height in the low 32 bits
                    long size = (((long) bitmap.getWidth()) << 32) | (((long) bitmap.getHeight()) & 4294967295L);
                    BitmapPainter painter = Painters.bitmapPainter(imageBitmap, size, 1);
                    qrPainter = painter;
                    $composer.updateRememberedValue(qrPainter);
                }
                // ContentScale.Fit with fillMaxSize scales the square bitmap to the padded box
                // while keeping its aspect ratio. description becomes the image's content
                // description.
                ImageKt.Image((Painter) qrPainter, description, fillMaxSize, center, ContentScale.Companion.getFit(), 1.0f, null, $composer, 392, 96);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-678520441);
                // A null bitmap, which results from a failed encode, shows pairing_qr_error where
                // the image would be.
                Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_qr_error, $composer, 0), null, Palette.onSurface, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 262138);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            SpacerKt.Spacer(SizeModifiers.height(modifier, 14), $composer, 0);
            // A blank name, such as "", is shown as "—".
            String display = StringsKt.isBlank(myName) ? "—" : myName;
            long nameSize = TextUnitKt.getSp(18);
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            Material3.Text(display, null, Palette.onSurface, nameSize, null, fontWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 1597440, 261930);
            // Closes the column. The inner box was already closed after the image.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PairingAction(myName, payload, ready, outgoingPair, $changed, 1));
        }
    }

    /**
     * One pill-shaped tab with height 48 and corner radius 24, half of that height. selected picks
     * a gradient fill, semibold weight and onSurface colour; an unselected tab gets a transparent
     * gradient, normal weight and secondary colour.
     */
    public static final void TabItem(String label, boolean selected, Modifier modifier, Function0 onClick, Composer $composer, int $changed) {
        Modifier filledHighlightBackground;
        $composer.startRestartGroup(-1918731618);
        // All four arguments are compared, using the same fields and the same all-unchanged sum of
        // 1170 as QrCodePanel.
        int $dirty = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changed(selected) ? 32 : 16) | ($composer.changed(modifier) ? 256 : 128) | ($composer.changedInstance(onClick) ? 2048 : 1024);
        if ($composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            Modifier tabShape = ClipKt.clip(SizeModifiers.height(modifier, 48), Shapes.roundedCornerShape(24));
            if (selected) {
                Brush tabHighlight = Brushes.linearGradient(CollectionsKt.listOf(new Object[]{PackedColors.toColor(Palette.border), PackedColors.toColor(Palette.edge)}), 0L, 9187343241974906880L);
                filledHighlightBackground = BackgroundKt.background(tabShape, tabHighlight, RectangleShapeKt.getRectangleShape(), 1.0f);
            } else {
                // A transparent two-stop gradient keeps the same background call in both branches;
                // only the colours differ.
                Brush transparentHighlight = Brushes.linearGradient(CollectionsKt.listOf(new Object[]{PackedColors.toColor(PackedColors.Transparent), PackedColors.toColor(PackedColors.Transparent)}), 0L, 9187343241974906880L);
                filledHighlightBackground = BackgroundKt.background(tabShape, transparentHighlight, RectangleShapeKt.getRectangleShape(), 1.0f);
            }
            // selectable reports the selected state to accessibility and runs onClick when tapped.
            Modifier clickable = FoundationModifiers.selectable(filledHighlightBackground, selected, Roles.of(4), onClick);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier moddedModifier = ComposedModifierKt.materializeModifier($composer, clickable);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap, $composer);
            Object currentCompositeKeyHash = Integer.valueOf(compositeKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), currentCompositeKeyHash, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), moddedModifier, $composer);
            long sp = TextUnitKt.getSp(14);
            FontWeight fontWeight = selected ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
            long textColor = selected ? Palette.onSurface : Palette.secondary;
            Material3.Text(label, null, textColor, sp, null, fontWeight, FontFamily.Companion.getSerif(), 0L, null, 0L, 0, false, 0, 0, null, null, $composer, ($dirty & 14) | 24576, 261930);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PairingAction(label, selected, modifier, onClick, $changed));
        }
    }

    /**
     * A row of three equal-width tabs inside a translucent white rounded container. Each tab is
     * marked selected by comparing current with Name, Show or Scan. Each tab's click is a
     * StatusTextSetter built from its index 0, 1 or 2 and onChange.
     */
    public static final void PairingTabRow(PairingTab current, Function1 onChange, Composer $composer, int $changed) {
        $composer.startRestartGroup(795304651);
        // current is compared by its ordinal, an int, rather than as the enum object.
        int $dirty = ($composer.changed(current.ordinal()) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16);
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float cornerRadius = 24;
            Modifier pairTabsShape = ClipKt.clip(fillWidth, Shapes.roundedCornerShape(cornerRadius));
            long baseColor = PackedColors.White;
            // The fill is white at 0.45 alpha and the 1-wide border is white at 0.55 alpha; both
            // use corner radius 24.
            Modifier tabsBackground = FoundationModifiers.background(pairTabsShape, PackedColors.withAlpha(baseColor, 0.45f), RectangleShapeKt.getRectangleShape());
            long borderColor = PackedColors.withAlpha(baseColor, 0.55f);
            RoundedCornerShape borderShape = Shapes.roundedCornerShape(cornerRadius);
            Modifier tabsBorder = FoundationModifiers.border(tabsBackground, 1, Brushes.solidColor(borderColor), borderShape);
            // spacing 4 is used both as the inner padding and as the gap between tabs.
            float spacing = 4;
            Modifier paddedTabs = PaddingModifiers.padding(tabsBorder, spacing);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(spacing), Alignment.Companion.getTop(), $composer, 6);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier moddedModifier = ComposedModifierKt.materializeModifier($composer, paddedTabs);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updaters.set(ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy, $composer);
            Updaters.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap, $composer);
            Object currentCompositeKeyHash = Integer.valueOf(compositeKeyHash);
            Updaters.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), currentCompositeKeyHash, $composer);
            Updaters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Updaters.set(ComposeUiNode.Companion.getSetModifier(), moddedModifier, $composer);
            String name = StringResources_androidKt.stringResource(R.string.pairing_tab_name, $composer, 0);
            boolean nameSelected = current == PairingTab.Name;
            // Weight 1 with fill true on each of the three tabs splits the row width equally among
            // them.
            Modifier nameWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            // True when onChange changed. All three tab callbacks are rebuilt on this same check.
            boolean onChangeChanged = ($dirty & 112) == 32;
            Object selectName = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (onChangeChanged || selectName == empty) {
                selectName = new StatusTextSetter(0, onChange);
                $composer.updateRememberedValue(selectName);
            }
            TabItem(name, nameSelected, nameWeight, (Function0) selectName, $composer, 0);
            String qr = StringResources_androidKt.stringResource(R.string.pairing_tab_qr, $composer, 0);
            boolean qrSelected = current == PairingTab.Show;
            Modifier qrWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            Object selectQr = $composer.rememberedValue();
            if (onChangeChanged || selectQr == empty) {
                selectQr = new StatusTextSetter(1, onChange);
                $composer.updateRememberedValue(selectQr);
            }
            TabItem(qr, qrSelected, qrWeight, (Function0) selectQr, $composer, 0);
            String scan = StringResources_androidKt.stringResource(R.string.pairing_tab_scan, $composer, 0);
            boolean scanSelected = current == PairingTab.Scan;
            Modifier scanWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            Object selectScan = $composer.rememberedValue();
            if (onChangeChanged || selectScan == empty) {
                selectScan = new StatusTextSetter(2, onChange);
                $composer.updateRememberedValue(selectScan);
            }
            TabItem(scan, scanSelected, scanWeight, (Function0) selectScan, $composer, 0);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FieldRestartLambda($changed, 6, current, onChange));
        }
    }

    /**
     * Reads the first plane of a camera frame as one byte per pixel, then builds a ZXing luminance
     * source covering the full frame. It returns the decoded text, or null when decoding throws.
     */
    public static final String decodeCameraFrame(MultiFormatReader reader, ImageProxy image) {
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int rowStride = plane.getRowStride();
        // Exactly width × height bytes are kept, one per pixel, with any row padding removed.
        int size = imageWidth * imageHeight;
        byte[] rowData = new byte[size];
        // When rows carry no padding, the whole block is copied at once from the buffer's current
        // position.
        if (rowStride == imageWidth) {
            buffer.get(rowData, 0, size);
        } else {
            // copy row by row, skipping the padding at the end of each row
            byte[] row = new byte[rowStride];
            for (int y = 0; y < imageHeight; y++) {
                ((Buffer) buffer).position(y * rowStride);
                // Each row is read from its own start, y × rowStride. Math.min limits the read to
                // what remains, since the last row may end before a full stride. For example, with
                // width 640 and stride 704, row 3 starts at byte 2112 and its first 640 bytes go
                // to offset 1920.
                buffer.get(row, 0, Math.min(rowStride, buffer.remaining()));
                System.arraycopy(row, 0, rowData, y * imageWidth, imageWidth);
            }
        }
        // The crop is the full frame (left 0, top 0, full width and height), and false means no
        // horizontal flip.
        PlanarYUVLuminanceSource luminanceSource = new PlanarYUVLuminanceSource(rowData, imageWidth, imageHeight, 0, 0, imageWidth, imageHeight, false);
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
            // decodeWithState sets the default hints first when none are set yet.
            return reader.decodeWithState(binaryBitmap).getText();
        } catch (Exception e) {
            // Any Exception, including finding no code in the frame, yields null instead of
            // propagating to the caller.
            return null;
        } finally {
            // reset runs after both success and failure, so the reused reader starts each frame
            // from a reset state.
            reader.reset();
        }
    }
}
