package com.evvatec.holyquran.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.evvatec.holyquranoromo.R;

public class TimePreference extends DialogPreference {
    public String time;
    /**
     * Returned unchanged by the C0 override below.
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
    public int C0() {
        return layoutResId;
    }

    /**
     * Null until setTime has been called.
     */
    public String getTime() {
        return time;
    }

    /**
     * Keeps the field and the value passed to e0 identical.
     */
    public void setTime(String time) {
        this.time = time;
        e0(time);
    }

    @Override
    public Object T(TypedArray a, int index) {
        // Null when the default attribute holds no string.
        return a.getString(index);
    }

    @Override
    public void Z(boolean restoreValue, Object defaultStringValue) {
        // With restoreValue the current field goes through u; otherwise the supplied default is
        // used and must be a String. Either way the result is stored, then passed to s0.
        setTime(restoreValue ? u(time) : (String) defaultStringValue);
        s0(this.time);
    }

    @Override
    public void s0(CharSequence summary) {
        super.s0(summary);
    }
}
