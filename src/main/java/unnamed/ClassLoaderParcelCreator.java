package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adapts a two-argument ParcelableCreator to Parcelable.ClassLoaderCreator. The one-argument form
 * passes a null loader.
 */
class ClassLoaderParcelCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    private final ParcelableCreator<T> creator;

    public ClassLoaderParcelCreator(ParcelableCreator<T> creator) {
        this.creator = creator;
    }

    @Override
    public T createFromParcel(Parcel in) {
        return creator.createFromParcel(in, null);
    }

    @Override
    public T createFromParcel(Parcel in, ClassLoader loader) {
        return creator.createFromParcel(in, loader);
    }

    @Override
    public T[] newArray(int size) {
        return creator.newArray(size);
    }
}
