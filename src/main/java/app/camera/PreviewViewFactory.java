/*
 * A view factory that ignores the context it is given and returns the same view object on every
 * call, so it never builds a second view.
 */
package app.camera;

import kotlin.jvm.functions.Function1;

/** AndroidView factory of the scanner (kind 17): it returns the preview view made beforehand. */
public final class PreviewViewFactory implements Function1 {
    public final int kind;
    public final Object view;

    public PreviewViewFactory(int kind, Object view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object context) {
        return this.view;
    }
}
