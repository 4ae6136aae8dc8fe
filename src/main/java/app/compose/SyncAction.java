/*
 * Bundles three no-argument actions selected by kind. Kinds 0 and 1 stop an event's sync through
 * EventSync.stopEvent, differing only in the boolean they pass. Both then clear the running flag
 * and reload counts through SyncScreenKt.refreshCounts. Kind 2 starts a media load through
 * MomentsScreens.launchMediaLoad. ActionButtonContent builds kinds 0 and 1 for its two buttons.
 */
package app.compose;

import android.content.Context;
import app.api.MomentsApi;
import app.gallery.ui.MomentsScreens;
import app.gallery.ui.SyncScreenKt;
import app.sync.EventSync;
import app.sync.SyncDatabase;

public final class SyncAction implements ea.a_2 {
    public final int kind;
    /**
     * For kinds 0 and 1, target holds a Context and source a SyncDatabase; for kind 2 they hold a
     * CoroutineScope and a MomentsApi. The four state fields are likewise reused with different
     * meanings.
     */
    public final Object target;
    public final String eventKey;
    public final androidx.compose.runtime.MutableState flagState;
    public final Object source;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableState thirdState;

    /**
     * With this constructor, kind must be 0 or 1. Any other value reaches the default branch,
     * where the cast of the Context to CoroutineScope fails.
     */
    public SyncAction(int kind, Context context, SyncDatabase repo, String str, androidx.compose.runtime.MutableState workerIsRunning, androidx.compose.runtime.MutableState allSyncItems, androidx.compose.runtime.MutableState clearedSyncItems, androidx.compose.runtime.MutableIntState syncCount) {
        this.kind = kind;
        this.target = context;
        this.eventKey = str;
        this.flagState = workerIsRunning;
        this.source = repo;
        this.firstState = allSyncItems;
        this.secondState = clearedSyncItems;
        // A MutableIntState can be stored as a MutableState because it extends that interface;
        // kinds 0 and 1 cast it back for refreshCounts.
        this.thirdState = syncCount;
    }

    public SyncAction(kotlinx.coroutines.CoroutineScope coroutineScope, MomentsApi momentsApi, String str, androidx.compose.runtime.MutableState mediaLoading, androidx.compose.runtime.MutableState syncAlbums, androidx.compose.runtime.MutableState syncEvents, androidx.compose.runtime.MutableState eventsForUpload) {
        this.kind = 2;
        this.target = coroutineScope;
        this.source = momentsApi;
        this.eventKey = str;
        this.flagState = mediaLoading;
        this.firstState = syncAlbums;
        this.secondState = syncEvents;
        this.thirdState = eventsForUpload;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                String event = this.eventKey;
                androidx.compose.runtime.MutableState workerIsRunning = this.flagState;
                SyncDatabase repo = (SyncDatabase) this.source;
                // The stop call comes first, so workerIsRunning is cleared and the counts are
                // reread only after it returns.
                EventSync.stopEvent(context, event, true);
                workerIsRunning.setValue(Boolean.FALSE);
                SyncScreenKt.refreshCounts(repo, event, this.firstState, this.secondState, (androidx.compose.runtime.MutableIntState) this.thirdState);
                return o9.y_2.a;
            case 1:
                Context context2 = (Context) this.target;
                String event2 = this.eventKey;
                androidx.compose.runtime.MutableState workerIsRunning2 = this.flagState;
                SyncDatabase repo2 = (SyncDatabase) this.source;
                EventSync.stopEvent(context2, event2, false);
                workerIsRunning2.setValue(Boolean.FALSE);
                SyncScreenKt.refreshCounts(repo2, event2, this.firstState, this.secondState, (androidx.compose.runtime.MutableIntState) this.thirdState);
                return o9.y_2.a;
            default:
                kotlinx.coroutines.CoroutineScope coScope = (kotlinx.coroutines.CoroutineScope) this.target;
                MomentsApi repo3 = (MomentsApi) this.source;
                String event3 = this.eventKey;
                // The states go through as mediaLoading, syncAlbums, syncEvents, eventsForUpload,
                // the order of the second constructor's parameters.
                MomentsScreens.launchMediaLoad(coScope, repo3, event3, this.flagState, this.firstState, this.secondState, this.thirdState);
                return o9.y_2.a;
        }
    }
}
