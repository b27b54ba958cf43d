/*
 * Shows a seven-slide introduction built on the AppIntro library, each slide with its own title,
 * text, image and background colour, and closes the screen when the user finishes or skips.
 * onCreate adds the slides in display order, then turns on the skip button, the page indicator and
 * vibration, sets the button labels and picks a parallax page transition. onPageSelected keeps the
 * status and navigation bars in step with the visible slide by mapping its zero-based position to
 * a darker shade of that slide's colour. The done and skip handlers both run the library's own
 * handler first and then finish the activity.
 */
package com.evvatec.holyquran.ui.intro

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evvatec.holyquranoromo.R
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType

class IntroActivity : AppIntro() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slides appear in the order they are added here, and that order must match the colour
        // table in onPageSelected: this first slide is position 0 there, the seventh is position
        // 6.
        addSlide(AppIntroFragment.newInstance(
                title = resources.getString(R.string.main_title),
                description = resources.getString(R.string.intro_slide1),
                imageDrawable = R.drawable.img_quran_round,
                backgroundColor = ContextCompat.getColor(this, R.color.pink_theme)
        ))
        addSlide(AppIntroFragment.newInstance(
                title = resources.getString(R.string.title_slide2),
                description = resources.getString(R.string.intro_slide2),
                imageDrawable = R.drawable.img_intro_2,
                backgroundColor = ContextCompat.getColor(this, R.color.red_theme)
        ))
        addSlide(AppIntroFragment.newInstance(
                title = resources.getString(R.string.title_slide3),
                description = resources.getString(R.string.intro_slide3),
                imageDrawable = R.drawable.img_intro_3,
                backgroundColor = ContextCompat.getColor(this, R.color.teal_theme)
        ))
        addSlide(AppIntroFragment.newInstance(
                title = resources.getString(R.string.title_slide4),
                description = resources.getString(R.string.intro_slide4),
                imageDrawable = R.drawable.img_intro_4,
                backgroundColor = ContextCompat.getColor(this, R.color.orange_theme)
        ))
        addSlide(AppIntroFragment.newInstance(
                title = resources.getString(R.string.title_slide5),
                description = resources.getString(R.string.intro_slide5),
                imageDrawable = R.drawable.img_intro_5,
                backgroundColor = ContextCompat.getColor(this, R.color.purple_theme)
        ))
        addSlide(AppIntroFragment.newInstance(
                title = resources.getString(R.string.title_slide6),
                description = resources.getString(R.string.intro_slide6),
                imageDrawable = R.drawable.img_intro_6,
                backgroundColor = ContextCompat.getColor(this, R.color.green_theme)
        ))
        addSlide(AppIntroFragment.newInstance(
                title = resources.getString(R.string.title_slide7),
                description = resources.getString(R.string.intro_slide7),
                imageDrawable = R.drawable.img_intro_7,
                backgroundColor = ContextCompat.getColor(this, R.color.deeporange_theme)
        ))


        isSkipButtonEnabled = true
        isIndicatorEnabled = true
        isVibrate = true
        // vibrateDuration is in milliseconds, so each button tap gives a short 50 ms pulse while
        // isVibrate is on.
        vibrateDuration = 50
        setSkipText(resources.getString(R.string.skip_text))
        setDoneText(resources.getString(R.string.done_text))

        // The three factors differ in sign and size, so the title, image and description move at
        // different rates during a swipe, and the image moves against the two text parts.
        setTransformer(AppIntroPageTransformerType.Parallax(
                titleParallaxFactor = 1.0,
                imageParallaxFactor = -1.0,
                descriptionParallaxFactor = 2.0))
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        finish()
    }

    override fun onSlideChanged(oldFragment: Fragment?, newFragment: Fragment?) {
        super.onSlideChanged(oldFragment, newFragment)
    }

    /**
     * Positions 0 to 5 pick the dark shades of the first six slide colours. Anything else, which
     * here means position 6 for the seventh slide, falls to deep orange. An eighth slide added
     * without its own branch would also get deep orange.
     */
    override fun onPageSelected(position: Int) {
        val newColor = when (position) {
            0 -> R.color.primaryColorDark_pink
            1 -> R.color.primaryColorDark_red
            2 -> R.color.primaryColorDark_teal
            3 -> R.color.primaryColorDark_orange
            4 -> R.color.primaryColorDark_purple
            5 -> R.color.primaryColorDark_green
            else -> R.color.primaryColorDark_deep_orange
        }
        setStatusBarColorRes(newColor)
        setNavBarColorRes(newColor)
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        finish()
    }
}
