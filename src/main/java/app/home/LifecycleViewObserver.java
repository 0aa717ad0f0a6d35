/*
 * Lifecycle observer with two modes. In mode 0, target is a MutableState holding a WebView, which
 * is paused or resumed together with its timers on ON_PAUSE and ON_RESUME. In any other mode,
 * target is an AnimationController whose active flag turns on at ON_START and off at ON_STOP. The
 * runtime type of target must match the mode.
 */
package app.home;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.animation.AnimationController;

public final class LifecycleViewObserver implements LifecycleEventObserver {
    public final Object target;

    public LifecycleViewObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.mode) {
            case 0:
                // The WebView is read from the state at each event, so a view created after a
                // crash is the one paused or resumed. A null value skips the event.
                WebView webView = (WebView) ((MutableState) this.target).getValue();
                if (webView != null) {
                    switch (event) {
                        case ON_RESUME:
                            webView.onResume();
                            // resumeTimers and pauseTimers act on every WebView in the process,
                            // not only this one.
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
                if (event == Lifecycle.Event.ON_START) {
                    animationController.active = true;
                    break;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    animationController.active = false;
                    break;
                }
                break;
        }
    }

    public final int mode;

}
