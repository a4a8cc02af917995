/*
 * Adapts a Kotlin Function1 into a java.util.function.Predicate. The test method passes the
 * wrapped function and the tested value to a static method named Billing, which it looks up on a
 * class returned by ReflectionLoader.loadClass. Exceptions raised inside that call are unwrapped
 * to their cause and rethrown unchecked.
 */
package com.s.functions;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.s.loader.ReflectionLoader;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Predicate that hands the tested value and a Kotlin function to a reflectively
 * loaded static method and returns its boolean result.
 */
public final class ReflectivePredicate implements Predicate {
    /**
     * Sent as the first argument of the loaded method on every call to test.
     */
    private final Function1 function;

    public ReflectivePredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object t) {
        try {
            Function1 function = this.function;
            try {
                // The function goes in slot 0 and the tested value in slot 1, matching the
                // parameter order Function1, Object used in getDeclaredMethod.
                Object[] args = new Object[2];
                args[1] = t;
                args[0] = function;
                // The loader arguments combine fixed constants with ViewConfiguration and
                // TextUtils values. The third argument is 22 minus the sign of the global action
                // key timeout, so a positive timeout gives 21.
                int classId = 9183 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 1483);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // invoke with a null receiver works only because the target is static. The result
                // is unboxed from Boolean, so a null return throws NullPointerException.
                return (Boolean) ((Class) ReflectionLoader.loadClass(classId, classKey,
                        22 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                        .getDeclaredMethod("Billing", Function1.class, Object.class).invoke(null, args);
            } catch (Throwable e) {
                // Unwrap reflective invocation failures
                Throwable cause = e.getCause();
                // Reflection wraps an exception thrown by the target in InvocationTargetException,
                // so throwing its cause brings back the original. Lookup errors such as
                // NoSuchMethodException have no cause and are rethrown as they are.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // test cannot declare checked exceptions, so sneakyThrow lets them escape unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast happens at run time and the throwable is rethrown as
        // it is. The RuntimeException return type exists only so that callers can write throw.
        throw (T) thrown;
    }
}
