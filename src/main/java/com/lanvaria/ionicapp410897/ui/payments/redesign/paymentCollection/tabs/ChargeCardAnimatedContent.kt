/*
 * Draws the charge-card section of a payment collection tab as a composable extension on
 * AnimatedVisibilityScope. The class keeps a click callback, the view state and an accessibility
 * label, and Content reads all three each time it recomposes. It draws a bordered, clickable card.
 * When the state has no button text resource, the card shows the connected reader's status dot,
 * serial number and battery level. Otherwise it shows the button text, with the label as its
 * content description. A fraud-protection note follows below the card only for US locations.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/**
 * Content reads nothing but these three constructor values, so what it draws depends only on the
 * instance it is called on.
 */
internal class ChargeCardAnimatedContent(
    private val onSelectAReaderClicked: () -> Unit,
    private val state: PaymentCollectionViewState,
    private val selectOrAddCardReaderButtonSemantics: String
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Modifier order matters here. Clip comes before clickable and background, so the
            // press ripple and the fill stay inside the 4dp rounded corners. The border reuses the
            // same shape so its outline matches the clipped edge.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(shape = RoundedCornerShape(4.dp))
                    .clickable {
                        // The whole card area fires the callback, whichever of the two layouts
                        // below is shown.
                        onSelectAReaderClicked()
                    }
                    .background(color = MaterialTheme.colors.background)
                    .border(

                        width = 1.dp,
                        color = ExtendedPodiumTheme.colors.divider,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // Without a button text, the connected reader's details are shown instead
                if (state.chargeCardButtonTextResId == -1) {
                    // Aligned to the start of the Box, this overrides the Box's centered content
                    // alignment so the reader details read left to right.
                    Row(
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .align(Alignment.CenterStart),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Spacer(modifier = Modifier.width(16.dp))
                        // The status dot is tinted blue when the title resource is update_required
                        // and green for any other title.
                        Icon(
                            painterResource(id = R.drawable.ic_dot_with_padding),
                            contentDescription = null,
                            tint = if (
                                state.chargeCardTitleResId == R.string.update_required
                            ) {
                                ExtendedPodiumTheme.colors.blueText
                            } else {
                                PodiumColors.greenBase
                            }
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The weight lets the serial number take all leftover width and ellipsize
                        // on one line, so the battery text and icons stay visible. A missing
                        // reader or serial number falls back to the unknown string.
                        Text(
                            text = state.connectedReader?.serialNumber
                                ?: stringResource(id = R.string.unknown),
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.subtitle2
                        )
                        // The battery level is treated as a fraction and truncated, not rounded.
                        // For example, 0.456 times 100 gives 45.6, toInt gives 45, and the text
                        // shows "45%". A missing reader or missing level shows "--%".
                        Text(
                            text = state.connectedReader?.batteryLevel?.let {
                                "${(it * 100).toInt()}%"
                            } ?: "--%",
                            color = MaterialTheme.colors.onSurface,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.caption,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_battery),
                            contentDescription = null,
                            tint = ExtendedPodiumTheme.colors.podiumBodyGray
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_chevron_right),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = ExtendedPodiumTheme.colors.paymentChevron
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                } else {
                    // Keying remember on the label means the semantics lambda is only rebuilt when
                    // the label changes, which keeps the semantics modifier stable across
                    // recompositions.
                    val semanticsProperty: SemanticsPropertyReceiver.() -> Unit =
                        remember(selectOrAddCardReaderButtonSemantics) {
                            {
                                contentDescription = selectOrAddCardReaderButtonSemantics
                            }
                        }

                    // This branch runs only when the resource id is not -1, so stringResource
                    // always gets a real id here. Screen readers announce the supplied label as
                    // the content description.
                    Text(
                        text = stringResource(id = state.chargeCardButtonTextResId),
                        modifier = Modifier
                            .semantics(properties = semanticsProperty)
                            .padding(vertical = 12.dp),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }

            // This 40dp gap is drawn in every case. When the location is not in the US, it is the
            // last element of the column.
            Spacer(modifier = Modifier.height(40.dp))

            if (state.isUSLocation) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_green_check_shield),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.protected_by_premium_fraud_protection),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}
