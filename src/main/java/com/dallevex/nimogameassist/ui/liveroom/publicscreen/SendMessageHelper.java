/*
 * Keeps one lazily created helper that sends chat messages on a pool thread and handles the
 * outcome. The static setters store an activity and callbacks on that instance, and they only take
 * effect after init() or a first send. sendMessageFromScene submits a task that subscribes to
 * SendMessageApi and keeps the subscription in a shared CompositeDisposable. On success it reports
 * a statistics event chosen by the response reason and the scene; on failure it shows a toast.
 * release() disposes pending subscriptions, finishes the stored activity and drops the instance.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.app.Activity;
import android.util.Log;

import com.dallevex.nimo.entity.jce.SendMessageRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.TafException;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class SendMessageHelper {
    protected CompositeDisposable disposables;
    private static SendMessageHelper instance;
    private Activity activity;
    private SendMessageCallBack sendMessageCallBack;
    private ShowEditDialogCallBack showEditDialogCallBack;

    private SendMessageHelper() {}

    public void addDisposable(Disposable disposable) {
        // A new composite is made when the old one is null or disposed, because release() disposes
        // it and RxJava disposes anything added to a disposed composite straight away.
        if (RxJavaUtil.isNullOrDisposed(this.disposables)) {
            this.disposables = new CompositeDisposable();
        }
        if (null != disposable) {
            this.disposables.add(disposable);
        }
    }

    /**
     * Does nothing while no instance exists, so a value set before init() is lost.
     */
    public static void setActivity(Activity topActivity){
        if((instance != null)){
            instance.activity = topActivity;
        }
    }

    public static void setSendMessageCallBack(SendMessageCallBack callBack){
        if((instance != null)){
            instance.sendMessageCallBack = callBack;
        }
    }

    public static void setShowEditDialogCallBack(ShowEditDialogCallBack callBack){
        if((instance != null)){
            instance.showEditDialogCallBack = callBack;
        }
    }


    public static void sendMessage(final String message, final boolean isRoom) {
        sendMessageFromScene(message, isRoom, 0);
    }

    public static void sendMessageFromScene(final String message, final boolean isRoom, final int scene) {
        if (instance == null) {
            init();
        }
        // A null message throws here, after the instance has already been created; whitespace-only
        // text returns without sending.
        if (message.trim().length() <= 0) {
            return;
        }
        Runnable command = new Runnable() {
            @Override
            public void run() {
                // The instance is read when the task runs, so if release() ran after the task was
                // queued, nothing is sent.
                final SendMessageHelper helper = instance;
                if (helper == null) {
                    return;
                }
                helper.addDisposable(SendMessageApi.sendMessage(Properties.timestamp.getValue(), message).subscribe(new Consumer<SendMessageRsp>() {
                    @Override
                    public void accept(SendMessageRsp sendMessageRsp) throws Exception {
                        Log.e("aa", "--------dev----SendMessageApi success!");
                        HashMap<String, String> reportParams = new HashMap<>();
                        // Only reasons 0, 4 and 3 are reported
                        int flag = -1;
                        // Reason 0 reports result "0", reason 4 reports "2" and reason 3 reports
                        // "3"; any other reason leaves the flag at -1, so nothing is reported.
                        if (sendMessageRsp.getReason() == 0) {
                            flag = 0;
                        } else if (sendMessageRsp.getReason() == 4) {
                            flag = 2;
                        } else if (sendMessageRsp.getReason() == 3) {
                            flag = 3;
                        }
                        if (flag > -1) {
                            reportParams.put("result",String.valueOf(flag));
                            // Scene 0, the default from sendMessage, picks the event by isRoom;
                            // every other scene value reports the live room event.
                            if(scene == 0){
                                if (isRoom) {
                                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "room_send_btn_click", reportParams);
                                } else {
                                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "floatwin_send_btn_click", reportParams);
                                }
                            }else{
                                StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "live_room_send_btn_click", reportParams);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable instanceof TafException) {
                            // Code 300 shows the sensitive-content string resource; every other
                            // error goes through the generic tips toast.
                            if(((TafException)throwable).code == 300){
                                ToastHelper.showShortByText(App.getApplication().getString(R.string.br_sensitive_alert_notes));
                            }else{
                                ThrowbleTipsToast.showTips(throwable);
                            }
                        }else{
                            ThrowbleTipsToast.showTips(throwable);
                        }
                        Log.e("aa", "--------dev----SendMessageApi failed! throwable :" + throwable.getMessage());
                    }
                }));
            }
        };
        RunThreadPool.execute(command);
    }

    public static void init() {
        if (instance == null) {
            instance = new SendMessageHelper();
        }
    }

    public static SendMessageHelper getInstance() {
        return instance;
    }

    /**
     * Subscriptions are disposed and dropped, and the activity is finished, before the callbacks
     * and the instance are cleared; a later send creates a fresh instance.
     */
    public static void release() {
        if (instance != null) {
            RxJavaUtil.dispose(instance.disposables);
            if (instance.disposables != null) {
                instance.disposables.clear();
                instance.disposables = null;
            }
            finishActivity();
        }
        // The instance is still set here, because finishActivity() only clears the activity
        // reference.
        if (instance != null) {
            instance.sendMessageCallBack = null;
            instance.showEditDialogCallBack = null;
            instance = null;
        }
    }

    public static void finishActivity() {
        if (instance != null && instance.activity != null) {
            // The activity is finished only if it is not already finishing, but its reference is
            // cleared either way.
            if(!instance.activity.isFinishing()) {
                instance.activity.finish();
            }
            instance.activity = null;
        }
    }

    public static void showEditDialog(boolean showEmoj){
        // Does nothing when no instance or no dialog callback is set.
        if(instance != null && instance.showEditDialogCallBack != null) {
            instance.showEditDialogCallBack.onShowEditDialog(showEmoj);
        }

    }

    public interface SendMessageCallBack {
        void onMessageSent(String message);
    }

    public interface ShowEditDialogCallBack {
        void onShowEditDialog(boolean showEmoj);
    }
}
