package w

// Minified name of Compose foundation's MutableInteractionSource (androidx.compose.foundation.interaction 1.7.6).

typealias j_2 = androidx.compose.foundation.interaction.MutableInteractionSource
