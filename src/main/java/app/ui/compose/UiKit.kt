package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.gallery.ui.UiComponents
import app.gallery.ui.render

// The create-event screen's names for UiComponents' members.
@Composable fun IOSTopBar(title: String, onBack: () -> Unit) = UiComponents.TopBar(title, onBack)
@Composable fun GlassSectionHeader(title: String) = UiComponents.UppercaseLabel(title)
@Composable fun ErrorText(text: String?) = UiComponents.BadgeText(text)
@Composable fun PrimaryGradientButton(title: String, onClick: () -> Unit, isLoading: Boolean) =
    UiComponents.SwitchItem(title, onClick, loading = isLoading)
@Composable fun SwitchListRow(icon: ImageVector, title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    UiComponents.SettingsSwitch(icon, title, subtitle, checked, onCheckedChange)

// Material3 TextButton in the compiled form its Java caller uses; bit 2 of the defaults mask
// leaves `enabled` at its default.
object SheetHost {
    @JvmStatic
    fun show(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.render {
        @Suppress("UNCHECKED_CAST")
        val label = content as @Composable RowScope.() -> Unit
        androidx.compose.material3.TextButton(
            { onClick() }, modifier ?: Modifier, enabled || defaults and 4 != 0,
            shape ?: ButtonDefaults.textShape, colors ?: ButtonDefaults.textButtonColors(), elevation, content = label,
        )
    }
}

// Material3 Text in the compiled form its Java caller uses; the caller passes defaults after the text.
object TextComponents {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontFamily: FontFamily?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.render {
        androidx.compose.material3.Text(text, modifier ?: Modifier, fontFamily = fontFamily, style = style ?: LocalTextStyle.current)
    }
}
