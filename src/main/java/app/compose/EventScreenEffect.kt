/*
 * Does one of two jobs selected by kind, reading the same constructor slots as different types.
 * Kind 0 builds an EventLifecycleObserver from the database, key and three states, hands it to the
 * lifecycle owner and returns a DisposeCallback holding both. Any other kind fills a
 * LazyListScope. It always adds a user card, navigation content and a title item. If eventLists
 * holds a value, it then adds hosted and joined event sections or an empty state.
 */
package app.compose

import app.ui.DisposeCallback
import app.ui.ItemKeyFunction
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import b1.ItemTypeFunction
import com.quareno.android.data.EventLists
import com.quareno.android.data.User
import eb.EventKeyFunction
import app.sync.SyncDatabase
import app.navigation.NavigationContentLambda

class EventScreenEffect(
    @JvmField val owner: Any?,
    @JvmField val client: Any?,
    @JvmField val context: Any?,
    @JvmField val pageState: r0.s0_2<Any?>,
    @JvmField val listState: r0.s0_2<Any?>,
    @JvmField val eventLists: r0.s0_2<Any?>,
    @JvmField val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(scopeArg: Any?): Any {
        when (kind) {
            0 -> {
                val lifecycleOwner = owner as androidx.lifecycle.t_2
                val database = client as SyncDatabase
                val key = context as String
                // For kind 0, eventLists must hold an r0.w0_2 and context a String key, or the
                // casts fail.
                val refreshState = eventLists as r0.w0_2
                val observer = EventLifecycleObserver(database, key, pageState, listState, refreshState)
                lifecycleOwner.i().a(observer)
                // Kind 0 returns this callback, while the other kind returns Unit.
                return DisposeCallback(4, lifecycleOwner, observer)
            }

            else -> {
                val user = owner as User?
                val navController = client as m4.c0_2
                val ctx = context as Context
                val scope = scopeArg as LazyListScope
                val userCard = UserCardLambda(0, user)
                y.g_2.d(scope, z0.a_2(-1124292224, userCard, true))
                // pageState doubles as the header state, and TextItemLambda casts its value to
                // String, so for this kind pageState must hold a non-null String.
                val headerState = pageState
                val navigationContent = NavigationContentLambda(navController, ctx, headerState, listState, 1)
                y.g_2.d(scope, z0.a_2(1981995831, navigationContent, true))
                val titleItem = TextItemLambda(headerState, 0)
                y.g_2.d(scope, z0.a_2(2104899768, titleItem, true))
                // A null value adds nothing after the first three items, not even the empty state.
                val lists = eventLists.value as EventLists?
                if (lists != null) {
                    val joined: List<*> = lists.joined
                    val hosted: List<*> = lists.owned
                    // Hosted events (lists.owned) are added before joined ones. Each section adds
                    // a header, then size items keyed through ItemKeyFunction over that list, with
                    // EventItemLambda content. The two sections differ only in the kind numbers
                    // passed: 17, 19, 1 and 0 here, and 18, 20, 2 and 1 below.
                    if (!hosted.isEmpty()) {
                        y.g_2.d(scope, HomeSections.hostedHeader)
                        val keySelector = EventKeyFunction(19)
                        val size = hosted.size
                        val itemKey = ItemKeyFunction(17, keySelector, hosted)
                        val itemType = ItemTypeFunction(1, hosted)
                        val itemContent = EventItemLambda(hosted, navController, 0)
                        val content = z0.a_2(-632812321, itemContent, true)
                        scope.b.b(size, y.e_2(itemKey, itemType, content))
                    }
                    if (!joined.isEmpty()) {
                        y.g_2.d(scope, HomeSections.joinedHeader)
                        val keySelector = EventKeyFunction(20)
                        val size = joined.size
                        val itemKey = ItemKeyFunction(18, keySelector, joined)
                        val itemType = ItemTypeFunction(2, joined)
                        val itemContent = EventItemLambda(joined, navController, 1)
                        val content = z0.a_2(-632812321, itemContent, true)
                        scope.b.b(size, y.e_2(itemKey, itemType, content))
                    }
                    // Example: owned empty and joined with two events gives the joined header and
                    // two items, and no empty state.
                    if (hosted.isEmpty() && joined.isEmpty()) {
                        y.g_2.d(scope, HomeSections.emptyState)
                    }
                }
                return Unit
            }
        }
    }
}

/** Kind 0's observer: the sync screen's refresh on resume. */
typealias EventLifecycleObserver = ResumeObserver
