/*
 * Chooses one of 29 fixed composable bodies by an integer index and runs it through a single
 * three-argument invoke, which the Compose runtime drives with a scope value, the Composer and a
 * changed-flags number. The companion object holds one shared instance for each index from 0 to
 * 28, so callers reuse those objects instead of building new ones. Each call casts arg1 to the
 * type its branch expects and honours the composer's skip request. Otherwise it passes localized
 * strings, AppColors values and Typography styles to l4_2.b or to the helpers UppercaseLabel,
 * EmptyStateContent, LoadingIndicator and InfoRow. Branches 5, 8 and 13 also build vector images
 * on their first run and cache them in static fields. Those three fields are the only state the
 * shown code writes; the instance itself holds nothing but index.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import app.gallery.ui.EmptyStateContent
import app.gallery.ui.InfoRow
import app.gallery.ui.LoadingIndicator
import app.gallery.ui.StringResources
import app.gallery.ui.UppercaseLabel
import app.ui.theme.AppColors
import ea.Function3Action
import app.ui.compose.l4_2
import androidx.compose.material3.Typography
import app.ui.compose.p4_2
import androidx.compose.runtime.Composer

/**
 * Shared holder for the small composable bodies of the event screens (button labels, list headers,
 * notice cards); [index] selects which body [invoke] renders.
 */
class EventDialogContent(val index: Int) : Function3Action {
    companion object {
        /**
         * Index 0 passes 0L in the third argument slot of l4_2.b. The coloured branches fill that
         * slot with an AppColors value, so this label takes whatever l4_2.b does with 0L.
         */
        @JvmField val addEventButton: EventDialogContent = EventDialogContent(0)
        /**
         * Indices 1, 6, 15 and 20 (cancelButton, cancelDialogButton, cancelJoinButton,
         * cancelInviteButton) run identical calls with the same string and arguments. Changing one
         * does not change the others, so a shared wording edit has to be made in all four
         * branches.
         */
        @JvmField val cancelButton: EventDialogContent = EventDialogContent(1)
        /**
         * Index 2 and index 24 (deleteMediaButton) run the same call with AppColors.danger. They
         * stay separate entries, so either screen can be restyled alone.
         */
        @JvmField val deleteButton: EventDialogContent = EventDialogContent(2)
        @JvmField val batteryLimitButton: EventDialogContent = EventDialogContent(3)
        @JvmField val grantPermissionsButton: EventDialogContent = EventDialogContent(4)
        /**
         * Index 5 is one of three bodies that build and cache an image. It also emits three calls
         * in a row (image, spacer-like call, label) rather than one.
         */
        @JvmField val leaveEventButton: EventDialogContent = EventDialogContent(5)
        @JvmField val cancelDialogButton: EventDialogContent = EventDialogContent(6)
        @JvmField val sendPendingButton: EventDialogContent = EventDialogContent(7)
        /**
         * Index 8 follows the same pattern as index 5 but with a separate cache field and
         * AppColors.primary as the shared tint.
         */
        @JvmField val retryButton: EventDialogContent = EventDialogContent(8)
        @JvmField val cancelAllButton: EventDialogContent = EventDialogContent(9)
        @JvmField val leaveButton: EventDialogContent = EventDialogContent(10)
        /**
         * Indices 11, 14, 22 and 27 are the four header bodies. Each casts arg1 to y.b_2 and hands
         * a localized string to UppercaseLabel.
         */
        @JvmField val eventsHeader: EventDialogContent = EventDialogContent(11)
        @JvmField val inviteCodeButton: EventDialogContent = EventDialogContent(12)
        /**
         * Index 13 casts arg1 to y.b_2 and passes the cached celebration image plus a title and a
         * description to EmptyStateContent.
         */
        @JvmField val noEventsPlaceholder: EventDialogContent = EventDialogContent(13)
        @JvmField val joinedHeader: EventDialogContent = EventDialogContent(14)
        @JvmField val cancelJoinButton: EventDialogContent = EventDialogContent(15)
        @JvmField val continueButton: EventDialogContent = EventDialogContent(16)
        /**
         * Indices 17, 18 and 19 are the card bodies. Each casts arg1 to x.t_2, so handing one of
         * them to a caller that supplies a different scope type throws ClassCastException.
         */
        @JvmField val batteryNoticeCard: EventDialogContent = EventDialogContent(17)
        @JvmField val privacyNoticeCard: EventDialogContent = EventDialogContent(18)
        @JvmField val invitedOnlyCard: EventDialogContent = EventDialogContent(19)
        @JvmField val cancelInviteButton: EventDialogContent = EventDialogContent(20)
        /**
         * Index 21 shows LoadingIndicator rather than an empty-state message, and its arg1 must be
         * a z.j_2.
         */
        @JvmField val emptyEventsItem: EventDialogContent = EventDialogContent(21)
        @JvmField val mediaHeader: EventDialogContent = EventDialogContent(22)
        /**
         * Index 23 also shows LoadingIndicator, but it casts arg1 to y.b_2. It is therefore not
         * interchangeable with index 21, even though the visible output call is the same.
         */
        @JvmField val emptyMediaItem: EventDialogContent = EventDialogContent(23)
        @JvmField val deleteMediaButton: EventDialogContent = EventDialogContent(24)
        /**
         * Index 25 gets its image from j5.f_2.a() on every run instead of from a cache field built
         * in this class.
         */
        @JvmField val emptyMediaPlaceholder: EventDialogContent = EventDialogContent(25)
        @JvmField val selectButton: EventDialogContent = EventDialogContent(26)
        @JvmField val sentHeader: EventDialogContent = EventDialogContent(27)
        /**
         * Any new instance added after this one needs its own branch in invoke. Until it has one,
         * it falls into the else arm and renders this entry's label.
         */
        @JvmField val openSettingsButton: EventDialogContent = EventDialogContent(28)
    }

    // Each branch skips its body when (changed & 0x11) == 16 and the composer allows skipping.
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Both values are read on every call, before any skip check, even though only branches 5
        // and 8 use modifier.
        val modifier = d1.l_2.b
        // Every branch returns this same value, whether it skipped or emitted content, so callers
        // get nothing body-specific back.
        val unit = o9.y_2.a
        // index is an immutable val, so a given instance always takes the same arm. Values 0 to 27
        // match a numbered branch, and every other value, 28 included, takes else.
        when (this.index) {
            0 -> {
                // The cast fixes which scope type this body accepts. Passing another type throws
                // ClassCastException before the composer is touched.
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                // arg3 must be a Number, and null or any other type fails the cast. Worked values:
                // flags 0x10 give 0x10 and 0x11 = 16, so the body is skipped if composer.skipping
                // is true; flags 0x11 give 17 and flags 0 give 0, so the body always runs.
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    // When skipping, the runtime keeps what this group emitted last time. No label
                    // is re-localized and no image cache is consulted on this path.
                    composer.skipToGroupEnd()
                } else {
                    // The string goes through StringResources.localized on every run that is not
                    // skipped, so a change in its result shows up at the next recomposition that
                    // reaches this line.
                    l4_2.b(StringResources.localized("Ekle"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return unit
            }
            1 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l4_2.b(StringResources.localized("Vazge\u00e7"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return unit
            }
            2 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same call shape as index 0, except AppColors.danger occupies the colour slot
                    // and the final integer differs to match that filled slot.
                    l4_2.b(StringResources.localized("Sil"), null, AppColors.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
            3 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Like the other coloured labels, this one takes AppColors.primary in the same
                    // slot where index 2 places AppColors.danger.
                    l4_2.b(StringResources.localized("Pil k\u0131s\u0131tlamas\u0131n\u0131 kald\u0131r"), null, AppColors.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
            4 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The string begins with the escaped capital dotted I; keep the escape as it
                    // is when editing, or the localized lookup receives different text.
                    l4_2.b(StringResources.localized("\u0130zinleri ver"), null, AppColors.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
            5 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This static field starts null, so the image is built on the first
                    // non-skipped run of index 5 only. Later runs, from any instance or screen,
                    // reuse the stored object.
                    var existingInstance = a8.ub_2.a
                    if (existingInstance == null) {
                        // The name string and false are passed to the p1.d_2 constructor. The
                        // builder collects the path below and yields the image through
                        // builder.b().
                        val builder = p1.d_2("Outlined.ExitToApp", false)
                        val fillType = p1.a0_2.a
                        // One fill object, made from k1.s_2.b, serves the single path of this
                        // image.
                        val fill = k1.p0_2(k1.s_2.b)
                        val pathBuilder = hb.k_2(1)
                        // The calls from here to the second c() all act on the one pathBuilder, in
                        // order. Changing any literal or reordering calls changes the resulting
                        // image for every later use, because the result is cached.
                        pathBuilder.j(10.09f, 15.59f)
                        pathBuilder.h(11.5f, 17.0f)
                        pathBuilder.i(5.0f, -5.0f)
                        pathBuilder.i(-5.0f, -5.0f)
                        pathBuilder.i(-1.41f, 1.41f)
                        pathBuilder.h(12.67f, 11.0f)
                        pathBuilder.f(3.0f)
                        pathBuilder.p(2.0f)
                        pathBuilder.g(9.67f)
                        pathBuilder.i(-2.58f, 2.59f)
                        pathBuilder.c()
                        pathBuilder.j(19.0f, 3.0f)
                        pathBuilder.f(5.0f)
                        pathBuilder.e(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.p(4.0f)
                        pathBuilder.g(2.0f)
                        pathBuilder.o(5.0f)
                        pathBuilder.g(14.0f)
                        pathBuilder.p(14.0f)
                        pathBuilder.f(5.0f)
                        pathBuilder.p(-4.0f)
                        pathBuilder.f(3.0f)
                        pathBuilder.p(4.0f)
                        pathBuilder.e(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.g(14.0f)
                        pathBuilder.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.o(5.0f)
                        pathBuilder.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.c()
                        // The path data in pathBuilder.a is attached to builder together with
                        // fill. This must happen before builder.b(), or the built image would lack
                        // the path.
                        p1.d_2.a(builder, pathBuilder.a, fill)
                        // The built image is written back to the static field right after it is
                        // created, so the null check above fails on the next call and construction
                        // runs once per process lifetime of that field.
                        existingInstance = builder.b()
                        a8.ub_2.a = existingInstance
                    }
                    // The same tint goes to the image call and to the label, so changing
                    // AppColors.textSecondary recolours both together.
                    val tint = AppColors.textSecondary
                    // Only the cached image, the tint and the composer vary here. The remaining
                    // arguments are fixed literals shared with branch 8.
                    n0.v0_2.b(existingInstance, null, null, tint, composer, 48, 4)
                    // The modifier read at the top of invoke is passed through
                    // androidx.compose.foundation.layout.c_2.h with 6. The three calls run in
                    // sequence, so the composer records image, then this call, then the label in
                    // that order.
                    x.b_2.a(androidx.compose.foundation.layout.c_2.h(modifier, 6), composer)
                    l4_2.b(StringResources.localized("Etkinlikten ayr\u0131l"), null, tint, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
            6 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l4_2.b(StringResources.localized("Vazge\u00e7"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return unit
            }
            7 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l4_2.b(StringResources.localized("Bekleyenleri g\u00f6nder"), null, AppColors.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
            8 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cache for this image lives in t8.a_2.a, separate from the field used by
                    // index 5, so each image is built independently on its own first use.
                    var existingInstance = t8.a_2.a
                    if (existingInstance == null) {
                        // Construction mirrors branch 5: builder, one fill from k1.s_2.b, one
                        // pathBuilder, then p1.d_2.a and builder.b().
                        val builder = p1.d_2("Outlined.Refresh", false)
                        val fillType = p1.a0_2.a
                        val fill = k1.p0_2(k1.s_2.b)
                        val pathBuilder = hb.k_2(1)
                        pathBuilder.j(17.65f, 6.35f)
                        pathBuilder.d(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                        pathBuilder.e(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                        pathBuilder.m(3.57f, 8.0f, 7.99f, 8.0f)
                        pathBuilder.e(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                        pathBuilder.g(-2.08f)
                        pathBuilder.e(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                        pathBuilder.e(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                        pathBuilder.m(2.69f, -6.0f, 6.0f, -6.0f)
                        pathBuilder.e(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                        pathBuilder.h(13.0f, 11.0f)
                        pathBuilder.g(7.0f)
                        pathBuilder.o(4.0f)
                        pathBuilder.i(-2.35f, 2.35f)
                        pathBuilder.c()
                        p1.d_2.a(builder, pathBuilder.a, fill)
                        existingInstance = builder.b()
                        // Storing the result here means later runs of index 8 skip the whole path
                        // sequence above.
                        t8.a_2.a = existingInstance
                    }
                    // AppColors.primary is shared by image and label here, where branch 5 uses
                    // AppColors.textSecondary.
                    val tint = AppColors.primary
                    n0.v0_2.b(existingInstance, null, null, tint, composer, 48, 4)
                    x.b_2.a(androidx.compose.foundation.layout.c_2.h(modifier, 6), composer)
                    l4_2.b(StringResources.localized("Tekrar dene"), null, tint, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
            9 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l4_2.b(StringResources.localized("Hepsini iptal et"), null, AppColors.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
            10 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l4_2.b(StringResources.localized("Ayr\u0131l"), null, AppColors.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
            11 -> {
                val items = arg1 as y.b_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The header string is passed with null and 0 to UppercaseLabel, and the
                    // composer is threaded through as its third argument.
                    UppercaseLabel(StringResources.localized("Etkinliklerim"), null, composer, 0)
                }
                return unit
            }
            // Index 12 is the only x.c1_2-scoped body that fills the style argument of l4_2.b;
            // every other button label passes null there.
            12 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads labelLarge of the Typography. The notice cards use titleMedium, bodySmall
                    // and bodyMedium of the same value.
                    l4_2.b(StringResources.localized("Davet kodunu elle gir"), null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(p4_2.a) as Typography).labelLarge, composer, 0, 0, 65530)
                }
                return unit
            }
            13 -> {
                val items = arg1 as y.b_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A third static cache, a8.kb_2.a, holds the celebration image, which is built
                    // on the first non-skipped run of index 13.
                    var existingInstance = a8.kb_2.a
                    if (existingInstance == null) {
                        // Unlike the two single-path images, this one is assembled from five
                        // separate paths, each added to the same builder in turn.
                        val builder = p1.d_2("Outlined.Celebration", false)
                        val fillType = p1.a0_2.a
                        val fillColor = k1.s_2.b
                        // fillColor is read once and reused, so each of the five fills is created
                        // from the same colour value.
                        var fill = k1.p0_2(fillColor)
                        var pathBuilder = hb.k_2(1)
                        pathBuilder.j(2.0f, 22.0f)
                        pathBuilder.i(14.0f, -5.0f)
                        pathBuilder.h(7.0f, 8.0f)
                        pathBuilder.h(2.0f, 22.0f)
                        pathBuilder.c()
                        pathBuilder.j(12.35f, 16.18f)
                        pathBuilder.h(5.3f, 18.7f)
                        pathBuilder.i(2.52f, -7.05f)
                        pathBuilder.h(12.35f, 16.18f)
                        pathBuilder.c()
                        p1.d_2.a(builder, pathBuilder.a, fill)
                        // Each further path gets a new fill and a new pathBuilder, and the
                        // previous path is attached through p1.d_2.a before the variables are
                        // reassigned.
                        fill = k1.p0_2(fillColor)
                        pathBuilder = hb.k_2(1)
                        pathBuilder.j(14.53f, 12.53f)
                        pathBuilder.i(5.59f, -5.59f)
                        pathBuilder.e(0.49f, -0.49f, 1.28f, -0.49f, 1.77f, 0.0f)
                        pathBuilder.i(0.59f, 0.59f)
                        pathBuilder.i(1.06f, -1.06f)
                        pathBuilder.i(-0.59f, -0.59f)
                        pathBuilder.e(-1.07f, -1.07f, -2.82f, -1.07f, -3.89f, 0.0f)
                        pathBuilder.i(-5.59f, 5.59f)
                        pathBuilder.h(14.53f, 12.53f)
                        pathBuilder.c()
                        p1.d_2.a(builder, pathBuilder.a, fill)
                        fill = k1.p0_2(fillColor)
                        pathBuilder = hb.k_2(1)
                        pathBuilder.j(10.06f, 6.88f)
                        pathBuilder.h(9.47f, 7.47f)
                        pathBuilder.i(1.06f, 1.06f)
                        pathBuilder.i(0.59f, -0.59f)
                        pathBuilder.e(1.07f, -1.07f, 1.07f, -2.82f, 0.0f, -3.89f)
                        pathBuilder.i(-0.59f, -0.59f)
                        pathBuilder.h(9.47f, 4.53f)
                        pathBuilder.i(0.59f, 0.59f)
                        pathBuilder.d(10.54f, 5.6f, 10.54f, 6.4f, 10.06f, 6.88f)
                        pathBuilder.c()
                        p1.d_2.a(builder, pathBuilder.a, fill)
                        fill = k1.p0_2(fillColor)
                        pathBuilder = hb.k_2(1)
                        pathBuilder.j(17.06f, 11.88f)
                        pathBuilder.i(-1.59f, 1.59f)
                        pathBuilder.i(1.06f, 1.06f)
                        pathBuilder.i(1.59f, -1.59f)
                        pathBuilder.e(0.49f, -0.49f, 1.28f, -0.49f, 1.77f, 0.0f)
                        pathBuilder.i(1.61f, 1.61f)
                        pathBuilder.i(1.06f, -1.06f)
                        pathBuilder.i(-1.61f, -1.61f)
                        pathBuilder.d(19.87f, 10.81f, 18.13f, 10.81f, 17.06f, 11.88f)
                        pathBuilder.c()
                        p1.d_2.a(builder, pathBuilder.a, fill)
                        fill = k1.p0_2(fillColor)
                        pathBuilder = hb.k_2(1)
                        pathBuilder.j(15.06f, 5.88f)
                        pathBuilder.i(-3.59f, 3.59f)
                        pathBuilder.i(1.06f, 1.06f)
                        pathBuilder.i(3.59f, -3.59f)
                        pathBuilder.e(1.07f, -1.07f, 1.07f, -2.82f, 0.0f, -3.89f)
                        pathBuilder.i(-1.59f, -1.59f)
                        pathBuilder.i(-1.06f, 1.06f)
                        pathBuilder.i(1.59f, 1.59f)
                        pathBuilder.d(15.54f, 4.6f, 15.54f, 5.4f, 15.06f, 5.88f)
                        pathBuilder.c()
                        p1.d_2.a(builder, pathBuilder.a, fill)
                        // builder.b() runs only after all five p1.d_2.a calls, so the cached image
                        // contains every path.
                        existingInstance = builder.b()
                        a8.kb_2.a = existingInstance
                    }
                    // The cached image, a title and a longer description are each localized
                    // separately and passed to EmptyStateContent together with the composer.
                    EmptyStateContent(existingInstance, StringResources.localized("Hen\u00fcz etkinlik yok"), StringResources.localized("Kendi etkinli\u011finizi olu\u015fturun ya da size g\u00f6nderilen davetin QR kodunu okutun."), composer, 0)
                }
                return unit
            }
            14 -> {
                val items = arg1 as y.b_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UppercaseLabel(StringResources.localized("Kat\u0131ld\u0131klar\u0131m"), null, composer, 0)
                }
                return unit
            }
            15 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l4_2.b(StringResources.localized("Vazge\u00e7"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return unit
            }
            16 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 16 uses the default colour call shape, the same as index 0 and the
                    // cancel labels.
                    l4_2.b(StringResources.localized("Devam"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return unit
            }
            17 -> {
                // Cards 17 to 19 all emit a heading-style element first and body text second.
                // Swapping the two calls changes their order in the composed output.
                val card = arg1 as x.t_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The heading reads titleMedium and the body bodySmall of the same Typography
                    // looked up through composer.consume(p4_2.a). The cast fails if that lookup
                    // yields another type.
                    l4_2.b(StringResources.localized("Neden gerekli?"), null, AppColors.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(p4_2.a) as Typography).titleMedium, composer, 0, 0, 65530)
                    // The body string is a single long sentence group passed to
                    // StringResources.localized as one unit, so any wording change must be made to
                    // the whole string.
                    l4_2.b(StringResources.localized("Android, pil tasarrufu i\u00e7in arka plandaki uygulamalar\u0131 duraklatabilir. Bu izinler yaln\u0131zca etkinlik s\u00fcresince kullan\u0131l\u0131r; etkinlik bitince senkron kendili\u011finden kapan\u0131r."), null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(p4_2.a) as Typography).bodySmall, composer, 0, 0, 65530)
                }
                return unit
            }
            18 -> {
                val card = arg1 as x.t_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The heading uses AppColors.textPrimary and titleMedium, matching the heading
                    // of index 17, so the two cards stay visually consistent only if both are
                    // edited together.
                    l4_2.b(StringResources.localized("Gizlili\u011finiz"), null, AppColors.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(p4_2.a) as Typography).titleMedium, composer, 0, 0, 65530)
                    // The four lines, separated by \n, form one string that is localized as a
                    // whole. Adding or removing a line means editing this single literal, not
                    // adding calls.
                    l4_2.b(StringResources.localized("• Konum bilgisi foto\u011fraflardan \u00e7\u0131kar\u0131l\u0131r.\n• Ekran g\u00f6r\u00fcnt\u00fcleri ve WhatsApp vb. ile gelen g\u00f6rseller g\u00f6nderilmez.\n• İstedi\u011finiz an duraklatabilir, durdurabilir, y\u00fcklediklerinizi silebilirsiniz.\n• Medya, etkinlikten 7 g\u00fcn sonra kal\u0131c\u0131 olarak silinir."), null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(p4_2.a) as Typography).bodySmall, composer, 0, 0, 65530)
                }
                return unit
            }
            19 -> {
                val card = arg1 as x.t_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // InfoRow is called inside a lambda handed to r0.compiled with the composer,
                    // unlike the other helpers, which receive composer directly. a8.ac.a()
                    // supplies its first argument, and the label is localized inside the lambda.
                    r0.compiled(composer) { InfoRow(a8.ac.a(), StringResources.localized("Bu etkinlik davetlilere \u00f6zel"), null) }
                    // This card body reads bodyMedium, where cards 17 and 18 read bodySmall, so
                    // its text style differs from the other two card bodies.
                    l4_2.b(StringResources.localized("Giri\u015f yapt\u0131\u011f\u0131n\u0131z Google hesab\u0131 davet listesinde de\u011fil. Ev sahibinden e-postan\u0131z\u0131 listeye eklemesini isteyin."), null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(p4_2.a) as Typography).bodyMedium, composer, 0, 0, 65530)
                }
                return unit
            }
            20 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l4_2.b(StringResources.localized("Vazge\u00e7"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return unit
            }
            21 -> {
                val item = arg1 as z.j_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // LoadingIndicator receives null and 0 with the composer. Index 23 issues the
                    // identical call.
                    LoadingIndicator(null, composer, 0)
                }
                return unit
            }
            22 -> {
                val items = arg1 as y.b_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UppercaseLabel(StringResources.localized("Etkinliklerimdeki t\u00fcm medya"), null, composer, 0)
                }
                return unit
            }
            23 -> {
                val items = arg1 as y.b_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Identical to the call in index 21; only the type arg1 is cast to differs
                    // between the two branches.
                    LoadingIndicator(null, composer, 0)
                }
                return unit
            }
            24 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    l4_2.b(StringResources.localized("Sil"), null, AppColors.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
            25 -> {
                val items = arg1 as y.b_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The description string passes through StringResources.localized just like
                    // the title, and both are fetched on every run that is not skipped.
                    EmptyStateContent(j5.f_2.a(), StringResources.localized("Hen\u00fcz medya yok"), StringResources.localized("Bir etkinlik olu\u015fturdu\u011funuzda misafirlerinizin g\u00f6nderdi\u011fi foto\u011fraf ve videolar burada g\u00f6r\u00fcn\u00fcr."), composer, 0)
                }
                return unit
            }
            26 -> {
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 26 uses AppColors.primary, matching the other action-style labels such
                    // as indices 3, 4 and 7.
                    l4_2.b(StringResources.localized("Se\u00e7"), null, AppColors.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
            27 -> {
                val items = arg1 as y.b_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 27 is the last numbered branch; everything after it in the when is
                    // handled by else.
                    UppercaseLabel(StringResources.localized("G\u00f6nderdiklerim"), null, composer, 0)
                }
                return unit
            }
            else -> {
                // Index 28 (openSettingsButton) lands here, and so does any index without a
                // numbered arm. This arm casts arg1 to x.c1_2, so an unexpected index combined
                // with a different scope type fails the cast rather than rendering.
                val text = arg1 as x.c1_2
                val composer = arg2 as Composer
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This body uses AppColors.primary in the colour slot, the same call shape as
                    // the other coloured button labels.
                    l4_2.b(StringResources.localized("Uygulama ayarlar\u0131n\u0131 a\u00e7"), null, AppColors.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return unit
            }
        }
    }
}
