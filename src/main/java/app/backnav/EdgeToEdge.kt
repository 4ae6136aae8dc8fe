// Maps the activity base and the edge-to-edge styling that MainActivity inlines to androidx.activity:
// ComponentActivity, SystemBarStyle.auto and enableEdgeToEdge (whose scrim colours, dark-mode
// detector and per-API display-cutout modes are internal there, so they are repeated here).
package app.backnav

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

/**
 * Alias for ComponentActivity, the activity type that enableEdgeToEdge extends.
 */
typealias BaseActivity = ComponentActivity

/** The default scrims of the navigation bar. */
object BarColors {
    /**
     * ARGB with alpha 0xe6 of 0xff over white, so the scrim is mostly opaque.
     */
    val light = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    /**
     * Alpha 0x80, about half, over a dark grey.
     */
    val dark = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

/** The default dark-mode detector: the night bit of the configuration. */
object ResourceCheck {
    /**
     * True only when the night bits equal UI_MODE_NIGHT_YES, so UI_MODE_NIGHT_UNDEFINED counts as
     * light.
     */
    val instance: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

/**
 * SystemBarStyle.auto chooses between the two scrims by calling detectDarkMode with the resources
 * when the style is applied.
 */
fun BarStyle(lightScrim: Int, darkScrim: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)

/**
 * apply passes on only the two styles, and window.context must be a ComponentActivity or the cast
 * throws.
 */
open class BarStyler {
    /** Lays the window out edge to edge with the given bar styles. */
    fun apply(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        (window.context as ComponentActivity).enableEdgeToEdge(statusBarStyle, navigationBarStyle)
    }

    /** Lets the content reach into the short-edge display cutouts. */
    open fun applyWindow(window: Window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

/**
 * Overrides applyWindow without a version check, so it is meant only for API 30 and above, where
 * LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS exists.
 */
class BarStylerApi30 : BarStyler() {
    /** API 30 and above: the content reaches into cutouts on every edge. */
    override fun applyWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
