/*
 * Binder side of the result receiver. It registers itself under the descriptor and turns incoming
 * transactions into calls to the wrapped proxy's onReceiveResult.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int flags = 0;
    public final ResultReceiverProxy wrapper;

    public ResultReceiverStub(ResultReceiverProxy resultReceiverProxy) {
        attachInterface(this, IResultReceiver.DESCRIPTOR);
        this.wrapper = resultReceiverProxy;
    }

    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = IResultReceiver.DESCRIPTOR;
        // Codes from 1 to 16777215 must carry the descriptor as the interface token;
        // enforceInterface throws otherwise.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // This code is answered by writing the descriptor string to the reply.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        } else if (i != 1) {
            // Any other code goes to Binder's default handling.
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            // Code 1 reads the result code, then a presence flag. A non-zero flag means a Bundle
            // follows; zero delivers null.
            int readInt = parcel.readInt();
            Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
            ResultReceiverProxy resultReceiverProxy = this.wrapper;
            resultReceiverProxy.onReceiveResult(readInt, bundle);
            return true;
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return dispatchTransaction(i, parcel, parcel2, i2);
    }
}
