package app.lifecycle.bridge;

import androidx.lifecycle.u_2;

import kotlin.l_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import n8.a_2;
import n8.j_2;

import p2.k2_2;
import p2.l1_2;

import r0.g_2;

/**
 * The provider is resolved once, when this class is first loaded.
 */
public abstract class LifecycleOwnerLocal {
    public static final l1_2 lifecycleOwnerProvider;

    static {
        Object result;
        try {
            ClassLoader classLoader = u_2.class.getClassLoader();
            l_2.b(classLoader);
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            // The platform's local is only used when its getter carries no n8.a_2 annotation.
            while (true) {
                if (i < length) {
                    if (!(annotations[i] instanceof a_2)) {
                        i++;
                        continue;
                    }
                } else {
                    // The getter is static, so it is invoked with a null receiver.
                    Object local = method.invoke(null, new Object[0]);
                    if (local instanceof l1_2) {
                        result = local;
                        break;
                    }
                }
                result = null;
                break;
            }
        } catch (Throwable th) {
            // Any failure while loading or invoking the getter is captured here and never
            // propagates out of class initialization.
            result = g_2.m(th);
        }
        // A j_2 result counts as absent.
        l1_2 provider = (l1_2) (!(result instanceof j_2) ? result : null);
        // Falls back when the class or getter is missing, the getter is annotated, or it returns
        // something other than l1_2.
        if (provider == null) {
            b3.b_2 fallbackFactory = new b3.b_2(22);
            provider = new k2_2(fallbackFactory);
        }
        lifecycleOwnerProvider = provider;
    }

}
