/*
 * Wraps PermissionScreens.SyncModeScreen as a composable function over a captured NavController,
 * label and enabled flag.
 */
package app.compose;

import kotlin.Unit;
import functions.ComposableFunction;
import androidx.navigation.NavController;
import runtime.ComposeKeys;
import androidx.compose.runtime.Composer;

public final class PhotoGrid implements ComposableFunction {
    public final NavController apiClient;
    public final boolean enabled;
    public final String label;

    public PhotoGrid(NavController apiClient, String str, boolean z, int $changed) {
        this.apiClient = apiClient;
        this.label = str;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // The NavController, label and flag are passed on unchanged, together with the fixed flag
        // word updateChangedFlags(1).
        PermissionScreens.SyncModeScreen(this.apiClient, this.label, this.enabled, (Composer) composer, ComposeKeys.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
