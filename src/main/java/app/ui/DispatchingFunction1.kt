/*
 * Runs one of six one-argument bodies picked by `kind`, casting the four captured values and the
 * argument to the types that body needs. Kind 0 installs a session task on an input controller and
 * returns a dispose action. Kind 1 starts an animation for an active pager and shares its handle.
 * Kind 2 sets a flag and navigates. Kind 3 and the default step a spring state each frame. Kind 4
 * advances every animation in a group from a frame time.
 */
package app.ui

import android.os.Bundle
import anim.AnimationClock
import anim.AnimationHandle
import anim.AnimationOwner
import anim.AnimationSpec
import animation.AnimationGroup
import animation.SpringAnimation
import animation.SpringHolder
import animation.SpringMath
import animation.SpringState
import animation.SpringValue
import coroutines.TaskScope
import editing.EditValue
import jobs.SessionTask
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import navigation.ApiClient
import navigation.NavigationEvent
import navigation.NavigationTarget
import pager.DisposableResult
import app.work.tasks.PagerState
import runtime.ComposeState
import runtime.DispatchingHolder
import runtime.StateValue
import saveable.ScaleEstimator
import scroll.DecayEstimator
import scroll.ScrollModifier

// One-argument body with four captured values; `kind` selects which of the bodies below runs.
class DispatchingFunction1(
  @JvmField val owner: Any?,
  @JvmField val session: Any?,
  @JvmField val handler: Any?,
  @JvmField val extra: Any?,
  @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
  /**
   * Each body casts its captured values unchecked, so a `kind` paired with values of other types
   * throws on the first cast that fails.
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val effectScope = p1 as DispatchingHolder
        val controller = owner as InputController
        // The controller's callback is replaced before the DisposeAction is built, so the action
        // gets the controller that already holds the new task.
        controller.callback = SessionTask(session as InputState, handler as EditValue, extra as InputOptions, 1)
        return DisposeAction(1, controller)
      }
      1 -> {
        val effectScope = p1 as DispatchingHolder
        val pager = owner as PagerState
        // An inactive pager starts nothing, but an empty DisposableResult is still returned, so
        // the effect always has something to dispose.
        if (pager.isActive()) {
          val animationOwner = session as AnimationOwner
          val spec = handler as AnimationSpec
          val runner = pager.runner
          val clock = extra as AnimationClock
          val valueCallback = pager.valueCallback
          val actionCallback = pager.actionCallback
          // The estimator is built before the handle exists, so it gets a reference cell that
          // stays null until the handle is stored in it below.
          val handleRef = Ref.ObjectRef<AnimationHandle>()
          val estimator = ScaleEstimator(runner, valueCallback, handleRef, 5)
          val dispatcher = animationOwner.dispatcher
          // The dispatcher starts before the handle is created and published.
          dispatcher.start(spec, clock, estimator, actionCallback)
          val handle = AnimationHandle(animationOwner, dispatcher)
          // The same handle goes to the owner's current slot, the estimator's cell and the pager,
          // so all three see one instance.
          animationOwner.current.set(handle)
          handleRef.element = handle
          pager.session = handle
        }
        return DisposableResult()
      }
      2 -> {
        val event = p1 as NavigationEvent
        (owner as Ref.BooleanRef).element = true
        (session as ApiClient).navigate(handler as NavigationTarget, extra as Bundle?, event, emptyList())
        return Unit
      }
      3 -> {
        val state = p1 as SpringState
        val onUpdate = handler as ((Any?) -> Any?)?
        val animation = owner as SpringAnimation
        // The spring state is updated from the animation's state before its current value is read
        // and clamped.
        SpringMath.update(state, animation.state)
        val current = state.current
        val clamped: Any? = SpringAnimation.clamp(animation, current.value)
        // When clamping changed the value, both targets take the clamped value, the callback still
        // runs, the spring stops and cancels, and the captured flag records the stop.
        if (clamped != current.value) {
          animation.state.target.value = clamped
          (session as SpringHolder).target.value = clamped
          onUpdate?.invoke(animation)
          state.running.value = false
          (state.onCancel as () -> Any?).invoke()
          (extra as Ref.BooleanRef).element = true
        }
        else if (onUpdate != null) {
          // Without clamping, only the optional callback runs and the spring keeps going.
          onUpdate.invoke(animation)
        }
        return Unit
      }
      4 -> {
        val frameTime: Long = (p1 as Number).toLong()
        val taskScope = extra as TaskScope
        val scale = handler as Ref.FloatRef
        val group = session as AnimationGroup
        // A stored value, if present, replaces the frame time when play time is computed; the
        // group's start time is still taken from the frame time.
        val stored = (owner as ComposeState).value as StateValue?
        val time: Long = if (stored != null) (stored.value as Number).toLong() else frameTime
        val startTime: Long = group.startTime
        val animations = group.animations
        // Restart every animation when first run or when the duration scale changed.
        if (startTime == Long.MIN_VALUE || scale.element != SpringMath.durationScale(taskScope.coroutineContext)) {
          group.startTime = frameTime
          var i = 0
          val count: Int = animations.size
          if (count > 0) {
            val items = animations.content
            do {
              val value = items[i] as SpringValue
              value.restart = true
            } while (++i < count)
          }
          // Storing the scale here means the restart check fires again only when the scale
          // changes.
          scale.element = SpringMath.durationScale(taskScope.coroutineContext)
        }
        val currentScale: Float = scale.element
        // A zero scale moves every value straight to its spec's target and marks it for restart,
        // so the division below never sees zero.
        if (currentScale == 0.0f) {
          var i = 0
          val count: Int = animations.size
          if (count > 0) {
            val items = animations.content
            do {
              val value = items[i] as SpringValue
              val target: Any? = value.spec.target
              value.current.value = target
              value.restart = true
            } while (++i < count)
          }
        }
        else {
          // Play time is elapsed time divided by the scale; for example, time 2000, start 1000 and
          // scale 2.0 give 500, and toLong truncates toward zero.
          val playTime: Long = ((time - group.startTime) / currentScale).toLong()
          var allFinished: Boolean = true
          var i = 0
          val count: Int = animations.size
          if (count > 0) {
            val items = animations.content
            do {
              val value = items[i] as SpringValue
              if (!value.finished) {
                value.group.pending.value = false
                // A restarting value takes the current play time as its offset, so its elapsed
                // time is 0 on this frame.
                if (value.restart) {
                  value.restart = false
                  value.offset = playTime
                }
                val elapsed: Long = playTime - value.offset
                val frameValue: Any? = value.spec.valueAt(elapsed)
                value.current.value = frameValue
                value.finished = value.spec.isFinishedAt(elapsed)
              }
              // A value that finished on an earlier frame is skipped above but still counted here,
              // so allFinished stays true only if every value is finished.
              if (!value.finished) {
                allFinished = false
              }
            } while (++i < count)
          }
          // The group keeps running while any value is unfinished; an empty group counts as
          // finished.
          group.running.value = (!allFinished)
        }
        return Unit
      }
      else -> {
        val state = p1 as SpringState
        val value: Float = (state.current.value as Number).toFloat()
        val previous = owner as Ref.FloatRef
        // delta is the change since the last frame, and previous moves to the current value so the
        // next delta starts from here.
        val delta: Float = value - previous.element
        val consumed: Float = (session as DecayEstimator).consume(delta)
        previous.element = (state.current.value as Number).toFloat()
        (handler as Ref.FloatRef).element = (state.converter.convert.invoke(state.velocity) as Number).toFloat()
        // If the consumed amount differs from delta by more than 0.5 (delta 10, consumed 9.2 gives
        // 0.8), the spring stops and its cancel action runs.
        if (Math.abs(delta - consumed) > 0.5f) {
          state.running.value = false
          (state.onCancel as () -> Any?).invoke()
        }
        extra as ScrollModifier
        return Unit
      }
    }
  }

}
