/*
 * Builds a form for creating an event: a cover image, a title, a date with start and end times, a
 * description, and an access switch that reveals an invited e-mail list when it is turned off.
 * Every field lives in remembered state created in EventCreateScreen. The same state objects are
 * passed to the setter, picker and submit helpers, so any write through them recomposes the form.
 * Typed addresses go through parseEmailInput, which splits, lowercases and validates them, then
 * adds only new ones to the shared list. The create button calls submit, which hands all form
 * state and the API client to CreateEventSubmitAction.
 */
package app.compose

import app.gallery.ui.ac
import app.gallery.ui.db_2
import app.gallery.ui.ib_2
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.api.ApiClient
import app.localization.LanguageStore
import app.ui.compose.ErrorText
import app.ui.compose.GlassSectionHeader
import app.ui.compose.IOSTopBar
import app.ui.compose.PrimaryGradientButton
import app.ui.compose.SwitchListRow
import app.ui.compose.tr
import app.ui.theme.IOSTheme
import coil.compose.AsyncImage
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import pb.l_2
import x5.g_2

/**
 * The opt-in is needed for FlowRow, which lays out the invited-address chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventCreateScreen(nav: NavController) {
    // The context is shared by the API client, the picker dialogs and the submit action.
    val context = LocalContext.current
    // This scope is tied to the composition, so coroutines launched from submit are cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    // remember makes getInstance run once when the screen enters composition, not on every
    // recomposition.
    val api = remember { ApiClient.getInstance(context) }

    // ── Form durumu ──
    val titleState = remember { mutableStateOf("") }
    // Each field keeps the MutableState itself for the helpers that write to it, plus a delegated
    // read for the UI, so changes recompose the form.
    val title by titleState
    val descriptionState = remember { mutableStateOf("") }
    val description by descriptionState
    // The date defaults to today at first composition; remember keeps later picks across
    // recompositions but not after the screen leaves composition.
    val dateState = remember { mutableStateOf(LocalDate.now()) }
    val date by dateState
    // With the defaults of 19:00 to 23:00, the end is after the start, so the hint first shows the
    // collection message.
    val startState = remember { mutableStateOf(LocalTime.of(19, 0)) }
    val start by startState
    val endState = remember { mutableStateOf(LocalTime.of(23, 0)) }
    val end by endState
    val coverUriState = remember { mutableStateOf<Uri?>(null) }
    // This is a var delegate so the close button can clear the cover by assigning null directly.
    var coverUri by coverUriState
    val globalEnabledState = remember { mutableStateOf(true) }
    var globalEnabled by globalEnabledState
    // A snapshot list makes adds and removals recompose the chip row and the invite count.
    val allowedEmails = remember { mutableStateListOf<String>() }
    // This is not delegated because parseEmailInput writes the leftover invalid text back into it.
    val emailInput = remember { mutableStateOf("") }
    val isLoadingState = remember { mutableStateOf(false) }
    val isLoading by isLoadingState
    // Null means no message. parseEmailInput sets or clears it on each parse.
    val emailError = remember { mutableStateOf<String?>(null) }

    // GetContent yields null when the picker is cancelled; ValueSetter then keeps the chosen cover.
    val coverPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), ValueSetter(coverUriState as MutableState<Any?>, 0))

    // Tarih biçimi seçili dile göre yeniden oluşturulur
    val language = LanguageStore.current()
    // The pattern gives the day number, full month name, year and full weekday name, with names
    // taken from the selected locale.
    val dateFmt = remember(language.ordinal) {
        DateTimeFormatter.ofPattern("d MMMM yyyy, EEEE", LanguageStore.locale())
    }
    // HH is the zero-padded 24-hour clock, so 9:05 shows as 09:05 and 21:05 as 21:05.
    val timeFmt = remember { DateTimeFormatter.ofPattern("HH:mm") }

    // One create flow: validation messages, the event, its cover (init, PUT, complete), then the
    // event opens.
    fun submit() = CreateEventSubmitAction(
        allowedEmails, scope, emailInput, emailError, titleState, globalEnabledState, isLoadingState, api, timeFmt,
        nav as NavHostController, descriptionState, dateState, startState, endState, coverUriState, context,
    ).invoke()

    // imePadding keeps the content above the keyboard. The inner column's weight(1f) takes the
    // leftover height, so the create button stays fixed below the scroll area.
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding().imePadding()) {
        // Going back pops the stack, and the remembered form state goes with the screen.
        IOSTopBar(title = tr("Etkinlik Olu\u015ftur"), onBack = { nav.popBackStack() })
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Kapak
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(IOSTheme.cardBackground)
                    .border(1.dp, IOSTheme.separator, RoundedCornerShape(16.dp))
                    .clickable { coverPicker.launch("image/*") },
                contentAlignment = Alignment.Center,
            ) {
                // The whole box relaunches the image picker. A chosen cover fills the 170dp box,
                // cropped, with a close button; otherwise the placeholder prompt is shown.
                if (coverUri != null) {
                    AsyncImage(
                        model = coverUri,
                        contentDescription = tr("Kapak"),
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // Setting coverUri to null switches the box back to the placeholder branch.
                    IconButton(
                        onClick = { coverUri = null },
                        modifier = Modifier.align(Alignment.TopEnd),
                    ) {
                        // The tint is white so the icon stands out over the photo.
                        Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
                    }
                } else {
                    // The placeholder only has content when no cover is set.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = db_2.d(),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = IOSTheme.iconTint,
                        )
                        Text(
                            text = tr("Duyuru g\u00f6rseli ekle"),
                            color = IOSTheme.textPrimary,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            text = tr("Davetiye, afi\u015f ya da \u00e7ift foto\u011fraf\u0131 (iste\u011fe ba\u011fl\u0131)"),
                            color = IOSTheme.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // Baslik
            LabeledTextField(
                label = tr("Etkinlik ad\u0131"),
                value = title,
                onValueChange = ValueSetter(titleState as MutableState<Any?>, 4),
                placeholder = tr("\u00f6r. Ay\u015fe & Mehmet D\u00fc\u011f\u00fcn\u00fc"),
            )
            // Tarih & saat
            GlassSectionHeader(title = tr("Tarih ve saat aral\u0131\u011f\u0131"))
            // The shown value is reformatted from dateState on each recomposition, so a new pick
            // appears as soon as dateState changes.
            SummaryRow(
                icon = ib_2.b(),
                label = tr("Etkinlik tarihi"),
                value = date.format(dateFmt),
                onClick = { PickerDialogs(context, dateState, 1).invoke() },
            )
            // Both halves have weight 1f, so the start and end rows share the width equally.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Box(Modifier.weight(1f)) {
                    // Start and end use the same row with their own state; only the state and the
                    // number passed to PickerDialogs differ.
                    SummaryRow(
                        icon = g_2.a(),
                        label = tr("Ba\u015flang\u0131\u00e7"),
                        value = start.format(timeFmt),
                        onClick = { PickerDialogs(context, startState, 0).invoke() },
                    )
                }
                Box(Modifier.weight(1f)) {
                    SummaryRow(
                        icon = g_2.a(),
                        label = tr("Biti\u015f"),
                        value = end.format(timeFmt),
                        onClick = { PickerDialogs(context, endState, 2).invoke() },
                    )
                }
            }
            // An end time that is not after the start counts as overnight. For example, a start of
            // 22:00 and an end of 02:00 gives isAfter false, so the hint names 02:00 on the next
            // day. Equal times, such as 19:00 and 19:00, take this branch too.
            val hint = if (!end.isAfter(start)) {
                tr("Biti\u015f ba\u015flang\u0131\u00e7tan \u00f6nce: etkinlik ertesi g\u00fcn {0}'de biter.", end.format(timeFmt))
            } else {
                tr("Misafirlerin bu saatler aras\u0131nda \u00e7ekti\u011fi foto\u011fraf ve videolar toplan\u0131r.")
            }
            // The hint is recomputed on every recomposition from the current start and end.
            Text(
                text = hint,
                color = IOSTheme.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )

            // Aciklama
            LabeledTextField(
                label = tr("A\u00e7\u0131klama"),
                value = description,
                onValueChange = ValueSetter(descriptionState as MutableState<Any?>, 1),
                placeholder = tr("Misafirlere k\u0131sa bir not (iste\u011fe ba\u011fl\u0131)"),
                singleLine = false,
            )
            // Yetkili kullanicilar
            GlassSectionHeader(title = tr("Kimler kat\u0131labilir?"))
            // One flag drives the icon, title, subtitle and checked state together, so they cannot
            // disagree.
            SwitchListRow(
                icon = if (globalEnabled) l_2.a() else ac.a(),
                title = if (globalEnabled) tr("Herkese a\u00e7\u0131k") else tr("Kapal\u0131 (yaln\u0131zca davetliler)"),
                subtitle = if (globalEnabled) tr("QR koda veya davet ba\u011flant\u0131s\u0131na sahip herkes kat\u0131labilir") else tr("Yaln\u0131zca listedeki Google hesaplar\u0131 kat\u0131labilir"),
                checked = globalEnabled,
                onCheckedChange = { globalEnabled = it },
            )
            // The e-mail block is only composed while the event is closed. Its state lives above
            // this if, so typed text and added addresses survive switching the event open and
            // closed again.
            if (!globalEnabled) {
                OutlinedTextField(
                    value = emailInput.value,
                    onValueChange = { emailInput.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(tr("Davetli e-postalar\u0131")) },
                    placeholder = { Text(tr("E-posta adresi")) },
                    trailingIcon = {
                        IconButton(onClick = { parseEmailInput(emailInput, allowedEmails, emailError) }) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = KeyboardActionHandler(emailInput, allowedEmails as b1.u_2, emailError)),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = fieldColors(),
                )
                // Eklenen davetliler
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // One chip per address (UserCardLambda 2); entries are unique, so removing by
                    // value (ActionTask 2) drops exactly the tapped chip.
                    UserCardLambda(2, allowedEmails).invoke(this, currentComposer, 0)
                }
                // The count reads allowedEmails.size, so it updates with every add or remove.
                Text(
                    text = tr("{0} davetli \u00b7 Birden fazla adresi virg\u00fclle ay\u0131rarak yap\u0131\u015ft\u0131rabilirsiniz.", allowedEmails.size),
                    color = IOSTheme.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // This sits outside the closed-only block, so a message left in emailError is still
            // passed on after switching the event back to open.
            ErrorText(emailError.value)
            // This spacer leaves room under the last element before the scroll area ends.
            Spacer(Modifier.height(8.dp))
        }
        // Olustur butonu
        Box(modifier = Modifier.padding(20.dp)) {
            // The button gets isLoading as a plain value, and the submit action changes it through
            // isLoadingState.
            PrimaryGradientButton(
                title = tr("Etkinli\u011fi Olu\u015ftur"),
                onClick = ::submit,
                isLoading = isLoading,
            )
        }
    }
}

val EmailPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

// Virgül, noktalı virgül, boşluk ya da satır sonuyla ayrılmış adresleri listeye ekler; geçersiz olanlar alanda kalır.
fun parseEmailInput(input: MutableState<String>, list: SnapshotStateList<String>, error: MutableState<String?>) {
    val parts = input.value.split(',', ';', ' ', '\n')
        .map { it.trim().lowercase() }
        .filter { it.isNotEmpty() }
    // Parts are lowercased before these checks, so addresses that differ only in case count as the
    // same address.
    val invalid = parts.filter { !it.matches(EmailPattern) }
    // contains checks the list as it was before this call, and distinct removes repeats within the
    // same batch. Together they keep each address in the list only once.
    val added = parts.filter { it.matches(EmailPattern) && !list.contains(it) }.distinct()
    added.forEach { list.add(it) }
    // Only the invalid parts stay in the field for correction. Valid addresses already in the list
    // are dropped without any message.
    input.value = invalid.joinToString(", ")
    error.value = if (invalid.isNotEmpty()) tr("Ge\u00e7ersiz e-posta: {0}", invalid.joinToString()) else null
}

/**
 * This runs the same parse as the add button for callers whose list is typed with Any? elements.
 * The unchecked cast reuses the same list object.
 */
@Suppress("UNCHECKED_CAST")
fun submitFromKeyboard(input: MutableState<String>, list: SnapshotStateList<Any?>, error: MutableState<String?>) =
    parseEmailInput(input, list as SnapshotStateList<String>, error)

/**
 * The caller owns the value. The field only shows new text once onValueChange has updated the
 * value passed back in.
 */
@Composable
fun LabeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    singleLine: Boolean = true,
) {
    // Three minimum lines only apply to multi-line fields; single-line fields keep one line.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        singleLine = singleLine,
        // Çok satırlı alan en az üç satır yüksekliğinde başlar
        minLines = if (singleLine) 1 else 3,
        shape = RoundedCornerShape(12.dp),
        colors = fieldColors(),
    )
}

/**
 * A read-only row showing an icon, a small label and a large value. The whole row opens the
 * caller's action.
 */
@Composable
fun SummaryRow(
    icon: ImageVector,
    label: String,
    value: String,
    onClick: () -> Unit,
) {
    // clip comes before background and clickable so the fill and ripple follow the rounded
    // corners. padding comes after clickable so the padded area is tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(IOSTheme.fieldBackground)
            .border(1.dp, IOSTheme.separator, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = IOSTheme.iconTint,
        )
        // Fixed gap between the icon and the text column.
        Spacer(Modifier.size(10.dp))
        Column {
            Text(
                text = label,
                color = IOSTheme.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = value,
                color = IOSTheme.textPrimary,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Both container states use fieldBackground, so focus only changes the border, label and cursor to
 * the accent colour.
 */
@Composable
fun fieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedContainerColor = IOSTheme.fieldBackground,
    unfocusedContainerColor = IOSTheme.fieldBackground,
    cursorColor = IOSTheme.accent,
    focusedBorderColor = IOSTheme.accent,
    unfocusedBorderColor = IOSTheme.separator,
    focusedLabelColor = IOSTheme.accent,
)

/** The create screen and the e-mail rule under the names the compiled callers use. */
object CreateEventHelpers {
    // Runs EventCreateScreen through the given composer by calling a composable lambda as a plain
    // function of the composer and change flags.
    @JvmStatic
    fun CreateEventScreen(nav: NavController, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { EventCreateScreen(nav) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    // Gives static access to parseEmailInput with the same splitting, validation and
    // deduplication.
    @JvmStatic
    fun addEmail(input: MutableState<String>, list: SnapshotStateList<String>, error: MutableState<String?>) =
        parseEmailInput(input, list, error)
}

/** The `create` route's screen. */
object CreateScreens {
    /**
     * Delegates to CreateEventHelpers.CreateEventScreen, passing the navigation controller,
     * composer and change flags through unchanged.
     */
    @JvmStatic
    fun createScreen(nav: NavController, composer: Composer, changed: Int) = CreateEventHelpers.CreateEventScreen(nav, composer, changed)
}
