/*
 * Names for the gallery screens' colours, each an alias of an AppColors value; NoticeTextColor and
 * SecondaryText share one colour.
 */
package app.gallery.ui.theme

import app.theme.AppColors

val AccentColor = AppColors.AccentOnDark
val CardDark = AppColors.Primary
val CardTitleColor = AppColors.OnPrimary
val CardSubtitleColor = AppColors.OnPrimaryMuted
val NeutralColor = AppColors.Neutral
val WarningColor = AppColors.Warning
val NoticeTextColor = AppColors.TextSecondary
val ProgressColor = AppColors.Accent
val ProgressTrackColor = AppColors.AccentSoft
val SecondaryText = AppColors.TextSecondary
val SurfaceLight = AppColors.SurfaceLight
