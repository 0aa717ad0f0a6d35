package app.pairing2;

import android.content.Context;

import d7.g_2;

import e1.s_2;

import h0.f0_2;
import h0.r1_2;

import p2.j2_2;
import p2.v0_2;

public final class CaptureResultListener implements f0_2 {
    public final v0_2 stateFlow;
    public final g_2 pairingSource;
    public final Context context;
    public final v0_2 messageFlow;

    public CaptureResultListener(v0_2 stateFlow, g_2 pairingSource, Context context, v0_2 messageFlow) {
        this.stateFlow = stateFlow;
        this.pairingSource = pairingSource;
        this.context = context;
        this.messageFlow = messageFlow;
    }

    @Override
    public final void b(r1_2 proxy) {
        j2_2 scanning = this.stateFlow;
        g_2 source = this.pairingSource;
        Context context = this.context;
        v0_2 messages = this.messageFlow;
        // The frame is closed in finally on every path, including when scanning is off or decoding
        // throws.
        try {
            if (((Boolean) scanning.getValue()).booleanValue()) {
                String cameraFrame = PairingScreens.decodeCameraFrame(source, proxy);
                // A decoded result is passed on through s_2 on another executor; a null result is
                // dropped.
                if (cameraFrame != null) {
                    d0.i_2.s(context).execute(new s_2(scanning, messages, cameraFrame, 3));
                }
            }
        } finally {
            proxy.close();
        }
    }
}
