// Maps the view-tree owner helpers that MainActivity inlines to androidx.lifecycle's
// ViewTreeLifecycleOwner and ViewTreeViewModelStoreOwner.
package androidx.lifecycle

import android.view.View

/**
 * f and g look for an owner on the view and then on its ancestors, returning null when none is
 * set; i sets the owner on the view itself.
 */
object p0_2 {
    fun f(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    fun i(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)

    fun g(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    /** The owner's `savedStateHandlesVM` (internal to lifecycle-viewmodel-savedstate). */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun h(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM
}
