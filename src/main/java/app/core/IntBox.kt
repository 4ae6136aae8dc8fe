/*
 * Keeps one shared NavOptions that removes the create destination, itself included, when the
 * created event opens.
 */
package app.core

import androidx.navigation.NavOptions
import androidx.navigation.navOptions

object IntBox {
    /** Opening a created event replaces the create form in the back stack. */
    @JvmField
    val ActivityState: NavOptions = navOptions { popUpTo("create") { inclusive = true } }
}
