package com.evvatec.holyquran.ui.about

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evvatec.holyquranoromo.R
import com.evvatec.holyquranoromo.databinding.ActivityAboutBinding
import androidx.core.content.res.ResourcesCompat

class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Only the amharic and tigrinya builds use the abyssinicasil font
        val amharicLanguage = "oromo" == "amharic"
        val tigrinyaLanguage = "oromo" == "tigrinya"

        // Both comparisons are between fixed strings and are false in this build, so the title and
        // message keep their default typeface.
        if (amharicLanguage || tigrinyaLanguage) {
            val typeface = ResourcesCompat.getFont(this, R.font.abyssinicasil)
            val aboutMessage = findViewById<TextView>(R.id.tv_about_message)
            val title = findViewById<TextView>(R.id.tv_about_title)
            title.typeface = typeface
            aboutMessage.typeface = typeface
        }

        // Without this movement method, links in the website text still render but do not respond
        // to taps.
        binding.contentAbout.tvAboutWebsite.movementMethod = LinkMovementMethod.getInstance()

        // The version shown is this literal, not read from the package.
        val versionName = "1.2.0"
        binding.contentAbout.tvAboutVersion.text = getString(R.string.about_version, versionName)
    }

    // Up asks the system to go back to the manifest's parent (MainActivity), which finishes this
    // screen; where the system does not (Robolectric's navigateUpTo returns false), finish here.
    override fun supportNavigateUpTo(upIntent: Intent) {
        if (!navigateUpTo(upIntent)) finish()
    }
}
