// The layout params of activity-compose's setContent (DefaultActivityContentLayoutParams,
// private there).
package content

import android.view.ViewGroup

object ContentLayout {
    /**
     * WRAP_CONTENT in both directions: a view added with these params takes the size of its
     * content instead of filling its parent.
     */
    val defaultParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
