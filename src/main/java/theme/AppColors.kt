/*
 * Re-exports app.theme.AppColors under the theme package, unchanged.
 */
package theme

typealias AppColors = app.theme.AppColors
