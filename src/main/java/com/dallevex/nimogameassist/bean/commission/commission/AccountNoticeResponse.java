package com.dallevex.nimogameassist.bean.commission.commission;

/**
 * The account notice of a page: its text, title, an icon (hasIcon 1) and the page that "see detail" opens.
 */
public class AccountNoticeResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private NoticeBean notice;

        public NoticeBean getNotice() {
            return notice;
        }

        public static class NoticeBean {

            private int hasIcon;
            private String icon;
            private String langValue;
            private String title;
            private String jumpPage;

            public int getHasIcon() {
                return hasIcon;
            }

            public String getIcon() {
                return icon;
            }

            public String getLangValue() {
                return langValue;
            }

            public String getTitle() {
                return title;
            }

            public String getJumpPage() {
                return jumpPage;
            }
        }
    }
}
