/*
 * Holds app-wide activity configuration and two start-live permission flags, all filled by the
 * network calls that requestConfigs starts. Activity entries arrive from LiveSettingApi and are
 * stored under their activity type as a string key; isActivityOpen then checks an entry's begin,
 * end and server-sent now time. The permission flags live in BehaviorSubjects that start at false,
 * so hasPermissionC and hasPermissionD report false until the black/white list reply arrives.
 * observePermissionC replays the latest value to each new subscriber on the main thread.
 * requestConfigs must therefore run before these queries can return server data.
 */
package com.dallevex.nimogameassist.live.livesetting;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.BlackWhiteListResult;
import com.duowan.NimoStreamer.BlackWhiteListRsp;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.ConfigsResponse;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.interaction.LuckdrawApi;
import com.dallevex.nimogameassist.openlive.OpenLiveConstance;
import com.dallevex.nimogameassist.utils.TimesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigGetManager {

   public static final String ACTIVITY_ID_1 = "1";
   public static final String ACTIVITY_ID_2 = "2";
   private static ConfigGetManager instance = null;
   /**
    * Ids sent with the config request; requestConfigs joins them into "1,2".
    */
   private static String[] activityIds = {ACTIVITY_ID_1,ACTIVITY_ID_2};

   /**
    * Keyed by the activity type turned into a string, and rebuilt on each config reply that has a
    * non-null list. It is written from the getConfigs2 subscriber and read by isActivityOpen and
    * getActivityInfo, with no locking.
    */
   private HashMap<String,ConfigsResponse.DataBean.ResultBean.ActivityInfoViewsBean> activityInfos = new HashMap<>();
   /**
    * Backs hasPermissionC and observePermissionC, and is set from the reply entry for
    * BIZ_ID_1000702.
    */
   private BehaviorSubject<Boolean> permissionSubjectC = BehaviorSubject.createDefault(false);
   /**
    * Set from the reply entry for BIZ_ID_10018, and read only synchronously by hasPermissionD.
    */
   private BehaviorSubject<Boolean> permissionSubjectD = BehaviorSubject.createDefault(false);


   private ConfigGetManager() {

   }

   /**
    * Creates the single instance lazily. The whole check runs under the class lock, so concurrent
    * first calls share one object.
    */
   public static ConfigGetManager getInstance() {
      synchronized (ConfigGetManager.class) {
         if (instance == null) {
            synchronized (ConfigGetManager.class) {
               instance = new ConfigGetManager();
            }
         }
         return instance;
      }
   }

   public Observable<Boolean> observePermissionC() {
      return permissionSubjectC.observeOn(AndroidSchedulers.mainThread());
   }

   public boolean hasPermissionC() {
      return permissionSubjectC.getValue();
   }

   public boolean hasPermissionD() {
      return permissionSubjectD.getValue();
   }


   /**
    * Starts two independent requests and returns at once; results land later in the subscribers.
    * Neither subscription is kept, so neither request can be cancelled from here.
    */
   public void requestConfigs() {
      String activityIdsStr = "";
      try{
         if (activityIds!=null && activityIds.length > 0) {
            // Appends a comma after every id but the last, so {"1","2"} becomes "1,2"; an empty
            // array would send an empty string.
            for (int i=0; i < activityIds.length; i++) {
               activityIdsStr += activityIds[i];
               if (i < activityIds.length-1) {
                  activityIdsStr += ",";
               }
            }
         }
      } catch(Exception e) {
         e.printStackTrace();
      }

      LogUtils.b("jdoe requestConfigs activityIds : "+ activityIdsStr + "      countryCode : "+ LanguageProperties.language.get());

      Observable<ConfigsResponse> observable = LiveSettingApi.getConfigs2(activityIdsStr);
      observable.subscribe(new Consumer<ConfigsResponse>() {
         @Override
         public void accept(ConfigsResponse configsResponse) throws Exception {
            // The old entries are cleared only when the reply has a non-null activity list. A
            // malformed reply or an error keeps the previous map, while an empty list clears it.
            if (configsResponse!=null && configsResponse.getData()!=null &&
                configsResponse.getData().getResult()!=null && configsResponse.getData().getResult().getActivityInfoViews()!=null) {
               activityInfos.clear();
               LogUtils.b("jdoe requestConfigs list " + configsResponse.getData().getResult().getActivityInfoViews().size());
               List<ConfigsResponse.DataBean.ResultBean.ActivityInfoViewsBean> list = configsResponse.getData().getResult().getActivityInfoViews();

               for(int i=0; i<list.size(); i++) {
                  if (list.get(i)!=null) {
                     // Entries with the same activity type overwrite each other, so the last one
                     // in the list wins; null entries are skipped.
                     activityInfos.put(list.get(i).getActivityType()+"", list.get(i));
                  }
               }

               // Listeners receive ConfigUpdate only after the map is rebuilt, so they can read it
               // right away.
               EventBusUtil.post(new EBMessage.ConfigUpdate());
            } else {
               LogUtils.b("jdoe requestConfigs list null");
            }
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) throws Exception {
            LogUtils.b("jdoe requestConfigs list throwable : " + throwable);
         }
      });

     //开播权限配置项接口
      ArrayList<Long> bizIds = new ArrayList<>();
      bizIds.add(OpenLiveConstance.BIZ_ID_1000702);
      bizIds.add(OpenLiveConstance.BIZ_ID_10018);
      LuckdrawApi.checkBlackWhiteList(bizIds).subscribe(new Consumer<BlackWhiteListRsp>() {
               @Override
               public void accept(BlackWhiteListRsp blackWhiteListRsp) throws Exception {
                  KLog.debug("MultiLinkManager ->", "blackWhiteListRsp-->" + blackWhiteListRsp.toString());
                  // A missing or empty result map leaves both flags at their current values.
                  if (FP.empty(blackWhiteListRsp.mIsInList)) return;
                  // Biz ids other than BIZ_ID_1000702 and BIZ_ID_10018 are ignored.
                  for (Map.Entry<Long,BlackWhiteListResult> entry : blackWhiteListRsp.mIsInList.entrySet()) {
                     if (entry.getKey() == OpenLiveConstance.BIZ_ID_1000702) {
                        boolean hasC = entry.getValue().bHasPermission;
                        // onNext pushes the new value to observePermissionC subscribers and to
                        // later getValue calls.
                        permissionSubjectC.onNext(hasC);
                     } else if (entry.getKey() == OpenLiveConstance.BIZ_ID_10018) {
                        boolean hasD = entry.getValue().bHasPermission;
                        permissionSubjectD.onNext(hasD);
                     }
                  }
               }
            },
              new Consumer<Throwable>() {
                 @Override
                 public void accept(Throwable throwable) throws Exception {
                    KLog.info(this.getClass().getSimpleName(), "queryBlackWhiteList error:" + throwable.getMessage());
                 }
              });

   }

   /**
    * Returns false for an empty id, an unknown id, and an entry whose times are missing or out of
    * range. Only the nowTime the server sent with the entry is compared; the device clock is not
    * used.
    */
   public boolean isActivityOpen(String id) {
      if (TextUtils.isEmpty(id)) return false;
      boolean isOpen = false;
      
      if (activityInfos.containsKey(id)) {
         ConfigsResponse.DataBean.ResultBean.ActivityInfoViewsBean activityInfoViewsBean = getActivityInfo(id);
         if (activityInfoViewsBean == null) return false;

         isOpen = isWithinTimeRange(activityInfoViewsBean.getBeginTime(),activityInfoViewsBean.getEndTime(),activityInfoViewsBean.getNowTime());
         LogUtils.b("jdoe requestConfigs isOpen : "+ isOpen + "      beginTime : "+ activityInfoViewsBean.getBeginTime() + "      endTime : "+ activityInfoViewsBean.getEndTime() + "      nowTime : "+ activityInfoViewsBean.getNowTime());
      }

      return isOpen;
   }

   public ConfigsResponse.DataBean.ResultBean.ActivityInfoViewsBean getActivityInfo(String id) {
      if (TextUtils.isEmpty(id)) return null;

      if (activityInfos.containsKey(id)) {
         return activityInfos.get(id);
      }

      return null;
   }

   public boolean hasActivityInfos() {
      return !activityInfos.isEmpty();
   }

   public void clearActivityInfos() {
      if (activityInfos != null) {
         activityInfos.clear();
      }
   }

   /**
    * Both bounds are inclusive. If start, end and now parse to 100, 200 and 200, the result is
    * true, and a now of 201 gives false. Any empty string returns false before parsing.
    */
   private boolean isWithinTimeRange(String start, String end, String now) {
      if(TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || TextUtils.isEmpty(now)) {
         return false;
      }

      String pattern = "yyyy-MM-dd HH:mm:ss";
      long temp_start = TimesUtils.parseDateWithPattern(start, pattern);
      long temp_end = TimesUtils.parseDateWithPattern(end, pattern);
      long temp_now = TimesUtils.parseDateWithPattern(now, pattern);

      return temp_now >= temp_start && temp_now <= temp_end;
   }
}
