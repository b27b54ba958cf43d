/*
 * Shows a titled splash screen for two seconds, then opens MainActivity and finishes, so the
 * splash is not left in the back stack.
 */
package com.evvatec.holyquran.ui.splash;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evvatec.holyquran.ui.main.MainActivity;
import com.evvatec.holyquranoromo.R;

import unnamed.ActivitySplashBinding;
import unnamed.BaseActivity;
import androidx.core.content.res.ResourcesCompat;

public final class SplashActivity extends BaseActivity {
    public ActivitySplashBinding binding;
    /** Holds the delayed start of MainActivity, dropped if the splash goes first. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if ("oromo" == "amharic" || "oromo" == "tigrinya") {
            Typeface font = ResourcesCompat.getFont(this, R.font.abyssinicasil);
            binding.title.setTypeface(font);
        }

        binding.title.setText(R.string.splash_title);

        // Posted on the main looper after 2000 ms. If the activity is destroyed first, onDestroy
        // removes the pending call.
        handler.postDelayed(this::openMainActivity, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, including the
        // delayed start.
        handler.removeCallbacksAndMessages(null);
    }

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
