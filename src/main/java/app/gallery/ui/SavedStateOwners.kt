// Maps the saved-state owner lookup that MainActivity inlines to androidx.savedstate's
// ViewTreeSavedStateRegistryOwner.
package app.gallery.ui

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

object SavedStateOwners {
    /**
     * Walks from the view up through its parents to the nearest saved-state owner set on the view
     * tree; null when none has one.
     */
    fun find(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
}
