/*
 * Fetches app-update info, copies it into a fresh UpdateBean and stores the update details in the
 * "update_file" preferences so they can be replayed when the request fails. On success the map
 * step joins the upgrade description list with commas. It then sets the should_update and hasShow
 * flags from the operation code, the stored version code and whether a first start time is
 * present. On any error, onErrorReturn rebuilds a bean with code 200 from those stored values,
 * splitting the joined description back on commas. The writes in the map step and the reads in the
 * fallback must use the same keys to stay in step.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.repository.home.api.UpdateAppService;
import com.dallevex.nimo.repository.home.bean.UpdateBean;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class UpdateModelImpl implements IUpdateModel {

    @Override
    public Observable getUpdateInfo(UpdateAppRequest request) {
        return RetrofitManager.get(UpdateAppService.class)
                .getUpdateInfo(request)
                .map(new Function<UpdateBean, UpdateBean>() {
                    @Override
                    public UpdateBean apply(UpdateBean response) {

                        // Only the code is copied up front; data is set only for code 200, so any
                        // other code yields a bean carrying the code and no data.
                        UpdateBean bean = new UpdateBean();
                        bean.setCode(response.getCode());

                        if(response.getCode() == 200) {
                            UpdateAppDataBean updateAppDataBean = response.getData();

                            if(updateAppDataBean != null) {
                                List<String> contents = updateAppDataBean.getUpgradeDesc();
                                // Items are joined with a comma between them and none after the
                                // last: ["a","b"] becomes "a,b", and a null list gives an empty
                                // builder. The fallback splits on the same comma, so an item that
                                // itself contains a comma comes back as two items.
                                StringBuilder builder = new StringBuilder();
                                if(contents != null) {
                                    for(int i = 0;i < contents.size(); i++) {
                                        builder.append(contents.get(i));
                                        if(i != contents.size() - 1) {
                                            builder.append(",");
                                        }
                                    }
                                }
                                bean.setData(updateAppDataBean);

                                // Reads 0 when no version has been stored yet, which the first-run
                                // test below relies on.
                                int currentCode = SharedPreferenceManager.getInt("update_file","current_version_code",0);
                                // True once CommonUtil.getFirstStartTime() returns a positive
                                // value, whatever the variable name suggests.
                                boolean isFirstStart = CommonUtil.getFirstStartTime() > 0;

                                // operation code 3: the update is mandatory
                                if(updateAppDataBean.getOperationCode() == 3) {
                                    // With this code should_update is set true on every response,
                                    // whatever version is stored, and hasShow is left untouched.
                                    SharedPreferenceManager.putBoolean("update_file","should_update",Boolean.TRUE);
                                    SharedPreferenceManager.putInt("update_file","operateCode",updateAppDataBean.getOperationCode());
                                    SharedPreferenceManager.putString("update_file","protocol_url",updateAppDataBean.getProtocolUrl());
                                    SharedPreferenceManager.putString("update_file","home_url",updateAppDataBean.getHomePageUrl());
                                    SharedPreferenceManager.putString("update_file","current_version_name",updateAppDataBean.getVersionName());
                                    SharedPreferenceManager.putInt("update_file","current_version_code",updateAppDataBean.getVersionCode());
                                    SharedPreferenceManager.putString("update_file","update_content",builder.toString());
                                    SharedPreferenceManager.putString("update_file","market_package_name",updateAppDataBean.getMarketPackageName());
                                    SharedPreferenceManager.putString("update_file","remark", updateAppDataBean.getRemark());

                                } else {
                                    // Defaults to true when hasShow was never written.
                                    boolean isFirstShow = SharedPreferenceManager.getBoolean("update_file","hasShow",Boolean.TRUE);
                                    // Any server version different from the stored one, including
                                    // the stored default 0, refreshes every stored detail.
                                    if(updateAppDataBean.getVersionCode() != currentCode) {
                                        // First run, with no stored version and no first start
                                        // time: the start time is recorded and should_update
                                        // cleared. Trace: stored 0 and server 120 give hasShow
                                        // false, should_update false and version 120 stored. The
                                        // next call with 120 reaches the same-version branch,
                                        // where hasShow false sets should_update true once.
                                        if(!isFirstStart && currentCode == 0) {
                                            CommonUtil.recordFirstStartTime();
                                            SharedPreferenceManager.putBoolean("update_file","hasShow",Boolean.FALSE);
                                            SharedPreferenceManager.putBoolean("update_file","should_update",Boolean.FALSE);
                                        } else {
                                            // Every other version change sets both flags true.
                                            SharedPreferenceManager.putBoolean("update_file","hasShow",Boolean.TRUE);
                                            SharedPreferenceManager.putBoolean("update_file","should_update",Boolean.TRUE);
                                        }

                                        SharedPreferenceManager.putInt("update_file","operateCode",updateAppDataBean.getOperationCode());
                                        SharedPreferenceManager.putString("update_file","protocol_url",updateAppDataBean.getProtocolUrl());
                                        SharedPreferenceManager.putString("update_file","home_url",updateAppDataBean.getHomePageUrl());
                                        SharedPreferenceManager.putString("update_file","current_version_name",updateAppDataBean.getVersionName());
                                        SharedPreferenceManager.putInt("update_file","current_version_code",updateAppDataBean.getVersionCode());
                                        SharedPreferenceManager.putString("update_file","market_package_name",updateAppDataBean.getMarketPackageName());
                                        SharedPreferenceManager.putString("update_file","update_content",builder.toString());
                                        SharedPreferenceManager.putString("update_file","remark",updateAppDataBean.getRemark());

                                    } else {
                                        // should_update becomes the negation of hasShow before
                                        // hasShow is forced true. It can therefore be true on this
                                        // branch only for the first same-version call after the
                                        // first-run branch cleared hasShow; later calls with that
                                        // version clear it.
                                        SharedPreferenceManager.putBoolean("update_file","should_update",!isFirstShow);
                                        SharedPreferenceManager.putBoolean("update_file","hasShow",Boolean.TRUE);
                                    }
                                }

                            } else {
                                // A 200 reply without a data object gives a bean with null data.
                                bean.setData(null);
                            }

                        }

                        return bean;
                    }
                }).onErrorReturn(new Function<Throwable, UpdateBean>() {
                    @Override
                    public UpdateBean apply(Throwable throwable) {

                        UpdateBean updateBean = new UpdateBean();
                        // Code is forced to 200 so callers handle the stored answer like a live
                        // success.
                        updateBean.setCode(200);

                        // -1 is the default when no operation code has been stored.
                        int opreateCode = SharedPreferenceManager.getInt("update_file","operateCode",-1);
                        String protocolUrl = SharedPreferenceManager.getString("update_file","protocol_url","");
                        String homeUrl = SharedPreferenceManager.getString("update_file","home_url","");
                        String version = SharedPreferenceManager.getString("update_file","current_version_name","");
                        int versionCode = SharedPreferenceManager.getInt("update_file","current_version_code",0);
                        String versionInfo = SharedPreferenceManager.getString("update_file","update_content","");
                        String packageName = SharedPreferenceManager.getString("update_file","market_package_name","");
                        String remark = SharedPreferenceManager.getString("update_file","remark","");

                        // Only a stored operation code of 3 keeps should_update true on failure;
                        // any other stored value, or none, clears it.
                        if(opreateCode == 3) {
                            SharedPreferenceManager.putBoolean("update_file", "should_update", Boolean.TRUE);
                        } else {
                            SharedPreferenceManager.putBoolean("update_file", "should_update", Boolean.FALSE);
                        }

                        UpdateAppDataBean bean = null;
                        // A data bean is rebuilt only when a version name and a positive version
                        // code were both stored; otherwise the result carries null data.
                        if(!CommonUtil.isEmptyString(version) && versionCode > 0) {
                            bean = new UpdateAppDataBean();
                            bean.setOperationCode(opreateCode);
                            bean.setMarketPackageName(packageName);
                            bean.setVersionName(version);
                            bean.setProtocolUrl(protocolUrl);
                            bean.setHomePageUrl(homeUrl);
                            List<String> contents = null;
                            // Reverses the join, so "a,b" becomes ["a","b"]; with no stored
                            // description the list stays null. Arrays.asList gives a fixed-size
                            // list, so callers cannot add to it.
                            if(!CommonUtil.isEmptyString(versionInfo)) {
                                String[] infos = versionInfo.split(",");
                                contents = Arrays.asList(infos);
                            }
                            bean.setUpgradeDesc(contents);
                            bean.setRemark(remark);
                        }
                        updateBean.setData(bean);

                        return updateBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
