/*
 * Runs one of several unrelated suspend bodies, chosen by [variant], behind a single suspend
 * (Any?) -> Any? type. Each secondary constructor packs its typed arguments into the five untyped
 * slots (receiver, firstArg to fourthArg) in a fixed order. invoke later casts those slots back,
 * so a slot holding the wrong type fails with ClassCastException only when the body runs. The
 * caller constructs an instance first and then invokes it, passing the coroutine receiver as
 * [input]. The branches share no state with each other; the only reuse is that variant 2 builds a
 * new instance that runs the fallback branch.
 */
package app.work.tasks

import app.gallery.ui.i8_2
import app.gallery.ui.k9_2
import android.content.Context
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import b2.h3_2
import app.work.tasks.h1_2
import app.work.tasks.m_2
import app.work.tasks.n1_2
import app.work.tasks.s0_2
import app.work.tasks.w0_2
import app.work.tasks.x1
import events.EventCache
import events.EventService
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import network.ApiClient
import sync.EventRefresher

// Coroutine body shared by several call sites; [variant] selects which one runs.
class BackgroundTaskLambda private constructor(
    val variant: Int,
    val receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Fixes the variant to 1. textState goes to receiver and the rest fill firstArg to fourthArg
     * in parameter order, which is the layout branch 1 reads back.
     */
    constructor(
        requester: b0.c_2,
        value: p2.y_2,
        textState: w0_2,
        layoutResult: x1,
        offsetMapping: p2.s_2
    ) : this(1, textState, requester, value, layoutResult, offsetMapping)

    /**
     * Fixes the variant to 4. eventId is stored in secondArg and firstState in firstArg, matching
     * the casts in branch 4 even though the parameter order differs.
     */
    constructor(
        service: EventService,
        eventId: String,
        firstState: r0.s0_2<*>,
        secondState: r0.s0_2<*>,
        thirdState: r0.w0_2
    ) : this(4, service, firstState, eventId, secondState, thirdState)

    /**
     * General form for variants whose body reads receiver; the caller supplies the variant and
     * must match that branch's slot casts.
     */
    constructor(
        receiver: Any?,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        variant: Int
    ) : this(variant, receiver, firstArg, secondArg, thirdArg, fourthArg)

    /**
     * Same as the previous constructor but with receiver set to null, for bodies that never read
     * it.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        variant: Int
    ) : this(variant, null, firstArg, secondArg, thirdArg, fourthArg)

    /**
     * Leaves both receiver and firstArg null, so it only suits branches that read just secondArg
     * to fourthArg.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        variant: Int
    ) : this(variant, null, null, secondArg, thirdArg, fourthArg)

    /**
     * The first parameter lands in secondArg, not firstArg; only the parameter order differs from
     * the five-argument untyped form.
     */
    constructor(
        secondArg: Any?,
        firstArg: r0.s0_2<Any?>,
        thirdArg: Any?,
        fourthArg: r0.s0_2<Any?>,
        variant: Int
    ) : this(variant, null, firstArg, secondArg, thirdArg, fourthArg)

    /**
     * Fixes the variant to 12, which no numbered branch matches, so invoke runs the fallback
     * branch with these four values.
     */
    constructor(
        pointerScope: u1.z_2,
        onPress: Function3<*, *, *, *>,
        onTap: Function1<*, *>,
        pressScope: u.o0_2
    ) : this(12, null, pointerScope, onPress, onTap, pressScope)

    // [input] is the receiver the caller passes to this lambda.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        // An unlisted variant falls to the final branch and fails at its first cast unless the
        // slots hold the types it expects. Most branches end in Unit; branches 3 and 7 return the
        // value of their last call.
        return when (variant) {
            0 -> {
                val textState = receiver as w0_2
                // The finally makes s0_2.g(textState) run whether the block returns, throws or is
                // cancelled.
                try {
                    r0.d_2.S(a0.e0_2(firstArg as r0.s0_2<Any?>, 1))
                        .b(m_2(textState, secondArg as p2.z_2, thirdArg as i0.j0, fourthArg as p2.m_2, 0))
                } finally {
                    s0_2.g(textState)
                }
                Unit
            }
            1 -> {
                val requester = firstArg as b0.c_2
                val value = secondArg as p2.y_2
                val textDelegate = (receiver as w0_2).a
                val layoutResult = (thirdArg as x1).a
                val offsetMapping = fourthArg as p2.s_2
                // value.b goes through j2.h0_2.d and is then mapped through offsetMapping.b, so
                // the offset used below is already in offsetMapping's output space.
                val offset = offsetMapping.b(j2.h0_2.d(value.b))
                // Picks the box for the offset. With text of length 5, offset 3 uses index 3;
                // offset 5 is past the end, so it uses index 4; offset 0 on empty text falls
                // through to a fixed rectangle.
                val bounds = if (offset < layoutResult.a.a.e.length) {
                    layoutResult.b(offset)
                } else if (offset != 0) {
                    layoutResult.b(offset - 1)
                } else {
                    // The fallback rectangle starts at 0,0, is one unit wide, and takes its height
                    // from the size that h1_2.b derives from the text delegate.
                    val defaultSize = h1_2.b(textDelegate.b, textDelegate.g, textDelegate.h)
                    // The height is the low 32 bits of the packed size.
                    j1.d_2(0f, 0f, 1f, (defaultSize and 0xffffffffL).toInt().toFloat())
                }
                // The requester receives exactly one rectangle per invocation, whichever case
                // produced it.
                requester.a(bounds)
                Unit
            }
            2 -> {
                val pointerScope = input as u1.z_2
                // Builds both handlers from the slots before entering the nested scope, so they
                // capture these values for the whole gesture.
                val onPress = n1_2(secondArg as ua.c_2, firstArg as r0.s0_2<Any?>, thirdArg as w.j_2, null)
                val onTap = b2.t0_2(fourthArg as r0.s0_2<Any?>, 1)
                val pressScope = u.o0_2(pointerScope)
                // Re-enters this class through the four-argument constructor (variant 12).
                // coroutineScope suspends until that body and all its children finish.
                coroutineScope(BackgroundTaskLambda(pointerScope, onPress, onTap, pressScope))
                Unit
            }
            3 -> {
                val scope = input as CoroutineScope
                val session = firstArg as b2.y0_2
                val sessionHolder = thirdArg as g0.c_2
                val inputMethod = g0.p_2(session.e)
                val request = g0.u_2(session.e, g0.b_2(fourthArg as g0.q_2), inputMethod)
                // The extra job is launched only when f0.d_2.a is true, and it runs as a child of
                // the caller's scope.
                if (f0.d_2.a) {
                    scope.launch(block = b0.f_2(sessionHolder, inputMethod, null, 7))
                }
                (secondArg as Function1<Any?, Any?>?)?.invoke(request)
                // sessionHolder.c refers to the request only while session.a runs; the finally
                // clears it on return, failure or cancellation. The branch returns session.a's
                // result.
                sessionHolder.c = request
                try {
                    session.a(request)
                } finally {
                    sessionHolder.c = null
                }
            }
            4 -> {
                // Refreshes the event every two seconds until cancelled.
                delay(2000L)
                while (true) {
                    // The loop has no exit, so this branch ends only when a delay is cancelled or
                    // refresh throws.
                    EventRefresher.refresh(
                        receiver as EventService,
                        secondArg as String,
                        firstArg as r0.s0_2<*>,
                        thirdArg as r0.s0_2<*>,
                        fourthArg as r0.w0_2
                    )
                    delay(2000L)
                }
            }
            5 -> {
                // Slot layout for this variant: firstArg is the Context, secondArg the event id,
                // thirdArg the object whose n() runs last, and fourthArg the client.
                val eventId = secondArg as String
                val client = fourthArg as ApiClient
                // A failed request is ignored; local cleanup and navigation still happen.
                runCatching {
                    client.request("DELETE", "/api/events/$eventId/participation", null)
                }
                // The cache entry is removed even when the request at 174 failed, because
                // runCatching absorbs its exception.
                EventCache.remove(firstArg as Context, eventId)
                (thirdArg as m4.c0_2).n()
                Unit
            }
            6 -> {
                val progress = input as sa.h_2
                val progressState = thirdArg as r0.v0_2
                val inPredictiveBack = fourthArg as r0.s0_2<Any?>
                val navigator = secondArg as n4.i
                val backStack = firstArg as r0.s0_2<Any?>
                var currentEntry: m4.l_2? = null
                // Preparation happens only with at least two entries. The progress state is reset
                // to 0, and both the top entry and the one below it go to navigator.g.
                if ((backStack.value as List<*>).size > 1) {
                    progressState.i(0f)
                    currentEntry = (backStack.value as List<*>).lastOrNull() as m4.l_2?
                    navigator.g(currentEntry!!)
                    navigator.g((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as m4.l_2)
                }
                try {
                    // progress.b suspends for the whole gesture. Only on normal completion, with
                    // two or more entries, is the current entry passed to navigator.e with false.
                    progress.b(n4.q_2(backStack, inPredictiveBack, progressState, 0))
                    if ((backStack.value as List<*>).size > 1) {
                        inPredictiveBack.value = false
                        navigator.e(currentEntry!!, false)
                    }
                } catch (e: CancellationException) {
                    if ((backStack.value as List<*>).size > 1) {
                        inPredictiveBack.value = false
                    }
                }
                Unit
            }
            7 -> {
                val request = receiver as b6.g_2
                // The request is passed twice. The final argument is true exactly when fourthArg
                // is non-null, and the branch returns the result of a().
                t5.i(
                    request,
                    (firstArg as n5.q_2).c.a,
                    0,
                    request,
                    secondArg as c6.h_2,
                    thirdArg as n5.f_2,
                    (fourthArg as n5.j_2?) != null
                ).a()
            }
            8 -> {
                val database: WorkDatabase = firstArg as WorkDatabase_Impl
                val scope = input as CoroutineScope
                // Two channels are created: this one feeds the observer, and the one at 234
                // carries results to secondArg.
                val observerChannel = i8_2.a(-1, 6, null)
                val observer = j5.l_2(thirdArg as Array<String>, observerChannel)
                // A Unit is placed in the observer channel before the launch at 235, ahead of any
                // signal from the observer.
                observerChannel.s(Unit)
                // A context that carries a transaction element is rejected.
                if (scope.coroutineContext[p4.p_2.e] != null) {
                    throw ClassCastException()
                }
                val backingFields = database.j
                // The dispatcher is cached in database.j under "QueryDispatcher". The first call
                // builds it from queryExecutor, and later calls on the same database reuse it.
                var queryDispatcher = backingFields["QueryDispatcher"]
                if (queryDispatcher == null) {
                    queryDispatcher = database.queryExecutor.asCoroutineDispatcher()
                    backingFields["QueryDispatcher"] = queryDispatcher
                }
                val resultChannel = i8_2.a(0, 7, null)
                // The query block runs on the database's dispatcher as a child of [input]. The
                // call at 239 then forwards resultChannel into secondArg.
                scope.launch(
                    queryDispatcher as CoroutineDispatcher,
                    block = h3_2(database, observer, observerChannel, fourthArg as j5.p_2, resultChannel, null, 2)
                )
                sa.i0_2.h(secondArg as sa.i, resultChannel, true)
                Unit
            }
            9 -> {
                val defaultVelocity = r.u0_2.s
                var velocity = r.u0_2.r_3
                val transition = fourthArg as r.l1_2<Any?>
                val targetState = thirdArg
                val seekable = secondArg as r.u0_2
                val previousTarget = seekable.b.value
                // On a new target, the fraction is reset to 0 and the transition is moved to the
                // new target at time 0 before the previous target is stored with e and the new one
                // is recorded.
                if (targetState != previousTarget) {
                    r.u0_2.h(seekable)
                    seekable.q(0f)
                    transition.q(targetState)
                    transition.o(0L)
                    seekable.e(previousTarget)
                    seekable.b.value = targetState
                }
                val mutex = seekable.j
                // The lock is held only while seekable.d is read; the finally releases it even if
                // the read throws.
                mutex.d()
                val settledState = try {
                    seekable.d
                } finally {
                    mutex.f(null)
                }
                if (targetState != settledState) {
                    // When seekable.l is Long.MIN_VALUE, it waits through the frame clock found in
                    // the current coroutine context; otherwise it calls m() directly.
                    if (seekable.l == Long.MIN_VALUE) {
                        r0.d_2.F(coroutineContext).h(seekable.o)
                    } else {
                        seekable.m()
                    }
                    r.u0_2.l(seekable)
                }
                val currentState = seekable.c
                val fraction = seekable.h
                // If the current state already equals the target, invoke returns at once and skips
                // the settling steps at 307 to 310.
                if (currentState.value == targetState) {
                    return Unit
                }
                if (fraction.h() < 1f) {
                    var animation = seekable.n
                    // A missing animation, or one whose b is set, is rebuilt; an existing
                    // animation with b null is left as it is.
                    if (animation == null || null != animation.b) {
                        val spec = animation?.b
                        if (animation != null && spec != null) {
                            velocity = spec.n(animation.a, animation.e, defaultVelocity, animation.f ?: velocity) as r.l_2
                        } else if (animation != null && animation.a != 0L) {
                            // Velocity is the inverse of the duration in seconds. A duration of
                            // 500,000,000 gives 0.5 s and a velocity of 2. A value of
                            // Long.MIN_VALUE falls back to seekable.f, and a non-positive result
                            // keeps the default.
                            val durationNanos = animation.g
                            val durationSeconds =
                                (if (durationNanos == Long.MIN_VALUE) seekable.f else durationNanos) / 1e9f
                            if (!(durationSeconds <= 0f)) {
                                velocity = r.l_2(1f / durationSeconds)
                            }
                        }
                        if (animation == null) {
                            animation = r.m0_2()
                        }
                        val start = animation.e
                        animation.b = null
                        animation.c = false
                        animation.d = fraction.h()
                        start.e(0, fraction.h())
                        val totalDuration = seekable.f
                        animation.g = totalDuration
                        animation.a = 0L
                        animation.f = velocity
                        // The remaining time is the unfinished share of the total. With a fraction
                        // of 0.25 and a total of 400,000,000, it stores 300,000,000 in the same
                        // units as seekable.f.
                        animation.h = ((1.0 - fraction.h()) * totalDuration).roundToLong()
                        seekable.n = animation
                    }
                }
                r.u0_2.j(seekable)
                seekable.e(targetState)
                r.u0_2.k(seekable)
                // After settling on the target, the fraction goes back to 0 for the next seek.
                seekable.q(0f)
                Unit
            }
            10 -> {
                val scope = input as CoroutineScope
                val callingJob = scope.coroutineContext.job
                val recomposer = secondArg as r0.k1_2
                // Under the recomposer lock, a stored close cause, a shut-down state, or an
                // already registered job stops the start before the calling job is recorded.
                synchronized(recomposer.b) {
                    val closeCause = recomposer.d
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if ((recomposer.r.value as r0.h1_2) <= r0.h1_2.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.c != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.c = callingJob
                    recomposer.t()
                }
                val applyObserver = a1.a_2(15, recomposer)
                b1.p_2.f(b1.n_2.g)
                synchronized(b1.p_2.b) {
                    // The observer is appended to the global list under b1.p_2.b, and the handle
                    // from 336 removes it in the finally.
                    b1.p_2.g = b1.p_2.g + applyObserver
                }
                val unregister = b1.h_2(applyObserver)
                // Adds this recomposer's info to the set of running recomposers.
                val runnerInfo = recomposer.u
                // Compare-and-set loop. If the info is already present, next stays identical to
                // previous and the loop exits without writing; if j fails because another thread
                // changed the value, the loop rereads and retries.
                while (true) {
                    val previous = r0.k1_2.v.value as u0.b_2
                    var next = previous as x0.b_2
                    val empty = y0.b_2.a
                    val links = next.g
                    if (!links.containsKey(runnerInfo)) {
                        if (next.isEmpty()) {
                            // For an empty set, the new info is both head and tail, and its link
                            // pair holds the empty marker on both sides.
                            next = x0.b_2(runnerInfo, runnerInfo, links.a(runnerInfo, x0.a_2(empty, empty)))
                        } else {
                            // Otherwise, the old tail's pair gets the new info as its successor,
                            // and the new info gets the old tail as predecessor and the empty
                            // marker as successor.
                            val last = next.f
                            val lastLinks = links[last]!! as x0.a_2
                            next = x0.b_2(
                                next.e,
                                runnerInfo,
                                links.a(last, x0.a_2(lastLinks.a, runnerInfo)).a(runnerInfo, x0.a_2(last, empty))
                            )
                        }
                    }
                    if (previous === next) {
                        break
                    }
                    if (r0.k1_2.v.j(previous, next)) {
                        break
                    }
                }
                try {
                    // The list is taken under the lock, and q() runs on each entry after the lock
                    // is released.
                    val compositions = synchronized(recomposer.b) {
                        recomposer.w()
                    }
                    val size = compositions.size
                    for (index in 0 until size) {
                        (compositions[index] as r0.s_2).q()
                    }
                    coroutineScope(a5.t_2(thirdArg as r0.j1_2, fourthArg as r0.o0_2, null, 22))
                } finally {
                    // Cleanup runs on any exit. The job slot is cleared only if it still holds
                    // this call's job, and the runner info added above is removed through
                    // r0.k1_2.b.
                    unregister.b()
                    synchronized(recomposer.b) {
                        if (recomposer.c === callingJob) {
                            recomposer.c = null
                        }
                        recomposer.t()
                    }
                    r0.k1_2.b(recomposer.u)
                }
                Unit
            }
            11 -> {
                val gestureScope = input as u.g1_2
                val state = firstArg as u.w1_2
                val node = secondArg as u.i
                val direction = thirdArg as u.d_2
                // state.e is set from the node and direction before state.a receives the two
                // callbacks built from the same node and direction.
                state.e = u.i.G0(node, direction)
                state.a(
                    a1.i(node, fourthArg as Job, gestureScope, 14),
                    a2.l0(node, state, direction, 9)
                )
                Unit
            }
            else -> {
                // Reached for variant 12 and any other unlisted value. The caller's scope is
                // passed to u.o1_2 together with the handlers built in branch 2.
                val scope = input as CoroutineScope
                k9_2.e(
                    firstArg as u1.z_2,
                    u.o1_2(
                        scope,
                        secondArg as Function3<*, *, *, *>,
                        thirdArg as Function1<*, *>,
                        fourthArg as u.o0_2,
                        null
                    )
                )
                Unit
            }
        }
    }
}
