/*
 * Reads a ParcelableBinder back from a Parcel, looping over id-tagged fields until the position
 * from b_2.t; fields that never appear keep their defaults, false and null.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import l4.b_2;

public final class ParcelableBinderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = b_2.t(parcel);
        boolean flag = false;
        IBinder binder = null;
        while(parcel.dataPosition() < size){
            int position = parcel.readInt();
            // The char cast takes the low 16 bits as the field id; 1 and 2 match the writer, and
            // any other id is passed to b_2.s.
            switch((char)position){
                case 1: flag = b_2.k(parcel, position); break;
                case 2: binder = b_2.o(parcel, position); break;
                default: b_2.s(parcel, position); break;
            }
        }
        b_2.j(parcel, size);
        return new ParcelableBinder(flag, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBinder[size];
    }
}
