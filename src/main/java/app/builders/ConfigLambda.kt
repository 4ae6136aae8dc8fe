/*
 * Implements several navigation configuration blocks in one class, switching on kind to treat its
 * argument as a NavArgumentBuilder, a NavOptionsBuilder or an Event.
 */
package app.builders

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import com.quareno.android.data.Event

/**
 * Configuration lambdas of the navigation host; [kind] selects the body: 10 makes "edit" a
 * boolean that is false when absent, 14 takes welcome off the back stack on the way home, 27 and
 * 28 key an event row by its id, and the others (7-9, 11-13) make a route argument a string.
 */
class ConfigLambda(val kind: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            10 -> (o as NavArgumentBuilder).apply { type = NavType.BoolType; defaultValue = false }
            14 -> (o as NavOptionsBuilder).popUpTo("welcome") { inclusive = true }
            27, 28 -> return (o as Event).id
            else -> (o as NavArgumentBuilder).type = NavType.StringType
        }
        // Kinds other than 27 and 28 change the builder in place and return Unit; an argument of
        // the wrong type throws ClassCastException.
        return Unit
    }
}
