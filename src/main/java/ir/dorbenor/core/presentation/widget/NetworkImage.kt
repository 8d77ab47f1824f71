/*
 * Loads an image from a url with Coil and shows it in a centered Box, laying a loading indicator
 * or an error icon over it while the request is loading or has failed. Callers can swap either
 * overlay for their own composable, and the built-in ones are used otherwise.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.size.Size
import coil.transition.CrossfadeTransition
import ir.dorbenor.core.theme.LocalColors

@Composable
fun NetworkImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    loadingModifier: Modifier = Modifier.requiredSize(60.dp),
    imageModifier: Modifier = Modifier,
    errorBuilder: @Composable (() -> Unit)? = null,
    loadingBuilder: @Composable (() -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    placeholderId: Int? = null,
    colorFilter: ColorFilter? = null,
    errorIconModifier: Modifier = Modifier.requiredSize(48.dp)
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val context = LocalContext.current

        // The url doubles as disk and memory cache key
        val request = ImageRequest.Builder(context).apply {
            data(url)
            // Size.ORIGINAL decodes at the source's own pixel size rather than the layout's
            // constraints, so large images are not scaled down.
            size(Size.ORIGINAL)
            diskCacheKey(url)
            memoryCacheKey(MemoryCache.Key(url))
            transitionFactory(CrossfadeTransition.Factory(100, false))
            transitionFactory(CrossfadeTransition.Factory(100, false))
            // A placeholder is set only when placeholderId is non-null; otherwise nothing is
            // painted until the image arrives.
            placeholderId?.let { placeholder(it) }
        }.build()

        val painter = rememberAsyncImagePainter(model = request)

        // The Image is always composed, and the loading or error content below is emitted after it
        // in the same centered Box, so it is drawn on top.
        Image(
            contentDescription = contentDescription,
            painter = painter,
            modifier = imageModifier,
            contentScale = contentScale,
            alignment = alignment,
            colorFilter = colorFilter
        )

        // painter.state changes as the request progresses and recomposes this branch; the Empty
        // and Success states add nothing, leaving only the image.
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> {
                if (loadingBuilder != null) {
                    loadingBuilder()
                } else {
                    // Without a custom builder, the default spinner is sized by loadingModifier,
                    // 60dp unless overridden.
                    CustomLoading(modifier = loadingModifier)
                }
            }

            is AsyncImagePainter.State.Error -> {
                if (errorBuilder != null) {
                    errorBuilder()
                } else {
                    // The fallback error icon takes its tint from the theme's iErrorColor and is
                    // 48dp by default.
                    Icon(
                        imageVector = Icons.Filled.Error,
                        contentDescription = null,
                        modifier = errorIconModifier,
                        tint = LocalColors.current.iErrorColor
                    )
                }
            }

            else -> {

            }

        }
    }
}
