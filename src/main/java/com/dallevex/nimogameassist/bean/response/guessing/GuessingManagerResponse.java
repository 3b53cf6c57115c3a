package com.dallevex.nimogameassist.bean.response.guessing;

import java.util.List;

/**
 * The room's running guessing topics with the server's current time: per topic its state, the two
 * sides with their odds, the pool, the winner once known, and its start and closing times.
 */
public class GuessingManagerResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private long currentTime;
            private List<AnchorGuessListBean> anchorGuessList;

            public long getCurrentTime() {
                return currentTime;
            }

            public List<AnchorGuessListBean> getAnchorGuessList() {
                return anchorGuessList;
            }

            public static class AnchorGuessListBean {

                private long id;
                private long batchId;
                private String title;
                private String item1;
                private String item2;
                private double item1Odds;
                private double item2Odds;
                private long total;
                private int status;
                private String winner;
                private int sealAfter;
                private long startTime;

                public long getId() {
                    return id;
                }

                public long getBatchId() {
                    return batchId;
                }

                public String getTitle() {
                    return title;
                }

                public String getItem1() {
                    return item1;
                }

                public String getItem2() {
                    return item2;
                }

                public double getItem1Odds() {
                    return item1Odds;
                }

                public void setItem1Odds(double item1Odds) {
                    this.item1Odds = item1Odds;
                }

                public double getItem2Odds() {
                    return item2Odds;
                }

                public void setItem2Odds(double item2Odds) {
                    this.item2Odds = item2Odds;
                }

                public long getTotal() {
                    return total;
                }

                public void setTotal(long total) {
                    this.total = total;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getWinner() {
                    return winner;
                }

                public void setWinner(String winner) {
                    this.winner = winner;
                }

                public int getSealAfter() {
                    return sealAfter;
                }

                public long getStartTime() {
                    return startTime;
                }
            }
        }
    }
}
