package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

/**
 * Light palette. None of the DS classes have default values, so a color added to any of them fails
 * to compile until it is set here, in the dark palette and in the Unspecified fallback.
 * borderStrokeOverlay keeps black's RGB and only lowers alpha to 0.16, so it darkens whatever it
 * is drawn over rather than painting a fixed grey.
 */
@KoverIgnore
val podiumDesignSystemLightColors = DSColors(
    surface = SurfaceColorsDS(
        primary = PrimarySurfaceColorsDS(
            backgroundLevelOne = PodiumColors.silverLightest,
            backgroundLevelTwo = PodiumColors.greyLightest,
            borderFill = PodiumColors.silverLightest,
            borderStroke = PodiumColors.silverLight,
        ),
        sheetAndModals = SheetAndModalsSurfaceColorsDS(
            backgroundLevelOne = PodiumColors.silverLightest,
            backgroundLevelTwo = PodiumColors.greyLightest,
            backgroundScrim = PodiumColors.silverLightest,
            borderStroke = PodiumColors.silverLight,
            borderStrokeOverlay = Color.Black.copy(alpha = .16f),
            divider = PodiumColors.silverLight,
        ),
    ),
    text = TextColorsDS(
        primary = PrimaryTextColorsDS(
            cta = PodiumColors.blackLight,
            heading = PodiumColors.blackLighter,
            supporting = PodiumColors.greyLight,
            accent = PodiumColors.greyLighter,
            muted = PodiumColors.blackLighter,
            accentBrand = PodiumColors.blueBase,
            danger = PodiumColors.redBase,
            disabled = PodiumColors.blackLightest,
        ),
        sheetAndModals = SheetAndModalsTextColorsDS(
            textOnCta = PodiumColors.blackLighter,
            expandedSheetHeading = PodiumColors.blackLighter,
            expandedSheetSecondaryHeading = PodiumColors.greyLight,
            expandedSheetBody = PodiumColors.greyLighter,
            expandedSheetCtaText = PodiumColors.blackLighter,
            expandedSheetLink = PodiumColors.blueBase,
            expandedSheetRedLink = PodiumColors.redBase,
        ),
    ),
    icons = IconColorsDS(
        bottomNav = BottomNavIconColorsDS(
            selected = PodiumColors.blackLighter,
            resting = PodiumColors.greyLight,
            bottomPhoneBar = PodiumColors.blackBase,
            fabButtonBackground = PodiumColors.blackLighter,
            fabButtonIcon = PodiumColors.silverLightest,
        ),
        topNav = TopNavIconColorsDS(
            default = PodiumColors.blackLighter,
            error = PodiumColors.redBase,
            disabled = PodiumColors.blackLighter,
            colorfulAccent = PodiumColors.blueBase,
        ),
    ),
    searchField = SearchColorsDS(
        primary = PrimarySearchColorsDS(
            border = PodiumColors.silverLight,
            placeholder = PodiumColors.greyLight,
        ),
    ),
    illustrations = IllustrationsColorsDS(
        fill = PodiumColors.silverLight,
        block = PodiumColors.silverLightest,
        fillHighlight = PodiumColors.blueLighter,
        strokeHighlight = PodiumColors.blueBase,
    ),
    messaging = MessagingColorsDS(
        emptySurfaceBorder = PodiumColors.silverLight,
        userSentTextAndBorder = PodiumColors.blueBase,
        systemTextAndBorder = PodiumColors.silverBase,
    ),
)

/**
 * Dark palette. It matches the light palette field for field, so switching themes changes values
 * only, never structure. The overlay mirrors the light one with white at the same 0.16 alpha,
 * lightening dark surfaces by the same strength. Some roles resolve to the same PodiumColors entry
 * in both palettes, such as userSentTextAndBorder and the bottomNav resting color. Changing one of
 * those shades affects both themes.
 */
@KoverIgnore
val podiumDesignSystemDarkColors = DSColors(
    surface = SurfaceColorsDS(
        primary = PrimarySurfaceColorsDS(
            backgroundLevelOne = PodiumColors.blackLight,
            backgroundLevelTwo = PodiumColors.blackLighter,
            borderFill = PodiumColors.blackBase,
            borderStroke = PodiumColors.blackLightest,
        ),
        sheetAndModals = SheetAndModalsSurfaceColorsDS(
            backgroundLevelOne = PodiumColors.blackLight,
            backgroundLevelTwo = PodiumColors.blackLightest,
            backgroundScrim = PodiumColors.blackLighter,
            borderStroke = PodiumColors.blackLightest,
            borderStrokeOverlay = Color.White.copy(alpha = .16f),
            divider = PodiumColors.blackLightest,
        ),
    ),
    text = TextColorsDS(
        primary = PrimaryTextColorsDS(
            cta = PodiumColors.silverLightest,
            heading = PodiumColors.silverLight,
            supporting = PodiumColors.greyLighter,
            accent = PodiumColors.greyLighter,
            muted = PodiumColors.silverLighter,
            accentBrand = PodiumColors.blueLight,
            danger = PodiumColors.redLight,
            disabled = PodiumColors.greyLightest,
        ),
        sheetAndModals = SheetAndModalsTextColorsDS(
            textOnCta = PodiumColors.silverLighter,
            expandedSheetHeading = PodiumColors.silverLighter,
            expandedSheetSecondaryHeading = PodiumColors.greyLighter,
            expandedSheetBody = PodiumColors.greyLighter,
            expandedSheetCtaText = PodiumColors.silverLighter,
            expandedSheetLink = PodiumColors.blueLighter,
            expandedSheetRedLink = PodiumColors.redLight,
        ),
    ),
    icons = IconColorsDS(
        bottomNav = BottomNavIconColorsDS(
            selected = PodiumColors.silverLightest,
            resting = PodiumColors.greyLight,
            bottomPhoneBar = PodiumColors.silverLightest,
            fabButtonBackground = PodiumColors.silverLightest,
            fabButtonIcon = PodiumColors.blackBase,
        ),
        topNav = TopNavIconColorsDS(
            default = PodiumColors.silverLighter,
            error = PodiumColors.redLight,
            disabled = PodiumColors.silverLightest,
            colorfulAccent = PodiumColors.blueLight,
        ),
    ),
    searchField = SearchColorsDS(
        primary = PrimarySearchColorsDS(
            border = PodiumColors.blackLight,
            placeholder = PodiumColors.greyLighter,
        ),
    ),
    illustrations = IllustrationsColorsDS(
        fill = PodiumColors.blackLight,
        block = PodiumColors.blackLight,
        fillHighlight = PodiumColors.blackLightest,
        strokeHighlight = PodiumColors.silverLightest,
    ),
    messaging = MessagingColorsDS(
        emptySurfaceBorder = PodiumColors.blackLighter,
        userSentTextAndBorder = PodiumColors.blueBase,
        systemTextAndBorder = PodiumColors.blackLighter,
    ),
)

/**
 * Reads of a static local are not tracked per reader. Providing a different DSColors, such as a
 * light/dark switch, recomposes the whole subtree under the provider. That trade-off suits values
 * that change rarely. The factory below runs only when no provider sits above the reader.
 */
@KoverIgnore
val LocalPodiumDesignSystemColors: ProvidableCompositionLocal<DSColors> = staticCompositionLocalOf {
    // The fallback is all Color.Unspecified, not either real palette. A composable read outside a
    // provider gets "no color" instead of a crash or a silently wrong theme. Compose APIs given
    // Unspecified generally fall back to their own style or content color, so a missing provider
    // shows up as default-colored UI. Any field added to the DS classes must also be listed here.
    DSColors(
        surface = SurfaceColorsDS(
            primary = PrimarySurfaceColorsDS(
                backgroundLevelOne = Color.Unspecified,
                backgroundLevelTwo = Color.Unspecified,
                borderFill = Color.Unspecified,
                borderStroke = Color.Unspecified,
            ),
            sheetAndModals = SheetAndModalsSurfaceColorsDS(
                backgroundLevelOne = Color.Unspecified,
                backgroundLevelTwo = Color.Unspecified,
                backgroundScrim = Color.Unspecified,
                borderStroke = Color.Unspecified,
                borderStrokeOverlay = Color.Unspecified,
                divider = Color.Unspecified,
            ),
        ),
        text = TextColorsDS(
            primary = PrimaryTextColorsDS(
                cta = Color.Unspecified,
                heading = Color.Unspecified,
                supporting = Color.Unspecified,
                accent = Color.Unspecified,
                muted = Color.Unspecified,
                accentBrand = Color.Unspecified,
                danger = Color.Unspecified,
                disabled = Color.Unspecified,
            ),
            sheetAndModals = SheetAndModalsTextColorsDS(
                textOnCta = Color.Unspecified,
                expandedSheetHeading = Color.Unspecified,
                expandedSheetSecondaryHeading = Color.Unspecified,
                expandedSheetBody = Color.Unspecified,
                expandedSheetCtaText = Color.Unspecified,
                expandedSheetLink = Color.Unspecified,
                expandedSheetRedLink = Color.Unspecified,
            ),
        ),
        icons = IconColorsDS(
            bottomNav = BottomNavIconColorsDS(
                selected = Color.Unspecified,
                resting = Color.Unspecified,
                bottomPhoneBar = Color.Unspecified,
                fabButtonBackground = Color.Unspecified,
                fabButtonIcon = Color.Unspecified,
            ),
            topNav = TopNavIconColorsDS(
                default = Color.Unspecified,
                error = Color.Unspecified,
                disabled = Color.Unspecified,
                colorfulAccent = Color.Unspecified,
            ),
        ),
        searchField = SearchColorsDS(
            primary = PrimarySearchColorsDS(
                border = Color.Unspecified,
                placeholder = Color.Unspecified,
            ),
        ),
        illustrations = IllustrationsColorsDS(
            fill = Color.Unspecified,
            block = Color.Unspecified,
            fillHighlight = Color.Unspecified,
            strokeHighlight = Color.Unspecified,
        ),
        messaging = MessagingColorsDS(
            emptySurfaceBorder = Color.Unspecified,
            userSentTextAndBorder = Color.Unspecified,
            systemTextAndBorder = Color.Unspecified,
        ),
    )
}
