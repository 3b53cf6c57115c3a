/*
 * Downloads the app's switch configuration, turns each registered entry into its bean and keeps
 * the beans in a per-class cache that getConfig reads. fetchConfig asks the switch model for the
 * response, and its success callback parses the body. Parsing walks ConfigRegister's table,
 * deserializes each matching entry with Gson, runs two push-related hooks and stores the bean
 * under its class. getConfig returns the cached bean or, for a registered class not yet received,
 * a default-constructed one that stays cached until a later parse replaces it.
 */
package com.dallevex.nimo.common.SwitchConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallevex.nimo.common.SwitchConfig.bean.HmsPushCountrySwitch;
import com.dallevex.nimo.common.SwitchConfig.bean.PushSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.gsonTypeAdapter.BooleanTypeAdapter;
import com.dallevex.nimo.common.config.model.ISwitchModel;
import com.dallevex.nimo.common.config.model.impl.SwitchModel;
import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.RomUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SwitchManager {

    private static final String TAG = "SwitchManager";

    private ISwitchModel switchModel;
    private HashMap<Class, Object> configCache;

    private SwitchManager(){
        ConfigRegister.initialize();
        switchModel = new SwitchModel();
        configCache = new HashMap<>();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this nested
     * class, and class initialization guarantees it is created once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final SwitchManager INSTANCE = new SwitchManager();
    }

    public static SwitchManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * 请求开关配置
     */
    public void fetchConfig() {
        // Returns at once; the cache changes only when the success consumer runs, and a failure is
        // only logged, leaving earlier beans in place.
        switchModel.requestSwitchConfig(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                parseConfigResponse(responseBody);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.a(TAG, throwable.toString());
            }
        });
    }

    private void parseConfigResponse(ResponseBody responseResuls) {
        InputStream stream = responseResuls.byteStream();
        if (stream != null) {
            try {
                String data = FileUtil.a(stream);
                JSONObject jsonObj = new JSONObject(data);
                // getInt and getJSONObject throw when a key is absent or of the wrong type, so a
                // malformed envelope lands in the outer catch and is logged with the cache
                // unchanged.
                int code = jsonObj.getInt("code");
                JSONObject dataObj = jsonObj.getJSONObject("data");
                // Only code 200 is parsed: {code:200,data:{result:{configList:{...}}}} reaches the
                // loop, while code 500 leaves without touching the cache.
                if (code == 200 && dataObj != null) {
                    JSONObject result = dataObj.getJSONObject("result");
                    if (result == null) {
                        return;
                    }
                    JSONObject configListObj = result.getJSONObject(ConfigConstant.CONFIG_LIST);
                    if(configListObj != null){
                        //parse config items
                        Iterator<Map.Entry<String, Class>> entryIterator = ConfigRegister.CLASS_REGISTRY.entrySet().iterator();
                        Gson gson = null;
                        {
                            GsonBuilder builder = new GsonBuilder();
                            // One Gson is built per response, and its BooleanTypeAdapter handles
                            // primitive boolean fields of every bean parsed here.
                            builder.registerTypeAdapter(boolean.class, new BooleanTypeAdapter());
                            gson = builder.create();
                        }

                        while(entryIterator.hasNext()) {
                            Map.Entry<String, Class> entry = entryIterator.next();
                            String key = entry.getKey();
                            // Registered keys missing from this response are skipped, so their
                            // previously cached beans stay as they were.
                            if(!configListObj.has(key)){
                                continue;
                            }
                            // Each entry has its own try, so a bad entry is logged and the loop
                            // moves on to the next key.
                            try {
                                String jsonData = configListObj.getString(key);
                                if(CommonUtil.isJsonObject(jsonData)){
                                    Class cls = entry.getValue();
                                    Object objInstance = gson.fromJson(jsonData, cls);
                                    // Both hooks see the new bean before it is cached, and each
                                    // returns at once unless the bean is of its own type.
                                    applyPushCountrySwitch(cls, objInstance);
                                    savePushSwitchBean(cls, objInstance);
                                    // Replaces any earlier bean for the class, including a default
                                    // one made by getConfig; callers still holding the old object
                                    // keep it.
                                    configCache.put(cls, objInstance);
                                }
                            }catch (Exception e){
                                LogUtil.a(TAG, "fromJson:" + e.toString());
                            }
                        }
                    }
                }
            }catch(Exception e){
                LogUtil.a(TAG, e.toString());
            }
        }
    }

    /**
     * 保存推送开关配置
     */
    private void savePushSwitchBean(Class cls, Object obj){
        if(obj instanceof PushSwitchBean == false){
            return;
        }
        if(cls.isInstance(obj)){
            LogUtil.info(TAG, "save-cls=%s,bean=%s", cls.toString(), obj.toString());
            // A plain Gson without BooleanTypeAdapter serializes the bean, which
            // SharedPreferenceManager.putString stores under the two names given.
            Gson gson = new Gson();
            SharedPreferenceManager.putString("push_switch_setting",
                    "push_switch_config",
                    gson.toJson((PushSwitchBean)obj, PushSwitchBean.class));
        }
    }

    /**
     * 推送华为技术支持的国家开关配置实体
     */
    private void applyPushCountrySwitch(Class cls, Object obj){
        if(obj instanceof HmsPushCountrySwitch == false){
            return;
        }
        if(cls.isInstance(obj)){
            LogUtil.info("dq-push", "save-cls=%s,bean=%s", cls.toString(), obj.toString());
            HmsPushCountrySwitch pushBean = (HmsPushCountrySwitch)obj;
            //开启HMS推送
            if(pushBean.status == 1 && RomUtil.c()){
                MessagePushManager.b().g();
            }
        }
    }

    /**
     * 只能获取已经注册在ConfigRegister中的类
     */
    public <T> T getConfig(Class<T> cls){
        T obj = null;
        if(configCache == null) {
            return obj;
        }
        // A cached bean wins, whether it came from a parse or from an earlier default
        // instantiation.
        if(configCache.containsKey(cls)){
            obj = (T)configCache.get(cls);
        }else{
            if(ConfigRegister.isRegistered(cls)){
                try{
                    // Needs an accessible no-argument constructor. If it fails, the error is
                    // logged, null is returned and nothing is cached, so the next call tries
                    // again.
                    obj = cls.newInstance();
                    configCache.put(cls, obj);
                }catch(InstantiationException ie){
                    LogUtil.a(TAG, ie.toString());
                }catch(IllegalAccessException ia){
                    LogUtil.a(TAG, ia.toString());
                }
            }else{
                // Registration is checked by class, so asking for any class not paired with a key
                // throws instead of returning null.
                throw new RuntimeException(String.format("No register of %s in ConfigRegister", cls.getName()));
            }
        }
        return obj;
    }
}
