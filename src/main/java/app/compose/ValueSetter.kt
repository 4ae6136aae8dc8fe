/*
 * Rejected inputs, a null URI or an overlong string, leave the previous value in set. For any
 * other case, a null or wrongly typed value throws from the cast.
 */
package app.compose

import android.net.Uri
import androidx.compose.runtime.MutableState

// counter picks the value's type and any length limit before it is stored
class ValueSetter(private val set: MutableState<Any?>, private val counter: Int) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            // Any counter outside 0..6, negatives included, takes the final Boolean branch.
            when (counter) {
                0 -> {
                    val uri = value as Uri?
                    if (uri != null) {
                        set.value = uri
                    }
                }
                1 -> {
                    val text = value as String
                    // The limit is inclusive: a 1000-character string is stored, and a
                    // 1001-character one is dropped.
                    if (text.length <= 1000) {
                        set.value = text
                    }
                }
                2 -> set.value = value as Boolean
                3 -> set.value = value as String
                4 -> {
                    val text = value as String
                    if (text.length <= 80) {
                        set.value = text
                    }
                }
                5 -> set.value = value as String
                6 -> set.value = value as String
                else -> set.value = value as Boolean
            }
        }
    }
