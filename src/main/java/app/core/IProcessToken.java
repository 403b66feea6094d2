/*
 * Defines a Binder interface with no methods of its own, passed between processes only as an
 * identity token. asInterface returns the same-process object when the binder holds one registered
 * under the descriptor, and otherwise a Proxy that keeps the remote binder.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IProcessToken extends IInterface {

    public static abstract class Stub extends Binder implements IProcessToken {
        private static final String DESCRIPTOR = "com.alvetro.niuwa.IProcessToken";

        public static IProcessToken asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IProcessToken)) {
                return (IProcessToken) queryLocalInterface;
            }
            // The Proxy makes no calls of its own; its only method hands the wrapped binder back.
            return new Proxy(iBinder);
        }

        public Stub() {
        }

        public static class Proxy implements IProcessToken {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
