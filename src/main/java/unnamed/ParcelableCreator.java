package unnamed;

import android.os.Parcel;

/**
 * Interfaccia 'Creator' utilizzata per costruire oggetti parcelable.
 */
public interface ParcelableCreator<T> {
    /**
     * Also receives the class loader to use when reading nested values from the parcel.
     */
    T createFromParcel(Parcel source, ClassLoader classLoader);
    T[] newArray(int size);
}
// eof
