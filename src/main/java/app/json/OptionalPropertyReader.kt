/*
 * Wraps the descriptor in db.s_2 together with a reference to this instance's
 * readIfAbsent(SerialDescriptor, Int): Boolean; seen starts false.
 */
package app.json

import kotlinx.serialization.descriptors.SerialDescriptor

class OptionalPropertyReader(descriptor: SerialDescriptor) {
    val optionalReader = db.s_2(
        descriptor,
        b2.r_2(
            2, this, OptionalPropertyReader::class.java, "readIfAbsent",
            "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 1
        )
    )

    var seen: Boolean = false
}
