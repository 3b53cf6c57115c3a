/*
 * Binder interface with one call, queryBinder, that returns an IBinder for an integer code. Stub
 * is the service-side base: its constructor registers it under the descriptor string, and
 * onTransact unpacks incoming calls and dispatches them to the implementation's queryBinder.
 * asInterface turns a received IBinder into either the local object or a Proxy that marshals calls
 * into Parcels. Proxy and onTransact must agree on the descriptor, the transaction code, and the
 * order in which values are written and read.
 */
package com.dallevex.nimo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBinderManager extends IInterface{

     abstract class Stub extends Binder implements IBinderManager {

        public Stub() {
            // Lets queryLocalInterface on this binder return the object itself, which is how
            // asInterface avoids a proxy within the same process.
            this.attachInterface(this, "com.dallevex.nimo.IBinderManager");
        }

        public static IBinderManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.dallevex.nimo.IBinderManager");
            if (iin instanceof IBinderManager) {
                return (IBinderManager) iin;
            }
            // Any other binder is wrapped, so each call goes through transact.
            return new IBinderManager.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBinderManager {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public IBinder queryBinder(int binderCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.nimo.IBinderManager");
                    _data.writeInt(binderCode);
                    this.remote.transact(Stub.TRANSACTION_queryBinder, _data, _reply, 0);
                    // Rethrows an exception that the remote side wrote into the reply, before the
                    // binder is read.
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    // Both Parcels come from a pool and are recycled in finally, including when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only call transactions carry the token, so system codes such as
            // INTERFACE_TRANSACTION are answered without one. A mismatched token makes
            // enforceInterface throw.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.dallevex.nimo.IBinderManager");
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.dallevex.nimo.IBinderManager");
                    return true;
                }
                case TRANSACTION_queryBinder: {
                    int binderCode =  data.readInt();
                    IBinder binder = queryBinder(binderCode);
                    reply.writeNoException();
                    // A null binder from the implementation is written as null and reads back as
                    // null in Proxy.queryBinder.
                    reply.writeStrongBinder(binder);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final int TRANSACTION_queryBinder = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    IBinder queryBinder(int binderCode) throws RemoteException;
}
