package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder-style callback. onResult may throw RemoteException when called across processes.
 */
public interface ResultCallback2 extends IInterface
{
    void onResult(int resultCode, Bundle resultData)
    throws RemoteException;
}
