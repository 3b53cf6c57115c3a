/*
 * The Java that the AIDL compiler gives for IWebsocketStateListener.aidl (the .aidl is not in the
 * tree): the state callbacks that WebSocketService's TubeModule reports to each bound client.
 */
package com.dallevex.nimogameassist.websocket.aidl;

public interface IWebsocketStateListener extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IWebsocketStateListener {
        private static final java.lang.String DESCRIPTOR = "com.dallevex.nimogameassist.websocket.aidl.IWebsocketStateListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IWebsocketStateListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IWebsocketStateListener) {
                return (IWebsocketStateListener) iin;
            }
            return new IWebsocketStateListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onConnected:
                    data.enforceInterface(DESCRIPTOR);
                    this.onConnected();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onInitCompleted:
                    data.enforceInterface(DESCRIPTOR);
                    this.onInitCompleted();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDisconnected:
                    data.enforceInterface(DESCRIPTOR);
                    this.onDisconnected();
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IWebsocketStateListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            private void call(int code) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConnected() throws android.os.RemoteException {
                call(Stub.TRANSACTION_onConnected);
            }

            @Override
            public void onInitCompleted() throws android.os.RemoteException {
                call(Stub.TRANSACTION_onInitCompleted);
            }

            @Override
            public void onDisconnected() throws android.os.RemoteException {
                call(Stub.TRANSACTION_onDisconnected);
            }
        }

        static final int TRANSACTION_onConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onInitCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onDisconnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void onConnected() throws android.os.RemoteException;

    public void onInitCompleted() throws android.os.RemoteException;

    public void onDisconnected() throws android.os.RemoteException;
}
