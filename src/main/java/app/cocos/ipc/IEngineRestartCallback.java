/*
 * Binder callback that reports an engine restart with a success flag and an int code. Proxy
 * encodes the flag as an int and sends both values under code 1. Stub checks the token, decodes
 * the values in the same order and calls onEngineRestart.
 */
package app.cocos.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEngineRestartCallback extends IInterface {

    public static abstract class Stub extends Binder implements IEngineRestartCallback {
        private static final String DESCRIPTOR = "app.cocos.ipc.IEngineRestartCallback";
        static final int TRANSACTION_onEngineRestart = 1;

        /**
         * A null binder gives null, a same-process binder is used directly, and any other binder
         * is wrapped in a Proxy.
         */
        public static IEngineRestartCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IEngineRestartCallback)) {
                return (IEngineRestartCallback) queryLocalInterface;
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
                case TRANSACTION_onEngineRestart: {
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean travels as an int, and any nonzero value reads as true: 1 from
                    // the proxy gives true, 0 gives false. The flag is read first and the code
                    // second, matching the write order.
                    onEngineRestart(data.readInt() != 0, data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IEngineRestartCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onEngineRestart(boolean success, int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the flag as 1 or 0 to match the != 0 check in onTransact.
                    data.writeInt(success ? 1 : 0);
                    data.writeInt(code);
                    // Flags 0 make the call wait until the remote onEngineRestart returns.
                    mRemote.transact(Stub.TRANSACTION_onEngineRestart, data, reply, 0);
                    // Rethrows any exception the remote side reported.
                    reply.readException();
                } finally {
                    // The parcels return to the pool even if transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public void onEngineRestart(boolean success, int code) throws RemoteException;
}
