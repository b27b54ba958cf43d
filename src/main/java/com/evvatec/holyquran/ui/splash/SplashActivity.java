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

        // Posted on the main looper so the transition runs on the UI thread after 2000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(this::openMainActivity, 2000);
    }

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }
}
