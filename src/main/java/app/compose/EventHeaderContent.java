/*
 * Holds an event and a click action, and on each invoke passes them with the composer to one of
 * two composables chosen by kind.
 */
package app.compose;

import com.quareno.android.data.Event;
import app.gallery.ui.ActionCard;
import app.gallery.ui.MomentsScreens;

public final class EventHeaderContent implements ea.e_2 {
    public final int kind;
    public final Event event;
    public final ea.a_2 onClick;

    public EventHeaderContent(Event event, ea.a_2 action, int i, int kind) {
        this.kind = kind;
        this.event = event;
        this.onClick = action;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // Only 0 selects ActionCard.EventActionCard; every other kind, negative included, selects
        // MomentsScreens.EventDetailContent.
        switch (this.kind) {
            case 0:
                ActionCard.EventActionCard(this.event, this.onClick, composer, r0.d_2.V(9));
                return o9.y_2.a;
            default:
                MomentsScreens.EventDetailContent(this.event, this.onClick, composer, r0.d_2.V(9));
                return o9.y_2.a;
        }
    }
}
