/*
 * Reads and writes values on an Android Parcel in fields that carry a length and an id, so a
 * reader can skip fields it does not want. Writing runs beginField, then the value writes, then
 * finishField or the next beginField, which goes back and fills in the length. Reading runs
 * seekField, which hops from header to header by those lengths, and then the read methods take the
 * field's payload. createChild opens a nested wrapper on the same parcel that shares the method
 * and class caches.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import collection.CompactMap;

import java.lang.reflect.Method;

public final class ParcelWrapper extends ParcelBase {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String prefix;
    /**
     * Maps each begun field id to the parcel offset of its length slot.
     */
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Offset of the next field header that seekField reads.
     */
    public int position;
    /**
     * Id of the field most recently begun; it stays -1 until beginField runs, so finishField does
     * nothing before then.
     */
    public int currentKey = -1;
    /**
     * Id of the header that seekField read last; -1 before any.
     */
    public int currentFieldId = -1;

    public ParcelWrapper(Parcel parcel) {
        // Covers the parcel from its current position to its end, with an empty prefix and fresh
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CompactMap<String, Method>(), new CompactMap<String, Method>(), new CompactMap<String, Class>());
    }

    public ParcelWrapper(Parcel parcel, int startPosition, int endPosition, String prefix, CompactMap<String, Method> readMethodCache, CompactMap<String, Method> writeMethodCache, CompactMap<String, Class> classCache) {
        super(readMethodCache, writeMethodCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    // Writes the length of the field being closed back at the field's start.
    @Override
    public final void finishField() {
        int key = this.currentKey;
        if (key >= 0) {
            int fieldStart = this.positions.get(key);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            // The length counts from the start of the length slot, header included: a field begun
            // at 100 holding one int ends at 112 and gets 12.
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public final ParcelBase createChild() {
        Parcel parcel = this.parcel;
        // The child ends where the current field ends, or at this wrapper's end if no field has
        // been stepped over yet.
        return new ParcelWrapper(parcel, parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, this.prefix + "  ", readMethodCache, writeMethodCache, classCache);
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        byte[] bytes;
        int length = this.parcel.readInt();
        if (length < 0) {
            // A negative length, which writeByteArray writes for null, reads back as null.
            return null;
        }
        bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips forward field by field until the given id is reached; ids are ordered as strings.
    @Override
    public final boolean seekField(int fieldId) {
        while (true) {
            int position = this.position;
            if (position >= this.endPosition) {
                if (this.currentFieldId != fieldId) {
                    return false;
                }
                return true;
            }
            int currentFieldId = this.currentFieldId;
            if (currentFieldId == fieldId) {
                return true;
            }
            // With current id 3 and wanted id 5, "3" sorts first, so the next header is read.
            if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            // After the header is read, the parcel sits at the field's payload, which is where the
            // read methods continue once the ids match.
            int length = parcel.readInt();
            this.currentFieldId = parcel.readInt();
            this.position += length;
        }
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelWrapper.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void beginField(int fieldId) {
        finishField();
        this.currentKey = fieldId;
        this.positions.put(fieldId, this.parcel.dataPosition());
        // Reserves the length slot, which finishField patches later, then writes the id.
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }
}
