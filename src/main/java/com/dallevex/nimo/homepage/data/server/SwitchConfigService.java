/*
 * Fetches the list of configuration switches by posting a SwitchConfigRequest. The result arrives
 * as a BaseBean wrapped around a SwitchConfigListBean.
 */
package com.dallevex.nimo.homepage.data.server;

import com.dallevex.nimo.repository.home.bean.SwitchConfigListBean;
import com.dallevex.nimo.homepage.data.request.SwitchConfigRequest;
import com.dallevex.nimo.libpayment.server.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SwitchConfigService {

    @POST("https://main.backend.example/oversea/app/api/v1" + "/configSwitch/configSwitchList")
    Observable<BaseBean<SwitchConfigListBean>> loadSwitchConfig(@Body SwitchConfigRequest req);
}
