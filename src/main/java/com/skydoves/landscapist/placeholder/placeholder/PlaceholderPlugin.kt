/*
 * Defines two image plugins that show a fixed placeholder source: one while an image loads and one
 * when loading fails. Each draws its source with ImageBySource. It passes on the modifier and the
 * alignment, content description, scale, colour filter and alpha from the image options. It then
 * returns itself as the plugin. A null source draws nothing. The loading plugin ignores the
 * executor, and the failure plugin ignores the throwable.
 */
package com.skydoves.landscapist.placeholder.placeholder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.skydoves.landscapist.ImageBySource
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.plugins.ImagePlugin

@Immutable
sealed class PlaceholderPlugin {

  @Immutable
  data class Loading(
    val source: Any?,
  ) : PlaceholderPlugin(), ImagePlugin.LoadingStatePlugin {

    @Suppress("NestedBlockDepth")
    @Composable
    override fun compose(
      modifier: Modifier,
      imageOptions: ImageOptions,
      executor: @Composable (IntSize) -> Unit
    ): ImagePlugin {
      // apply runs the block for its composing side effect and hands back this same instance.
      return this@Loading.apply {
        source?.let {
          ImageBySource(
            it,
            modifier = modifier,
            alignment = imageOptions.alignment,
            contentDescription = imageOptions.contentDescription,
            contentScale = imageOptions.contentScale,
            colorFilter = imageOptions.colorFilter,
            alpha = imageOptions.alpha
          )
        }
      }
    }
  }

  @Immutable
  data class Failure(
    val source: Any?,
  ) : PlaceholderPlugin(), ImagePlugin.FailureStatePlugin {

    @Suppress("NestedBlockDepth")
    @Composable
    override fun compose(
      modifier: Modifier,
      imageOptions: ImageOptions,
      throwable: Throwable?
    ): ImagePlugin {
      return this@Failure.apply {
        source?.let {
          ImageBySource(
            it,
            modifier = modifier,
            alignment = imageOptions.alignment,
            contentDescription = imageOptions.contentDescription,
            contentScale = imageOptions.contentScale,
            colorFilter = imageOptions.colorFilter,
            alpha = imageOptions.alpha
          )
        }
      }
    }
  }
}
