package com.dallevex.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Page load events, in the form of the AIDL interface that carries them between processes.
 */
public interface IWebViewLoadListenerAIDL extends IInterface {

    void onDomContentLoaded(String url) throws RemoteException;

    void onPageFinished(String url) throws RemoteException;

    void onPageStarted(String url) throws RemoteException;

    void onProgressChanged(int progress) throws RemoteException;

    void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException;

    /**
     * Local implementation base; in one process the stub is its own binder.
     */
    abstract class Stub extends Binder implements IWebViewLoadListenerAIDL {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
