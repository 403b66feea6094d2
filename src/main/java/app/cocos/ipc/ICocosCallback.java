/*
 * Binder callback with two results that take no arguments, success and failure. Proxy sends a
 * parcel holding only the interface token under code 1 or 2. Stub checks the token and calls
 * onSuccess or onFailure. Both processes must agree on the codes, or a success arrives as a
 * failure.
 */
package app.cocos.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICocosCallback extends IInterface {

    public static abstract class Stub extends Binder implements ICocosCallback {
        private static final String DESCRIPTOR = "app.cocos.ipc.ICocosCallback";
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onFailure = 2;

        /**
         * A same-process binder is returned as is, a remote one is wrapped in a Proxy, and null
         * gives null.
         */
        public static ICocosCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof ICocosCallback)) {
                return (ICocosCallback) queryLocalInterface;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onSuccess: {
                    // The token check is the only read, because no arguments are sent.
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    onFailure();
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Other codes go to Binder, which handles its own system transactions.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICocosCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Blocks until the remote onSuccess returns.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, data, reply, 0);
                    // Rethrows any exception the remote side reported.
                    reply.readException();
                } finally {
                    // Returns the parcels to the pool whether or not transact threw.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailure() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onFailure, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public void onSuccess() throws RemoteException;

    public void onFailure() throws RemoteException;
}
