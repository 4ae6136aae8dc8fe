/*
 * Routes a navigator and event key to one of five screen composables chosen by kind, passing the
 * composer through. Each screen gets the same two arguments and the same r0.d_2.V(1) value.
 */
package app.compose;

import app.gallery.ui.EventDetailKt;
import app.gallery.ui.MediaShareComponents;
import app.gallery.ui.MomentsScreens;
import app.compose.PermissionScreens;
import app.gallery.ui.SyncScreenKt;

public final class ScreenContent2 implements ea.e_2 {
    public final int kind;
    public final androidx.navigation.NavController navigator;
    public final String eventKey;

    public ScreenContent2(androidx.navigation.NavController navigator, String fullEventKey, int i, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.eventKey = fullEventKey;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changed).getClass();
        // Kinds 0 to 3 map to the event detail, sync, media share and media selection screens. Any
        // other value, negative or above 3, opens the event invite screen.
        switch (this.kind) {
            case 0:
                EventDetailKt.EventDetailScreen(this.navigator, this.eventKey, composer, r0.d_2.V(1));
                return o9.y_2.a;
            case 1:
                SyncScreenKt.SyncScreen(this.navigator, this.eventKey, composer, r0.d_2.V(1));
                return o9.y_2.a;
            case 2:
                MediaShareComponents.showMediaShareScreen(this.navigator, this.eventKey, composer, r0.d_2.V(1));
                return o9.y_2.a;
            case 3:
                MomentsScreens.MediaSelectionScreen(this.navigator, this.eventKey, composer, r0.d_2.V(1));
                return o9.y_2.a;
            default:
                PermissionScreens.EventInviteScreen(this.navigator, this.eventKey, composer, r0.d_2.V(1));
                return o9.y_2.a;
        }
    }
}
