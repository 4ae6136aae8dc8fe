package qa

// Stands in for kotlinx-coroutines-android's internal HandlerContext: [g] is the handler it posts to.

class d_2(@JvmField val g: android.os.Handler)
