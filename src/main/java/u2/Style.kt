@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u2

// Minified name of Compose UI's TextAlign (androidx.compose.ui.text.style 1.7.6).

import androidx.compose.ui.text.style.TextAlign

/** `TextAlign` of its value (3 is Center). */
fun i(value: Int): TextAlign = TextAlign(value)
