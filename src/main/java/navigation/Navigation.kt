/*
 * Alternative names for Navigation's controller, back-stack entry and destination; each alias is
 * the library type itself.
 */
package navigation

// Invented names of Jetpack Navigation (androidx.navigation 2.8.5).

typealias ApiClient = androidx.navigation.NavController
typealias NavigationEvent = androidx.navigation.NavBackStackEntry
typealias NavigationTarget = androidx.navigation.NavDestination

/** `NavDeepLink(uriPattern)` (guess). */
typealias RouteSpec = androidx.navigation.NavDeepLink
