package ta

// Stands in for kotlinx.coroutines' SafeCollector (internal): [i_2] is the context it collects in.

import kotlin.coroutines.CoroutineContext

class u_2(@JvmField val i_2: CoroutineContext)
