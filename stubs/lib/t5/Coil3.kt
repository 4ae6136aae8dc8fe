package t5

// Stands in for Coil 3's RealInterceptorChain (not on this class path): proceeding hands the request
// to the interceptor at [index] with the chain that follows it; past the last one the request is the
// result.

interface Interceptor {
    suspend fun intercept(chain: i): Any?
}

class i(
    @JvmField val initialRequest: Any?, private val interceptors: List<Interceptor>, private val index: Int,
    @JvmField val request: Any?, @JvmField val size: Any?, @JvmField val eventListener: Any?, @JvmField val isPlaceholderCached: Boolean
) {
    suspend fun a(): Any? =
        if (index < interceptors.size) {
            interceptors[index].intercept(i(initialRequest, interceptors, index + 1, request, size, eventListener, isPlaceholderCached))
        } else {
            request
        }
}
