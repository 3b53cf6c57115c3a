package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AnswerInviteRsp;
import com.duowan.NimoStreamer.NoticePresenterBeInvite;
import com.duowan.NimoStreamer.NoticePresenterCancelInvite;
import com.duowan.NimoStreamer.NoticePresenterInviteResult;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.FansCountResp;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkState;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.link_pk.LinkPKParam;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.helper.OpenLiveTafErrorHelper;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.manager.DynamicConfigValue;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.openlive.UserInviteCountDownView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Bottom sheet shown to an anchor who has been invited to link mic. It closes after a response,
 * when the countdown ends, or when a cancel notice or a matching result notice arrives.
 */
public class UsersLinkMicInviteDialog extends BaseDialog implements UserInviteCountDownView.IUserInviteCountListener, IDistribute {

    /**
     * Static, so refusals are counted across every instance of this dialog. It goes back to 0 on
     * accept or once it reaches 3.
     */
    private static int refuseCount = 0;

    private ImageView headImage;
    private TextView nicknameText;
    private TextView fanCountText;
    private ImageView sexImage;
    private UserInviteCountDownView countDownView;

    private boolean needConfirm = false;

    private NoticePresenterBeInvite inviteNotice;

    /**
     * Set to false when the refuse prompt's cancel button is tapped. Nothing in this class sets it
     * back to true.
     */
    public static boolean showInviteTipEnabled = true;

    public UsersLinkMicInviteDialog(Context context, DialogBuild.DialogInfo dialogInfo,
                                    NoticePresenterBeInvite inviteNotice) {
        super(context, R.style.br_rankingDialog, dialogInfo);

        this.inviteNotice = inviteNotice;
    }

    public UsersLinkMicInviteDialog(Context context, DialogBuild.DialogInfo dialogInfo,
                                    NoticePresenterBeInvite inviteNotice, boolean needConfirm) {
        super(context, R.style.br_rankingDialog, dialogInfo);

        this.inviteNotice = inviteNotice;
        this.needConfirm = needConfirm;
    }

    @Override
    protected void initView() {
        super.initView();

        //受邀请方监听主播提前取消邀请notice
        HandlerMessage.register(NoticePresenterCancelInvite.class, this);

        // requestFeature must run before setContentView below, or the platform throws.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Full width at the bottom. The decor padding is cleared above, so no inset remains
            // around the content.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            getWindow().setAttributes(layoutParams);
        }

        setContentView(R.layout.br_user_link_invite_dialog);

        headImage = findViewById(R.id.user_link_invite_head);
        nicknameText = findViewById(R.id.user_link_info_nickname);
        sexImage = findViewById(R.id.user_link_info_sex);
        fanCountText = findViewById(R.id.user_link_info_fan_num);
        countDownView = findViewById(R.id.user_link_invite_count);

        //确保触发tick
        countDownView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the countdown starts once, on the first layout pass, and not
                // again on later passes.
                countDownView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                countDownView.setCountListener(UsersLinkMicInviteDialog.this).startCountDown();
            }
        });

        findViewById(R.id.user_link_info_accept_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respondInvite(0);
                LiveMonitor.getInstance().reportResult(AnchorLinkTracker.class, AnchorLinkState.ERR_BIZ_REFUSE);
                //拒绝三次之后弹出提示
                maybeShowRefusePrompt();
            }
        });
        findViewById(R.id.user_link_info_accept_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With needConfirm, the request is sent only from the second dialog's confirm
                // button, and closing that dialog any other way sends nothing. refuseCount is
                // still reset below as soon as accept is tapped.
                if (needConfirm) {
                    DialogBuild.with(getContext())
                            .setMessage(R.string.br_starshow_streamerlive_popup2_tittle)
                            .setDialogClass(TwoBtnMsgDialog.class)
                            .setConfirmListener(new OnDialogClickListener() {
                                @Override
                                public void onClick(BaseDialog dialog, View v) {
                                    respondInvite(1);
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    respondInvite(1);
                }

                //响应接受之后，重置计数
                refuseCount = 0;
            }
        });

        // Outside taps don't close it, so the invitation ends only through a response, the
        // countdown or a notice.
        setCanceledOnTouchOutside(false);
        bindInviteInfo();
        loadFanCount();

        // Statistics errors are swallowed so they never abort setting up the view.
        try {
            StatisticsEvent.reportEvent(
                    UserMgr.getInstance().getUdbUserId(),
                    "starshow_live_streamerlive_beinvited_popup",
                    "");
        } catch (Exception e) {
            // statistics failures are ignored
        }
    }

    @Override
    public void onStart() {
        LogUtils.b("devtag UsersLinkInviteDialog countBegin");
    }

    /**
     * 倒计时结束时关闭弹窗
     */
    @Override
    public void onFinish() {
        LogUtils.b("devtag UsersLinkInviteDialog countEnd");
        // Dismissal is posted to the main thread, so it doesn't depend on which thread the
        // countdown view calls back on.
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    @Override
    public void onTick(float progress) {
        LogUtils.b("devtag UsersLinkInviteDialog countRun : " + progress);
    }

    /**
     * Sends the invitee's answer. 0 refuses; any other value counts as accept in statistics and is
     * passed to the server as is. Statistics go out before the inviter check, so they are reported
     * even when no request is sent.
     */
    private void respondInvite(int type) {
        KLog.info("AnchorLink", "invitee response,type:" + type);

        //响应邀请，0拒绝/1接受
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", "");
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),
                    type == 0 ? "starshow_live_streamerlive_beinvited_refuse" : "starshow_live_streamerlive_beinvited_accept",
                    hashMap
            );
        } catch (Exception e) {
            // statistics failures are ignored
        }

        // Without inviter info no request is sent, and the dialog stays open until the countdown
        // or a notice closes it.
        if (inviteNotice == null || inviteNotice.tInfoA == null) {
            return;
        }

        // The link tracker is started before every request, so the outcomes reported in the
        // callbacks below belong to it.
        LiveMonitor.getInstance().startTracker(AnchorLinkTracker.class,
                new LinkPKParam(inviteNotice.tInfoA.lPresenterId, UserMgr.getInstance().getUdbUserId(),
                        0, DynamicConfigValue.getCrossRoomTimeOut(),
                        DynamicConfigValue.getCrossRoomApiTimeOut()));

        OpenLiveApi.answerInvite(inviteNotice.tInfoA.lRoomId,
                Properties.timestamp.get(), inviteNotice.tInfoA.lPresenterId, type)
                .subscribe(new Consumer<AnswerInviteRsp>() {
                    @Override
                    public void accept(AnswerInviteRsp rsp) throws Exception {
                        // A null response leaves the dialog open.
                        if (rsp == null) {
                            return;
                        }

                        KLog.info("AnchorLink", "invitee response success,result:" + rsp.iResult);

                        // A positive result is a failure shown to the user. A negative one gets no
                        // toast and no dispatch, but still closes the dialog.
                        if (rsp.iResult > 0) {
                            //响应失败，自动关闭
                            ToastHelper.showToastRes(R.string.br_starshow_streamerlive_fail1,
                                    Toast.LENGTH_SHORT);

                            LiveMonitor.getInstance().reportWithParam(AnchorLinkTracker.class,
                                    AnchorLinkState.ERR_BIZ_INVITER_REFUSE,
                                    rsp.iResult);
                        }
                        dismiss();

                        // Only a zero result passes the notice and response on to other handlers,
                        // on the main thread.
                        if (rsp.iResult == 0) {
                            //响应成功，分发结果
                            HandlerMessage.getInstance()
                                    .dispatchOnMain(10000000L,
                                            new AnswerInviteResult(inviteNotice, rsp));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.info("AnchorLink", "invitee response,error:" + throwable.getMessage());
                        throwable.printStackTrace();
                        // On a request error the dialog stays open. Whether a toast appears
                        // depends on the helper, but the network-exception state is always
                        // reported.
                        OpenLiveTafErrorHelper.handleErrorCode(true, throwable, new OpenLiveTafErrorHelper.ITafErrorHandleCallback() {
                            @Override
                            public void onErrorCode(WupError error, boolean needShowMsg, int code, String errMsg) {
                                if (needShowMsg) {
                                    ThrowbleTipsToast.showCodeTip(code, errMsg);
                                }
                                AnchorLinkState state = AnchorLinkState.ERR_BIZ_INVITEE_NET_EXCEPITON;
                                state.desc = throwable.getMessage();
                                LiveMonitor.getInstance().reportResult(AnchorLinkTracker.class, state);
                            }
                        });
                    }
                });
    }

    @Override
    public void distribute(long packetID, Object packetData, Result packetResult) {
        // A cancel notice always closes the dialog. An invite result closes it only for iType 0 or
        // 2; other types are ignored.
        if ((packetData instanceof NoticePresenterCancelInvite)) {
            KLog.info("AnchorLink", "invitee handlerPacket NoticePresenterCancelInvite");
            NoticePresenterCancelInvite userInviteAcceptCancleRsp =
                    (NoticePresenterCancelInvite) packetData;
            dismiss();
        } else if (packetData instanceof NoticePresenterInviteResult) {
            NoticePresenterInviteResult rsp = (NoticePresenterInviteResult) packetData;
            if (rsp.iType == 0 || rsp.iType == 2) {
                KLog.info("AnchorLink", "invitee handlerPacket NoticePresenterInviteResult,iType:" + rsp.iType);
                dismiss();
            }
        }
    }

    @Override
    public int getPriority(String packetName) {
        return 0;
    }

    @Override
    public void dismiss() {
        // Unregistering here covers every close path: buttons, countdown and notices.
        super.dismiss();
        HandlerMessage.unregister(this);
    }

    private void bindInviteInfo() {
        if (inviteNotice == null || inviteNotice.getTInfoA() == null) {
            return;
        }

        PicassoUtils.loadCircleAvatar(inviteNotice.getTInfoA().getSImageUrl(), headImage, false);
        nicknameText.setText(inviteNotice.getTInfoA().getSName());

        // 1 and 2 pick the icon; any other value hides it.
        if (inviteNotice.getTInfoA().getISex() == 1) {
            sexImage.setVisibility(View.VISIBLE);
            sexImage.setBackground(getContext().getResources().getDrawable(R.drawable.br_man));
        } else if (inviteNotice.getTInfoA().getISex() == 2) {
            sexImage.setVisibility(View.VISIBLE);
            sexImage.setBackground(getContext().getResources().getDrawable(R.drawable.br_woman));
        } else {
            sexImage.setVisibility(View.GONE);
        }

        KLog.info("AnchorLink", "Receive link invite,the inviter uid is:" + inviteNotice.tInfoA.lPresenterId);
    }

    private void loadFanCount() {
        if (inviteNotice == null || inviteNotice.tInfoA == null) {
            return;
        }

        // The subscription goes through addDisposable. A failed load leaves the count text
        // unchanged and shows a tip.
        addDisposable(LiveSettingApi.getFanCount(inviteNotice.tInfoA.lPresenterId).subscribe(new Consumer<FansCountResp>() {
            @Override
            public void accept(FansCountResp fansCountResp) throws Exception {
                if (fansCountResp != null && fansCountResp.getData() != null) {
                    // Concatenating with "" makes a String. Passing the int directly would be
                    // taken as a resource id.
                    fanCountText.setText("" + fansCountResp.getData().getFollowCount());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                ThrowbleTipsToast.showThrowableTip(throwable);
            }
        }));
    }

    /**
     * Counts a refusal and prompts on every third. Refusals 1 and 2 return early; the 3rd resets
     * the count to 0 and shows the prompt, so the 6th prompts again. An accept in between restarts
     * the count from 0.
     */
    private void maybeShowRefusePrompt() {
        refuseCount++;

        if (refuseCount < 3) {
            return;
        }

        // The reset happens before the enabled check, so counting restarts even when the prompt is
        // turned off.
        refuseCount = 0;

        if (!showInviteTipEnabled) {
            return;
        }

        DialogBuild.with(getContext())
                .setDialogClass(TwoBtnMsgDialog.class)
                .setMessage(R.string.br_starshow_streamerlive_popup1_tittle)
                .setCancelListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        // Turns the prompt off for all later dialogs.
                        showInviteTipEnabled = false;
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        DialogBuild.with(getContext())
                                .setDialogClass(UserLinkListDialog.class, null, true)
                                .show();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Payload dispatched only after a zero answer result, pairing the original invite with the
     * server response.
     */
    public static class AnswerInviteResult {
        public NoticePresenterBeInvite inviteNotice;
        public AnswerInviteRsp answerRsp;

        public AnswerInviteResult(NoticePresenterBeInvite inviteNotice, AnswerInviteRsp answerRsp) {
            this.inviteNotice = inviteNotice;
            this.answerRsp = answerRsp;
        }
    }
}
