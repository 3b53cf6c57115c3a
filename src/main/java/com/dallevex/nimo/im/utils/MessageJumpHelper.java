/*
 * Carries out the click action of a message-center notice. Builder collects the message id, source
 * type, session id, MsgCommType and Context. jump() then reports the click and dispatches on the
 * action type to an H5 page, a live room, the video list, a video player, a scheme URI or the bag
 * screen. Navigation goes through the IImEvent held by ImManager, or through the H5 opener from
 * CommonFeatureApi. A branch that cannot finish, for example on a bad payload, ends in the
 * not_support_upgrade toast. setCommType must be called before jump(), which reads the action type
 * without a null check.
 */
package com.dallevex.nimo.im.utils;

import com.dallevex.nimo.im.R;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimo.baseapi.api.feature.CommonFeatureApi;
import com.dallevex.nimo.baseapi.listener.IJumpH5;
import com.dallevex.nimo.im.api.IImEvent;
import com.dallevex.nimo.im.api.info.ImJumpLiveroomInfo;
import com.dallevex.nimo.im.api.info.ImJumpPlayVideoInfo;
import com.dallevex.nimo.im.api.info.ImJumpVideoListInfo;
import com.dallevex.nimo.share.bean.JumpLiveBean;
import com.dallevex.nimo.im.manager.ImManager;
import com.dallevex.nimo.im.reporter.SessionReporter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.entity.jce.MsgCommType;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageJumpHelper {
    /**
     * Adds from only when it is absent. With no query it appends "?from=x". With a query that
     * lacks from it appends "&from=x". A uri that already has a non-empty from is returned
     * unchanged. The value is appended without encoding.
     */
    private static Uri appendFromParam(Uri uri, String from) {
        if (TextUtils.isEmpty(uri.getQuery())) {
            uri = Uri.parse(uri.toString() + "?from=" + from);
        } else if (TextUtils.isEmpty(uri.getQueryParameter("from"))) {
            uri = Uri.parse(uri.toString() + "&from=" + from);
        }

        return uri;
    }

    static Uri addFromParam(Uri uri, String from) {
        uri = appendFromParam(uri, from);
        return uri;
    }

    public static class Builder {
        long msgId;
        int sourceType;
        long sessionId;
        MsgCommType commType;
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMsgId(long msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setSessionId(long sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setCommType(MsgCommType commType) {
            this.commType = commType;
            return this;
        }

        public void jump() {
            // The click is reported only for source types 1, 2, 6 and 7, and it is reported before
            // the jump, whether or not the jump succeeds.
            if (sourceType == 1 || sourceType == 2
                    || sourceType == 6 || sourceType == 7) {
                SessionReporter.reportSysMsgContentClick(sessionId, msgId, commType);
            }

            // Action 1 expects a JSON object with a url field. UrlUtil appends user and locale
            // parameters, and the page opens with the notice title. Once the url is non-empty the
            // method returns, even when no H5 opener is available.
            if (commType.getIActionType() == 1 && CommonUtil.isJsonObject(commType.getSAction())) {
                try {
                    JSONObject jsonObject = new JSONObject(commType.getSAction());
                    String url = jsonObject.getString("url");
                    //增加用户参数加在url后面
                    String jumpUrl = UrlUtil.appendUserParams(url);
                    if (!CommonUtil.isEmptyString(url)) {
                        CommonFeatureApi mCommonFeatureApi = FeatureManager.getFeature(CommonFeatureApi.class);
                        if (mCommonFeatureApi != null) {
                            IJumpH5 jumpH5 = mCommonFeatureApi.getJumpH5();
                            if (jumpH5 != null) {
                                jumpH5.openPage(jumpUrl, commType.getSTitle());
                            }
                        }
                        return;
                    }
                } catch (JSONException e) {
                    // A missing url key or malformed JSON lands here and then falls through to the
                    // toast.
                    e.printStackTrace();
                }
            } else if (commType.getIActionType() == 3 && CommonUtil.isJsonObject(commType.getSAction())) {
                Gson gson = new Gson();
                // Action 3 parses the JSON into JumpLiveBean. Both the anchor id and the room id
                // must be non-zero, otherwise the toast is shown.
                JumpLiveBean jumpLiveBean = gson.fromJson(commType.getSAction(), JumpLiveBean.class);
                if (jumpLiveBean.getAnchor_id() != 0 && jumpLiveBean.getRoom_id() != 0) {
                    IImEvent imEvent = ImManager.getInstance().getEvent();
                    if (imEvent != null) {
                        imEvent.showLiving(new ImJumpLiveroomInfo(jumpLiveBean.getAnchor_id(), jumpLiveBean.getRoom_id(),
                                jumpLiveBean.getTemplate_type(), jumpLiveBean.getWebview(), "manager_notify"));
                    }

                    return;
                }
            } else if (commType.iActionType == 4) {
                // Action 4 needs no payload and always returns, so it never shows the toast, even
                // when no IImEvent is registered.
                IImEvent iImEvent = ImManager.getInstance().getEvent();
                if (iImEvent != null) {
                    iImEvent.showVideoList(new ImJumpVideoListInfo(context));
                }
                return;
            } else if (commType.iActionType == 5 && CommonUtil.isJsonObject(commType.getSAction())) {
                try {
                    JSONObject jsonObject = new JSONObject(commType.getSAction());
                    // vid is required, while commentId and replyCommentId are optional. type
                    // becomes 1 only when commentId is non-empty: {"vid":"v1","commentId":"c9"}
                    // gives type 1 with c9, and {"vid":"v1"} gives type 0.
                    String vid = jsonObject.getString("vid");
                    String lightComment = "";
                    String secondComment = "";
                    //0:点击视频播放页
                    // 1:视频播放页 + 高亮某一条评论
                    int type = 0;
                    if (jsonObject.has("commentId")) {
                        lightComment = jsonObject.getString("commentId");
                    }
                    if (jsonObject.has("replyCommentId")) {
                        secondComment = jsonObject.getString("replyCommentId");
                    }
                    if (!CommonUtil.isEmptyString(lightComment)) {
                        type = 1;
                    }
                    if (!CommonUtil.isEmptyString(vid)) {
                        IImEvent iImEvent = ImManager.getInstance().getEvent();
                        if (iImEvent != null) {
                            iImEvent.showPlayVideo(new ImJumpPlayVideoInfo(context, "", vid, "", -1, "commend_and_like", type, lightComment,
                                    secondComment));
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (commType.iActionType == 6) {
                try {
                    // Action 6 skips the isJsonObject check, so a non-JSON payload throws
                    // JSONException and ends in the toast.
                    JSONObject jsonObject = new JSONObject(commType.getSAction());
                    String url = jsonObject.getString("scheme_url");
                    if (!CommonUtil.isEmptyString(url)) {
                        IImEvent iImEvent = ImManager.getInstance().getEvent();
                        if (iImEvent != null) {
                            Uri uri = Uri.parse(url);
                            // from=sys_message_recommend is added only for session id -7, and only
                            // when the link has no from value yet.
                            if (sessionId == -7L) {//系统公告的其他营销类型的埋点标记
                                uri = addFromParam(uri, "sys_message_recommend");
                            }
                            iImEvent.showSchemeUrl(uri);
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if(commType.iActionType == 10) {
                // Like action 4, action 10 always returns, even when no IImEvent is registered.
                IImEvent IImEvent = ImManager.getInstance().getEvent();
                if (IImEvent != null) {
                    IImEvent.showMyBag();
                }
                return;
            }

            // Reached by unknown action types and by any branch that did not return, such as
            // action 3 with a zero room id or action 1 with an empty url.
            ToastUtil.showLongResToast(R.string.not_support_upgrade);
        }
    }
}
