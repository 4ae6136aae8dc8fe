/*
 * Shows one of three permission hint blocks chosen by kind: 1 asks for full photo access, 0 asks
 * to lift battery restrictions, and any other value gives a general background-work hint. Each
 * block is a title, an explanation and a button; kind 1 opens settings through OpenSettingsAction,
 * the others through SettingsLauncher with different numbers.
 */
package app.compose

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.event.SettingsLauncher
import app.gallery.ui.LinkButton
import app.gallery.ui.stringResource
import app.ui.compose.Colors

/** İzin ve pil ayarları için bilgi kartı; [kind] gösterilecek içeriği seçer. */
@Composable
private fun PermissionHintCard(kind: Int, context: Context) {
    // Unlisted kinds, negative ones included, fall through to the general hint, so an unexpected
    // kind still shows something.
    when (kind) {
        1 -> {
            Text(
                stringResource("“Tümüne izin ver” seçilmeli"),
                color = Colors.TextPrimary,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                stringResource("Yalnızca seçtiğiniz fotoğraflara izin verildiğinde etkinlikte yeni çektikleriniz uygulamaya görünmez. Ayarlar > İzinler > Fotoğraflar ve videolar > Her zaman tümüne izin ver."),
                color = Colors.TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
            // A link-style button here, unlike the filled buttons of the other two branches.
            LinkButton(
                stringResource("Ayarları aç"),
                remember(context) { OpenSettingsAction(context) },
                color = Colors.TextPrimary
            )
        }
        0 -> {
            Text(
                stringResource("Arka planda kesintisiz çalışsın"),
                color = Colors.TextPrimary,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                stringResource("Pil tasarrufu, uygulama kapalıyken senkronu geciktirebilir. Moments için pil kısıtlamasını kaldırın."),
                color = Colors.TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
            // SettingsLauncher's result is dropped and Unit returned so the lambda fits Button's
            // () -> Unit onClick.
            Button(onClick = remember(context) { { SettingsLauncher(context, 1)(); Unit } }) {
                Text(stringResource("Ayarlar"))
            }
        }
        else -> {
            // This title uses the secondary colour and the body below it the muted one, softer
            // than the kind 0 block.
            Text(
                stringResource("Arka planda doğru çalışması için"),
                color = Colors.TextSecondary,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                stringResource("Bazı telefonlar (Xiaomi, Huawei, Oppo…) pil tasarrufu için uygulamaları kapatabilir. Etkinlik süresince Moments için pil kısıtlamasını kaldırmanız önerilir."),
                color = Colors.TextMuted,
                style = MaterialTheme.typography.bodySmall
            )
            Button(onClick = remember(context) { { SettingsLauncher(context, 5)(); Unit } }) {
                Text(stringResource("Ayarlar"))
            }
        }
    }
}
