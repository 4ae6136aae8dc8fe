/*
 * Gathers Compose helpers behind short static names: two nullable icon slots, clipping and image
 * drawing, packed sp and offset values, two material icons and a pointer-gesture loop. Every
 * member forwards straight to one library call, and the two slots are the only state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a8

// Minified names of Compose (material icons 1.7.6, foundation, ui-unit, ui-geometry) that R8 merged
// into one package.

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.sp
import n0.given
import r0.compiled

/** The cache slot of `Icons.Outlined.ExitToApp`; its caller builds the icon into it. */
object ub_2 {
    /**
     * Starts as null; because the object is a singleton, a stored vector stays for the whole
     * process and every reader sees the same instance.
     */
    @JvmField var a: ImageVector? = null
}

/** The cache slot of `Icons.Outlined.Celebration`; its caller builds the icon into it. */
object kb_2 {
    @JvmField var a: ImageVector? = null
}

/**
 * In b, the plain Modifier is used when modifier is null or given(mask, 2) is false; otherwise the
 * caller's modifier reaches Image.
 */
object o8_2 {
    /** `Modifier.clip(shape)`. */
    @JvmStatic fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** `Image(ImageBitmap, String?, Modifier)`. */
    @JvmStatic fun b(bitmap: ImageBitmap, description: String?, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
        compiled(composer) { Image(bitmap, description, if (given(mask, 2) && modifier != null) modifier else Modifier) }
}

/** `Int.sp`, packed. */
object ea_2 {
    /**
     * packedValue holds both the number and its sp unit in one Long, which TextUnit(Long) turns
     * back into a TextUnit, as TextStyle.Companion.a does.
     */
    @JvmStatic fun d(value: Int): Long = value.sp.packedValue
}

/** `Icons.Filled.Check`. */
object ra_2 {
    @JvmStatic fun b(): ImageVector = Icons.Filled.Check
}

/** `Icons.Outlined.Lock` (guess from its use: the invite-only row). */
object ac {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.Lock
}

/** `Offset(x, y)`, packed. */
object ba_2 {
    /**
     * Both floats are packed into a single Long, each taking 32 bits.
     */
    @JvmStatic fun a(x: Float, y: Float): Long = Offset(x, y).packedValue
}

/** `PointerInputScope.awaitEachGesture(block)`. */
object k9_2 {
    /**
     * awaitEachGesture runs the block once per gesture and keeps repeating until the coroutine is
     * cancelled, so this call does not return on its own.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun e(scope: androidx.compose.ui.input.pointer.PointerInputScope, block: Any) =
        scope.awaitEachGesture(r0.fn(block))
}
