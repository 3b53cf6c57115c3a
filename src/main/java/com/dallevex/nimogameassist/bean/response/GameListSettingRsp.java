/*
 * Holds a response with a message, a code and a GameList whose only content is a list of game
 * entries, each a plain property bean. No method here transforms or checks data. getGameDetailList
 * returns the stored list reference itself, so changes made through it show up in this object.
 */
package com.dallevex.nimogameassist.bean.response;

import java.util.List;

public class GameListSettingRsp {

    private String message;
    private String code;
    private GameList data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public GameList getData() {
        return data;
    }

    public void setData(GameList data) {
        this.data = data;
    }

    /**
     * A wrapper with a single field; a gameDetailList that was never set stays null, so callers
     * iterating it need a null check.
     */
    public static class GameList {
        private List<GameDetailListBean> gameDetailList;

        public List<GameDetailListBean> getGameDetailList() {
            return gameDetailList;
        }

        public void setGameDetailList(List<GameDetailListBean> gameDetailList) {
            this.gameDetailList = gameDetailList;
        }

        public static class GameDetailListBean {
            private String mobileGamesIcon;
            /**
             * updatedTime, isDeleted, cover and pkgUrl are typed Object, so they accept any value
             * and callers must check the runtime type before casting.
             */
            private Object updatedTime;
            private Object isDeleted;
            private String gameAddr;
            /**
             * orderNum, id and createdTime are primitives and read as 0 when never set, unlike the
             * Object fields, which stay null.
             */
            private int orderNum;
            private String appLogo;
            private long id;
            private long createdTime;
            private Object cover;
            private String name;
            private Object pkgUrl;

            public Object getCover() {
                return cover;
            }

            public void setCover(Object cover) {
                this.cover = cover;
            }

            public Object getPkgUrl() {
                return pkgUrl;
            }

            public void setPkgUrl(Object pkgUrl) {
                this.pkgUrl = pkgUrl;
            }

            public Object getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(Object updatedTime) {
                this.updatedTime = updatedTime;
            }

            public Object getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(Object isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public String getAppLogo() {
                return appLogo;
            }

            public void setAppLogo(String appLogo) {
                this.appLogo = appLogo;
            }

            public String getMobileGamesIcon() {
                return mobileGamesIcon;
            }

            public void setMobileGamesIcon(String mobileGamesIcon) {
                this.mobileGamesIcon = mobileGamesIcon;
            }

            public String getGameAddr() {
                return gameAddr;
            }

            public void setGameAddr(String gameAddr) {
                this.gameAddr = gameAddr;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

        }
    }
}
