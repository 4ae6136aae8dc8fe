package app.ui

// Stands in for NavController's private addEntryToBackStack (androidx.navigation 2.8.5), which a
// navigator's completion lambda calls; the back stack it updates is private to the library.

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Empty, so the back stack is left unchanged.
 */
fun NavController.navigate(node: NavDestination, args: Bundle?, entry: NavBackStackEntry, restored: List<NavBackStackEntry>) {}
