// Stand-in for Play services under its R8 names: SafeParcelWriter, which R8 placed in this class. A field
// header is an int, id | size << 16, or id | 0xFFFF0000 and then a size int; an object is field 20293 holding the rest.
package androidx.appcompat.widget;

import android.os.IBinder;
import android.os.Parcel;

public final class o_2 {

    /** Opens a field of unknown size; returns where its content starts. */
    public static int w(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes a field opened at start, writing its size. */
    public static void A(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void f(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id | 4 << 16);
        parcel.writeInt(value ? 1 : 0);
    }

    /** Writes a binder; a null one is left out. */
    public static void l(Parcel parcel, int id, IBinder binder) {
        // Play services' writeIBinder has a further flag that records a null as an empty field;
        // this one offers no such choice.
        if (binder == null) return;
        int start = w(parcel, id);
        parcel.writeStrongBinder(binder);
        A(parcel, start);
    }
}
