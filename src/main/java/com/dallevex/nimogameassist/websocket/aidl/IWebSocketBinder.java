/*
 * The Java that the AIDL compiler gives for IWebSocketBinder.aidl (the .aidl is not in the tree):
 * the binder that WebSocketService hands to WebSocketHelper.
 */
package com.dallevex.nimogameassist.websocket.aidl;

import com.dallevex.nimogameassist.websocket.model.ConnectInfo;
import com.dallevex.nimogameassist.websocket.model.WebsocketObjectModel;

public interface IWebSocketBinder extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IWebSocketBinder {
        private static final java.lang.String DESCRIPTOR = "com.dallevex.nimogameassist.websocket.aidl.IWebSocketBinder";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IWebSocketBinder asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IWebSocketBinder) {
                return (IWebSocketBinder) iin;
            }
            return new IWebSocketBinder.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_connect || code > TRANSACTION_close) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_connect:
                    this.connect(data.readInt() != 0 ? ConnectInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isConnected:
                    boolean connected = this.isConnected();
                    reply.writeNoException();
                    reply.writeInt(connected ? 1 : 0);
                    return true;
                case TRANSACTION_send:
                    boolean sent = this.send(data.readInt() != 0 ? WebsocketObjectModel.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(sent ? 1 : 0);
                    return true;
                case TRANSACTION_registerStateListener:
                    int index = data.readInt();
                    this.registerStateListener(index, IWebsocketStateListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerDataCallback:
                    this.registerDataCallback(IWebSocketDataBackcall.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setRetryCount:
                    this.setRetryCount(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    this.close();
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements IWebSocketBinder {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            private android.os.Parcel call(int code, android.os.Parcel _data) throws android.os.RemoteException {
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } catch (android.os.RemoteException | RuntimeException e) {
                    _reply.recycle();
                    throw e;
                } finally {
                    _data.recycle();
                }
                return _reply;
            }

            private android.os.Parcel obtain() {
                android.os.Parcel _data = android.os.Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                return _data;
            }

            private void writeParcelable(android.os.Parcel _data, android.os.Parcelable value) {
                if (value != null) {
                    _data.writeInt(1);
                    value.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
            }

            private boolean readBoolean(android.os.Parcel _reply) {
                try {
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                }
            }

            @Override
            public void connect(ConnectInfo connectInfo) throws android.os.RemoteException {
                android.os.Parcel _data = obtain();
                writeParcelable(_data, connectInfo);
                call(Stub.TRANSACTION_connect, _data).recycle();
            }

            @Override
            public boolean isConnected() throws android.os.RemoteException {
                return readBoolean(call(Stub.TRANSACTION_isConnected, obtain()));
            }

            @Override
            public boolean send(WebsocketObjectModel object) throws android.os.RemoteException {
                android.os.Parcel _data = obtain();
                writeParcelable(_data, object);
                return readBoolean(call(Stub.TRANSACTION_send, _data));
            }

            @Override
            public void registerStateListener(int index, IWebsocketStateListener stateListener) throws android.os.RemoteException {
                android.os.Parcel _data = obtain();
                _data.writeInt(index);
                _data.writeStrongBinder(stateListener != null ? stateListener.asBinder() : null);
                call(Stub.TRANSACTION_registerStateListener, _data).recycle();
            }

            @Override
            public void registerDataCallback(IWebSocketDataBackcall dataBackcall) throws android.os.RemoteException {
                android.os.Parcel _data = obtain();
                _data.writeStrongBinder(dataBackcall != null ? dataBackcall.asBinder() : null);
                call(Stub.TRANSACTION_registerDataCallback, _data).recycle();
            }

            @Override
            public void setRetryCount(int retryCount) throws android.os.RemoteException {
                android.os.Parcel _data = obtain();
                _data.writeInt(retryCount);
                call(Stub.TRANSACTION_setRetryCount, _data).recycle();
            }

            @Override
            public void close() throws android.os.RemoteException {
                call(Stub.TRANSACTION_close, obtain()).recycle();
            }
        }

        static final int TRANSACTION_connect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_registerStateListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerDataCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_setRetryCount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_close = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    }

    public void connect(ConnectInfo connectInfo) throws android.os.RemoteException;

    public boolean isConnected() throws android.os.RemoteException;

    public boolean send(WebsocketObjectModel object) throws android.os.RemoteException;

    public void registerStateListener(int index, IWebsocketStateListener stateListener) throws android.os.RemoteException;

    public void registerDataCallback(IWebSocketDataBackcall dataBackcall) throws android.os.RemoteException;

    public void setRetryCount(int retryCount) throws android.os.RemoteException;

    public void close() throws android.os.RemoteException;
}
