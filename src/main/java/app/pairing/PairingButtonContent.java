package app.pairing;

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



import com.branorel.app.R;

import material.Material3;

import modifiers.FoundationModifiers;

import colors.PackedColors;
import layout.ColoredBarEntry;
import layout.ColoredBarSizes;



import layout.SizeModifiers;

/**
 * Content bodies selected by type. Types 0–13 each take a scope, the composer and a change mask,
 * and draw one label. Any other type expects a ColoredBarEntry. Every branch returns Unit.INSTANCE.
 */
public final class PairingButtonContent implements Function3 {
    public final int type;

    public PairingButtonContent(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                final RowScope buttonScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // The label is drawn only when S returns true; otherwise V is called and nothing
                // new is emitted. Only mask bits 1 and 16 affect the second argument: a mask of 16
                // passes false, while 17 passes true.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The final 262138 is 262142 minus 4. The branches ending in 262138 are
                    // exactly those that pass a color in third place, so change both together if
                    // that argument is added or dropped.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pair_accept, composer, 0), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                final RowScope buttonScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$TextButton");
                if (composer2.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                    // Same call shape as the accept label but with no color passed, which is why
                    // this one ends in 262142.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pair_decline, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Types 2 and 8 draw the same send-request label, and types 3, 9, 11 and 13 the same
            // cancel label. Edit them together to keep those buttons alike.
            case 2:
                final RowScope buttonScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope3, "$this$TextButton");
                if (composer3.shouldExecute((changed3 & 17) != 16, changed3 & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_send_request, composer3, 0), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 262138);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                final RowScope buttonScope4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int changed4 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope4, "$this$TextButton");
                if (composer4.shouldExecute((changed4 & 17) != 16, changed4 & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.common_cancel, composer4, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                final RowScope buttonScope5 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int changed5 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope5, "$this$TextButton");
                if (composer5.shouldExecute((changed5 & 17) != 16, changed5 & 1)) {
                    // This is a literal text rather than a looked-up string. The argument before
                    // the last is 6 here instead of 0.
                    Material3.Text("…", null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 262138);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Unlike the other types, this one is called with a LazyItemScope item scope, not RowScope.
            // Passing a button scope fails on the cast.
            case 5:
                final LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer6 = (Composer) obj2;
                int changed6 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if (composer6.shouldExecute((changed6 & 17) != 16, changed6 & 1)) {
                    SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 16), composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                final RowScope buttonScope6 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int changed7 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope6, "$this$TextButton");
                if (composer7.shouldExecute((changed7 & 17) != 16, changed7 & 1)) {
                    // This call passes both a derived color and TextUnitKt.getSp(13). So the last argument
                    // is 262142 minus 4 and 16, giving 262122, and the one before it is 24576.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.home_moments, composer7, 0), null, PackedColors.withAlpha(Palette.foreground, 0.7F), TextUnitKt.getSp(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 24576, 262122);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                final RowScope buttonScope7 = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int changed8 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope7, "$this$TextButton");
                if (composer8.shouldExecute((changed8 & 17) != 16, changed8 & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_delete_confirm, composer8, 0), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 262138);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                final RowScope buttonScope8 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int changed9 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope8, "$this$TextButton");
                if (composer9.shouldExecute((changed9 & 17) != 16, changed9 & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_send_request, composer9, 0), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 262138);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                final RowScope buttonScope9 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int changed10 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope9, "$this$TextButton");
                if (composer10.shouldExecute((changed10 & 17) != 16, changed10 & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.common_cancel, composer10, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                final RowScope buttonScope10 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int changed11 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope10, "$this$TextButton");
                if (composer11.shouldExecute((changed11 & 17) != 16, changed11 & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_open_settings, composer11, 0), null, Palette.settingsAccent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 262138);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                final RowScope buttonScope11 = (RowScope) obj;
                Composer composer12 = (Composer) obj2;
                int changed12 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope11, "$this$TextButton");
                if (composer12.shouldExecute((changed12 & 17) != 16, changed12 & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.common_cancel, composer12, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                final RowScope buttonScope12 = (RowScope) obj;
                Composer composer13 = (Composer) obj2;
                int changed13 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope12, "$this$TextButton");
                if (composer13.shouldExecute((changed13 & 17) != 16, changed13 & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_unpair, composer13, 0), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 262138);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                final RowScope buttonScope13 = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int changed14 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(buttonScope13, "$this$TextButton");
                if (composer14.shouldExecute((changed14 & 17) != 16, changed14 & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.common_cancel, composer14, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for any type outside 0–13. Here the mask also tracks entry: the bits under 6
            // are filled in from f(entry) only when the caller left both of them clear.
            default:
                final ColoredBarEntry entry = (ColoredBarEntry) obj;
                Composer composer15 = (Composer) obj2;
                int changed15 = (Integer) obj3;
                if ((changed15 & 6) == 0) {
                    // The value is 4 when f reports entry as changed, 2 otherwise. Either way the
                    // bits under 6 are no longer zero, so f is asked at most once per call.
                    changed15 |= composer15.changed(entry) ? 4 : 2;
                }
                // With entry bits included, the mask is 19 and the skip value 18. An incoming 18
                // (entry marked by 2, bit 16 set, bit 1 clear) passes false. A mask of 4 from a
                // changed entry passes true.
                if (composer15.shouldExecute((changed15 & 19) != 18, changed15 & 1)) {
                    BoxKt.Box(FoundationModifiers.background(SizeModifiers.height(SizeKt.fillMaxWidth(layout.PaddingModifiers.padding(Modifier.Companion, 0.0F, ColoredBarSizes.verticalPadding, 1), 1.0F), ColoredBarSizes.barHeight), entry.color, RectangleShapeKt.getRectangleShape()), composer15, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
