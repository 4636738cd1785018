package mm.purchasesdk.core.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the carrier billing SDK's purchase item shown in its dialogs; it carries no data.
 */
public class ViewItemInfo implements Parcelable {

	public static final Creator<ViewItemInfo> CREATOR = new Creator<ViewItemInfo>() {
		public ViewItemInfo createFromParcel(Parcel in) {
			return new ViewItemInfo();
		}

		public ViewItemInfo[] newArray(int size) {
			return new ViewItemInfo[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
	}
}
