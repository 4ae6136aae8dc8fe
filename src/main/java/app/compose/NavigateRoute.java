/*
 * Navigates to one of three routes built from a stored route string, with the stored variant
 * deciding which prefix and suffix are applied.
 */
package app.compose;

import kotlin.Unit;
import functions.Callback;
import androidx.navigation.NavController;
import text.Strings;

public final class NavigateRoute implements Callback {
    // Picks the destination: 0 gallery, 1 select, otherwise setup.
    public final int variant;
    public final NavController navController;
    public final String route;

    public NavigateRoute(NavController navController, String str, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.route = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The stored string is appended to the prefix, so "abc" leads to "gallery/abc". A
                // null route makes String.concat throw NullPointerException.
                this.navController.navigate("gallery/".concat(this.route));
                break;
            case 1:
                this.navController.navigate("select/".concat(this.route));
                break;
            default:
                // Strings.join receives the "setup/" prefix, the route and the "?edit=false"
                // query, in that order.
                this.navController.navigate(
                        Strings.join("setup/", this.route, "?edit=false"));
                break;
        }
        return Unit.INSTANCE;
    }
}
