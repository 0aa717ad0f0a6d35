package app.home;

import android.webkit.WebView;

import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

import app.animation.AnimationController;

import p2.v0_2;

public final class LifecycleViewObserver implements s_2 {
    public final Object target;

    public LifecycleViewObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void f(u_2 owner, androidx.lifecycle.o_2 event) {
        // In mode 0 the target holds a possibly null WebView; in every other mode it is an
        // AnimationController.
        switch (this.mode) {
            case 0:
                // While no WebView is held, lifecycle events are ignored.
                WebView webView = (WebView) ((v0_2) this.target).getValue();
                if (webView != null) {
                    switch (event) {
                        // pauseTimers and resumeTimers act on all WebViews in the process, not
                        // just this one.
                        case ON_RESUME:
                            webView.onResume();
                            webView.resumeTimers();
                            break;
                        case ON_PAUSE:
                            webView.onPause();
                            webView.pauseTimers();
                            break;
                    }
                }
                break;
            default:
                AnimationController animationController = (AnimationController) this.target;
                // Active only between ON_START and ON_STOP; other events leave the flag unchanged.
                if (event == androidx.lifecycle.o_2.ON_START) {
                    animationController.active = true;
                    break;
                } else if (event == androidx.lifecycle.o_2.ON_STOP) {
                    animationController.active = false;
                    break;
                }
                break;
        }
    }

    public final int mode;

}
