/*
 * Routes SuspendLambda's create and invokeSuspend to the abstract e and g. Both overrides are
 * final, so every subclass goes through them.
 */
package v9;

// Minified name of Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal), the base of compiled
// suspend lambdas; its subclasses name create e and invokeSuspend g. Java: Kotlin cannot extend it.

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i extends SuspendLambda {
    protected i(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation<Object> e(Object value, Continuation<Object> completion);

    public abstract Object g(Object result);

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        // The raw cast lets the Continuation<Object> that e returns pass as the Continuation<Unit>
        // create declares. Generics are erased, so nothing is checked at run time.
        return (Continuation) e(value, (Continuation<Object>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return g(result);
    }
}
