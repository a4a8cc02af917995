/*
 * Previews of the all-set first-run screen across phones, tablets, TV, desktop, landscape specs,
 * an Arabic locale, night mode and font scales. Each preview renders AllSetScreen with a fixed
 * name and a close callback that does nothing.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet

import android.content.res.Configuration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import java.util.Locale

/**
 * Upper-cases with Locale.ROOT so the label's casing does not change with the device language, for
 * example the Turkish dotted and dotless i.
 */
private val thanksLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.awesome_thanks).uppercase(Locale.ROOT),
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

/**
 * Checks the compact layout on eight device shapes; only the Foldable entry leaves out the
 * background.
 */
@Preview(name = "Phone", device = Devices.PIXEL_3A, showBackground = true)
@Preview(name = "Small Phone", device = Devices.PIXEL_2_XL, showBackground = true)
@Preview(name = "Foldable", device = Devices.NEXUS_9)
@Preview(name = "TV", device = Devices.TV_1080p, showBackground = true)
@Preview(name = "Desktop", device = Devices.DESKTOP, showBackground = true)
@Preview(name = "Tablet", device = Devices.TABLET, showBackground = true)
@Preview(device = "spec:parent=pixel,orientation=landscape", showBackground = true)
@Preview(device = "spec:parent=Galaxy Nexus,orientation=landscape", showBackground = true)
@Composable
private fun allSetPreview() {
    // closeFtux is an empty lambda, so tapping close in a preview does nothing.
    AllSetScreen(isExpandedScreen = false, name = "Batman", closeFtux = {})
}

/**
 * The Arabic locale on API 31 in night mode tests right-to-left layout and the dark theme
 * together.
 */
@Preview(
    name = "Phone",
    device = Devices.PIXEL_4,
    locale = "ar",
    apiLevel = 31,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * Font scales of 0.5 and 2 show the layout at half and double text size.
 */
@Preview(name = "Phone Small Font", device = Devices.PIXEL_4, fontScale = 0.5f, showBackground = true)
@Preview(name = "Phone Large Font", device = Devices.PIXEL_4, fontScale = 2f, showBackground = true)
@Preview(
    name = "Tablet",
    device = Devices.TABLET,
    showBackground = true,
    uiMode = Configuration.ORIENTATION_LANDSCAPE
)
@Preview(
    name = "Tablet SmallFont",
    device = Devices.TABLET,
    fontScale = 0.5f,
    showBackground = true,
    uiMode = Configuration.ORIENTATION_LANDSCAPE
)
@Preview(
    name = "Tablet LargeFont",
    device = Devices.TABLET, uiMode = Configuration.ORIENTATION_LANDSCAPE,
    fontScale = 2f,
    showBackground = true
)
@Composable
private fun allSetPreviewCopy() {
    AllSetScreen(isExpandedScreen = false, name = "Batman", closeFtux = {})
}

/**
 * The Phone and Tablet entries name no device, so they render on the preview's default device.
 */
@Preview(name = "Phone")
@Preview(name = "Foldable", device = Devices.PIXEL_TABLET)
@Preview(name = "Small Tablet", device = Devices.PIXEL_2_XL)
@Preview(name = "Tablet")
@Composable
private fun allSetPreviewTrue() {
    // This is the only preview with isExpandedScreen set to true, so it shows the other
    // variant.
    AllSetScreen(isExpandedScreen = true, name = "Batman", closeFtux = {})
}
