/*
 * Click handler for one media item. While selecting, it adds the item's id to the set held in
 * selectedState or removes it. Otherwise it stores the item itself in itemState.
 */
package app.compose;

import com.quareno.android.data.MediaItem;

import java.util.Set;

public final class MediaClickAction implements ea.a_2 {
    public final boolean selecting;
    public final boolean checked;
    public final MediaItem item;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState itemState;

    public MediaClickAction(
            final boolean selecting,
            final boolean checked,
            final MediaItem item,
            final androidx.compose.runtime.MutableState selectedState,
            final androidx.compose.runtime.MutableState itemState
    ) {
        this.selecting = selecting;
        this.checked = checked;
        this.item = item;
        this.selectedState = selectedState;
        this.itemState = itemState;
    }

    @Override
    public Object invoke() {
        String id = this.item.getId();
        if (this.selecting) {
            boolean checked = this.checked;
            androidx.compose.runtime.MutableState state = this.selectedState;
            // Replaces the set in selectedState with the result of p9.a0_2.c when checked is true,
            // or p9.a0_2.d when it is false; selectedState must hold a Set, or the cast throws
            // ClassCastException.
            state.setValue(checked ? p9.a0_2.c((Set) state.getValue(), id) : p9.a0_2.d((Set) state.getValue(), id));
        } else {
            this.itemState.setValue(this.item);
        }

        return o9.y_2.a;
    }
}
