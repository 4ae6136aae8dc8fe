package navigation

// Stands in for NavController's navigator state (androidx.navigation 2.8.5, NavControllerNavigatorState,
// private): the back stack a navigator pushes to.

import androidx.navigation.NavBackStackEntry

class NavigatorState {
    /**
     * A plain list here; NavigatorState's backStack is a StateFlow of lists.
     */
    val backStack = mutableListOf<NavBackStackEntry>()
}
