/*
 * Parcelable holder for a result receiver binder. Reading from a parcel resolves the binder to an
 * IResultReceiver attached in this process when there is one, and wraps it in a
 * RemoteResultReceiver otherwise. Writing creates a ResultReceiverStub around this object on first
 * use and writes the stub's binder. Incoming results reach onReceiveResult, which is empty here,
 * so any handling comes from subclasses that override it.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiverProxy implements Parcelable {
    public static final Parcelable.Creator<ResultReceiverProxy> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final ResultReceiverProxy createFromParcel(Parcel parcel) {
            return new ResultReceiverProxy(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ResultReceiverProxy[] newArray(int i) {
            return new ResultReceiverProxy[i];
        }
    };
    public IResultReceiver resultReceiver;

    public ResultReceiverProxy(Parcel parcel) {
        IResultReceiver receiver;
        IBinder readStrongBinder = parcel.readStrongBinder();
        // reads the stub's constant before unparceling the binder
        int i = ResultReceiverStub.flags;
        // A null binder leaves resultReceiver null, so a later write creates a stub.
        if (readStrongBinder == null) {
            receiver = null;
        } else {
            IInterface localInterface = readStrongBinder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            // A local interface is used directly, avoiding a binder round trip inside the same
            // process.
            if (localInterface != null && (localInterface instanceof IResultReceiver)) {
                receiver = (IResultReceiver) localInterface;
            } else {
                RemoteResultReceiver remoteResultReceiver = new RemoteResultReceiver();
                remoteResultReceiver.remote = readStrongBinder;
                receiver = remoteResultReceiver;
            }
        }
        this.resultReceiver = receiver;
    }

    public void onReceiveResult(int i, Bundle bundle) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Synchronized so that concurrent writes create at most one stub.
        synchronized (this) {
            if (this.resultReceiver == null) {
                this.resultReceiver = new ResultReceiverStub(this);
            }
            parcel.writeStrongBinder(this.resultReceiver.asBinder());
        }
    }
}
