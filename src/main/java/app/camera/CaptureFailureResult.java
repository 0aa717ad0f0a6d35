/*
 * Wraps a camera2 CaptureFailure as a RequestFailure, copying its reason and image-captured flag
 * once, at construction. The platform object is handed back only when exactly CaptureFailure is
 * requested.
 */
package app.camera;

import android.hardware.camera2.CaptureFailure;

import androidx.camera.camera2.pipe.RequestFailure;
import androidx.camera.camera2.pipe.RequestMetadata;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CaptureFailureResult implements RequestFailure {
    public final CaptureFailure failure;
    public final int reason;
    public final boolean imageCaptured;

    public CaptureFailureResult(RequestMetadata requestMetadata, CaptureFailure failure) {
        // requestMetadata must be non-null but is not stored. The frame number is read and its
        // value discarded.
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
        this.failure = failure;
        failure.getFrameNumber();
        this.reason = failure.getReason();
        this.imageCaptured = failure.wasImageCaptured();
    }

    @Override
    public final boolean getWasImageCaptured() {
        return this.imageCaptured;
    }

    @Override
    public final int getReason() {
        return this.reason;
    }

    @Override
    public final Object unwrapAs(KClass cls) {
        // Any other class, including a supertype of CaptureFailure, returns null.
        if (cls.equals(Reflection.getOrCreateKotlinClass(CaptureFailure.class))) {
            return this.failure;
        }
        return null;
    }
}
