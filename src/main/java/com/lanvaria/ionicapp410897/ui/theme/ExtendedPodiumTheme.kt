/*
 * Defines extra theme values beyond the base theme: a light colour palette, a dark palette derived
 * from it, one shared text style set, and two composition locals that carry them through the UI
 * tree. Code reads the values through ExtendedPodiumTheme, which returns whatever an enclosing
 * provider last supplied for each local. If no provider encloses the caller, every colour is
 * Color.Unspecified and both styles are TextStyle.Default. So a palette must be provided above any
 * composable that reads these values.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

/**
 * Marked deprecated in favour of PodiumDesignSystem, so each call site gets a compiler warning. It
 * holds no state of its own. Each property forwards to a composition local, so the result depends
 * on where in the tree it is read, not on this object.
 */
@KoverIgnore
@Deprecated(message = "Use PodiumDesignSystem instead")
object ExtendedPodiumTheme {
    val colors: PodiumExtendedColors
        @Composable get() = LocalPodiumExtendedColor.current

    /**
     * Reads LocalPodiumExtendedStyle the same way as colors. Without a provider, both styles come
     * back as TextStyle.Default.
     */
    val typography: PodiumExtendedStyles
        @Composable get() = LocalPodiumExtendedStyle.current
}

/**
 * Every field is mapped from a PodiumColors token, except rawWhite, which is plain Color.White.
 * The two translucent values copy blackBase with a new alpha and keep its RGB. highContrastAlpha
 * becomes black at 0.08 alpha and scrim black at 0.32, so content under a scrim still shows
 * through at 68%. extendedDarkColors copies this object, so any change here also reaches every
 * dark field that the dark palette does not override.
 */
@KoverIgnore
public val extendedLightColors: PodiumExtendedColors = PodiumExtendedColors(
    actionCommon = PodiumColors.blueBase,
    activeButtonBlue = PodiumColors.blueBase,
    aiAssistantBackground = PodiumColors.purpleLightest,
    aiAssistantErrorBackgroundColor = PodiumColors.redLightest,
    aiAssistantErrorTextColor = PodiumColors.redDarker,
    black = PodiumColors.blackBase,
    blueText = PodiumColors.blueDark,
    body2Light = PodiumColors.greyBase,
    bottomSheetDivider = PodiumColors.silverBase,
    buttonBorder = PodiumColors.greyLightest,
    darkModeLightBackground = PodiumColors.silverBase,
    darkerBackground = PodiumColors.silverLight,
    dateTimeBorder = PodiumColors.greyLightest,
    divider = PodiumColors.silverBase,
    error = PodiumColors.redDark,
    featureBackground = PodiumColors.silverLightest,
    ftuxBackground = PodiumColors.ftux_background,
    green = PodiumColors.greenDarker,
    grey = PodiumColors.greyBase,
    greyButtonBackground = PodiumColors.silverLight,
    greyLight = PodiumColors.greyLight,
    greyLighter = PodiumColors.greyLighter,
    greyLightest = PodiumColors.greyLightest,
    highContrast = PodiumColors.blackBase,
    highContrastAlpha = PodiumColors.blackBase.copy(alpha = 0.08F),
    iconColor = PodiumColors.greyBase,
    inboundMessageBackground = PodiumColors.silverLight,
    initials = PodiumColors.silverLightest,
    introductionHeaderFTUX = PodiumColors.blackBase,
    invertedBackground = PodiumColors.blackLighter,
    learnMoreBlue = PodiumColors.blueDark,
    mentionMenuSurface = PodiumColors.silverLightest,
    mentionMenuText = PodiumColors.blackLighter,
    numberIconBackground = PodiumColors.silverLight,
    onFabBackground = PodiumColors.blackLighter,
    onFloatingCaptionSurface = PodiumColors.silverLightest,
    outboundMessageBackground = PodiumColors.blueLightest,
    paymentCardBorder = PodiumColors.silverBase,
    paymentCardTextColor = PodiumColors.blackLighter,
    paymentChevron = PodiumColors.greyLight,
    paymentInvoiceBackground = PodiumColors.silverLight,
    paymentOnCardBackground = PodiumColors.blueLightest,
    paymentOnCardBorder = PodiumColors.blueBase,
    paymentSecondaryButton = PodiumColors.silverLight,
    paymentValue = PodiumColors.blackBase,
    podiumBodyGray = PodiumColors.greyBase,
    podiumHighlight = PodiumColors.blueBase,
    podiumPrimaryButtonBackground = PodiumColors.blueDark,
    podiumTextBlack = PodiumColors.blackBase,
    primaryLabel = PodiumColors.blackLighter,
    rawWhite = Color.White,
    red = PodiumColors.redDark,
    replyText = PodiumColors.greyBase,
    roundIconBackground = PodiumColors.silverLight,
    scrim = PodiumColors.blackBase.copy(alpha = 0.32F),
    searchBarBackground = PodiumColors.silverLight,
    secondaryBlue = PodiumColors.blueLightest,
    secondaryText = PodiumColors.greyBase,
    settingsReferABusiness = PodiumColors.greenLightest,
    silverLight = PodiumColors.silverLight,
    snackBarBackground = PodiumColors.blackLighter,
    surface = PodiumColors.silverLightest,
    tapToPayBackground = PodiumColors.blackBase,
    textSecondary = PodiumColors.greyBase,
    unreadLatestMessageText = PodiumColors.blackBase,
    voiceActionBarBackground = PodiumColors.blackLighter,
    voiceBackground = PodiumColors.blackBase,
    voiceGreyText = PodiumColors.greyLighter,
    white10 = PodiumColors.white10,
)

/**
 * Built by copying the light palette. The fields it leaves out keep their light value in dark mode:
 * the voice, tap-to-pay and FTUX backgrounds, black, rawWhite, white10, initials, scrim and the
 * floating caption text, which sit on fixed dark or coloured surfaces.
 */
@KoverIgnore
public val extendedDarkColors: PodiumExtendedColors = extendedLightColors.copy(
    actionCommon = PodiumColors.blueLight,
    activeButtonBlue = PodiumColors.blueLight,
    aiAssistantBackground = PodiumColors.blackLighter,
    aiAssistantErrorBackgroundColor = PodiumColors.redDarkest,
    aiAssistantErrorTextColor = PodiumColors.redLightest,
    blueText = PodiumColors.blueLight,
    body2Light = PodiumColors.greyLightest,
    bottomSheetDivider = PodiumColors.blackLightest,
    buttonBorder = PodiumColors.greyBase,
    darkModeLightBackground = PodiumColors.blackLightest,
    darkerBackground = PodiumColors.blackBase,
    dateTimeBorder = PodiumColors.greyBase,
    divider = PodiumColors.blackLightest,
    error = PodiumColors.redLight,
    featureBackground = PodiumColors.blackLighter,
    green = PodiumColors.greenLight,
    grey = PodiumColors.greyLighter,
    greyButtonBackground = PodiumColors.blackLighter,
    greyLight = PodiumColors.greyLighter,
    greyLighter = PodiumColors.greyLight,
    greyLightest = PodiumColors.greyBase,
    highContrast = PodiumColors.silverLightest,
    highContrastAlpha = Color.White.copy(alpha = 0.16F),
    iconColor = PodiumColors.greyLightest,
    inboundMessageBackground = PodiumColors.blackLighter,
    introductionHeaderFTUX = PodiumColors.silverLightest,
    invertedBackground = PodiumColors.silverLightest,
    learnMoreBlue = PodiumColors.blueLight,
    mentionMenuSurface = PodiumColors.blackLighter,
    mentionMenuText = PodiumColors.silverLight,
    numberIconBackground = PodiumColors.blackLightest,
    onFabBackground = PodiumColors.silverLightest,
    outboundMessageBackground = PodiumColors.blueDarkest,
    paymentCardBorder = PodiumColors.blackLightest,
    paymentCardTextColor = PodiumColors.silverLight,
    paymentChevron = PodiumColors.greyLighter,
    paymentInvoiceBackground = PodiumColors.blackBase,
    paymentOnCardBackground = PodiumColors.blackLighter,
    paymentOnCardBorder = PodiumColors.blueLight,
    paymentSecondaryButton = PodiumColors.blackLightest,
    paymentValue = PodiumColors.silverLightest,
    podiumBodyGray = PodiumColors.greyLightest,
    podiumHighlight = PodiumColors.blueLight,
    podiumPrimaryButtonBackground = PodiumColors.blueBase,
    podiumTextBlack = PodiumColors.silverLightest,
    primaryLabel = PodiumColors.silverLight,
    red = PodiumColors.redLight,
    replyText = PodiumColors.greyLightest,
    roundIconBackground = PodiumColors.blackLightest,
    searchBarBackground = PodiumColors.blackLighter,
    secondaryBlue = PodiumColors.blueDarker,
    secondaryText = PodiumColors.greyLightest,
    settingsReferABusiness = PodiumColors.greenDarkest,
    silverLight = PodiumColors.blackLighter,
    snackBarBackground = PodiumColors.silverLight,
    surface = PodiumColors.blackLight,
    textSecondary = PodiumColors.greyLightest,
    unreadLatestMessageText = PodiumColors.silverLightest,
)

/**
 * One style set serves both themes. The composer hint colour is fixed to greyLight, so it does not
 * follow the light or dark palette.
 */
@KoverIgnore
public val extendedStyles: PodiumExtendedStyles = PodiumExtendedStyles(
        composerHintText = appTypography.body2.copy(
                color = PodiumColors.greyLight,
        ),
        overlineBold = appTypography.overline.copy(
                fontWeight = FontWeight.Bold,
        ),
)

/**
 * staticCompositionLocalOf does not track which composables read it. Changing the provided value
 * recomposes the whole subtree under the provider, which suits a palette that changes rarely, such
 * as on a light/dark switch. The lambda runs only when no provider is present.
 */
@KoverIgnore
internal val LocalPodiumExtendedColor = staticCompositionLocalOf {
    // The fallback passes Color.Unspecified for every parameter, marking that no palette was
    // supplied. The arguments are positional, so their number must keep matching
    // PodiumExtendedColors' constructor parameters.
    PodiumExtendedColors(
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
    )
}
/**
 * This is the style counterpart of LocalPodiumExtendedColor and is also static, so replacing the
 * provided styles recomposes the whole subtree under the provider.
 */
@KoverIgnore
internal val LocalPodiumExtendedStyle = staticCompositionLocalOf {
    // The two positional defaults stand for composerHintText and overlineBold, the parameters set
    // by name in extendedStyles. Both are TextStyle.Default, so unprovided text uses Compose's
    // base style.
    PodiumExtendedStyles(
        TextStyle.Default,
        TextStyle.Default
    )
}
