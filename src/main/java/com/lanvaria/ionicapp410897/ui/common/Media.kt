/*
 * Renders remote images and video inside Compose. Two composables load an image with Coil and let
 * the user pinch-zoom and pan it, and one wraps an ExoPlayer in a StyledPlayerView. The gesture
 * handlers write remembered scale and offset state, and graphicsLayer reads that state to
 * transform the drawn image. The pager variant also sets a caller-owned scrollEnabled flag, so the
 * surrounding pager stops scrolling while the image is zoomed and scrolls again at the image edges
 * or at base size. The video player prepares its media item during composition and releases the
 * player on dispose.
 */
package com.lanvaria.ionicapp410897.ui.common

import android.widget.FrameLayout
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.SubcomposeAsyncImage
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.withSign

@Composable
fun ZoomableImage(imageUrl: String?) {
    // Each gesture clamps scale to 1..3, and 1 means unscaled.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Filled in by onSizeChanged, and the pan limits come from it, so before the first measurement
    // both limits are 0 and the image stays centred.
    var boxSize by remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .pointerInput(Unit) {
                    // Each step multiplies the current scale by the step's zoom factor and adds
                    // its pan to the offset. The centroid and rotation values are ignored.
                    detectTransformGestures { _, pan, zoom, _ ->
                        val newScale = (scale * zoom).coerceIn(1f, 3f)
                        val newOffset = offset + pan

                        scale = newScale
                        // Keep the image edges within the bounds of the scaled view
                        val maxX = (boxSize.width * (scale - 1f)) / 2f
                        val maxY = (boxSize.height * (scale - 1f)) / 2f

                        offset = Offset(
                            newOffset.x.coerceIn(-maxX, maxX),
                            newOffset.y.coerceIn(-maxY, maxY)
                        )
                    }
                }
                .onSizeChanged { boxSize = it }
                .graphicsLayer(
                    scaleX = scale.coerceIn(1f, 3f),
                    scaleY = scale.coerceIn(1f, 3f),
                    translationX = offset.x,
                    translationY = offset.y
                ),
            loading = { CircularProgressIndicator() },
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun VideoPlayer(
    videoUrl: String,
    autoStart: Boolean = true
) {
    val context = LocalContext.current
    val playerState = ExoPlayer.Builder(LocalContext.current).build()

    // The URL becomes the player's only media item. prepare() starts loading, and playback begins
    // once ready only when autoStart is true.
    val mediaItem = MediaItem.Builder().setUri(videoUrl).build()
    playerState.apply {
        setMediaItem(mediaItem)
        playWhenReady = autoStart
        prepare()
    }

    // The colour is read here because the factory lambda is not composable, so it cannot read
    // MaterialTheme.
    val bgColorInt = MaterialTheme.colors.background.toArgb()
    AndroidView(
        factory = {
            StyledPlayerView(context).apply {
                player = playerState
                // The spinner appears only while the player is buffering during playback.
                setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )

                // The shutter covers the view until the first frame is drawn, so it is painted in
                // the theme background.
                setShutterBackgroundColor(bgColorInt)
            }
        }
    )

    // Keyed on Unit, so onDispose runs when the composable leaves composition and then releases
    // the player's resources.
    DisposableEffect(Unit) {
        onDispose {
            playerState.release()
        }
    }
}

@Composable
fun ZoomablePagerImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    scrollEnabled: MutableState<Boolean>,
    minScale: Float = 1f,
    maxScale: Float = 5f,
    contentScale: ContentScale = ContentScale.Fit,
    isRotation: Boolean = false
) {
    // Raw gesture scale. Pinching can take it above maxScale, but the drawn value below clamps it.
    // For example, a raw 7 with maxScale 5 renders at 5, and changes are animated.
    var scale by remember { mutableFloatStateOf(1f) }

    val animatableScale by animateFloatAsState(max(minScale, min(maxScale, scale)), label = "")

    // Accumulates rotation only on zoom-in steps, and it is drawn only when isRotation is set.
    var rawRotation by remember { mutableFloatStateOf(1f) }

    // 1f is also the value that the reset paths write back.
    var offsetX by remember { mutableFloatStateOf(1f) }
    var offsetY by remember { mutableFloatStateOf(1f) }
    // The screen width in pixels is the basis for the horizontal edge test, not the image's
    // measured size.
    val screenWidth = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    val interaction = remember { MutableInteractionSource() }

    // No ripple is shown. A double tap at scale 2 or more resets scale and offsets and re-enables
    // the pager. Otherwise it jumps to 3, and the animated scale eases into it.
    val imageModifier = Modifier
        .fillMaxSize()
        .combinedClickable(
            interactionSource = interaction, indication = null, onClick = {
            }, onDoubleClick = {
                if (scale >= 2f) {
                    scale = 1f
                    offsetX = 1f
                    offsetY = 1f
                    scrollEnabled.value = true
                } else scale = 3f
            })
        .pointerInput(Unit) {
            awaitEachGesture {
                // Each gesture runs from the first finger down and loops over pointer events until
                // no pointer is still pressed.
                awaitFirstDown()
                do {
                    val event = awaitPointerEvent()

                    // Calculate zoom
                    val zoom = event.calculateZoom()
                    // calculateZoom gives the ratio against the previous event, so multiplying
                    // accumulates the pinch. A one-finger drag gives 1 and leaves scale unchanged.
                    scale *= zoom

                    // Calculate pan
                    val pan = event.calculatePan()

                    // Handle zooming out beyond base image size
                    if (scale <= 1f) {
                        // Pinching to base size or below resets everything and hands scrolling
                        // back to the pager.
                        offsetX = 1f
                        offsetY = 1f
                        scale = 1f
                        scrollEnabled.value = true
                    } else {
                        offsetX += pan.x
                        offsetY += pan.y

                        //disable page scroll while zooming in
                        if (zoom > 1) {
                            scrollEnabled.value = false
                            rawRotation += event.calculateRotation()
                        }

                        //enable page scroll if reached the edge of the zoomed image and tried to scroll more
                        val scaleEdgeHorizontal = (screenWidth * animatableScale)
                        // Worked example with screenWidth 1000 and animatableScale 2: the edge is
                        // 2000. If offsetX is 300, the result is 1000 - 600 = 400, so the pager
                        // stays disabled. If offsetX is 600, the result is -200, so the pager is
                        // enabled and offsetX is clamped to 500.
                        val scrolledHorizontal = scaleEdgeHorizontal - screenWidth - (2 * abs(offsetX))

                        scrollEnabled.value = scrolledHorizontal <= 0

                        if (scrolledHorizontal < 0) {
                            //set maximum 'offsetX' when reaching image edges
                            offsetX = ((scaleEdgeHorizontal - screenWidth) / 2f).withSign(offsetX)

                            //track vertical drag when zoomed to the left or right edge of image
                            if (pan.x != 0f) {
                                // This undoes the vertical pan added above, so a horizontal push
                                // against the edge does not drift the image up or down.
                                offsetY -= pan.y
                            }
                        }
                    }
                } while (event.changes.any { it.pressed })
            }
        }

    // The outer box fills the space and receives all gestures, and the image is centred inside it.
    Box(modifier = imageModifier, contentAlignment = Alignment.TopStart) {
        SubcomposeAsyncImage(
            modifier = modifier
                .align(Alignment.Center)
                .graphicsLayer {
                    // Drawing uses the animated, clamped scale, so double taps and over-zoom ease
                    // into place.
                    scaleX = animatableScale
                    scaleY = animatableScale
                    if (isRotation) {
                        rotationZ = rawRotation
                    }
                    translationX = offsetX
                    translationY = offsetY
                },
            model = imageUrl,
            contentDescription = null,
            loading = { CircularProgressIndicator() },
            contentScale = contentScale
        )
    }
}
