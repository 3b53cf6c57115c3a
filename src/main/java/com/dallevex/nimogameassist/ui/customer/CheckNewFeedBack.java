/*
 * Keeps one process-wide list of feedback issue ids whose status equals NEW_FEEDBACK_STATUS,
 * shared through getInstance. updateIssues rebuilds the list from a server response, removeIssue
 * drops ids, and hasNewFeedBack reports whether any remain. CustomerQAActivity reads it in
 * onResume to show or hide its new-feedback icon.
 */
package com.dallevex.nimogameassist.ui.customer;

import com.dallevex.nimogameassist.bean.response.FeedBackListResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckNewFeedBack {
    private static CheckNewFeedBack instance;
    public static final int NEW_FEEDBACK_STATUS = 6;
    private List<Integer> issueIds;

    private CheckNewFeedBack() {
        issueIds = new ArrayList<>();
    }

    public static CheckNewFeedBack getInstance() {
        if (instance == null) {
            synchronized (CheckNewFeedBack.class) {
                if (instance == null) {
                    instance = new CheckNewFeedBack();
                }
            }
        }
        return instance;
    }

    public void setCheckBackCall(CheckBackCall call) {}

    public boolean hasNewFeedBack() {
        return issueIds.size() > 0;
    }


    /**
     * Replaces rather than merges: the list is cleared first, so ids missing from data disappear,
     * and an empty data leaves hasNewFeedBack false.
     */
    public void updateIssues(final List<FeedBackListResponse.DataBean.IssueListBean> data) {
        clearIssues();
        for (FeedBackListResponse.DataBean.IssueListBean dataBean : data) {
            if (dataBean.getStatus() == NEW_FEEDBACK_STATUS) {
                issueIds.add(dataBean.getIssueId());
            }
        }
    }

    public void clearIssues() {
        issueIds.clear();
    }

    /**
     * Removes every occurrence of id, not just the first, by using the iterator's own remove so
     * the list can change during the walk; each Integer is unboxed before the compare.
     */
    public void removeIssue(int id) {
        Iterator<Integer> iterator = issueIds.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == id) {
                iterator.remove();
            }
        }
    }

    public interface CheckBackCall {
        void onNewFeedBackChecked(List<Integer> feedbackIds);
    }
}
