/*
 * Compose UI for choosing which captured media of an event to send: a thumbnail composable that
 * loads a bitmap asynchronously behind a placeholder background, and a screen whose body is driven
 * by two remembered states, the loaded media list and the selected id set. The list starts as
 * null, so the screen shows a loading indicator until loadSelectedMedia has been handed both
 * states. After that it shows either an empty-state badge with a lazily built outlined icon, or an
 * explanatory text, the media grid and a send button. The grid items, the header content and the
 * share action all receive the same selectedIds state object, and the button label recomputes from
 * it. createMediaFlow separately wraps a loader callback into a flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gallery.ui

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui2.ShareComposables
import app.sync.SyncDatabase
import app.gallery.media.ImageLoader
import app.gallery.media.MediaFlowLoader
import app.gallery.screens.MediaGridItems
import app.compose.NavigateAction
import app.gallery.share.ShareAction
import app.gallery.theme.AppColors

/** Composable for showing media share screen. */
object MediaShareComponents {
    @Composable
    fun showImageThumbnail(path: String, modifier: Modifier) {
        val context = LocalContext.current
        // Keyed on context and path, so a new loader instance is made only when one of them
        // changes; it is then used as the producer for produceState.
        val loader = remember(context, path) {
            ImageLoader(context, path, null, 10)
        }
        // The value starts as null and the producer restarts when path changes; until it publishes
        // a bitmap only the placeholder background is drawn.
        val bitmap = produceState<Bitmap?>(null, path, loader)
        Box(
            modifier = modifier.background(AppColors.PlaceholderBackground, k1.i0_2.a),
        ) {
            // Nothing is drawn over the background while the value is null; once a bitmap arrives
            // it fills the whole box.
            bitmap.value?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun showMediaShareScreen(nav: m4.c0_2, eventId: String) {
        val context = LocalContext.current
        // null means loading has not finished and selects the loading branch below; an empty list
        // means loading finished with nothing to pick.
        val mediaItems = remember { mutableStateOf<List<Any?>?>(null) }
        // One set object is shared by the header content, the grid items and the share action, so
        // they all work on the same selection.
        val selectedIds = remember { mutableStateOf<Set<Any?>>(emptySet()) }
        // Looked up once per eventId; when the event is missing or its name is null, a generic
        // localized label is used instead.
        val eventName = remember(eventId) {
            SyncDatabase.instance(context).getEventById(eventId)?.name
                ?: StringResources.get("Etkinlik")
        }
        // Restarts whenever eventId changes, cancelling any load still running for the previous
        // id.
        LaunchedEffect(eventId) { loadSelectedMedia(context, eventId, mediaItems, selectedIds) }
        Column(modifier = x.b_2.h(Modifier.fillMaxSize())) {
            // Remembered per nav so the back callback keeps the same instance across
            // recompositions.
            val onBack = remember(nav) { NavigateAction(nav, 6) }
            UiComponents.SectionHeader(
                StringResources.get("Seç ve Gönder"),
                { onBack() },
            ) { ShareComposables(4, mediaItems, selectedIds).a(this, currentComposer, 0) }

            val value = mediaItems.value
            when {
                value == null -> UiComponents.LoadingIndicator(null)
                value.isEmpty() -> UiComponents.BadgeText(
                    buildNotSupportedIcon(),
                    StringResources.get("Seçilecek medya yok"),
                    StringResources.get(
                        "{0} saatlerinde kamerayla çekilmiş, henüz gönderilmemiş fotoğraf veya video bulunamadı.",
                        eventName,
                    ),
                )
                else -> {
                    // The event name fills the first placeholder and the item count fills the
                    // second; for example, a list of 5 items puts 5 into the text.
                    val title = StringResources.get(
                        "{0} saatlerinde çektiğiniz {1} medya. Göndermek istemediklerinizin işaretini kaldırın.",
                        eventName,
                        value.size,
                    )
                    val style = n0.p4_2.a.current.bodyMedium
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = AppColors.SecondaryText,
                        style = style,
                    )
                    // The grid item provider is rebuilt only when a new list instance arrives; the
                    // selection state object it receives stays the same.
                    UiComponents.ListSection(
                        z.a_2(),
                        x.t_2.a(1.0f).padding(top = 8.dp),
                        null,
                        x.w0_2(12.dp, 12.dp, 12.dp, 12.dp),
                        x.f_2(4.dp),
                        x.f_2(4.dp),
                        null,
                        false,
                        remember(value) { MediaGridItems(2, value, selectedIds) },
                    )
                    Column(modifier = Modifier.padding(20.dp)) {
                        // An empty selection gets its own label; otherwise the count is shown, so
                        // 3 selected ids put 3 into the label.
                        val buttonLabel = if (selectedIds.value.isEmpty()) {
                            StringResources.get("Hiçbirini gönderme")
                        } else {
                            StringResources.get(
                                "{0} medyayı gönder",
                                selectedIds.value.size,
                            )
                        }
                        // The action is remembered on context, eventId and nav only; selectedIds
                        // is the same state object on every composition, so it does not need to be
                        // a key.
                        UiComponents.ActionButton(
                            buttonLabel,
                            remember(context, eventId, nav) { ShareAction(context, eventId, nav, selectedIds, 3) },
                            null,
                            false,
                            false,
                            null,
                            0L,
                            0L,
                        )
                    }
                }
            }
        }
    }

    /**
     * Packs the context, the loader callback and pa.x_2.DEFAULT into a MediaFlowLoader and returns
     * what FlowBuilder.create builds from it.
     */
    fun createMediaFlow(context: t9.h_2, loader: (Any?, Any?) -> Any?): z2.l_2 {
        return FlowBuilder.create(MediaFlowLoader(context, pa.x_2.DEFAULT, loader))
    }

    private fun buildNotSupportedIcon(): p1.e_2 {
        // Built on first use and kept in the shared icon cache.
        var icon = ImageNotSupportedIcon.cached
        if (icon == null) {
            val builder = p1.d_2("Outlined.ImageNotSupported", false)
            val fill = k1.p0_2(k1.s_2.b)
            val path = hb.k_2(1).apply {
                j(21.9f, 21.9f)
                i(-6.1f, -6.1f)
                i(-2.69f, -2.69f)
                i(0.0f, 0.0f)
                h(5.0f, 5.0f)
                i(0.0f, 0.0f)
                h(3.59f, 3.59f)
                i(0.0f, 0.0f)
                h(2.1f, 2.1f)
                h(0.69f, 3.51f)
                h(3.0f, 5.83f)
                o(19.0f)
                e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                g(13.17f)
                i(2.31f, 2.31f)
                h(21.9f, 21.9f)
                c()
                j(5.0f, 19.0f)
                o(7.83f)
                i(6.84f, 6.84f)
                h(11.0f, 15.72f)
                h(9.0f, 13.0f)
                i(-3.0f, 4.0f)
                g(8.17f)
                i(2.0f, 2.0f)
                f(5.0f)
                c()
                j(7.83f, 5.0f)
                i(-2.0f, -2.0f)
                f(19.0f)
                e(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                p(13.17f)
                i(-2.0f, -2.0f)
                o(5.0f)
                f(7.83f)
                c()
            }
            // The path commands and the fill are added to the builder before the image is built.
            p1.d_2.a(builder, path.a, fill)
            icon = builder.b()
            // Later calls, including each recomposition of the empty state, return this instance
            // without rebuilding the path.
            ImageNotSupportedIcon.cached = icon
        }
        return icon
    }
}
