package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

/**
 * Base palette. The dark palette copies this one, so a field changed here also changes dark mode
 * unless extendedDarkColors overrides it.
 */
@KoverIgnore
public val extendedLightColors: PodiumExtendedColors = PodiumExtendedColors(
    actionMessageBackground = PodiumColors.redDark,
    actionMessageTextColor = PodiumColors.blackBase,
    actionTextColor = PodiumColors.silverLight,
    bubbleReceivedBackground = PodiumColors.sentTextBackground,
    bubbleReceivedIndicator = PodiumColors.greyLight,
    bubbleReceivedTextAlpha = PodiumColors.white90,
    bubbleReceivedTextColor = PodiumColors.greyBase,
    bubbleSentIndicator = PodiumColors.greyLight,
    bubbleSentTextAlpha = PodiumColors.greyLighter,
    bubbleSentTextColor = PodiumColors.greyLightest,
    buttonLinkDisabledTextColor = PodiumColors.silverBase,
    buttonLinkPressedTextColor = PodiumColors.silverBase,
    buttonLinkTextColor = PodiumColors.silverLight,
    buttonOutlineBorderColor = PodiumColors.greyBase,
    buttonPrimaryBackground = PodiumColors.blackLighter,
    buttonPrimaryBorderColor = Color.White,
    buttonPrimaryDisabledBackground = PodiumColors.redLightest,
    buttonPrimaryDisabledTextColor = PodiumColors.redDark,
    buttonPrimaryForeground = Color.Black.copy(alpha = 0.38F),
    buttonPrimaryPressedBackground = PodiumColors.greenBase,
    buttonPrimaryPressedForeground = Color.White.copy(alpha = 0.97F),
    buttonPrimaryTextColor = PodiumColors.blackLighter,
    buttonSecondaryBackground = PodiumColors.blueBase,
    buttonSecondaryBorderColor = PodiumColors.blackBase.copy(alpha = 0.16F),
    buttonSecondaryDisabledBackground = PodiumColors.greyBase,
    buttonSecondaryPressedBackground = PodiumColors.silverBase,
    buttonSecondaryPressedForeground = PodiumColors.silverLighter,
    buttonSecondaryTextColor = PodiumColors.blackLighter,
    buttonTertiaryBackground = Color.Black.copy(alpha = 0.5F),
    chatBackground = PodiumColors.ftux_background,
    divider = PodiumColors.blackLighter,
    presenceAlways = PodiumColors.greySilver,
    quoteBubbleTitleColor = PodiumColors.blackLight,
    replyButtonForegroundDarkTheme = PodiumColors.silverLight,
    textFieldFocusBoundColor = PodiumColors.blueBase,
    textFieldHoveredBoundForeground10 = PodiumColors.white10,
    textFieldUnFocusBoundColor = PodiumColors.blackLighter,
    textFieldUnFocusForeground = PodiumColors.blackLight,
    textFieldUnfocusedPlaceholderTextForegroundColor = PodiumColors.greyLighter,
    toastBackground = PodiumColors.redDark,
    toastForeground = PodiumColors.white28,
    toastReverseForeground = PodiumColors.silverLight,
    toastThreadForeground = PodiumColors.blackLightest,
    toastThreadTitleColor = PodiumColors.blackLight,
    buttonDangerPressedForeground = PodiumColors.greyLightest,
    buttonDangerDisabledTextFieldColor = PodiumColors.redLightest,
    buttonDangerDisabledTextColor = PodiumColors.redLight,
    buttonDangerPressedTextColor = PodiumColors.blackBase,
    textWhite = PodiumColors.silverLight,
    qrloadingBoundColor = Color(1295793219),
    buttonOutlinePressedBackgroundColor = Color.White,
    chevronBackgroundColor = PodiumColors.blackBase.copy(alpha = 0.08F),
    pinModeTagForeground = PodiumColors.silverLightest,
    inputBarIconColor = PodiumColors.blackBase,
    buttonOutlinePressedForegroundColor = PodiumColors.blackBase.copy(alpha = 0.06F),
    inputBarTintColor = Color.White,
    rightWingTextColor = PodiumColors.greyLightest,
    rightWingLinkColor = PodiumColors.greyLighter,
    docBackground = PodiumColors.silverLightest,
    cardStroke = PodiumColors.greyLightest,
    filterOptionSelectedForeground = PodiumColors.greyLight,
    filesAlertForeground = PodiumColors.silverLighter,
    filesAlertCircleForeground = PodiumColors.blackLighter,
    chipForeground = PodiumColors.blueBase,
    chipForegroundHover = PodiumColors.greyLight,
    chipPressedForeground = PodiumColors.blackLight,
    processingBoundForeground = PodiumColors.silverLightest,
    newMessageIndicatorForeground = PodiumColors.silverLight,
    newMessageIndicatorBorder = PodiumColors.greyLight,
    newMessageIndicatorGlobalBackground = PodiumColors.greySilver,
    buttonDangerBackground = PodiumColors.redDarker,
    buttonDangerDisabledBackground = PodiumColors.redLightest,
    linkTextColor = PodiumColors.blueBase,
    badgeBackground = PodiumColors.silverLightest,
    badgeForeground = PodiumColors.silverLightest,
    badgeBorder = PodiumColors.silverBase,
)

/**
 * Built by copying the light palette, so any field not overridden here keeps its light value in
 * dark mode, e.g. bubbleReceivedBackground, chatBackground and toastThreadForeground. Some
 * overrides repeat the light value (textFieldFocusBoundColor, toastForeground, badgeBackground),
 * so later changing those in the light palette will not carry over to dark.
 */
@KoverIgnore
public val extendedDarkColors: PodiumExtendedColors = extendedLightColors.copy(
    actionTextColor = PodiumColors.blackLighter,
    bubbleReceivedIndicator = PodiumColors.greyLighter,
    actionMessageBackground = PodiumColors.redLight,
    buttonLinkDisabledTextColor = PodiumColors.blackLighter,
    buttonLinkPressedTextColor = PodiumColors.blackLightest,
    buttonLinkTextColor = PodiumColors.blackLight,
    buttonOutlineBorderColor = PodiumColors.greyLighter,
    buttonPrimaryBackground = PodiumColors.silverBase,
    buttonPrimaryBorderColor = PodiumColors.blackLighter,
    buttonPrimaryDisabledBackground = PodiumColors.redDarker,
    buttonPrimaryDisabledTextColor = PodiumColors.redLightest,
    buttonPrimaryForeground = Color.White.copy(alpha = 0.38F),
    buttonPrimaryPressedForeground = PodiumColors.blackLightest.copy(alpha = 0.97F),
    buttonPrimaryTextColor = PodiumColors.greyLighter,
    buttonSecondaryBackground = PodiumColors.blueLight,
    buttonSecondaryBorderColor = Color.White.copy(alpha = 0.48F),
    buttonSecondaryDisabledBackground = PodiumColors.silverBase,
    buttonSecondaryPressedBackground = PodiumColors.blackLightest,
    buttonSecondaryPressedForeground = PodiumColors.blackLighter,
    buttonSecondaryTextColor = Color.White,
    divider = PodiumColors.greyLightest,
    presenceAlways = PodiumColors.greyBase,
    quoteBubbleTitleColor = PodiumColors.blackLightest,
    textFieldFocusBoundColor = PodiumColors.blueBase,
    textFieldHoveredBoundForeground10 = PodiumColors.white10,
    textFieldUnFocusForeground = PodiumColors.blackLight,
    textFieldUnfocusedPlaceholderTextForegroundColor = PodiumColors.greyLighter,
    toastBackground = PodiumColors.redBase,
    toastForeground = PodiumColors.white28,
    buttonDangerPressedForeground = PodiumColors.greyBase,
    buttonDangerDisabledTextFieldColor = PodiumColors.redLight,
    buttonDangerDisabledTextColor = PodiumColors.blackLighter,
    inputBarIconColor = Color.White,
    buttonOutlinePressedForegroundColor = Color.White.copy(alpha = 0.16F),
    buttonDangerPressedTextColor = PodiumColors.silverLighter,
    buttonOutlinePressedBackgroundColor = PodiumColors.blackLight,
    textWhite = PodiumColors.blackLighter,
    chevronBackgroundColor = Color.White.copy(alpha = 0.08F),
    inputBarTintColor = PodiumColors.blackLighter,
    qrloadingBoundColor = PodiumColors.greyLighter,
    rightWingTextColor = PodiumColors.blackLighter,
    pinModeTagForeground = PodiumColors.blackLightest,
    rightWingLinkColor = PodiumColors.blackLighter,
    cardStroke = PodiumColors.blackBase,
    filterOptionSelectedForeground = PodiumColors.greyLighter,
    docBackground = PodiumColors.blackBase,
    filesAlertForeground = PodiumColors.blackBase,
    filesAlertCircleForeground = PodiumColors.silverLightest,
    chipForeground = PodiumColors.silverLightest,
    chipForegroundHover = PodiumColors.silverLightest,
    chipPressedForeground = PodiumColors.silverLightest,
    processingBoundForeground = PodiumColors.blackLighter,
    newMessageIndicatorForeground = PodiumColors.blackLighter,
    newMessageIndicatorBorder = PodiumColors.silverLightest.copy(alpha = 0.16F),
    newMessageIndicatorGlobalBackground = PodiumColors.blackLightest,
    buttonDangerBackground = PodiumColors.blackLighter,
    buttonDangerDisabledBackground = PodiumColors.redBase,
    linkTextColor = PodiumColors.blueLighter,
    badgeBackground = PodiumColors.silverLightest,
    badgeForeground = PodiumColors.blackLight,
    badgeBorder = PodiumColors.greyBase,
)

/**
 * One style set serves both themes. The timestamp colour is fixed to greyLight, so it does not
 * follow the light or dark palette. quoteBubbleTitle sets no colour here; it keeps whatever the
 * overline style carries unless the caller applies one.
 */
@KoverIgnore
public val extendedStyles: PodiumExtendedStyles = PodiumExtendedStyles(
        timestamp = appTypography.body2.copy(
                color = PodiumColors.greyLight,
        ),
        quoteBubbleTitle = appTypography.overline.copy(
                fontWeight = FontWeight.Bold,
        ),
)

/**
 * A static local does not track which composables read it; providing a new value recomposes the
 * whole subtree below the provider. That suits values that change rarely, such as a theme switch,
 * but makes frequent swaps costly.
 */
@KoverIgnore
internal val LocalPodiumExtendedColor = staticCompositionLocalOf {
    // Fallback used only when no PodiumExtendedColors has been provided above the reader in the
    // composition. Every argument is Color.Unspecified, so a missing provider shows up as unset
    // colours rather than light-theme ones. The arguments are positional, so their count must
    // follow the constructor's parameter list: adding or removing a field there means editing this
    // list too.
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
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified
    )
}
/**
 * Fallback styles for when no PodiumExtendedStyles is provided; plain defaults, so a missing
 * provider shows up as unstyled text.
 */
@KoverIgnore
internal val LocalPodiumExtendedStyle = staticCompositionLocalOf {
    // Positional arguments, so they follow the constructor's parameter order.
    PodiumExtendedStyles(
        TextStyle.Default,
        TextStyle.Default
    )
}
