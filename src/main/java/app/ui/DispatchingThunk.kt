/*
 * Runs one of thirty zero-argument bodies picked by `kind` against the single captured `content`.
 * Most kinds are short factories or state flips: they build holders, adapters and route specs,
 * look up system services, toggle booleans, clear fields or invalidate nodes. The longer bodies
 * re-place a node's children while watching for changes in place order, and deliver pending
 * changes to observers until the batch reports no more. The secondary constructor wraps a supplier
 * as kind 21, which falls back to an empty list when SSL peer verification fails.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.gallery.ui.ContextResolver
import connection.SessionHandshake
import app.toggle.DialogState
import coroutines.DisposeHelper
import factory.ArrayFactory
import focus.FocusIdle
import focus.FocusState
import handles.FocusOwnerHolder
import app.textinput.InputHolder
import app.textinput.WindowHolder
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import measure.TextMeasurer
import motion.AnimatedValue
import motion.AnimatedValueImpl
import navigation.ApiClient
import navigation.NavigatorState
import navigation.RouteSpec
import node.Coordinator
import node.LayoutNode
import node.MeasurePass
import node.NodeManager
import node.WSCAForwarder
import app.work.tasks.PagerState
import app.work.tasks.TransitionResultEmpty
import platform.ViewHolderSlot
import platform.ViewHolderSlotState
import result.ResultAdapter
import result.ResultSource
import saveable.StateHolder
import scroll.ScrollState
import serial.SerialEntry
import snapshot.ObserverBatch
import snapshot.ObserverEntry
import toggle.ToggleEntry
import toggle.ToggleHolder

// Zero-argument body; `kind` selects which of the bodies below runs on `content`.
class DispatchingThunk(@JvmField val kind: Int, @JvmField val content: Any?) : Lambda<Any?>(0), () -> Any? {

  /**
   * The supplier must also be a Lambda, or the cast in this constructor throws.
   */
  constructor(supplier: () -> Any?) : this(21, supplier as Lambda<*>)

  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val source = content as SaveableStateRegistry
        return ResourceHolder(source, emptyMap())
      }
      1 -> {
        val holder = content as StateHolder
        val saver = holder.saver
        // A holder with a null value throws IllegalArgumentException instead of saving.
        val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
        return saver.save(holder, value)
      }
      2 -> {
        val forwarder = (content as LayoutNode).coordinator
        // The main measure pass is always marked pending, and the lookahead pass only when it
        // exists.
        forwarder.measurePass.pending = true
        val lookahead = forwarder.lookaheadPass
        if (lookahead != null) {
          lookahead.pending = true
        }
        return Unit
      }
      3 -> {
        val pass = content as MeasurePass
        val forwarder = pass.forwarder
        val node = forwarder.node
        forwarder.placeCounter = 0
        val children = forwarder.node.children()
        var i = 0
        val count = children.size
        // Remember each child's previous place order before placing again.
        if (count > 0) {
          val items = children.content
          do {
            val childPass = (items[i] as LayoutNode).coordinator.measurePass
            childPass.previousOrder = childPass.placeOrder
            // Int.MAX_VALUE is the place order a child keeps until it is placed again, so it can
            // be told apart after placement.
            childPass.placeOrder = Int.MAX_VALUE
            childPass.placed = false
            if (childPass.usage == 2) {
              childPass.usage = 3
            }
          } while (++i < count)
        }
        val children1 = node.children()
        var i1 = 0
        val count1 = children1.size
        if (count1 > 0) {
          val items1 = children1.content
          do {
            (items1[i1] as LayoutNode).coordinator.measurePass.alignment
          } while (++i1 < count1)
        }
        // Children are placed only after every previous order has been saved and reset, so the
        // comparison below uses orders from this pass.
        pass.innerCoordinator().measureResult().placeChildren()
        val children2 = node.children()
        var i2 = 0
        val count2 = children2.size
        if (count2 > 0) {
          val items2 = children2.content
          do {
            val child = items2[i2] as LayoutNode
            // A change in place order invalidates the parent's ordering and draw order; a child
            // whose place order is still Int.MAX_VALUE is then detached.
            if (child.coordinator.measurePass.previousOrder != child.placeOrder()) {
              node.invalidateOrdering()
              node.invalidateDrawOrder()
              if (child.placeOrder() == Int.MAX_VALUE) {
                child.coordinator.measurePass.detach()
              }
            }
          } while (++i2 < count2)
        }
        val children3 = node.children()
        var i3 = 0
        val count3 = children3.size
        if (count3 > 0) {
          val items3 = children3.content
          do {
            val alignment = (items3[i3] as LayoutNode).coordinator.measurePass.alignment
            // Each child's alignment loses its used mark once placement is done.
            alignment.used = false
          } while (++i3 < count3)
        }
        return Unit
      }
      4 -> {
        val forwarder = content as WSCAForwarder
        forwarder.scheduler().schedule(forwarder.task)
        return Unit
      }
      5 -> {
        val wrapped = (content as Coordinator).wrapped
        if (wrapped != null) {
          // Nothing is invalidated when there is no wrapped coordinator.
          wrapped.invalidate()
        }
        return Unit
      }
      6 -> {
        val block = content as (Any?) -> Any?
        val layerScope = Coordinator.sharedScope
        block.invoke(layerScope)
        // The outline is built after the block runs, from the shared scope's shape, size, layout
        // direction and density as they stand then.
        layerScope.outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density)
        return Unit
      }
      7 -> {
        return androidx.lifecycle.p0_2.h(content as androidx.lifecycle.b1_2)
      }
      8 -> {
        // The whole delivery repeats while ObserverBatch.drainChanges returns true.
        do {
          val batch = content as ObserverBatch
          synchronized(batch.observers) {
            // The notifying flag is checked under the observers lock, so a nested call skips
            // delivery; the finally block clears the flag even if a callback throws.
            if (!batch.notifying) {
              batch.notifying = true
              try {
                val observers = batch.observers
                var i = 0
                val count = observers.size
                if (count > 0) {
                  val items = observers.content
                  do {
                    val entry = items[i] as ObserverEntry
                    val invalidated = entry.invalidated
                    val onChanged = entry.onChanged
                    val elements = invalidated.elements
                    val metadata = invalidated.metadata
                    val lastIndex = metadata.size - 2
                    // Walk the set's occupied slots, eight per metadata word.
                    if (lastIndex >= 0) {
                      var group = 0
                      while (true) {
                        var word = metadata[group]
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                          // Every group yields 8 slots except the last, which yields 7. For group
                          // below lastIndex the inverted difference is non-negative and shifts to
                          // 0; at lastIndex it is -1 and shifts to 1.
                          val slots = 8 - ((group - lastIndex).inv() ushr 31)
                          for (j in 0 until slots) {
                            // Only slots whose low byte is below 128 are passed to onChanged;
                            // shifting by 8 brings the next slot's byte down.
                            if ((word and 0xffL) < 128L) {
                              onChanged.invoke(elements[(group shl 3) + j])
                            }
                            word = word shr 8
                          }
                          // A group with fewer than 8 slots is the last, so the walk ends there.
                          if (slots != 8) {
                            break
                          }
                        }
                        if (group == lastIndex) {
                          break
                        }
                        group++
                      }
                    }
                    // Each observer's set is cleared after its elements are delivered, so they are
                    // not sent again on the next pass.
                    invalidated.clear()
                  } while (++i < count)
                }
              } finally {
                batch.notifying = false
              }
            }
          }
        } while (ObserverBatch.drainChanges(content as ObserverBatch))
        return Unit
      }
      9 -> {
        DisposeHelper.cancel((content as ViewHolderSlot).scope, null)
        return Unit
      }
      10 -> {
        (content as ViewHolderSlotState).pending = null
        return Unit
      }
      11 -> {
        val dialog = content as DialogState
        // onToggle receives the negated checked value; the dialog state itself is left unchanged
        // here.
        dialog.onToggle.invoke(!dialog.checked)
        return Unit
      }
      12 -> {
        val focusState = content as FocusState
        val idle: Any = FocusIdle.instance
        focusState.state.value = idle
        return Unit
      }
      13 -> {
        return (content as PagerState).create()
      }
      14 -> {
        val scrollState = content as ScrollState
        return TransitionResultEmpty(scrollState, 0.0f)
      }
      15 -> {
        // The new array has one null slot per serial entry.
        return arrayOfNulls<ArrayFactory>((content as Array<SerialEntry>).size)
      }
      16 -> {
        return ((content as WindowHolder).view as View).context.getSystemService("input_method") as InputMethodManager
      }
      17 -> {
        val view: View = (content as InputHolder).view
        // The connection is created with fullEditor set to false.
        return BaseInputConnection(view, false)
      }
      18 -> {
        val source = content as ResultSource
        return ResultAdapter(source)
      }
      19 -> {
        val holder = content as FocusOwnerHolder
        holder.request = null
        NodeManager.invalidateMeasure(holder)
        NodeManager.invalidateLayout(holder)
        NodeManager.invalidateDraw(holder)
        // The focus request is cleared before measure, layout and draw are invalidated, and true
        // is then returned.
        return true
      }
      20 -> {
        return content as List<*>
      }
      21 -> {
        val list: List<*> = try {
          ((content as Lambda<*>) as () -> Any?).invoke() as List<*>
        }
        catch (e: SSLPeerUnverifiedException) {
          // Only an unverified SSL peer falls back to an empty list; any other exception
          // propagates.
          emptyList<Any?>()
        }
        return list
      }
      22 -> {
        // `!!` throws NullPointerException when the handshake has no session, and any certificate
        // that is not an X509Certificate fails the cast.
        val session = (content as SessionHandshake).session!!
        return session.peerCertificates.map { certificate -> certificate as X509Certificate }
      }
      23 -> {
        val expanded = (content as ToggleHolder).expanded
        // expanded must hold a Boolean; it is flipped in place.
        expanded.value = !(expanded.value as Boolean)
        return Unit
      }
      24 -> {
        NodeManager.invalidateDraw(content as ToggleEntry)
        return Unit
      }
      25 -> {
        content as ApiClient
        return NavigatorState()
      }
      26 -> {
        val route = content as String
        return RouteSpec(route)
      }
      27 -> {
        return (content as TextMeasurer).lookup(125)
      }
      28 -> {
        val context = content as Context
        return ContextResolver.resolve(context)
      }
      else -> {
        // Reads the implementation's current state value as a Float; any other AnimatedValue
        // implementation throws on the cast.
        return (((content as AnimatedValue) as AnimatedValueImpl).state.current() as Number).toFloat()
      }
    }
  }

}
