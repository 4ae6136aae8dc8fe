package c6

// Stands in for Coil 3's Size (not on this class path).

class h_2(@JvmField val width: Int, @JvmField val height: Int)
