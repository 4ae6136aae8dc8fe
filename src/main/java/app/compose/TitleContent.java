package app.compose;

import app.gallery.ui.EventDetailKt;

public final class TitleContent implements ea.e_2 {
    public final p1.e_2 picker;
    public final String title;
    public final String subtitle;

    public final int changed;

    public TitleContent(p1.e_2 picker, String title, String subtitle, int updatedFlags) {
        this.picker = picker;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = updatedFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        r0.o_2 composer = (r0.o_2) o1;
        ((Integer) o2).getClass();
        // Sets the lowest bit before V, so updatedFlags 6 gives 7 and 7 stays 7. The changed
        // argument passed to invoke is only cast, not used.
        int flags = r0.d_2.V(this.changed | 1);
        EventDetailKt.InfoRow(this.picker, this.title, this.subtitle, composer, flags);
        return o9.y_2.a;
    }
}
