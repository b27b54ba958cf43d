/*
 * Part of the small stand-in for the AppIntro library (see AppIntro.kt): the page transformers
 * that AppIntro.setTransformer takes (only the parallax one is used).
 */
package com.github.appintro

sealed class AppIntroPageTransformerType {
    /** Each factor scales how far the title, image and description move as a slide scrolls. */
    class Parallax(
        val titleParallaxFactor: Double,
        val imageParallaxFactor: Double,
        val descriptionParallaxFactor: Double
    ) : AppIntroPageTransformerType()
}
