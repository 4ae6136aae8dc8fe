/*
 * Acts as the confirm callback that starts a background delete of the chosen items. It captures a
 * context, an API client, a query string, six Compose states and a coroutine scope. When invoked,
 * it snapshots the selected set, clears the loading flag and launches a DeleteMediaCoroutine that
 * receives all of the captured values.
 */
package app.compose;

import android.content.Context;
import app.api.MomentsApi;
import kotlin.Unit;
import coroutines.DisposeHelper;
import functions.Callback;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Set;

public final class LaunchLoader implements Callback {
    public final Context context;
    public final MutableState errorState;
    public final MutableState eventsState;
    public final CoroutineScope scope;
    public final MutableState timeState;
    public final MutableState dateState;
    public final MomentsApi repository;
    public final MutableState selectedState;
    public final MutableState loadingState;
    public final String query;

    /**
     * ScreenContent passes its six states in this same order (events, loading, selected, date,
     * time, error). A change to the parameter order must be mirrored there, because all six share
     * the MutableState type and a mismatch would still compile.
     */
    public LaunchLoader(Context context, MomentsApi repository, String str, MutableState composeState, MutableState composeState2, MutableState composeState3, MutableState composeState4, MutableState composeState5, MutableState composeState6, CoroutineScope scopeHolder) {
        this.repository = repository;
        this.query = str;
        this.context = context;
        this.eventsState = composeState;
        this.loadingState = composeState2;
        this.selectedState = composeState3;
        this.dateState = composeState4;
        this.timeState = composeState5;
        this.errorState = composeState6;
        this.scope = scopeHolder;
    }

    @Override
    public final Object invoke() {
        // eventsState must hold a Set at this point, or the cast throws ClassCastException.
        // Turning it into a List fixes the items handed to the coroutine at the moment of the tap,
        // and an empty set yields an empty list.
        List list = kotlin.collections.CollectionsKt.toList((Set) this.eventsState.getValue());
        // Loading is switched off before the launch, while the snapshot has already been taken
        // above.
        this.loadingState.setValue(Boolean.FALSE);
        DeleteMediaCoroutine deleteMediaCoroutine = new DeleteMediaCoroutine(this.repository, this.query, list, this.context, this.eventsState, this.scope, this.selectedState, this.dateState, this.timeState, this.errorState, null);
        // The coroutine runs on the stored scope, and invoke returns Unit as soon as launch
        // returns.
        DisposeHelper.launch(this.scope, null, null, deleteMediaCoroutine, 3);
        return Unit.INSTANCE;
    }
}
