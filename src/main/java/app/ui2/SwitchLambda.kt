/*
 * Runs one of several bodies chosen by kind, casting captured and the arguments to the types that
 * body needs. Kinds 0–2 render captured, with the composer passed as p1. Kinds 3 and 4 search p1
 * from index p2 and return (index, match length), or null when nothing matches. Any other kind
 * compares an element looked up by key and returns an updated count.
 */
package app.ui2

import com.quareno.android.data.Event
import content.ContentHost
import pa.g1_2
import pa.l_2
import pa.t_2
import pa.z0_2
import t9.f_2
import ta.u_2
import ua.p_2
import ui.EventContent
import ui.ModifierContent
import androidx.compose.runtime.Composer

/**
 * Several lambda bodies merged into one class; [kind] selects the body that runs on [captured].
 */
class SwitchLambda(val kind: Int, val captured: Any?) : (Any?, Any?) -> Any? {

    // The first argument is not used; it only sets this constructor apart from the primary one.
    constructor(ignored: Int, kind: Int, captured: Any?) : this(kind, captured)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> { val style = captured as d1.o_2
                ModifierContent.render(style, p1 as Composer, r0.d_2.V(1))
                Unit
            }
            1 -> { val event = captured as Event
                EventContent.render(event, p1 as Composer, r0.d_2.V(9))
                Unit
            }
            2 -> { val colors = captured as z0.a_2
                ContentHost.render(colors, p1 as Composer, r0.d_2.V(7))
                Unit
            }
            3 -> { val list = captured as List<String>
                val sequence = p1 as CharSequence
                val start = p2 as Int
                // First delimiter found at or after start, as (index, delimiter length).
                val match: Pair<Int, String>? = if (list.size == 1) {
                    // A single delimiter uses indexOf directly: [","] in "a,b" from 0 gives (1,
                    // ","), which becomes (1, 1) below.
                    val text = list[0]
                    val offset = sequence.indexOf(text, start)
                    if (offset < 0) null else Pair(offset, text)
                } else {
                    var found: Pair<Int, String>? = null
                    // A negative start counts as 0, and idx runs up to the length inclusive, so an
                    // empty delimiter can still match at the end.
                    var idx = if (start < 0) 0 else start
                    val end = sequence.length
                    while (idx <= end) {
                        var hit = false
                        for (s in list) {
                            // The earliest position wins, and at a shared position the first
                            // delimiter in the list wins: ["ab","a"] on "xab" yields (1, 2).
                            if (sequence.regionMatches(idx, s, 0, s.length, ignoreCase = false)) { found = Pair(idx, s); hit = true; break }
                        }
                        if (hit) break
                        idx++
                    }
                    found
                }
                match?.let { Pair(it.first, it.second.length) }
            }
            4 -> { val cs = captured as CharArray
                val sequence = p1 as CharSequence
                val start = p2 as Int
                val offset = sequence.indexOfAny(cs, start, ignoreCase = false)
                // Each hit is a single character, so the length is always 1.
                if (offset < 0) null else Pair(offset, 1)
            }
            else -> { val u = captured as u_2
                var count = p1 as Int
                val f = p2 as f_2
                val key = f.key
                val local = u.i_2.r(key)
                // Keys other than t_2.f must map to this same instance; each match adds one and a
                // mismatch returns Int.MIN_VALUE.
                if (key !== t_2.f) {
                    if (f === local) count + 1 else Int.MIN_VALUE
                } else {
                    val parent = local as z0_2?
                    var child: z0_2? = f as z0_2
                    // Climb through scope coroutines to the nearest job that is not one.
                    while (true) {
                        if (child == null) { child = null; break }
                        if (child === parent) break
                        // Only p_2 instances are climbed, through the parent read from g1_2.f; any
                        // other type stops the walk.
                        if (child is p_2) { child = (g1_2.f.get(child) as l_2?)?.parent } else break
                    }
                    // The walk must end at parent itself, so a walk that ends on null while parent
                    // is non-null fails here.
                    check(child === parent) { "" + ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $child, expected child of $parent.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" + "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString() }
                    // A null parent keeps the count unchanged; otherwise one is added.
                    if (parent == null) count else count + 1
                }
            }
        }
    }
}
