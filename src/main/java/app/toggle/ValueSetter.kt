package app.toggle

import properties.PropertyAccessors
import properties.PropertyKeys
import properties.PropertyReceiver

/**
 * Stores Unit under the marker key on each receiver it is applied to.
 */
object ValueSetter : Function1<PropertyReceiver, Unit> {
    override fun invoke(receiver: PropertyReceiver): Unit =
        run {
            val accessors = PropertyAccessors.properties
            val key = PropertyKeys.markerKey
            val value = Unit
            receiver.set(key, value)
            value
        }
}
