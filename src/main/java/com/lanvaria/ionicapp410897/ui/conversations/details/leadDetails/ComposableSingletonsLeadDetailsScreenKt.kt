/*
 * Keeps fixed composable lambdas for reuse: two error slots for an async image, each drawing a
 * default lead-source drawable when loading fails, and two detail icons showing a calendar and a
 * building.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.lanvaria.ionicapp410897.R

/**
 * Used as error content, so it runs only in the Error state; the null contentDescription means
 * accessibility services skip this fallback image.
 */
internal val lambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
    { Image(painter = painterResource(id = R.drawable.ic_default_lead_source), contentDescription = null) }

internal val lambda2: @Composable () -> Unit =
    { DetailIcon(icon = painterResource(id = R.drawable.ic_calendar)) }

internal val lambda3: @Composable () -> Unit =
    { DetailIcon(icon = painterResource(id = R.drawable.ic_building)) }

internal val lambda4: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
    { Image(painter = painterResource(id = R.drawable.ic_default_lead_source), contentDescription = null) }
