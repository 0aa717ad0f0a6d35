package d;

import a0.w_2;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.core.os.BundleCompat;

import app.camera.b3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import g4.j0_2;


import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import n3.q_2;

import p1.b1_2;
import p1.f1_2;
import p1.g1_2;
import p1.h2_2;


/**
 * Callback whose behaviour is chosen by S. T to X hold five captured values, read differently in
 * each case.
 */
public final class b_2 implements Function1 {
    public final int S;
    public final Object T;
    public final Object U;
    public final Object V;
    public final Object W;
    public final Object X;

    public b_2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.S = kind;
        this.T = first;
        this.U = second;
        this.V = third;
        this.W = fourth;
        this.X = fifth;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.S) {
            case 0: {
                ActivityResultLauncherHolder launcherHolder = (ActivityResultLauncherHolder) this.T;
                c.k registry = (c.k) this.U;
                String key = (String) this.V;
                ActivityResultContract contract = (ActivityResultContract) this.W;
                MutableState currentOnResult = (MutableState) this.X;
                c.z_2 callback = new c.z_2(1, currentOnResult);
                State onResult = (MutableState) callback.T;
                Bundle pendingResults = registry.g;
                Map keysByCode = registry.a;
                LinkedHashMap parsedResults = registry.f;
                LinkedHashMap codesByKey = registry.b;
                // A key keeps its request code when it registers again. A new code is drawn only
                // for a key that has none.
                if ((Integer) codesByKey.get(key) == null) {
                    // Take the first generated request code that is not in use yet
                    b3.b_2 randomSource = new b3.b_2(20);
                    Sequence sequence = SequencesKt.<Integer>generateSequence(randomSource, new b3_2(18, randomSource));
                    Iterator iterator = new ConstrainedOnceSequence(sequence).iterator();
                    Number number;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                        }
                        number = (Number) iterator.next();
                    } while (keysByCode.containsKey(number.intValue()));
                    int requestCode = number.intValue();
                    keysByCode.put(requestCode, key);
                    codesByKey.put(key, requestCode);
                }
                // The callback is stored before any pending result is delivered.
                registry.e.put(key, new g.b_2(callback, contract));
                // A result parsed while no callback was registered is delivered once, then
                // removed.
                if (parsedResults.containsKey(key)) {
                    Object pending = parsedResults.get(key);
                    parsedResults.remove(key);
                    ((Function1) onResult.getValue()).invoke(pending);
                }
                Object stored;
                // On API 34 and later the parcelable is read with a typed getter. Below that, a
                // value of another type counts as absent.
                if (Build.VERSION.SDK_INT >= 34) {
                    stored = BundleCompat.getParcelable(pendingResults, key, ActivityResult.class);
                } else {
                    Class<ActivityResult> resultClass = ActivityResult.class;
                    Parcelable parcelable = pendingResults.getParcelable(key);
                    stored = resultClass.isInstance(parcelable) ? parcelable : null;
                }
                ActivityResult activityResult = (ActivityResult) stored;
                // A raw result saved in the bundle is removed and parsed by the contract before
                // delivery, so it is delivered only once.
                if (activityResult != null) {
                    pendingResults.remove(key);
                    int resultCode = activityResult.getResultCode();
                    Boolean parsed = (Boolean) contract.parseResult(resultCode, activityResult.getData());
                    ((Function1) onResult.getValue()).invoke(parsed);
                }
                launcherHolder.setLauncher(new g.c_2(registry, key, contract));
                // The returned disposer unregisters this key.
                return new c_2(0, launcherHolder);
            }
            case 1: {
                TextFieldValue value = (TextFieldValue) this.T;
                i2.c_2 holder = (i2.c_2) this.U;
                ImeOptions mapping = (ImeOptions) this.V;
                Function1 state = (Function1) this.W;
                Function1 onChange = (Function1) this.X;
                LegacyTextInputMethodRequest target = (LegacyTextInputMethodRequest) argument;
                LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode node = holder.a;
                // startInput stores value, options and both callbacks, and (without a node, null) the node's
                // text field state, selection manager and view configuration in the request's private fields.
                target.startInput(value, node, mapping, state, onChange);
                return Unit.INSTANCE;
            }
            case 2: {
                f1_2 tracker = (f1_2) this.T;
                Ref.ObjectRef accumulatedRef = (Ref.ObjectRef) this.U;
                Ref.FloatRef positionRef = (Ref.FloatRef) this.V;
                h2_2 scale = (h2_2) this.W;
                Ref.BooleanRef movedRef = (Ref.BooleanRef) this.X;
                float previous = (Float) argument;
                b1_2 change = f1_2.g(tracker.g);
                if (change != null) {
                    w_2 velocity = tracker.e;
                    long time = change.b;
                    // position packs two floats: x in the high 32 bits and y in the low 32. Each
                    // axis feeds its own velocity tracker at the change's timestamp.
                    long position = change.a;
                    ((VelocityTracker1D) velocity.T).addDataPoint(time, Float.intBitsToFloat((int) (position >> 32)));
                    ((VelocityTracker1D) velocity.U).addDataPoint(time, Float.intBitsToFloat((int) (position & 0xffffffffL)));
                    b1_2 merged = ((b1_2) accumulatedRef.element).a(change);
                    accumulatedRef.element = merged;
                    // Stores the new scaled position and sets the moved flag from its difference
                    // to the previous value.
                    movedRef.element = !g1_2.a((positionRef.element = scale.i(scale.e(merged.a))) - previous);
                }
                // Reports whether a change was consumed.
                return change != null;
            }
            default: {
                CursorAnimationState cursor = (CursorAnimationState) this.T;
                OffsetMapping mapping = (OffsetMapping) this.U;
                TextFieldValue value = (TextFieldValue) this.V;
                LegacyTextFieldState layoutState = (LegacyTextFieldState) this.W;
                Brush brush = (Brush) this.X;
                j0_2 drawScope = (j0_2) argument;
                drawScope.a();
                p3.b_2 canvasScope = drawScope.S;
                float alpha = cursor.getCursorAlpha();
                // A fully transparent cursor draws nothing.
                if (alpha != 0.0F) {
                    long selection = text.TextFieldValues.selection(value);
                    int rangeConstant = r4.n0_2.c;
                    // The high 32 bits of the selection hold its start, which is mapped through
                    // the offset mapping.
                    int offset = mapping.originalToTransformed((int) (selection >> 32));
                    TextLayoutResultProxy layoutResult = layoutState.getLayoutResult();
                    Rect cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.getValue().getCursorRect(offset);
                    } else {
                        // Without a layout result, the cursor collapses to a zero rect at the
                        // origin.
                        cursorRect = new Rect(0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    // The stroke width is floored to whole pixels, with a minimum of 1.
                    float strokeWidth = (float) Math.floor(drawScope.B(text.CursorDefaults.DefaultCursorThickness));
                    if (strokeWidth < 1.0F) {
                        strokeWidth = 1.0F;
                    }
                    // Keep the cursor line inside the drawing area, snapped to the pixel grid
                    float left = cursorRect.getLeft();
                    // Clamps x into [half, width - half]. For example, with stroke 2, canvas width
                    // 100 and left 99.5, the candidate 100.5 is clamped to 99. If the canvas is
                    // narrower than the stroke, x stays at half.
                    float centerX = strokeWidth / 2;
                    float candidate = left + centerX;
                    float maxX = Float.intBitsToFloat((int) (canvasScope.d() >> 32)) - centerX;
                    if (candidate > maxX) {
                        candidate = maxX;
                    }
                    if (!(candidate < centerX)) {
                        centerX = candidate;
                    }
                    float snappedX;
                    // Odd widths are centred on a half pixel so the line covers whole pixels:
                    // width 1 at 10.3 draws at 10.5. Even widths round to a whole pixel: width 2
                    // at 10.6 draws at 11.
                    if ((int) strokeWidth % 2 == 1) {
                        snappedX = (float) Math.floor(centerX) + 0.5F;
                    } else {
                        snappedX = (float) Math.rint(centerX);
                    }
                    float top = cursorRect.getTop();
                    // Both endpoints are packed as float bits, x high and y low, and share the
                    // same x.
                    long start = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = cursorRect.getBottom();
                    long end = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    q_2 canvas = canvasScope.S.c;
                    n3.g_2 paint = canvasScope.V;
                    // The paint is created once and cached on the canvas scope for later frames.
                    if (paint == null) {
                        paint = new n3.g_2(AndroidPaint_androidKt.Paint());
                        paint.l(1);
                        canvasScope.V = paint;
                    }
                    Paint nativePaint = paint.a;
                    n3.g_2.applyTo(brush, alpha, canvasScope.d(), paint);
                    // Each paint property is written only when it differs from the wanted value.
                    if (paint.d != null) {
                        paint.f(null);
                    }
                    if (paint.b != 3) {
                        paint.d(3);
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        paint.k(strokeWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0F) {
                        nativePaint.setStrokeMiter(4.0F);
                    }
                    if (paint.a() != 0) {
                        paint.i(0);
                    }
                    if (paint.b() != 0) {
                        paint.j(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.g(1);
                    }
                    canvas.c(start, end, paint);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
