/*
 * A sealed pair of route objects, so a when over TabRoute covers both without an else branch.
 */
package routes

/**
 * The route objects that app.compose.PushRoute hands to app.gallery.ui.RouteFactory. Nothing pushes
 * them and what they open is not known; they are taken as the first two tabs, home and media.
 */
sealed class TabRoute(val route: String)

object PrimaryRoute : TabRoute("home")

object SecondaryRoute : TabRoute("media")
