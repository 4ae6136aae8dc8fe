package b0

// Stands in for the stylus-handwriting job of Compose foundation's text input (internal lambda); the
// handwriting it watches for belongs to the library.

import kotlinx.coroutines.CoroutineScope

class f_2(val holder: g0.c_2, val inputMethod: g0.p_2, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns at once; the library job keeps collecting handwriting triggers until cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Stands in for Compose foundation's BringIntoViewRequester (experimental): [a] brings a rectangle into view. */
interface c_2 {
    suspend fun a(rect: androidx.compose.ui.geometry.Rect)
}
