package app.validation

// Invented name of kotlinx.serialization's SerializationException (1.7.3).

typealias ArgumentException = kotlinx.serialization.SerializationException
