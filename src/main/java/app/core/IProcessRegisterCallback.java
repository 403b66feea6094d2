/*
 * Declares a Binder interface through which a process registers itself and through which callers
 * fetch a running-process list; its Stub turns transactions into calls. Code 1 unpacks a token
 * binder plus process details, and code 2 returns a typed list in the reply.
 */
package app.core;

import android.app.ActivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IProcessRegisterCallback extends IInterface {

    public static abstract class Stub extends Binder implements IProcessRegisterCallback {
        private static final String DESCRIPTOR = "com.alvetro.niuwa.IProcessRegisterCallback";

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
                    // The token goes through IProcessToken.Stub.asInterface, so a null binder
                    // arrives as a null token; the remaining arguments are read as name, pid,
                    // package array, uid.
                    registerProcess(IProcessToken.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), data.createStringArray(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    List<ActivityManager.RunningAppProcessInfo> result = getRunningProcesses();
                    reply.writeNoException();
                    // The no-exception header is written before the list because the caller reads
                    // the exception status first and the list after it.
                    reply.writeTypedList(result);
                    return true;
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    public List<ActivityManager.RunningAppProcessInfo> getRunningProcesses() throws RemoteException;

    public void registerProcess(IProcessToken token, String processName, int pid, String[] pkgList, int uid) throws RemoteException;
}
