/*
 * Android ServiceConnection whose connect and disconnect callbacks are both declared native, so
 * they run native code and have no Java body.
 */
package com.huawei.android.hms.pps.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class a_2
    implements ServiceConnection
{

    public a_2()
    {
    }

    @Override
    public final native void onServiceConnected(ComponentName componentname, IBinder ibinder);

    @Override
    public final native void onServiceDisconnected(ComponentName componentname);
}
