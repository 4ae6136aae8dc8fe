package app.json

// Stands in for kotlinx.serialization's internal check whether a descriptor's names are decoded
// case-insensitively (kotlinx.serialization.json.internal, 1.7.3).

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json

object NamingChecks {
    @OptIn(ExperimentalSerializationApi::class)
    fun check(json: Json, descriptor: SerialDescriptor): Boolean =
        json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
}
