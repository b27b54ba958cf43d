/*
 * Immutable value pairing an activity result code with an optional data Intent, so it can be
 * passed through a Parcel. writeToParcel and the Parcel constructor must keep the same layout: an
 * int result code, then a 0 or 1 presence flag, then the Intent only when the flag is 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * ActivityResult返回正常的resultCode,并带有data Intent
 */
public final class ActivityOutcome implements Parcelable {
    public static final Creator<ActivityOutcome> CREATOR = new Creator<ActivityOutcome>() {
        @Override
        public ActivityOutcome createFromParcel(Parcel source) {
            return new ActivityOutcome(source);
        }

        @Override
        public ActivityOutcome[] newArray(int size) {
            return new ActivityOutcome[size];
        }
    };
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityOutcome(Parcel in) {
        resultCode = in.readInt();
        // Reads the presence flag written by writeToParcel. A 0 means no Intent follows, so data
        // stays null and no Intent bytes are read.
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    /**
     * Maps the two standard codes to their constant names and prints any other code as its number.
     * For example, -1 gives "RESULT_OK", 0 gives "RESULT_CANCELED" and 5 gives "5".
     */
    public static String resultCodeName(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                return "RESULT_OK";
            case Activity.RESULT_CANCELED:
                return "RESULT_CANCELED";
            default:
                return String.valueOf(resultCode);
        }
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ActivityResult{"
                + "resultCode=" + resultCodeName(resultCode) + ", data=" + data + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The flag lets a null data survive the round trip. It must be written before the Intent,
        // matching the order in which the Parcel constructor reads.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}
