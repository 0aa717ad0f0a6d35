/*
 * Picks, once when the class loads, the composition local that supplies a LifecycleOwner. It looks
 * up Compose UI's getLocalLifecycleOwner getter by reflection and uses the local it returns. If
 * the lookup fails, the getter is marked Deprecated, or the result has the wrong type, it creates
 * its own StaticProvidableCompositionLocal. Any Throwable from the reflection is caught and counts
 * as absent.
 */
package app.lifecycle.bridge;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Deprecated;
import kotlin.Result;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.ResultKt;
import lambdas.NoArgLambda;

public abstract class LifecycleOwnerLocal {
    /**
     * Assigned exactly once in the static initializer and never null afterwards.
     */
    public static final ProvidableCompositionLocal lifecycleOwnerProvider;

    static {
        Object result;
        try {
            ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            // Looked up by name so this class still loads when that class or method is missing.
            // ClassNotFoundException or NoSuchMethodException then goes to the catch.
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            // The platform's local is only used when its getter carries no Deprecated annotation.
            while (true) {
                if (i < length) {
                    if (!(annotations[i] instanceof Deprecated)) {
                        i++;
                        continue;
                    }
                } else {
                    // The getter is static, so it is invoked with a null receiver.
                    Object local = method.invoke(null, new Object[0]);
                    if (local instanceof ProvidableCompositionLocal) {
                        result = local;
                        break;
                    }
                }
                result = null;
                break;
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A Result.Failure result counts as absent.
        ProvidableCompositionLocal provider = (ProvidableCompositionLocal) (!(result instanceof Result.Failure) ? result : null);
        // Falls back when the class or getter is missing, the getter is annotated, or it returns
        // something other than ProvidableCompositionLocal.
        if (provider == null) {
            // This factory supplies the default value when no lifecycle owner is provided to the
            // composition.
            NoArgLambda fallbackFactory = new NoArgLambda(22);
            provider = new StaticProvidableCompositionLocal(fallbackFactory);
        }
        lifecycleOwnerProvider = provider;
    }

}
