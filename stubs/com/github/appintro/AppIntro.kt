/*
 * A small stand-in for the AppIntro library (com.github.appintro), which no registry here serves.
 * It has only the members that IntroActivity calls: a ViewPager of slides with skip and done
 * buttons, a dots indicator, a parallax page transformer, bar colours and vibration on the buttons.
 */
package com.github.appintro

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.afollestad.viewpagerdots.DotsIndicator

/** An intro screen: subclasses add their slides in onCreate and react to the hooks below. */
abstract class AppIntro : AppCompatActivity() {
    private val slides = mutableListOf<Fragment>()
    private lateinit var pager: ViewPager
    private lateinit var adapter: SlideAdapter
    private lateinit var skipButton: Button
    private lateinit var doneButton: Button
    private lateinit var indicator: DotsIndicator
    private var currentPosition = 0

    /** Whether the skip button shows (on every slide but the last). */
    var isSkipButtonEnabled = true
        set(value) {
            field = value
            updateButtons()
        }

    var isIndicatorEnabled = true
        set(value) {
            field = value
            indicator.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    /** Whether the skip and done buttons vibrate, for [vibrateDuration] milliseconds. */
    var isVibrate = false
    var vibrateDuration = 20L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appintro_layout)
        pager = ActivityCompat.requireViewById(this, R.id.appintro_pager)
        skipButton = ActivityCompat.requireViewById(this, R.id.appintro_skip)
        doneButton = ActivityCompat.requireViewById(this, R.id.appintro_done)
        indicator = ActivityCompat.requireViewById(this, R.id.appintro_indicator)
        adapter = SlideAdapter()
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectPage(currentPosition, position)
            }
        })
        skipButton.setOnClickListener {
            vibrate()
            onSkipPressed(slideAt(pager.currentItem))
        }
        doneButton.setOnClickListener {
            vibrate()
            onDonePressed(slideAt(pager.currentItem))
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The slides are added by now: make the dots and announce the first slide shown.
        indicator.attachViewPager(pager)
        selectPage(-1, pager.currentItem)
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        adapter.notifyDataSetChanged()
        updateButtons()
    }

    fun setSkipText(text: CharSequence?) {
        skipButton.text = text
    }

    fun setDoneText(text: CharSequence?) {
        doneButton.text = text
    }

    fun setTransformer(transformer: AppIntroPageTransformerType) {
        pager.setPageTransformer(true, when (transformer) {
            is AppIntroPageTransformerType.Parallax -> ParallaxTransformer(transformer)
        })
    }

    fun setStatusBarColorRes(@ColorRes color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    fun setNavBarColorRes(@ColorRes color: Int) {
        window.navigationBarColor = ContextCompat.getColor(this, color)
    }

    /** Hook: the done button (last slide) was pressed. */
    protected open fun onDonePressed(currentFragment: Fragment?) {}

    /** Hook: the skip button was pressed. */
    protected open fun onSkipPressed(currentFragment: Fragment?) {}

    /** Hook: the slide shown changed ([oldFragment] is null for the first slide shown). */
    protected open fun onSlideChanged(oldFragment: Fragment?, newFragment: Fragment?) {}

    /** Hook: the slide at [position] is now shown. */
    protected open fun onPageSelected(position: Int) {}

    private fun selectPage(oldPosition: Int, position: Int) {
        currentPosition = position
        updateButtons()
        onSlideChanged(slideAt(oldPosition), slideAt(position))
        onPageSelected(position)
    }

    private fun updateButtons() {
        val last = pager.currentItem >= slides.size - 1
        skipButton.visibility = if (isSkipButtonEnabled && !last) View.VISIBLE else View.INVISIBLE
        doneButton.visibility = if (last) View.VISIBLE else View.INVISIBLE
    }

    private fun vibrate() {
        if (!isVibrate) return
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(vibrateDuration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(vibrateDuration)
        }
    }

    /** The fragment that shows the slide at [position]: after a restart, the one restored. */
    private fun slideAt(position: Int): Fragment? = adapter.shown[position] ?: slides.getOrNull(position)

    @Suppress("DEPRECATION")
    private inner class SlideAdapter :
        FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val shown = SparseArray<Fragment>()

        override fun getItem(position: Int): Fragment = slides[position]

        override fun getCount(): Int = slides.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            (super.instantiateItem(container, position) as Fragment).also { shown.put(position, it) }
    }

    /**
     * Moves the title, image and description of a slide by their factors times half the page
     * width as the slide scrolls: 1 moves along with the page, -1 against it, 2 twice as far.
     */
    private class ParallaxTransformer(private val type: AppIntroPageTransformerType.Parallax) :
        ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            val offset = position.coerceIn(-1f, 1f) * page.width / 2
            page.findViewById<View>(R.id.appintro_title)?.translationX = (offset * type.titleParallaxFactor).toFloat()
            page.findViewById<View>(R.id.appintro_image)?.translationX = (offset * type.imageParallaxFactor).toFloat()
            page.findViewById<View>(R.id.appintro_description)?.translationX =
                (offset * type.descriptionParallaxFactor).toFloat()
        }
    }
}
