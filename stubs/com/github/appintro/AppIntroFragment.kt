/*
 * Part of the small stand-in for the AppIntro library (see AppIntro.kt): one slide with a title,
 * an image and a description on a background colour.
 */
package com.github.appintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

/**
 * A slide built only from the four arguments that newInstance stores. onCreateView inflates the
 * layout and sets the background colour value, title, description and image from them.
 * requireArguments throws when no arguments were set.
 */
class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val view = inflater.inflate(R.layout.appintro_fragment, container, false)
        view.setBackgroundColor(args.getInt(ARG_BACKGROUND_COLOR))
        ViewCompat.requireViewById<TextView>(view, R.id.appintro_title).text = args.getCharSequence(ARG_TITLE)
        ViewCompat.requireViewById<TextView>(view, R.id.appintro_description).text = args.getCharSequence(ARG_DESCRIPTION)
        ViewCompat.requireViewById<ImageView>(view, R.id.appintro_image).setImageResource(args.getInt(ARG_DRAWABLE))
        return view
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_DRAWABLE = "drawable"
        private const val ARG_BACKGROUND_COLOR = "bg_color"

        @JvmStatic
        fun newInstance(
            title: CharSequence?,
            description: CharSequence?,
            imageDrawable: Int,
            backgroundColor: Int
        ): AppIntroFragment = AppIntroFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(ARG_TITLE, title)
                putCharSequence(ARG_DESCRIPTION, description)
                putInt(ARG_DRAWABLE, imageDrawable)
                putInt(ARG_BACKGROUND_COLOR, backgroundColor)
            }
        }
    }
}
