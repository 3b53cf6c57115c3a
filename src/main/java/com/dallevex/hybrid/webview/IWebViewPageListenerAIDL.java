package com.dallevex.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Page commit and http error events, in the form of the AIDL interface that carries them between processes.
 */
public interface IWebViewPageListenerAIDL extends IInterface {

    void onPageCommitVisible(String url) throws RemoteException;

    void onReceivedHttpError(String url, int statusCode) throws RemoteException;

    /**
     * Local implementation base; in one process the stub is its own binder.
     */
    abstract class Stub extends Binder implements IWebViewPageListenerAIDL {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
