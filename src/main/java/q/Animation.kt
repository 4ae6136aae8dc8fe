package q

// Minified name of Compose animation's ContentTransform (androidx.compose.animation 1.7.6).

typealias r_2 = androidx.compose.animation.ContentTransform
