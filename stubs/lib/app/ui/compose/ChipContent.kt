@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

// Stands in for Material 3's ChipContent (private in androidx.compose.material3 1.3.1), whose restart
// lambda calls it: a row of the leading icon, the label and the trailing icon, in the chip's colours.

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import r0.compiled

fun Surface(
    label: Any, labelTextStyle: TextStyle, labelColor: Long, leadingIcon: Any?, trailingIcon: Any?,
    leadingIconColor: Long, trailingIconColor: Long, minHeight: Float, paddingValues: PaddingValues,
    composer: Composer, changed: Int
) = compiled(composer) {
    CompositionLocalProvider(LocalContentColor provides Color(labelColor.toULong()), LocalTextStyle provides labelTextStyle) {
        // Places the parts with no spacing between them; Material 3 separates the icons from the
        // label by a fixed padding.
        Row(
            Modifier.defaultMinSize(minHeight = Dp(minHeight)).padding(paddingValues),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingIcon != null) {
                CompositionLocalProvider(LocalContentColor provides Color(leadingIconColor.toULong()), content = r0.fn(leadingIcon))
            }
            r0.fn<@Composable () -> Unit>(label)()
            if (trailingIcon != null) {
                CompositionLocalProvider(LocalContentColor provides Color(trailingIconColor.toULong()), content = r0.fn(trailingIcon))
            }
        }
    }
}
