/*
 * Serves as the binder-side manager for remote callers. queryBinder hands out a WebBinder for one
 * tag, and that WebBinder shares this object's callback list. notifyCallbacks broadcasts an
 * integer code to every callback in that list.
 */
package com.dallevex.nimo.common.webview.main.manager;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.dallevex.nimo.IBinderManager;
import com.dallevex.nimo.IRemoteServiceCallBack;
import com.dallevex.nimo.common.webview.main.binder.WebBinder;

public class BinderManager extends IBinderManager.Stub
{
    /**
     * Passed to every WebBinder created here, so callbacks kept in it by those binders are the
     * ones notifyCallbacks reaches.
     */
    private RemoteCallbackList callbacks;

    IBinder binder = null;

    private Context context;

    public BinderManager(Context context)
    {
        this.context = context;
        callbacks = new RemoteCallbackList();
    }

    public void notifyCallbacks(int binderCode)
    {
        // beginBroadcast and finishBroadcast must always be paired; no new broadcast can start
        // until finishBroadcast runs.
        final int len = callbacks.beginBroadcast();
        for (int i = 0; i < len; i++)
        {
            try
            {
                IRemoteServiceCallBack callback =
                    (IRemoteServiceCallBack) callbacks.getBroadcastItem(i);
                callback.notifyCallback(binderCode);
            }
            catch (RemoteException e)
            {
                // A failing callback is only printed, and the loop carries on to the remaining
                // callbacks.
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    @Override
    public IBinder queryBinder(int tag)
    {
        // Each call with tag 257 replaces the stored binder with a fresh WebBinder. Any other tag
        // returns the last one created, or null if none was.
        if (tag == 257)
        {
            binder = new WebBinder(context, callbacks);
        }
        return binder;
    }
}
