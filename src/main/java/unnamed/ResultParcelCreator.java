package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds ResultParcel objects from a Parcel.
 */
final class ResultParcelCreator implements Parcelable.Creator {
    ResultParcelCreator() {
    }

    public Object createFromParcel(Parcel parcel) {
        return new ResultParcel(parcel, (byte) 0);
    }

    public Object[] newArray(int size) {
        return new ResultParcel[size];
    }
}
