/*
 * Helps Java emit layout nodes; y_2 and s_2 name the text field's value and offset-mapping types.
 */
package p2

// An R8-outlined step of Compose's inline `Layout` (androidx.compose.runtime 1.7.6).

import androidx.compose.runtime.Composer

object p_2 {
    /** Stores the composite key hash and applies it to the node. */
    @JvmStatic fun <T> l(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        // apply schedules setter for the current node; it runs when the composer applies its
        // changes.
        composer.apply(value, setter)
    }
}

typealias y_2 = androidx.compose.ui.text.input.TextFieldValue
typealias s_2 = androidx.compose.ui.text.input.OffsetMapping
