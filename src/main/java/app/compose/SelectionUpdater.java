/*
 * Replaces a Compose selection set from a list of items, by kind. Kind 0 toggles between p9.v.e
 * and every MediaItem id, and kind 1 always selects every MediaItem id. Any other kind toggles the
 * same way over QueueItem ids boxed as Long.
 */
package app.compose;

import com.quareno.android.data.MediaItem;
import app.sync.QueueItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SelectionUpdater implements ea.a_2 {
    public final int kind;
    public final List items;
    public final androidx.compose.runtime.MutableState selection;

    public SelectionUpdater(List list, androidx.compose.runtime.MutableState composeState, int i) {
        this.kind = i;
        this.items = list;
        this.selection = composeState;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.MutableState selected = this.selection;
                // The toggle compares only sizes. With 5 items, 2 selected ids give a new set of
                // all 5 ids, while 5 selected ids give p9.v.e, whichever ids they are.
                int size = ((Set) selected.getValue()).size();
                List list = this.items;
                Set set;
                if (size == list.size()) {
                    set = p9.v.e;
                } else {
                    // p9.n_2.l(list, 10) supplies the ArrayList's initial capacity. Ids are
                    // collected in list order, then p9.l_2.L turns them into the Set that is
                    // stored.
                    ArrayList ids = new ArrayList(p9.n_2.l(list, 10));
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ids.add(((MediaItem) iterator.next()).getId());
                    }
                    set = p9.l_2.L(ids);
                }
                selected.setValue(set);
                break;
            }
            case 1: {
                List tempMediaItems = this.items;
                // There is no size check here: the selection becomes all item ids even when every
                // item is already selected.
                ArrayList ids = new ArrayList(p9.n_2.l(tempMediaItems, 10));
                for (MediaItem item : (List<MediaItem>) tempMediaItems) {
                    ids.add(item.getId());
                }
                Set set = p9.l_2.L(ids);
                this.selection.setValue(set);
                break;
            }
            default: {
                androidx.compose.runtime.MutableState selected = this.selection;
                int size = ((Set) selected.getValue()).size();
                List list = this.items;
                Set set;
                if (size == list.size()) {
                    set = p9.v.e;
                } else {
                    ArrayList ids = new ArrayList(p9.n_2.l(list, 10));
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // QueueItem ids are boxed with Long.valueOf, so this set holds Long
                        // values.
                        ids.add(Long.valueOf(((QueueItem) iterator.next()).getId()));
                    }
                    set = p9.l_2.L(ids);
                }
                selected.setValue(set);
                break;
            }
        }
        return o9.y_2.a;
    }
}
