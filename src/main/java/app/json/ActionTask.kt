/*
 * Runs one of six tasks chosen by kind, casting payload and extra to the types that kind expects,
 * so a mismatched pair fails with ClassCastException. Kind 0 builds a lookup from alternative JSON
 * names to element indices. Kinds 1 to 4 act on a tab route, a list, an Event and a MediaItem. Any
 * other kind passes payload and extra through o9.i to MediaItemMapper.create. Kinds 1 to 4 return
 * Unit.
 */
package app.json

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.gallery.ui.MediaItemMapper
import app.gallery.ui.StringResources
import app.navigation.Tab
import com.quareno.android.data.Event
import com.quareno.android.data.MediaItem
import kotlinx.serialization.descriptors.SerialDescriptor

class ActionTask(val kind: Int, val payload: Any?, val extra: Any?) : ea.a_2 {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Maps each alternative JSON name of the descriptor's elements to the element index.
                val descriptor = payload as SerialDescriptor
                val json = extra as eb.c_2
                val map = LinkedHashMap<String, Int>()
                val configuration = json.a
                NamingChecks.check(json, descriptor)
                val elementsCount = descriptor.d()
                for (index in 0 until elementsCount) {
                    // Only eb.q_2 annotations on the element supply alternative names.
                    val states = descriptor.h(index).filterIsInstance<eb.q_2>()
                    // An element with zero eb.q_2 annotations, or with more than one, contributes
                    // no names and is skipped.
                    val jsonNames = states.singleOrNull()?.names ?: continue
                    jsonNames.forEach { jsonName ->
                        val state = when (descriptor.c()) {
                            bb.g_2.c -> "enum value"
                            else -> "property"
                        }
                        // A name claimed twice throws instead of overwriting the earlier index,
                        // whether two elements claim it or one element lists it twice. For
                        // example, if element 0 already mapped "id" and element 2 also lists "id",
                        // the task fails with JsonFormatException.
                        if (map.containsKey(jsonName)) {
                            val strategy = "The suggested name '$jsonName' for $state ${descriptor.e(index)}" +
                                    " is already one of the names for $state " +
                                    "${descriptor.e((p9.z_2.c(jsonName, map) as Number).toInt())}" +
                                    " in $descriptor"
                            throw JsonFormatException(strategy)
                        }
                        map[jsonName] = index
                    }
                }
                // An empty lookup is not returned; p9.u_2.e is returned in its place.
                if (map.isEmpty()) p9.u_2.e else map
            }
            1 -> {
                val ui = payload as m4.c0_2
                val tab = extra as Tab
                ui.k(tab.route, eb.j_2(5))
                Unit
            }
            2 -> {
                val list = payload as b1.u_2
                list.remove(extra as String)
                Unit
            }
            3 -> {
                val context = payload as Context
                val value = extra as Event
                // The event's name fills {0} and its invite URL fills {1}. The text is then sent
                // as text/plain through a chooser whose title is a second formatted string.
                val s = StringResources.format(
                    "{0} etkinliğine davetlisiniz! Bu etkinlikte çektiğiniz fotoğrafları Moments ile paylaşın:\n{1}",
                    value.name, value.inviteUrl
                )
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, s)
                }
                context.startActivity(Intent.createChooser(shareIntent, StringResources.format("Daveti paylaş")))
                Unit
            }
            4 -> {
                val context = payload as Context
                val item = extra as MediaItem
                // Opens item.url with its declared mimeType; if no activity can handle it, a short
                // toast is shown instead.
                runCatching {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.parse(item.url), item.mimeType)
                    )
                }.onFailure {
                    Toast.makeText(
                        context,
                        StringResources.format("Video oynatıcı bulunamadı"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }
            else -> MediaItemMapper.create(o9.i(payload as s5.f_2, extra as kotlin.jvm.internal.e_2))
        }
    }
}
