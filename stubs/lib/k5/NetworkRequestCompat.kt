package k5

// Stands in for WorkManager's NetworkRequestCompat (androidx.work.impl.utils, internal in
// work-runtime 2.10.0): the network request a constraint needs, and its log tag.

class e_2(@JvmField val wrapped: Any?) {
    companion object {
        @JvmField val b: String = androidx.work.Logger.tagWithPrefix("NetworkRequestCompat")
    }
}
