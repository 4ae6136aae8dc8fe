package util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoDelete

object ExpiryIcon {
    fun get() = Icons.Outlined.AutoDelete
}
