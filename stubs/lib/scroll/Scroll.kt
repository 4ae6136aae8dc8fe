package scroll

// Stands in for Compose foundation's fling internals (androidx.compose.foundation.gestures 1.7.6):
// the scroll scope a decay animation consumes deltas through (ScrollScope.scrollBy), and the
// DefaultFlingBehavior; ScrollState is unidentified.

interface DecayEstimator {
    /** Consumes [delta]; returns how much was consumed. */
    fun consume(delta: Float): Float
}

interface ScrollModifier

interface ScrollState
