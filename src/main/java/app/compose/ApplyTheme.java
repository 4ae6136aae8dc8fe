/*
 * Renders SyncScreenKt.SyncStatusCard from a captured event, timestamp and two ints whenever it is
 * invoked with a Composer.
 */
package app.compose;

import app.gallery.ui.SyncScreenKt;
import app.sync.LocalEvent;
import kotlin.Unit;
import functions.ComposableFunction;
import runtime.ComposeKeys;
import androidx.compose.runtime.Composer;

public final class ApplyTheme implements ComposableFunction {
    public final long timestamp;
    public final LocalEvent event;
    public final int state;
    public final int mode;

    public ApplyTheme(LocalEvent localEvent, long j, int i, int i2, int flags) {
        this.event = localEvent;
        this.timestamp = j;
        this.mode = i;
        this.state = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // The constructor's two ints reach SyncStatusCard in the order they were passed, mode
        // first and then state, and the flag word is always updateChangedFlags(1).
        SyncScreenKt.SyncStatusCard(this.event, this.timestamp, this.mode, this.state, (Composer) composer, ComposeKeys.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
