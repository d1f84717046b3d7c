package com.skydoves.androidveil

import com.facebook.shimmer.Shimmer

/**
 * A [Shimmer] color Highlight builder function to generate with cool DSL.
 */
inline fun colorShimmer(block: Shimmer.ColorHighlightBuilder.() -> Unit): Shimmer {
  // The block configures the builder before build(), so its settings end up in the Shimmer.
  return Shimmer.ColorHighlightBuilder().apply(block).build()
}
