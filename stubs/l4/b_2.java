// Stand-in for Play services under its R8 names: SafeParcelReader, the reader of androidx.appcompat.widget.o_2's format.
package l4;

import android.os.IBinder;
import android.os.Parcel;

public final class b_2 {

    static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >> 16 & 0xFFFF : parcel.readInt();
    }

    /** Checks the object header; returns where the object ends. */
    public static int t(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        // Errors here and below are IllegalArgumentException; the real reader throws its own
        // ParseException.
        if ((header & 0xFFFF) != 20293) throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        int end = start + size;
        if (end < start || end > parcel.dataSize()) throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        return end;
    }

    public static boolean k(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size != 4) throw new IllegalArgumentException("Expected size 4 got " + size);
        return parcel.readInt() != 0;
    }

    public static IBinder o(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    /** Skips a field this reader does not know. */
    public static void s(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(parcel, header));
    }

    public static void j(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) throw new IllegalArgumentException("Overread allowed size end=" + end);
    }
}
