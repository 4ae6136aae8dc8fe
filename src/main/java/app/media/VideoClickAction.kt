package app.media

import android.content.Context
import app.json.ActionTask
import com.quareno.android.data.MediaItem

/** The viewer's play button: plays the video in an external player (ActionTask kind 4). */
fun VideoClickAction(kind: Int, context: Context, item: MediaItem): () -> Unit = { ActionTask(kind, context, item).invoke() }
