/*
 * Analyzes each camera frame. While the scanning State is true, it decodes the frame with the
 * shared reader and posts any decoded text to the main thread through ScanResultRunnable. Every
 * frame is closed, whether or not decoding succeeds.
 */
package app.pairing2;

import android.content.Context;

import com.google.zxing.MultiFormatReader;

import app.pairing2.ScanResultRunnable;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.content.ContextCompat;

import androidx.compose.runtime.State;

public final class CaptureResultListener implements ImageAnalysis.Analyzer {
    public final State scanningState;
    public final MultiFormatReader reader;
    public final Context context;
    public final State onResultState;

    public CaptureResultListener(State scanning, MultiFormatReader reader, Context context, State onResult) {
        this.scanningState = scanning;
        this.reader = reader;
        this.context = context;
        this.onResultState = onResult;
    }

    @Override
    public final void analyze(ImageProxy proxy) {
        State scanning = this.scanningState;
        MultiFormatReader reader = this.reader;
        Context context = this.context;
        State onResult = this.onResultState;
        try {
            // Frames that arrive while scanning is false are closed without any decoding.
            if (((Boolean) scanning.getValue()).booleanValue()) {
                String text = PairingScreens.decodeCameraFrame(reader, proxy);
                // A decoded result is passed on through ScanResultRunnable on another executor; a null result is
                // dropped.
                if (text != null) {
                    ContextCompat.getMainExecutor(context).execute(new ScanResultRunnable(scanning, onResult, text, 3));
                }
            }
        } finally {
            // Closing in finally releases the frame even when decoding throws; CameraX delivers no
            // further frames until each proxy is closed.
            proxy.close();
        }
    }
}
