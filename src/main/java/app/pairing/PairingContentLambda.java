/*
 * Packs many small Compose callbacks into one Function2: invoke switches on classId, which is
 * fixed at construction, and runs the matching body after casting receiver and value to the types
 * that body needs. Most bodies are composable content that takes a Composer and an Integer of
 * change flags, and draws pairing dialog texts, text buttons with remembered click handlers, a
 * full-size Surface or an icon. Cases 7, 16 and 17 re-invoke whole screens with updated flags. The
 * other cases are plain functions: intrinsic size queries, a scroll position read, coroutine
 * context merging, saving a saveable holder's states, and savers that turn text link, decoration,
 * transform and indent values into lists.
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
import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;

import app.factory.FallbackFactory;
import app.icon.PairingIcon;
import app.pairing2.PairingScreens;


import com.branorel.app.R;




import java.util.Map;

import material.Material3;


import runtime.Updaters;


import layout.SizeModifiers;
import saveable.SaveableStateHolderImpl;
import text.TextIndents;


/**
 * classId selects the body that invoke runs, and any id without its own case falls to the
 * TextIndent saver in default. The receiver and value passed to invoke must match the types the
 * chosen id casts to, or the casts throw ClassCastException.
 */
public final class PairingContentLambda implements Function2 {
    public final int classId;

    /**
     * Stores the id that every later invoke call dispatches on. The object holds no other state.
     */
    public PairingContentLambda(int classId) {
        this.classId = classId;
    }

    /**
     * Composable and restart cases return Unit.INSTANCE, while the remaining cases return the
     * value they compute, boxed where it is a primitive.
     */
    @Override
    public final Object invoke(Object receiver, Object value) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                // shouldExecute gets whether the low two bits of changed differ from 2, together
                // with bit 0. For example, changed = 2 passes false and 0. When it returns false,
                // skipToGroupEnd keeps the group's earlier output instead of running the body.
                // Every composable case below uses the same test.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Passes 0 as the flags, unlike restart case 7, which passes
                    // updateChangedFlags(1) with the same Composer.
                    PairingScreen.PairingScreenContent(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A new FallbackFactory is made and passed to updateRememberedValue only when rememberedValue returns
                    // Composer.Companion.getEmpty(); otherwise its result is cast to Function0, so it must be one.
                    Object onClick = composer.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        onClick = new FallbackFactory(1);
                        composer.updateRememberedValue(onClick);
                    }
                    // TextButton shows cancelLabel as its content. The remembered handler is the
                    // same object on every recomposition, so the button is not handed a new click
                    // lambda each time.
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) PairingScreen.cancelLabel, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reads the confirm text through the Composer so the string resource is looked
                    // up inside composition. Case 12 draws the same text.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_confirm_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The Surface fills the available size, with its colour taken from the
                    // ColorScheme that composer.consume reads from LocalColorScheme, and holds
                    // pairingContent0 as its content.
                    Material3.Surface(SizeModifiers.fillMaxSize, null, Material3.background((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0.0f, PairingScreen.pairingContent0, composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    PairingIcon.Content(6, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        // Same remember pattern as case 1, but each case builds its
                        // FallbackFactory with a different argument: 2 here, 3 in case 6 and 23 in
                        // case 11. This gives each button its own handler object.
                        onClick = new FallbackFactory(2);
                        composer.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) PairingScreen.acceptLabel, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        onClick = new FallbackFactory(3);
                        composer.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) PairingScreen.declineLabel, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7:
                // Restart entry: re-runs PairingScreenContent with the flags from
                // updateChangedFlags(1). receiver is the Composer, and value is not read.
                PairingScreen.PairingScreenContent(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) receiver);
                return Unit.INSTANCE;
            case 8: {
                Object holder = value;
                // savedStates is the map that outlives each save, while registries holds one
                // SaveableStateRegistry per key. The loop reads the scatter map's backing arrays
                // directly.
                Map map = SaveableStateHolderImpl.savedStates(holder);
                MutableScatterMap entries = SaveableStateHolderImpl.registries(holder);
                Object[] values = entries.values;
                Object[] keys = entries.keys;
                long[] metadata = entries.metadata;
                // length is the index of the last group to visit. With a metadata array of 3 it is
                // 1, so groups 0 and 1 are scanned. An array shorter than 2 skips the scan
                // entirely.
                int length = metadata.length - 2;
                // walk the occupied slots of the map's control bytes, eight per group
                if (length >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long slots = metadata[groupIndex];
                        if ((((~slots) << 7) & slots & (-9187201950435737472L)) != (-9187201950435737472L)) {
                            // bitCount is 8 for every group before the last and 7 for the last. At
                            // groupIndex 0 with length 1, ~(0 - 1) is 0, so 8 - 0 = 8. At
                            // groupIndex 1, ~0 is -1, whose sign bit shifted down is 1, so the
                            // count is 7.
                            int bitCount = 8 - ((~(groupIndex - length)) >>> 31);
                            for (int slotIndex = 0; slotIndex < bitCount; slotIndex++) {
                                // A slot is handled only when its low control byte is below 128.
                                // The shift at the end of each step moves the next slot's byte
                                // down into place.
                                if ((255 & slots) < 128) {
                                    // Turns group and slot into an index into keys and values. For
                                    // example, group 1, slot 2 gives 8 + 2 = 10.
                                    int index = (groupIndex << 3) + slotIndex;
                                    Object key = keys[index];
                                    Map savedValues = ((SaveableStateRegistry) values[index]).performSave();
                                    // A registry that saves nothing removes its key, so an entry
                                    // left from an earlier save does not stay in savedStates.
                                    if (savedValues.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, savedValues);
                                    }
                                }
                                slots >>= 8;
                            }
                            // A group of fewer than 8 slots is the last one, so the scan stops
                            // after it.
                            if (bitCount != 8) {
                                break;
                            }
                        }
                        if (groupIndex == length) {
                            break;
                        }
                        groupIndex++;
                    }
                }
                // map is the holder's savedStates itself, modified in place; an empty result is reported as null.
                if (map.isEmpty()) {
                    return null;
                }
                return map;
            }
            case 9:
                // Identity: returns value unchanged and ignores receiver.
                return value;
            case 10: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_unpair_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        onClick = new FallbackFactory(23);
                        composer.updateRememberedValue(onClick);
                    }
                    // The click handler is remembered exactly as in case 1, and the label comes
                    // from PairingScreens.declineButtonContent.
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) PairingScreens.declineButtonContent, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_confirm_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Cases 13 and 15 differ from the plain text cases only in FontFamily.Companion.getSerif() and in
                    // passing 262014 as the last argument instead of 262142.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_delete_title, composer, 0), null, 0L, 0L, null, null, FontFamily.Companion.getSerif(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262014);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_delete_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_unpair_title, composer, 0), null, 0L, 0L, null, null, FontFamily.Companion.getSerif(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262014);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16:
                // Restart entry for PairingContent using updateChangedFlags(1). Case 17 does the
                // same for PairingIcon.Content with updateChangedFlags(7).
                PairingScreens.PairingContent(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) receiver);
                return Unit.INSTANCE;
            case 17:
                PairingIcon.Content(RecomposeScopeImplKt.updateChangedFlags(7), (Composer) receiver);
                return Unit.INSTANCE;
            case 18:
                // Cases 18 to 21 ask the receiver for one intrinsic size and pass value as the
                // opposite dimension: a height for the width queries and a width for the height
                // queries.
                return ((IntrinsicMeasurable) receiver).minIntrinsicWidth(((Integer) value).intValue());
            case 19:
                return ((IntrinsicMeasurable) receiver).maxIntrinsicWidth(((Integer) value).intValue());
            case 20:
                return ((IntrinsicMeasurable) receiver).minIntrinsicHeight(((Integer) value).intValue());
            case 21:
                return ((IntrinsicMeasurable) receiver).maxIntrinsicHeight(((Integer) value).intValue());
            case 22:
                // Reads the scroll position from value and ignores receiver.
                return ((ScrollState) value).getValue();
            case 23: {
                Boolean bool = (Boolean) receiver;
                // Returns receiver as a Boolean and ignores value.
                return bool;
            }
            case 24:
                // Adds the element value to the receiver context. Cases 24 and 25 are identical.
                return ((CoroutineContext) receiver).plus((CoroutineContext.Element) value);
            case 25:
                return ((CoroutineContext) receiver).plus((CoroutineContext.Element) value);
            case 26: {
                SaverScope scope = (SaverScope) receiver;
                LinkAnnotation.Url link = (LinkAnnotation.Url) value;
                // Saves a link as a two-item list: the URL first, then its styles passed through
                // the TextLinkStylesSaver with the same scope.
                return CollectionsKt.listOf(new Object[]{link.getUrl(), SaversKt.save(link.getStyles(), SaversKt.getTextLinkStylesSaver(), scope)});
            }
            case 27:
                // A decoration is saved as its int mask alone.
                return ((TextDecoration) value).getMask();
            case 28: {
                TextGeometricTransform transform = (TextGeometricTransform) value;
                // Saves scaleX before skewX, so anything that restores this list must read the
                // values in that order.
                return CollectionsKt.listOf(new Float[]{transform.getScaleX(), transform.getSkewX()});
            }
            // Reached by every classId outside 0 to 28; value must be a TextIndent.
            default: {
                SaverScope scope = (SaverScope) receiver;
                TextIndent indent = (TextIndent) value;
                // Saves the first-line indent, then the rest-line indent, each through the
                // TextUnit saver with the same scope.
                return CollectionsKt.listOf(new Object[]{SaversKt.save(TextIndents.firstLine(indent), (Saver) SaversKt.getSaver(TextUnit.Companion), scope), SaversKt.save(TextIndents.restLine(indent), (Saver) SaversKt.getSaver(TextUnit.Companion), scope)});
            }
        }
    }

    /**
     * Ignores its first argument and keeps only classId, giving the same object as the
     * one-argument constructor.
     */
    public PairingContentLambda(int unused, int classId) {
        this.classId = classId;
    }
}
