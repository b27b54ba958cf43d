package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reading position: the last sura and aya, the book-pager position of the last page (604 minus
 * the page) and the pager flag, in a preferences file of their own.
 */
public final class PrefsUtils {
    private static final String FILE = "reading_position";
    private static final String SURA = "sura";
    private static final String AYA = "aya";
    private static final String PAGE = "page";
    private static final String FLAG = "flag";

    private PrefsUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getSura(Context context) {
        return prefs(context).getInt(SURA, 1);
    }

    public static void setSura(Context context, int sura) {
        prefs(context).edit().putInt(SURA, sura).apply();
    }

    public static int getAya(Context context) {
        return prefs(context).getInt(AYA, 1);
    }

    public static void setAya(Context context, int aya) {
        prefs(context).edit().putInt(AYA, aya).apply();
    }

    /** The book pager's position: 604 minus the page, so page 1 is 603. */
    public static int getPage(Context context) {
        return prefs(context).getInt(PAGE, 603);
    }

    public static void setPage(Context context, int position) {
        prefs(context).edit().putInt(PAGE, position).apply();
    }

    public static void saveFlag(Context context, int flag) {
        prefs(context).edit().putInt(FLAG, flag).apply();
    }

    /** The transliterated name of the stored sura, e.g. "Al-Baqarah" for 2. */
    public static String getSuraName(Context context) {
        Sura sura = QuranLoader.Companion.loadBlocking().getSuraIndex().getByNumber().get(getSura(context));
        return sura != null ? sura.getTitle() : String.valueOf(getSura(context));
    }
}
