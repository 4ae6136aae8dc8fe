/*
 * Navigates to one of two fixed routes that RouteFactory builds from singleton route objects.
 */
package app.compose;

import androidx.navigation.NavController;
import app.gallery.ui.RouteFactory;
import kotlin.Unit;
import functions.Callback;
import routes.PrimaryRoute;
import routes.SecondaryRoute;

public final class PushRoute implements Callback {
    /**
     * 0 selects PrimaryRoute, and any other value selects SecondaryRoute.
     */
    public final int variant;
    public final NavController navController;

    public PushRoute(NavController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // RouteFactory.create turns the route object into whatever navigate accepts, and nothing
        // is navigated until invoke runs.
        switch (this.variant) {
            case 0:
                this.navController.navigate(RouteFactory.create(PrimaryRoute.INSTANCE));
                break;
            default:
                this.navController.navigate(RouteFactory.create(SecondaryRoute.INSTANCE));
                break;
        }
        return Unit.INSTANCE;
    }
}
