package app.pairing2;

import android.content.Context;

import androidx.lifecycle.u_2;

import kotlin.v_2;

import d1.h;

import h0.j0_2;
import h0.k1_2;
import h0.m0_2;
import h0.r_2;

import java.util.concurrent.ExecutorService;

import n0.a1_2;
import n0.d1_2;
import n0.q1_2;
import n0.r1_2;

import p2.v0_2;
import p2.z_2;

/**
 * Builds the preview and analysis use cases and binds both to the lifecycle owner on the back
 * camera.
 */
public final class CameraStartTask implements Runnable {
    public final s0.b_2 source;
    public final v_2 holder;
    public final ExecutorService executor;
    public final e1.m_2 surfaceView;
    public final v0_2 statusHolder;
    public final d7.g_2 frameSource;
    public final Context appContext;
    public final v0_2 errorHolder;
    public final u_2 lifecycle;

    public CameraStartTask(s0.b_2 source, v_2 holder, ExecutorService executor, z_2 snapshotState, e1.m_2 surfaceView, v0_2 statusHolder, d7.g_2 frameSource, Context appContext, v0_2 errorHolder, u_2 lifecycle) {
        this.source = source;
        this.holder = holder;
        this.executor = executor;
        this.surfaceView = surfaceView;
        this.statusHolder = statusHolder;
        this.frameSource = frameSource;
        this.appContext = appContext;
        this.errorHolder = errorHolder;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        s0.b_2 providerFuture = this.source;
        v_2 providerRef = this.holder;
        ExecutorService executorService = this.executor;
        e1.m_2 previewView = this.surfaceView;
        v0_2 scanning = this.statusHolder;
        d7.g_2 decoder = this.frameSource;
        Context context = this.appContext;
        v0_2 messages = this.errorHolder;
        u_2 lifecycleOwner = this.lifecycle;
        h provider = (h) providerFuture.get();
        // The provider is stored before any binding, so the holder is set even when binding below
        // fails.
        providerRef.T = provider;
        b1.g_2 previewBuilder = new b1.g_2(4);
        r1_2 previewConfig = new r1_2(q1_2.r(previewBuilder.b));
        d1_2.o(previewConfig);
        k1_2 preview = new k1_2(previewConfig);
        preview.r = k1_2.y;
        preview.H(previewView.getSurfaceProvider());
        b1.g_2 analysisBuilder = new b1.g_2(2);
        analysisBuilder.b.x(a1_2.T, 0);
        a1_2 analysisConfig = new a1_2(q1_2.r(analysisBuilder.b));
        d1_2.o(analysisConfig);
        j0_2 analysis = new j0_2(analysisConfig);
        CaptureResultListener captureResultListener = new CaptureResultListener(scanning, decoder, context, messages);
        // All analyzer fields change under analysis.q. The inner lock is taken as well when an
        // analyzer already exists.
        synchronized (analysis.q) {
            m0_2 analyzer = analysis.r;
            if (analyzer != null) {
                c.z_2 analyzerWrapper = new c.z_2(7, captureResultListener);
                synchronized (analyzer.l0) {
                    analyzer.S = analyzerWrapper;
                    analyzer.Y = executorService;
                }
            }
            // q() is called only when no listener was set before, that is, on the first
            // assignment.
            if (analysis.t == null) {
                analysis.q();
            }
            analysis.s = executorService;
            analysis.t = captureResultListener;
        }
        // Only the binding step is guarded; a Throwable there goes to r0.g_2.m and does not escape
        // run.
        try {
            provider.a.g();
            r_2 backCamera = r_2.c;
            c9.l_2.d(backCamera, "DEFAULT_BACK_CAMERA");
            provider.a(lifecycleOwner, backCamera, preview, analysis);
        } catch (Throwable th) {
            r0.g_2.m(th);
        }
    }
}
