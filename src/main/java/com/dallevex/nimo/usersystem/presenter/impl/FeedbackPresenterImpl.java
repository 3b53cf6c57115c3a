/*
 * Backs the feedback screens: fetching issue types, submitting new feedback, listing a user's
 * issues, loading one issue's conversation and posting a reply, each as one request through
 * FeedbackModelImpl. Each method captures the IFeedbackView at call time and returns without a
 * request when it is null. All but the reply show a loading indicator in onStart and hide it in
 * onComplete or onError. Each result is mapped either to a display call, when the status is 200 or
 * the data is present, or to an error call that carries the code and message. No state is kept
 * between calls, so they can run in any order.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.bean.FeedbackBean;
import com.dallevex.nimo.usersystem.bean.FeedbackDetailBean;
import com.dallevex.nimo.usersystem.bean.FeedbackResponseBean;
import com.dallevex.nimo.usersystem.bean.FeedbackTypeBean;
import com.dallevex.nimo.usersystem.model.udp.IFeedbackModel;
import com.dallevex.nimo.usersystem.model.udp.impl.FeedbackModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsFeedbackPresenter;
import com.dallevex.nimo.usersystem.view.IFeedbackView;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import java.util.Map;

public class FeedbackPresenterImpl extends AbsFeedbackPresenter
{

    /**
     * The one model instance used by all five requests.
     */
    private IFeedbackModel model = new FeedbackModelImpl();


    /**
     * Requests feedback types with the fixed argument 3 and passes the returned data straight to
     * showFeedbackTypes.
     */
    @Override
    public void loadFeedbackList()
    {
        final IFeedbackView view = getView();
        if (view != null)
        {
            model.getFeedbackTypes(view.getRxActivityLifeManager(), 3, new DefaultObservableSubscriber<>(new SubscriberObservableListener<FeedbackTypeBean>()
            {
                @Override
                public void onStart()
                {
                    view.showLoading("");
                }

                @Override
                public void onNext(FeedbackTypeBean t)
                {
                    handleTypes(t);
                }

                public void handleTypes(FeedbackTypeBean feedbackTypeBean)
                {
                    // A non-null data object reaches the view even if it holds no entries; a null
                    // bean or null data makes no view call, and only onComplete hides the loader.
                    if (feedbackTypeBean != null && feedbackTypeBean.getData() != null && feedbackTypeBean.getData() != null)
                    {
                        view.showFeedbackTypes(feedbackTypeBean.getData());
                    }
                }

                @Override
                public void onComplete()
                {
                    view.hideLoading();
                }

                // Besides the message, the code goes to showPageState so the view can set the page
                // state from it.
                @Override
                public void onError(int code, String msg)
                {

                    view.hideLoading();
                    view.showError(msg);
                    view.showPageState(code);
                }
            }));
        }
    }

    /**
     * Submits the raw map of feedback fields as given; status 200 calls showEmptyView, and any
     * other status goes to showUploadError with the server message.
     */
    @Override
    public void uploadFeedbackExtras(Map feedbackExtras)
    {
        final IFeedbackView view = getView();
        if (view != null)
        {
            // getView() is read again here, but the call runs right after the null check, so it
            // returns the same view that was captured.
            model.submitFeedback(getView().getRxActivityLifeManager(), feedbackExtras, new DefaultObservableSubscriber<>(new SubscriberObservableListener<FeedbackResponseBean>()
            {
                @Override
                public void onStart()
                {
                    view.showLoading("");
                }

                @Override
                public void onNext(FeedbackResponseBean t)
                {
                    handleUploadResult(t);
                }

                public void handleUploadResult(FeedbackResponseBean feedbackResponseBean)
                {
                    // The status in the response body decides the outcome: 200 leads to
                    // showEmptyView, while 500 would reach showUploadError(500, message).
                    if (feedbackResponseBean.getStatus() == 200)
                    {
                        view.showEmptyView();
                    } else
                    {
                        view.showUploadError(feedbackResponseBean.getStatus(), feedbackResponseBean.getMessage());
                    }
                }

                @Override
                public void onComplete()
                {
                    view.hideLoading();
                }

                @Override
                public void onError(int code, String msg)
                {

                    view.hideLoading();
                    view.showUploadError(code, msg);
                }
            }));
        }
    }

    /**
     * Fetches the issue list for uid through getFeedbackList; an empty list shows the
     * has_not_feedback text, and a non-empty one goes to showFeedbackList.
     */
    @Override
    public void submitFeedback(String uid)
    {
        final IFeedbackView view = getView();
        if (view != null)
        {
            model.getFeedbackList(getView().getRxActivityLifeManager(), uid, new DefaultObservableSubscriber<>(new SubscriberObservableListener<FeedbackBean>()
            {
                @Override
                public void onStart()
                {
                    view.showLoading(ResourceUtils.getString(R.string.loading));
                }

                @Override
                public void onNext(FeedbackBean t)
                {
                    handleList(t);
                }

                public void handleList(FeedbackBean feedbackBean)
                {
                    view.hideLoading();
                    // A null bean, data or issue list makes no view call beyond hiding the loader;
                    // size() <= 0 covers the empty list.
                    if (feedbackBean != null && feedbackBean.getData() != null && feedbackBean.getData().getIssueList() != null)
                    {
                        if (feedbackBean.getData().getIssueList().size() <= 0)
                        {
                            view.showNoData(ResourceUtils.getString(R.string.has_not_feedback));
                        } else
                        {
                            view.showFeedbackList(feedbackBean.getData().getIssueList());
                        }
                    }
                }

                @Override
                public void onComplete()
                {
                    view.hideLoading();
                }

                @Override
                public void onError(int code, String msg)
                {
                    view.hideLoading();
                    view.showDetailError(code, msg);
                }
            }));
        }
    }

    /**
     * Loads the conversation of one issue, identified by issueId and replyId, through
     * getFeedbackDetail and shows its communication entries.
     */
    @Override
    public void submitFeedbackWithType(String issueId, int replyId)
    {
        final IFeedbackView view = getView();
        if (view != null)
        {
            model.getFeedbackDetail(getView().getRxActivityLifeManager(), issueId, replyId, new DefaultObservableSubscriber<>(new SubscriberObservableListener<FeedbackDetailBean>()
            {
                @Override
                public void onStart()
                {
                    view.showLoading(ResourceUtils.getString(R.string.loading));
                }

                @Override
                public void onNext(FeedbackDetailBean t)
                {
                    handleDetail(t);
                }

                public void handleDetail(FeedbackDetailBean feedbackDetailBean)
                {
                    // hideLoading runs here and again in onComplete, so the loader is hidden as
                    // soon as data arrives.
                    view.hideLoading();
                    if (feedbackDetailBean != null && feedbackDetailBean.getData() != null)
                    {
                        if (feedbackDetailBean.getData().getCommunicationVOs() != null)
                        {
                            view.showFeedbackDetails(feedbackDetailBean.getData().getCommunicationVOs());
                        }
                    }

                }

                @Override
                public void onComplete()
                {
                    view.hideLoading();
                }

                // Failures are reported through showSubmitError with the code and message.
                @Override
                public void onError(int code, String msg)
                {

                    view.hideLoading();
                    view.showSubmitError(code, msg);
                }
            }));
        }
    }

    /**
     * Posts a reply with its text, issue id and images string through replyFeedback; no loader is
     * shown because onStart is empty.
     */
    @Override
    public void submitFeedbackWithImage(String textData, int issueId, String images)
    {
        final IFeedbackView view = getView();
        if (view != null)
        {
            model.replyFeedback(getView().getRxActivityLifeManager(), textData, issueId, images, new DefaultObservableSubscriber<>(new SubscriberObservableListener<FeedbackResponseBean>()
            {
                @Override
                public void onStart()
                {

                }

                @Override
                public void onNext(FeedbackResponseBean t)
                {
                    handleSubmitResult(t);
                }

                // Both a non-200 status and an onError failure end in showLoadError, so the view
                // handles every failed reply through one method.
                public void handleSubmitResult(FeedbackResponseBean feedbackResponseBean)
                {
                    if (feedbackResponseBean.getStatus() == 200)
                    {
                        view.hideEmptyView();
                    } else
                    {
                        view.showLoadError(feedbackResponseBean.getStatus(), feedbackResponseBean.getMessage());
                    }
                }

                @Override
                public void onComplete()
                {

                }

                @Override
                public void onError(int code, String msg)
                {
                    view.showLoadError(code, msg);
                }
            }));
        }
    }
}
