/*
 * Adapts ActionCard.actionCardIcon to the two-argument invoke form. It holds the card's six
 * arguments and passes them on unchanged, with the composer, each time invoke runs.
 */
package app.compose;

import app.gallery.ui.ActionCard;

public final class AlbumSectionContent implements ea.e_2 {
    public final androidx.compose.ui.Modifier modifier;

    public final androidx.compose.ui.graphics.vector.ImageVector icon;

    public final String title;

    public final String subtitle;

    public final boolean enabled;
    public final ea.a_2 onClick;

    public AlbumSectionContent(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector imageVector, String str, String str2, boolean z, ea.a_2 action, int i) {
        this.modifier = modifier;
        this.icon = imageVector;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.onClick = action;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changed).getClass();
        ActionCard.actionCardIcon(this.modifier, this.icon, this.title, this.subtitle, this.enabled, this.onClick, composer, r0.d_2.V(24577));
        return o9.y_2.a;
    }
}
