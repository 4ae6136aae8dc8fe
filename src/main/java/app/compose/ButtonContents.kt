package app.compose

/** The button labels of the sync screen's stop and leave dialogs. */
object ButtonContents {
    /** "Bekleyenleri gönder". */
    @JvmField val primaryButtonContent = ScreenLambdas.lambda6
    /** "Hepsini iptal et". */
    @JvmField val secondaryButtonContent = ScreenLambdas.lambda7
    /** "Ayrıl". */
    @JvmField val launchButtonContent = ScreenLambdas.lambda10
}
