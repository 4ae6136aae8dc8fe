/*
 * Semantics block that marks the receiving Compose node as a selectable group by setting
 * SelectableGroup to Unit.
 */
package app.toggle

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ValueSetter : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit =
        run {
            val accessors = SemanticsProperties
            val key = SemanticsProperties.SelectableGroup
            val value = Unit
            receiver.set(key, value)
            value
        }
}
