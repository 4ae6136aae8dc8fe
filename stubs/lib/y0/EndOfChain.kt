package y0

// Stands in for the end-of-chain marker of the persistent ordered set inside Compose runtime.

object b_2 {
    @JvmField val a = Any()
}
