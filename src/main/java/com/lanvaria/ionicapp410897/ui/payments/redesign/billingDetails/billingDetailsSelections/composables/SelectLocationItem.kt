/*
 * Draws one selectable row in a billing location list: a rounded location icon, the location's
 * name and optional address, and a radio button. Tapping the row or the radio button passes the
 * same dto to onClickItem. The radio button shows as selected when the dto's podiumLocationUid
 * equals state.currentLocationUid, so the caller owns the selection and must update state for the
 * mark to move.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.composables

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.dto.PaymentsLocationDto
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.BillingLocationsSelectionViewState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * If dto is null, the name shows as an empty string, no address line appears, and the radio is
 * selected only when currentLocationUid is also null.
 */
@Composable
fun SelectLocationItem(
	dto: PaymentsLocationDto?,
	state: BillingLocationsSelectionViewState,
	onClickItem: (PaymentsLocationDto?) -> Unit,

	) {

	// Resolved here because stringResource is composable and cannot run inside the semantics
	// lambdas, which use it for both the row and the radio button.
	val accessibilityDescription = stringResource(id = R.string.billing_location_select_description)

	val row = Modifier
		.clickable { onClickItem(dto) }
		.semantics { contentDescription = accessibilityDescription }
		.fillMaxWidth()
		.padding(vertical = 12.dp)
	Row(
		row,
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
	) {
		Box(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.size(36.dp)
				.clip(RoundedCornerShape(8.dp))
				.background(ExtendedPodiumTheme.colors.roundIconBackground),
			contentAlignment = Alignment.Center
		) {
			Icon(painter = painterResource(id = R.drawable.ic_location), contentDescription = null)
		}


		// weight with fill = false lets the text take at most the width left after the icon and
		// radio, so long names ellipsize instead of pushing the radio out of view.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f, fill = false),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				text = dto?.name ?: "",
				color = MaterialTheme.colors.onSurface,
				fontWeight = FontWeight.Medium,
				style = MaterialTheme.typography.subtitle1,
				overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
				maxLines = 1
			)
			val address = dto?.address
			// Null, empty or whitespace-only addresses skip this line entirely, and the null check
			// smart-casts address to String.
			if (!address.isNullOrBlank()) {
				Text(
					text = address,
					color = ExtendedPodiumTheme.colors.body2Light,
					style = MaterialTheme.typography.body2,
					modifier = Modifier.padding(vertical = 1.dp),
					overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
					maxLines = 1
				)
			}
		}
		// CenterVertically overrides the row's Top alignment for the radio only, keeping it
		// centred whether one or two text lines show.
		RadioButton(
			modifier = Modifier
				.align(Alignment.CenterVertically)
				.padding(end = 8.dp)
				.semantics { contentDescription = accessibilityDescription },
			onClick = { onClickItem(dto) },
			colors = RadioButtonDefaults.colors(
				selectedColor = MaterialTheme.colors.primary,
				unselectedColor = ExtendedPodiumTheme.colors.greyLighter
			),
			selected = dto?.podiumLocationUid == state.currentLocationUid,
		)
	}
}
