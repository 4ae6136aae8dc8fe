package saveable

// Invented name of Compose runtime-saveable's SaveableStateRegistry (androidx.compose.runtime.saveable 1.7.6).

typealias ResourceSource = androidx.compose.runtime.saveable.SaveableStateRegistry
