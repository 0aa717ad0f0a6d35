package app.home;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import semantics.Semantics;

public final class SemanticsApplier implements Function1 {

    public final String text;

    public final int mode;

    public SemanticsApplier(int mode, String text) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object receiver) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        // Modes 0, 1 and the default set the content description from a list built on the text. Only modes 0 and 1
        // check the receiver first.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                KProperty[] properties = Semantics.delegatedProperties;
                semantics.set(SemanticsProperties.INSTANCE.getContentDescription(), CollectionsKt.listOf(this.text));
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                KProperty[] properties2 = Semantics.delegatedProperties;
                semantics.set(SemanticsProperties.INSTANCE.getContentDescription(), CollectionsKt.listOf(this.text));
                return unit;
            // Mode 2 sets the pane title to the raw text instead of a list.
            case 2:
                KProperty[] properties3 = Semantics.delegatedProperties;
                semantics.set(SemanticsProperties.INSTANCE.getPaneTitle(), this.text);
                return unit;
            default:
                KProperty[] properties4 = Semantics.delegatedProperties;
                semantics.set(SemanticsProperties.INSTANCE.getContentDescription(), CollectionsKt.listOf(this.text));
                // Only the default mode also sets the role, 5 being Role.Image.
                Semantics.setRole(semantics, 5);
                return unit;
        }
    }
}
