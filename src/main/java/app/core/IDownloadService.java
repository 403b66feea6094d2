/*
 * Declares a Binder interface for controlling download tasks, with a Stub that unpacks incoming
 * transactions and calls the matching abstract method. Each code from 1 to 5 checks the interface
 * token, reads its arguments in the order the sender wrote them, calls the method and writes an
 * empty no-exception reply. Implementations subclass Stub; no client-side proxy is declared here.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDownloadService extends IInterface {

    public static abstract class Stub extends Binder implements IDownloadService {
        private static final String DESCRIPTOR = "com.alvetro.niuwa.IDownloadService";

        /**
         * Codes 1 and 2 are matched as bare literals in onTransact, while these constants name
         * codes 3 to 5; changing any value changes the wire protocol for callers.
         */
        static final int TRANSACTION_cancelTask = 4;
        static final int TRANSACTION_pauseTask = 3;
        static final int TRANSACTION_removeTask = 5;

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
                    startService();
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the sender must write the fields
                    // in the order id, url, basePath, downloadType, md5.
                    downloadFile(data.readString(), data.readString(), data.readString(), data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pauseTask /*3*/:
                    data.enforceInterface(DESCRIPTOR);
                    pauseTask(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cancelTask /*4*/:
                    data.enforceInterface(DESCRIPTOR);
                    cancelTask(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeTask /*5*/:
                    data.enforceInterface(DESCRIPTOR);
                    removeTask(data.readString());
                    reply.writeNoException();
                    return true;
                // Answers with the descriptor string and, unlike the other cases, reads no
                // interface token first.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    public void cancelTask(String id) throws RemoteException;

    public void downloadFile(String id, String url, String basePath, int downloadType, String md5) throws RemoteException;

    public void pauseTask(String id) throws RemoteException;

    public void removeTask(String id) throws RemoteException;

    public void startService() throws RemoteException;
}
