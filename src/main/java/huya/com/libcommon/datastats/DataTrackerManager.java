/*
 * Collects analytics events from callers and reports them from one background HandlerThread. Each
 * public on* method wraps the event id and its parameters in a DataTrackBean and tags a Message
 * with a code, and the handler built in the constructor sends it by that code to the Facebook,
 * Firebase and AppsFlyer loggers or to LiveStaticsicsSdk. The static init must run first, since it
 * stores the Context the handler uses and can set up LiveStaticsicsSdk with a uid provider and a
 * provider of shared fields. Those shared fields live in the static liveCommonParams map.
 * updateLivingParams fills it, channelStartUp and channelEndUp gate it through
 * hasLivingChannelStartUp, and onEvent either overwrites it with ref values or reads it, depending
 * on that flag.
 */
package huya.com.libcommon.datastats;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.statistics.LiveCommonFieldProvider;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;

import huya.com.libcommon.CommonApplication;
import com.dallevex.nimo.config.AppConfig;
import huya.com.libcommon.config.BuildChannel;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CrashUtil;
import huya.com.libcommon.utils.VersionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Used through the lazily created singleton; the instance owns the worker thread and the Gson
 * object, while the context and the shared fields are static.
 */
public class DataTrackerManager {

    private static final String TAG = "DataTrackerManager";
    public static final String ABLOG = "ABLog";

    /**
     * Keys of the four ref values; onEvent copies them from liveCommonParams into the Message data
     * under these same keys, and the handler reads them back by the same keys.
     */
    public static final String DATA_TRACK_CREF = "cref";
    public static final String DATA_TRACK_CREF_ID = "crefid";
    public static final String DATA_TRACK_REF = "ref";
    public static final String DATA_TRACK_REF_ID = "refid";

    private static volatile DataTrackerManager mInstance;

    private static final String pasProduct = AppConfig.pasPro.value; // pas上报平台的字段
    private static final String channelName = BuildChannel.getChannelName();

    /**
     * Evaluated once when the class is loaded, so the context from CommonApplication must already
     * be available the first time this class is touched.
     */
    private static final String localVersionName = VersionUtil.getLocalName(CommonApplication.getContext()); // 版本
    private static final String productType = "outlive" ;
    private static final String PAS_PLATFORM = "mobile/android";
    private static final String PAS_SERVER_URL = "https://log.example/m.gif";

    private static Context mContext;
    /**
     * Shared by caller threads, the worker thread and the SDK's common-field provider, hence a
     * ConcurrentHashMap; it rejects null keys and values, so every put into it needs non-null
     * strings.
     */
    private static Map<String,String> liveCommonParams = new ConcurrentHashMap<String,String>();

    /**
     * Single worker thread, so messages are handled one at a time in posting order; a market event
     * that the handler re-posts runs after the message that posted it.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;

    /**
     * 是否已经发了上线上报的包
     */
    private boolean hasLivingChannelStartUp = false;

    /**
     * msg.what codes that tell the handler which reporting path a message takes.
     */
    private static final int MSG_CODE_EVENT_AD = 1;
    private static final int MSG_CODE_EVENT_FACE_BOOK_AD = 2;
    private static final int MSG_CODE_EVENT_CALCULATE = 3;
    private static final int MSG_CODE_EVENT_DEV = 4;
    private static final int MSG_CODE_EVENT_WITH_EXTRA = 5;
    private static final int MSG_CODE_EVENT_MULTI_WITH_EXTRA = 6;
    /**
     * Set while scanning one MSG_CODE_EVENT_WITH_EXTRA message; they are reset at the start of
     * each such message and read only within it.
     */
    private volatile boolean mHasMarket;
    private volatile boolean mHasMarketParam;
    private Gson mGson;

    /**
     * Starts the thread before building the Handler, because getLooper needs a started thread;
     * this runs once, through getInstance.
     */
    private DataTrackerManager(){
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mGson = new Gson();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Every posting method puts a DataTrackBean in obj; any other object is
                    // ignored.
                    if (!(msg.obj instanceof DataTrackBean)) {
                        return;
                    }
                    DataTrackBean dataTrackBean = (DataTrackBean) msg.obj;
                    String eventId = dataTrackBean.getEventId();
                    Map<String, String> param = dataTrackBean.getParam();

                    switch (msg.what) {
                        // Sends one event to three loggers. Facebook gets each parameter as a
                        // string in a Bundle, Firebase gets only the name, and AppsFlyer gets the
                        // same pairs as a map, which stays empty when no parameters were given.
                        case MSG_CODE_EVENT_AD:{
                            final AppEventsLogger logger = AppEventsLogger.newLogger(mContext);
                            Bundle parameters = new Bundle();
                            String event = eventId;
                            Map<String,Object> valuesMap = new HashMap<String,Object>();
                            if (param != null) {
                                for (String key : param.keySet()) {
                                    parameters.putString(key, param.get(key));
                                    valuesMap.put(key, param.get(key));
                                }
                                logger.logEvent(event, parameters);
                            } else {
                                logger.logEvent(event);
                            }
                            //facebook
                            logger.flush();

                            //google firebase
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                            mFirebaseAnalytics.logEvent(event, null);
                            //appsflyer
                            AppsFlyerLib.getInstance().logEvent(CommonApplication.getContext(),event,valuesMap);
                        }
                        break;
                        case MSG_CODE_EVENT_FACE_BOOK_AD:{
                            final AppEventsLogger logger = AppEventsLogger.newLogger(mContext);
                            if (param != null) {
                                Bundle parameters = new Bundle();
                                for (String key : param.keySet()) {
                                    parameters.putString(key, param.get(key));
                                }
                                logger.logEvent(eventId, parameters);
                            } else {
                                logger.logEvent(eventId);
                            }
                            logger.flush();
                        }
                        break;
                        case MSG_CODE_EVENT_WITH_EXTRA:{
                            // Events with an empty id are dropped before anything is sent.
                            if(CommonUtil.isEmpty(eventId)){
                                return;
                            }
                            Bundle parameters = new Bundle();
                            mHasMarket = false;
                            mHasMarketParam = false;
                            // The extra text is passed unchanged to paramMapToHuyaContent. The
                            // default market name below is used only if marketUpload is present,
                            // and then it is replaced by that key's value.
                            String choreographer = dataTrackBean.getExtra();
                            String marketEventId = "marketEventId";
                            if (param != null) {
                                // Removing through the iterator works here because param is the
                                // bean's own HashMap copy made in onEvent; the two control keys
                                // are taken out so they reach neither the Bundle nor the later
                                // report.
                                Iterator<String> iterator = param.keySet().iterator();
                                while (iterator.hasNext()) {
                                    String key =  iterator.next();
                                    if(CommonUtil.isEmpty(key)){
                                        continue;
                                    }
                                    // The value of marketUpload is the name under which the event
                                    // is also sent to the marketing loggers. For example,
                                    // {marketUpload: buy_x, room: 12} sends buy_x with {room: 12}
                                    // when marketUploadParams is also present, and without
                                    // parameters otherwise.
                                    if("marketUpload".equals(key)){
                                        mHasMarket = true;
                                        marketEventId = param.get(key);
                                        iterator.remove();
                                        continue;
                                    }
                                    if("marketUploadParams".equals(key)){
                                        mHasMarketParam = true;
                                        iterator.remove();
                                        continue;
                                    }
                                    parameters.putString(key, param.get(key));
                                }
                                // onEventAd copies param at the time of the call and posts to this
                                // same thread, so the market event runs after this message and is
                                // not affected by the loop below, which empties param.
                                if(mHasMarket){
                                    if(mHasMarketParam){
                                        onEventAd(marketEventId, param);
                                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                                        mFirebaseAnalytics.logEvent(marketEventId, parameters);
                                    }else{
                                        onEventAd(marketEventId, null);
                                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                                        mFirebaseAnalytics.logEvent(marketEventId, null);
                                    }

                                }
                                // Builds the report map by adding a trailing underscore to every
                                // key and dropping entries whose key or value is empty; {room: 12,
                                // tag: empty} becomes {room_: 12}. param is drained along the way.
                                Map<String,String> replanceParam = new ConcurrentHashMap<>();
                                if (param.size() > 0) {//上报的key都以_结尾
                                    Iterator<Map.Entry<String, String>> iter = param.entrySet().iterator();
                                    while (iter.hasNext()) {
                                        Map.Entry<String, String> entry = iter.next();
                                        String key = entry.getKey();
                                        String value = entry.getValue();
                                        String newKey = key + "_";
                                        iter.remove();
                                        if(isEmpty(key) || isEmpty(value)){
                                            continue;
                                        }
                                        replanceParam.put(newKey,value);
                                    }
                                }
                                // Gson turns the map into one JSON object string. That string is
                                // passed directly to LiveStaticsicsSdk.a and is also attached
                                // under prop by paramMapToHuyaContent.
                                String hyJsonParams = mGson.toJson(replanceParam);
                                //json字符串
                                LiveStaticsicsSdk.a(eventId,null,eventId,msg.getData().getString(DATA_TRACK_CREF),msg.getData().getString(DATA_TRACK_REF),msg.getData().getString(DATA_TRACK_CREF_ID), msg.getData().getString(DATA_TRACK_REF_ID),hyJsonParams,paramMapToHuyaContent(eventId,hyJsonParams,choreographer));

                            } else {
                                //json字符串
                                LiveStaticsicsSdk.a(eventId,null,eventId,msg.getData().getString(DATA_TRACK_CREF),msg.getData().getString(DATA_TRACK_REF),msg.getData().getString(DATA_TRACK_CREF_ID), msg.getData().getString(DATA_TRACK_REF_ID),null,paramMapToHuyaContent(eventId,null,choreographer));

                            }
                            break;
                        }
                        case MSG_CODE_EVENT_MULTI_WITH_EXTRA:{
                            List<Map<String,String>> multiParam = dataTrackBean.getMultiParam();
                            List<Map<String,String>> listMutiParams = new ArrayList<>();
                            String extra = dataTrackBean.getExtra();
                            // Each map is copied before it is drained, so the caller's maps are
                            // left as they were; a null list yields an empty JSON array.
                            if(multiParam != null) {
                                for(Map<String,String> map : multiParam) {
                                    Map<String, String> replanceParam = new ConcurrentHashMap<>();
                                    Map<String, String> param2 = new HashMap<>(map);
                                    // Same suffix and filter rule as the single-event path,
                                    // applied to each map; an empty map still adds an empty object
                                    // to the list.
                                    if (param2.size() > 0) {//上报的key都以_结尾
                                        Iterator<Map.Entry<String, String>> iter = param2.entrySet().iterator();
                                        while (iter.hasNext()) {
                                            Map.Entry<String, String> entry = iter.next();
                                            String key = entry.getKey();
                                            String value = entry.getValue();
                                            String newKey = key + "_";
                                            iter.remove();
                                            if (isEmpty(key) || isEmpty(value)) {
                                                continue;
                                            }
                                            replanceParam.put(newKey, value);
                                        }
                                    }
                                    listMutiParams.add(replanceParam);
                                }
                            }

                            // The list becomes JSON text, and that text is then the value of
                            // list_, so it is nested as a string. One map {a: 1} gives
                            // [{"a_":"1"}], and the final prop is {"list_":"[{\"a_\":\"1\"}]"}.
                            String hyJsonParams = mGson.toJson(listMutiParams);
                            Map<String,String> mapAnotherParams = new HashMap<>();
                            mapAnotherParams.put("list_",hyJsonParams);
                            String hyListJson = mGson.toJson(mapAnotherParams);
                            //json字符串
                            LiveStaticsicsSdk.a(eventId,null,0L,paramMapToHuyaContent(eventId,hyListJson,extra));
                            break;
                        }

                        case MSG_CODE_EVENT_CALCULATE:{
                            break;
                        }

                    }

                } catch (Throwable e) {
                    // Any Throwable, including an Error, is logged and swallowed so the worker
                    // thread keeps handling later messages; on OutOfMemoryError a collection is
                    // requested first.
                    if (e instanceof OutOfMemoryError) {
                        System.gc();
                    }
                    LogManager.e(TAG, "upload param fail:%s", e.getMessage());
                }
            }
        };

    }

    /**
     * True for null or zero-length strings; whitespace counts as non-empty.
     */
    public static boolean isEmpty(String string) {
        if (string == null
                || string.length() == 0)
            return true;
        return false;
    }
    /**
     * Sets up LiveStaticsicsSdk with the build's product, channel, version and reporting
     * constants, then registers the uid and common-field providers before the final
     * LiveStaticsicsSdk.d call.
     */
    public static void initHuyaReport() {
        LogManager.i(ABLOG,"init Huya Report start");
        StatisticsOption option = new StatisticsOption(pasProduct, channelName, localVersionName, productType, PAS_PLATFORM, PAS_SERVER_URL);
        option.a(true);
        LiveStaticsicsSdk.a(CommonApplication.getContext(), option, new StatisticsUidProvider() {
            @Override
            public long getUid() {
                // Each uid request also passes the guid on through getSGUID, ignoring its return
                // value; the uid itself is the last stored login id, or 0 when none was saved.
                getSGUID();
                return getLastLoginUdbid();
            }
        });
        //提供公共的属性
        LiveStaticsicsSdk.a(new LiveCommonFieldProvider() {
            @Override
            public Map<String, String> a() {
                // Returns a fresh copy on each call, so the SDK gets a snapshot rather than the
                // shared map itself.
                Map<String, String> liveCommon = new HashMap<>();
                if (liveCommonParams != null) {
                    liveCommon.putAll(liveCommonParams);
                }
                return liveCommon;
            }
        });
        LogManager.i(ABLOG,"init Huya Report end");

        LiveStaticsicsSdk.d();
    }

    /**
     * Reads the guid from NSLaunchApi and hands it to LiveStaticsicsSdk.d; on any exception it
     * logs and returns an empty string without calling d.
     */
    public static String getSGUID() {
        try {
            String sguid = NS.get(NSLaunchApi.class).getGuid();
            LiveStaticsicsSdk.d(sguid);
            return sguid;
        } catch (Exception e) {
            LogManager.e(TAG, "fail get sguid:%s", e.getMessage());
            return "";
        }
    }

    /**
     * Must run before events are handled, because the handler passes mContext to the Facebook and
     * Firebase loggers. A null context falls back to the application context, the SDK setup runs
     * before mContext is set, and an exception is handed to CrashUtil.crashIfDebug and logged.
     */
    public static void init(Context c,boolean isUsePasSdk) {
        try{
            if(c == null){
                LogManager.e(TAG ,"context is null");
                c = CommonApplication.getContext();
            }
            if(isUsePasSdk){
                initHuyaReport();
            }
            mContext = c;
            //google firebase
            FirebaseAnalytics.getInstance(mContext);

        }catch (Exception e){
            e.printStackTrace();
            CrashUtil.crashIfDebug(e,"fail to init:%s", e.getMessage());
            LogManager.e(TAG,"fail to init:%s",e.getMessage());
        }

    }
    /**
     * Double-checked locking: because mInstance is volatile, a thread that sees it non-null also
     * sees the fully built instance, and the lock ensures that only one worker thread is created.
     */
    public static DataTrackerManager getInstance() {
        if (mInstance == null) {
            synchronized (DataTrackerManager.class) {
                if (mInstance == null) {
                    mInstance = new DataTrackerManager();
                }
            }
        }
        return mInstance;
    }

    
    /**
     * Copies values so later changes by the caller do not reach the worker thread; a null map
     * leaves the bean without parameters, and the handler then logs a bare event.
     */
    public void onEventAd(String eventId, Map<String, String> values) {
        if (mHandler == null) {
            return;
        }
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(eventId);
        if(values != null){
            dataTrackBean.setParam(new HashMap<>(values));
        }
        Message msg = Message.obtain();
        msg.what = MSG_CODE_EVENT_AD;
        msg.obj = dataTrackBean;
        mHandler.sendMessage(msg);
    }

    /**
     * Flattens the Bundle with String.valueOf, so a null value becomes the text null and numbers
     * become their decimal text; the map is always set, even when it is empty.
     */
    public void onEventFacebookAd(String eventId, Bundle values) {
        if (mHandler == null) {
            return;
        }
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(eventId);
        Map<String, String> param = new HashMap<>();
        if (values != null) {
            for (final String key : values.keySet()) {
                param.put(key, String.valueOf(values.get(key)));
            }
        }
        dataTrackBean.setParam(param);
        Message msg = Message.obtain();
        msg.what = MSG_CODE_EVENT_FACE_BOOK_AD;
        msg.obj = dataTrackBean;
        mHandler.sendMessage(msg);
    }


    /**
     * 计算事件
     *
     * @param eventId 事件id
     * @param attributes key-value键值对，表明事件的属性
     * @param number 数字
     */
    public void onCalculateEvent(String eventId, Map<String,String> attributes, int number){
        if (mHandler == null) {
            return;
        }
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(eventId);
        dataTrackBean.setDuration(number);
        dataTrackBean.setParam(attributes);
        Message msg = Message.obtain();
        msg.what = MSG_CODE_EVENT_CALCULATE;
        msg.obj = dataTrackBean;
        mHandler.sendMessage(msg);
    }

    public void onDevEvent(String eventId, Map<String,String> params){
        if (mHandler == null) {
            return;
        }
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(eventId);
        if(params != null){
            dataTrackBean.setParam(new HashMap<>(params));
        }
        Message msg = Message.obtain();
        msg.what = MSG_CODE_EVENT_DEV;
        msg.obj = dataTrackBean;
        mHandler.sendMessage(msg);
    }

    /**
     * Reports through the MSG_CODE_EVENT_WITH_EXTRA path. The bean gets a copy of params, which
     * the handler drains, while addCommonParams and the ref Bundle read the caller's map and the
     * shared fields before posting.
     */
    public void onEvent(String eventId, Map<String,String> params, String extra){
        if (mHandler == null) {
            return;
        }
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(eventId);
        dataTrackBean.setExtra(extra);
        if(params != null){
            dataTrackBean.setParam(new HashMap<>(params));
        }
        // Uses the caller's own map on the calling thread, and the ref values are copied into the
        // message right away so the handler reports the ones that belong to this event.
        addCommonParams(params);
        Bundle refs = new Bundle();
        refs.putString(DATA_TRACK_CREF, liveCommonParams.get(DATA_TRACK_CREF));
        refs.putString(DATA_TRACK_REF, liveCommonParams.get(DATA_TRACK_REF));
        refs.putString(DATA_TRACK_CREF_ID, liveCommonParams.get(DATA_TRACK_CREF_ID));
        refs.putString(DATA_TRACK_REF_ID, liveCommonParams.get(DATA_TRACK_REF_ID));
        Message msg = Message.obtain();
        msg.setData(refs);
        msg.what = MSG_CODE_EVENT_WITH_EXTRA;
        msg.obj = dataTrackBean;
        mHandler.sendMessage(msg);
    }
    /**
     * Acts only while no channel start-up is active. It replaces the whole shared map, including
     * fields set by updateLivingParams, with the four ref entries taken from params, each
     * defaulting to not_fill; params {ref: home} gives ref as home and the other three as
     * not_fill.
     */
    private void addCommonParams(Map<String,String> params){

        if(!hasLivingChannelStartUp){
            if (liveCommonParams == null) {
                liveCommonParams = new ConcurrentHashMap<>();
            }
            liveCommonParams.clear();
            if(params != null){
                if(params.get(DATA_TRACK_CREF_ID) != null){
                    liveCommonParams.put(DATA_TRACK_CREF_ID, params.get(DATA_TRACK_CREF_ID));
                }else{
                    liveCommonParams.put(DATA_TRACK_CREF_ID, "not_fill");
                }

                if(params.get(DATA_TRACK_CREF) != null){
                    liveCommonParams.put(DATA_TRACK_CREF, params.get(DATA_TRACK_CREF));
                }else{
                    liveCommonParams.put(DATA_TRACK_CREF, "not_fill");
                }

                if(params.get(DATA_TRACK_REF) != null){
                    liveCommonParams.put(DATA_TRACK_REF, params.get(DATA_TRACK_REF));
                }else{
                    liveCommonParams.put(DATA_TRACK_REF, "not_fill");
                }

                if(params.get(DATA_TRACK_REF_ID) != null){
                    liveCommonParams.put(DATA_TRACK_REF_ID, params.get(DATA_TRACK_REF_ID));
                }else{
                    liveCommonParams.put(DATA_TRACK_REF_ID, "not_fill");
                }
            }else{
                liveCommonParams.put(DATA_TRACK_CREF_ID, "not_fill");
                liveCommonParams.put(DATA_TRACK_CREF, "not_fill");
                liveCommonParams.put(DATA_TRACK_REF, "not_fill");
                liveCommonParams.put(DATA_TRACK_REF_ID, "not_fill");
            }
        }
    }


    /**
     * Unlike onEvent, this touches no shared ref fields; the handler suffixes and filters each map
     * and sends them together as one list_ property.
     */
    public void onMultiEvent(String eventId,List<Map<String, String>> multiParams,String extra){
        if (mHandler == null) {
            return;
        }
        DataTrackBean dataTrackBean = new DataTrackBean();
        dataTrackBean.setEventId(eventId);
        dataTrackBean.setExtra(extra);
        dataTrackBean.setMultiParam(multiParams);
        Message msg = Message.obtain();
        msg.what = MSG_CODE_EVENT_MULTI_WITH_EXTRA;
        msg.obj = dataTrackBean;
        mHandler.sendMessage(msg);
    }

    /**
     * 统计事件
     * @param eventId
     * @param values
     */
    public void onEvent(String eventId, Map<String,String> values){
        // Same as the three-argument form with no extra, so no extra field is attached.
        onEvent(eventId,values,null);
    }

    /**
     * 参数传递对象
     * @param eventId 事件id
     * @param values value
     */
    private StatisticsContent paramMapToHuyaContent(String eventId, String values,String extra) {
        // Each field is passed to StatisticsContent.a only when its text is non-empty, so an event
        // with no parameters and no extra yields a content object with no a calls.
        StatisticsContent statisticsContent = new StatisticsContent();
        if(!CommonUtil.isEmpty(values)){
            LogManager.d(TAG,"eventId:%s propValue:%s",eventId,values);
            statisticsContent.a("prop", values);
        }
        if(!CommonUtil.isEmpty(extra)){
            statisticsContent.a("extra", extra);
        }
        return statisticsContent;
    }

    /**
     * Returns 0 when no id has been stored; the uid provider reads this on every request, so a new
     * login id set with setLoginUdbid takes effect without re-initialising.
     */
    public static long getLastLoginUdbid() {
        return SharedPreferenceManager.ReadLongPreferences("preference_datatracker",
                "datatracker_key_udbid",0L);
    }

    public static void setLoginUdbid(long udbid) {
        SharedPreferenceManager.WriteLongPreferences("preference_datatracker",
                "datatracker_key_udbid", udbid);
    }

    /**
     * Replaces the shared fields with those of the current room. vid is stored as gameid, sid as
     * cid and subvid as scid, numbers become text, and score goes under traceid. cref and ref must
     * not be null, since the map rejects nulls. The flag is reset, so channelStartUp must follow
     * before the next onEvent, or addCommonParams overwrites these fields.
     */
    public void updateLivingParams(long ayyuid,long vid,long subvid,long sid,long subscribeNum,long popularNum,String cref,String ref,int crefid,int refid,int reasonid,String score){

        if (liveCommonParams == null) {
            liveCommonParams = new ConcurrentHashMap<>();
        }
        clearLivingParams();
        liveCommonParams.put("ayyuid",ayyuid+"");
        liveCommonParams.put("gameid",vid+"");
        liveCommonParams.put("cid",sid+"");
        liveCommonParams.put("scid",subvid+"");
        liveCommonParams.put("follow_cnt",subscribeNum+"");
        liveCommonParams.put("online_cnt",popularNum+"");
        liveCommonParams.put("scp","2");
        liveCommonParams.put("scpsub","2");
        liveCommonParams.put("sth","1");
        liveCommonParams.put(DATA_TRACK_CREF,cref);
        liveCommonParams.put(DATA_TRACK_REF,ref);
        liveCommonParams.put(DATA_TRACK_CREF_ID,crefid+"");
        liveCommonParams.put(DATA_TRACK_REF_ID,refid+"");
        liveCommonParams.put("reasonid",reasonid+"");
        liveCommonParams.put("traceid",score+"");
        hasLivingChannelStartUp = false;
    }

    /**
     * Same as the longer form, except that the four ref fields are set to not_fill and reasonid
     * and traceid are left out.
     */
    public void updateLivingParams(long ayyuid,long vid,long subvid,long sid,long subscribeNum,long popularNum){
        if (liveCommonParams == null) {
            liveCommonParams = new ConcurrentHashMap<>();
        }
        clearLivingParams();
        liveCommonParams.put("ayyuid",ayyuid+"");
        liveCommonParams.put("gameid",vid+"");
        liveCommonParams.put("cid",sid+"");
        liveCommonParams.put("scid",subvid+"");
        liveCommonParams.put("follow_cnt",subscribeNum+"");
        liveCommonParams.put("online_cnt",popularNum+"");
        liveCommonParams.put("scp","2");
        liveCommonParams.put("scpsub","2");
        liveCommonParams.put("sth","1");
        liveCommonParams.put(DATA_TRACK_CREF,"not_fill");
        liveCommonParams.put(DATA_TRACK_REF,"not_fill");
        liveCommonParams.put(DATA_TRACK_CREF_ID,"not_fill");
        liveCommonParams.put(DATA_TRACK_REF_ID,"not_fill");
        hasLivingChannelStartUp = false;
    }

    private void clearLivingParams() {
        if (liveCommonParams != null) {
            liveCommonParams.clear();
        }
    }


    /**
     * Marks the channel as started so that onEvent keeps the fields from updateLivingParams;
     * LiveStaticsicsSdk.b is called every time, even when the channel is already started.
     */
    public void channelStartUp() {
        if (!hasLivingChannelStartUp) {
            hasLivingChannelStartUp = true;

        }

        LiveStaticsicsSdk.b();
    }

    /**
     * Clears the flag, calls LiveStaticsicsSdk.c, then empties the shared fields, so the
     * common-field provider returns an empty map until the next update or onEvent.
     */
    public void channelEndUp() {
        if (hasLivingChannelStartUp) {
            hasLivingChannelStartUp = false;
        }

        LiveStaticsicsSdk.c();
        clearLivingParams();
    }

    /**
     * 设置国家id
     * @param countryId
     */
    public void setCountryId(String countryId){
        // An empty id is not passed on.
        if(!CommonUtil.isEmpty(countryId)){
            LiveStaticsicsSdk.b(countryId);
        }
    }
}
