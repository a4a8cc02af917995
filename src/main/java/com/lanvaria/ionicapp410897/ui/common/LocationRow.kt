/*
 * Draws one selectable entry in a list of locations: a rounded icon tile, a column with the name,
 * an address or an all-locations summary, and a phone number, then a radio button at the end. The
 * caller owns the selection. It passes isSelected in, and both the row and the radio button report
 * taps through the same onLocationClicked callback. The two previews render one sample location
 * inside AppTheme and Surface.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

/**
 * Written as an expression body, so the function simply returns what Row returns, and the whole
 * row is the clickable area. Children are top-aligned by default. Only the radio button overrides
 * that and centres itself.
 */
@Composable
fun LocationRow(
    location: LocationModel,
    locationsCount: Int,
    isSelected: Boolean,
    onLocationClicked: () -> Unit
) = Row(
    modifier = Modifier
        .clickable(onClick = onLocationClicked)
        .fillMaxWidth()
        .padding(vertical = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
) {

    // The location icon
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .size(36.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = ExtendedPodiumTheme.colors.roundIconBackground
            ),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text beside it.
        Icon(
            painter = painterResource(
                id = R.drawable.ic_location
            ),
            contentDescription = null
        )
    }

    // weight(1f, fill = false) lets the text column take at most the space left after the icon and
    // radio button are measured. fill = false means it need not fill that space, and long names
    // are ellipsised instead of pushing the radio button off screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = false),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //
        //  Name
        //
        Text(
            text = location.name,
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle1
        )

        //
        //  Address
        //
        val address: String = if (location.isAllLocations)
            // For the all-locations entry, the string is formatted with locationsCount minus one.
            // For example, passing 5 supplies 4 to the resource.
            stringResource(
                R.string.view_all_locations,
                locationsCount - 1
            )
        else location.address

        // The test uses location.address, not the computed address. An all-locations entry whose
        // own address is blank therefore shows no summary line at all.
        if (location.address.isNotBlank()) {
            Text(
                text = address,
                modifier = Modifier.padding(vertical = 1.dp),
                color = ExtendedPodiumTheme.colors.body2Light,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2
            )
        }

        //
        // Phone Number
        //
        if (location.phoneNumber.isNotBlank() && !location.isAllLocations) {
            // PhoneNumberFormatter.format can return null. In that case the raw phoneNumber is
            // displayed unchanged.
            val phoneText: String = PhoneNumberFormatter
                .format(location.phoneNumber) ?: location.phoneNumber
            Text(
                text = phoneText,
                color = ExtendedPodiumTheme.colors.body2Light,
                style = MaterialTheme.typography.body2
            )
        }
    }

    // The radio button calls the same callback as the row, so tapping either one behaves
    // identically.
    RadioButton(
        selected = isSelected,
        onClick = onLocationClicked,
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(end = 8.dp),
        colors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.colors.primary,
            unselectedColor = ExtendedPodiumTheme.colors.greyLighter
        )
    )
}

// --------------------------------
//          Previews
// --------------------------------

@Composable
@Preview
private fun LocationRowPreview() {
    // isAllLocations is not passed here, so its value comes from LocationModel's default. The
    // locationsCount of 1 only matters if that default is true.
    val location = LocationModel(
        uid = "",
        name = "Sample Studio",
        address = "100 Example Street, Springfield, ST 00000",
        phoneNumber = "0400000000"
    )
    AppTheme {
        Surface {
            LocationRow(
                location = location,
                locationsCount = 1,
                isSelected = false,
                onLocationClicked = {}
            )
        }
    }
}

@Composable
@Preview
private fun LocationRowPreview_Dark() {
    // Uses the same sample data as the light preview. Any difference in appearance comes from how
    // AppTheme resolves its palette.
    val location = LocationModel(
        uid = "",
        name = "Sample Studio",
        address = "100 Example Street, Springfield, ST 00000",
        phoneNumber = "0400000000"
    )
    AppTheme {
        Surface {
            LocationRow(
                location = location,
                locationsCount = 1,
                isSelected = false,
                onLocationClicked = {}
            )
        }
    }
}
