package com.dallevex.nimogameassist.rtmp.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract through which the capture side reports back to the screen that started it:
 * state changes, push progress, the end of a push and server errors. Laid out the way AIDL
 * interfaces are (see ICaptureBinder.registerCallback).
 */
public interface ICaptureCallBack extends IInterface {

    void notifyState(int state) throws RemoteException;

    void notifyProgress(long totalPkg, long cachePkg, int state) throws RemoteException;

    void notifyStop(int status) throws RemoteException;

    void notifyError(int type) throws RemoteException;

    public static abstract class Stub extends Binder implements ICaptureCallBack {
        private static final String DESCRIPTOR = "com.dallevex.nimogameassist.rtmp.aidl.ICaptureCallBack";
        static final int TRANSACTION_notifyState = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_notifyProgress = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_notifyStop = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_notifyError = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICaptureCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof ICaptureCallBack) ? (ICaptureCallBack) iin : new Proxy(obj);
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
                case TRANSACTION_notifyState:
                    data.enforceInterface(DESCRIPTOR);
                    this.notifyState(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_notifyProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    long totalPkg = data.readLong();
                    long cachePkg = data.readLong();
                    this.notifyProgress(totalPkg, cachePkg, data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyStop:
                    data.enforceInterface(DESCRIPTOR);
                    this.notifyStop(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_notifyError:
                    data.enforceInterface(DESCRIPTOR);
                    this.notifyError(data.readInt());
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICaptureCallBack {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private Parcel obtain() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void notifyState(int state) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(state);
                call(TRANSACTION_notifyState, data);
            }

            @Override
            public void notifyProgress(long totalPkg, long cachePkg, int state) throws RemoteException {
                Parcel data = obtain();
                data.writeLong(totalPkg);
                data.writeLong(cachePkg);
                data.writeInt(state);
                call(TRANSACTION_notifyProgress, data);
            }

            @Override
            public void notifyStop(int status) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(status);
                call(TRANSACTION_notifyStop, data);
            }

            @Override
            public void notifyError(int type) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(type);
                call(TRANSACTION_notifyError, data);
            }
        }
    }
}
