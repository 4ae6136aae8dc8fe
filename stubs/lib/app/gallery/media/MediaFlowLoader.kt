package app.gallery.media

// Stands in for a kotlinx.coroutines flow internal (unidentified): the context, start mode and
// producer block of a flow.

import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext

class MediaFlowLoader(val context: CoroutineContext, val start: CoroutineStart, val block: (Any?, Any?) -> Any?)
