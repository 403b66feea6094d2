/*
 * Binder callback that carries pre-download results across processes; onFail and onSuccess each
 * send a long id and a string. Proxy, on the calling side, writes the interface token and the
 * arguments into a Parcel and transacts. Stub, on the receiving side, checks the token, reads the
 * arguments in the same order and calls the implementation. The transaction codes and the argument
 * order must match on both sides.
 */
package app.bridge.cocos.ipc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPreDownloadCallback extends IInterface {

    public static abstract class Stub extends Binder implements IPreDownloadCallback {
        private static final String DESCRIPTOR = "app.bridge.cocos.ipc.aidl.IPreDownloadCallback";
        static final int TRANSACTION_onFail = 1;
        static final int TRANSACTION_onSuccess = 2;

        /**
         * Returns the local object when the binder lives in this process, which skips parceling;
         * otherwise it wraps the binder in a Proxy. A null binder gives null.
         */
        public static IPreDownloadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IPreDownloadCallback)) {
                return (IPreDownloadCallback) queryLocalInterface;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface can find it.
            attachInterface(this, DESCRIPTOR);
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onFail: {
                    // Rejects a parcel whose token is not DESCRIPTOR before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in write order, the long first and then the string.
                    onFail(data.readLong(), data.readString());
                    // Tells the proxy that no exception occurred, which its readException expects.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess(data.readLong(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                // Answers the framework's query for the interface descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IPreDownloadCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onFail(long manageId, String reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(manageId);
                    data.writeString(reason);
                    // Flags 0 make the call synchronous: it waits until the remote onTransact
                    // returns.
                    mRemote.transact(Stub.TRANSACTION_onFail, data, reply, 0);
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels come from a shared pool and are returned in finally, even when
                    // transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSuccess(long manageId, String msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(manageId);
                    data.writeString(msg);
                    mRemote.transact(Stub.TRANSACTION_onSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public void onFail(long manageId, String reason) throws RemoteException;

    public void onSuccess(long manageId, String msg) throws RemoteException;
}
