/*
 * Binder interface for the result callback passed with IWebBinder.executeRequest. It declares no
 * methods of its own. Stub offers only asInterface, which returns the local object or wraps a
 * remote binder in a Proxy whose asBinder hands that binder back, so the callback can be carried
 * across processes and passed on.
 */
package com.dallevex.nimo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IWebBinderResultCallBack extends IInterface {


    abstract class Stub extends Binder implements IWebBinderResultCallBack {

        public static IWebBinderResultCallBack asInterface(IBinder obj) {
            // A null binder, as when a request is sent without a callback, yields null.
            if ((obj == null)) return null;
            IInterface iin = obj.queryLocalInterface("com.dallevex.nimo.IWebBinderResultCallBack");
            if (((iin != null) && (iin instanceof IWebBinderResultCallBack))) {
                return ((IWebBinderResultCallBack) iin);
            }
            return new Stub.Proxy(obj);
        }


        private static class Proxy implements IWebBinderResultCallBack {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }


        }

    }
}
