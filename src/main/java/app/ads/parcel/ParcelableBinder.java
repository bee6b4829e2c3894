/*
 * Pairs a boolean with a binder and writes them under ids 1 and 2 between o_2.w and o_2.A;
 * ParcelableBinderCreator reads the same ids back, so both sides must change together.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.o_2;

import l4.a_2;

public final class ParcelableBinder extends a_2 {
    public static final Parcelable.Creator<ParcelableBinder> CREATOR = new ParcelableBinderCreator();
    public final boolean flag;
    public final IBinder binder;

    public ParcelableBinder(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int size = o_2.w(dest, 20293);
        o_2.f(dest, 1, this.flag);
        o_2.l(dest, 2, this.binder);
        o_2.A(dest, size);
    }

}
