/*
 * Kind 1 cancels the dispatcher's in-progress back gesture; every other kind dispatches a back
 * press.
 */
package app.backnav

class BackActionRunner(val dispatcher: BackDispatcher, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> dispatcher.dispatchBack()
            1 -> dispatcher.cancelInProgress()
            else -> dispatcher.dispatchBack()
        }
    }
}
