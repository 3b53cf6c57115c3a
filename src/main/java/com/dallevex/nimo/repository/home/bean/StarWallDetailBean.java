package com.dallevex.nimo.repository.home.bean;

import java.util.List;

/**
 * A team of the star wall: the team itself and its members, with whether the user follows each
 * and whether each is live.
 */
public class StarWallDetailBean {

    public int code;
    public String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MemberListBean> memberList;
        private TeamViewBean teamView;

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public TeamViewBean getTeamView() {
            return teamView;
        }

        public static class MemberListBean {
            private int itemId;
            private long udbUserId;
            private String roomId;
            private String memberName;
            private String memberDesc;
            private String headImage;
            private String appLogo;
            private boolean follow;
            private boolean onLive;

            public int getItemId() {
                return itemId;
            }

            public long getUdbUserId() {
                return udbUserId;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberDesc() {
                return memberDesc;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getAppLogo() {
                return appLogo;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }

            public boolean isOnLive() {
                return onLive;
            }
        }

        public static class TeamViewBean {
            private int teamId;
            private String name;
            private String logo;
            private String horizontalImage;
            private String teamDescription;

            public int getTeamId() {
                return teamId;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getHorizontalImage() {
                return horizontalImage;
            }

            public String getTeamDescription() {
                return teamDescription;
            }
        }
    }
}
