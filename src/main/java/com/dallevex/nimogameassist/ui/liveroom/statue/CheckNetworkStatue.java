/*
 * Sorts each measured network delay into good, medium or poor. It shows or hides a weak-network
 * icon when that class changes, and after a run of poor samples it raises a toast suggesting a
 * lower quality, at most once per interval. updateDelay is the only public entry that reads
 * delays: it updates the poor streak, runs checkPoorStreak and maybeShowToast, and posts a state
 * message only when the class changes. The Handler then runs applyState or showPoorNetworkToast,
 * so UI work happens on the Handler's thread rather than the caller's. poorCount, lastToastTime
 * and currentState persist across calls on one instance.
 */
package com.dallevex.nimogameassist.ui.liveroom.statue;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimo.utils.toast.ToastCompat;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.floattools.IToolView;

/**
 * 网络延迟达到1500ms及以上表示弱网络
 * 连续20次弱网络时提示切换清晰度，两次提示至少间隔10分钟
 */
public class CheckNetworkStatue {
    /**
     * State codes posted through msgUpdateState and compared with currentState. applyState only
     * separates statePoor from the other two.
     */
    public static final int stateGood=1;
    public static final int stateMedium=2;
    public static final int statePoor=3;
    /**
     * Thresholds in milliseconds: an rtt below goodDelayMs is good, below mediumDelayMs is medium,
     * and anything else is poor. Example: 799 is good, 800 and 1499 are medium, 1500 is poor.
     */
    public static final int mediumDelayMs=1500;
    public static final int goodDelayMs=800;
    private int poorCount=0;
    private long lastToastTime=0;
    /**
     * Ten minutes, 600000 ms, the minimum gap between two toasts.
     */
    private static final int toastIntervalMs=10*60*1000;
    private Context context;
    private IToolView iToolView;
    private ImageView imageView;
    /**
     * 0 matches no state code, so the first updateDelay call always posts a state message.
     */
    private int currentState=0;
    private static final int msgUpdateState=111;
    private static final int msgShowToast=112;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates this object.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case msgUpdateState:{
                    // obj is the boxed Integer posted by updateDelay.
                    int state=(int)msg.obj;
                    applyState(state);
                    break;
                }
                case msgShowToast:{
                    showPoorNetworkToast(context);
                    break;
                }
            }
        }
    };


    public  CheckNetworkStatue(Context context){
        this.context=context;
    }

    public void setToolView(IToolView iToolView){
        this.iToolView=iToolView;
    }


    /**
     * Turning poor shows the icon and the tool-view marker and logs a delay_signal_alert event.
     * Good and medium both hide them. Either view may be null and is then skipped.
     */
    private void applyState(int state){
        if (state==statePoor){
            if (imageView!=null){
                imageView.setVisibility(View.VISIBLE);
            }
            if (iToolView!=null){
                iToolView.setPoorNetworkVisible(true);
            }
            StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(),"delay_signal_alert","");
        }else {
            if (imageView!=null){
                imageView.setVisibility(View.GONE);
            }
            if (iToolView!=null){
                iToolView.setPoorNetworkVisible(false);
            }
        }
    }


    /**
     * 更新延迟数值
     *
     * @param rtt       本次延迟
     * @param onlineTs
     * @param numClient
     * @param imageView 弱网图标
     */
    public void updateDelay(long  rtt,long onlineTs,int numClient,ImageView imageView) {
        int state;
        if (rtt<goodDelayMs){
            state=stateGood;
            poorCount=0;
        }else if (rtt<mediumDelayMs){
            state=stateMedium;
            poorCount=0;
        }else {
            state=statePoor;
            poorCount++;
        }
        //检查弱网络是否提示
        checkPoorStreak();
        // Stored on every call, so applyState works on the icon passed most recently.
        this.imageView=imageView;
        // Only a change of class posts a message. For example, three poor samples in a row post
        // once.
        if (currentState==state){
            return;
        }
        currentState=state;
        mHandler.obtainMessage(msgUpdateState,currentState).sendToTarget();
    }

    /**
     * 是否提示toast
     */
    private void checkPoorStreak() {
        // Twenty consecutive poor samples trigger a toast attempt, and any good or medium sample
        // resets the count. The count also resets when the toast is suppressed, so another full
        // run of twenty is needed.
        if (poorCount>=20){
            poorCount=0;
            maybeShowToast();
        } else{
            return;
        }

    }

    /**
     * 间隔10分钟提示
     */
    private void maybeShowToast() {
        long now=System.currentTimeMillis();
        // Example: after a toast at time t, a new streak at t+5 minutes is dropped, while one at
        // t+10 minutes or later shows. lastToastTime starts at 0, so the first streak always
        // passes.
        if (now-lastToastTime<toastIntervalMs){
            return;
        }
        lastToastTime=now;
        mHandler.sendEmptyMessage(msgShowToast);

    }

    /**
     * 弱网络提示toast
     */
    public static void showPoorNetworkToast(Context context) {
        // Static, so it can be called without an instance. It needs a Context that can inflate
        // layouts, and as with any Toast it must run on a thread with a looper.
        Toast newToast = new Toast(context);
        ToastCompat toastCompat = new ToastCompat(context, newToast);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.br_toast_liveroom_state_view, null); // 加载布局
        TextView textView = (TextView) view.findViewById(R.id.toast_liveroom_state_tv);
        textView.setText(R.string.br_poor_networt_swtich_quality); // 设置其要现实的内容
        toastCompat.setView(view); // 把布局对象赋给Toast对象
        toastCompat.setDuration(Toast.LENGTH_SHORT); // 设置显示的时间长短
        toastCompat.show(); // 显示Toast
        // Logged right after show, once per toast displayed.
        StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(),"delay_toast_alert","");
    }
}
