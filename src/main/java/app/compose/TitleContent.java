/*
 * Holds an icon, a title, a subtitle and a flag value, and on each invoke passes them with the
 * composer to EventDetailKt.InfoRow.
 */
package app.compose;

import app.gallery.ui.EventDetailKt;

public final class TitleContent implements ea.e_2 {
    public final androidx.compose.ui.graphics.vector.ImageVector picker;
    public final String title;
    public final String subtitle;

    public final int changed;

    public TitleContent(androidx.compose.ui.graphics.vector.ImageVector picker, String title, String subtitle, int updatedFlags) {
        this.picker = picker;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = updatedFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        ((Integer) o2).getClass();
        // Bit 0 is always ORed into the stored flags before r0.d_2.V sees them: a stored 6 becomes
        // 7, and a stored 7 stays 7.
        int flags = r0.d_2.V(this.changed | 1);
        EventDetailKt.InfoRow(this.picker, this.title, this.subtitle, composer, flags);
        return o9.y_2.a;
    }
}
