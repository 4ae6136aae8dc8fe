package node

// Stands in for Compose UI node internals (androidx.compose.ui.node 1.7.6) that merged-lambda bodies
// use: the layout node and its layout delegate (coordinator), the measure passes, the node
// coordinator's shared layer scope, and the node invalidation functions.

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class LayoutNode(@JvmField val coordinator: Coordinator) {
    @JvmField val childNodes = Children()
    /**
     * Stays Int.MAX_VALUE, Compose's marker for a node not yet placed, since nothing here ever
     * places the node.
     */
    private var order = Int.MAX_VALUE

    fun children() = childNodes
    fun placeOrder() = order
    fun invalidateOrdering() {}
    fun invalidateDrawOrder() {}

    class Children {
        @JvmField var content: Array<Any?> = arrayOfNulls(0)
        val size: Int get() = content.size
    }
}

/** A layout delegate: its measure passes, or a coordinator wrapping another. */
class Coordinator(@JvmField val node: LayoutNode, @JvmField val measurePass: MeasurePass, @JvmField val lookaheadPass: MeasurePass?) {
    @JvmField var placeCounter = 0
    @JvmField var wrapped: Coordinator? = null

    fun invalidate() {}

    companion object {
        /** The layer scope coordinators share while they update a layer. */
        @JvmField val sharedScope = LayerScope()
    }

    class LayerScope {
        @JvmField var shape: Shape = RectangleShape
        var size: Size = Size.Unspecified
        @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
        @JvmField var density: Density = Density(1f)
        @JvmField var outline: Outline? = null
    }
}

class MeasurePass(@JvmField val forwarder: Coordinator) {
    @JvmField var pending = false
    @JvmField var previousOrder = Int.MAX_VALUE
    @JvmField var placeOrder = Int.MAX_VALUE
    @JvmField var placed = false
    @JvmField var usage = 0
    @JvmField val alignment = Alignment()

    fun innerCoordinator() = this
    fun measureResult() = this
    fun placeChildren() {}
    fun detach() {
        placed = false
    }

    class Alignment {
        @JvmField var used = false
    }
}

/** The node's scheduler hook: it runs the forwarder's task. */
class WSCAForwarder(@JvmField val task: Runnable) {
    fun scheduler() = Scheduler()

    class Scheduler {
        fun schedule(task: Runnable) = task.run()
    }
}

/** invalidateMeasurement, invalidateLayout (placement) and invalidateDraw of a node. */
object NodeManager {
    /**
     * All three do nothing here, whereas Compose's versions request a new measure, placement or
     * draw pass for the node.
     */
    fun invalidateMeasure(node: Any) {}
    fun invalidateLayout(node: Any) {}
    fun invalidateDraw(node: Any) {}
}
