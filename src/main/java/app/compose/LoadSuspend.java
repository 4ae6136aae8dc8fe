/*
 * Implements a two-argument suspend lambda whose job is to start the event-list loader. It
 * captures a scope, an API client and four Compose states. Coroutine machinery calls create to get
 * a fresh instance bound to a Continuation, and invokeSuspend then runs once. The scope that is
 * launched into is always the stored one, not the receiver passed to invoke or create.
 */
package app.compose;

import app.api.MomentsApi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import coroutines.DisposeHelper;
import functions.ComposableFunction;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend body that hands the event-list load to a separate LoadEventListsCoroutine in scope and
 * returns Unit right after the launch call.
 */
public final class LoadSuspend extends SuspendLambda implements ComposableFunction {
    public final MutableState errorState;
    public final MutableState eventsState;
    public final MutableState loadingState;
    public final CoroutineScope scope;
    public final MutableState selectedState;
    public final MomentsApi repository;

    public LoadSuspend(CoroutineScope scopeHolder, MomentsApi momentsApi, MutableState composeState, MutableState composeState2, MutableState composeState3, MutableState composeState4, Continuation continuation) {
        // The arity of 2 matches invoke's two parameters: the receiver scope and the continuation.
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
        // Arguments follow the constructor's order: scope, API client, then the events, loading,
        // selected and error states. Reordering them would swap states between instances without
        // any compile error, since all four are MutableState. The receiver passed in as obj is not
        // forwarded.
        return new LoadSuspend(this.scope, this.repository, this.eventsState, this.loadingState,
                this.selectedState, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // invoke creates that new instance and runs it at once, with Unit as the initial result.
        return ((LoadSuspend) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // If the coroutine was resumed with a failed Result, its exception is rethrown here,
        // before anything is launched.
        kotlin.ResultKt.throwOnFailure($result);
        // Only the events, loading, selected and error states go to the loader; the scope is used
        // solely for the launch below.
        LoadEventListsCoroutine loadEventListsCoroutine = new LoadEventListsCoroutine(this.repository,
                this.eventsState, this.loadingState, this.selectedState, this.errorState, null);
        DisposeHelper.launch(this.scope, null, null, loadEventListsCoroutine, 3);
        return Unit.INSTANCE;
    }
}
