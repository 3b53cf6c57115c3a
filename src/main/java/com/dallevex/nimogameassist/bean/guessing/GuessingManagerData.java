/*
 * Wraps one anchor guess-list entry from the manager response together with its topic id, plus an
 * optional time string.
 */
package com.dallevex.nimogameassist.bean.guessing;

import com.dallevex.nimogameassist.bean.response.guessing.GuessingManagerResponse;

public class GuessingManagerData {
    private long topicId;
    private GuessingManagerResponse.DataBean.ResultBean.AnchorGuessListBean resultBean;
    /**
     * The constructor leaves this null; it holds a value only after setTime is called, so readers
     * of getTime must handle null.
     */
    private String time;

    public GuessingManagerData(long topicId, GuessingManagerResponse.DataBean.ResultBean.AnchorGuessListBean resultBean) {
        this.topicId = topicId;
        this.resultBean = resultBean;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public GuessingManagerResponse.DataBean.ResultBean.AnchorGuessListBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(GuessingManagerResponse.DataBean.ResultBean.AnchorGuessListBean resultBean) {
        this.resultBean = resultBean;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
