/*
 * Serializable response model for a video category list, made of a status code, a message and a
 * data object whose list holds one detail bean per entry. The three levels nest as the outer
 * response, then DataBean, then GameDetailListBean, and every field is private with a plain getter
 * and setter. Nothing is validated or defaulted: unset objects stay null and unset numbers stay 0,
 * so callers must check getData() and then getGameDetailList() for null before walking the list.
 */
package com.dallevex.nimo.minebase.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalVideoCategoryListRsp implements Serializable {

    /**
     * Null until setData is called; it is the only path from this response to the entry list.
     */
    private DataBean data;
    /**
     * Zero until set; this class gives no meaning to any particular code value and does not check
     * it.
     */
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so it holds no hidden reference to an enclosing response and can be built and
     * serialized on its own.
     */
    public static class DataBean implements Serializable {
        /**
         * Null until set; the setter keeps the given list itself, so later changes to that list
         * show through the getter.
         */
        private List<GameDetailListBean> gameDetailList;

        public List<GameDetailListBean> getGameDetailList() {
            return gameDetailList;
        }

        public void setGameDetailList(List<GameDetailListBean> gameDetailList) {
            this.gameDetailList = gameDetailList;
        }

        /**
         * One entry of the list; static nested like DataBean, and Serializable so the whole
         * response tree can be serialized together.
         */
        public static class GameDetailListBean implements Serializable{

            private String appLogo;
            /**
             * createTime and updateTime are long, unlike the int id, sort and status; this class
             * states no unit for either of them.
             */
            private long createTime;
            private String gameAddr;
            private String headImage;
            /**
             * Held as an int, so any id beyond the int range cannot be stored in this field.
             */
            private int id;
            private String mobileGamesIcon;
            private String name;
            /**
             * nameLang is kept separately from name; this class never derives one from the other.
             */
            private String nameLang;
            private String pcLogo;
            private String recommendColumnIcon;
            private String recommendGameIcon;
            /**
             * A plain value only; this class never orders the list by it, so any ordering must be
             * applied by the caller.
             */
            private int sort;
            private int status;
            /**
             * type is a String, not a number, so comparing it needs equals rather than ==.
             */
            private String type;
            private long updateTime;

            public String getAppLogo() {
                return appLogo;
            }

            public void setAppLogo(String appLogo) {
                this.appLogo = appLogo;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getGameAddr() {
                return gameAddr;
            }

            public void setGameAddr(String gameAddr) {
                this.gameAddr = gameAddr;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMobileGamesIcon() {
                return mobileGamesIcon;
            }

            public void setMobileGamesIcon(String mobileGamesIcon) {
                this.mobileGamesIcon = mobileGamesIcon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNameLang() {
                return nameLang;
            }

            public void setNameLang(String nameLang) {
                this.nameLang = nameLang;
            }

            public String getPcLogo() {
                return pcLogo;
            }

            public void setPcLogo(String pcLogo) {
                this.pcLogo = pcLogo;
            }

            public String getRecommendColumnIcon() {
                return recommendColumnIcon;
            }

            public void setRecommendColumnIcon(String recommendColumnIcon) {
                this.recommendColumnIcon = recommendColumnIcon;
            }

            public String getRecommendGameIcon() {
                return recommendGameIcon;
            }

            public void setRecommendGameIcon(String recommendGameIcon) {
                this.recommendGameIcon = recommendGameIcon;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
