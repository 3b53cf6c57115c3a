/*
 * Fetches a map of switch configurations and exposes the entry stored under the second-floor key.
 * requestConfig loads the map on the io scheduler and stores it on the main thread;
 * getSecondFloorConfig reads whatever map the latest successful response supplied, so it must
 * follow at least one completed request to return data.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.homepage.data.bean.SwitchConfigBean;
import com.dallevex.nimo.repository.home.bean.SwitchConfigListBean;
import com.dallevex.nimo.homepage.data.request.SwitchConfigRequest;
import com.dallevex.nimo.homepage.data.server.SwitchConfigService;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.PaymentObserver;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

//首页二楼
public class SwitchConfigHelper {

    private static SwitchConfigHelper instance;
    private Map<String, SwitchConfigBean> configBeans;
    private static final String configKey = "android_secondFloorConfig";

    private SwitchConfigHelper(){
    }

    /**
     * Lazy singleton: the first caller creates the instance inside a lock on the class, and later
     * callers skip the lock once it exists.
     */
    public static SwitchConfigHelper getInstance(){
        if (instance == null) {
            synchronized (SwitchConfigHelper.class) {
                if (instance == null) {
                    instance = new SwitchConfigHelper();
                }
            }
        }
        return instance;
    }

    public void requestConfig() {
        SwitchConfigRequest requestBean = new SwitchConfigRequest();
        RetrofitManager.getInstance().get(SwitchConfigService.class).loadSwitchConfig(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentObserver(new ResponseListener<SwitchConfigListBean>() {
                    @Override
                    public void onResponse(int i, SwitchConfigListBean switchConfigListBean) {
                        // Only status 200 with a body replaces the map; any other outcome keeps
                        // the previous map, or null if none has arrived.
                        if (i == 200 && switchConfigListBean != null) {
                            configBeans = switchConfigListBean.getConfigBeans();
                        }
                    }
                }));
    }


    public SwitchConfigBean getSecondFloorConfig(){
        // Returns null before any successful response, and also when the loaded map has no entry
        // for the key.
        if (configBeans == null) return null;
        return configBeans.get(configKey);
    }
}
