/*
 * Renders one team member as a horizontal row with an avatar, then the name stacked above a
 * subtitle. The avatar tries to load a remote image with Coil and shows the name's initials
 * instead when rendering in a preview, when the URL is blank, or after the load fails. The failure
 * is kept in remembered state, so the switch to initials holds across recompositions.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun TeamMemberRow(
    modifier: Modifier = Modifier,
    avatarUrl: String,
    name: String,
    subtitle: String,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarImage(
            modifier = Modifier,
            avatarUrl = avatarUrl,
            fallbackName = name,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Name and subtitle share the 14sp size and differ only in weight (500 vs 400) and
            // colour token.
            Text(
                text = name,
                color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
            )
            Spacer(modifier = Modifier.height(1.dp))
            Text(
                text = subtitle,
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            )
        }
    }
}

@Composable
private fun AvatarImage(
    modifier: Modifier = Modifier,
    avatarUrl: String,
    fallbackName: String,
) {
    // Setting this flag to true from onError triggers a recomposition that takes the initials
    // branch.
    var imageError by remember { mutableStateOf(false) }
    // Show initials in previews, without a URL, or once the image failed to load
    if (LocalInspectionMode.current || avatarUrl.isBlank() || imageError) {
        Initials(name = fallbackName)
    } else {
        // The 32dp size and 8dp rounded clip apply only to the loaded image, not to the initials
        // branch. The Person icon shows while loading, and Crop fills the square without
        // distortion.
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = rememberVectorPainter(Icons.Default.Person),
            contentScale = ContentScale.Crop,
            onError = { imageError = true },
        )
    }
}

@Preview
@Composable
private fun TeamMemberRowPreview() {
    AppTheme {
        // The blank avatarUrl selects the initials branch, as does the preview's inspection mode.
        TeamMemberRow(
            name = "Alex Sample",
            avatarUrl = "",
            subtitle = "Owner",
        )
    }
}
