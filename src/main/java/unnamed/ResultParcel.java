package unnamed;

import android.os.Parcel;

/**
 * The value ResultParcelCreator rebuilds from a parcel; it carries no fields.
 */
final class ResultParcel {

	/**
	 * Reads nothing from parcel and does not use marker.
	 */
	ResultParcel(Parcel parcel, byte marker) {
	}
}
