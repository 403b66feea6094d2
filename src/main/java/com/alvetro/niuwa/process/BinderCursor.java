/*
 * Cursor used to carry an IBinder to another process through its extras bundle. Rows, if any, are
 * added through the normal MatrixCursor calls. The binder is wrapped in a Parcelable stored under
 * the key "binder", and that wrapper writes and reads it with the strong-binder parcel calls.
 */
package com.alvetro.niuwa.process;

import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderCursor extends MatrixCursor {

    public Bundle extrasBundle = new Bundle();

    public BinderCursor(String[] columnNames, IBinder service) {
        super(columnNames);

        // A null service leaves the bundle empty, so a reader finds no "binder" entry and must
        // handle that absence.
        if (service != null) {
            BinderParcelable binderParcelable = new BinderParcelable(service);
            extrasBundle.putParcelable("binder", binderParcelable);
        }
    }

    @Override
    public Bundle getExtras() {
        return extrasBundle;
    }

    public static class BinderParcelable implements Parcelable {
        public IBinder binder;

        public BinderParcelable(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The binder is the whole payload. The reading constructor must read exactly this one
            // strong binder, in the same order, for the round trip to work.
            dest.writeStrongBinder(binder);
        }

        public BinderParcelable(Parcel in) {
            binder = in.readStrongBinder();
        }

        /**
         * Required by the Parcelable contract so the receiving side can rebuild the wrapper from a
         * parcel.
         */
        public static final Creator<BinderParcelable> CREATOR = new Creator<BinderParcelable>() {
            @Override
            public BinderParcelable createFromParcel(Parcel in) {
                return new BinderParcelable(in);
            }

            @Override
            public BinderParcelable[] newArray(int size) {
                return new BinderParcelable[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero marks that the payload holds no file descriptors.
            return 0;
        }
    }
}
