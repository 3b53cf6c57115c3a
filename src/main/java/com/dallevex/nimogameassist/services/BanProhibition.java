/*
 * Turns server penalty packets into user notices through a lazily created singleton that registers
 * itself for TransDownPacketRspContent messages when built; preload forces that registration
 * early. distribute maps the packet's penalty id to a message resource or a reason text, stores
 * the result as a pending BandData, notifies the capture callback and posts events. showBanDialog
 * takes the pending BandData under a class-wide lock and shows it as an overlay dialog, as a
 * dialog on the resumed top activity, or as a toast. Logout happens only in the overlay branch.
 * Other code can read the pending notice with getBandData or drop it with clearBandData.
 */
package com.dallevex.nimogameassist.services;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.transparent.TransDownPacketRspContent;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.PunishDialog;
import com.dallevex.nimogameassist.rtmp.aidl.ICaptureCallBack;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.bizpush.BizPushProxy;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.utils.PenaltiesReasonEnum;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

public class BanProhibition implements IDistribute {
    /**
     * Created on first use with no locking, so two threads calling getInstance at once could each
     * build and register an instance.
     */
    private static BanProhibition instance;

    /**
     * Pending notice, written by saveBandData and emptied by showBanDialog or clearBandData,
     * always under the BanProhibition.class lock.
     */
    private BandData bandData;
    /**
     * Capture callback supplied by RtmpService, or null when no service has set one.
     */
    private ICaptureCallBack callback;

    /**
     * Registration happens once per instance, so one handler is normally registered for the
     * singleton.
     */
    private BanProhibition() {
        HandlerMessage.register(TransDownPacketRspContent.class, this);
    }

    public static BanProhibition getInstance() {
        if (null == instance){
            instance = new BanProhibition();
        }
        return instance;
    }

    public static void preload() {
        getInstance();
    }

    public void setCallback(ICaptureCallBack callback){
        this.callback = callback;
    }


    @Override
    public void distribute(long l, Object o, Result result) {
        // -1 means no message resource was chosen; the storage and notify steps below key off this
        // value.
        int strRes = -1;
        String notify = "";
        int penaltyInformationIdV2 = -1;
        boolean needNotifyError = true;
        String reasonMsg = "";
        TransDownPacketRspContent content = null;
        if (o instanceof TransDownPacketRspContent) {
            content = (TransDownPacketRspContent) o;
            penaltyInformationIdV2 = content.getPenaltyInformationIdV2();
            // Ids 5 to 8 only show a toast and post a sticky ProhibitedEvent; they leave strRes
            // and reasonMsg unset, so neither storage branch below runs.
            switch (penaltyInformationIdV2){
                case 5:
                    LogUtils.b("huehn BanHandler : 5");
                    ToastHelper.showToast(R.string.br_prohibited_avatar);
                    EventBusUtil.postSticky(new EBMessage.ProhibitedEvent(5));
                    break;
                case 6:
                    LogUtils.b("huehn BanHandler : 6");
                    ToastHelper.showToast(R.string.br_prohibited_nickname);
                    EventBusUtil.postSticky(new EBMessage.ProhibitedEvent(6));
                    break;
                case 7:
                    EventBusUtil.postSticky(new EBMessage.ProhibitedEvent(7));
                    ToastHelper.showToast(R.string.br_prohibited_room_name);
                    LogUtils.b("huehn BanHandler : 7");
                    break;
                case 8:
                    EventBusUtil.postSticky(new EBMessage.ProhibitedEvent(8));
                    ToastHelper.showToast(R.string.br_prohibited_live_annouce);
                    LogUtils.b("huehn BanHandler : 8");
                    break;
                // Ids 18 and 19 take their text from the penalty reason, and the whole packet is
                // kept so the punish dialog can show level, type and end time.
                case 18:
                case 19:
                    reasonMsg = PenaltiesReasonEnum.getReason(content.getPenaltiesReason());
                    break;
                case 1:
                    strRes = R.string.br_live_room_title_account_hint;
                    StatisticsEvent.reportTypedEventByTag(UserMgr.getInstance().getUdbUserId(),"endstream","reason","reason",
                            "account_exception");
                    break;
                case 2:
                    // The message is formatted with the penalty end time here, so the empty check
                    // below keeps it instead of loading the raw string.
                    strRes = R.string.br_cannot_stream_text;
                    notify = SystemUtil.formatString(App.getInstance().getResources().getString(strRes),
                            content.getPenaltiesEndTime());
                    break;
                case 9:
                    strRes = R.string.br_live_room_ban_content_hint;
                    StatisticsEvent.reportTypedEventByTag(UserMgr.getInstance().getUdbUserId(),"endstream","reason","reason",
                            "stream_cut");
                    break;
                case 21:
                    strRes = R.string.br_onhook_20reminder;
                    // Ids 21 and 23 still save and show their message but skip the callback and
                    // the ShowTimeBan event.
                    needNotifyError = false;
                    break;
                case 22:
                    strRes = R.string.br_onhook_30reminder;
                    break;
                case 23:
                    strRes = R.string.br_order_wait5_cut;
                    needNotifyError = false;
                    break;
                case 24:
                    strRes = R.string.br_order_wait10_cut;
                    break;
                case 25:
                    strRes = R.string.br_order_black_cut;
                    break;
                default:
                    break;
            }

            // Ids that only chose a resource get the plain resource text as their message.
            if (strRes != -1 && TextUtils.isEmpty(notify)) {
                notify = App.getInstance().getResources().getString(strRes);
            }
        }
        KLog.warn(BanProhibition.class.getSimpleName() + "-->" + notify + " reasonMsg = " + reasonMsg);
        // Reason notices are stored with their packet and always notified; strRes stays -1 for
        // them, so the resource branch below does not also run.
        if (!TextUtils.isEmpty(reasonMsg)) {
            if (o instanceof TransDownPacketRspContent) {
                saveBandData(strRes, reasonMsg, (TransDownPacketRspContent) o);
            }
            notifyBan(true, penaltyInformationIdV2);
        }

        if (strRes != -1) {
            // Resource notices are stored without a packet, so only the account-hint resource (id
            // 1) marks them for logout.
            saveBandData(strRes, notify, null);
            notifyBan(needNotifyError, penaltyInformationIdV2);
        }

        // While not live the notice is shown at once; while live it stays pending unless notifyBan
        // already showed it through the callback path.
        if(!BizPushProxy.getInstance().isLiving()) {
            showBanDialog(true);
        }

    }

    /**
     * With a callback present, the callback is told first and the dialog shown; if notifyError
     * throws, the exception is caught and the dialog is skipped. The ShowTimeBan event is posted
     * whenever ban is true, callback or not.
     */
    private void notifyBan(boolean ban, int penaltyInformationIdV2) {
        if (null != callback && ban) {
            try {
                callback.notifyError(penaltyInformationIdV2);
                showBanDialog( true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (ban){
            EventBusUtil.post(new EBMessage.ShowTimeBan(penaltyInformationIdV2));
        }
    }

    private void saveBandData(int strRes, String notify, TransDownPacketRspContent content) {
        // Locks on the class object, the same lock used by clearBandData and showBanDialog.
        synchronized (BanProhibition.class) {
            bandData =  new BandData(strRes, notify, content);
        }
    }

    public BandData getBandData() {
        return bandData;
    }

    public void clearBandData() {
        synchronized (BanProhibition.class) {
            bandData = null;
        }
    }

    private void logout(){
        UserApi.logout();
    }

    /**
     * The notice is taken and cleared inside the lock, so only one caller shows it. With needShow
     * false, a notice that needs logout is left pending.
     */
    public void showBanDialog(boolean needShow) {
        BandData temp = null;
        synchronized (BanProhibition.class) {
            if (null == bandData) {
                return;
            }

            if (!needShow && bandData.needLogout) {
                return;
            }

            temp =bandData;
            bandData = null;
        }

        // Packet-backed reason notices use the punish dialog; resource notices skip to the block
        // below.
        if (!TextUtils.isEmpty(temp.msg) && temp.transDownPacketRspContent != null) {
            TransDownPacketRspContent content = temp.transDownPacketRspContent;
            int penaltyInformationIdV2 = content.getPenaltyInformationIdV2();
            String penaltiesLevel = PenaltiesReasonEnum.ReasonLvEnum.getLv(content.getPenaltiesLevel());
            int penaltiesType = content.getPenaltiesType();

            // The end time arrives in seconds and is turned into milliseconds, so 60 becomes
            // 60000.
            long penaltiesEndTime = content.getPenaltiesEndTimeForSecond() * 1000L;
            if (TextUtils.isEmpty(penaltiesLevel)){
                penaltiesLevel = "";
            }
            if (TextUtils.isEmpty(temp.msg)){
                temp.msg = "";
            }
            Activity activity = BaseAppManager.getInstance().getTopActivity();
            // With overlay permission the dialog uses the application context and can appear over
            // other apps; logout follows only in this branch.
            if (PermissionTool.hasOverlayPermission(App.getInstance())){
                DialogBuild.create(App.getInstance())
                        .setDialogClass(PunishDialog.class,penaltyInformationIdV2,temp.msg,penaltiesLevel,
                                PenaltiesReasonEnum.PenaltiesTypeEnum.getPenalties(penaltiesType),penaltiesEndTime)
                        .useApplicationContext().show();
                if (temp.needLogout){
                    logout();
                }
            }else if (activity!= null && activity instanceof BaseAppCompatActivity && ((BaseAppCompatActivity) activity).isResumed()){
                DialogBuild.create(activity)
                        .setDialogClass(PunishDialog.class,penaltyInformationIdV2,temp.msg,penaltiesLevel,
                                PenaltiesReasonEnum.PenaltiesTypeEnum.getPenalties(penaltiesType),penaltiesEndTime)
                        .show();
            }else {
                // Last resort is a short toast built from a template; a formatting failure is
                // logged and the method returns.
                try {
                    String string = App.getAppContext().getString(R.string.br_convention_regulation);
                    ToastHelper.showShortText(SystemUtil.formatString(App.getAppContext().getString(R.string.br_convention_template1), temp.msg,
                            string, penaltiesLevel, PenaltiesReasonEnum.PenaltiesTypeEnum.getPenalties(penaltiesType)));
                }catch (Exception e){
                    e.printStackTrace();
                    return;
                }
            }
        }

        // Resource notices show a simple confirm dialog through the same three-way choice, ending
        // in a toast only when there is text.
        if (temp.strResId != -1) {
            LogUtils.c("---lzh---strRes-1:" + temp.strResId);
            Activity activity = BaseAppManager.getInstance().getTopActivity();
            if (PermissionTool.hasOverlayPermission(App.getInstance())){
                DialogBuild.create(App.getInstance())
                        .setType(2)
                        .setMessage(temp.msg)
                        .useApplicationContext()
                        .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                if (temp.needLogout){
                    logout();
                }
            }else if (activity!= null && activity instanceof BaseAppCompatActivity && ((BaseAppCompatActivity) activity).isResumed()){
                DialogBuild.create(activity)
                        .setType(2)
                        .setMessage(temp.msg)
                        .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }else if (!TextUtils.isEmpty(temp.msg)){
                ToastHelper.showShortText(temp.msg);
            }
        }
    }

    /**
     * Snapshot of one notice: resource id or -1, display text, the source packet for reason
     * notices, and whether showing it should log the user out.
     */
    public static class BandData {
        public int strResId;
        public String msg;
        public TransDownPacketRspContent transDownPacketRspContent;
        public boolean needLogout;

        public BandData(int strResId, String msg, TransDownPacketRspContent content) {
            this.strResId = strResId;
            this.msg = msg;
            this.transDownPacketRspContent = content;
            if (null != content) {
                // A packet whose penalty type equals ACCOUNT_BANNED requires logout.
                needLogout = transDownPacketRspContent.getPenaltiesType().intValue() == PenaltiesReasonEnum.PenaltiesTypeEnum.ACCOUNT_BANNED.getType();
            }
            // The account-exception resource also forces logout even without a packet.
            if (strResId == R.string.br_live_room_title_account_hint){
                needLogout = true;
            }
        }
    }

    @Override
    public int getPriority(String o) {
        return 0;
    }
}
