/*
 * Renders one of three screens over a captured NavController. The constructor's third argument
 * picks the screen, and each screen receives the controller together with the fixed flag word
 * updateChangedFlags(1).
 */
package app.compose;

import app.gallery.ui.ActionCard;
import app.gallery.ui.MomentsScreens;
import kotlin.Unit;
import functions.ComposableFunction;
import androidx.navigation.NavController;
import runtime.ComposeKeys;
import androidx.compose.runtime.Composer;

public final class SwitchScreen implements ComposableFunction {
    public final NavController apiClient;
    public final int screen;

    /**
     * The screen index comes from i2, the last parameter, not from i.
     */
    public SwitchScreen(NavController apiClient, int i, int i2) {
        this.screen = i2;
        this.apiClient = apiClient;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // 0 shows the create-event screen and 1 shows the action card. Any other value, such as 2
        // or -1, shows the media screen.
        switch (this.screen) {
            case 0:
                CreateEventHelpers.CreateEventScreen(this.apiClient, (Composer) composer, ComposeKeys.updateChangedFlags(1));
                break;
            case 1:
                ActionCard.ActionCardContent(this.apiClient, (Composer) composer,
                        ComposeKeys.updateChangedFlags(1));
                break;
            default:
                MomentsScreens.MediaScreen(this.apiClient, (Composer) composer,
                        ComposeKeys.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
