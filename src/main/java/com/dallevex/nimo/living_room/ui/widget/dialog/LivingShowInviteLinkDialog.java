/*
 * Shows a non-cancelable invitation from a link user, with accept and reject buttons and a
 * circular progress bar counting down ten seconds. Accept posts LinkFragmentEvent code 116 with
 * the user, and reject posts 115 with a toast. When the countdown reaches zero it also posts 115,
 * shows a timeout toast and tracks an overtime event, so a timeout acts like a rejection.
 * setLinkUser must be called before the view is created for the name, gender icon and avatar to be
 * filled in. The countdown subscription is kept in a field and disposed on restart, at zero, on
 * completion and in onDestroy.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.CircleProgressView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LinkFragmentEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LivingShowInviteLinkDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set by setLinkUser rather than from arguments, so it is null if the fragment is recreated,
     * and the events then carry null.
     */
    private LinkUser linkUser;
    private CircleProgressView progressView;
    /**
     * Captured in onSubscribe and replaced on each startCountdown.
     */
    private Disposable countdownDisposable;

    public static LivingShowInviteLinkDialog newInstance() {
        LivingShowInviteLinkDialog dialog = new LivingShowInviteLinkDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    private void startCountdown() {
        // Disposes any earlier countdown so two timers never drive the same progress view.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // 10-second countdown, one tick every 200 ms
        Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                .take(51)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        // Ticks 0 to 50 map to 10000, 9800 and so on down to milliseconds
                        // remaining; take(51) makes the last tick exactly 0, since tick 50 gives
                        // 10000 - 200 * 50 = 0.
                        return 10 * 1000 - 200 * aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here so onNext can dispose the stream from inside it.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Progress is the remaining fraction: 9800 gives 0.98, and 0 gives 0.
                        progressView.setProgress(aLong * 1.0f / 10000);
                        // Only the zero tick ends the invitation; it disposes first, then
                        // dismisses and posts 115, the same code that reject uses.
                        if (aLong == 0) {
                            countdownDisposable.dispose();
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.starshow_guestlive_overlink));
                            DataTrackerManager.getInstance().track("starshow_guestlive_ask_overtime", null);
                            dismissAllowingStateLoss();
                            EventBusManager.postIfHasSubscriber(new LinkFragmentEvent<>(115, linkUser));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Reached after the 51st tick; the check makes disposal harmless if the
                        // stream was already disposed at zero.
                        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }
                    }
                });
    }

    public void setLinkUser(LinkUser linkUser) {
        this.linkUser = linkUser;
    }

    @Override
    protected void onConfigureWindow(Window window) {
        CommonExtensionsKt.setWindowAttributesWithAnim(window, 0f, 80, -1, -2, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Accept dismisses before posting 116; the countdown is disposed later in onDestroy.
        if (id == R.id.tv_accept) {
            dismissAllowingStateLoss();
            EventBusManager.postIfHasSubscriber(new LinkFragmentEvent<>(116, linkUser));
        } else if (id == R.id.tv_reject) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.starshow_guestlive_rejecttoast));
            dismissAllowingStateLoss();
            EventBusManager.postIfHasSubscriber(new LinkFragmentEvent<>(115, linkUser));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so the back key or an outside touch cannot close the dialog; only the
        // buttons or the timeout can.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_living_show_invite_link_, null);
        ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        TextView tvAccept = view.findViewById(R.id.tv_accept);
        TextView tvReject = view.findViewById(R.id.tv_reject);
        progressView = view.findViewById(R.id.progress_view);
        if (linkUser != null) {
            TextView tvName = view.findViewById(R.id.tv_live_name);
            TextView tvSubtitle = view.findViewById(R.id.tv_live_subtitle);
            ImageView ivGender = view.findViewById(R.id.iv_gender);
            tvName.setText(linkUser.getNickName());
            // Gender 1 shows the male icon, 2 the female icon, and any other value the other icon.
            if (linkUser.getGender() == 1) {
                ivGender.setImageResource(huya.com.libcommon.R.drawable.icon_sex_male);
            } else if (linkUser.getGender() == 2) {
                ivGender.setImageResource(huya.com.libcommon.R.drawable.icon_sex_female);
            } else {
                ivGender.setImageResource(huya.com.libcommon.R.drawable.icon_sex_other);
            }
            tvSubtitle.setText(R.string.viewer_connection_application_viewers);
            ImageLoadManager.getInstance().with(getContext())
                    .url(linkUser.getAvatar())
                    .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .asCircle()
                    .into(ivAvatar);
        }
        tvAccept.setOnClickListener(this);
        tvReject.setOnClickListener(this);
        // The countdown starts with view creation, so each recreation of the view restarts it at
        // ten seconds.
        startCountdown();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so onNext cannot touch the progress view or dismiss after the
        // fragment is destroyed.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }
}
