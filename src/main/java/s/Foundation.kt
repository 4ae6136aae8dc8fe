package s

// Minified name of Compose foundation's MutatePriority (androidx.compose.foundation 1.7.6).

typealias o0_2 = androidx.compose.foundation.MutatePriority
