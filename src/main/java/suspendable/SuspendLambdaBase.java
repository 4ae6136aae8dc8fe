package suspendable;

// Invented name of Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal), the base of compiled
// suspend lambdas. Java: Kotlin cannot extend it.

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
