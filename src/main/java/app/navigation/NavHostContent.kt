/*
 * Holds several lambda bodies used around the navigation host, chosen by kind. target, extra and
 * the two states mean different things per kind. Kind 0 registers every route pattern with its
 * content, and kind 1 forwards to SetupScreens.handleResult. Kind 2 hands a LifecycleStateObserver
 * to a lifecycle owner, and the default fills a lazy list with a header, sections and empty
 * placeholders. The first and third constructors fix kind to 2 and 3; the second takes it from the
 * caller, which is how 0 and 1 are made.
 */
package app.navigation

import app.ui.x0_2
import app.ui.y0_2
import app.gallery.ui.n0_2
import app.gallery.ui.x7_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.t_2
import app.builders.ConfigLambda
import app.compose.HeaderItemContent
import app.compose.LifecycleStateObserver
import app.compose.ListRowContent
import app.compose.ListSlots
import app.compose.SetupScreens
import app.viewmodel.MainViewModel
import m4.a0_2
import m4.c0_2
import r0.b2_2
import r0.s0_2

/** Shared lambda bodies of the navigation host; [kind] selects which one runs. */
class NavHostContent :
    ea.c_2 {
    /**
     * Any value other than 0, 1 or 2 runs the list branch.
     */
    val kind: Int
    /**
     * target is the navController for kinds 0 and 3, a Context for 1, and the owner for 2. extra
     * is a MainViewModel for 0, a state holder for 1 and 3, and a Context for 2.
     */
    val target: Any?
    val extra: Any?
    val firstState: s0_2<Any?>
    val secondState: s0_2<Any?>

    constructor(owner: t_2, context: Context, firstState: s0_2<Any?>, secondState: s0_2<Any?>) {
        kind = 2
        target = owner
        extra = context
        this.firstState = firstState
        this.secondState = secondState
    }

    constructor(target: Any?, firstState: s0_2<Any?>, secondState: s0_2<Any?>, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.firstState = firstState
        this.secondState = secondState
        this.extra = extra
    }

    constructor(navController: c0_2, firstState: s0_2<Any?>, secondState: s0_2<Any?>, extra: s0_2<Any?>) {
        kind = 3
        this.firstState = firstState
        this.secondState = secondState
        target = navController
        this.extra = extra
    }

    /**
     * Every branch returns Unit except kind 2, which returns an x0_2 built from the owner and its
     * observer.
     */
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val navController = target as c0_2
                val viewModel = extra as MainViewModel
                val builder = o as a0_2
                val secondState = this.secondState
                // The welcome route gets firstState and secondState; the profile route below gets
                // the view model with secondState.
                val welcome = RouteContent(navController, firstState, secondState)
                n0_2.a(builder, "welcome", null, z0.a_2(1658355373, welcome, true), 254)
                val home = ComposableRoute(navController, 4)
                n0_2.a(builder, "home", null, z0.a_2(-508601692, home, true), 254)
                val media = ComposableRoute(navController, 5)
                n0_2.a(builder, "media", null, z0.a_2(-1509657563, media, true), 254)
                val profile = RouteContent(viewModel, navController, secondState)
                n0_2.a(builder, "profile", null, z0.a_2(1784253862, profile, true), 254)
                val create = ComposableRoute(navController, 6)
                n0_2.a(builder, "create", null, z0.a_2(783197991, create, true), 254)
                // Routes with arguments get an argument list built from ConfigLambda objects
                // numbered 7 to 13. ComposableRoute reads these arguments by name, so each name
                // here must match the one it reads.
                val eventArguments = x7_2.d(m4.f_2.f("id", ConfigLambda(7)))
                val event = ComposableRoute(navController, 7)
                n0_2.a(builder, "event/{id}", eventArguments, z0.a_2(-217857880, event, true), 252)
                val joinArguments = x7_2.d(m4.f_2.f("code", ConfigLambda(8)))
                val join = ComposableRoute(navController, 8)
                n0_2.a(builder, "join/{code}", joinArguments, z0.a_2(-1218913751, join, true), 252)
                val setupArguments = p9.m_2.h(
                    m4.f_2.f("code", ConfigLambda(9)),
                    m4.f_2.f("edit", ConfigLambda(10))
                )
                val setup = ComposableRoute(navController, 0)
                // The setup route carries code in the path and edit as a query value, the same
                // form NavigationClick builds for both of its setup cases.
                n0_2.a(builder, "setup/{code}?edit={edit}", setupArguments, z0.a_2(2074997674, setup, true), 252)
                val guestArguments = x7_2.d(m4.f_2.f("id", ConfigLambda(11)))
                val guest = ComposableRoute(navController, 1)
                n0_2.a(builder, "guest/{id}", guestArguments, z0.a_2(1073941803, guest, true), 252)
                val selectArguments = x7_2.d(m4.f_2.f("id", ConfigLambda(12)))
                val select = ComposableRoute(navController, 2)
                n0_2.a(builder, "select/{id}", selectArguments, z0.a_2(72885932, select, true), 252)
                val galleryArguments = x7_2.d(m4.f_2.f("id", ConfigLambda(13)))
                val gallery = ComposableRoute(navController, 3)
                n0_2.a(builder, "gallery/{id}", galleryArguments, z0.a_2(1186515096, gallery, true), 252)
                return Unit
            }
            1 -> {
                val context = target as Context
                val state = extra as s0_2<Any?>
                SetupScreens.handleResult(context, firstState, secondState, state)
                return Unit
            }
            2 -> {
                val owner = target as t_2
                val context = extra as Context
                val observer = LifecycleStateObserver(context, firstState, secondState)
                // The observer is passed to owner.i().a, and the same observer goes into the
                // returned x0_2 together with the owner.
                owner.i().a(observer)
                return x0_2(5, owner, observer)
            }
            else -> {
                val navController = target as c0_2
                // extra must hold a non-null list here, because the casts below allow no null and
                // a null value throws.
                val state: b2_2<*> = extra as s0_2<*>
                val scope = o as LazyListScope
                val firstState = this.firstState
                val header = HeaderItemContent(firstState, 1)
                // The header item is always added first, whatever the lists hold.
                y.g_2.d(scope, z0.a_2(-299666548, header, true))
                val value = secondState.value as List<*>?
                if (value == null && (firstState.value as String?) == null) {
                    y.g_2.d(scope, ListSlots.placeholder)
                }
                // Example: secondState holding three items adds the first section header and three
                // rows; an empty or null list adds neither.
                if (value != null && !value.isEmpty()) {
                    y.g_2.d(scope, ListSlots.firstHeader)
                    val key = ConfigLambda(27)
                    val size = value.size
                    val keyFactory = y0_2(20, key, value)
                    val contentType = b1.a_2(4, value)
                    val row = ListRowContent(value, navController, 2)
                    val itemContent = z0.a_2(-632812321, row, true)
                    // The item count is the list size at this call. Key and content-type factories
                    // are built over the same list, and rows come from ListRowContent variant 2
                    // here and 3 in the second section.
                    scope.b.b(size, y.e_2(keyFactory, contentType, itemContent))
                }
                if (!(state.value as List<*>).isEmpty()) {
                    y.g_2.d(scope, ListSlots.secondHeader)
                    val items = state.value as List<*>
                    val key = ConfigLambda(28)
                    val size = items.size
                    val keyFactory = y0_2(21, key, items)
                    val contentType = b1.a_2(5, items)
                    val row = ListRowContent(items, navController, 3)
                    val itemContent = z0.a_2(-632812321, row, true)
                    scope.b.b(size, y.e_2(keyFactory, contentType, itemContent))
                }
                // The empty state needs secondState to hold an empty list, not null, and the extra
                // list to be empty too. Example: both empty gives just the header and the empty
                // state.
                if (value != null && value.isEmpty() && (state.value as List<*>).isEmpty()) {
                    y.g_2.d(scope, ListSlots.emptyState)
                }
                return Unit
            }
        }
    }
}
