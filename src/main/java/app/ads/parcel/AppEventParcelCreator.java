/*
 * Rebuilds an AppEventParcel from a Parcel written by AppEventParcel.writeToParcel, reading
 * id-tagged fields until the position returned by b_2.t; absent fields keep false or null.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import l4.b_2;

public final class AppEventParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = b_2.t(parcel);
        boolean flag = false;
        IBinder listenerBinder = null; IBinder binder = null;
        while(parcel.dataPosition() < size){
            int position = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field id; ids 1 to 3
            // must match the writer, and any other id goes to b_2.s.
            switch((char)position){
                case 1: flag = b_2.k(parcel, position); break;
                case 2: listenerBinder = b_2.o(parcel, position); break;
                case 3: binder = b_2.o(parcel, position); break;
                default: b_2.s(parcel, position); break;
            }
        }
        b_2.j(parcel, size);
        return new AppEventParcel(flag, listenerBinder, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppEventParcel[size];
    }

}
