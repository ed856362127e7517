package unnamed;

import android.os.Build;
import android.os.Parcelable;

/**
 * Crea un Parcelable.Creator adatto alla versione di Android in uso.
 */
public class ParcelableCompat {


    public static <T> Parcelable.Creator<T> createCreator(ParcelableCreator<T> parcelableCreator) {
        // ClassLoaderParcelCreator serves API level 13 and later, and as a plain creator the older
        // versions too.
        if (Build.VERSION.SDK_INT >= 13) {
            return new ClassLoaderParcelCreator<T>(parcelableCreator);
        } else {
            return new ClassLoaderParcelCreator<T>(parcelableCreator);
        }
    }
}
