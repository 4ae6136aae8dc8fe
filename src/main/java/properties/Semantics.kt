package properties

// Invented names of Compose UI semantics (androidx.compose.ui.semantics 1.7.6).

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias PropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

object PropertyAccessors {
    val properties = SemanticsProperties
}

object PropertyKeys {
    /** A Unit-valued key; `SelectableGroup` (guess: `Modifier.selectableGroup()` sets it this way). */
    val markerKey: SemanticsPropertyKey<Unit> = SemanticsProperties.SelectableGroup
}
