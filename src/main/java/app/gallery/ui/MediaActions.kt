/*
 * Hands a media item's address to the system share chooser as plain text, placed under an optional
 * message.
 */
package app.gallery.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

object MediaActions {
    /** Offers the item's address, after the message when there is one, to the apps that send text. */
    fun share(context: Context, uri: Uri, message: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOf(message, uri.toString()).filter { it.isNotBlank() }.joinToString("\n"))
        // The new-task flag lets the chooser start from a context that is not an activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
