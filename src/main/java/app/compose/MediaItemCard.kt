/*
 * Shows one media item full screen with a top bar over it. Videos show their thumbnail cropped to
 * fill, with a centred play button that runs VideoClickAction, while images load their full URL.
 * The top bar holds a close button wired to the caller's onClick, the file name and taken date,
 * and a share button running MediaItemAction. Both actions are remembered on their inputs, so a
 * new item builds new handlers.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.gallery.ui.StringResources
import app.gallery.ui.formatDate
import app.media.VideoClickAction
import app.sync.MediaItemAction
import coil.compose.AsyncImage
import com.quareno.android.data.MediaItem

@Composable
fun MediaItemCard(
    mediaItem: MediaItem,
    context: Context,
    onClick: () -> Unit,
    message: String
) {
    // The Box stacks its children in order: the image is drawn first and the top bar row over it,
    // so the row must stay last to remain on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xF0141210))
    ) {
        // Videos load thumbUrl rather than url, so playback is left to the click action, not to
        // the image.
        if (mediaItem.isVideo) {
            // Video: Thumbnail göster
            AsyncImage(
                model = mediaItem.thumbUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            
            // Video butonu overlay
            IconButton(
                onClick = remember(context, mediaItem) { VideoClickAction(4, context, mediaItem) },
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(88.dp)
            ) {
                Icon(Icons.Default.PlayArrow, contentDescription = null, tint = Color.White)
            }
        } else {
            // Görsel: Direkt göster
            AsyncImage(
                model = mediaItem.url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        
        // Meta bilgiler
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Close does nothing by itself; dismissing is left to the caller's onClick.
            IconButton(onClick = onClick) {
                Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
            // Weight 1 lets the text column take the space between the two buttons, which keeps
            // share at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                // A null or blank name hides the title line, while the date line is always shown.
                if (!mediaItem.fileName.isNullOrBlank()) {
                    Text(
                        mediaItem.fileName.orEmpty(),
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                Text(
                    formatDate(mediaItem.takenAt),
                    color = Color.White.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            IconButton(
                onClick = remember(context, mediaItem, message) {
                    // Rebuilt when the item, context or message changes, so sharing never uses a
                    // stale message.
                    MediaItemAction(context, mediaItem, message, 7)
                }
            ) {
                // Only the share icon gets a localized label; the close and play icons have no
                // description.
                Icon(Icons.Default.Share, contentDescription = StringResources.localized("Paylaş"), tint = Color.White)
            }
        }
    }
}
