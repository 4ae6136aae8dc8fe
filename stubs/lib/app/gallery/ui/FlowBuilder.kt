package app.gallery.ui

// Stands in for a kotlinx.coroutines flow builder (unidentified): a flow that emits what the
// loader's block produces, run in the loader's context.

import app.gallery.media.MediaFlowLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object FlowBuilder {
    @Suppress("UNCHECKED_CAST")
    fun create(loader: MediaFlowLoader): Flow<Any?> =
        flow { emit(r0.fn<suspend (Any?) -> Any?>(loader.block)(this)) }.flowOn(loader.context)
}
