package unnamed;

import android.os.Build;
import android.os.Parcelable;

/**
 * Crea un Parcelable.Creator adatto alla versione di Android in uso.
 */
public class ParcelableCompat {


    public static <T> Parcelable.Creator<T> createCreator(ParcelableCreator<T> parcelableCreator) {
        // API level 13 and later get the creator from ParcelableCreatorApi13. Older versions wrap
        // the same creator in the plain adapter.
        if (Build.VERSION.SDK_INT >= 13) {
            return ParcelableCreatorApi13.createCreator(parcelableCreator);
        } else {
            return new ParcelableCreatorAdapter<T>(parcelableCreator);
        }
    }
}
