package com.dallevex.nimogameassist.rtmp.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract through which the capture side hands back the path of a saved screenshot, laid
 * out the way AIDL interfaces are (see ICaptureBinder.takeScreenShot).
 */
public interface IScreenShot extends IInterface {

    void saveScreenShot(String path) throws RemoteException;

    public static abstract class Stub extends Binder implements IScreenShot {
        private static final String DESCRIPTOR = "com.dallevex.nimogameassist.rtmp.aidl.IScreenShot";
        static final int TRANSACTION_saveScreenShot = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IScreenShot asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof IScreenShot) ? (IScreenShot) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_saveScreenShot:
                    data.enforceInterface(DESCRIPTOR);
                    this.saveScreenShot(data.readString());
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScreenShot {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void saveScreenShot(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    remote.transact(TRANSACTION_saveScreenShot, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
