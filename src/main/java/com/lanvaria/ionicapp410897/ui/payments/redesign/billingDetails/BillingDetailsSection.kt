/*
 * Renders a billing details block with a header, a billing location row and a bank row, using
 * shared label-and-value rows. The caller owns the selected location and bank and gets click
 * callbacks, so the section keeps no state of its own. The bank row appears only when the location
 * has bank accounts; otherwise a divider takes its place. The preview draws the empty state with
 * both values null.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.Bank
import com.lanvaria.ionicapp410897.entities.SendFromBusinessLocation
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

/**
 * Stateless: every value comes from the parameters, and clicks are passed straight to the caller's
 * lambdas, which handle any selection or navigation.
 */
@Composable
fun BillingDetailsSection(
    location: SendFromBusinessLocation?,
    bank: Bank?,
    onBillingLocationRowClicked: () -> Unit,
    onBankAccountRowClicked: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.billing_details),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = MaterialTheme.typography.subtitle2
        )
        // The divider and the bank row use exactly negated conditions, so only one of them is
        // visible at a time. For a null location, null?.bankAccounts is null, isNullOrEmpty is
        // true, and the divider shows.
        AnimatedVisibility(visible = location?.bankAccounts.isNullOrEmpty()) {
            Divider(color = MaterialTheme.colors.background)
        }

        // The string is read here because stringResource is composable and cannot be called inside
        // the non-composable semantics lambda.
        val billingLocationRowDescription = stringResource(id = R.string.billing_location_description)
        RowOptions(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onBillingLocationRowClicked() }
                .padding(10.dp)
                .semantics {
                    contentDescription = billingLocationRowDescription
                },
            mainTitle = stringResource(id = R.string.billing_location),
            subTitle = location?.locationName ?: ""
        )
        AnimatedVisibility(visible = !location?.bankAccounts.isNullOrEmpty()) {
            // Read outside semantics for the same reason as the location row's description.
            val bankAccountDescription = stringResource(id = R.string.bank_account_description)
            RowOptions(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onBankAccountRowClicked() }
                    .padding(10.dp)
                    .semantics {
                        contentDescription = bankAccountDescription
                    },
                mainTitle = stringResource(id = R.string.bank),
                subTitle = bank?.bankName ?: ""
            )
        }
    }
}

@Composable
fun RowOptions(modifier: Modifier = Modifier, mainTitle: String, subTitle: String) {
    // isNotBlank treats a whitespace-only subtitle as having no value, so no arrow appears.
    val showIcon = subTitle.isNotBlank()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = mainTitle,
            modifier = Modifier
                .padding(start = 16.dp),
            style = MaterialTheme.typography.body2,
        )
        Row(
            modifier = Modifier.padding(end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = subTitle,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = MaterialTheme.typography.caption,
            )
            // The arrow is only shown once a value has been selected
            if (showIcon) {
                // The back icon is rotated 180 degrees to point the other way and is decorative,
                // so it has no description. Padding is applied after size, so the image is inset
                // 5dp inside the 28dp box and draws at about 18dp.
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .rotate(180f)
                        .padding(5.dp)
                        .align(Alignment.Bottom)
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewBillingDetailsSection() {
    AppTheme {
        // Null inputs show the divider and a location row with no value or arrow, and keep the
        // bank row hidden.
        BillingDetailsSection(
            location = null,
            bank = null,
            onBillingLocationRowClicked = {},
            onBankAccountRowClicked = {}
        )
    }
}
