/*
 * Binder callback for resource downloads. Its calls report a finished version check, all tasks
 * done, a success with a status map and a report string, a failure with a reason, and progress as
 * a float, each tagged with a long id. Proxy writes the id first and then the remaining arguments;
 * Stub reads them in the same order and calls the matching method. Codes 1 to 5 and the argument
 * order form a contract between processes, so changing either on one side only breaks decoding.
 */
package app.cocos.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.Map;

public interface ICocosResDownloadCallback extends IInterface {

    public static abstract class Stub extends Binder implements ICocosResDownloadCallback {
        private static final String DESCRIPTOR = "app.cocos.ipc.ICocosResDownloadCallback";
        /**
         * These are the codes Proxy sends and onTransact matches; renumbering them on one side
         * only routes calls to the wrong method.
         */
        static final int TRANSACTION_onVersionCheckComplete = 1;
        static final int TRANSACTION_onAllTaskComplete = 2;
        static final int TRANSACTION_onSuccess = 3;
        static final int TRANSACTION_onFail = 4;
        static final int TRANSACTION_onProgress = 5;

        /**
         * A same-process binder is used directly, a remote one is wrapped in a Proxy, and null
         * gives null.
         */
        public static ICocosResDownloadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof ICocosResDownloadCallback)) {
                return (ICocosResDownloadCallback) queryLocalInterface;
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
                case TRANSACTION_onVersionCheckComplete: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads exactly the one long the proxy wrote.
                    onVersionCheckComplete(data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onAllTaskComplete: {
                    data.enforceInterface(DESCRIPTOR);
                    onAllTaskComplete(data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in write order: id, map, string. readHashMap uses the Stub class's
                    // loader to rebuild the map's values, and a null map written by the proxy
                    // comes back as null.
                    onSuccess(data.readLong(), data.readHashMap(getClass().getClassLoader()), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFail: {
                    data.enforceInterface(DESCRIPTOR);
                    // Id first, then the reason, matching the proxy's onFail.
                    onFail(data.readLong(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    // Progress is read as a float, matching writeFloat on the proxy side.
                    onProgress(data.readLong(), data.readFloat());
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

        public static class Proxy implements ICocosResDownloadCallback {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onVersionCheckComplete(long manageId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(manageId);
                    // Flags 0 make the call synchronous: it returns only after the remote method
                    // has finished.
                    mRemote.transact(Stub.TRANSACTION_onVersionCheckComplete, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels return to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onAllTaskComplete(long manageId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(manageId);
                    mRemote.transact(Stub.TRANSACTION_onAllTaskComplete, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSuccess(long manageId, Map status, String reportStr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(manageId);
                    // writeMap writes every key and value, so each must be a type Parcel can
                    // write, or the call throws before any transaction.
                    data.writeMap(status);
                    data.writeString(reportStr);
                    mRemote.transact(Stub.TRANSACTION_onSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFail(long manageId, String reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(manageId);
                    data.writeString(reason);
                    mRemote.transact(Stub.TRANSACTION_onFail, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProgress(long manageId, float progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(manageId);
                    data.writeFloat(progress);
                    // Each progress update is a full synchronous round trip to the other process.
                    mRemote.transact(Stub.TRANSACTION_onProgress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public void onVersionCheckComplete(long manageId) throws RemoteException;

    public void onAllTaskComplete(long manageId) throws RemoteException;

    public void onSuccess(long manageId, Map status, String reportStr) throws RemoteException;

    public void onFail(long manageId, String reason) throws RemoteException;

    public void onProgress(long manageId, float progress) throws RemoteException;
}
