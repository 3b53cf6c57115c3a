/*
 * Shows an incoming PK invitation from another user, lets the local user accept or refuse it, and
 * closes itself after a 20-second countdown. initView binds the views and, only when the
 * notification carries both its sender and its PK data, fills in the inviter's details, wires the
 * two buttons and starts the countdown. Either button sends one answer through
 * OpenLiveApi.answerPK and closes the dialog when that call succeeds or fails. Accepting also
 * starts PK tracking in LiveMonitor, and a refusal or a failed call is reported to the monitor.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.NimoStreamer.AnswerPKRsp;
import com.duowan.NimoStreamer.NotifyAskPK;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.common.monitor.link_pk.LinkPKParam;
import com.dallevex.nimogameassist.common.monitor.link_pk.PKState;
import com.dallevex.nimogameassist.common.monitor.link_pk.PKTracker;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.helper.OpenLiveTafErrorHelper;
import com.dallevex.nimogameassist.manager.DynamicConfigValue;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.openlive.UserInviteCountDownView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class UserLinkAcceptInviteDialog extends BaseDialog {

    /**
     * Invitation notification from the constructor; its sender (getFrom) and PK data (getPk) feed
     * the header, the PK id sent with the answer, and the tracker parameters.
     */
    private NotifyAskPK askPk;

    // 响应界面

    private Button cancelButton;
    private Button confirmButton;
    private TextView timeText;
    // 头像布局
    private ImageView headImg;
    private ImageView sexImg;
    private TextView nicknameText;
    private TextView contentText;
    private UserInviteCountDownView countDownView;

    /**
     * Seconds passed to RxJavaUtil.countdown; the timer text shows each emitted value and the
     * dialog closes when 0 arrives.
     */
    public static final int resultCountDownSeconds = 20; // 邀请倒计时

    public UserLinkAcceptInviteDialog(Context context, DialogBuild.DialogInfo info, NotifyAskPK askPk) {
        super(context, info);
        this.askPk = askPk;
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_user_link_accept_invite_dialog);
        headImg = findViewById(R.id.user_link_head_img);
        nicknameText = findViewById(R.id.user_link_info_nickname);
        contentText = findViewById(R.id.user_link_accept_content);
        cancelButton = findViewById(R.id.user_link_info_accept_cancle);
        timeText = findViewById(R.id.user_link_info_time);
        confirmButton = findViewById(R.id.user_link_info_accept_confirm);
        countDownView = findViewById(R.id.user_link_head);
        sexImg = findViewById(R.id.user_link_info_sex);

        // Touches outside must not close the dialog, so it ends only through a button, the
        // countdown or an error.
        setCanceledOnTouchOutside(false);

        // Without the sender or the PK data, the fields read below would be null. In that case the
        // dialog keeps its bare layout with no listeners and no timer.
        if (askPk != null && askPk.getFrom() != null && askPk.getPk() != null) {

            // 顶部布局
            showInviterInfo();

            initClickListeners();

            startCountDown();

        }

    }

    private void showInviterInfo() {
        PicassoUtils.loadImage(askPk.getFrom().sAvatarUrl, headImg, false);
        nicknameText.setText(askPk.getFrom().getSNickName());
        contentText.setText(askPk.getPk().getSPunishment());
        // Sex code 1 shows the male icon, 2 shows the female icon, and any other value hides the
        // icon.
        if (askPk.getFrom().getISex() == 1) {
            sexImg.setVisibility(View.VISIBLE);
            sexImg.setBackground(getContext().getResources().getDrawable(R.drawable.br_man));
        } else if (askPk.getFrom().getISex() == 2) {
            sexImg.setVisibility(View.VISIBLE);
            sexImg.setBackground(getContext().getResources().getDrawable(R.drawable.br_woman));
        } else {
            sexImg.setVisibility(View.GONE);
        }
    }

    private void initClickListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refusal; the event's last field is "friend" or "non_friend", taken from the
                // static UserLinkListDialog.isFriendInvite.
                answerInvite(false, askPk.getLPKID());
                // 邀请取消打点
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "pk_invite_refuse", "", "people", UserLinkListDialog.isFriendInvite ? "friend" : "non_friend");

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                answerInvite(true, askPk.getLPKID());
                // 邀请接受打点
                StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "pk_invite_agree", "", "people", UserLinkListDialog.isFriendInvite ? "friend" : "non_friend");
            }
        });

    }

    /**
     * 回应邀请
     *
     * @param agree 是否同意
     */
    private void answerInvite(final boolean agree, long lPkId) {
        // Both buttons are disabled before the request so a second tap cannot send another answer
        // for the same PK id. They are never re-enabled because both the success and the error
        // path dismiss the dialog.
        cancelButton.setEnabled(false);
        confirmButton.setEnabled(false);
        OpenLiveApi.answerPK(agree, lPkId).subscribe(new Consumer<AnswerPKRsp>() {
            @Override
            public void accept(AnswerPKRsp answerPKRsp) throws Exception {
                dismiss();

                if (!agree) {
                    // Only a refusal is reported here, as the invitee-refused state with the
                    // response's iCode; an accepted answer just closes the dialog.
                    LiveMonitor.getInstance().reportWithParam(PKTracker.class, PKState.ERR_PK_INVITEE_REFUSE, answerPKRsp.iCode);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismiss();

                throwable.printStackTrace();

                // On failure the error goes to OpenLiveTafErrorHelper. For the code it extracts,
                // the break reason and the invitee-response-error result are reported to the PK
                // tracker.
                OpenLiveTafErrorHelper.handleErrorCode(true, throwable, new OpenLiveTafErrorHelper.ITafErrorHandleCallback() {
                    @Override
                    public void onErrorCode(WupError wupError, boolean isUserOperate, int code, String msg) {
                        PKState state = PKState.ERR_PK_INVITEE_RESPONSE_ERROR;
                        LiveMonitor.getInstance().reportBreakReason(PKState.class, code, msg);
                        LiveMonitor.getInstance().reportResult(PKTracker.class, state);
                    }
                });


            }
        });

        // Tracking starts right after the accept request is subscribed and does not depend on the
        // request's result. The parameters are the PK's from and to ids and the timeout read from
        // DynamicConfigValue, with 0 in the other two slots.
        if (agree) {
            LinkPKParam param = new LinkPKParam(askPk.pk.lFrom, askPk.pk.lTo, 0, DynamicConfigValue.getPkTimeOut(), 0);
            LiveMonitor.getInstance().startTracker(PKTracker.class, param);
        }
    }

    /**
     * 开始倒计时20s
     */
    private void startCountDown() {
        // The countdown runs on the io scheduler and is observed on the main thread, so timeText
        // is only touched on the UI thread. The subscription is handed to the base dialog's
        // addDisposable.
        addDisposable(RxJavaUtil.countdown(resultCountDownSeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {

                timeText.setText("" + aLong);

                // Reaching 0 means the user gave no answer in time, and the dialog closes without
                // calling answerPK.
                if (aLong == 0) {
                    dismiss();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismiss();

                throwable.printStackTrace();

            }
        }));
    }

    @Override
    public void dismiss() {

        // countDownView is null if dismiss runs before initView has bound it, hence the check.
        if (countDownView != null) {
            countDownView.stopCountDown();
        }

        super.dismiss();
    }
}
