/*
 * Defines a fixed palette of Compose colors, mostly as 32-bit ARGB literals whose top byte is
 * alpha, so 0xFF means fully opaque. Most hues run in steps from darkest to lightest, with Base in
 * the middle. A few steps reuse another step, and the last entries are single shades and
 * translucent whites. Callers pick a shade by name, because nothing here switches values by theme.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.graphics.Color

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

/**
 * Values are plain vals on an object, so each name gives the same Color on every read.
 */
@KoverIgnore
object PodiumColors {
    // Black/Grey Shades
    val blackBase = Color(0xFF12151A)
    /**
     * The black shades get lighter from Base to Lightest, which is the reverse of the colored
     * hues.
     */
    val blackLight = Color(0xFF1B1F26)
    val blackLighter = Color(0xFF292E36)
    val blackLightest = Color(0xFF383E47)

    val silverBase = Color(0xFFE0E6EE)
    val silverLight = Color(0xFFF1F5FB)
    val silverLighter = Color(0xFFFAFBFD)
    /**
     * Opaque pure white, the top of the silver steps.
     */
    val silverLightest = Color(0xFFFFFFFF)

    val greyBase = Color(0xFF555C67)
    val greyLight = Color(0xFF788290)
    val greyLighter = Color(0xFF9EA9B8)
    val greyLightest = Color(0xFFC8CFD9)

    /**
     * Each colored hue has seven steps, and Base sits fourth.
     */
    val blueDarkest = Color(0xFF112787)
    val blueDarker = Color(0xFF1532AF)
    val blueDark = Color(0xFF1E47F6)
    val blueBase = Color(0xFF466EFF)
    val blueLight = Color(0xFF8EAAFF)
    val blueLighter = Color(0xFFB0C6FF)
    val blueLightest = Color(0xFFE7EDFE)

    val redDarkest = Color(0xFF8D1D25)
    val redDarker = Color(0xFFAA232C)
    val redDark = Color(0xFFC73841)
    val redBase = Color(0xFFDB4F58)
    val redLight = Color(0xFFE47980)
    val redLighter = Color(0xFFEEAAAF)
    val redLightest = Color(0xFFFAE4E5)

    val greenDarkest = Color(0xFF257751)
    val greenDarker = Color(0xFF2C8F61)
    val greenDark = Color(0xFF35AB74)
    val greenBase = Color(0xFF48C78C)
    val greenLight = Color(0xFF6BD2A2)
    val greenLighter = Color(0xFF94DFBC)
    val greenLightest = Color(0xFFD4FAE8)

    val goldDarkest = Color(0xFFB07E00)
    val goldDarker = Color(0xFFD49800)
    val goldDark = Color(0xFFFCB605)
    val goldBase = Color(0xFFFFC636)
    val goldLight = Color(0xFFFFD56B)
    val goldLighter = Color(0xFFFFE6A9)
    val goldLightest = Color(0xFFFFF7E3)

    val orangeDarkest = Color(0xFF9D5815)
    val orangeDarker = Color(0xFFBD6A19)
    val orangeDark = Color(0xFFE2882F)
    val orangeBase = Color(0xFFE89B4F)
    val orangeLight = Color(0xFFEEB67E)
    val orangeLighter = Color(0xFFF5D5B5)
    val orangeLightest = Color(0xFFFFF5ED)

    val mintDarkest = Color(0xFF207D68)
    val mintDarker = Color(0xFF26967D)
    val mintDark = Color(0xFF2EB597)
    val mintBase = Color(0xFF42CFB0)
    val mintLight = Color(0xFF67D8BF)
    val mintLighter = Color(0xFF92E3D1)
    /**
     * This points at mintLighter instead of holding its own literal, so both names always give the
     * same color.
     */
    val mintLightest = mintLighter

    val tealDarkest = Color(0xFF237878)
    val tealDarker = Color(0xFF2A9191)
    val tealDark = Color(0xFF34B2B2)
    val tealBase = Color(0xFF47C9C9)
    val tealLight = Color(0xFF6BD3D3)
    val tealLighter = Color(0xFF98E3E3)
    val tealLightest = Color(0xFFD7FAFA)

    val indigoDarkest = Color(0xFF1B1B95)
    val indigoDarker = Color(0xFF2121B4)
    val indigoDark = Color(0xFF3838D8)
    val indigoBase = Color(0xFF5555E0)
    val indigoLight = Color(0xFF8181E8)
    val indigoLighter = Color(0xFFB5B5F1)
    val indigoLightest = Color(0xFFEFEFFC)

    val purpleDarkest = Color(0xFF57169A)
    val purpleDarker = Color(0xFF691BBA)
    val purpleDark = Color(0xFF7E22DF)
    val purpleBase = Color(0xFF9950E6)
    val purpleLight = Color(0xFFB47EED)
    /**
     * This shares purpleLight's value, so purpleLight and purpleLighter can't be told apart.
     */
    val purpleLighter = purpleLight
    val purpleLightest = Color(0xFFF6F1FE)

    val pinkDarkest = Color(0xFF951B52)
    val pinkDarker = Color(0xFFB82166)
    val pinkDark = Color(0xFFD83880)
    val pinkBase = Color(0xFFE05E99)
    val pinkLight = Color(0xFFE87FAF)
    val pinkLighter = Color(0xFFF1B3CF)
    val pinkLightest = Color(0xFFFCEFF5)

    val greySilver = Color(0xFFB4BAC5)
    val alternativeGrey = Color(0xFFC3C3C3)
    val sentTextBackground = Color(0xFF007AFF)
    /**
     * Alpha byte 0xE6 is 230, and 230/255 is about 0.90 opacity.
     */
    val white90 = Color(0xE6FFFFFF)
    /**
     * Alpha here comes from copy on white rather than a literal, and 0.28 × 255 ≈ 71.
     */
    val white28 = Color.White.copy(alpha = .28f)
    /**
     * Alpha byte 0x1A is 26, and 26/255 is about 0.10 opacity.
     */
    val white10 = Color(0x1AFFFFFF)

    val ftux_background = Color(0xFF12121B)
}
