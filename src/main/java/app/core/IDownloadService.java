package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDownloadService extends IInterface {

    public static abstract class Stub extends Binder implements IDownloadService {
        private static final String DESCRIPTOR = "com.alvetro.niuwa.IDownloadService";

        static final int TRANSACTION_cancelTask = 4;
        static final int TRANSACTION_pauseTask = 3;
        static final int TRANSACTION_removeTask = 5;

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
            switch (code) {
                case 1:
                    parcel.enforceInterface(DESCRIPTOR);
                    startService();
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    downloadFile(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_pauseTask /*3*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    pauseTask(parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_cancelTask /*4*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    cancelTask(parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_removeTask /*5*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    removeTask(parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case 1598968902:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, parcel, parcel2, i);
            }
        }
    }

    public void cancelTask(String str) throws RemoteException;

    public void downloadFile(String str, String str2, String str3, int i, String str4) throws RemoteException;

    public void pauseTask(String str) throws RemoteException;

    public void removeTask(String str) throws RemoteException;

    public void startService() throws RemoteException;
}
