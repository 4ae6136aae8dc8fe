/*
 * Supplies one of two composable button bodies, chosen by kind. On each pass it either skips, or
 * builds and remembers a SyncAction click handler and passes it to n0.a1_2.f with a fixed button
 * content. Kind 0 pairs a SyncAction of kind 0 with ButtonContents.primaryButtonContent. Every
 * other kind pairs a SyncAction of kind 1 with ButtonContents.secondaryButtonContent. The handler
 * receives the same context, event key, repository and four state holders, so clicking updates the
 * state the caller reads.
 */
package app.compose;

import android.content.Context;
import app.sync.SyncDatabase;

public final class ActionButtonContent implements ea.e_2 {
    /**
     * Selects the branch in invoke; only 0 is tested, so any other value, negative included, takes
     * the default branch.
     */
    public final int kind;
    public final Context context;
    public final String eventKey;
    public final SyncDatabase repo;
    /**
     * These four state holders go unchanged into every SyncAction built here; they are not part of
     * the remember key below.
     */
    public final androidx.compose.runtime.MutableState workerIsRunning;
    public final androidx.compose.runtime.MutableState allSyncItems;
    public final androidx.compose.runtime.MutableState clearedSyncItems;
    public final androidx.compose.runtime.MutableIntState syncCount;

    public ActionButtonContent(int kind, Context context, SyncDatabase repo, String fullEventKey, androidx.compose.runtime.MutableState workerIsRunning, androidx.compose.runtime.MutableState allSyncItems, androidx.compose.runtime.MutableState clearedSyncItems, androidx.compose.runtime.MutableIntState syncCount) {
        this.kind = kind;
        this.context = context;
        this.eventKey = fullEventKey;
        this.repo = repo;
        this.workerIsRunning = workerIsRunning;
        this.allSyncItems = allSyncItems;
        this.clearedSyncItems = clearedSyncItems;
        this.syncCount = syncCount;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                // When the low two bits of changed are 2 and composer.getSkipping() returns true,
                // only composer.skipToGroupEnd() runs and no button is emitted.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1224400529);
                    // Only context, eventKey and repo decide whether the handler is rebuilt. The
                    // non-short-circuit | makes all three checks run on every pass, so each
                    // records its current value even after an earlier one reported a change.
                    boolean key = composer.changedInstance(this.context) | composer.changed(this.eventKey) | composer.changedInstance(this.repo);
                    Object remembered = composer.rememberedValue();
                    // The handler is built when a key check reports true or when rememberedValue()
                    // returns the Composer.Empty marker. It is then stored with updateRememberedValue
                    // so later passes reuse it.
                    if (key || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // SyncAction kind 0 calls EventSync.stopEvent with true, then clears
                        // workerIsRunning and refreshes the counts.
                        SyncAction action = new SyncAction(0, this.context, this.repo, this.eventKey, this.workerIsRunning, this.allSyncItems, this.clearedSyncItems, this.syncCount);
                        composer.updateRememberedValue(action);
                        remembered = action;
                    }
                    ea.a_2 onClick = (ea.a_2) remembered;
                    composer.endReplaceGroup();
                    // The remembered handler is the first argument, and primaryButtonContent is
                    // the only other object passed.
                    n0.a1_2.f(onClick, null, false, null, null, null, ButtonContents.primaryButtonContent, composer, 805306368, 510);
                }
                return o9.y_2.a;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1224400529);
                    boolean key2 = composer2.changedInstance(this.context) | composer2.changed(this.eventKey) | composer2.changedInstance(this.repo);
                    Object remembered2 = composer2.rememberedValue();
                    if (key2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // This branch matches the kind 0 branch except for two things. The handler
                        // is SyncAction kind 1, which passes false to EventSync.stopEvent, and the
                        // content is secondaryButtonContent.
                        SyncAction action2 = new SyncAction(1, this.context, this.repo, this.eventKey, this.workerIsRunning, this.allSyncItems, this.clearedSyncItems, this.syncCount);
                        composer2.updateRememberedValue(action2);
                        remembered2 = action2;
                    }
                    ea.a_2 onClick2 = (ea.a_2) remembered2;
                    composer2.endReplaceGroup();
                    n0.a1_2.f(onClick2, null, false, null, null, null, ButtonContents.secondaryButtonContent, composer2, 805306368, 510);
                }
                return o9.y_2.a;
        }
    }
}
