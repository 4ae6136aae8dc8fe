/*
 * Keeps the create-event screen's names working by forwarding each one to a differently named
 * UiComponents member.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.gallery.ui.UiComponents

// The create-event screen's names for UiComponents' members.
@Composable fun IOSTopBar(title: String, onBack: () -> Unit) = UiComponents.TopBar(title, onBack)
@Composable fun GlassSectionHeader(title: String) = UiComponents.UppercaseLabel(title)
/**
 * A null text is passed on to BadgeText unchanged.
 */
@Composable fun ErrorText(text: String?) = UiComponents.BadgeText(text)
/**
 * isLoading becomes SwitchItem's loading argument; title and onClick pass by position.
 */
@Composable fun PrimaryGradientButton(title: String, onClick: () -> Unit, isLoading: Boolean) =
    UiComponents.SwitchItem(title, onClick, loading = isLoading)
/**
 * All five arguments reach SettingsSwitch in the same order.
 */
@Composable fun SwitchListRow(icon: ImageVector, title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    UiComponents.SettingsSwitch(icon, title, subtitle, checked, onCheckedChange)
