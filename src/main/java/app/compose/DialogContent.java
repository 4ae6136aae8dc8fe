/*
 * Draws one of twenty-two fixed pieces of dialog text or icon content, chosen by an integer kind
 * set at construction. The instances for kinds 0 through 21 are created once as static fields.
 * Each call to invoke switches on kind with a composer and change flags. Each branch either emits
 * its content through n0.v0_2.b or l4_2.b, or skips the whole group when the composer allows it,
 * and every path returns o9.y_2.a. Labels pass through y8_2.b first, except the literal address in
 * kind 1.
 */
package app.compose;

import app.gallery.ui.o8_2;
import app.gallery.ui.ob_2;
import app.gallery.ui.rb_2;
import app.gallery.ui.tb_2;
import app.gallery.ui.y8_2;

import app.ui.compose.l4_2;

/**
 * Holds no state besides kind, so the shared static instances below can be invoked any number of
 * times; ComposableSingletons and ComposableSingletonsTwo wrap several of them.
 */
public final class DialogContent implements ea.e_2 {
    /**
     * Each static field fixes the kind that picks its case in invoke, from 0 here to 21 at the
     * end; invoke reads only kind and never the field name, so renaming a field changes nothing
     * that is drawn.
     */
    public static final DialogContent mediaDeleteDialog = new DialogContent(0);
    public static final DialogContent emailDialog = new DialogContent(1);
    public static final DialogContent inviteEmailDialog = new DialogContent(2);
    public static final DialogContent removeButton = new DialogContent(3);
    public static final DialogContent deleteEventDialog = new DialogContent(4);
    public static final DialogContent deleteEventButton = new DialogContent(5);
    public static final DialogContent pendingMediaDialog = new DialogContent(6);
    public static final DialogContent syncOffDialog = new DialogContent(7);
    public static final DialogContent leaveEventDialog = new DialogContent(8);
    public static final DialogContent changeModeDialog = new DialogContent(9);
    public static final DialogContent stopSyncDialog = new DialogContent(10);
    public static final DialogContent inviteCodeInfo = new DialogContent(11);
    public static final DialogContent inviteCodeLabel = new DialogContent(12);
    public static final DialogContent downloadButton = new DialogContent(13);
    public static final DialogContent closeButton = new DialogContent(14);
    public static final DialogContent permanentDeleteDialog = new DialogContent(15);
    public static final DialogContent downloadAction = new DialogContent(16);
    public static final DialogContent selectAllIcon = new DialogContent(17);
    public static final DialogContent playButton = new DialogContent(18);
    public static final DialogContent deleteButton = new DialogContent(19);
    public static final DialogContent exportDialog = new DialogContent(20);
    /**
     * Kind 21 has no case of its own and is drawn by the default branch.
     */
    public static final DialogContent disableAllSyncDialog = new DialogContent(21);

    /**
     * Picks the branch in invoke and never changes after construction.
     */
    public final int kind;

    /**
     * Accepts any int. A kind below 0 or above 20 reaches the default branch, so new
     * DialogContent(99) draws the same text as disableAllSyncDialog instead of failing.
     */
    public DialogContent(int kind) {
        this.kind = kind;
    }

    /**
     * Takes the composer first and the change flags second, both as Object; a first argument that
     * is not a Composer, or a second that is not a Number, throws ClassCastException before
     * anything is emitted.
     */
    @Override
    public final Object invoke(Object composerRaw, Object changedRaw) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
        // Only the two low bits of changed are read below.
        int changed = ((Number) changedRaw).intValue();
        // Returned by every branch, whether content was emitted or skipped.
        Object unit = o9.y_2.a;
        // Only kinds 0, 3 and 18 build a modifier from this base; the other n0.v0_2.b calls pass
        // null in that slot, and every l4_2.b call passes null as its second argument.
        androidx.compose.ui.Modifier companion = d1.l_2.b;
        // Each case runs its own skip test and returns at its end, so no case falls through into
        // the next.
        switch (this.kind) {
            case 0:
                // Every case uses this test. The body is emitted unless the two low bits of
                // changed equal 2 and composer.getSkipping() is true, in which case only
                // composer.skipToGroupEnd() runs.
                // Example: changed 6 has low bits 2, while changed 5 has low bits 1 and always
                // draws.
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    // The modifier is built inside out: companion goes through o8_2.c with
                    // d0.e_2.a(), then foundation.a_2.b with k1.s_2.b(0.6F, m9.a_2.a) and
                    // k1.i0_2.a, then layout.a_2.h with 4. No other kind chains more than one
                    // modifier step.
                    n0.v0_2.b(ob_2.a(), y8_2.b("Kaldır"), androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(o8_2.c(companion, d0.e_2.a()), k1.s_2.b(0.6F, m9.a_2.a), k1.i0_2.a), 4), m9.a_2.q, composer, 0, 0);
                } else {
                    // Skipping keeps what this group emitted on the previous pass; nothing in the
                    // group is recomposed.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    // Passes a literal address directly instead of a y8_2.b result, and passes 6
                    // instead of 0 as the first trailing integer; every other l4_2.b call here
                    // ends with composer, 0, 0, 131070.
                    l4_2.b("user@mail.example", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    l4_2.b(y8_2.b("Davetli e-postası"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    // Uses the same first argument and label as kind 0, but with the single-step
                    // modifier c_2.h(companion, 16), 0L where kind 0 passes m9.a_2.q, and trailing
                    // integers 384 and 8.
                    n0.v0_2.b(ob_2.a(), y8_2.b("Kaldır"), androidx.compose.foundation.layout.c_2.h(companion, 16), 0L, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 4:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    l4_2.b(y8_2.b("Etkinlik silinsin mi?"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 5:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    // Pairs rb_2.a() with m9.a_2.m; kind 19 uses the same rb_2.a() with the Sil
                    // label and m9.a_2.p.
                    n0.v0_2.b(rb_2.a(), y8_2.b("Etkinliği sil"), null, m9.a_2.m, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 6:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    // Long messages use the same l4_2.b call shape as the short titles; apart from
                    // kind 1, only the first argument differs among the l4_2.b cases.
                    l4_2.b(y8_2.b("Bundan sonra çektikleriniz gönderilmeyecek. Sırada bekleyen medyalar ne olsun?"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 7:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    l4_2.b(y8_2.b("Bu cihazdaki senkron kapatılır. Daha önce gönderdikleriniz ev sahibinde kalır; isterseniz önce “Gönderdiklerim”den silebilirsiniz."), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 8:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    l4_2.b(y8_2.b("Etkinlikten ayrılınsın mı?"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 9:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    // The only case whose first argument comes from a.a_2.b().
                    n0.v0_2.b(a.a_2.b(), y8_2.b("Çalışma şeklini değiştir"), null, m9.a_2.m, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 10:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    l4_2.b(y8_2.b("Senkron durdurulsun mu?"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 11:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    // The example code inside this text is display text only; nothing in this
                    // method reads or checks it.
                    l4_2.b(y8_2.b("ör. k7m2pq9xra veya davet bağlantısı"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 12:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    l4_2.b(y8_2.b("Davet kodu"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 13:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    // Kinds 13 and 16 share tb_2.a() and the İndir label; 13 passes m9.a_2.m with
                    // 0, while 16 passes k1.s_2.c with 3072, as kind 14 also does.
                    n0.v0_2.b(tb_2.a(), y8_2.b("İndir"), null, m9.a_2.m, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 14:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    n0.v0_2.b(ob_2.a(), y8_2.b("Kapat"), null, k1.s_2.c, composer, 3072, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 15:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    l4_2.b(y8_2.b("Seçilen fotoğraf ve videolar kalıcı olarak silinir."), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 16:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    n0.v0_2.b(tb_2.a(), y8_2.b("İndir"), null, k1.s_2.c, composer, 3072, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 17:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    // The icon is built once and cached for later calls
                    androidx.compose.ui.graphics.vector.ImageVector icon = z8.a_2.a;
                    // A call that finds z8.a_2.a null runs the builder below; once the field is
                    // set, later kind 17 calls go straight to n0.v0_2.b.
                    if (icon == null) {
                        // The builder is named Outlined.SelectAll; builder.b() further down turns
                        // what it has collected into the ImageVector that gets cached.
                        p1.d_2 builder = new p1.d_2("Outlined.SelectAll", false);
                        int fillType = p1.a0_2.a;
                        // This fill wraps k1.s_2.b and is applied to all subpaths at once by the
                        // single p1.d_2.a call below.
                        k1.p0_2 fill = new k1.p0_2(k1.s_2.b);
                        // Eighteen runs of calls follow, each opening with j and closing with c,
                        // and all of them accumulate in path.a.
                        hb.k_2 path = new hb.k_2(1);
                        path.j(3.0f, 5.0f);
                        path.g(2.0f);
                        path.h(5.0f, 3.0f);
                        path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.c();
                        path.j(3.0f, 13.0f);
                        path.g(2.0f);
                        path.p(-2.0f);
                        path.h(3.0f, 11.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(7.0f, 21.0f);
                        path.g(2.0f);
                        path.p(-2.0f);
                        path.h(7.0f, 19.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(3.0f, 9.0f);
                        path.g(2.0f);
                        path.h(5.0f, 7.0f);
                        path.h(3.0f, 7.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(13.0f, 3.0f);
                        path.g(-2.0f);
                        path.p(2.0f);
                        path.g(2.0f);
                        path.h(13.0f, 3.0f);
                        path.c();
                        path.j(19.0f, 3.0f);
                        path.p(2.0f);
                        path.g(2.0f);
                        path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.c();
                        path.j(5.0f, 21.0f);
                        path.p(-2.0f);
                        path.h(3.0f, 19.0f);
                        path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.c();
                        path.j(3.0f, 17.0f);
                        path.g(2.0f);
                        path.p(-2.0f);
                        path.h(3.0f, 15.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(9.0f, 3.0f);
                        path.h(7.0f, 3.0f);
                        path.p(2.0f);
                        path.g(2.0f);
                        path.h(9.0f, 3.0f);
                        path.c();
                        path.j(11.0f, 21.0f);
                        path.g(2.0f);
                        path.p(-2.0f);
                        path.g(-2.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(19.0f, 13.0f);
                        path.g(2.0f);
                        path.p(-2.0f);
                        path.g(-2.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(19.0f, 21.0f);
                        path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.g(-2.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(19.0f, 9.0f);
                        path.g(2.0f);
                        path.h(21.0f, 7.0f);
                        path.g(-2.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(19.0f, 17.0f);
                        path.g(2.0f);
                        path.p(-2.0f);
                        path.g(-2.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(15.0f, 21.0f);
                        path.g(2.0f);
                        path.p(-2.0f);
                        path.g(-2.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(15.0f, 5.0f);
                        path.g(2.0f);
                        path.h(17.0f, 3.0f);
                        path.g(-2.0f);
                        path.p(2.0f);
                        path.c();
                        path.j(7.0f, 17.0f);
                        path.g(10.0f);
                        path.h(17.0f, 7.0f);
                        path.h(7.0f, 7.0f);
                        path.p(10.0f);
                        path.c();
                        path.j(9.0f, 9.0f);
                        path.g(6.0f);
                        path.p(6.0f);
                        path.h(9.0f, 15.0f);
                        path.h(9.0f, 9.0f);
                        path.c();
                        // Runs before builder.b() so that the accumulated path is part of the
                        // built icon.
                        p1.d_2.a(builder, path.a, fill);
                        icon = builder.b();
                        // Nothing in this class clears the cache, so the icon is built again only
                        // if other code resets z8.a_2.a to null.
                        z8.a_2.a = icon;
                    }
                    // Draws the cached or newly built icon with the Tümünü seç label and m9.a_2.m.
                    n0.v0_2.b(icon, y8_2.b("Tümünü seç"), null, m9.a_2.m, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 18:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    // Uses the largest modifier here, c_2.h(companion, 80), with k1.s_2.c and
                    // 3456; like kind 0, it ends with 0 rather than the 4 or 8 of the other
                    // n0.v0_2.b calls.
                    n0.v0_2.b(n7.d_2.a(), y8_2.b("Oynat"), androidx.compose.foundation.layout.c_2.h(companion, 80), k1.s_2.c, composer, 3456, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 19:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    n0.v0_2.b(rb_2.a(), y8_2.b("Sil"), null, m9.a_2.p, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 20:
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    l4_2.b(y8_2.b("Çıkış yapılsın mı?"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Reached by kind 21 and by any kind outside 0 to 20, so an unexpected kind still
                // draws this text rather than throwing.
                if (((changed & 3) != 2) || !composer.getSkipping()) {
                    l4_2.b(y8_2.b("Bu cihazdaki etkinlik senkronları da kapatılır."), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
