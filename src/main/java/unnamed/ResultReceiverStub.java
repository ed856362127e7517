package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of the IResultReceiver interface: it decodes incoming calls and passes them to
 * onResult.
 */
public abstract class ResultReceiverStub extends Binder implements ResultCallback2 {
    public ResultReceiverStub() {
        // The descriptor must match the one the proxy writes, or enforceInterface rejects the
        // call.
        attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    /**
     * Cast an IBinder object into an ResultReceiver interface, generating
     * a proxy if needed.
     */
    public static ResultCallback2 asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // Callers in the same process get this object directly; others get a proxy.
        IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
        if (((iin != null) && (iin instanceof ResultCallback2))) {
            return ((ResultCallback2) iin);
        }
        return new ResultReceiverProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            // Transaction 1 carries an int result code, then a flag int: non-zero means a Bundle
            // follows, zero means the data is null.
            case 1: {
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                int resultCode;
                resultCode = data.readInt();
                Bundle resultData;
                if ((0 != data.readInt())) {
                    resultData = Bundle.CREATOR.createFromParcel(data);
                } else {
                    resultData = null;
                }
                this.onResult(resultCode, resultData);
                return true;
            }
        }
        // Unknown codes fall back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
