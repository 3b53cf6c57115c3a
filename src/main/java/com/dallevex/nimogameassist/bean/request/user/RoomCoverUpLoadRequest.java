/*
 * Sends a room cover to the account service. The constructors keep a key and a path for a normal
 * cover and, in the four-argument form, for a small one. setParams puts the bean list from
 * getShowScreenShotJson under roomScreenshots and adds the current user's id from UserMgr as
 * anchorId.
 */
package com.dallevex.nimogameassist.bean.request.user;

import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.request.BaseAccountRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomCoverUpLoadRequest extends BaseAccountRequest  {


    //封面的key
    private int normalKey;
    //小封面的key
    private int smallKey;
    //封面的url
    private String normalPath;
    //小封面的url
    private String smallPath;

    /**
     * Non-static inner class, so each bean keeps a hidden reference to the request that created
     * it; key and url are public fields that also have getters and setters.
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
     * Single-cover form: smallKey stays 0 and smallPath stays null.
     */
    public RoomCoverUpLoadRequest(int normalKey, String normalPath) {
        this.normalKey = normalKey;
        this.normalPath = normalPath;
    }

    public RoomCoverUpLoadRequest(int normalKey, int smallKey, String normalPath, String smallPath) {
        this.normalKey = normalKey;
        this.smallKey = smallKey;
        this.normalPath = normalPath;
        this.smallPath = smallPath;
    }

    @Override
    protected void setParams(Map<String, Object> param) {
        // Same structure as ShowCoverUpLoadRequest, but under the key roomScreenshots instead of
        // showScreenshots.
        param.put("roomScreenshots", getShowScreenShotJson());
        param.put("anchorId", UserMgr.getInstance().getUdbUserId());

    }

    /**
     * Despite its name, this returns a List of beans, not JSON text. For example, normalKey 5 with
     * path a.jpg gives [(5, a.jpg)], and a null path is stored as null.
     */
    private List<DataBean> getShowScreenShotJson() {
        List<DataBean> beanList=new ArrayList<>();
        try {
            DataBean dataBean=new DataBean(normalKey,normalPath);
            beanList.add(dataBean);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return beanList;
    }


}
