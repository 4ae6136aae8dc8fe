/*
 * Renders one of five composable bodies picked by caseIndex, with primary and secondary holding
 * that body's inputs: an icon and label, a language list sheet, an action gated on an event, an
 * invite card with a QR bitmap and event code, and an action gated on a non-empty list. Each body
 * first checks the changed bitmask and may skip its whole group; otherwise it drives the Composer
 * API directly, pairing every startReplaceGroup with endReplaceGroup and every startReusableNode
 * with endNode. Click callbacks live in the slot table through rememberedValue and are rebuilt
 * only when the inputs they compare change. Every branch ends by returning the same unit value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.material3.Typography
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.LayoutWeightElement
import app.callbacks.Callback
import app.compose.ComposableSingletonsTwo
import app.compose.SelectionUpdater
import app.compose.ToolbarButtonContent
import app.gallery.ui.StringResources
import app.localization.LanguageOption
import app.localization.LanguageStore
import app.sync.DispatchTask
import app.ui.theme.AppColors
import com.quareno.android.data.Event
import androidx.compose.runtime.Composer

/** Composable content lambdas; [caseIndex] selects which one runs. */
class ShareComposables(
    @JvmField val caseIndex: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : ea.f_2 {
    /**
     * primary, secondary, composerArg and changedArg are cast without checks, so passing inputs of
     * the wrong type for the chosen caseIndex throws a cast exception when that branch runs.
     */
    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val rectangleShape = k1.i0_2.a
        val baseModifier = d1.l_2.b
        val empty = Composer.Empty
        // Shared values are read once before the when; each branch uses only some of them but all
        // return unit.
        val unit = o9.y_2.a
        // Values 0 to 3 select their own case; every other caseIndex, negative ones included,
        // falls through to the else branch.
        return when (caseIndex) {
            // Outlined button content: optional icon followed by the label.
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The mask keeps bits 0 and 4: changed = 16 gives 16 and skips when
                // composer.skipping is true, while changed = 17 or 0 gives 17 or 0 and always
                // recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1450477855)
                    // A null icon still opens and closes the replace group, just empty, so the
                    // label below keeps the same slot position with or without an icon.
                    val icon = primary as p1.e_2?
                    if (icon != null) {
                        n0.v0_2.b(icon, null, androidx.compose.foundation.layout.c_2.h(baseModifier, 20f), 0L, composer, 432, 8)
                        x.b_2.a(androidx.compose.foundation.layout.c_2.k(8f), composer)
                    }
                    composer.endReplaceGroup()
                    // secondary is cast to a non-null String, so a null label throws; the style
                    // comes from Typography.labelLarge read through composer.consume.
                    n0.l4_2.b(secondary as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(n0.p4_2.a) as Typography).labelLarge, composer, 0, 0, 65534)
                }
                unit
            }
            // Bottom sheet listing the languages; the current one is highlighted and checked.
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Sheet modifier built from the fill-width base with horizontal padding 20 and
                    // bottom padding 24, then combined with x.i0_2(3, 4).
                    val sheetModifier = d1.a_2.a(
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 20f, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, 24f, 7
                        ),
                        x.i0_2(3, 4)
                    )
                    val spacing = x.f_2(8f)
                    val context = primary as Context
                    val onDismiss = secondary as ea.a_2
                    // Column policy built from the 8-unit spacing above and the alignment
                    // d1.b_2.p.
                    val columnPolicy = x.q_2.a(spacing, d1.b_2.p, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = d1.a_2.c(sheetModifier, composer)
                    val columnFactory = a2.j_2.b
                    // Opens the column node; on first composition a new node is created, otherwise
                    // the existing one is reused, and endNode at the end of this branch closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    // These updates run while the column node is open, between startReusableNode
                    // and endNode, so the values given here belong to that node.
                    r0.d_2.R(a2.j_2.f, columnPolicy, composer)
                    r0.d_2.R(a2.j_2.e, columnLocals, composer)
                    val setColumnKeyHash = a2.j_2.g
                    // The key hash is always handed on during insertion; afterwards only when the
                    // stored remembered value differs from the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        p2.p_2.l(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                    }
                    r0.d_2.R(a2.j_2.d, columnModifier, composer)
                    val title = StringResources.localize("Dil se\u00e7in")
                    val typographyLocal = n0.p4_2.a
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleLarge
                    n0.l4_2.b(title, null, AppColors.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 0, 0, 65530)
                    val subtitle = StringResources.localize("Se\u00e7iminiz bu telefonda saklan\u0131r.")
                    val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    n0.l4_2.b(subtitle, null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        subtitleStyle, composer, 0, 0, 65530)
                    x.b_2.a(androidx.compose.foundation.layout.c_2.h(baseModifier, 4f), composer)
                    // The replace group wraps the whole loop, so adding or removing LanguageOption
                    // entries only changes what is inside this group.
                    composer.startReplaceGroup(1158996220)
                    // One row is emitted per entry, in the enum's declaration order.
                    for (language in LanguageOption.entries) {
                        // LanguageStore.current() is called again for each row and compared by
                        // equality with that row's entry.
                        val selected = LanguageStore.current() == language
                        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                        val rowPadding = 14f
                        val rowBackground = androidx.compose.foundation.a_2.b(
                            a8.o8_2.c(fillMaxWidth, d0.e_2.b(rowPadding)),
                            if (selected) AppColors.selectedBackground else AppColors.surface,
                            rectangleShape
                        )
                        composer.startReplaceGroup(-1746271574)
                        // Plain or is used rather than ||, so all three checks run each time; each
                        // changed or changedInstance call also stores its value for the next
                        // comparison, and short-circuiting would leave later slots stale.
                        val invalid = composer.changedInstance(context) or composer.changed(language.ordinal) or composer.changed(onDismiss)
                        var remembered = composer.rememberedValue()
                        // The callback is rebuilt on first composition, when the slot still holds
                        // Composer.Empty, or when context, the language's ordinal or onDismiss
                        // changed.
                        if (invalid || remembered === empty) {
                            remembered = DispatchTask(context, language, onDismiss, 3)
                            composer.updateRememberedValue(remembered)
                        }
                        val onSelect = remembered as ea.a_2
                        composer.endReplaceGroup()
                        // The row is made clickable with the remembered onSelect, then padded 16
                        // horizontally and 14 vertically.
                        val rowModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.a_2.e(rowBackground, false, null, onSelect, 7),
                            16f, rowPadding
                        )
                        val verticalAlignment = d1.b_2.o
                        val rowPolicy = x.a1_2.b(x.i.a, verticalAlignment, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = d1.a_2.c(rowModifier, composer)
                        val rowFactory = a2.j_2.b
                        // Each row is its own node, opened here and closed by the endNode at the
                        // bottom of the loop body.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        r0.d_2.R(a2.j_2.f, rowPolicy, composer)
                        r0.d_2.R(a2.j_2.e, rowLocals, composer)
                        val setRowKeyHash = a2.j_2.g
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            p2.p_2.l(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                        }
                        r0.d_2.R(a2.j_2.d, rowMaterialized, composer)
                        // The flag is shown as text, followed by a 14-wide spacer before the name.
                        n0.l4_2.b(language.flag, null, 0L, a8.ea_2.d(28), null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 3072, 0, 131062)
                        x.b_2.a(androidx.compose.foundation.layout.c_2.h(baseModifier, rowPadding), composer)
                        val name = language.displayName
                        val nameStyle = (composer.consume(n0.p4_2.a) as Typography).titleMedium
                        val nameColor = AppColors.textPrimary
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        }
                        // The name takes weight 1.0 with fill set, so it takes the space left over
                        // and pushes the check icon to the row's end.
                        n0.l4_2.b(name, LayoutWeightElement(1.0f, true), nameColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            nameStyle, composer, 0, 0, 65528)
                        // The startReplaceGroup/endReplaceGroup pair runs for every row; only the icon call inside
                        // depends on selected.
                        composer.startReplaceGroup(1446235083)
                        if (selected) {
                            n0.v0_2.b(a8.ra_2.b(), null, null, AppColors.accent, composer, 48, 4)
                        }
                        composer.endReplaceGroup()
                        // Closes this row's node; the endReplaceGroup and endNode after the loop
                        // then close the loop group and the column in reverse order of opening.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                unit
            }
            // Top bar action, shown only when an event is present.
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if ((primary as Event?) != null) {
                    composer.startReplaceGroup(5004770)
                    val state = secondary as r0.s0_2<Any?>
                    var remembered = composer.rememberedValue()
                    // No input is compared, so the Callback built on first composition is kept for
                    // as long as this group stays in the composition, even if secondary later
                    // refers to another state.
                    if (remembered === empty) {
                        remembered = Callback(state, 7)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as ea.a_2
                    composer.endReplaceGroup()
                    n0.a1_2.c(onClick, null, false, null, ComposableSingletonsTwo.confirmLambda, composer, 196614, 30)
                }
                unit
            }
            // Invite card with the QR code and the event code.
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The bitmap cast happens before the skip check, so a wrong type throws even when
                // the group would be skipped.
                val bitmap = primary as Bitmap?
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = StringResources.localize("Davet QR kodu")
                    val typographyLocal = n0.p4_2.a
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                    val titleColor = AppColors.cardTitle
                    val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                    n0.l4_2.b(title, fillMaxWidth, titleColor, 0L, null, 0L, u2.i(3), 0L, 0, false, 0, 0, titleStyle,
                        composer, 48, 0, 65016)
                    // Closed by endReplaceGroup() after the if, while the box's startReusableNode() is
                    // closed by endNode() inside it, so both stay balanced when bitmap is null.
                    composer.startReplaceGroup(-1138384732)
                    // Without a bitmap the box and image are left out and only the texts appear.
                    if (bitmap != null) {
                        val boxPolicy = x.n_2.e(d1.b_2.i, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxModifier = d1.a_2.c(fillMaxWidth, composer)
                        val boxFactory = a2.j_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxFactory)
                        } else {
                            composer.useNode()
                        }
                        r0.d_2.R(a2.j_2.f, boxPolicy, composer)
                        r0.d_2.R(a2.j_2.e, boxLocals, composer)
                        val setBoxKeyHash = a2.j_2.g
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            p2.p_2.l(boxKeyHash, composer, boxKeyHash, setBoxKeyHash)
                        }
                        r0.d_2.R(a2.j_2.d, boxModifier, composer)
                        // The image is 220 wide with rounded corners of 16, filled with
                        // AppColors.qrBackground, and padded 10 inside that fill.
                        a8.o8_2.b(
                            k1.f_2(bitmap), StringResources.localize("Davet QR kodu"),
                            androidx.compose.foundation.layout.a_2.h(
                                androidx.compose.foundation.a_2.b(
                                    a8.o8_2.c(androidx.compose.foundation.layout.c_2.h(baseModifier, 220f), d0.e_2.b(16f)),
                                    AppColors.qrBackground, rectangleShape
                                ),
                                10f
                            ),
                            composer, 0, 248
                        )
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    val description = StringResources.localize("Misafirleriniz bu kodu Moments ile ya da telefon kameras\u0131yla okutarak kat\u0131l\u0131r.")
                    val descriptionStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    n0.l4_2.b(description, fillMaxWidth, AppColors.cardBody, 0L, null, 0L, u2.i(3), 0L, 0, false, 0, 0,
                        descriptionStyle, composer, 48, 0, 65016)
                    // secondary must be a non-null Event; its code is passed as the argument for
                    // the {0} placeholder.
                    val codeText = StringResources.localize("Kod: {0}", (secondary as Event).code)
                    val codeStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                    n0.l4_2.b(codeText, fillMaxWidth, titleColor, 0L, null, 0L, u2.i(3), 0L, 0, false, 0, 0, codeStyle,
                        composer, 48, 0, 65016)
                }
                unit
            }
            // Top bar action, shown only when the list is not empty.
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The selection state is cast before the skip check, so the cast runs on every
                // call.
                val selectionState = secondary as r0.s0_2<Any?>
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The list is read from the state's current value; a null or empty list emits
                    // nothing, with no group opened.
                    val items = (primary as r0.s0_2<Any?>).value as List<*>?
                    if (items != null && !items.isEmpty()) {
                        composer.startReplaceGroup(-1633490746)
                        val itemsChanged = composer.changedInstance(items)
                        var remembered = composer.rememberedValue()
                        // Only items is compared, so a change of selectionState alone keeps the
                        // old SelectionUpdater.
                        if (itemsChanged || remembered === empty) {
                            remembered = SelectionUpdater(items, selectionState, 2)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as ea.a_2
                        composer.endReplaceGroup()
                        // items and selectionState go both to the remembered click callback and to
                        // the ToolbarButtonContent content, so the button's click and its content
                        // use the same list.
                        n0.a1_2.f(onClick, null, false, null, null, null,
                            z0.f_2.b(-1609364022, ToolbarButtonContent(items, selectionState, 1), composer),
                            composer, 805306368, 510)
                    }
                }
                unit
            }
        }
    }
}
