/*
 * Binder callback with one method that carries an integer result code across processes. Stub is
 * the receiving base class and dispatches TRANSACTION_notifyCallback to the implementation. Proxy
 * is the sending side: it writes the descriptor token and the code, then waits for the reply.
 * asInterface chooses between the local object and a new Proxy.
 */
package com.dallevex.nimo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteServiceCallBack extends IInterface {


    void notifyCallback(int resultCode) throws RemoteException;


    abstract class Stub extends Binder implements IRemoteServiceCallBack {
        public Stub() {
            this.attachInterface(this, "com.dallevex.nimo.IRemoteServiceCallBack");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token is checked only inside this branch; INTERFACE_TRANSACTION and every other
            // code fall through to Binder's own handling.
            if (code == TRANSACTION_notifyCallback) {
                data.enforceInterface("com.dallevex.nimo.IRemoteServiceCallBack");
                notifyCallback(data.readInt());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static IRemoteServiceCallBack asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.dallevex.nimo.IRemoteServiceCallBack");
            // queryLocalInterface returns an object only in the process that created the Stub;
            // otherwise a Proxy is built.
            if (((iin != null) && (iin instanceof IRemoteServiceCallBack))) {
                return ((IRemoteServiceCallBack) iin);
            }
            return new IRemoteServiceCallBack.Stub.Proxy(obj);
        }


        private static class Proxy implements IRemoteServiceCallBack {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }


            @Override
            public void notifyCallback(int resultCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.nimo.IRemoteServiceCallBack");
                    _data.writeInt(resultCode);
                    // Flags 0 make this a two-way call, so the caller blocks until the receiver
                    // has run notifyCallback and written its reply.
                    this.remote.transact(Stub.TRANSACTION_notifyCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Must equal the code that Proxy sends and that onTransact matches.
         */
        static final int TRANSACTION_notifyCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
