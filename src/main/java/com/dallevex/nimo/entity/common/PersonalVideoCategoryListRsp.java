/*
 * Maps a response with code, message and a data object listing game detail entries, each a
 * serializable bean of ids, names, logos, sort order, timestamps and status read and written
 * through getters and setters. The sample in the javadoc shows the expected JSON shape, one
 * gameDetailList array inside data. All three levels implement Serializable, so nested objects can
 * be serialized along with the outer one.
 */
package com.dallevex.nimo.entity.common;

import java.io.Serializable;
import java.util.List;

public class PersonalVideoCategoryListRsp implements Serializable {

    /**
     * code : 200
     * message : success
     * data : {"gameDetailList":[{"id":49,"name":"FIFA ONLINE4","type":"MOBILE","appLogo":"www","pcLogo":"www","recommendColumnIcon":"www","mobileGamesIcon":"ww","recommendGameIcon":"www","gameAddr":"www","nameLang":"heh","sort":3,"createTime":1528269764912,"updateTime":1528269764912,"status":1,"headImage":"23"}]}
     */

    private int code;
    private String message;
    /**
     * data is null until set, so callers reading getData().getGameDetailList() must handle a
     * missing data object.
     */
    private DataBean data;

    /**
     * Plain accessors follow; they return the stored fields as they are, so a returned list is the
     * same instance that was set.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer response instance.
     */
    public static class DataBean implements Serializable {
        /**
         * gameDetailList stays null, not empty, when nothing sets it.
         */
        private List<GameDetailListBean> gameDetailList;

        public List<GameDetailListBean> getGameDetailList() {
            return gameDetailList;
        }

        /**
         * Stores the given list reference directly, so later changes to that list show through
         * getGameDetailList.
         */
        public void setGameDetailList(List<GameDetailListBean> gameDetailList) {
            this.gameDetailList = gameDetailList;
        }

        /**
         * One game entry; field names match the JSON keys in the sample, with no renaming
         * annotations.
         */
        public static class GameDetailListBean implements Serializable {
            /**
             * id : 49
             * name : FIFA ONLINE4
             * type : MOBILE
             * appLogo : www
             * pcLogo : www
             * recommendColumnIcon : www
             * mobileGamesIcon : ww
             * recommendGameIcon : www
             * gameAddr : www
             * nameLang : heh
             * sort : 3
             * createTime : 1528269764912
             * updateTime : 1528269764912
             * status : 1
             * headImage : 23
             */

            private int id;
            private String name;
            /**
             * type is free text such as MOBILE in the sample, not an enum, so any string is
             * accepted.
             */
            private String type;
            private String appLogo;
            private String pcLogo;
            private String recommendColumnIcon;
            private String mobileGamesIcon;
            private String recommendGameIcon;
            private String gameAddr;
            private String nameLang;
            /**
             * sort is an int ordering key; this class stores it but does not sort the list.
             */
            private int sort;
            /**
             * createTime and updateTime are longs because the sample values, such as
             * 1528269764912, exceed the int limit of 2147483647.
             */
            private long createTime;
            private long updateTime;
            /**
             * status is an int, 1 in the sample; no set of values is defined here.
             */
            private int status;
            /**
             * headImage is a string even though the sample shows 23, so numeric-looking values
             * arrive as text.
             */
            private String headImage;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getAppLogo() {
                return appLogo;
            }

            public String getPcLogo() {
                return pcLogo;
            }

            public String getRecommendColumnIcon() {
                return recommendColumnIcon;
            }

            public String getMobileGamesIcon() {
                return mobileGamesIcon;
            }

            public String getRecommendGameIcon() {
                return recommendGameIcon;
            }

            public String getGameAddr() {
                return gameAddr;
            }

            public String getNameLang() {
                return nameLang;
            }

            public int getSort() {
                return sort;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getStatus() {
                return status;
            }

            public String getHeadImage() {
                return headImage;
            }

            /**
             * Setters below assign fields directly with no checks, so null strings and zero or
             * negative numbers are kept as given.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setAppLogo(String appLogo) {
                this.appLogo = appLogo;
            }

            public void setPcLogo(String pcLogo) {
                this.pcLogo = pcLogo;
            }

            public void setRecommendColumnIcon(String recommendColumnIcon) {
                this.recommendColumnIcon = recommendColumnIcon;
            }

            public void setMobileGamesIcon(String mobileGamesIcon) {
                this.mobileGamesIcon = mobileGamesIcon;
            }

            public void setRecommendGameIcon(String recommendGameIcon) {
                this.recommendGameIcon = recommendGameIcon;
            }

            public void setGameAddr(String gameAddr) {
                this.gameAddr = gameAddr;
            }

            public void setNameLang(String nameLang) {
                this.nameLang = nameLang;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }
        }
    }
}
