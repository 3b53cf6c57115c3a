/*
 * Reports a gift-panel-dismiss user event to the server at most once per calendar day for each
 * logged-in user. The time of the last successful report is kept in shared preferences under a key
 * that ends with the UDB user id. The call is skipped when that stored time falls on today's date.
 * Only a response with iCode 0 writes a new time, so a failed or rejected report is tried again on
 * the next dismiss.
 */
package com.dallevex.nimo.gift.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.gift.api.UserEventReportTafService;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.duowan.NimoSailTaf.UserEventReportReq;
import com.duowan.NimoSailTaf.UserEventReportRsp;

import huya.com.network.manager.NetworkCoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GiftModelImpl {

  public void  reportGiftPanelDismiss(long ayyUid, long gameid){

    if (!UserMgr.getInstance().hasUserInfo()){
      return;
    }

    // The default of 0 formats to the epoch date, so a user with no stored time never matches
    // today and is always reported.
    long lastReportTime = SharedPreferenceManager.getLong("living_preference",
            "gift_panel_dismiss_report_time" + UserMgr.getInstance().getUdbUserId(), 0L);

    // Days are compared as yyyy-MM-dd strings in the device's default time zone. A report at 23:50
    // and a dismiss at 00:10 the next day give different strings, so the event is sent again.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String lastDate = sdf.format(new Date(lastReportTime));
    String currentDate = sdf.format(new Date());
    if (lastDate.equals(currentDate)){
      // 当天已经上报过，不再上报
      return;
    }
    UserEventReportReq req      = new UserEventReportReq();
    req.gameid =gameid;
    req.ayyUid =ayyUid;
    // Every report carries event type 0 and a count of 1.
    req.eType = 0;
    req.st = System.currentTimeMillis();
    req.eCount = 1L;

    req.userId = NetworkCoreManager.getInstance().getUserId();
    NS.get(UserEventReportTafService.class).reportTafUserEvent(req)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new Consumer<UserEventReportRsp>() {
                      @Override
                      public void accept(UserEventReportRsp response)
                              throws Exception {
                        // Only a non-null response with code 0 counts as success and moves the
                        // stored time forward.
                        if (response != null && response.iCode == 0){
                          SharedPreferenceManager.putLong("living_preference",
                                  "gift_panel_dismiss_report_time" + UserMgr.getInstance().getUdbUserId(), System.currentTimeMillis());
                          LogUtil.info("GiftModelImpl", "reportTafGiftPanelDismiss success");

                        }
                      }
                    },
                    new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable result)
                              throws Exception {
                        // Errors are only logged, and the stored time stays as it was.
                        LogUtil.error("GiftModelImpl", "reportTafGiftPanelDismiss fail : " + result.getMessage());
                      }
                    }
            );
  }


}
