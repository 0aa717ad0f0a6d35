/*
 * A no-argument action whose kind picks the body, with two captured objects whose types depend on
 * that kind. Kinds 1 and 3 call unregisterAvailabilityCallback on the CameraManager itself, while
 * kind 2 reaches the manager through the monitor. Every branch returns Unit.
 */
package app.camera;

import android.hardware.camera2.CameraManager;
import androidx.camera.camera2.pipe.compat.CameraAvailabilityMonitor;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Click actions of the pairing sheet. Kind 14 (progress, dialog holders) opens the delete dialog
 * unless a delete is running; kind 15 (onNameChange, name holder) hands on the trimmed name.
 * Kinds 1-3 (MergedSuspendLambda's camera-availability flows) unregister their availability callback on close.
 */
public final class CameraRegistration implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CameraRegistration(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
            case 3:
                ((CameraManager) this.first).unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) this.second);
                return Unit.INSTANCE;
            case 2:
                ((CameraAvailabilityMonitor) this.first).getManager().unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) this.second);
                return Unit.INSTANCE;
            case 14:
                // Kind 14 sets the second state to true only while the first reads false; while it
                // is true, repeated clicks change nothing.
                if (!((Boolean) ((MutableState) this.first).getValue()).booleanValue()) {
                    ((MutableState) this.second).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            // Every kind not listed above lands here, so first must be a Function1 and second a
            // MutableState holding a CharSequence; a value of "  bell  " reaches the function as
            // "bell".
            default:
                ((Function1) this.first).invoke(StringsKt.trim((CharSequence) ((MutableState) this.second).getValue()).toString());
                return Unit.INSTANCE;
        }
    }
}
