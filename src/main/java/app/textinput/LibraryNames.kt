package app.textinput

// Invented name of the Compose runtime's ComposableLambda (androidx.compose.runtime.internal),
// called with two arguments or with a scope as three.

typealias Colors = androidx.compose.runtime.internal.ComposableLambda
