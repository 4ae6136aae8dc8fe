package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Public

fun publicIcon() = Icons.Outlined.Public
