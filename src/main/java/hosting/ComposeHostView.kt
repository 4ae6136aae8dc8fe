// Maps the Compose host view to androidx.compose.ui's ComposeView.
package hosting

/**
 * An Android View that hosts composable content given through setContent.
 */
typealias ComposeHostView = androidx.compose.ui.platform.ComposeView
