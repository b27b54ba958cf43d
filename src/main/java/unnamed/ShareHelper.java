/*
 * Builds the store links from one base and one package id and starts view, mail, share and chooser
 * intents with them. It also copies text to the clipboard, formats aya numbers in Arabic-Indic
 * digits and keeps a one-time intro flag in its own preferences file.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evvatec.holyquranoromo.R;

/** The app's links and the intents that it hands to other apps: store, mail, share, clipboard. */
public final class ShareHelper {
    /**
     * The base that the details and developer paths are appended to.
     */
    private static final String STORE = "https://play.google.com/store/apps/";
    private static final String PACKAGE = "com.evvatec.holyquranoromo";

    private ShareHelper() {
    }

    /** True on the first start only. */
    public static boolean shouldShowIntro(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("intro", Context.MODE_PRIVATE);
        boolean first = !prefs.getBoolean("intro_shown", false);
        // The flag is written on the first call itself, so every later call returns false, whether
        // or not the intro was shown. apply writes in the background.
        prefs.edit().putBoolean("intro_shown", true).apply();
        return first;
    }

    public static String getAppLink() {
        return STORE + "details?id=" + PACKAGE;
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getAppLink())));
    }

    public static void openOtherApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "developer?id=Evvatec")));
    }

    public static void sendFeedback(Activity activity) {
        // SENDTO with a mailto URI leaves only mail apps to handle it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@evvatec.com"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }

    public static void shareApp(Activity activity) {
        share(activity, activity.getString(R.string.download_app) + "\n" + getAppLink());
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser's title to the system.
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a context that is not an Activity needs a new task. Without
        // this flag the call throws.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the app name; only the text is copied.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
    }

    /** The number in Arabic-Indic digits: "12" gives "١٢". */
    public static String formatAyaNumber(String number) {
        StringBuilder digits = new StringBuilder();
        // Each ASCII digit is offset from the Arabic-Indic zero, so '7' becomes U+0667. Other
        // characters pass through unchanged.
        for (char c : number.toCharArray()) digits.append(c >= '0' && c <= '9' ? (char) ('\u0660' + c - '0') : c);
        return digits.toString();
    }

    /**
     * The end-of-aya sign with the number, written backwards for the caller to reverse: "12" gives
     * "٢١" and the sign, which reads as the sign followed by "١٢".
     */
    public static String formatUthmanicAyaNumber(String number) {
        return new StringBuilder(formatAyaNumber(number)).reverse().append('\u06DD').toString();
    }
}
