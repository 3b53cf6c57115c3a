/*
 * Runs the one-to-one message session screen. It sends messages through the message-center model
 * and turns each outcome into a "message_page_send" tracking event, plus an error message on the
 * view when the send fails. It fetches the session from the server and caches it in a local
 * database table, and it shows that cached row when the fetch fails. Network and database work go
 * through RxJava. Database reads run on the io scheduler and deliver on the Android main thread.
 * It also checks follow status and follows a streamer.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.duowan.NimoStreamer.MsgSendRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.usersystem.bean.FollowOptionResponse;
import com.dallevex.nimo.usersystem.manager.FollowMgr;
import com.dallevex.nimo.usersystem.manager.MsgCenterMgr;
import com.dallevex.nimo.usersystem.model.IMessageCenterModel;
import com.dallevex.nimo.usersystem.model.impl.MessageCenterModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsMessageSessionPresenter;
import com.dallevex.nimo.usersystem.view.IMessageSessionView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimogameassist.bean.response.MarkReadRsp;
import com.duowan.NimoStreamer.MsgSession;
import com.duowan.NimoStreamer.MsgSessionRsp;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.im.db.bean.MsgSessionBean;
import huya.com.libdatabase.manager.DataBaseManager;
import com.dallevex.nimo.im.db.dao.MsgSessionBeanDao;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSessionPresenterImpl extends AbsMessageSessionPresenter {

    private final static String TAG = "MessageSessionPresenterImpl";
    /**
     * Model that performs both the send call and the session-fetch call; each presenter creates
     * its own.
     */
    private IMessageCenterModel messageModel = new MessageCenterModelImpl();
    /**
     * DAO for cached sessions, resolved once in the constructor from the shared database session.
     * Both loadSessionFromDb and saveSessionToDb use it on the io scheduler.
     */
    private MsgSessionBeanDao msgSessionDao;

    public MessageSessionPresenterImpl() {
        msgSessionDao = DataBaseManager.getInstance().getDaoSession().getMsgSessionBeanDao();
    }
    @Override
    public void loadMessageSession(long userId, long historyId) {

        // Marks the conversation with userId as read up to historyId, and hands the response to
        // handleMarkRead. No scheduler is applied in this method, so the callbacks run on whatever
        // thread the returned Observable emits on.
        MsgCenterMgr.markRead(userId, historyId)
                .subscribe(new Observer<MarkReadRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MarkReadRsp value) {
                        handleMarkRead(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleMarkRead(MarkReadRsp response) {

                    }
                });
    }

    /**
     * Sends only while a view is attached. Failure can arrive two ways: as a transport error
     * through onError(code, error), or as a delivered response with a non-zero iCode through
     * onNext. Both paths use the same reason table. Each failure is reported with
     * view.showNewMessage, which receives the original userId, msgType, payload and loclaMsgId
     * together with the error text.
     */
    @Override
    public void sendSessionMessage(long userId, int msgType, byte[] messageText, long loclaMsgId) {

        IMessageSessionView view = getView();
        if (view != null) {
            messageModel.sendMessage(userId, msgType, messageText, loclaMsgId, new DefaultObservableSubscriber<MsgSendRsp>(new BaseObservableListener<MsgSendRsp>() {

                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onError(int code, String error) {
                    // Tracking always records result "fail" here. The reason and message are
                    // chosen from the code: 801 gives "2", 802 gives "3", 803 or 804 gives "4",
                    // and anything else gives "1". For example, code 803 yields reason "4" and the
                    // app_message_neterror string.
                    Map<String, String> map = new HashMap<>();
                    map.put("result", "fail");
                    if (getView() != null) {
                        String errMsg = "";
                        if (code == 801) {
                            errMsg = ResourceUtils.getString(R.string.app_message_newsfail);
                            map.put("reason", "2");
                        } else if (code == 802) {
                            errMsg = ResourceUtils.getString(R.string.app_message_sensitive);
                            map.put("reason", "3");
                        } else if (code == 804 || code == 803) {
                            errMsg = ResourceUtils.getString(R.string.app_message_neterror);
                            map.put("reason", "4");
                        } else {
                            errMsg = ResourceUtils.getString(R.string.app_message_neterror);
                            map.put("reason", "1");
                        }
                        getView().showNewMessage(userId, msgType, messageText, loclaMsgId, errMsg);
                    }
                    // Sits outside the view check, so the event is tracked even when the view has
                    // detached and no message was shown.
                    DataTrackerManager.getInstance().onEvent("message_page_send", map);
                }

                @Override
                public void onNext(MsgSendRsp data) {

                    handleSendResult(data);
                }

                // An iCode of 0 is tracked as "success" with no reason key and no view call. A
                // non-zero iCode uses the same reason table as onError, but shows the server's
                // sErrMsg instead of a local string. For example, iCode 802 records reason "3" and
                // passes response.sErrMsg. A null response is tracked as reason "1" and shown with
                // the network-error string.
                private void handleSendResult(MsgSendRsp response) {

                    Map<String, String> map = new HashMap<>();
                    if (response != null) {
                        LogManager.d(TAG, "===================MsgSendRsp:" + response.lClientMsgId);
                        if (response.iCode == 0) {
                            map.put("result", "success");
                        } else {
                            map.put("result", "fail");
                            if (response.iCode == 801) {
                                map.put("reason", "2");
                            } else if (response.iCode == 802) {
                                map.put("reason", "3");
                            } else if (response.iCode == 804 || response.iCode == 803) {
                                map.put("reason", "4");
                            } else {
                                map.put("reason", "1");
                            }
                            if (getView() != null) {
                                getView().showNewMessage(userId, msgType, messageText, loclaMsgId, response.sErrMsg);
                            }
                        }
                    } else {
                        map.put("result", "fail");
                        map.put("reason", "1");
                        getView().showNewMessage(userId, msgType, messageText, loclaMsgId, ResourceUtils.getString(R.string.app_message_neterror));
                    }
                    DataTrackerManager.getInstance().onEvent("message_page_send", map);
                }

            }));
        }
    }

    /**
     * Fetches the session for userId through getMessageSession, passing sMessage along. On a
     * network error it falls back to the cached copy from loadSessionFromDb.
     */
    @Override
    public void sendTextMessage(long userId, String sMessage) {

        IMessageSessionView view = getView();
        if (view != null) {
            messageModel.getMessageSession(userId, sMessage, new DefaultObservableSubscriber<MsgSessionRsp>(new BaseObservableListener<MsgSessionRsp>() {

                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MsgSessionRsp data) {

                    handleSessionResult(data);
                }

                @Override
                public void onError(int code, String error) {

                    loadSessionFromDb(userId);
                }

                // Uses the view captured before the request, not a fresh getView(). Without a
                // session in the response it only scrolls the view to the bottom.
                private void handleSessionResult(MsgSessionRsp response) {

                    if (view != null) {
                        if (response != null && response.tMsgSession != null) {
                            // The fresh session is written to the cache only when sMessage is
                            // null. Calls that carry a message show the result without caching it.
                            if (sMessage == null) {
                                saveSessionToDb(response.tMsgSession);
                            }
                            // The server's sync key and bOver flag pass to the view unchanged.
                            view.showSession(response.tMsgSession, response.sSyncKey, response.bOver);
                        } else {
                            view.scrollToBottom();
                        }
                    }
                }
            }));
        }
    }


    /**
     * Reads the first cached row whose LId equals lid and copies its fields into a new MsgSession.
     * The read runs on the io scheduler and the result is delivered on the main thread. If no row
     * matches, an empty MsgSession with default fields is still emitted, so the view gets
     * showSession rather than scrollToBottom. A query exception goes to onError, which scrolls to
     * the bottom.
     */
    private void loadSessionFromDb(long lid) {

        // Captured before the async read; the callbacks below use this reference even if the view
        // changes later.
        IMessageSessionView view = getView();
        Observable.create(new ObservableOnSubscribe<MsgSession>() {
                    @Override
                    public void subscribe(ObservableEmitter<MsgSession> e) throws Exception {

                        try {
                            List<MsgSessionBean> result = msgSessionDao.queryBuilder().where(MsgSessionBeanDao.Properties.LId.eq(lid)).list();
                            MsgSessionBean list = null;
                            // Only the first matching row is used when several share the same LId.
                            if (result != null && result.size() > 0) {
                                list = result.get(0);
                            }
                            MsgSession cache = new MsgSession();
                            if (list != null) {
                                cache.iSessionType = list.getISessionType();
                                cache.lId = list.getLId();
                                cache.iNewMsgCount = list.getINewMsgCount();
                                cache.sPic = list.getSPic();
                                cache.sTitle = list.getSTitle();
                                cache.vMsgItem = list.getVMsgItem();
                            }
                            // cache is always a new object at this point, even when no row
                            // matched.
                            e.onNext(cache);
                        } catch (Exception ex) {
                            LogManager.e(TAG, ex.getMessage());
                            e.onError(ex);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgSession>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MsgSession value) {
                        handleSessionFromDb(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (view != null) {
                            view.scrollToBottom();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleSessionFromDb(MsgSession response) {
                        if (view != null) {
                            if (response != null) {
                                // A cached session has no sync key and is passed with bOver set to
                                // true.
                                view.showSession(response, null, true);
                            } else {
                                view.scrollToBottom();
                            }
                        }
                    }
                });
    }

    /**
     * Copies the session fields into a MsgSessionBean and writes it with insertOrReplace, which
     * replaces any existing row with the same primary key. The subscribe() call takes no handlers.
     * Exceptions are only logged, and the finally block completes the stream in every case, so no
     * error ever reaches the subscriber.
     */
    private void saveSessionToDb(MsgSession session) {
        Observable.create(new ObservableOnSubscribe<MsgSession>() {
            @Override
            public void subscribe(ObservableEmitter<MsgSession> e) throws Exception {
                try {
                    MsgSessionBean bean = new MsgSessionBean();
                    bean.setLId(session.lId);
                    bean.setINewMsgCount(session.iNewMsgCount);
                    bean.setISessionType(session.iSessionType);
                    bean.setSPic(session.sPic);
                    bean.setSTitle(session.sTitle);
                    bean.setVMsgItem(session.vMsgItem);
                    long result = msgSessionDao.insertOrReplace(bean);
                    LogManager.d(TAG, "insert success: " + result);
                } catch (Exception ex) {
                    LogManager.e(TAG, ex.getMessage());
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Asks FollowMgr whether userId follows anchorId and passes response.data.isFollow to
     * view.setLoading. A null response, null data, a detached view or an error leaves the view
     * unchanged.
     */
    public void follow(long userId, long anchorId) {

        FollowMgr.checkFollowStatus(userId, anchorId)
                .subscribe(new Observer<FollowOptionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowOptionResponse value) {
                        handleFollowResponse(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleFollowResponse(FollowOptionResponse response) {
                        if (response != null && response.data != null) {
                            if (getView() != null) {
                                getView().setLoading(response.data.isFollow);
                            }

                        }
                    }
                });
    }


    /**
     * Follows anchorId through LivingRoomUtil with the source tag "IM". Only a successful result
     * produces feedback, a short toast; a failed result shows nothing from here.
     */
    public void followStreamer(long userId, long anchorId) {

        LivingRoomUtil.follow(userId, anchorId, -1, "IM", new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult followResult) throws Exception {

                handleFollowResult(followResult);
            }

            private void handleFollowResult(FollowResult result) throws Exception {

                boolean follow = result.isSuccess();
                if (follow) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.streamer_profile_follow_success));
                }
            }
        });
    }


}
