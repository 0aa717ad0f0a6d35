package app.pairing2;

import android.content.Context;

import com.google.zxing.MultiFormatReader;

import app.pairing2.ScanResultRunnable;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.content.ContextCompat;

import androidx.compose.runtime.State;

public final class CaptureResultListener implements ImageAnalysis.Analyzer {
    public final State stateFlow;
    public final MultiFormatReader pairingSource;
    public final Context context;
    public final State messageFlow;

    public CaptureResultListener(State stateFlow, MultiFormatReader pairingSource, Context context, State messageFlow) {
        this.stateFlow = stateFlow;
        this.pairingSource = pairingSource;
        this.context = context;
        this.messageFlow = messageFlow;
    }

    @Override
    public final void analyze(ImageProxy proxy) {
        State scanning = this.stateFlow;
        MultiFormatReader source = this.pairingSource;
        Context context = this.context;
        State messages = this.messageFlow;
        // The frame is closed in finally on every path, including when scanning is off or decoding
        // throws.
        try {
            if (((Boolean) scanning.getValue()).booleanValue()) {
                String cameraFrame = PairingScreens.decodeCameraFrame(source, proxy);
                // A decoded result is passed on through ScanResultRunnable on another executor; a null result is
                // dropped.
                if (cameraFrame != null) {
                    ContextCompat.getMainExecutor(context).execute(new ScanResultRunnable(scanning, messages, cameraFrame, 3));
                }
            }
        } finally {
            proxy.close();
        }
    }
}
