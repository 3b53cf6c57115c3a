package com.dallevex.nimogameassist.bean.response;

/**
 * Start-live answer: LiveSettingApi.startLive fills it from the room that the server returns.
 */
public class LiveSettingRsp {

    private StartLiveInfo data;

    public void setData(StartLiveInfo data) {
        this.data = data;
    }

    public static class StartLiveInfo {

        private int anchorId;
        private String anchorName;
        private long id;
        private int roomSort;
        private String roomTheme;
        private int roomType;

        public void setAnchorId(int anchorId) {
            this.anchorId = anchorId;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setRoomSort(int roomSort) {
            this.roomSort = roomSort;
        }

        public void setRoomTheme(String roomTheme) {
            this.roomTheme = roomTheme;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }
    }
}
