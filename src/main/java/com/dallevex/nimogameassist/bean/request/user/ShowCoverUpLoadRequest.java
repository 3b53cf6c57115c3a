/*
 * Sends show-cover screenshots together with the current user's id. The constructors hold a normal
 * key and path, and optionally a small key and path. setParams puts the list from
 * getShowScreenShotJson under showScreenshots and adds anchorId, taken from UserMgr.
 */
package com.dallevex.nimogameassist.bean.request.user;

import android.text.TextUtils;

import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShowCoverUpLoadRequest extends BaseAccountRequest  {


    //封面的key
    private int normalKey;
    //小封面的key
    private int smallKey;
    //封面的url
    private String normalPath;
    //小封面的url
    private String smallPath;

    /**
     * Non-static inner class, so each bean holds a reference to its enclosing request; its public
     * key and url fields can be set directly or through the setters.
     */
    public class DataBean implements Serializable{
        public DataBean(int key, String url) {
            this.key = key;
            this.url = url;
        }

        public int key;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String url;

    }


    /**
     * 获取key type
     */
    @Override
    public int getKeyType() {
        return 1;

    }

    /**
     * Single-cover form: smallPath stays null, so the list gets only the normal entry.
     */
    public ShowCoverUpLoadRequest(int normalKey, String normalPath) {
        this.normalKey = normalKey;
        this.normalPath = normalPath;
    }

    public ShowCoverUpLoadRequest(int normalKey, int smallKey, String normalPath, String smallPath) {
        this.normalKey = normalKey;
        this.smallKey = smallKey;
        this.normalPath = normalPath;
        this.smallPath = smallPath;
    }

    @Override
    protected void setParams(Map<String, Object> param) {
        param.put("showScreenshots", getShowScreenShotJson());
        param.put("anchorId", UserMgr.getInstance().getUdbUserId());

    }

    /**
     * Adds the normal entry first, then adds a small entry only when TextUtils.isEmpty(smallPath)
     * is false. Example: (5, 7, a.jpg, b.jpg) gives [(5, a.jpg), (7, b.jpg)]; with smallPath null
     * it gives [(5, a.jpg)], and smallKey is ignored. The normal entry is added whatever
     * normalPath holds.
     */
    private List<DataBean> getShowScreenShotJson() {
        List<DataBean> beanList=new ArrayList<>();
        try {
            DataBean dataBean=new DataBean(normalKey,normalPath);
            beanList.add(dataBean);
            if(!TextUtils.isEmpty(smallPath)){
                DataBean dataBeanSmall=new DataBean(smallKey,smallPath);
                beanList.add(dataBeanSmall);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return beanList;
    }


}
