/*
 * Shows an invitation naming the inviter and showing their circular avatar, taken from a
 * NoticeMcRequest. Accept and ignore each post a MediaFragmentEvent with code 116 and true or
 * false, then dismiss. A countdown from 10 seconds updates durationView. At 0 it shows a toast,
 * records an overtime event and dismisses. setRequest must be called before the content is
 * created, because createContentView reads request. Dismissing by any route disposes the timer.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.Nimo.NoticeMcRequest;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.base.BaseDialog;
import com.dallevex.nimo.livingroom.event.MediaFragmentEvent;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LivingShowInviteLinkDialog extends BaseDialog implements View.OnClickListener {

    private Activity ownerActivity;
    private static final String TAG = "LivingShowInviteLinkDialog";
    private NoticeMcRequest request;
    private TextView durationView;
    private static final int MAX_COUNTDOWN_SECONDS = 10; // 倒计时10秒自动关闭
    private Disposable countdownDisposable;

    public LivingShowInviteLinkDialog(Activity context) {
        super(context);
        this.ownerActivity = context;
        // Outside touches and back presses do not close it, so it ends only through a button or
        // the countdown.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setRequest(NoticeMcRequest request) {
        this.request = request;
    }

    @Override
    protected View createContentView(Activity activity, LayoutInflater inflater) {
        View dialogView = inflater.inflate(R.layout.link_invite_dialog, null);
        ImageView headView  = (ImageView)dialogView.findViewById(R.id.imv_anchor_head);
        TextView acceptButton = (TextView)dialogView.findViewById(R.id.txt_accept);
        TextView ignoreButton = (TextView)dialogView.findViewById(R.id.txt_ignore);
        durationView = (TextView)dialogView.findViewById(R.id.txt_time_dur);

        // 设置弹窗内容
        if (request != null) {
            TextView nameView = (TextView)dialogView.findViewById(R.id.txt_invite_content);
            // request.sName is inserted into the localized invite text, and the avatar uses a
            // circular placeholder both while loading and on error.
            nameView.setText(String.format(ResourceUtils.getString(R.string.starshow_guestlive_invitepopup), request.sName));
            ImageLoadManager.getInstance().with(ownerActivity).url(request.sImageUrl)
                    .error(R.drawable.place_holder_avatar_circle)
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .asCircle().into(headView);
        }

        // 设置点击事件
        acceptButton.setOnClickListener(this);
        // Both buttons share onClick, which tells them apart by view id.
        ignoreButton.setOnClickListener(this);

        // 启动倒计时
        startCountdown();
        
        // Dispose the timer when the dialog is dismissed
         setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
             @Override
             public void onDismiss(DialogInterface dialog) {
                 // Stopping the timer on dismissal prevents later ticks from updating durationView
                 // or calling dismiss again.
                 if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                     countdownDisposable.dispose();
                 }
             }
         });

        return dialogView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both choices post the same event code with a boolean for the answer. Only ignoring also
        // shows a toast.
        if (id == R.id.txt_accept) {
            // 接受连麦
            EventBusManager.post(new MediaFragmentEvent<>(116, true));
            dismiss();

        } else if (id == R.id.txt_ignore) {
            // 拒绝连麦
            EventBusManager.post(new MediaFragmentEvent<>(116, false));
            ToastUtil.showShort(ResourceUtils.getString(R.string.starshow_guestlive_rejecttoast));
            dismiss();
        }
    }

    private void startCountdown() {
        // 取消之前的倒计时
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        
        // 使用RxJava创建倒计时，从10秒开始倒数
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(MAX_COUNTDOWN_SECONDS + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return MAX_COUNTDOWN_SECONDS - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored before any onNext, so both onNext and the dismiss
                        // listener can dispose it.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long time) {
                        durationView.setText(String.format(ResourceUtils.getString(R.string.starshow_guestlive_guestinviteseconds), time + ""));
                        // 当计数器为0时，表示超时
                        if (time == 0) {
                            // 停止倒计时
                            countdownDisposable.dispose();
                            ToastUtil.showShort(ResourceUtils.getString(R.string.starshow_guestlive_overlink));
                            DataTrackerManager.getInstance().onEvent("starshow_guestlive_ask_overtime", null);
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The guard makes this a no-op when the subscription was already disposed
                        // by the timeout or by dismissal.
                        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }
                    }
                });
    }
}
