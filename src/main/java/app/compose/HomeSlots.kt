/*
 * Defines home's fixed list items as shared lambdas and places the create button above the invite
 * entry with 8.dp between them.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.gallery.ui.UiComponents
import app.ui.compose.tr

// Home's fixed items: the ways in, the loading item, the section titles and the empty state.

/** Items without data: loading, the two section titles ("Etkinliklerim", "Katıldıklarım"), empty. */
object ListSlots {
    /**
     * Built once and shared; it shows the loading indicator inside a lazy item.
     */
    @JvmField val placeholder: @Composable LazyItemScope.() -> Unit = { UiComponents.LoadingIndicator() }
    @JvmField val firstHeader = SetupLambdas.lambda2
    @JvmField val secondHeader = SetupLambdas.lambda3
    @JvmField val emptyState = SetupLambdas.lambda4
}

/**
 * Second names for the same three lambdas, so both names hold identical objects.
 */
object HomeSections {
    @JvmField val hostedHeader = ListSlots.firstHeader
    @JvmField val joinedHeader = ListSlots.secondHeader
    @JvmField val emptyState = ListSlots.emptyState
}

/** Home's ways in: create an event (NavigateAction 3), or join one by QR code or invite code. */
@Composable
fun HomeActions(nav: NavController) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A new NavigateAction is created on each click and invoked at once, and the label goes
        // through tr.
        UiComponents.ActionButton(tr("Etkinlik Olu\u015ftur"), { NavigateAction(nav, 3).invoke() }, icon = Icons.Default.Add)
        SetupScreens.InviteEntry(nav)
    }
}
