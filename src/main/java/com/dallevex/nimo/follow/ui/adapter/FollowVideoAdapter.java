/*
 * Shows a feed of followed content cards in a RecyclerView, with an optional header row of
 * followed hashtags kept at index 0, and turns taps on the cards into navigation, sharing,
 * reporting or listener calls. Any item whose extras map holds "follow_hashtag" is the header:
 * getItemViewType gives it type 9, onCreateViewHolder inflates FollowHashTagViewHolder for it, and
 * bindHashTagView fills it. Every other item goes to PersonalDynamicHelper together with the
 * single dynamicClick callback built in the constructor. That callback switches on which part of a
 * card was tapped and on the content type code, then calls the IClickListener from
 * setClickListener or handles the tap itself through shareVideo, showMoreDialog, openLivingRoom or
 * a web page. appendData, setFollowedHashTag and clearData change the item list that
 * getItems/setItems share with the base adapter, and each sends the matching notify call.
 */
package com.dallevex.nimo.follow.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.PersonalSdk;
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.follow.ui.view.IClickListener;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo;
import com.dallevex.nimo.personal.util.PersonalDataReport;
import com.dallevex.nimo.personal.view.base.BasePersonalDynamicAdapter;
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick;
import com.dallevex.nimo.personal.view.base.PersonalDynamicHelper;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.share.ShareDialogFragment;
import com.dallevex.nimo.share.utils.ShareContentBuilder;
import com.dallevex.nimo.share.utils.ShareDataFactory;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.CommunityHashTagView;
import com.calnorel.wup.nimo_buss.GetFollowedHashTagRsp;
import com.calnorel.wup.nimo_buss.InformationFeedVo;
import com.calnorel.wup.nimo_buss.VideoContentVo;

import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowVideoAdapter extends BasePersonalDynamicAdapter {

    /**
     * Stays null until setClickListener is called, and every use checks for null, so taps that
     * need it are dropped quietly until then.
     */
    private IClickListener clickListener;
    private final Context context;
    private final IPersonalDynamicClick dynamicClick;
    private final PersonalDynamicHelper dynamicHelper;
    /**
     * Read once when the adapter is built, so a later change to the flag does not reach this
     * instance. Picture taps (view type 4) reach the listener only when it is true.
     */
    boolean isAdapterAbTest = PersonalABTestManager.isImageViewerEnabled();
    /**
     * Holds the hashId of the header hashtag that was tapped last. It is set in the header click
     * handler.
     */
    private String currentHashTagId = "";

    /**
     * setFrom(2) uses the same source code that the reports below pass to getFromName(2). The
     * constructor makes sure the item list is not null before any append or header call.
     */
    public FollowVideoAdapter(Context context) {
        setFrom(2);
        this.context = context;
        if (getItems() == null) {
            setItems(new ArrayList<BusinessInformationFeedVo>());
        }
        dynamicHelper = new PersonalDynamicHelper();
        // Built once and passed for every bind, so every regular card in this adapter shares one
        // click router and the fields above.
        dynamicClick = new IPersonalDynamicClick() {
            @Override
            public void onItemClick(int type, int viewType, InformationFeedVo vo, int position, PointF location, HashMap extraData) {
                if (vo == null) {
                    return;
                }

                try {
                    String contentId;
                    String resourceId;
                    // Removes a "v-" or "V-" prefix only when text follows it. For example "v-123"
                    // becomes "123", "v-" stays "v-", and a missing resource gives "".
                    if (vo.videoContentVo != null && vo.videoContentVo.resourceId != null) {
                        resourceId = vo.videoContentVo.resourceId;
                        if (resourceId.length() > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                            resourceId = resourceId.substring(2);
                        }
                    } else {
                        resourceId = "";
                    }

                    // Without a hashTagVo, both stay "". With one, they take its fields as they
                    // are.
                    String tagId = "";
                    String tagName = "";
                    if (vo.hashTagVo != null) {
                        tagId = vo.hashTagVo.hashTagId;
                        tagName = vo.hashTagVo.hashTagName;
                    }

                    switch (viewType) {
                        case 1:
                        case 2:
                        case 3:
                        case 11:
                            // The second argument to onVideoClick is 1 only for view type 11,
                            // otherwise 0. A type code outside 100–103 calls neither listener
                            // method.
                            if (type == 102) {
                                if (clickListener != null) {
                                    clickListener.onVideoClick(vo, viewType == 11 ? 1 : 0, position, viewType, type);
                                }
                            } else if (type == 101 || type == 100 || type == 103) {
                                if (clickListener != null) {
                                    clickListener.onPostCardClick(vo, position, viewType, type);
                                }
                            }

                            // View type 11 also sends a comment-click report. reportClickEvent
                            // sends nothing when the card has no videoContentVo.
                            if (viewType == 11) {
                                reportClickEvent("usr/click/comment/post_card", vo, type, "", BasePersonalDynamicAdapter.Companion.getFromName(2));
                            }
                            break;
                        case 4:
                            if (isAdapterAbTest && clickListener != null) {
                                clickListener.onPictureClick(vo, vo.getPictures(), position);
                            }

                            break;
                        case 5:
                            long anchorId;
                            // With a non-empty authorId, the author's profile opens on its dynamic
                            // tab. Without one, anchorId stays 0 and only the report below is
                            // sent. The report flag here is "2" for type 101 and "1" for every
                            // other type, which differs from the mapping in reportClickEvent.
                            if (!TextUtils.isEmpty(vo.authorId)) {
                                anchorId = Long.parseLong(vo.authorId);
                                PersonalUtil.Companion.launchWithTab(context, anchorId,
                                        "DynamicPage", PersonalUtil.FromEnum.FROM_FOLLOW_TAB.ordinal());
                            } else {
                                anchorId = 0;
                            }
                            PersonalDataReport.Companion.reportPost("usr/click/post_card",
                                    anchorId,
                                    vo.getContentId(),
                                    type == 101 ? "2" : "1",
                                    AppProvider.getAppInfo().getLanguageId(),
                                    resourceId,
                                    BasePersonalDynamicAdapter.Companion.getFromName(2),
                                    vo.postSource,
                                    tagId,
                                    vo.tagIdList,
                                    "");
                            break;
                        case 6:
                            // Opens the tag's web page and reports a hashtag tap. Only the title
                            // is encoded; tagId goes into the query as it is. Example: tagId "7"
                            // and name "fun" give
                            // TAG_VIDEO_URL?_tagId=7&_tagType=12&_title=<encoded
                            // fun>&_layout=1&_isImgPost=1, and formatUrl then runs on it. Header
                            // hashtag taps build the same URL.
                            contentId = vo.getContentId();
                            String encodeImjiTitle = UrlUtil.encodeTitle(tagName);
                            String url = Constant.TAG_VIDEO_URL + "?_tagId=" + tagId + "&_tagType=12&_title=" + encodeImjiTitle + "&_layout=1&_isImgPost=1";
                            url = UrlUtil.formatUrl(url);
                            WebBrowserActivity.launch(context, url, "");

                            PersonalDataReport.Companion.reportHashTagPost("usr/click/hashtag/post_card", tagId, tagName, contentId, BasePersonalDynamicAdapter.Companion.getFromName(2));
                            break;
                        case 7:
                            if (clickListener != null) {
                                clickListener.onAvatarClick(vo, position, viewType, type);
                            }
                            break;

                        case 8:
                            // Reads string values for the keys anchorId, roomId and isStreaming. A
                            // non-String value throws ClassCastException, which the outer catch
                            // handles. If either id is missing, nothing happens. isStreaming "1"
                            // opens the live room; any other value opens the anchor's profile.
                            if (extraData != null) {
                                String anchorIdText = (String) extraData.get("anchorId");
                                String roomIdText = (String) extraData.get("roomId");
                                String isStreaming = (String) extraData.get("isStreaming");
                                if (anchorIdText != null && roomIdText != null) {
                                    if ("1".equals(isStreaming)) {
                                        openLivingRoom(Long.parseLong(anchorIdText), Long.parseLong(roomIdText));
                                    } else {
                                        PersonalUtil.Companion.launchWithTab(context, Long.parseLong(anchorIdText),
                                                "DynamicPage", PersonalUtil.FromEnum.FROM_FOLLOW_TAB.ordinal());
                                    }
                                }
                            }
                            break;
                        case 9:
                            if (clickListener != null) {
                                clickListener.onBookClick(vo, position, viewType, type);
                            }

                            break;
                        case 10: {
                            // Uses the same share routing as the "share" option of the more
                            // dialog. Type 102 passes the anchor page base, to which shareVideo
                            // appends the room id. The post types share
                            // POST_DETAIL_LINK/<contentId>?from=<source name>, for example
                            // ".../abc?from=..." for contentId "abc". The share report is sent for
                            // any type code, even when no share dialog opened.
                            contentId = vo.contentId;
                            // 34 shares the anchor page, 35 shares the post detail link
                            if (type == 102) {
                                shareVideo(vo, Constant.USER_PAGER_ANCHOR_URL, 34, type);
                            } else if (type == 101 || type == 100 || type == 103) {
                                String shareUrl = Constant.POST_DETAIL_LINK + "/" + (contentId == null ? "" : contentId) + "?from=" + BasePersonalDynamicAdapter.Companion.getFromName(2);
                                shareUrl = UrlUtil.formatUrl(shareUrl);
                                shareVideo(vo, shareUrl, 35, type);
                            }

                            reportClickEvent("usr/click/share/post_card", vo, type, "", BasePersonalDynamicAdapter.Companion.getFromName(2));
                            break;
                        }
                        case 12: {
                            if (clickListener != null) {
                                // The like state is left to the listener. This adapter only
                                // forwards the tap.
                                clickListener.onLikeClick(vo, position, type);
                            }
                            break;
                        }
                        case 13: {
                            // Opens the share/report sheet. It does nothing unless the context is
                            // a BaseActivity.
                            showMoreDialog(vo, type);
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExtraEvent(int eventType, HashMap data) {
            }
        };
    }

    /**
     * Static, so it needs no adapter instance. The fromFlag maps 102 to "3", 101 to "2" and 100 to
     * "1", and any other code, such as 103, keeps "3". It sends nothing for a card without
     * videoContentVo. A null authorId reports anchor 0, while a non-numeric one throws inside the
     * try, so nothing is sent.
     */
    public static void reportClickEvent(String purposeCode, InformationFeedVo vo, int type, String fromModule, String fromDetail) {
        if (vo == null || vo.videoContentVo == null) {
            return;
        }

        try {
            String fromFlag = "3";
            if (type != 102) {
                if (type == 101) {
                    fromFlag = "2";
                } else if (type == 100) {
                    fromFlag = "1";
                }
            }

            // Unlike onItemClick, a null resourceId stays null here and is passed on as null.
            String resourceId = vo.videoContentVo.resourceId;
            if (resourceId != null && resourceId.length() > 2 && (resourceId.startsWith("v-") || resourceId.startsWith("V-"))) {
                resourceId = resourceId.substring(2);
            }

            String tagId = "";
            if (vo.hashTagVo != null) {
                tagId = vo.hashTagVo.hashTagId;
            }

            long anchorId = vo.authorId != null ? Long.parseLong(vo.authorId) : 0;
            // The raw HashMap carries the feed's traceId under "traceid". Only the like path below
            // sends it.
            HashMap extra = new HashMap<>();
            extra.put("traceid", vo.traceId);
            // Like clicks go through reportPostLikeStatus, which also receives fromModule and the
            // traceid extra. Every other purposeCode uses reportPostLive.
            if ("usr/click/like/post_card".equals(purposeCode)) {
                PersonalDataReport.Companion.reportPostLikeStatus(purposeCode,
                        anchorId,
                        vo.contentId,
                        fromFlag,
                        AppProvider.getAppInfo().getLanguageId(),
                        resourceId,
                        fromDetail,
                        vo.postSource,
                        fromModule,
                        tagId,
                        vo.tagIdList,
                        "",
                        0,
                        extra);
            } else {
                PersonalDataReport.Companion.reportPostLive(purposeCode,
                        anchorId,
                        vo.contentId,
                        fromFlag,
                        AppProvider.getAppInfo().getLanguageId(),
                        resourceId,
                        fromDetail,
                        vo.postSource,
                        tagId,
                        vo.tagIdList,
                        "",
                        0, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Intent by class name string, so this module needs no compile-time link to the
     * live room screen. LivingFloatingVideoUtil.gotoLivingRoom does the launch with the bundle
     * keys from, roomId and anchorId.
     */
    private void openLivingRoom(long anchorId,long roomId) {
        Intent intent2 = new Intent();
        intent2.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from","follow_list");
        bundle.putLong("roomId",roomId);
        bundle.putLong("anchorId",anchorId);
        intent2.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoom(context,intent2);
    }


    /**
     * The sheet needs a BaseActivity to host it. For any other context the call does nothing.
     * Option 0 is share and option 1 is report, matching the order the strings are added.
     */
    private void showMoreDialog(final InformationFeedVo vo, final int clickType) {
        if (context instanceof BaseActivity) {
            if (vo == null) {
                return;
            }

            final List<String> list = new ArrayList<String>();
            list.add(ResourceUtils.getString(R.string.user_profile_post_sharepost));
            list.add(ResourceUtils.getString(R.string.report));

            final CommonBottomDialog dialog = new CommonBottomDialog((BaseActivity) context);
            dialog.setItems(list);
            dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                @Override
                public void onItemClick2(int position) {
                    if (vo == null) {
                        return;
                    }

                    // Shares like view type 10 does, but without the share-click report.
                    if (position == 0) {
                        String contentId = vo.contentId;
                        if (clickType == 102) {
                            shareVideo(vo, Constant.USER_PAGER_ANCHOR_URL, 34, clickType);
                        } else if (clickType == 101 || clickType == 100 || clickType == 103) {
                            String shareUrl = Constant.POST_DETAIL_LINK + "/" + (contentId == null ? "" : contentId) + "?from=" + BasePersonalDynamicAdapter.Companion.getFromName(2);
                            shareUrl = UrlUtil.formatUrl(shareUrl);
                            shareVideo(vo, shareUrl, 35, clickType);
                        }
                    } else {
                        // Reports the content's anchor when videoContentVo.anchorId is positive,
                        // otherwise the feed author. roomId is 0 when there is no video content.
                        // Example: authorId "55" with video anchorId 0 and roomId 9 gives
                        // reportedUid=55 and roomId=9.
                        long roomId = 0;
                        if (vo.videoContentVo != null) {
                            roomId = vo.videoContentVo.roomId;
                        }
                        String anchorId = vo.authorId;
                        if (vo.videoContentVo != null && vo.videoContentVo.anchorId > 0) {
                            anchorId = String.valueOf(vo.videoContentVo.anchorId);
                        }

                        final String url = Constant.NEW_REPORT;
                        JsUrlBuilder builder = new JsUrlBuilder();
                        builder.startUrl(url)
                                .append("reportedUid", anchorId)
                                .append("roomId", String.valueOf(roomId))
                                .gotoWebActivity(context, "");
                    }

                    // Closes the sheet after either choice, including report, which has already
                    // started its web page.
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

            });
            dialog.show();
        }
    }

    /**
     * Shares the content, unless its author is blocked, in which case it only shows a toast. A
     * null shareUrl falls back to the anchor page base. Any exception, for example from a null or
     * non-numeric authorId at setPageId, is caught, so no dialog is shown.
     */
    private void shareVideo(InformationFeedVo vo, String shareUrl, int shareType, int clickType) {
        if (vo == null) {
            return;
        }
        try {
            if (vo.isAuthorBlock == 1) {
                ToastUtil.showShort(ResourceUtils.getString(R.string.block_08));
                return;
            }

            if (shareUrl == null) {
                shareUrl = Constant.USER_PAGER_ANCHOR_URL;
            }
            ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(true);
            VideoContentVo videoContent = vo.videoContentVo;
            if (shareDialogFragment != null) {
                // For type 34 with video content, the room id is appended straight onto the base,
                // then the query is added. Example: base U and roomId 42 give "U42" plus
                // _udbUserId, _roomId, _contentId and _resourceid. Type 34 without video content
                // shares the bare base.
                if (shareType == 34 && videoContent != null) {
                    long roomId = videoContent.roomId;
                    shareUrl = shareUrl + roomId;
                    shareUrl = new JsUrlBuilder().startUrl(shareUrl)
                            .append("_udbUserId", vo.authorId)
                            .append("_roomId", String.valueOf(videoContent.roomId))
                            .append("_contentId", vo.contentId)
                            .append("_resourceid", videoContent.resourceId)
                            .build();
                }

                shareDialogFragment.setLandscape(false);
                shareDialogFragment.setShareLink(shareUrl);
                shareDialogFragment.setShareContent(vo.authorNickName + " on NimoTV");
                shareDialogFragment.setShareType(shareType);
                shareDialogFragment.setShareData(new ShareDataFactory()
                        .buildFeedShare(shareType, vo, shareUrl));

                // Both Long.parseLong calls need a numeric authorId. The ShareContentBuilder
                // companion setters run before the dialog is shown.
                shareDialogFragment.setPageId(Long.parseLong(vo.authorId));
                ShareContentBuilder.Companion.setAnchorId(Long.parseLong(vo.authorId));
                ShareContentBuilder.Companion.setAnchorName(vo.authorNickName);
                ShareContentBuilder.Companion.setDynamicType(clickType);

                ((BaseActivity) context).showDialogFragment(shareDialogFragment, ShareDialogFragment.TAG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the primary text color, the hashtag background and the unselected hashtag icon on tv.
     * tagId and name do not change the result.
     */
    private void styleHashTagView(TextView tv, String tagId, String name) {
        tv.setTextColor(context.getResources().getColor(huya.com.libcommon.R.color.common_text_level1));
        tv.setBackgroundResource(R.drawable.bg_hashtag);

        tv.setCompoundDrawablesWithIntrinsicBounds(huya.com.libcommon.R.drawable.ic_hashtag_unselected, 0, 0, 0);
    }

    /**
     * Header row with five fixed hashtag slots and a "more" entry. hashTagItems keeps the slots in
     * index order 0–4 so binding can loop over them. Every slot starts hidden until
     * bindHashTagView shows those that have data.
     */
    class FollowHashTagViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup item0;
        private ViewGroup item1;
        private ViewGroup item2;
        private ViewGroup item3;
        private ViewGroup item4;
        ViewGroup moreView;
        ViewGroup[] hashTagItems = new ViewGroup[5];

        public FollowHashTagViewHolder(View itemView) {
            super(itemView);

            item0 = itemView.findViewById(R.id.hashtag_item_0);
            item1 = itemView.findViewById(R.id.hashtag_item_1);
            item2 = itemView.findViewById(R.id.hashtag_item_2);
            item3 = itemView.findViewById(R.id.hashtag_item_3);
            item4 = itemView.findViewById(R.id.hashtag_item_4);
            moreView = itemView.findViewById(R.id.more_item_view);
            hashTagItems[0] = item0;
            hashTagItems[1] = item1;
            hashTagItems[2] = item2;
            hashTagItems[3] = item3;
            hashTagItems[4] = item4;

            item0.setVisibility(View.GONE);
            item1.setVisibility(View.GONE);
            item2.setVisibility(View.GONE);
            item3.setVisibility(View.GONE);
            item4.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early, and leaves the row as it is, when the holder, the extras map or the
     * "follow_hashtag" key is missing.
     */
    private void bindHashTagView(final FollowHashTagViewHolder holder, BusinessInformationFeedVo businessInformationFeedVo) {
        if (holder == null || holder.hashTagItems == null) {
            return;
        }
        if (businessInformationFeedVo == null || businessInformationFeedVo.getExtrasDataMap() == null) {
            return;
        }
        if (!businessInformationFeedVo.getExtrasDataMap().containsKey("follow_hashtag")) {
            return;
        }

        final Object data = businessInformationFeedVo.getExtrasDataMap().get("follow_hashtag");
        // The "more" listener is set before the data checks, so it works even when the data is
        // null or of another type. It opens the personal hashtag screen for the logged-in user,
        // with from 2, and sends a report.
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("udbUserId", UserMgr.getInstance().getUdbUserId());
                bundle.putInt("from", 2);
                PageFly.startPageWithExtras(FollowVideoAdapter.this.context, PersonalSdk.INSTANCE.getActivityClassForTag("PERSONAL_HASH_TAG_ACTIVITY"), bundle);
                PersonalDataReport.Companion.reportWithScene("click/hashtag_more", "attention_post", null);
            }
        });
        // Data that is neither null nor a GetFollowedHashTagRsp leaves the slots unchanged.
        if (data == null) {
            return;
        } else if (data instanceof GetFollowedHashTagRsp) {
            final GetFollowedHashTagRsp rsp = (GetFollowedHashTagRsp) data;
            // An empty or missing tag list hides the whole header row. A later bind with tags
            // shows it again.
            if (null == rsp.hashTagViewList || null == rsp.hashTagViewList.communityHashTagViews || rsp.hashTagViewList.communityHashTagViews.size() <= 0) {
                holder.itemView.setVisibility(View.GONE);
                return;
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }

            // At most five tags are shown. For example, three tags fill slots 0–2 and hide slots 3
            // and 4. The slots are hidden again here because recycled holders may still show slots
            // from an earlier bind.
            final int count = rsp.hashTagViewList.communityHashTagViews.size() >= 5 ? 5 : rsp.hashTagViewList.communityHashTagViews.size();

            if (count < 5) {
                for (int i = count; i < 5; i++) {
                    holder.hashTagItems[i].setVisibility(View.GONE);
                }
            }

            for (int i = 0; i < count; i++) {
                final int position = i;
                CommunityHashTagView communityHashTagView = rsp.hashTagViewList.communityHashTagViews.get(i);
                // A null entry skips its slot without changing that slot's visibility.
                if (null != communityHashTagView) {
                    holder.hashTagItems[i].setVisibility(View.VISIBLE);
                    String hashTag = communityHashTagView.getHashName();
                    if (!TextUtils.isEmpty(hashTag)) {
                        try {
                            // Removes one leading '#', so "#news" shows as "news".
                            if (hashTag.charAt(0) == '#') {
                                hashTag = hashTag.replaceFirst("#", "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        hashTag = "";
                    }

                    final TextView hashTagView = holder.hashTagItems[i].findViewById(R.id.community_hashtag_name);
                    hashTagView.setText(hashTag);
                    final TextView countView = holder.hashTagItems[i].findViewById(R.id.community_hashtag_count);
                    // A count of zero or less makes the badge INVISIBLE, so it keeps its space.
                    // Counts 1–99 show as they are, and larger counts show the real number plus
                    // "+", for example 150 shows "150+".
                    if (communityHashTagView.newContentCount > 0) {
                        countView.setVisibility(View.VISIBLE);
                        if (communityHashTagView.newContentCount > 99) {
                            countView.setText(communityHashTagView.newContentCount + "+");
                        } else {
                            countView.setText(String.valueOf(communityHashTagView.newContentCount));
                        }
                    } else {
                        countView.setVisibility(View.INVISIBLE);
                    }

                    // The click handler below uses the hashId in the tag to find which entry was
                    // tapped.
                    holder.hashTagItems[i].setTag(communityHashTagView.hashId);
                    HashMap stringHashMap = PersonalDataReport.Companion.hashTagMap(
                            communityHashTagView.hashName,
                            communityHashTagView.hashId);
                    stringHashMap.put("position", String.valueOf(position));
                    // The show report is sent on every bind of the row, so rebinding the same tags
                    // sends it again.
                    PersonalDataReport.Companion.reportWithScene("show/hashtag_card", "attention_post", stringHashMap);

                    // Each click goes through the first five tags again and compares each hashId
                    // with the tapped slot's tag. For the match, it records currentHashTagId, sets
                    // that tag's newContentCount to 0, hides this slot's badge, reports the click
                    // with its index, restyles the name and opens the tag's web page. Both
                    // branches restyle the tapped slot's own name view.
                    holder.hashTagItems[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int count = rsp.hashTagViewList.communityHashTagViews.size() >= 5 ? 5 : rsp.hashTagViewList.communityHashTagViews.size();
                            for (int i = 0; i < count; i++) {
                                CommunityHashTagView communityHashTagView = rsp.hashTagViewList.communityHashTagViews.get(i);
                                if (null != communityHashTagView) {
                                    if (view.getTag() instanceof String && view.getTag().equals(communityHashTagView.hashId)) {
                                        currentHashTagId = (String) view.getTag();
                                        communityHashTagView.newContentCount = 0;
                                        countView.setVisibility(View.INVISIBLE);
                                        HashMap stringHashMap = PersonalDataReport.Companion.hashTagMap(
                                                communityHashTagView.hashName,
                                                communityHashTagView.hashId);
                                        stringHashMap.put("position", String.valueOf(i));
                                        PersonalDataReport.Companion.reportWithScene("click/hashtag_card", "attention_post", stringHashMap);
                                        TextView tv = view.findViewById(R.id.community_hashtag_name);
                                        styleHashTagView(tv, communityHashTagView.hashId, communityHashTagView.hashName);

                                        String encodeImjiTitle = UrlUtil.encodeTitle(communityHashTagView.hashName);
                                        String url = Constant.TAG_VIDEO_URL + "?_tagId=" + communityHashTagView.hashId + "&_tagType=12&_title=" + encodeImjiTitle + "&_layout=1&_isImgPost=1";
                                        url = UrlUtil.formatUrl(url);
                                        WebBrowserActivity.launch(context, url, "");
                                    } else {
                                        TextView tv = view.findViewById(R.id.community_hashtag_name);
                                        styleHashTagView(tv, "", communityHashTagView.hashName);
                                    }
                                }
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Appends only items whose contentId is not already in the list. Because list and getItems()
     * are the same object when the list exists, items added earlier in the same call count too.
     * Example: existing A and B plus incoming B, C, C adds one C and notifies the range (2, 1). An
     * incoming item that is null or has no feed is appended without a check.
     */
    public void appendData(List items) {
        List list = getItems();
        if (list == null) {
            list = new ArrayList();
            setItems(list);
        }
        int origin = list.size();
        int appendSize = 0;
        if (!items.isEmpty()) {
            for (BusinessInformationFeedVo vo : (List<BusinessInformationFeedVo>) items) {
                boolean bExist = false;
                for (BusinessInformationFeedVo vo2 : (List<BusinessInformationFeedVo>) getItems()) {
                    if (vo != null && vo.getInformationFeedVo() != null
                            && TextUtils.equals(vo.getInformationFeedVo().contentId, vo2.getInformationFeedVo().contentId)) {
                        bExist = true;
                        break;
                    }
                }
                if (!bExist) {
                    list.add(vo);
                    appendSize++;
                }
            }
        }
        // Sends a notification only when something was added, for the range that starts at the old
        // size.
        if (appendSize > 0) {
            LogUtil.info("CommunityHashTagViewModule", "CommunityHashTagViewModule : append size");
            notifyItemRangeInserted(origin, appendSize);
        }
    }

    /**
     * Keeps the header as a placeholder feed item at index 0 that is marked by the
     * "follow_hashtag" key. A non-empty response replaces an existing header or inserts a new one
     * at 0, then refreshes everything. A null or empty response removes an existing header with a
     * single remove notification.
     */
    public void setFollowedHashTag(GetFollowedHashTagRsp rsp) {
        if (null != rsp && null != rsp.hashTagViewList && null != rsp.hashTagViewList.communityHashTagViews && rsp.hashTagViewList.communityHashTagViews.size() > 0) {
            InformationFeedVo informationFeedVo = new InformationFeedVo();
            BusinessInformationFeedVo businessInformationFeedVo = new BusinessInformationFeedVo(informationFeedVo);
            businessInformationFeedVo.getExtrasDataMap().put("follow_hashtag", rsp);
            List itemVoList = getItems();
            if (itemVoList == null) {
                itemVoList = new ArrayList();
                setItems(itemVoList);
            }
            if (itemVoList.size() > 0 && itemVoList.get(0) != null
                    && ((BusinessInformationFeedVo) itemVoList.get(0)).getExtrasDataMap() != null
                    && ((BusinessInformationFeedVo) itemVoList.get(0)).getExtrasDataMap().containsKey("follow_hashtag")) {
                itemVoList.set(0, businessInformationFeedVo);
                LogUtil.info("CommunityHashTagViewModule", "CommunityHashTagViewModule : getFollowedHashTag size in adapter data 1: " + rsp.hashTagViewList.communityHashTagViews.size());
            } else {
                itemVoList.add(0, businessInformationFeedVo);
                LogUtil.info("CommunityHashTagViewModule", "CommunityHashTagViewModule : getFollowedHashTag size in adapter data 2: " + rsp.hashTagViewList.communityHashTagViews.size());
            }
            notifyDataSetChanged();
        } else {
            List itemVOList = getItems();
            try {
                if (null != itemVOList && itemVOList.size() > 0 && itemVOList.get(0) != null
                        && ((BusinessInformationFeedVo) itemVOList.get(0)).getExtrasDataMap() != null
                        && ((BusinessInformationFeedVo) itemVOList.get(0)).getExtrasDataMap().containsKey("follow_hashtag")) {
                    LogUtil.info("CommunityHashTagViewModule", "CommunityHashTagViewModule : getFollowedHashTag size in adapter remove");
                    itemVOList.remove(0);
                    notifyItemRemoved(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the header item as well as the cards.
     */
    public void clearData() {
        if (getItems() != null) {
            getItems().clear();
            notifyDataSetChanged();
        }
    }

    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        List list = getItems();
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Type 9 must match the check in onCreateViewHolder. Only the presence of the key marks a
     * header, whatever its value.
     */
    @Override
    public int getItemViewType(int position) {
        List list = getItems();
        if (list != null && list.size() > 0) {
            BusinessInformationFeedVo infor = (BusinessInformationFeedVo) list.get(position);
            if (infor != null && infor.getExtrasDataMap() != null) {
                if (infor.getExtrasDataMap().containsKey("follow_hashtag")) {
                    // followed hashtag header
                    return 9;
                }
            }
        }

        return super.getItemViewType(position);
    }

    /**
     * Positions outside the list are ignored. The header is bound here; every other item goes to
     * the helper with the shared dynamicClick router.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        List list = getItems();

        if (null == list || pos < 0 || pos >= list.size()) {
            return;
        }

        if (dynamicHelper == null) {
            return;
        }

        BusinessInformationFeedVo vo = (BusinessInformationFeedVo) list.get(pos);
        if (vo != null && holder instanceof FollowHashTagViewHolder) {
            LogUtil.info("FollowVideoAdapter", "FollowVideoAdapter : onBindViewHolder updateHashTagView");
            FollowHashTagViewHolder videoAdapterViewHolder = (FollowHashTagViewHolder) holder;
            bindHashTagView(videoAdapterViewHolder, vo);
            return;
        }

        dynamicHelper.bindViewHolder(holder, pos, vo, dynamicClick);
    }

    /**
     * Only type 9 is built here, from the header layout. All other types come from the base
     * adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 9) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.community_follow_item_list, viewGroup, false);
            FollowHashTagViewHolder hashtagViewHolder = new FollowHashTagViewHolder(itemView);
            return hashtagViewHolder;
        }

        return super.onCreateViewHolder(viewGroup, viewType);
    }

}
