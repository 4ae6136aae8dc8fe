/*
 * Selection toggle shared by two item types. Kind 0 treats item as a MediaItem keyed by its String
 * id, and any other kind treats it as a QueueItem keyed by its long id boxed as a Long. In both
 * cases the set in state is replaced by p9.a0_2.c or p9.a0_2.d of that key, chosen by checked.
 */
package app.compose;

import com.quareno.android.data.MediaItem;

import app.sync.QueueItem;

import java.util.Set;

public final class MediaSelectAction implements ea.a_2 {
    public final int kind;
    public final boolean checked;
    public final Object item;
    public final androidx.compose.runtime.MutableState state;
    /**
     * Takes kind last even though it is stored first; item must match kind, or the cast in invoke
     * throws ClassCastException.
     */
    public MediaSelectAction(final boolean checked, final Object item, final androidx.compose.runtime.MutableState state, final int kind) {
        this.kind = kind;
        this.checked = checked;
        this.item = item;
        this.state = state;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (this.kind) {
            case 0: {
                MediaItem mediaItem = (MediaItem) this.item;
                String id = mediaItem.getId();
                boolean checked = this.checked;
                androidx.compose.runtime.MutableState state = this.state;
                state.setValue(checked ? p9.a0_2.c((Set) state.getValue(), id) : p9.a0_2.d((Set) state.getValue(), id));
                result = o9.y_2.a;
                break;
            }
            default: {
                QueueItem queueItem = (QueueItem) this.item;
                long id = queueItem.getId();
                boolean checked = this.checked;
                androidx.compose.runtime.MutableState state = this.state;
                // The state must already hold a Set, or the cast throws before either p9.a0_2 call
                // runs.
                state.setValue(checked ? p9.a0_2.c((Set) state.getValue(), Long.valueOf(id)) : p9.a0_2.d((Set) state.getValue(), Long.valueOf(id)));
                result = o9.y_2.a;
            }
        }

        return result;
    }
}
