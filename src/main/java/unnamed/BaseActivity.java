package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvatec.holyquranoromo.R;

/**
 * The app's activities start from here: the theme of the stored colour (a 1-based position in
 * custom_primary_colors) is set before the views are made.
 */
public class BaseActivity extends AppCompatActivity {
    /** One theme a colour, in the order of custom_primary_colors; the last is the night theme. */
    private static final int[] THEMES = {
            R.style.AppTheme_Green, R.style.AppTheme_Red, R.style.AppTheme_Pink, R.style.AppTheme_Purple,
            R.style.AppTheme_DeepPurple, R.style.AppTheme_Indigo, R.style.AppTheme_Blue,
            R.style.AppTheme_LightBlue, R.style.AppTheme_Cyan, R.style.AppTheme_Teal,
            R.style.AppTheme_LightGreen, R.style.AppTheme_Lime, R.style.AppTheme_Amber,
            R.style.AppTheme_Orange, R.style.AppTheme_DeepOrange, R.style.AppTheme_Brown,
            R.style.AppTheme_Grey, R.style.AppTheme_BlueGrey, R.style.AppTheme_DarkGreen,
            R.style.AppTheme_Night};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(THEMES[AppPreferences.getPrimaryColor(this) - 1]);
        super.onCreate(savedInstanceState);
    }
}
