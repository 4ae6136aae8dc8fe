package app.compose;

import base.Done;
import functions.Callback;
import navigation.ApiClient;
import text.Strings;

public final class NavigateRoute implements Callback {
    // Picks the destination: 0 gallery, 1 select, otherwise setup.
    public final int variant;
    public final ApiClient navController;
    public final String route;

    public NavigateRoute(ApiClient navController, String str, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.route = str;
    }

    @Override
    public final Object invoke() {
        // The route is appended unchanged after the prefix, so route "abc" with variant 0 opens
        // "gallery/abc". For variants 0 and 1 a null route makes concat throw before any
        // navigation.
        switch (this.variant) {
            case 0:
                ApiClient.navigate(this.navController, "gallery/".concat(this.route), null, 6);
                break;
            case 1:
                ApiClient.navigate(this.navController, "select/".concat(this.route), null, 6);
                break;
            default:
                ApiClient.navigate(this.navController,
                        Strings.join("setup/", this.route, "?edit=false"), null, 6);
                break;
        }
        return Done.INSTANCE;
    }
}
