/*
 * Holds Compose UI's node factory and node property setters as static fields, plus an alias for a
 * mutable list iterator, so layout code can create a node and then set its modifier, locals,
 * measure policy and key hash.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package a2

// Minified names of Compose UI's node API (androidx.compose.ui.node.ComposeUiNode 1.7.6), used by
// layouts written out inline.

import androidx.compose.ui.node.ComposeUiNode

internal object j_2 {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val d = ComposeUiNode.SetModifier
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash
}

/** The iterator of a `SnapshotStateList`. */
typealias q_2 = MutableListIterator<Any?>
