/*
 * Draws the create-event top bar actions as up to three IconButtons. Each click handler is an
 * object built inside remember, so it is rebuilt only when its keys change. It works on the
 * MutableState objects passed in, not on copies of their values.
 */
package app.compose

import android.content.Context
import com.quareno.android.data.MediaItem

import app.actions.BackNavigationAction
import app.state.StateUpdateAction

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class CreateEventTopBar(
    private val emailList: List<MediaItem>,
    private val context: Context,
    private val isImageAttached: Boolean,
    private val titleState: MutableState<Set<String>>,
    private val navigateBack: MutableState<String>,
    private val onMenuClick: MutableState<Boolean>
) {
    @Composable
    operator fun RowScope.invoke() {
        // Keyed on emailList only; the same titleState object is passed each time, so its changing
        // value needs no rebuild.
        val isDirty = remember(emailList) {
            TopBarActions(emailList, titleState, 0)
        }
        IconButton(onClick = isDirty, content = TopBarIcons.actionsIcon)
        val onBackClick = remember(context, emailList) {
            BackNavigationAction(context, emailList, titleState, navigateBack, 2)
        }
        IconButton(onClick = onBackClick, content = TopBarIcons.backIcon)
        // The menu button is composed only while an image is attached.
        if (isImageAttached) {
            // No keys, so one handler is kept for as long as this branch stays in composition.
            val onMenu = remember {
                StateUpdateAction(onMenuClick, 21)
            }
            IconButton(onClick = onMenu, content = TopBarIcons.menuIcon)
        }
    }
}
