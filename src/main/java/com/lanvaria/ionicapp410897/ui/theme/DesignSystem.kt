/*
 * Holds the app's two complete color palettes and the composition local through which composables
 * read whichever one is in effect. Both palettes map every slot of the DSColors tree to a
 * PodiumColors shade, and slots often share a shade. For example, light textHeader, textUnread and
 * bottomPhoneBar all use blackBase, so editing one PodiumColors entry can move several roles at
 * once. The palettes are top-level vals, created once and shared by every reader, and as data
 * classes two palettes compare by value. Reads of LocalPodiumDesignSystemColors return the palette
 * a CompositionLocalProvider supplies, or the all-Unspecified default when none is in scope.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

/**
 * Light palette. None of the DS classes have default values, so a color added to any of them fails
 * to compile until it is set here, in the dark palette and in the Unspecified fallback.
 */
@KoverIgnore
val podiumDesignSystemLightColors = DSColors(
    surface = SurfaceColorsDS(
        primary = PrimarySurfaceColorsDS(
            navigationBackground = PodiumColors.silverLightest,
            pageDivider = PodiumColors.silverBase,
            pageBackground = PodiumColors.silverLightest,
            containerBackground = PodiumColors.silverLight,
        ),
        sheetAndModals = SheetAndModalsSurfaceColorsDS(
            modalNavigationBackground = PodiumColors.silverLightest,
            modalPageDivider = PodiumColors.silverBase,
            modalBackground = PodiumColors.silverLightest,
            modalContainerBackground = PodiumColors.silverLight,
            pullDownTab = PodiumColors.greyLightest,
            skeletonLoad = PodiumColors.silverBase,
        ),
    ),
    text = TextColorsDS(
        primary = PrimaryTextColorsDS(
            textHeader = PodiumColors.blackBase,
            textBodyPrimary = PodiumColors.blackLighter,
            textBodySecondary = PodiumColors.greyBase,
            textPlaceHolder = PodiumColors.greyLighter,
            textLabel = PodiumColors.greyLight,
            textLink = PodiumColors.blueDark,
            textError = PodiumColors.redDark,
            textUnread = PodiumColors.blackBase,
        ),
        sheetAndModals = SheetAndModalsTextColorsDS(
            textHeader = PodiumColors.blackBase,
            textBodyPrimary = PodiumColors.blackLighter,
            textBodySecondary = PodiumColors.greyBase,
            textPlaceHolder = PodiumColors.greyLighter,
            textLabel = PodiumColors.greyLight,
            textLink = PodiumColors.blueDark,
            textError = PodiumColors.redDark,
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
            resting = PodiumColors.blackLighter,
            destructive = PodiumColors.redDark,
            textPrimary = PodiumColors.blackLighter,
            textSecondary = PodiumColors.greyLight,
        ),
    ),
    searchField = SearchColorsDS(
        primary = PrimarySearchColorsDS(
            background = PodiumColors.silverLight,
            icon = PodiumColors.greyLight,
        ),
    ),
    illustrations = IllustrationsColorsDS(
        backgroundIllustration = PodiumColors.silverLight,
        fillPrimaryIllustration = PodiumColors.blueLighter,
        fillSecondaryIllustration = PodiumColors.silverLightest,
        outlineIllustration = PodiumColors.blueBase,
    ),
    messaging = MessagingColorsDS(
        inboundMessageBubble = PodiumColors.silverLight,
        outboundMessageBubble = PodiumColors.blueLightest,
        richObjectOutline = PodiumColors.silverBase,
    ),
)

/**
 * Dark palette. It matches the light palette field for field, so switching themes changes values
 * only, never structure. The bottomNav resting color resolves to the same PodiumColors entry in
 * both palettes, so changing that shade affects both themes.
 */
@KoverIgnore
val podiumDesignSystemDarkColors = DSColors(
    surface = SurfaceColorsDS(
        primary = PrimarySurfaceColorsDS(
            navigationBackground = PodiumColors.blackLight,
            pageDivider = PodiumColors.blackLightest,
            pageBackground = PodiumColors.blackLight,
            containerBackground = PodiumColors.blackLighter,
        ),
        sheetAndModals = SheetAndModalsSurfaceColorsDS(
            modalNavigationBackground = PodiumColors.blackLight,
            modalPageDivider = PodiumColors.blackLightest,
            modalBackground = PodiumColors.blackLight,
            modalContainerBackground = PodiumColors.blackLighter,
            pullDownTab = PodiumColors.greyBase,
            skeletonLoad = PodiumColors.blackLightest,
        ),
    ),
    text = TextColorsDS(
        primary = PrimaryTextColorsDS(
            textHeader = PodiumColors.silverLightest,
            textBodyPrimary = PodiumColors.silverLight,
            textBodySecondary = PodiumColors.greyLightest,
            textPlaceHolder = PodiumColors.greyLight,
            textLabel = PodiumColors.greyLighter,
            textLink = PodiumColors.blueLight,
            textError = PodiumColors.redLight,
            textUnread = PodiumColors.silverLightest,
        ),
        sheetAndModals = SheetAndModalsTextColorsDS(
            textHeader = PodiumColors.silverLightest,
            textBodyPrimary = PodiumColors.silverLight,
            textBodySecondary = PodiumColors.greyLightest,
            textPlaceHolder = PodiumColors.greyLight,
            textLabel = PodiumColors.greyLighter,
            textLink = PodiumColors.blueLight,
            textError = PodiumColors.redLight,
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
            resting = PodiumColors.silverLighter,
            destructive = PodiumColors.redLight,
            textPrimary = PodiumColors.silverLighter,
            textSecondary = PodiumColors.greyLighter,
        ),
    ),
    searchField = SearchColorsDS(
        primary = PrimarySearchColorsDS(
            background = PodiumColors.blackLighter,
            icon = PodiumColors.greyLighter,
        ),
    ),
    illustrations = IllustrationsColorsDS(
        backgroundIllustration = PodiumColors.blackLight,
        fillPrimaryIllustration = PodiumColors.blackLightest,
        fillSecondaryIllustration = PodiumColors.blackLight,
        outlineIllustration = PodiumColors.silverLightest,
    ),
    messaging = MessagingColorsDS(
        inboundMessageBubble = PodiumColors.blackLighter,
        outboundMessageBubble = PodiumColors.blueDarkest,
        richObjectOutline = PodiumColors.blackLightest,
    ),
)

/**
 * Built with staticCompositionLocalOf, so Compose does not track individual reads. Providing a
 * different DSColors, such as swapping the light palette for the dark one, recomposes everything
 * inside the provider rather than only the composables that read a changed slot. That suits a
 * palette that is replaced rarely and as a whole, but it also means any change to the provided
 * value costs a full recomposition of that subtree. The lambda supplies the value only for reads
 * that have no provider above them in the composition.
 */
@KoverIgnore
val LocalPodiumDesignSystemColors: ProvidableCompositionLocal<DSColors> = staticCompositionLocalOf {
    // The fallback mirrors the full DSColors tree with every slot set to Color.Unspecified. A
    // composable read outside any provider therefore still compiles and runs, but it gets no real
    // color instead of a failure. Color.Unspecified reports isSpecified as false, which lets a
    // caller detect the missing provider. Many Compose APIs also treat it as "use the default"
    // rather than as a color to draw. Because the shape matches the real palettes exactly, readers
    // never need null checks whichever value they receive.
    DSColors(
        surface = SurfaceColorsDS(
            primary = PrimarySurfaceColorsDS(
                navigationBackground = Color.Unspecified,
                pageDivider = Color.Unspecified,
                pageBackground = Color.Unspecified,
                containerBackground = Color.Unspecified,
            ),
            sheetAndModals = SheetAndModalsSurfaceColorsDS(
                modalNavigationBackground = Color.Unspecified,
                modalPageDivider = Color.Unspecified,
                modalBackground = Color.Unspecified,
                modalContainerBackground = Color.Unspecified,
                pullDownTab = Color.Unspecified,
                skeletonLoad = Color.Unspecified,
            ),
        ),
        text = TextColorsDS(
            primary = PrimaryTextColorsDS(
                textHeader = Color.Unspecified,
                textBodyPrimary = Color.Unspecified,
                textBodySecondary = Color.Unspecified,
                textPlaceHolder = Color.Unspecified,
                textLabel = Color.Unspecified,
                textLink = Color.Unspecified,
                textError = Color.Unspecified,
                textUnread = Color.Unspecified,
            ),
            sheetAndModals = SheetAndModalsTextColorsDS(
                textHeader = Color.Unspecified,
                textBodyPrimary = Color.Unspecified,
                textBodySecondary = Color.Unspecified,
                textPlaceHolder = Color.Unspecified,
                textLabel = Color.Unspecified,
                textLink = Color.Unspecified,
                textError = Color.Unspecified,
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
                resting = Color.Unspecified,
                destructive = Color.Unspecified,
                textPrimary = Color.Unspecified,
                textSecondary = Color.Unspecified,
            ),
        ),
        searchField = SearchColorsDS(
            primary = PrimarySearchColorsDS(
                background = Color.Unspecified,
                icon = Color.Unspecified,
            ),
        ),
        illustrations = IllustrationsColorsDS(
            backgroundIllustration = Color.Unspecified,
            fillPrimaryIllustration = Color.Unspecified,
            fillSecondaryIllustration = Color.Unspecified,
            outlineIllustration = Color.Unspecified,
        ),
        messaging = MessagingColorsDS(
            inboundMessageBubble = Color.Unspecified,
            outboundMessageBubble = Color.Unspecified,
            richObjectOutline = Color.Unspecified,
        ),
    )
}
