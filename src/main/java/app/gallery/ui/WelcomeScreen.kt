/*
 * Builds the app's welcome and sign-in screen in Jetpack Compose. It shows a top-to-bottom
 * gradient backdrop, branding, copy passed through StringResource.localized, three feature tiles,
 * a Google sign-in button and a language switcher pinned to the bottom. WelcomeScreen keeps two
 * remembered values, busy and error. The button's click sets them, and the callbacks handed to
 * signInWithGoogle reset them. The caller hears about a finished sign-in only through onLoggedIn,
 * and about a language request only through onLanguage.
 */
package app.gallery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.gallery.theme.AppColors
import app.gallery.theme.AppFonts
import app.localization.LanguageStore

@Composable
fun WelcomeScreen(
    onLanguage: () -> Unit,
    onLoggedIn: () -> Unit
) {
    val context = LocalContext.current
    // This scope is tied to the composition, so coroutines signInWithGoogle launches on it are
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Goes true on click and back to false in either callback; SwitchItem receives it to reflect
    // an attempt in progress.
    var busy by remember { mutableStateOf(false) }
    // Last sign-in error message for BadgeText; null means no message, which is the initial state.
    var error by remember { mutableStateOf<String?>(null) }
    // The gradient's end offset of Float.POSITIVE_INFINITY stretches it over the box's full
    // height, so it runs vertically from edge to edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.linearGradient(listOf(AppColors.Background, AppColors.Secondary.copy(alpha = 0.55f), AppColors.Background), start = Offset(0f, 0f), end = Offset(0f, Float.POSITIVE_INFINITY))),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding().padding(horizontal = 28.dp, vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Together with the weight(1f) spacer, this splits leftover height 0.8 to 1. For
            // example, 180dp of free space gives 80dp above the logo and 100dp above the error
            // badge, so the content sits slightly above centre.
            Spacer(Modifier.weight(0.8f))
            AppLogo(tint = AppColors.Primary, size = 72.dp)
            Spacer(Modifier.height(12.dp))
            AppTitle(Color.Transparent, false)
            Spacer(Modifier.height(36.dp))
            Text(StringResource.localized("En güzel anlar,\nsevdiklerinizin gözünden…"), color = AppColors.TextPrimary, textAlign = TextAlign.Center, style = MaterialTheme.typography.displayMedium)
            Spacer(Modifier.height(12.dp))
            Text(StringResource.localized("Davetlilerinizin çektiği fotoğraf ve videoları tek bir yerde toplayın, özel anlarınız hiç kaybolmasın."), color = AppColors.TextSecondary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(28.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                IconLabel(Icons.Outlined.PhotoCamera, StringResource.localized("Fotoğraf\nve Video"))
                IconLabel(Icons.Outlined.CloudUpload, StringResource.localized("Güvenli\nSenkronizasyon"))
                IconLabel(Icons.Outlined.FavoriteBorder, StringResource.localized("Kolay\nPaylaşım"))
            }
            Spacer(Modifier.weight(1f))
            BadgeText(error)
            Spacer(Modifier.height(12.dp))
            // The click clears any old error before starting, so a message from a failed attempt
            // does not stay on screen during the retry. Both callbacks reset busy, so a failure
            // also re-enables the normal button state.
            SwitchItem(
                text = StringResource.localized("Google ile devam et"),
                onClick = {
                    busy = true
                    error = null
                    signInWithGoogle(
                        scope = scope,
                        context = context,
                        onSuccess = { busy = false; onLoggedIn() },
                        onError = { e -> busy = false; error = e }
                    )
                },
                busy = busy
            )
            Spacer(Modifier.height(12.dp))
            Text(StringResource.localized("Devam ederek Gizlilik Politikası ve Kullanım Koşulları'nı kabul etmiş olursunuz."), color = AppColors.TextSecondary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(8.dp))
            Text(StringResource.localized("Anılar sizinle kalsın"), color = AppColors.Accent, fontFamily = AppFonts.Decorative, style = MaterialTheme.typography.titleLarge)
        }
        // Language switcher pinned to the bottom of the screen
        Box(modifier = Modifier.align(Alignment.BottomCenter).systemBarsPadding().padding(16.dp), contentAlignment = Alignment.Center) {
            // Placed after the column in the same Box, so it is drawn over the column's lower area
            // rather than taking space in it.
            LanguageButton(onLanguage)
        }
    }
}

/**
 * One feature tile: the icon inside a 52dp Avatar above a centred label. Embedded newlines in the
 * labels give two-line text.
 */
@Composable
fun IconLabel(icon: ImageVector, text: String) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Avatar(icon, 52.dp)
        Text(text, color = AppColors.TextPrimary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
    }
}

/** The current language as its flag and name; a click opens the language choice. */
@Composable
private fun LanguageButton(onClick: () -> Unit) {
    // Read during composition, so the button label reflects whichever language the store holds at
    // that time.
    val language = LanguageStore.current.value
    UiComponents.TextButton("${language.flag} ${language.displayName}", onClick)
}
