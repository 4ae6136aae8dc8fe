/*
 * Gives short names to Compose foundation layout pieces: default arrangements, row, column and box
 * measure policies, spacedBy arrangements, a Spacer, padding values, and a navigation-bar padding
 * factory. The row and column policies and the Spacer are passed to compiled with the caller's
 * composer. The box policy, the arrangements and the modifiers are plain calls. The suppressions
 * let the file reach internal members such as ColumnScopeInstance, rowMeasurePolicy and
 * maybeCachedBoxMeasurePolicy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package x

// Minified names of Compose foundation layout (androidx.compose.foundation.layout 1.7.6).

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import r0.compiled

typealias c1_2 = RowScope
/**
 * Kept internal because it names the library's internal ColumnScopeInstance.
 */
internal typealias t_2 = ColumnScopeInstance

/**
 * The Row and Column defaults: Start for horizontal placement and Top for vertical.
 */
object i {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}

/** `rowMeasurePolicy`. */
object a1_2 {
    /**
     * Builds the policy a Row measures with from its horizontal arrangement and vertical
     * alignment, passing the call to compiled with the composer.
     */
    @JvmStatic fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        compiled(composer) { rowMeasurePolicy(arrangement, alignment) }
}

/** `columnMeasurePolicy`. */
object q_2 {
    /**
     * The Column counterpart: a vertical arrangement with a horizontal alignment.
     */
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        compiled(composer) { columnMeasurePolicy(arrangement, alignment) }
}

/** `maybeCachedBoxMeasurePolicy`. */
object n_2 {
    /**
     * When propagateMinConstraints is true, the parent's minimum size is passed on to the
     * children. The library may hand back a shared cached policy rather than a new one.
     */
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** `Arrangement.spacedBy(dp)`. */
fun f_2(space: Float) = Arrangement.spacedBy(Dp(space))

/**
 * Takes a Dp directly; the Float overload wraps its number as Dp first, so f_2(6f) and f_2(6.dp)
 * both give 6 dp gaps.
 */
fun f_2(space: Dp) = Arrangement.spacedBy(space)

object b_2 {
    /** `Spacer(modifier)`. */
    @JvmStatic fun a(modifier: Modifier, composer: Composer) = compiled(composer) { Spacer(modifier) }

    /** `Modifier.systemBarsPadding()`. */
    @JvmStatic fun h(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}

/**
 * An alias of PaddingValues; the function of the same name below builds one from four sides.
 */
typealias w0_2 = PaddingValues

/**
 * The sides are start, top, end and bottom, so start and end follow layout direction. For example,
 * w0_2(16.dp, 0.dp, 8.dp, 0.dp) puts 16 dp on the right in a right-to-left layout.
 */
fun w0_2(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)

/**
 * The factory a `composed` modifier gets (arity 3: modifier, composer, changed); kind 4 pads the
 * navigation bars (`Modifier.navigationBarsPadding()`; guess from its use under a bottom sheet).
 */
fun i0_2(arity: Int, kind: Int): Any {
    // The factory applies navigationBarsPadding to the modifier it is called on, during
    // composition.
    val factory: @Composable Modifier.() -> Modifier = { navigationBarsPadding() }
    // Returned as Any, so a caller must cast it back to the composable Modifier extension type
    // before invoking it.
    return factory
}
