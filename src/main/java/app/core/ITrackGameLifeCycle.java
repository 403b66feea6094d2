/*
 * Defines a two-method Binder interface that reports a game's start and destruction across
 * processes. Stub receives transactions and dispatches them to the abstract methods, while Proxy,
 * obtained through asInterface, packs each call into a parcel and sends it. When the remote side
 * does not handle a code, Proxy falls back to the default implementation stored in
 * Proxy.sDefaultImpl, if one is set.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITrackGameLifeCycle extends IInterface {

    public static abstract class Stub extends Binder implements ITrackGameLifeCycle {
        private static final String DESCRIPTOR = "com.alvetro.niuwa.ITrackGameLifeCycle";
        static final int TRANSACTION_onDestroy = 2;
        static final int TRANSACTION_onGameStart = 1;

        public static ITrackGameLifeCycle getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Returns null for a null binder, the local object itself when caller and implementation
         * share a process, and otherwise a new Proxy around the binder.
         */
        public static ITrackGameLifeCycle asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof ITrackGameLifeCycle)) {
                return (ITrackGameLifeCycle) queryLocalInterface;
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
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    onGameStart();
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onDestroy();
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ITrackGameLifeCycle {
            /**
             * Fallback used by both proxy methods when transact returns false; it stays null
             * unless some code assigns it.
             */
            public static ITrackGameLifeCycle sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onGameStart() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A true result, or no fallback, leads to readException, which rethrows any
                    // exception the remote method wrote; only a false result with sDefaultImpl set
                    // calls sDefaultImpl.onGameStart() locally.
                    if (mRemote.transact(TRANSACTION_onGameStart, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onGameStart();
                    }
                } finally {
                    // Both parcels come from the shared pool and are returned in finally, so they
                    // are recycled even when readException throws.
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void onDestroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same dispatch rule as onGameStart, using code 2.
                    if (mRemote.transact(TRANSACTION_onDestroy, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onDestroy();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public void onGameStart() throws RemoteException;

    public void onDestroy() throws RemoteException;
}
