/*
 * Short extension names that forward to real kotlinx.serialization and navigation members, and
 * access to the JSON writer's escape tables; the file-level suppressions let this package reach
 * the library's internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package app.json

// Member names of library classes called in this package, served by the real members, and
// kotlinx.serialization's escape tables (kotlinx.serialization.json.internal, 1.7.3).

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json

// kotlinx.serialization
val Json.a get() = configuration
/**
 * d gives the element count; the indexes for h and e run from 0 to that count minus one.
 */
fun SerialDescriptor.d() = elementsCount
fun SerialDescriptor.h(index: Int) = getElementAnnotations(index)
fun SerialDescriptor.c() = kind
fun SerialDescriptor.e(index: Int) = getElementName(index)

/** `ESCAPE_MARKERS` and `ESCAPE_STRINGS` of the JSON string writer. */
object ContextHolder {
    val escapeMarkers: ByteArray = kotlinx.serialization.json.internal.ESCAPE_MARKERS
    val escapeStrings: Array<String?> = kotlinx.serialization.json.internal.ESCAPE_STRINGS
}

// androidx.navigation.NavController
/** `navigate(route, builder)`. */
@Suppress("UNCHECKED_CAST")
fun NavController.k(route: String, builder: Any) = navigate(route) { r0.fn<(NavOptionsBuilder) -> Any?>(builder)(this) }
