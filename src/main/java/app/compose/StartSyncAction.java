/*
 * Starts a sync for one event. It first sets loadingState to true, then builds a StartSyncJob and
 * hands it to pa.y_2.s together with the scope. The job receives the repository, event, context,
 * navigation controller and all three state holders, including loadingState.
 */
package app.compose;

import android.content.Context;

import b2.StartSyncJob;

import com.quareno.android.data.Event;

public final class StartSyncAction implements ea.a_2 {
    public final Event event;
    public final Context context;
    public final androidx.navigation.NavController controller;
    public final androidx.compose.runtime.MutableState itemsState;
    public final androidx.compose.runtime.MutableState loadingState;
    public final app.api.MomentsApi repository;
    public final androidx.compose.runtime.MutableState pendingState;
    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * The busyState parameter is stored as loadingState; the parameter order differs from the
     * field order, so callers must follow this parameter list.
     */
    public StartSyncAction(
            final Context context,
            final Event event,
            final app.api.MomentsApi repository,
            final androidx.navigation.NavController controller,
            final androidx.compose.runtime.MutableState busyState,
            final androidx.compose.runtime.MutableState itemsState,
            final androidx.compose.runtime.MutableState pendingState,
            final kotlinx.coroutines.CoroutineScope scope
    ) {
        this.scope = scope;
        this.loadingState = busyState;
        this.repository = repository;
        this.event = event;
        this.context = context;
        this.controller = controller;
        this.itemsState = itemsState;
        this.pendingState = pendingState;
    }

    @Override
    public Object invoke() {
        // Set before the job is built and handed over, so the flag is already true before pa.y_2.s
        // receives the job.
        this.loadingState.setValue(Boolean.TRUE);
        StartSyncJob job = new StartSyncJob(
                this.repository,
                this.event,
                this.context,
                this.controller,
                this.itemsState,
                this.loadingState,
                this.pendingState,
                null,
                1);
        pa.y_2.s(this.scope, null, null, job, 3);
        return o9.y_2.a;
    }
}
