package n5

// Stands in for Coil 3 internals (not on this class path): RealImageLoader with its components'
// interceptors (q_2), the EventListener (f_2) and a cached placeholder (j_2).

class q_2(@JvmField val c: Components) {
    class Components(@JvmField val a: List<t5.Interceptor>)
}

interface f_2

interface j_2
