package b6

// Stands in for Coil 3's ImageRequest (not on this class path; the app uses Coil 2).

class g_2(@JvmField val data: Any?)
