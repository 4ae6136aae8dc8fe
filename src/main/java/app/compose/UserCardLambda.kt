/*
 * Composable content with three layouts chosen by kind. Kind 0 draws a brand row with logo and
 * title, then a greeting and a question. Kind 1 draws a user row with an avatar box and a column
 * holding name and email. Any other kind draws one chip per String in data, each with a remembered
 * click handler. Layout nodes are opened and closed by hand. Every node follows the same sequence:
 * create or reuse it, then write its policy, local map, key hash and modifier.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import app.gallery.ui.StringResources
import app.gallery.ui.UiComponents
import com.quareno.android.data.User
import app.json.ActionTask
import m9.AppColors
import m9.AppFonts
import app.ui.compose.l4_2
import androidx.compose.material3.Typography
import app.ui.compose.p4_2
import app.ui.compose.r3_2
import java.util.Locale
import androidx.compose.runtime.Composer

/**
 * Kinds 0 and 1 read data as User?, and the chip kind reads it as b1.u_2, so kind and data must
 * agree or a cast fails.
 */
class UserCardLambda(
    @JvmField val kind: Int,
    @JvmField val data: Any?
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        // This one modifier value is passed into each c_2 call and each d1.a_2.c call in every
        // kind.
        val modifier = d1.l_2.b
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The body is skipped only when the masked flags equal 16 and composer.skipping is
                // true. In every other case the whole row is emitted again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = d1.b_2.o
                    // The policy, compoundKeyHash, currentCompositionLocalMap and d1.a_2.c result
                    // are all read before the node is opened. They are written into it right after
                    // createNode or useNode.
                    val rowPolicy = x.a1_2.b(x.i.a, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val rowModifier = d1.a_2.c(modifier, composer)
                    val factory = a2.j_2.b
                    composer.startReusableNode()
                    // composer.inserting is true when this content is being inserted, so the node
                    // is created from factory. Otherwise useNode takes the existing one.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    r0.d_2.R(a2.j_2.f, rowPolicy, composer)
                    r0.d_2.R(a2.j_2.e, localMap, composer)
                    val setKeyHash = a2.j_2.g
                    // The key hash is written only when inserting or the stored value rememberedValue()
                    // differs from compoundKeyHash. An unchanged hash skips the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        p2.p_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    r0.d_2.R(a2.j_2.d, rowModifier, composer)
                    val logoColor = AppColors.primary
                    // logoColor is also the title's text color, so logo and title always share
                    // AppColors.primary.
                    UiComponents.logo(null, logoColor, 34, composer, 384, 1)
                    x.b_2.a(androidx.compose.foundation.layout.c_2.h(modifier, 10f), composer)
                    val title = StringResources.localize("Moments")
                    val brandFont = AppFonts.brand
                    val typographyLocal: r0.c2 = p4_2.a
                    // Unlike the greeting and question, the title passes brandFont and a style
                    // derived from displayLarge, and its last flag is 65466 rather than 65530.
                    l4_2.b(
                        title, null, logoColor, 0L, brandFont, 0L, null, 0L, 0, false, 0, 0,
                        j2.i0_2.a(
                            (composer.consume(typographyLocal) as Typography).displayLarge, 0L, a8.ea_2.d(30), null, null, 0L, 0L, null,
                            16777213
                        ),
                        composer, 0, 0, 65466
                    )
                    // Every startReusableNode() in this class is paired with an endNode(). Here one opens the row
                    // and this call closes it, so the logo, spacer and title fall between them.
                    composer.endNode()
                    x.b_2.a(androidx.compose.foundation.layout.c_2.c(modifier, 6f), composer)
                    val user = data as User?
                    val name = user?.name
                    // Greets with the first word of the user's name, if known
                    val nameSuffix = if (name == null) "" else ", ".plus(name.substringBefore(' '))
                    // Example: for name "Jo Ray", substringBefore(' ') returns "Jo", so nameSuffix
                    // is ", Jo" and fills {0}. A name with no space is used whole. A null user or
                    // name passes the empty suffix.
                    val greeting = StringResources.localize("Merhaba{0}", nameSuffix)
                    // Each style is read with composer.consume from the same typography local. The
                    // texts therefore follow whatever Typography that local supplies here.
                    val greetingStyle = (composer.consume(typographyLocal) as Typography).headlineSmall
                    l4_2.b(
                        greeting, null, AppColors.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        greetingStyle, composer, 0, 0, 65530
                    )
                    // The question line uses no user data, so it reads the same for every user.
                    val question = StringResources.localize("Bug\u00fcn hangi an\u0131 biriktiriyoruz?")
                    val questionStyle = (composer.consume(typographyLocal) as Typography).bodyLarge
                    l4_2.b(
                        question, null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        questionStyle, composer, 0, 0, 65530
                    )
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Kind 1 repeats kind 0's node setup three times, for the row, the avatar box and
                // the text column. All three come from the same factory and are written through
                // the same four values held in setMeasurePolicy, setLocalMap, setKeyHash and
                // setModifier.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = d1.b_2.o
                    // A null user is accepted: it yields the initial "M", an empty name line and
                    // an empty email line.
                    val user = data as User?
                    val rowPolicy = x.a1_2.b(x.i.a, alignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = d1.a_2.c(modifier, composer)
                    val factory = a2.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = a2.j_2.f
                    r0.d_2.R(setMeasurePolicy, rowPolicy, composer)
                    val setLocalMap = a2.j_2.e
                    r0.d_2.R(setLocalMap, rowLocalMap, composer)
                    val setKeyHash = a2.j_2.g
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        p2.p_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = a2.j_2.d
                    r0.d_2.R(setModifier, rowModifier, composer)

                    // Avatar: photo if available, otherwise the name's initial
                    val avatarSize = 56f
                    val avatarModifier = androidx.compose.foundation.a_2.b(
                        a8.o8_2.c(androidx.compose.foundation.layout.c_2.h(modifier, avatarSize), d0.e_2.a),
                        AppColors.surface,
                        k1.i0_2.a
                    )
                    // The box node is opened while the row is still open, so the avatar becomes
                    // the row's first child.
                    val boxPolicy = x.n_2.e(d1.b_2.i, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = d1.a_2.c(avatarModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    r0.d_2.R(setMeasurePolicy, boxPolicy, composer)
                    r0.d_2.R(setLocalMap, boxLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        p2.p_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    r0.d_2.R(setModifier, boxModifier, composer)
                    // Each branch opens a group with its own key in startReplaceGroup() and closes it
                    // with endReplaceGroup(). Keep the keys distinct and the calls paired, or the photo and
                    // initial branches would share slots.
                    if ((user?.picture) != null) {
                        composer.startReplaceGroup(1190446816)
                        o5.k_2.a(
                            user.picture, null, androidx.compose.foundation.layout.c_2.h(modifier, avatarSize),
                            y1.i.a, composer, 1573296
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1190604916)
                        val name = user?.name
                        // The letter comes from name.take(1) and is uppercased under
                        // Locale.ROOT, so the device language cannot change the casing (for
                        // example "i" becomes "I", not the Turkish dotted form). "M" is shown when
                        // there is no user or no name.
                        val initial = if (user != null && name != null) {
                            name.take(1).uppercase(Locale.ROOT)
                        } else {
                            "M"
                        }
                        val initialStyle = (composer.consume(p4_2.a) as Typography).titleLarge
                        l4_2.b(
                            initial, null, AppColors.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            initialStyle, composer, 0, 0, 65530
                        )
                        composer.endReplaceGroup()
                    }
                    // This endNode closes the avatar box. The spacer and the column that follow
                    // therefore sit in the row beside it.
                    composer.endNode()
                    x.b_2.a(androidx.compose.foundation.layout.c_2.h(modifier, 12f), composer)

                    val columnPolicy = x.q_2.a(x.i.c, d1.b_2.p, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = d1.a_2.c(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    r0.d_2.R(setMeasurePolicy, columnPolicy, composer)
                    r0.d_2.R(setLocalMap, columnLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        p2.p_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    r0.d_2.R(setModifier, columnModifier, composer)
                    // With the elvis fallbacks the text calls never get null: a user with no name
                    // shows an empty first line, and no user shows two empty lines.
                    val displayName = user?.name ?: ""
                    val typographyLocal: r0.c2 = p4_2.a
                    val nameStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                    l4_2.b(
                        displayName, null, AppColors.textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        nameStyle, composer, 0, 0, 65530
                    )
                    val email = user?.email ?: ""
                    val emailStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    l4_2.b(
                        email, null, AppColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        emailStyle, composer, 0, 0, 65530
                    )
                    // The first endNode() closes the column and the second closes the row. Together
                    // with the box close above, they balance the three startReusableNode() calls.
                    composer.endNode()
                    composer.endNode()
                }
                return Unit
            }

            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The chip body runs when the masked flags differ from 16 or the composer is not
                // skipping. The loop returns Unit as soon as the iterator is exhausted, so
                // skipToGroupEnd below is reached only on the skip path. An empty list returns at
                // once without a chip.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val items = data as b1.u_2
                    val iterator = items.listIterator()
                    while (true) {
                        // The iterator is cast to a2.q_2 on every pass, and any other iterator
                        // type fails here.
                        val stateIterator = iterator as a2.q_2
                        if (!stateIterator.hasNext()) {
                            return Unit
                        }
                        val item = stateIterator.next() as String
                        // Every item opens a replace group with the same key around its remembered
                        // handler. The group is closed before the chip is drawn.
                        composer.startReplaceGroup(-1633490746)
                        // A new ActionTask is built only when changed(item) reports a change or
                        // rememberedValue() returns Composer.Empty. Otherwise the stored click handler
                        // is reused across recompositions.
                        val itemChanged = composer.changed(item)
                        var remembered = composer.rememberedValue()
                        if (itemChanged || remembered === Composer.Empty) {
                            // Example: for items ["a", "b"], the first pass stores ActionTask(2,
                            // items, "a") and the second ActionTask(2, items, "b"). Recomposing
                            // with the same strings makes changed(item) false, so both are reused.
                            remembered = ActionTask(2, items, item)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.endReplaceGroup()
                        // The label is a composable lambda keyed -1723057283 that wraps
                        // LabelLambda kind 0 for this item. Every chip gets the same trailingIcon
                        // instance.
                        val label = z0.f_2.b(-1723057283, LabelLambda(item, 0), composer)
                        val trailingIcon = ChipSingletons.trailingIcon
                        val chipHeight = n0.w0_2.a
                        var containerColor = AppColors.surface
                        var contentColor = k1.s_2.g
                        val colorScheme = composer.consume(n0.h0_2.a) as n0.f0_2
                        // Default chip colors are built once and cached on the color scheme
                        var defaultColors: r3_2? = colorScheme.N
                        // The first chip to find colorScheme.N null fills it. Later chips reading
                        // the same scheme reuse those thirteen colors.
                        if (defaultColors == null) {
                            val transparent = k1.s_2.f
                            defaultColors = r3_2(
                                transparent, n0.h0_2.c(colorScheme, q0.f_2.l),
                                n0.h0_2.c(colorScheme, q0.f_2.p), n0.h0_2.c(colorScheme, q0.f_2.s), transparent,
                                k1.s_2.b(0.38F, n0.h0_2.c(colorScheme, q0.f_2.f)),
                                k1.s_2.b(0.38F, n0.h0_2.c(colorScheme, q0.f_2.n)),
                                k1.s_2.b(0.38F, n0.h0_2.c(colorScheme, q0.f_2.q)), n0.h0_2.c(colorScheme, q0.f_2.j),
                                k1.s_2.b(0.12F, n0.h0_2.c(colorScheme, q0.f_2.g)), n0.h0_2.c(colorScheme, q0.f_2.k),
                                n0.h0_2.c(colorScheme, q0.f_2.o), n0.h0_2.c(colorScheme, q0.f_2.r)
                            )
                            colorScheme.N = defaultColors
                        }
                        // 16L is the unspecified color: fall back to the defaults
                        if (containerColor == 16L) {
                            // containerColor starts as AppColors.surface, so defaultColors.a is
                            // used only if that value equals 16L.
                            containerColor = defaultColors.a
                        }
                        // Each of these eleven colors takes contentColor unless it equals 16L, in
                        // which case it takes the default in the same position. Example: with
                        // contentColor 16L, labelColor is defaultColors.b and
                        // selectedLeadingIconColor is defaultColors.l.
                        val labelColor = if (contentColor != 16L) contentColor else defaultColors.b
                        val leadingIconColor = if (contentColor != 16L) contentColor else defaultColors.c
                        val trailingIconColor = if (contentColor != 16L) contentColor else defaultColors.d
                        val disabledContainerColor = if (contentColor != 16L) contentColor else defaultColors.e
                        val disabledLabelColor = if (contentColor != 16L) contentColor else defaultColors.f
                        val disabledLeadingIconColor = if (contentColor != 16L) contentColor else defaultColors.g
                        val disabledTrailingIconColor = if (contentColor != 16L) contentColor else defaultColors.h
                        val selectedContainerColor = if (contentColor != 16L) contentColor else defaultColors.i
                        val disabledSelectedContainerColor = if (contentColor != 16L) contentColor else defaultColors.j
                        val selectedLabelColor = if (contentColor != 16L) contentColor else defaultColors.k
                        val selectedLeadingIconColor = if (contentColor != 16L) contentColor else defaultColors.l
                        // contentColor is replaced last, so the eleven reads above all saw its
                        // original value. Moving this step earlier would change them.
                        if (contentColor == 16L) {
                            contentColor = defaultColors.m
                        }
                        // The chip gets the remembered onClick, the label lambda, the shared
                        // trailing icon and a new r3_2. That r3_2 holds the thirteen resolved
                        // colors in the same order as the defaults.
                        n0.e0_2.a(
                            onClick, label, null, false, trailingIcon, null,
                            r3_2(
                                containerColor, labelColor, leadingIconColor, trailingIconColor,
                                disabledContainerColor, disabledLabelColor, disabledLeadingIconColor,
                                disabledTrailingIconColor, selectedContainerColor, disabledSelectedContainerColor,
                                selectedLabelColor, selectedLeadingIconColor, contentColor
                            ),
                            null, null, composer, 12583302
                        )
                    }
                }
                composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
