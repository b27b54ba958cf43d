/*
 * Shows the disclaimer screen. It inflates the layout binding, makes the toolbar the action bar
 * with an up arrow, and loads a font. It then turns one range of the localized disclaimer text
 * into a link that opens a dialog about the data source. Up navigation returns to the parent
 * screen, or finishes this screen when the system cannot navigate.
 */
package com.evvatec.holyquran.ui.about;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.evvatec.holyquranoromo.R;

import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.BaseActivity;
import unnamed.DisclaimerBinding;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class DisclaimerActivity extends BaseActivity {
 /**
  * Set once in onCreate before any view is read; each later read checks it again and throws if it
  * were still unset.
  */
 public DisclaimerBinding binding;

 @Override
 public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DisclaimerBinding inflated = DisclaimerBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    this.binding = inflated;
    if (inflated == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       inflated = null;
    }
    // The content view must be set before the toolbar is installed as the action bar below.
    setContentView(inflated.getRoot());

    DisclaimerBinding toolbarBinding = this.binding;
    if (toolbarBinding == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       toolbarBinding = null;
    }
    Toolbar toolbar = toolbarBinding.toolbar;
    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
    setSupportActionBar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    // Throws if setSupportActionBar left no action bar, before the up arrow is enabled.
    Intrinsics.checkNotNull(supportActionBar);
    supportActionBar.setDisplayHomeAsUpEnabled(true);
    // The loaded font is applied only in the Amharic and Tigrinya branches below.
    Typeface typeface = ResourcesCompat.getFont(this, R.font.abyssinicasil);

    DisclaimerBinding messageBinding = this.binding;
    if (messageBinding == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       messageBinding = null;
    }
    TextView message = messageBinding.contentDisclaimer.tvDisclaimerMessage;
    Intrinsics.checkNotNullExpressionValue(message, "binding.contentDisclaimer.tvDisclaimerMessage");

    DisclaimerBinding titleBinding = this.binding;
    if (titleBinding == null) {
       Intrinsics.throwUninitializedPropertyAccessException("binding");
       titleBinding = null;
    }
    TextView title = titleBinding.contentDisclaimer.tvDisclaimerTitle;
    Intrinsics.checkNotNullExpressionValue(title, "binding.contentDisclaimer.tvDisclaimerTitle");

    String disclaimer = getResources().getString(R.string.disclaimer);
    Intrinsics.checkNotNullExpressionValue(disclaimer, "resources.getString(R.string.disclaimer)");
    // A spannable copy is needed because spans cannot be attached to the plain resource string.
    Spannable spannable = new SpannableString(disclaimer);
    ClickableSpan dataSourceLink = new ClickableSpan() {
       @Override
       public void onClick(View widget) {
          Intrinsics.checkNotNullParameter(widget, "widget");
          // A new dialog is built on each tap, with the data source title, text and a single OK
          // button.
          MaterialDialog dialog = new MaterialDialog(DisclaimerActivity.this, MaterialDialog.getDEFAULT_BEHAVIOR());
          dialog.title(R.string.data_source_title, null);
          dialog.message(R.string.data_source_content, null, null);
          dialog.positiveButton(R.string.data_source_ok, null, null);
          dialog.show();
       }
    };

    // Position of the data source link within the localized disclaimer text.
    int start;
    int end;
    // With the fixed value "oromo", none of the three tests match, so the else branch is taken and
    // the link covers characters 512 to 521. The range must lie within the disclaimer string, or
    // setSpan throws.
    if ("oromo".equals("amharic")) {
       message.setTypeface(typeface);
       title.setTypeface(typeface);
       start = 388;
       end = 395;
    } else if ("oromo".equals("tigrinya")) {
       message.setTypeface(typeface);
       title.setTypeface(typeface);
       start = 384;
       end = 390;
    } else if ("oromo".equals("somali")) {
       start = 506;
       end = 515;
    } else {
       start = 512;
       end = 521;
    }

    // Exclusive on both ends, so text inserted at either edge does not join the link.
    spannable.setSpan(dataSourceLink, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    message.setClickable(true);
    // Without LinkMovementMethod, a ClickableSpan inside a TextView does not receive taps.
    message.setMovementMethod(LinkMovementMethod.getInstance());
    message.setText(spannable);
 }

 // Up asks the system to go back to the manifest's parent (MainActivity), which finishes this
 // screen; where the system does not (Robolectric's navigateUpTo returns false), finish here.
 @Override
 public void supportNavigateUpTo(Intent upIntent) {
    // navigateUpTo returns false when the system does not navigate up; finishing here still closes
    // the screen in that case.
    if (!navigateUpTo(upIntent)) finish();
 }
}
