/*
 * Refreshes sync counts each time the observed lifecycle resumes. The observer captures a sync
 * database, an event id, a start and end date state, and an int state, then passes all of them to
 * SyncScreenKt.refreshCounts.
 */
package app.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.gallery.ui.SyncScreenKt;
import app.sync.SyncDatabase;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ResumeObserver implements LifecycleEventObserver {
    public final MutableIntState callback;
    public final String eventId;
    public final MutableState startDate;
    public final SyncDatabase viewModel;
    public final MutableState endDate;

    public ResumeObserver(SyncDatabase viewModel, String str, MutableState composeState, MutableState composeState2, MutableIntState composeFlag) {
        this.viewModel = viewModel;
        this.eventId = str;
        this.startDate = composeState;
        this.endDate = composeState2;
        this.callback = composeFlag;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Every other lifecycle event is ignored. When the observer is added to a lifecycle that
        // is already resumed, androidx dispatches the catch-up events, so a refresh runs right
        // away on registration as well.
        if (event == Lifecycle.Event.ON_RESUME) {
            SyncScreenKt.refreshCounts(viewModel, eventId, startDate, endDate, callback);
        }
    }
}
