/*
 * Abstract base for a parcel that reads and writes fields tagged by integer id. Subclasses supply
 * the typed read and write calls and the field handling, while this class only holds the three
 * lookup caches passed in.
 */
package parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

import collection.CompactMap;

/**
 * A parcel of id-tagged fields. The caches keep the reflected methods and classes of the parcelled
 * types, shared with child parcels.
 */
public abstract class ParcelBase {
    protected final CompactMap<String, Method> readMethodCache;
    protected final CompactMap<String, Method> writeMethodCache;
    protected final CompactMap<String, Class> classCache;

    public ParcelBase(CompactMap<String, Method> readMethodCache, CompactMap<String, Method> writeMethodCache,
                      CompactMap<String, Class> classCache) {
        // The maps are kept by reference, so a parcel and any child given the same maps see each
        // other's entries.
        this.readMethodCache = readMethodCache;
        this.writeMethodCache = writeMethodCache;
        this.classCache = classCache;
    }

    /**
     * All field access goes through the abstract methods below; their framing, and what
     * seekField's result means, are set by the subclass.
     */
    public abstract void finishField();

    public abstract ParcelBase createChild();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract boolean seekField(int fieldId);

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void beginField(int fieldId);

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeCharSequence(CharSequence charSequence);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract void writeString(String value);
}
