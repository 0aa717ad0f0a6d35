/*
 * Single Function1 whose kind picks one of four behaviours over five captured slots. Kind 0
 * registers a key with an ActivityResultRegistry, delivers results that arrived early and returns
 * a kind 0 MergedDisposer that undoes the registration. Kind 1 starts a legacy text-input request.
 * Kind 2 drains queued mouse-wheel deltas into the velocity trackers and shared Ref cells and
 * reports whether any were drained. Every other kind draws the content and then the text cursor
 * line, using a paint cached on the canvas scope.
 */
package lambdas;

import activity.ActivityResultRegistry;
import activity.ActivityResultRegistryLauncher;
import activity.CallbackAndContract;
import gestures.MouseWheelVelocityTracker;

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

import activity.RequestCodeSequenceLambda;
import activity.ResultCallbackLambda;
import drawing.CanvasDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import drawing.LayoutNodeDrawScope;


import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import graphics.AndroidCanvas;

import gestures.MouseWheelScrollDelta;
import gestures.MouseWheelScrollingLogic;
import gestures.MouseWheelScrollable;
import gestures.ScrollingLogic;
import graphics.AndroidPaint;
import input.AndroidLegacyPlatformTextInputServiceAdapter;
import text.CursorDefaults;
import text.TextFieldValues;


/**
 * Callback whose behaviour is chosen by kind. first to fifth hold five captured values, read differently in
 * each case.
 */
public final class MergedCallback implements Function1 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 are separate cases, and every other value draws the
     * cursor.
     */
    public final int kind;
    /**
     * The slots are typed Object and cast inside each branch, so a non-null slot of the wrong type
     * fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public MergedCallback(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object argument) {
        // Kind 0 ignores the argument; kind 1 takes the request, kind 2 the previous position as a
        // Float, and the default case a draw scope.
        switch (this.kind) {
            case 0: {
                ActivityResultLauncherHolder launcherHolder = (ActivityResultLauncherHolder) this.first;
                ActivityResultRegistry registry = (ActivityResultRegistry) this.second;
                String key = (String) this.third;
                ActivityResultContract contract = (ActivityResultContract) this.fourth;
                MutableState currentOnResult = (MutableState) this.fifth;
                // The registered callback is built from currentOnResult, and results delivered
                // here go through onResult, its target, whose current value is read at each
                // delivery.
                ResultCallbackLambda callback = new ResultCallbackLambda(1, currentOnResult);
                State onResult = (MutableState) callback.target;
                // These four registry collections are the ones MergedDisposer case 0 clears, so
                // registration and disposal act on the same state.
                Bundle pendingResults = registry.pendingResults;
                Map keysByCode = registry.rcToKey;
                LinkedHashMap parsedResults = registry.parsedPendingResults;
                LinkedHashMap codesByKey = registry.keyToRc;
                // A key keeps its request code when it registers again. A new code is drawn only
                // for a key that has none.
                if ((Integer) codesByKey.get(key) == null) {
                    // Take the first generated request code that is not in use yet
                    NoArgLambda randomSource = new NoArgLambda(20);
                    // The sequence starts from randomSource's value and computes each further
                    // element from the one before; it ends when either function returns null.
                    Sequence sequence = SequencesKt.<Integer>generateSequence(randomSource, new RequestCodeSequenceLambda(18, randomSource));
                    // ConstrainedOnceSequence allows only one iteration, so this loop is the only
                    // pass over the sequence.
                    Iterator iterator = new ConstrainedOnceSequence(sequence).iterator();
                    Number number;
                    // The first code that is not yet a key of keysByCode is taken: if the sequence
                    // yields 7 and then 12 while 7 is in use, 12 is taken. If the sequence runs
                    // out, the loop throws.
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                        }
                        number = (Number) iterator.next();
                    } while (keysByCode.containsKey(number.intValue()));
                    int requestCode = number.intValue();
                    // Both maps are written together, so each stays the inverse of the other, and
                    // MergedDisposer later uses the code from keyToRc to remove the entry in
                    // rcToKey.
                    keysByCode.put(requestCode, key);
                    codesByKey.put(key, requestCode);
                }
                // The callback is stored before any pending result is delivered.
                registry.keyToCallback.put(key, new CallbackAndContract(callback, contract));
                // A result parsed while no callback was registered is delivered once, then
                // removed.
                if (parsedResults.containsKey(key)) {
                    // The entry is read and removed before the callback runs, so it is gone even
                    // if the callback throws.
                    Object pending = parsedResults.get(key);
                    parsedResults.remove(key);
                    ((Function1) onResult.getValue()).invoke(pending);
                }
                // Raw bundle results are checked after parsed ones, so a key that has both
                // receives the parsed result first.
                Object stored;
                // On API 34 and later the parcelable is read with a typed getter. Below that, a
                // value of another type counts as absent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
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
                    // The contract turns the stored result code and intent data into the value
                    // handed to the callback.
                    int resultCode = activityResult.getResultCode();
                    Boolean parsed = (Boolean) contract.parseResult(resultCode, activityResult.getData());
                    ((Function1) onResult.getValue()).invoke(parsed);
                }
                // The launcher is set only after pending results are delivered; MergedDisposer
                // case 0 reads it back and throws if it is still unset.
                launcherHolder.setLauncher(new ActivityResultRegistryLauncher(registry, key, contract));
                // The returned disposer unregisters this key.
                return new MergedDisposer(0, launcherHolder);
            }
            case 1: {
                // Slots: the field value, the adapter that holds the node, the IME options, and
                // two callbacks, which reach startInput in that order after the node.
                TextFieldValue value = (TextFieldValue) this.first;
                AndroidLegacyPlatformTextInputServiceAdapter holder = (AndroidLegacyPlatformTextInputServiceAdapter) this.second;
                ImeOptions mapping = (ImeOptions) this.third;
                Function1 state = (Function1) this.fourth;
                Function1 onChange = (Function1) this.fifth;
                LegacyTextInputMethodRequest target = (LegacyTextInputMethodRequest) argument;
                // The node is read when invoke runs, so the request receives whatever node the
                // adapter holds at that moment.
                LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode node = holder.textInputModifierNode;
                // startInput stores value, options and both callbacks, and (without a node, null) the node's
                // text field state, selection manager and view configuration in the request's private fields.
                target.startInput(value, node, mapping, state, onChange);
                return Unit.INSTANCE;
            }
            case 2: {
                // Slots: the wheel logic that owns the channel and velocity tracker, a Ref with
                // the running delta sum, a Ref for the scaled position, the scrolling logic that
                // scales it, and a Ref for the moved flag; the Refs make each write visible to the
                // code that shares them.
                MouseWheelScrollingLogic tracker = (MouseWheelScrollingLogic) this.first;
                Ref.ObjectRef accumulatedRef = (Ref.ObjectRef) this.second;
                Ref.FloatRef positionRef = (Ref.FloatRef) this.third;
                ScrollingLogic scale = (ScrollingLogic) this.fourth;
                Ref.BooleanRef movedRef = (Ref.BooleanRef) this.fifth;
                // The argument is the position from before this call, unboxed from a Float.
                float previous = (Float) argument;
                // Draining never suspends: queued (2, 0) at 50 ms and (1, 1) at 70 ms arrive as
                // one change, (3, 1) at 70 ms, and an empty channel leaves every Ref untouched.
                MouseWheelScrollDelta change = MouseWheelScrollingLogic.sumOrNull(tracker.channel);
                if (change != null) {
                    MouseWheelVelocityTracker velocity = tracker.velocityTracker;
                    long time = change.timeMillis;
                    // position packs two floats: x in the high 32 bits and y in the low 32. Each
                    // axis feeds its own velocity tracker at the change's timestamp.
                    long position = change.value;
                    ((VelocityTracker1D) velocity.xVelocityTracker).addDataPoint(time, Float.intBitsToFloat((int) (position >> 32)));
                    ((VelocityTracker1D) velocity.yVelocityTracker).addDataPoint(time, Float.intBitsToFloat((int) (position & 0xffffffffL)));
                    // accumulatedRef must already hold a delta, since plus is called on it, and
                    // the new sum replaces it.
                    MouseWheelScrollDelta merged = ((MouseWheelScrollDelta) accumulatedRef.element).plus(change);
                    accumulatedRef.element = merged;
                    // Stores the new scaled position and sets the moved flag from its difference
                    // to the previous value.
                    movedRef.element = !MouseWheelScrollable.isLowScrollingDelta((positionRef.element = scale.toFloat(scale.reverseIfNeeded(merged.value))) - previous);
                }
                // Reports whether a change was consumed.
                return change != null;
            }
            default: {
                // Slots: cursor blink state, the offset mapping, the field value, the layout state
                // and the cursor brush; the argument is the draw scope.
                CursorAnimationState cursor = (CursorAnimationState) this.first;
                OffsetMapping mapping = (OffsetMapping) this.second;
                TextFieldValue value = (TextFieldValue) this.third;
                LegacyTextFieldState layoutState = (LegacyTextFieldState) this.fourth;
                Brush brush = (Brush) this.fifth;
                LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) argument;
                // Content is drawn before the cursor, so the cursor line lands on top, and the
                // content is drawn even while the cursor is invisible.
                drawScope.drawContent();
                CanvasDrawScope canvasScope = drawScope.canvasDrawScope;
                // alpha is read each time this draws and is applied with the brush below, so the
                // line follows the cursor's blink state.
                float alpha = cursor.getCursorAlpha();
                // A fully transparent cursor draws nothing.
                if (alpha != 0.0F) {
                    long selection = TextFieldValues.selection(value);
                    // The high 32 bits of the selection hold its start, which is mapped through
                    // the offset mapping.
                    int offset = mapping.originalToTransformed((int) (selection >> 32));
                    // A null layout result is handled below; otherwise the cursor rect comes from
                    // the wrapped layout result at the transformed offset.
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
                    float strokeWidth = (float) Math.floor(drawScope.toPx(CursorDefaults.DefaultCursorThickness));
                    // For example, 1.5 px floors to 1, and 0.6 px floors to 0, which is then
                    // raised to 1.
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
                    // The canvas width is the float stored in the high 32 bits of the packed size.
                    float maxX = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - centerX;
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
                    // Only the y values differ between the endpoints, so the line runs vertically
                    // from the rect's top to its bottom.
                    long end = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    // The line goes onto the canvas of the scope's current draw parameters, with
                    // the shared stroke paint.
                    AndroidCanvas canvas = canvasScope.drawParams.canvas;
                    AndroidPaint paint = canvasScope.strokePaint;
                    // The paint is created once and cached on the canvas scope for later frames.
                    if (paint == null) {
                        paint = new AndroidPaint(AndroidPaint_androidKt.Paint());
                        paint.setStyle(1);
                        canvasScope.strokePaint = paint;
                    }
                    // Stroke width, miter and bitmap filtering are read from the framework paint
                    // behind the wrapper.
                    Paint nativePaint = paint.internalPaint;
                    // The brush, with the cursor alpha, is applied over the full canvas size
                    // before the other properties are checked.
                    AndroidPaint.applyTo(brush, alpha, canvasScope.getSize(), paint);
                    // Each paint property is written only when it differs from the wanted value.
                    if (paint.internalShader != null) {
                        paint.setShader(null);
                    }
                    if (paint._blendMode != 3) {
                        // 3 matches the paint's starting blend code, so only a paint that was
                        // changed elsewhere gets rewritten.
                        paint.setBlendMode(3);
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        paint.setStrokeWidth(strokeWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0F) {
                        // The miter is written on the framework paint directly, since the wrapper
                        // has no miter setter.
                        nativePaint.setStrokeMiter(4.0F);
                    }
                    if (paint.getStrokeCap() != 0) {
                        // 0 is the Butt cap code, and 0 is also the Miter join code below; a paint
                        // whose cap or join reads otherwise is reset.
                        paint.setStrokeCap(0);
                    }
                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        // Code 1 asks for Low filter quality whenever bitmap filtering is off.
                        paint.setFilterQuality(1);
                    }
                    canvas.drawLine(start, end, paint);
                }
                // Returns Unit whether or not the cursor was drawn.
                return Unit.INSTANCE;
            }
        }
    }
}
