package com.dallevex.nimo.repository.living_room.bean;

/**
 * Proxied answer to the battle panel switch: data holds the panel's state (2 when it shows) and
 * the web page links for portrait and landscape.
 */
public class BattleSwitchRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int state;
        private String linkUrl;
        private String linkUrlV;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLinkUrlV() {
            return linkUrlV;
        }
    }
}
