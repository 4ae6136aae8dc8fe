package app.compose

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.sync.SyncDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import r0.w0_2

class UriListHandler : Function1<List<Uri>, Unit> {
    val scope: CoroutineScope
    val context: Context
    val albumId: String
    val workStore: SyncDatabase
    val progressState: MutableState<Any?>
    val selectionState: MutableState<Any?>
    val onComplete: w0_2

    constructor(scope: CoroutineScope, context: Context, albumId: String, workStore: SyncDatabase, progressState: MutableState<Any?>, selectionState: MutableState<Any?>, onComplete: w0_2) {
        this.scope = scope
        this.context = context
        this.albumId = albumId
        this.workStore = workStore
        this.progressState = progressState
        this.selectionState = selectionState
        this.onComplete = onComplete
    }

    override fun invoke(uris: List<Uri>) {
        // An empty pick launches nothing, so no upload or completion callback runs.
        if (!uris.isEmpty()) {
            // The upload runs in scope, so cancelling that scope also cancels an upload in
            // progress.
            scope.launch {
                uploadUris(context, albumId, uris, workStore, progressState, selectionState, onComplete)
            }
        }
    }
}
