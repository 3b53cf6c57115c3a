/*
 * The Java that the AIDL compiler gives for IWebSocketDataBackcall.aidl (the .aidl is not in the
 * tree): the data callback a client hands to WebSocketService; the code calls none of its methods.
 */
package com.dallevex.nimogameassist.websocket.aidl;

public interface IWebSocketDataBackcall extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements IWebSocketDataBackcall {
        private static final java.lang.String DESCRIPTOR = "com.dallevex.nimogameassist.websocket.aidl.IWebSocketDataBackcall";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IWebSocketDataBackcall asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IWebSocketDataBackcall) {
                return (IWebSocketDataBackcall) iin;
            }
            return new IWebSocketDataBackcall.Stub.Proxy(obj);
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
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IWebSocketDataBackcall {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
