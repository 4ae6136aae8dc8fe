package app.compose;

import base.Done;
import functions.ComposableFunction;
import navigation.ApiClient;
import runtime.ComposeKeys;
import runtime.Composer;

/**
 * Composable wrapper that shows SyncModeScreen for the stored client, label and enabled flag,
 * always with changed flags derived from 1.
 */
public final class PhotoGrid implements ComposableFunction {
    public final ApiClient apiClient;
    public final boolean enabled;
    public final String label;

    public PhotoGrid(ApiClient apiClient, String str, boolean z, int $changed) {
        this.apiClient = apiClient;
        this.label = str;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        PermissionScreens.SyncModeScreen(this.apiClient, this.label, this.enabled, (Composer) composer, ComposeKeys.updateChangedFlags(1));
        return Done.INSTANCE;
    }
}
