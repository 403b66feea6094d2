/*
 * Declares the cross-process contract for controlling a game engine process: stopping it, starting
 * it ahead of use, preparing two video paths and setting a restart reason. The Stub is extended by
 * the service that owns the engine; callers obtain it through asInterface, which gives the local
 * object in the same process and a Proxy otherwise. Each Proxy method writes the token and
 * arguments into a Parcel, sends a blocking transaction and rethrows any exception in the reply,
 * while onTransact reads the arguments back in the same order and calls the implementation.
 */
package app.cocos.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NativeGameService2 extends IInterface {

    /**
     * The engine-side implementation extends this and supplies the four methods; dispatch happens
     * in onTransact.
     */
    public static abstract class Stub extends Binder implements NativeGameService2 {
        private static final String DESCRIPTOR = "app.cocos.ipc.NativeGameService2";
        /**
         * Codes 1 to 4 must stay identical between the Stub and every Proxy that talks to it,
         * including ones in other builds.
         */
        static final int TRANSACTION_killProgress = 1;
        static final int TRANSACTION_preStartCocosEngine = 2;
        static final int TRANSACTION_prepareVideoHead = 3;
        static final int TRANSACTION_setRestartCocosFlag = 4;

        /**
         * Looks up a local object registered under this descriptor by the constructor; a remote
         * binder is wrapped in a Proxy, and null gives null.
         */
        public static NativeGameService2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof NativeGameService2)) {
                return (NativeGameService2) queryLocalInterface;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Each handled case checks the token first, so a Parcel written for another interface is
         * rejected before any argument is read.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_killProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    killProgress();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_preStartCocosEngine: {
                    data.enforceInterface(DESCRIPTOR);
                    // The force flag is read before the callback binder because the Proxy writes
                    // them in that order; any non-zero int counts as true.
                    preStartCocosEngine(data.readInt() != 0, IEngineRestartCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_prepareVideoHead: {
                    data.enforceInterface(DESCRIPTOR);
                    // The first string read is primaryPath and the second secondaryPath, as the
                    // Proxy writes them; swapping either side swaps the paths.
                    prepareVideoHead(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRestartCocosFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    // The reason int reaches the implementation unchanged; its meaning is left to
                    // the implementation.
                    setRestartCocosFlag(data.readInt());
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

        public static class Proxy implements NativeGameService2 {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void killProgress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_killProgress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void preStartCocosEngine(boolean isForce, IEngineRestartCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 to match the != 0 test in onTransact.
                    data.writeInt(isForce ? 1 : 0);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_preStartCocosEngine, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void prepareVideoHead(String primaryPath, String secondaryPath) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // primaryPath is written before secondaryPath; onTransact depends on this
                    // order.
                    data.writeString(primaryPath);
                    data.writeString(secondaryPath);
                    mRemote.transact(Stub.TRANSACTION_prepareVideoHead, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setRestartCocosFlag(int reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(reason);
                    mRemote.transact(Stub.TRANSACTION_setRestartCocosFlag, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public void killProgress() throws RemoteException;

    public void preStartCocosEngine(boolean isForce, IEngineRestartCallback callback) throws RemoteException;

    public void prepareVideoHead(String primaryPath, String secondaryPath) throws RemoteException;

    public void setRestartCocosFlag(int reason) throws RemoteException;
}
