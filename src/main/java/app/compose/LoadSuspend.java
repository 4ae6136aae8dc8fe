package app.compose;

import app.api.MomentsApi;
import base.Done;
import base.ResultUtils;
import continuation.Continuation;
import coroutines.CoroutineScope;
import coroutines.DisposeHelper;
import functions.ComposableFunction;
import runtime.ComposeState;
import scope.ScopeHolder;
import suspendable.SuspendLambdaBase;

/**
 * Suspend body that hands the event-list load to a separate LoadEventListsCoroutine in scope and
 * returns Done right after the launch call.
 */
public final class LoadSuspend extends SuspendLambdaBase implements ComposableFunction {
    public final ComposeState errorState;
    public final ComposeState eventsState;
    public final ComposeState loadingState;
    public final ScopeHolder scope;
    public final ComposeState selectedState;
    public final MomentsApi repository;

    public LoadSuspend(ScopeHolder scopeHolder, MomentsApi momentsApi, ComposeState composeState, ComposeState composeState2, ComposeState composeState3, ComposeState composeState4, Continuation continuation) {
        super(2, continuation);
        this.scope = scopeHolder;
        this.repository = momentsApi;
        this.eventsState = composeState;
        this.loadingState = composeState2;
        this.selectedState = composeState3;
        this.errorState = composeState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSuspend(this.scope, this.repository, this.eventsState, this.loadingState,
                this.selectedState, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // invoke creates that new instance and runs it at once, with Done as the initial result.
        return ((LoadSuspend) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed result is rethrown here, before any coroutine is launched.
        ResultUtils.throwOnFailure($result);
        LoadEventListsCoroutine loadEventListsCoroutine = new LoadEventListsCoroutine(this.repository,
                this.eventsState, this.loadingState, this.selectedState, this.errorState, null);
        DisposeHelper.launch(this.scope, null, null, loadEventListsCoroutine, 3);
        return Done.INSTANCE;
    }
}
