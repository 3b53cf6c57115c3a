/*
 * Pairs one topic-list result entry with a topic id and a click flag. The only constructor sets
 * all three together, and setters can replace them later.
 */
package com.dallevex.nimogameassist.bean.guessing;

import com.dallevex.nimogameassist.bean.response.guessing.GuessingTopicListResponse;

public class GuessingBeginGuessingData {
    private GuessingTopicListResponse.DataBean.ResultBean resultBean;
    private long topicId;
    
    /**
     * There is no no-arg constructor, so every instance must be built with a result entry, a topic
     * id and a click state.
     */
    public GuessingBeginGuessingData(GuessingTopicListResponse.DataBean.ResultBean resultBean, long topicId, boolean isClick) {
        this.resultBean = resultBean;
        this.topicId = topicId;
        this.isClick = isClick;
    }

    /**
     * Declared after the constructor, yet each constructor call still assigns it, so its default
     * false never survives construction.
     */
    private boolean isClick;

    public GuessingTopicListResponse.DataBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(GuessingTopicListResponse.DataBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

}
