/*
 * A three-argument function object that draws HomeActions into the composer it receives and
 * returns Unit.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.compose.HomeActions

/**
 * Home's item with its ways in (HomeActions), as EventScreenEffect kind 1 adds it. The two states
 * are not read: the invite entry keeps its own.
 */
class NavigationContentLambda(
    private val nav: NavController,
    val context: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        // The composer argument must be a Composer; the scope and the changed value are not read.
        r0.compiled(composer as Composer) { HomeActions(nav) }
        return Unit
    }
}
