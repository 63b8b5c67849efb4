/*
 * Static entry points that let Java code run Kotlin's null checks and lateinit error and launch
 * coroutines. Each forwards straight to kotlin.jvm.internal.Intrinsics or kotlinx.coroutines'
 * BuildersKt. Every check returns silently for a non-null value and throws for null, naming the
 * parameter or expression in the message.
 */
package runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The Kotlin runtime checks and the coroutine launch that the Java classes call, handed on to
 * kotlin's Intrinsics and kotlinx.coroutines.
 */
public final class KotlinSupport {
    private KotlinSupport() {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        // Throws when value is null, with name in the exception message; otherwise it has no
        // effect.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        // Same as the parameter check, but the message names the expression whose result was null.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedProperty(String name) {
        // Always throws UninitializedPropertyAccessException, so callers can treat this call as
        // never returning.
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /**
     * Launches block in scope with the default start. Bit 1 of defaultMask takes the empty context
     * instead of context.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block,
            int defaultMask) {
        // Only the lowest bit of defaultMask is read. Example: a mask of 1 passes
        // EmptyCoroutineContext and ignores context, so the job runs on the scope's own context; a
        // mask of 0 adds context to it. The start mode is always DEFAULT.
        CoroutineContext launchContext = (defaultMask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block);
    }
}
