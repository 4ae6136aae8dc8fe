package app.json

// Stands in for kotlinx.serialization's JsonException (kotlinx.serialization.json.internal,
// internal in 1.7.3): a malformed-JSON error.

open class JsonFormatException(message: String?) : kotlinx.serialization.SerializationException(message)
