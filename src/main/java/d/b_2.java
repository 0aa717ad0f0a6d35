package d;

import a0.w_2;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.s0_2;

import app.camera.b3_2;

import kotlin.s_2;
import kotlin.v_2;

import g4.j0_2;

import h4.j1_2;
import h4.m2_2;

import h5.r_2;

import i2.o_2;
import i2.t_2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import n3.p0_2;
import n3.q_2;
import n3.y_2;

import n8.p_2;

import p1.b1_2;
import p1.f1_2;
import p1.g1_2;
import p1.h2_2;

import p2.j2_2;
import p2.v0_2;

import r4.n0_2;

import w4.u_2;

import z1.c1_2;
import z1.i0_2;

/**
 * Callback whose behaviour is chosen by S. T to X hold five captured values, read differently in
 * each case.
 */
public final class b_2 implements b9.c_2 {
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
    public final Object c(Object argument) {
        switch (this.S) {
            case 0: {
                a_2 launcherHolder = (a_2) this.T;
                c.k registry = (c.k) this.U;
                String key = (String) this.V;
                s0_2 contract = (s0_2) this.W;
                v0_2 currentOnResult = (v0_2) this.X;
                c.z_2 callback = new c.z_2(1, currentOnResult);
                j2_2 onResult = (v0_2) callback.T;
                Bundle pendingResults = registry.g;
                Map keysByCode = registry.a;
                LinkedHashMap parsedResults = registry.f;
                LinkedHashMap codesByKey = registry.b;
                // A key keeps its request code when it registers again. A new code is drawn only
                // for a key that has none.
                if ((Integer) codesByKey.get(key) == null) {
                    // Take the first generated request code that is not in use yet
                    b3.b_2 randomSource = new b3.b_2(20);
                    j9.e_2 sequence = new j9.e_2(randomSource, new b3_2(18, randomSource), 0);
                    Iterator iterator = new j9.a_2(sequence).iterator();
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
                    ((b9.c_2) onResult.getValue()).c(pending);
                }
                Object stored;
                // On API 34 and later the parcelable is read with a typed getter. Below that, a
                // value of another type counts as absent.
                if (Build.VERSION.SDK_INT >= 34) {
                    stored = r_2.b(key, pendingResults);
                } else {
                    Class<g.a_2> resultClass = g.a_2.class;
                    Parcelable parcelable = pendingResults.getParcelable(key);
                    stored = resultClass.isInstance(parcelable) ? parcelable : null;
                }
                g.a_2 activityResult = (g.a_2) stored;
                // A raw result saved in the bundle is removed and parsed by the contract before
                // delivery, so it is delivered only once.
                if (activityResult != null) {
                    pendingResults.remove(key);
                    int resultCode = activityResult.S;
                    Boolean parsed = contract.m(activityResult.T, resultCode);
                    ((b9.c_2) onResult.getValue()).c(parsed);
                }
                launcherHolder.a = new g.c_2(registry, key, contract);
                // The returned disposer unregisters this key.
                return new c_2(0, launcherHolder);
            }
            case 1: {
                u_2 value = (u_2) this.T;
                i2.c_2 holder = (i2.c_2) this.U;
                w4.j_2 mapping = (w4.j_2) this.V;
                d1.c_2 state = (d1.c_2) this.W;
                b9.c_2 onChange = (b9.c_2) this.X;
                t_2 target = (t_2) argument;
                o_2 node = holder.a;
                target.h = value;
                target.i = mapping;
                target.c = state;
                target.d = onChange;
                // Without a node, the three node-derived fields are set to null.
                target.e = node != null ? node.h0 : null;
                target.f = node != null ? node.i0 : null;
                target.g = node != null ? (m2_2) g4.l_2.h(node, j1_2.t) : null;
                return p_2.a;
            }
            case 2: {
                f1_2 tracker = (f1_2) this.T;
                v_2 accumulatedRef = (v_2) this.U;
                s_2 positionRef = (s_2) this.V;
                h2_2 scale = (h2_2) this.W;
                c9.r_2 movedRef = (c9.r_2) this.X;
                float previous = (Float) argument;
                b1_2 change = f1_2.g(tracker.g);
                if (change != null) {
                    w_2 velocity = tracker.e;
                    long time = change.b;
                    // position packs two floats: x in the high 32 bits and y in the low 32. Each
                    // axis feeds its own velocity tracker at the change's timestamp.
                    long position = change.a;
                    ((b4.d_2) velocity.T).a(time, Float.intBitsToFloat((int) (position >> 32)));
                    ((b4.d_2) velocity.U).a(time, Float.intBitsToFloat((int) (position & 0xffffffffL)));
                    b1_2 merged = ((b1_2) accumulatedRef.T).a(change);
                    accumulatedRef.T = merged;
                    // Stores the new scaled position and sets the moved flag from its difference
                    // to the previous value.
                    movedRef.S = !g1_2.a((positionRef.S = scale.i(scale.e(merged.a))) - previous);
                }
                // Reports whether a change was consumed.
                return change != null;
            }
            default: {
                i2.i_2 cursor = (i2.i_2) this.T;
                w4.o_2 mapping = (w4.o_2) this.U;
                u_2 value = (u_2) this.V;
                i0_2 layoutState = (i0_2) this.W;
                p0_2 brush = (p0_2) this.X;
                j0_2 drawScope = (j0_2) argument;
                drawScope.a();
                p3.b_2 canvasScope = drawScope.S;
                float alpha = cursor.c.g();
                // A fully transparent cursor draws nothing.
                if (alpha != 0.0F) {
                    long selection = value.b;
                    int rangeConstant = n0_2.c;
                    // The high 32 bits of the selection hold its start, which is mapped through
                    // the offset mapping.
                    int offset = mapping.b((int) (selection >> 32));
                    c1_2 layoutResult = layoutState.d();
                    m3.c_2 cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.a.c(offset);
                    } else {
                        // Without a layout result, the cursor collapses to a zero rect at the
                        // origin.
                        cursorRect = new m3.c_2(0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    // The stroke width is floored to whole pixels, with a minimum of 1.
                    float strokeWidth = (float) Math.floor(drawScope.B(z1.n0_2.a));
                    if (strokeWidth < 1.0F) {
                        strokeWidth = 1.0F;
                    }
                    // Keep the cursor line inside the drawing area, snapped to the pixel grid
                    float left = cursorRect.a;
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
                    float top = cursorRect.b;
                    // Both endpoints are packed as float bits, x high and y low, and share the
                    // same x.
                    long start = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = cursorRect.d;
                    long end = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    q_2 canvas = canvasScope.S.c;
                    n3.g_2 paint = canvasScope.V;
                    // The paint is created once and cached on the canvas scope for later frames.
                    if (paint == null) {
                        paint = y_2.g();
                        paint.l(1);
                        canvasScope.V = paint;
                    }
                    Paint nativePaint = paint.a;
                    brush.a(alpha, canvasScope.d(), paint);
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
                return p_2.a;
            }
        }
    }
}
