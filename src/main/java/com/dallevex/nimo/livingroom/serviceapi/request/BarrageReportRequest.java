/*
 * Carries one barrage text for review. Callers fill the fields through setters, and toMap copies
 * all six into a fresh map. Only businessCode has a default, so every other key is present but
 * mapped to null until its setter runs.
 */
package com.dallevex.nimo.livingroom.serviceapi.request;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class BarrageReportRequest extends BaseRequest {
    private String businessCode = "120001";//弹幕审核业务号
    private String content;//用户评论的正文内容
    private Long absMessageTime;//发表弹幕的绝对时间,毫秒时间戳
    private Long uid;//用户udbid
    private String uniqueId;//业务唯一id,用以唯一标识此次文本检测请求
    /**
     * Sent under the key returnData and stays null unless setReturnData is called.
     */
    private String returnData;


    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    /**
     * Replaces the default business code for this request only, and a null argument is sent as a
     * null value.
     */
    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setAbsMessageTime(Long absMessageTime) {
        this.absMessageTime = absMessageTime;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("businessCode", businessCode);
        params.put("content", content);
        params.put("absMessageTime", absMessageTime);
        params.put("uid", uid);
        params.put("uniqueId", uniqueId);
        params.put("returnData", returnData);
        return params;
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
