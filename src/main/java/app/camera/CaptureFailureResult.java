package app.camera;

import android.hardware.camera2.CaptureFailure;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureFailureResult implements a0.h1_2 {
    public final CaptureFailure failure;
    public final int reason;
    public final boolean imageCaptured;

    public CaptureFailureResult(a0.i1_2 requestMetadata, CaptureFailure failure) {
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
        this.failure = failure;
        failure.getFrameNumber();
        this.reason = failure.getReason();
        this.imageCaptured = failure.wasImageCaptured();
    }

    @Override
    public final boolean G() {
        return this.imageCaptured;
    }

    @Override
    public final int I() {
        return this.reason;
    }

    @Override
    public final Object m(c9.f_2 cls) {
        // Only a request for exactly the CaptureFailure class unwraps it; any other class yields
        // null.
        if (cls.equals(c9.w_2.a(CaptureFailure.class))) {
            return this.failure;
        }
        return null;
    }
}
