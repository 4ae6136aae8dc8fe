/*
 * Runs one of four two-argument composable bodies picked by `kind`, each taking a Composer and an
 * Int of changed flags. Kinds 0 and 1 pass `content` to fixed render helpers with their own flags.
 * Kind 2 and the default call `content` directly, unless the flags and the composer allow the
 * group to be skipped.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.gallery.ui.ComposeAnimations
import app.ui.compose.LayoutDefaults
import kotlin.jvm.internal.Lambda
import runtime.ComposeKeys
import scope.SessionTag

// Two-argument composable body; `kind` selects which of the bodies below runs.
class DispatchingLambda2 : Lambda<Any?>, (Any?, Any?) -> Any? {
  @JvmField val kind: Int
  @JvmField val content: ComposableLambda

  /**
   * The Byte marker only sets this constructor's signature apart and is never stored.
   */
  constructor(content: ComposableLambda, kind: Int, marker: Byte) : super(2) {
    this.kind = kind
    this.content = content
  }

  constructor(content: ComposableLambda, changed: Int, kind: Int) : super(2) {
    this.kind = kind
    when (kind) {
      1 -> {
        val spacing = LayoutDefaults.spacing
        val spacingAgain = LayoutDefaults.spacing
        this.content = content
      }
      else -> this.content = content
    }
  }

  /**
   * Every kind casts the second argument to Number, so a non-number throws whichever body runs.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        ComposeAnimations.render(content, composer, ComposeKeys.changedFlags(7))
        return Unit
      }
      1 -> {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val spacing = LayoutDefaults.spacing
        val spacingAgain = LayoutDefaults.spacing
        LayoutDefaults.render(content, composer, ComposeKeys.changedFlags(439))
        return Unit
      }
      2 -> {
        val composer = p1 as Composer
        // Skip when nothing changed and the composer allows skipping.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        }
        else {
          // content is invoked with flags 0 instead of the flags that were passed in.
          content.invoke(composer, 0)
        }
        return Unit
      }
      else -> {
        val composer = p1 as Composer
        // This is the same skip test as kind 2. Flags 6 (binary 110) mask to 2 and skip, while 7
        // (binary 111) masks to 3 and runs.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        }
        else {
          val flags = 6
          // The default kind gives content SessionTag.instance as an extra first argument.
          content.invoke(SessionTag.instance, composer, flags)
        }
        return Unit
      }
    }
  }

}
