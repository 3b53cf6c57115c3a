package com.dallevex.nimo.repository.mine.bean;

import java.util.List;

/**
 * The anchor's linked third-party accounts (Instagram 6, Twitter 1, Facebook 2 by accountType);
 * display 1 shows an account on the profile.
 */
public class AnchorThirdAccountListDataBean {

    private List<ThirdAccountData> accountDetail;

    public List<ThirdAccountData> getAccountDetail() {
        return accountDetail;
    }

    public static class ThirdAccountData {
        private int accountType;
        private String nickname;
        private String avatarUrl;
        private String directUrl;
        private int display;

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getDirectUrl() {
            return directUrl;
        }

        public void setDirectUrl(String directUrl) {
            this.directUrl = directUrl;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }
    }
}
