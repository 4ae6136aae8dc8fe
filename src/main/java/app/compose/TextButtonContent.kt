package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.gallery.ui.StringResources
import app.theme.LogoutTextColor

class TextButtonContent {
    val kind: Int
    constructor(kind: Int) {
        this.kind = kind
    }

    @Composable
    operator fun RowScope.invoke() {
        // Only kind 0 shows the first label; every other kind, not just 1, renders the second text
        // in LogoutTextColor.
        when (kind) {
            0 -> {
                Text(StringResources.localize("Vazge\u00e7"))
            }
            else -> {
                Text(StringResources.localize("\u00c7\u0131k\u0131\u015f yap"), color = LogoutTextColor)
            }
        }
    }

    companion object {
        val CANCEL_BUTTON = TextButtonContent(0)
        val LOGOUT_BUTTON = TextButtonContent(1)
    }
}
