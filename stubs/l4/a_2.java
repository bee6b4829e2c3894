// Stand-in for Play services under its R8 names: AbstractSafeParcelable.
package l4;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
