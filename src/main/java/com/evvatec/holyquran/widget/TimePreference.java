package com.evvatec.holyquran.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.evvatec.holyquranoromo.R;

public class TimePreference extends DialogPreference {
    public String time;
    /**
     * Returned unchanged by the getDialogLayoutResource override below.
     */
    public int layoutResId = R.layout.pref_dialog_time;

    public TimePreference(Context context) {
        this(context, null);
    }

    public TimePreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.preferenceStyle);
    }

    /**
     * The style attribute is also passed as the default style resource.
     */
    public TimePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, defStyleAttr);
    }

    public TimePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getDialogLayoutResource() {
        return layoutResId;
    }

    /**
     * Null until setTime has been called.
     */
    public String getTime() {
        return time;
    }

    /**
     * Keeps the field and the value passed to persistString identical.
     */
    public void setTime(String time) {
        this.time = time;
        persistString(time);
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // Null when the default attribute holds no string.
        return a.getString(index);
    }

    @Override
    public void onSetInitialValue(boolean restoreValue, Object defaultStringValue) {
        // With restoreValue the current field goes through getPersistedString; otherwise the supplied default is
        // used and must be a String. Either way the result is stored, then passed to setSummary.
        setTime(restoreValue ? getPersistedString(time) : (String) defaultStringValue);
        setSummary(this.time);
    }

    @Override
    public void setSummary(CharSequence summary) {
        super.setSummary(summary);
    }
}
