package f0

// Stands in for Compose foundation's stylus-handwriting flag (internal): supported from API 34.

import android.os.Build

object d_2 {
    @JvmField val a: Boolean = Build.VERSION.SDK_INT >= 34
}
