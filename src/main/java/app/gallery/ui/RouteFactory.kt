/*
 * Turns a TabRoute into its navigation route string, callable statically from Java.
 */
package app.gallery.ui

import routes.TabRoute

/** The navigation route of a route object (routes.PrimaryRoute, routes.SecondaryRoute). */
object RouteFactory {
    @JvmStatic fun create(route: TabRoute): String = route.route
}
