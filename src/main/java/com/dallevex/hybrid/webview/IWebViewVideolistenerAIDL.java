package com.dallevex.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Video play events, in the form of the AIDL interface that carries them between processes.
 */
public interface IWebViewVideolistenerAIDL extends IInterface {

    void onVideoPlay() throws RemoteException;

    /**
     * Local implementation base; in one process the stub is its own binder.
     */
    abstract class Stub extends Binder implements IWebViewVideolistenerAIDL {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
