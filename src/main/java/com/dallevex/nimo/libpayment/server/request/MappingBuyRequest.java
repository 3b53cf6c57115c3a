/*
 * Carries the parameters for a request built on BaseRequest: ten caller-supplied strings, the
 * Android ID stored under two keys, and the fixed app type "android". toMap copies them into an
 * Object-valued map and adds region and language codes read when it runs. getKeyType reports 1 to
 * the base class.
 */
package com.dallevex.nimo.libpayment.server.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class MappingBuyRequest extends BaseRequest {

    private String unLabelId;
    private String mid;
    private String groups;
    private String afDp;
    private String cType;
    private String pid;
    private String afSub;
    private String afSub1;
    private String afSub2;
    private String afSub3;
    private String anchorId;
    private String roomId;
    private String appType;

    public MappingBuyRequest(String groups,String afDp,String cType,String pid,String afSub,
                             String afSub1,String afSub2,String afSub3,String anchorId,String roomId) {
        // unLabelId and mid both come from the same getAndroidId call on the app context.
        this.unLabelId = CommonUtil.getAndroidId(AppProvider.getContext());
        this.mid = CommonUtil.getAndroidId(AppProvider.getContext());
        this.groups = groups;
        this.afDp = afDp;
        this.cType = cType;
        this.pid = pid;
        this.afSub = afSub;
        this.afSub1 = afSub1;
        this.afSub2 = afSub2;
        this.afSub3 = afSub3;
        this.anchorId = anchorId;
        this.roomId = roomId;
        this.appType = "android";
    }

    @Override
    public Map<String,Object> toMap() {
        Map<String,Object> map = new HashMap<>();
        map.put("unLabelId",unLabelId);
        map.put("mid",mid);
        map.put("groups",groups);
        map.put("afDp",afDp);
        map.put("cType",cType);
        map.put("pid",pid);
        map.put("afSub",afSub);
        map.put("afSub1",afSub1);
        map.put("afSub2",afSub2);
        map.put("afSub3",afSub3);
        map.put("anchorId",anchorId);
        map.put("roomId",roomId);
        map.put("appType",appType);
        // lcid takes the region code and countrycode the language code, both read from
        // RegionProvider each time toMap runs.
        map.put("lcid", RegionProvider.getRegionCode());
        map.put("countrycode",RegionProvider.getLanguageCode());
        return map;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
