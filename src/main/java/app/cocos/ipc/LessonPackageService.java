/*
 * Declares the cross-process contract for a lesson package service: a Binder Stub that the service
 * side extends, and a Proxy that callers in another process use. A call on the Proxy writes the
 * interface token and its arguments into a Parcel and sends them under a numbered transaction. The
 * Stub's onTransact checks the token, reads the arguments back in the same order, calls the
 * concrete method and writes an empty reply. The transaction numbers, the descriptor string and
 * the order of fields must match on both sides, or calls reach the wrong method or fail the token
 * check.
 */
package app.cocos.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LessonPackageService extends IInterface {

    /**
     * Base class for the service implementation: the subclass supplies the six methods, and this
     * class turns incoming transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements LessonPackageService {
        /**
         * Interface token written first by every Proxy call and checked by enforceInterface;
         * asInterface and the constructor also use it as the key for finding a local object.
         */
        private static final String DESCRIPTOR = "app.cocos.ipc.LessonPackageService";
        /**
         * Transaction codes shared by Stub and Proxy; a client built against other numbers in
         * another process would land in the wrong case, so they must not be renumbered or reused.
         */
        static final int TRANSACTION_isRunning = 1;
        static final int TRANSACTION_fetchLessonData = 2;
        static final int TRANSACTION_downloadCocosPackage = 3;
        static final int TRANSACTION_copyAndUnzipPresetPackage = 4;
        static final int TRANSACTION_startPreDownload = 5;
        static final int TRANSACTION_stopPreDownload = 6;

        /**
         * In the same process, queryLocalInterface returns the Stub registered in the constructor
         * and calls go to it directly without a Parcel; otherwise the binder is remote and is
         * wrapped in a Proxy. A null binder gives null.
         */
        public static LessonPackageService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof LessonPackageService)) {
                return (LessonPackageService) queryLocalInterface;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process finds
            // it rather than building a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returning true tells Binder the code was handled; each handled case writes
         * writeNoException so that the Proxy's readException finds a normal reply.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_isRunning: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isRunning();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_fetchLessonData: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the array, the index and the flag
                    // are read in exactly the order Proxy.fetchLessonData wrote them; the flag
                    // arrives as an int and any non-zero value means true.
                    fetchLessonData(data.createStringArray(), data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_downloadCocosPackage: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder and is wrapped through the callback
                    // type's own asInterface, so the service can call back into the caller's
                    // process.
                    downloadCocosPackage(data.readLong(), data.readString(), ICocosResDownloadCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_copyAndUnzipPresetPackage: {
                    data.enforceInterface(DESCRIPTOR);
                    copyAndUnzipPresetPackage(ICocosCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startPreDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    startPreDownload();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopPreDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    stopPreDownload();
                    reply.writeNoException();
                    return true;
                }
                // Binder's request for the interface name; the reply is the descriptor with no
                // exception header.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes not listed here, including unknown ones, go to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements LessonPackageService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes a two-way call that waits for the reply; readException then
                    // rethrows an exception the service side reported in it.
                    mRemote.transact(Stub.TRANSACTION_isRunning, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Recycling in finally hands both parcels back to the pool even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void fetchLessonData(String[] lessons, int lessonIndex, boolean startDownload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringArray(lessons);
                    data.writeInt(lessonIndex);
                    // Parcel has no boolean writer used here, so true is sent as 1 and false as 0,
                    // matching the != 0 test in onTransact.
                    data.writeInt(startDownload ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_fetchLessonData, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void downloadCocosPackage(long manageId, String resId, ICocosResDownloadCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(manageId);
                    data.writeString(resId);
                    // A null callback is sent as a null binder rather than failing on asBinder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_downloadCocosPackage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void copyAndUnzipPresetPackage(ICocosCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_copyAndUnzipPresetPackage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startPreDownload() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startPreDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopPreDownload() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopPreDownload, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public boolean isRunning() throws RemoteException;

    public void fetchLessonData(String[] lessons, int lessonIndex, boolean startDownload) throws RemoteException;

    public void downloadCocosPackage(long manageId, String resId, ICocosResDownloadCallback callback) throws RemoteException;

    public void copyAndUnzipPresetPackage(ICocosCallback callback) throws RemoteException;

    public void startPreDownload() throws RemoteException;

    public void stopPreDownload() throws RemoteException;
}
