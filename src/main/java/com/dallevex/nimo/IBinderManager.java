package com.dallevex.nimo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client and service must agree on this descriptor string and on the transaction codes.
 */
public interface IBinderManager extends IInterface{

     abstract class Stub extends Binder implements IBinderManager {

        public Stub() {
            this.attachInterface(this, "com.dallevex.nimo.IBinderManager");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface token is checked only for user call codes; system codes such as
            // INTERFACE_TRANSACTION skip it.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.dallevex.nimo.IBinderManager");
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.dallevex.nimo.IBinderManager");
                    return true;
                }
                case TRANSACTION_queryBinder: {
                    // Arguments are read in the order the caller writes them: a single int.
                    int binderCode =  data.readInt();
                    IBinder binder = queryBinder(binderCode);
                    reply.writeNoException();
                    // A null result is written as a null binder.
                    reply.writeStrongBinder(binder);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Renumbering this breaks callers that send the current code.
         */
        static final int TRANSACTION_queryBinder = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    IBinder queryBinder(int binderCode) ;
}
