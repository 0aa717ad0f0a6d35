package app.pairing2;

import a0.a0_2;
import a0.b0_2;
import a0.v_2;
import a0.x_2;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import androidx.lifecycle.i0_2;

import com.branorel.app.data.PendingPeer;

import java.util.Arrays;
import java.util.concurrent.Executor;

import l1.c1_2;
import l1.q0_2;
import l1.z_2;

import n8.p_2;

import n9.w_2;
import n9.y_2;

import p2.v0_2;

/**
 * The four untyped slots mean different things per index. Each case casts them to its own types,
 * so constructor arguments must match the index.
 */
public final class CameraInit implements b9.a_2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CameraInit(Object first, Object second, Object third, Object fourth, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object a() {
        switch (index) {
            case 0:
                w_2 scope = (w_2) this.first;
                PendingPeer recentPeer = (PendingPeer) this.second;
                v0_2 peerState = (v0_2) this.third;
                v0_2 tabState = (v0_2) this.fourth;
                // Case 0 hands recentPeer and peerState to i0_2 through scope, then moves the tab
                // to Show without waiting on that work.
                y_2.u(scope, null, null, new i0_2(recentPeer, peerState, null, 16), 3);
                tabState.setValue(PairingTab.Show);
                return p_2.a;
            case 1:
                Float from = (Float) this.first;
                z_2 animation = (z_2) this.second;
                Float to = (Float) this.third;
                l1.y_2 spec = (l1.y_2) this.fourth;
                // The animation is rebuilt only when either endpoint changed, so repeated calls
                // with the same from and to leave its state untouched.
                if (!from.equals(animation.S) || !to.equals(animation.T)) {
                    animation.S = from;
                    animation.T = to;
                    c1_2 defaultSpec = l1.d_2.j;
                    animation.V = new q0_2(spec, defaultSpec, from, to, null);
                    animation.Z.b.setValue(true);
                    animation.W = false;
                    animation.X = true;
                }
                return p_2.a;
            case 2:
                Context context = (Context) this.first;
                n0.e_2 executors = (n0.e_2) this.second;
                g4.c1_2 component = (g4.c1_2) this.third;
                t0.k config = (t0.k) this.fourth;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                long systemTime = SystemClock.elapsedRealtimeNanos();
                a0_2 cameraPipe = (a0_2) ((n8.m_2) component.b).getValue();
                s.c_2 cameraSource = (s.c_2) component.f;
                h0.y_2 cameraSettings = (h0.y_2) component.e;
                c0.a_2 adapterComponent = new c0.a_2(context, executors, cameraPipe, config, cameraSource, cameraSettings);
                w.a_2 cameraFactoryAdapter = new w.a_2(adapterComponent);
                if (a.a_2.O(3, "CXCP")) {
                    // Elapsed nanoseconds divided by 1,000,000 give milliseconds; for example,
                    // 2,500,000 ns logs as 2.500 ms.
                    Log.d("CXCP", "Created CameraFactoryAdapter in " + String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf(((double) (SystemClock.elapsedRealtimeNanos() - systemTime)) / 1000000.0d)}, 1)));
                }
                Trace.endSection();
                return cameraFactoryAdapter;
            // Any index from 3 up builds the camera pipe, timing it in the same millisecond format
            // as case 2.
            default:
                a0_2 pipe;
                s.d_2 pipeConfig = (s.d_2) this.first;
                Context appContext = (Context) this.second;
                n0.e_2 pipeExecutors = (n0.e_2) this.third;
                d0.e_2 extraConfig = (d0.e_2) this.fourth;
                // The finally block ends the trace section even when creating the pipe throws; the
                // exception still reaches the caller.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long systemTime2 = SystemClock.elapsedRealtimeNanos();
                    Context persistentContext = q0.d_2.a(appContext);
                    c9.l_2.d(persistentContext, "getPersistentApplicationContext(...)");
                    Executor executor = pipeExecutors.a;
                    r0.h threadExecutor = new r0.h(executor);
                    a0.z_2 threadConfig = new a0.z_2(threadExecutor, 119);
                    t0.k pipeSettings = pipeConfig.a;
                    x.j_2 cameraConfig = (x.j_2) pipeSettings.T;
                    t0.k extras = (t0.k) pipeSettings.U;
                    v_2 streamConfig = new v_2(cameraConfig, extras, extraConfig);
                    pipe = b0_2.a(new x_2(persistentContext, threadConfig, streamConfig));
                    if (a.a_2.O(3, "CXCP")) {
                        Log.d("CXCP", "Created CameraPipe in " + String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf(((double) (SystemClock.elapsedRealtimeNanos() - systemTime2)) / 1000000.0d)}, 1)));
                    }
                } finally {
                    Trace.endSection();
                }
                return pipe;
        }
    }
}
