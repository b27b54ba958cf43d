package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The settings of preferences.xml, and the theme colour that the settings' colour chooser stores.
 */
public final class AppPreferences {
    private AppPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean keepScreenOn(Context context) {
        return prefs(context).getBoolean("pref_keep_screen_on_key", false);
    }

    /** The 1-based position of the theme colour in custom_primary_colors. */
    public static int getPrimaryColor(Context context) {
        return prefs(context).getInt("pref_primary_color_key", 1);
    }

    public static void setPrimaryColor(Context context, int color) {
        prefs(context).edit().putInt("pref_primary_color_key", color).apply();
    }

    /** The theme follows the colour: 20, the last of custom_primary_colors, is the dark theme. */
    public static int getThemeId(Context context) {
        return getPrimaryColor(context);
    }

    public static String getQuranFont(Context context) {
        return prefs(context).getString("pref_fontStyle_key", "trado.ttf");
    }

    public static String getQuranFontSize(Context context) {
        return prefs(context).getString("pref_fontSize_key", "22");
    }

    public static String getTranslationFontSize(Context context) {
        return prefs(context).getString("pref_amh_fontSize_key", "18");
    }

    /** Whether the sura pager's cards show the transliteration. */
    public static boolean isTranslationVisible(Context context) {
        return prefs(context).getBoolean("pref_transliteration_key", true);
    }

    public static boolean isArabicVisible(Context context) {
        return prefs(context).getBoolean("pref_arabic_key", true);
    }
}
