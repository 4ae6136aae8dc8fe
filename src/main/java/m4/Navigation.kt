/*
 * Lets Java declare navigation arguments: f_2.f treats builder as a one-argument function, runs it
 * on the NavArgumentBuilder and drops its result. A builder of another arity throws
 * ClassCastException when invoked.
 */
package m4

// Minified names of Jetpack Navigation (androidx.navigation 2.8.5).

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

typealias c0_2 = androidx.navigation.NavController
typealias l_2 = androidx.navigation.NavBackStackEntry
typealias a0_2 = androidx.navigation.NavGraphBuilder

object f_2 {
    /** `navArgument(name, builder)`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun f(name: String, builder: Any): NamedNavArgument =
        navArgument(name) { r0.fn<(NavArgumentBuilder) -> Any?>(builder)(this) }
}
