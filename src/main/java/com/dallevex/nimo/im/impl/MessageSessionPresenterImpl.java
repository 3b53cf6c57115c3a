/*
 * Drives one chat session screen: it loads message history, sends text and picture messages,
 * changes follow state, and fetches recommendations, group info and the peer's user card. History
 * loading tries the remote session first and saves each response to the local database. It falls
 * back to a local page when the remote answer has no session or the request fails. A send shows
 * the message in the view at once, then reports the server outcome against the same client message
 * id and logs analytics events. Results go to the view returned by getView(), usually after a null
 * check, and most subscriptions are handed to addDisposable.
 */
package com.dallevex.nimo.im.impl;

import android.text.TextUtils;

import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.bean.ImFollowStatusEvent;
import com.dallevex.nimo.repository.mine.bean.MsgDataItem;
import com.dallevex.nimo.repository.mine.bean.MsgSessionDataBean;
import com.dallevex.nimo.im.bean.RecommendStreamer;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.im.constdata.Constant;
import com.dallevex.nimo.im.db.ImDataBaseManager;
import com.dallevex.nimo.im.db.dao.MsgSessionBeanDao;
import com.dallevex.nimo.im.db.query.MsgCenterDBHelper;
import com.dallevex.nimo.im.db.query.MsgDataPageResult;
import com.dallevex.nimo.im.manager.ImFollowMgr;
import com.dallevex.nimo.im.manager.MsgCenterMgr;
import com.dallevex.nimo.im.model.IMessageCenterModel;
import com.dallevex.nimo.im.reporter.SessionReporter;
import com.dallevex.nimo.im.view.IMessageSessionView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.calnorel.wup.msgcenterstruct.MsgPicType;
import com.duowan.NimoStreamer.MsgSendRsp;
import com.duowan.NimoStreamer.MsgSession;
import com.duowan.NimoStreamer.MsgSessionRsp;
import com.calnorel.wup.nimo_buss.FollowRequestView;
import com.calnorel.wup.nimo_buss.GetUnFollowListRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds three collaborators created in the constructor; the view and the disposable handling come
 * from the inherited getView() and addDisposable.
 */
public class MessageSessionPresenterImpl extends AbsMessageSessionPresenter {

    private IMessageCenterModel messageCenterModel;
    private MsgSessionBeanDao sessionBeanDao;
    private UserCardModel userCardModel;

    /**
     * All collaborators are created eagerly, and the DAO is looked up from the ImDataBaseManager
     * singleton's dao session at construction time.
     */
    public MessageSessionPresenterImpl() {
        messageCenterModel = new MessageCenterModelImpl();
        sessionBeanDao = ImDataBaseManager.getInstance().getDaoSession().getMsgSessionBeanDao();
        userCardModel = new UserCardModel();
    }

    /**
     * Shared success handler for local pages. A bean without a session means there is nothing to
     * show, so the view only stops its refresh indicator instead of receiving data. A null view
     * drops the result.
     */
    private static void showSessionData(IMessageSessionView view, MsgSessionDataBean data) {
        if (view != null) {
            if (data != null && data.session != null) {
                view.onSessionDataLoaded(data);
            } else {
                view.onRefreshFinished();
            }
        }
    }

    /**
     * Errors from the local page load are not shown to the user; the throwable is ignored and only
     * the refresh indicator is stopped.
     */
    private static void showLoadError(IMessageSessionView view, Throwable t) {
        if (view != null) {
            view.onRefreshFinished();
        }
    }

    /**
     * Converts a remote history response into a view bean. A usable response (non-null, with a
     * session, and bOver false) gives isTop false, the sync key as lastMessage, and every MsgItem
     * parsed into a MsgDataItem in order. Anything else, including bOver true, gives isTop true,
     * an empty lastMessage and no session. showSessionOrLoadLocal treats that as a reason to read
     * the local database instead.
     */
    private static MsgSessionDataBean createSessionBean(MsgSessionRsp rsp) {
        MsgSessionDataBean item = new MsgSessionDataBean();
        if (rsp != null && rsp.tMsgSession != null && !rsp.bOver) {
            item.isTop = false;
            item.lastMessage = rsp.sSyncKey;
            item.session = rsp.tMsgSession;
            // A null vMsgItem list yields an empty messages list rather than null.
            ArrayList<MsgDataItem> messages = new ArrayList<>();
            List<MsgItem> vMsgs = item.session.vMsgItem;
            if (vMsgs != null) {
                for (MsgItem msgItem : vMsgs) {
                    MsgDataItem msgResult = new MsgDataItem();
                    msgResult.parseMsgItem(msgItem);
                    messages.add(msgResult);
                }
            }
            item.session = rsp.tMsgSession;
            item.messages = messages;
        } else {
            item.isTop = true;
            item.lastMessage = "";
        }
        return item;
    }

    /**
     * Converts a local database page into a view bean, with isTop always true and lastMessage
     * empty. isMuted is the inverse of hasMore, so a page with more remaining gives isMuted false.
     * A null result or session gives isMuted true and no session, which showSessionData turns into
     * a plain refresh finish.
     */
    private static MsgSessionDataBean createSessionBeanFromPage(MsgDataPageResult result) {
        MsgSessionDataBean item = new MsgSessionDataBean();
        item.isTop = true;
        item.lastMessage = "";
        if (result == null || result.getSession() == null) {
            item.isMuted = true;
        } else {
            item.isMuted = !result.getHasMore();
            item.session = result.getSession();
            ArrayList<MsgDataItem> messages = new ArrayList<>();
            List<MsgItem> vMsgs = item.session.vMsgItem;
            if (vMsgs != null) {
                for (MsgItem msgItem : vMsgs) {
                    MsgDataItem msgResult = new MsgDataItem();
                    msgResult.parseMsgItem(msgItem);
                    messages.add(msgResult);
                }
            }
            item.messages = messages;
        }
        return item;
    }

    /**
     * Sends the read mark and discards every outcome; this subscription is not passed to
     * addDisposable.
     */
    public void markSessionRead(long lRoomId, long lSendUid) {
        MsgCenterMgr.markRead2(lRoomId, lSendUid).subscribe(new Observer<MarkReadRsp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MarkReadRsp value) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the text message in the view first, with type 0 and status -2. It then sends the
     * message through messageCenterModel.sendImageMessage with the same client id and data list,
     * so the later success or failure callback can be matched to the echoed row. Nothing happens
     * when the view is null.
     */
    public void sendTextMessage(final long lRcvrUid, final byte[] content, final long clientMsgID, final ArrayList<Long> dataList) {
        if (getView() != null) {
            getView().onMessageReceived(lRcvrUid, 0,
                    content, clientMsgID, -2, dataList);
            addDisposable(messageCenterModel.sendImageMessage(lRcvrUid, 0,
                    content, clientMsgID, dataList)
                    .subscribe(new Consumer<MsgSendRsp>() {
                        @Override
                        public void accept(MsgSendRsp msgSendRsp) {
                            // Success and failure both go through the shared handlers with type 0,
                            // the original content and the data list, letting the view find the
                            // echoed message by clientMsgID.
                            consumerSend(lRcvrUid, 0, content, clientMsgID, "text", msgSendRsp, dataList);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            errorSend(lRcvrUid, 0, content, clientMsgID, dataList, throwable);
                        }
                    }));
        }
    }

    public void sendPictureMessage(final long lRcvrUid, final String filePath, final String jid) {
        if (getView() != null) {
            // The id is the current time in milliseconds. It must reach onMessageReceived,
            // consumerSend and errorSend unchanged.
            final long clientMsgID = System.currentTimeMillis();
            // The MsgPicType is first serialized with the local file path, so the view can show
            // the picture before upload. The same object is reused and rewritten in the second
            // flatMap.
            final MsgPicType picType = new MsgPicType();
            picType.setIStatus(0);
            picType.setSPic(filePath);
            JceOutputStream jceStream = new JceOutputStream();
            picType.writeTo(jceStream);
            final byte[] msgData = jceStream.toByteArray();

            // The local echo uses type 1, status -3 and no data list.
            getView().onMessageReceived(lRcvrUid, 1,
                    msgData, clientMsgID, -3, null);

            // Three steps run in order: fetch a presigned upload target for jid, upload the file
            // to it, then send the picture message. Each step starts only after the previous one
            // emits, and a failure at any step goes to errorSend.
            addDisposable(messageCenterModel.getUserInfo(jid)
                    .flatMap(new Function<S3PresignedBean, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(S3PresignedBean s3PresignedBean) throws Exception {
                            LogUtil.debugWithTag("MsgSessionPresenterImpl", "gentS3PreSignedUrlForImImg finish thread:" + Thread.currentThread().getName());
                            // Only a bean with code 200 and non-null data proceeds to the upload,
                            // which gets the presigned URL, the object key and the local path.
                            if (s3PresignedBean != null && s3PresignedBean.getCode() == 200 && s3PresignedBean.getData() != null) {
                                return messageCenterModel.sendMessage(s3PresignedBean.getData().getUrl(), s3PresignedBean.getData().getObjectKet(), filePath);
                            }

                            return null;
                        }
                    })
                    .flatMap(new Function<String, ObservableSource<MsgSendRsp>>() {
                        @Override
                        public ObservableSource<MsgSendRsp> apply(String s) throws Exception {
                            LogUtil.debugWithTag("MsgSessionPresenterImpl", "uploadImPic finish thread:" + Thread.currentThread().getName());
                            // The query string is cut off the uploaded URL before it is stored in
                            // the message. For "a/b.jpg?sig=1" the index of "?" is 7, so picUrl
                            // becomes "a/b.jpg". A string with no "?", or one that starts with it,
                            // does not reach sendImageMessage.
                            if (!TextUtils.isEmpty(s) && s.indexOf("?") > 0) {
                                String picUrl = s.substring(0, s.indexOf("?"));
                                picType.setSPic(picUrl);
                                JceOutputStream jceStream = new JceOutputStream();
                                picType.writeTo(jceStream);
                                final byte[] msgData = jceStream.toByteArray();
                                // The content now holds the remote URL instead of the local path
                                // but keeps clientMsgID, so the results still match the echoed
                                // entry.
                                return messageCenterModel.sendImageMessage(lRcvrUid, 1, msgData, clientMsgID, null);
                            }

                            return null;
                        }
                    })
                    .subscribe(new Consumer<MsgSendRsp>() {
                        @Override
                        public void accept(MsgSendRsp msgSendRsp) {
                            LogUtil.debugWithTag("MsgSessionPresenterImpl", "sendMsg finish thread:" + Thread.currentThread().getName());
                            // Picture success passes null content and no data list, and picture
                            // errors pass an empty list. The text path instead forwards its
                            // original bytes and list.
                            consumerSend(lRcvrUid, 1, null, clientMsgID, "picture", msgSendRsp, null);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            errorSend(lRcvrUid, 1, null, clientMsgID, new ArrayList<Long>(), throwable);
                        }
                    }));
        }
    }

    /**
     * On success, subscribers learn the user is no longer followed. Errors are swallowed and no
     * event is posted.
     */
    public void unfollowUser(long uid, long roomId) {
        addDisposable(ImFollowMgr.unfollowAnchor(uid, roomId, "IM").subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                EventBusManager.postIfHasSubscriber(new ImFollowStatusEvent(false, uid));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {


            }
        }));
    }

    public void followUser(long uid, long roomId) {
        addDisposable(ImFollowMgr.followAnchor(uid, roomId, -1L, "IM").subscribe(new Consumer<FollowRequestView>() {
            @Override
            public void accept(FollowRequestView view) {
                // The success toast appears for any successful response before the relationship is
                // checked, so it shows even when relationship 0 leads to isFollow false.
                ToastUtil.showShortText(ResourceUtils.getStringFrom(ComponentFeatureManager.getApplication(), R.string.streamer_profile_follow_success));
                boolean isFollow;
                // only relationship 1 and 2 count as followed
                switch (view.relationship) {
                    case 0:
                        isFollow = false;
                        break;
                    case 1:
                    case 2:
                        isFollow = true;
                        break;
                    default:
                        isFollow = false;
                        break;
                }
                // The event carries both the derived flag and the raw relationship; for example,
                // relationship 2 posts isFollow true together with 2.
                EventBusManager.postIfHasSubscriber(new ImFollowStatusEvent(isFollow, uid, view.relationship));
                SessionReporter.reportFollowSuccessClick();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Only error code 16020 produces a toast; every other failure is silent.
                if (ErrorCode.fromThrowable(throwable) == 16020) {
                    ToastUtil.showShortResource(R.string.follow_upto_limited);
                }
            }
        }));

    }

    public void loadRecommendList() {
        // Builds recommendation rows from getUnreadCount's response on an io thread and delivers
        // them on the main thread.
        addDisposable(messageCenterModel.getUnreadCount().map(new Function<GetUnFollowListRecommendRsp, ArrayList<MsgDataItem>>() {
            @Override
            public ArrayList<MsgDataItem> apply(GetUnFollowListRecommendRsp getUnFollowListRecommendRsp) {
                final ArrayList<MsgDataItem> data = new ArrayList<>();
                ArrayList<LiveRoomView> liveRoomViews = getUnFollowListRecommendRsp.liveRoomView;
                if (liveRoomViews != null) {
                    for (LiveRoomView room : liveRoomViews) {
                        // Levels are looked up by anchor id and default to 0 when missing, so a
                        // room whose anchorId has no entry in userLevels gets
                        // RecommendStreamer(room, 0). Each room produces one row, in the
                        // response's order.
                        final Integer linkCount = getUnFollowListRecommendRsp.userLevels.get(room.anchorId);
                        final int levelFinal = linkCount != null ? linkCount : 0;
                        final MsgDataItem msg = new MsgDataItem();
                        msg.streamer = new RecommendStreamer(room, levelFinal);
                        data.add(msg);
                    }
                }
                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<MsgDataItem>>() {
                               @Override
                               public void accept(ArrayList<MsgDataItem> msgDataItems) {
                                   // An empty list is dropped instead of being passed to the view.
                                   if (getView() != null && msgDataItems.size() > 0) {
                                       getView().onMentionsLoaded(msgDataItems);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   // Failures are only logged.
                                   LogUtil.info("MsgSessionPresenterImpl", "getFollowRecommend fail:" + throwable.getMessage());
                               }
                           }
                ));
    }

    /**
     * isRetry reads only the local database. Otherwise the remote history is tried, and that path
     * falls back to the local page by itself after an empty answer or an error.
     */
    public void loadMessages(long joinTime, String sessionName, boolean isRetry, final long uid) {
        if (isRetry) {
            loadLocalPage(joinTime, uid);
        } else {
            loadRemotePage(joinTime, sessionName, uid);
        }
    }

    public void loadGroupInfo(long uid) {
        // Group info comes from messageCenterModel.deleteSession(uid). No schedulers are set here,
        // so the view callback runs on whatever thread that observable emits on.
        Disposable groupDisposable = messageCenterModel.deleteSession(uid)
                .subscribe(new Consumer<GetMsgGroupInfoRsp>() {
                    @Override
                    public void accept(GetMsgGroupInfoRsp getMsgGroupInfoRsp) {
                        if (getView() != null) {
                            getView().onGroupInfoLoaded(getMsgGroupInfoRsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info("MsgSessionPresenterImpl", "loadGroupInfo fail:" + throwable.getMessage());
                    }
                });
        addDisposable(groupDisposable);
    }

    private void loadLocalPage(long joinTime, final long uid) {
        // The view is captured once, and results go to that instance rather than to a later
        // getView().
        final IMessageSessionView view = getView();
        if (view != null) {
            // Pages hold up to 20 messages selected by joinTime and uid. The read and the
            // conversion run on io threads, and only the final bean is observed on the main
            // thread, where the view is touched.
            Disposable disposable = MsgCenterDBHelper.INSTANCE.loadMsgPage(joinTime, uid, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<MsgDataPageResult, MsgSessionDataBean>() {
                        @Override
                        public MsgSessionDataBean apply(MsgDataPageResult msgDataPageResult) throws Exception {
                            return createSessionBeanFromPage(msgDataPageResult);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer -> showSessionData(view, consumer), throwable -> showLoadError(view, throwable));
            addDisposable(disposable);
        }
    }

    private void loadRemotePage(long joinTime, String sessionName, long uid) {
        final IMessageSessionView view = getView();
        if (view != null) {
            // Each response is saved to the database on an io thread before it is converted, so a
            // later local page load sees the remote data. The converted bean is then delivered on
            // the main thread.
            Disposable disposable = ((Observable<MsgSessionRsp>) messageCenterModel.getSessionHistory(joinTime, sessionName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(session -> saveSessionFromRsp(session))
                    .map(session -> createSessionBean(session))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer -> showSessionOrLoadLocal(view, joinTime, uid, consumer),
                            throwable -> handleRemoteLoadError(joinTime, uid, throwable));
            addDisposable(disposable);
        }
    }

    /**
     * A bean without a session, as createSessionBean makes for a bOver or empty response, triggers
     * a local page load for the same joinTime and uid instead of showing nothing.
     */
    private void showSessionOrLoadLocal(IMessageSessionView view, long joinTime, long uid, MsgSessionDataBean sessionDataBean) {
        if (view != null) {
            if (sessionDataBean != null && sessionDataBean.session != null) {
                view.onSessionDataLoaded(sessionDataBean);
            } else {
                loadLocalPage(joinTime, uid);
            }
        }
    }

    private void handleRemoteLoadError(long joinTime, long uid, Throwable throwable) {
        // Error 811 also shows the groupchat_notice_removed_self toast. Every error, including
        // 811, still falls back to the local page.
        int errorCode = ErrorCode.fromThrowable(throwable);
        if (errorCode == 811) {
            ToastUtil.showShortResource(R.string.groupchat_notice_removed_self);
        }
        loadLocalPage(joinTime, uid);
    }

    /**
     * 保存的消息
     *
     * @param session
     */
    private void saveSessionToDb(MsgSession session) {
        MsgCenterDBHelper.INSTANCE.saveSession(session);
    }

    /**
     * Responses without a session are skipped, so nothing is written for null or empty responses.
     */
    private void saveSessionFromRsp(MsgSessionRsp session) {
        if (session != null && session.tMsgSession != null) {
            saveSessionToDb(session.tMsgSession);
        }
    }

    /**
     * Handles a send that failed with an exception. The error code picks both the view message and
     * the analytics reason: 801 gives reason 2, 802 reason 3, 803 or 804 reason 4, 811 reason 5,
     * and anything else reason 1 with the network error text. The reason is recorded only when a
     * view exists, but both analytics events are reported either way. The second event's result_
     * carries the raw error code.
     */
    private void errorSend(long lRcvrUid, int iMsgType, byte[] sContent, long clientMsgID, ArrayList<Long> localList, Throwable throwable) {
        int errorType = ErrorCode.fromThrowable(throwable);
        Map<String, String> am = new HashMap<>();
        am.put("result", "fail");
        if (getView() != null) {
            String errorMessage;
            if (errorType == 801) {
                errorMessage = ResourceUtils.getStringFrom(ComponentFeatureManager.getContext(), R.string.app_message_newsfail);
                am.put("reason", "2");
            } else if (errorType == 802) {
                errorMessage = ResourceUtils.getStringFrom(ComponentFeatureManager.getContext(), R.string.app_message_sensitive);
                am.put("reason", "3");
            } else if (errorType == 804 || errorType == 803) {
                errorMessage = ResourceUtils.getStringFrom(ComponentFeatureManager.getContext(), R.string.app_message_neterror);
                am.put("reason", "4");
            } else if (errorType == 811) {
                errorMessage = ResourceUtils.getStringFrom(ComponentFeatureManager.getContext(), R.string.groupchat_notice_removed_self);
                am.put("reason", "5");
            } else {
                errorMessage = ResourceUtils.getStringFrom(ComponentFeatureManager.getContext(), R.string.app_message_neterror);
                am.put("reason", "1");
            }
            getView().onMessageSent(lRcvrUid, iMsgType, sContent, clientMsgID, errorMessage, localList);
            LogUtil.infoFormat("MsgSessionPresenterImpl", "errorSend call --> sendMsgFailed, errorType=%d, lRcvrUid=%d", errorType, lRcvrUid);
        }
        DataReportManager.getInstance().reportEvent("message_page_send", am);

        Map<String, String> reportMap = new HashMap<>();
        // Constant.flag selects the source_ label: 1 gives channel, 2 gives me, and any other
        // value gives other.
        if (Constant.flag == 1) {
            reportMap.put("source_", "channel");
        } else if (Constant.flag == 2) {
            reportMap.put("source_", "me");
        } else {
            reportMap.put("source_", "other");
        }
        reportMap.put("receiver_", String.valueOf(lRcvrUid));
        reportMap.put("sender_", String.valueOf(UserMgr.getInstance().getUdbUserId()));

        reportMap.put("result_", String.valueOf(errorType));
        DataReportManager.getInstance().reportEvent("usr/click/send/chatsession_mymessages", reportMap);
    }

    /**
     * Handles a send response. iCode 0 counts as success, reports result_ "1" and does not call
     * the view. Any other code reports the code itself as result_ and passes sErrMsg to the view
     * as a failure; for example, iCode 803 logs reason 4 and result_ "803". Unlike errorSend, code
     * 811 falls into reason 1 here.
     */
    private void consumerSend(long lRcvrUid, int iMsgType, byte[] sContent, long clientMsgID, String sType, MsgSendRsp msgSendRsp, ArrayList<Long> localList) {
        Map<String, String> am = new HashMap<>();
        if (msgSendRsp != null) {
            Map<String, String> reportMap = new HashMap<>();
            reportMap.put("type_", sType);
            if (Constant.flag == 1) {
                reportMap.put("source_", "channel");
            } else if (Constant.flag == 2) {
                reportMap.put("source_", "me");
            } else {
                reportMap.put("source_", "other");
            }

            reportMap.put("receiver_", String.valueOf(lRcvrUid));
            reportMap.put("sender_", String.valueOf(UserMgr.getInstance().getUdbUserId()));

            LogUtil.debugWithTag("MsgSessionPresenterImpl", "===================MsgSendRsp:" + msgSendRsp.lClientMsgId);
            if (msgSendRsp.iCode == 0) {
                am.put("result", "success");
                reportMap.put("result_", "1");
            } else {
                am.put("result", "fail");
                if (msgSendRsp.iCode == 801) {
                    am.put("reason", "2");
                } else if (msgSendRsp.iCode == 802) {
                    am.put("reason", "3");
                } else if (msgSendRsp.iCode == 804 || msgSendRsp.iCode == 803) {
                    am.put("reason", "4");
                } else {
                    am.put("reason", "1");
                }
                if (getView() != null) {
                    getView().onMessageSent(lRcvrUid, iMsgType, sContent, clientMsgID, msgSendRsp.sErrMsg, localList);
                }
                reportMap.put("result_", String.valueOf(msgSendRsp.iCode));
                LogUtil.infoFormat("MsgSessionPresenterImpl", "consumerSend call --> sendMsgFailed, rsp.iCode=%d, lRcvrUid=%d", msgSendRsp.iCode, lRcvrUid);
            }
            DataReportManager.getInstance().reportEvent("usr/click/send/chatsession_mymessages", reportMap);
        } else {
            am.put("result", "fail");
            am.put("reason", "1");
            getView().onMessageSent(lRcvrUid, iMsgType, sContent, clientMsgID, ResourceUtils.getStringFrom(ComponentFeatureManager.getContext(), R.string.app_message_neterror), localList);
            LogUtil.infoFormat("MsgSessionPresenterImpl", "consumerSend call --> sendMsgFailed, app_message_neterror, lRcvrUid=%d", lRcvrUid);
        }
        DataReportManager.getInstance().reportEvent("message_page_send", am);
    }

    /**
     * Requests the session peer's card with room id 0. The request's schedulers deliver the result
     * on the main thread, where the handlers touch the view.
     */
    public void loadUserCard(final long mCurrentSessionUid) {
        addDisposable(userCardModel.getUserInfoCard2(mCurrentSessionUid, 0L)
                .subscribe(new Consumer<GetUserInfoCardRsp>() {
                    @Override
                    public void accept(GetUserInfoCardRsp rsp) {
                        onUserCardLoaded(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onUserCardError(throwable);
                    }
                }));
    }

    private void onUserCardLoaded(GetUserInfoCardRsp rsp) {
        if (getView() != null) {
            // Only iCode 0 shows the card; a null or failed response just hides the progress
            // indicator.
            if (rsp != null && rsp.iCode == 0) {
                getView().onUserInfoLoaded(rsp);
            } else {
                getView().hideProgress();
            }
        }
    }

    /**
     * Errors end the same way as a failed response: progress is hidden and nothing else is shown.
     */
    private void onUserCardError(Throwable throwable) {
        throwable.fillInStackTrace();
        if (getView() != null) {
            getView().hideProgress();
        }
    }

}
