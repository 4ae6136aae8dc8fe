package app.navigation

import android.graphics.ImageDecoder

/**
 * Görseli dekodlama sırasında, uzun kenarı en fazla 1600 px olacak şekilde küçültür;
 * küçük görseller olduğu gibi kalır ve kenarlar en az 1 px olur.
 */
class ImageDownscaler : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source,
    ) {
        val w = info.size.width
        val h = info.size.height
        // Never upscales: 4000×3000 gives scale 0.4, so 1600×1200. The floor of 1 keeps very thin
        // images from reaching zero.
        val scale = minOf(1f, 1600f / maxOf(w, h).toFloat())
        decoder.setTargetSize(
            (w * scale).toInt().coerceAtLeast(1),
            (h * scale).toInt().coerceAtLeast(1),
        )
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}
