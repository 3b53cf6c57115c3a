/*
 * Backs the home-tab list: it turns a feed of rooms, PK pairs and headers into one flat item list
 * and binds each item to the matching card layout. setDataWithHeaders builds that list in a fixed
 * order. First comes the caller's data, then an optional popular-area entry is inserted, then the
 * headers are prepended, then a leading show-tab item is added. Last, refreshVoiceRankItem inserts
 * or removes the voice-rank banner. getItemViewType maps each item's class, and for rooms their
 * item type and cover style, to an int. onCreateViewHolder turns that int into a holder, and
 * onBindViewHolder picks its branch from the item and holder classes together.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.tagview.EventTagLayout;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.entity.common.HomeTabShowBean;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.databinding.LayoutItemVoiceRankBannerBinding;
import com.dallevex.nimo.home.ui.HomeTabFragment;
import com.dallevex.nimo.home.ui.widget.VoiceRankBannerViewHolder;
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure;
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.homepage.viewholer.LiveAudioViewHolder;
import com.dallevex.nimo.homepage.viewholer.LiveGameViewHolder;
import com.dallevex.nimo.homepage.viewholer.LiveShowViewHolder;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.TopPkRoomBean;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.EntertainmentLable;
import com.calnorel.wup.nimorank.VoiceRankEntryRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * # Home-tab 页面的 adapter
 * 条目包括：直播卡片、PK 卡片、推荐提示、热门地区入口、Top PK、语音排行榜、Show Tab
 */
public class HomeTabRecyclerViewAdapter extends BaseRcvAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Read once from CommonUtil when the adapter is built, so later changes to that setting do not
     * reach an existing adapter.
     */
    protected final boolean isConfigEnabled;

    /**
     * === 直播卡片 ===
     * 小圆角半径
     */
    protected final float cornerRadiusSmall = CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp3);
    /**
     * === 直播卡片 ===
     * 中圆角半径
     */
    private final int cornerRadiusMedium = (int) CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp5);
    /**
     * === 直播卡片 ===
     * 4个角度的圆角
     */
    private final float[] cornerRadii = new float[]{0f, 0f, 0f, 0f, cornerRadiusSmall, cornerRadiusSmall, cornerRadiusSmall, cornerRadiusSmall};
    /**
     * Country codes for which the popular-area entry is inserted; compared with equals against
     * RegionProvider's country code.
     */
    private final String[] popularAreaRegions;
    /**
     * Index inside the caller's data, before headers and the show-tab item are prepended, where
     * the popular-area entry goes; a negative value disables it.
     */
    private final int popularAreaPosition;
    /**
     * Cover images are requested at 360 by 360 with the alpha flag set; used for the Top PK room
     * covers.
     */
    protected final ImageRequestUrlReplaceImpl liveImageUrlReplace;
    protected final ImageRequestUrlReplaceImpl smallImageUrlReplace;
    protected final ImageRequestUrlReplaceImpl showImageUrlReplace;
    protected final ImageRequestUrlReplaceImpl gameImageUrlReplace;
    protected final Context context;
    private final boolean isNewTab;
    private final String[] tabCategories;

    private int entertainmentLableIndex;
    protected EntertainmentLable entertainmentLable;
    private ArrayList entertainmentLables;

    private boolean showTagView;

    /**
     * Upper cap on popularAreaPosition; MAX_VALUE leaves it uncapped, and insertion needs
     * popularAreaPosition to be strictly below it.
     */
    private int maxPopularAreaPosition = Integer.MAX_VALUE;
    private HomeShowTabAdapter.IOnClickListener showTabClickListener;
    private OnItemPopularAreaClickListener popularAreaClickListener;
    private OnLiveItemClickListener liveItemClickListener;
    private HomeLiveItemExposure liveItemExposure;
    /**
     * Selects tab-specific behaviour: 2 enables the popular-area entry and 3 enables the
     * voice-rank banner.
     */
    private int tabType;
    /**
     * Compared with 185 and 420 to decide whether clearData keeps the show-tab item and where the
     * voice-rank banner lands.
     */
    private long tabId ;
    private String tabName;

    private String sourceTag;
    private HomeTabFragment homeTabFragment;
    /**
     * Index in dataList for the voice-rank banner, or -1 when no banner should be shown.
     */
    private int voiceRankRowNo;
    private boolean isHomeBannerEnabled;
    private boolean isHomeTabEnabled;
    private VoiceRankEntryRsp voiceRankEntryRsp;
    /**
     * Holds the very list passed to setDataWithHeaders, not a copy, so clearData empties the
     * caller's list as well; its size drives the voice-rank checks.
     */
    private List rawDataList;//原始数据


    public HomeTabRecyclerViewAdapter(Context context, boolean isNewTab) {
        entertainmentLables = new ArrayList();
        showTagView = true;
        voiceRankRowNo = -1;
        isHomeBannerEnabled = false;
        isHomeTabEnabled = false;
        voiceRankEntryRsp = null;
        rawDataList = null;
        this.context = context;
        this.isNewTab = isNewTab;
        // isConfigEnabled, popularAreaPosition and the white lists are fixed at construction from
        // CommonUtil and ABTestManager and are never refreshed.
        this.isConfigEnabled = CommonUtil.isConfigEnabled();
        popularAreaPosition = ABTestManager.getInstance().getHomeLiveshowPopularAreaPosition();
        popularAreaRegions = ABTestManager.getInstance().getHomeLiveshowPopularAreaWhiteList();
        tabCategories = ABTestManager.getInstance().getHomeVoiceRankWhiteList();

        liveImageUrlReplace = new ImageRequestUrlReplaceImpl();
        liveImageUrlReplace.setAlphaFlag(true).setWidth(360).setHeight(360);

        smallImageUrlReplace = new ImageRequestUrlReplaceImpl();
        smallImageUrlReplace.setWidth(30).setHeight(30);

        showImageUrlReplace = ImageRequestUrlReplaceImpl.createBanner();
        gameImageUrlReplace = ImageRequestUrlReplaceImpl.createThumbnail();
        // Both experiment flags decide whether clearData keeps the leading show-tab item (tab 185
        // uses the first, tab 420 the second); the tab-420 flag also shifts the voice-rank banner
        // by one.
        isHomeBannerEnabled = ABTestManager.getInstance().isShowTabUseTag();
        isHomeTabEnabled = ABTestManager.getInstance().isAudioTabUseTagEnabled();
    }

    /**
     * Shallow copy: a new list holding the same item objects, including inserted marker items;
     * returns null only when dataList itself is null.
     */
    public List copyData() {
        if (null != dataList) {
            List copy = new ArrayList();
            copy.addAll(dataList);
            return copy;
        }
        return null;
    }

    /**
     * Replaces the whole item list; data must be non-null because its size is read, while headers
     * may be null or empty.
     */
    public void setDataWithHeaders(List data, List headers) {
        dataList.clear();
        dataList.addAll(data);
        rawDataList = data;

        // The popular-area check below uses the caller's size, so position 0 up to dataSize is
        // allowed and dataSize appends at the end. For example, with 10 rooms, position 4 and two
        // headers, the entry lands at index 4 and ends at index 7 after the headers and the
        // show-tab item are added in front.
        int dataSize = data.size();

        // tab 类型为 2 时，按地区插入‘热门地区’快捷入口
        if ((tabType == 2) && dataSize > 0 && popularAreaPosition >= 0 && dataSize >= popularAreaPosition && popularAreaPosition < maxPopularAreaPosition) {
            // The first matching region inserts one entry and stops the loop, so duplicates in the
            // white list cannot insert twice.
            String userCountryCode = RegionProvider.getCountryCode();
            for (String popularAreaRegion : popularAreaRegions) {
                if (userCountryCode.equals(popularAreaRegion)) {
                    dataList.add(popularAreaPosition, new PopularItem());
                    break;
                }
            }
        }

        // 插入 Headers
        if (headers != null && headers.size() > 0) {
            // Headers go in before the show-tab item is added at index 0, so the final order is
            // show-tab item, headers, then data; the voice-rank refresh runs last and indexes into
            // this combined list.
            dataList.addAll(0, headers);
        }

        // 首位插入 Show Tab 条目
        dataList.add(0, new HomeTabShowBean());

        //刷新排行榜item
        refreshVoiceRankItem();
        notifyDataSetChanged();
    }

    /**
     * A cap on the popular-area position; setDataWithHeaders only inserts when the configured
     * position is below this value.
     */
    public void setMaxPopularAreaPosition(int maxPopularAreaPosition) {
        this.maxPopularAreaPosition = maxPopularAreaPosition;
    }

    public void setShowTabClickListener(HomeShowTabAdapter.IOnClickListener showTabClickListener) {
        this.showTabClickListener = showTabClickListener;
    }

    /**
     * A null list is ignored and leaves the previous labels; otherwise the labels are copied into
     * the adapter's own list. The selected label is passed with every room click, and the index
     * marks the selected tab in the show-tab row.
     */
    public void setEntertainmentLables(ArrayList entertainmentLables, int index, EntertainmentLable entertainmentLable) {
        if (entertainmentLables != null) {
            this.entertainmentLables.clear();
            this.entertainmentLables.addAll(entertainmentLables);
            entertainmentLableIndex = index;
            this.entertainmentLable = entertainmentLable;
            notifyDataSetChanged();
        }
    }

    public void setPopularAreaClickListener(OnItemPopularAreaClickListener popularAreaClickListener) {
        this.popularAreaClickListener = popularAreaClickListener;
    }

    /**
     * When true every room card shows its tag view; when false each room's own isShowTagView
     * decides.
     */
    public void setShowTagView(boolean showTagView) {
        this.showTagView = showTagView;
    }

    public void setLiveItemClickListener(OnLiveItemClickListener liveItemClickListener) {
        this.liveItemClickListener = liveItemClickListener;
    }

    public void setLiveItemExposure(HomeLiveItemExposure liveItemExposure) {
        this.liveItemExposure = liveItemExposure;
    }

    public void setGameName(String gameName) {
        this.tabName = gameName;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Takes effect at the next setDataWithHeaders or voice-rank refresh; calling it alone does not
     * rebuild the list.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * A response counts as showable only with code 0, non-null data and a non-empty rankList;
     * anything else sets the row to -1. The refresh that follows then removes any existing banner.
     */
    public void setVoiceRankEntry(VoiceRankEntryRsp rsp) {
        LogUtil.info("HomeTabRecyclerViewAdapter", "setVoiceNewRank: voiceRankEntryRsp=" + rsp);
        voiceRankEntryRsp = rsp;
        if (rsp != null && rsp.data != null && rsp.code == 0 && rsp.data.rankList != null && !rsp.data.rankList.isEmpty()) {
            voiceRankRowNo = rsp.data.rowNo;
        } else {
            LogUtil.info("HomeTabRecyclerViewAdapter", "setVoiceNewRank: do not show voice rank Banner.");
            voiceRankRowNo = -1;
        }
        refreshVoiceRankItem();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position yields null, which matches none of the checks below and falls
        // through to type 5.
        Object object = getItemAt(position);
        // 直播卡片
        if (object instanceof RoomBean) {
            RoomBean roomBean = (RoomBean) object;
            // These two item types mark recommend-hint rows and are returned unchanged at the end
            // of this branch, so onCreateViewHolder can map both to RecommendViewHolder.
            boolean needShowPkItem = roomBean.getItemType() == 536870912
                    || roomBean.getItemType() == 536870913;

            if (!needShowPkItem) {
                // The cover style picks the card: wide gives the audio card (2), compact the game
                // card (0), and default or any other style the show card (1). The exception is a
                // default-style room with a PK view, which gets type 4.
                int coverStyle = LivingRoomUtil.resolveCoverStyle(roomBean);

                // 语音 item
                if (coverStyle == LivingRoomUtil.wideStyle) {
                    return 2;
                }

                else if (coverStyle == LivingRoomUtil.defaultStyle) {
                    // PK item
                    if (roomBean.getPkLiveRoomView() != null && !TextUtils.isEmpty(roomBean.getPkLiveRoomView().getAnchorAvatarUrl())
                            && roomBean.getPkLiveRoomView().templateType != 0
                            && roomBean.getPkLiveRoomView().templateType != 2) {
                        // Needs a PK room view with a non-empty anchor avatar and a templateType
                        // other than 0 or 2. For example, templateType 1 with an avatar URL gives
                        // 4, while templateType 2 falls back to the show card 1.
                        return 4;
                    }
                    // 普通 show item
                    return 1;
                }
                // 游戏 item
                else if (coverStyle == LivingRoomUtil.compactStyle) {
                    return 0;
                }
                // 默认 show item
                else {
                    return 1;
                }
            }
            // 推荐提示条目的样式
            return roomBean.getItemType();
        }
        // Pk Item
        if (object instanceof TopPkRoomBean) {
            return 536870914;
        }
        // 语音排行榜
        if (object instanceof VoiceRoomRankItem) {
            return 536870915;
        }
        // Show Tab
        if (object instanceof HomeTabShowBean) {
            return 536870916;
        }
        // Reached by PopularItem, by header objects of any class not listed above and by null, so
        // all of them are inflated as the popular-area layout.
        return 5;
    }

    @Override
    public void appendData(List data) {
        super.appendData(data);
    }

    @Override
    public void clearData() {
        // Clearing also empties the list the caller passed to setDataWithHeaders.
        if (rawDataList != null) {
            rawDataList.clear();
        }
        if (dataList.size() > 0) {
            // 实验开启时保留首位的 Show Tab 条目
            if (((tabId == 185) && isHomeBannerEnabled) || ((tabId == 420) && isHomeTabEnabled)) {
                // For tab 185 with the banner flag, or tab 420 with the tab flag, the first item
                // survives the clear, but only if it is the show-tab item; any other first item is
                // dropped with the rest.
                Object homeVoiceBanner = dataList.get(0);
                dataList.clear();
                if (homeVoiceBanner instanceof HomeTabShowBean) {
                    dataList.add(homeVoiceBanner);
                }
            } else {
                dataList.clear();
            }
        } else {
            dataList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by both the item class and the holder class, so a RoomBean binds to
        // whichever card type getItemViewType chose for it.
        Object object = getItemAt(position);

        // Live Game 卡片
        if (object instanceof RoomBean && holder instanceof LiveGameViewHolder) {
            final RoomBean roomBean = (RoomBean) object;
            // 曝光来源
            String source = resolveExposureSource(liveItemExposure.getFromPage(), roomBean);
            liveItemExposure.setSource(source);

            ((LiveGameViewHolder) holder).updateLiveGameItem(context, position, roomBean.getLiveRoomView(),
                    gameImageUrlReplace, shouldShowTagView(roomBean), liveItemClickListener,
                    liveItemExposure, homeTabFragment.getUserVisibleHint());

            // The group container is optional in the layout, so the transparent background is only
            // set when it exists.
            if (((LiveGameViewHolder) holder).getGroupContainer() != null) {
                ((LiveGameViewHolder) holder).getGroupContainer().setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
            }
        }
        // Live Show 卡片
        else if (object instanceof RoomBean && holder instanceof LiveShowViewHolder) {
            final RoomBean roomBean = (RoomBean) object;
            // 曝光来源
            String source = resolveExposureSource(liveItemExposure.getFromPage(), roomBean);
            liveItemExposure.setSource(source);

            ((LiveShowViewHolder) holder).updateLiveShowItem(context, position, roomBean.getLiveRoomView(),
                    showImageUrlReplace, shouldShowTagView(roomBean), liveItemClickListener,
                    liveItemExposure, homeTabFragment.getUserVisibleHint());

            if (((LiveShowViewHolder) holder).getGroupContainer() != null) {
                ((LiveShowViewHolder) holder).getGroupContainer().setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
            }
        }
        // Live Audio 卡片
        else if (object instanceof RoomBean && holder instanceof LiveAudioViewHolder) {
            final RoomBean roomBean = (RoomBean) object;
            // 曝光来源
            String source = resolveExposureSource(liveItemExposure.getFromPage(), roomBean);
            liveItemExposure.setSource(source);

            ((LiveAudioViewHolder) holder).bindRoomView(context, position, roomBean.getLiveRoomView(),
                    showImageUrlReplace, shouldShowTagView(roomBean), liveItemClickListener, liveItemExposure);

            if (((LiveAudioViewHolder) holder).getGroupContainer() != null) {
                ((LiveAudioViewHolder) holder).getGroupContainer().setBackgroundColor(ResourceUtils.getColor2(huya.com.libcommon.R.color.color_transparent));
            }
        }
        // Pk Item 卡片状态
        else if (object instanceof RoomBean && holder instanceof BasePkItemViewHolder) {
            // The click lambda captures the bind-time position and the room, and forwards the
            // selected entertainment label with them.
            final RoomBean rb = (RoomBean) object;
            // 点击事件
            holder.itemView.setOnClickListener(view -> dispatchRoomClick(rb, position, view));
            // 观众数
            ((BasePkItemViewHolder) holder).viewerCountText.setText(NumberConvertUtil.formatCountWithSpacedK(rb.getViewerNum()));
            // 事件标签
            ((BasePkItemViewHolder) holder).eventTags.reset()
                    .setTextWithColorType(rb.getSuperscriptText(), rb.getSuperscriptType())
                    .setCornerRadius(cornerRadiusSmall, 1002)
                    .setImageScaleType(ImageView.ScaleType.FIT_START)
                    .setActivityLabel(rb.getLabelView())
                    .apply();

            // Show Pk 卡片
            if (holder instanceof ShowPkItemViewHolder) {
                ShowPkItemViewHolder spivh = (ShowPkItemViewHolder) holder;
                // The empty second argument leaves the crown blank; the opponent avatar is set
                // only when the room has a PK view.
                spivh.avatarA.setAvatarAndCrown(rb.getAnchorAvatarUrl(), "");
                // PK 对方头像
                if (rb.getPkLiveRoomView() != null) {
                    spivh.avatarB.setAvatarAndCrown(rb.getPkLiveRoomView().getAnchorAvatarUrl(), "");
                }
            }
            // Show Game Pk 卡片
            else if (holder instanceof ShowGamePkItemViewHolder) {
                // 左边
                ImageLoadManager.getInstance().with(context)
                        .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(rb.getAnchorAvatarUrl())
                        .asCircle()
                        .into(((ShowGamePkItemViewHolder) holder).coverA);
                //右边
                if (rb.getPkLiveRoomView() != null) {
                    // Both PK cover images load through the shared URL replacer as circles, with
                    // the same placeholder for loading and error.
                    ImageLoadManager.getInstance().with(context)
                            .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                            .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(rb.getPkLiveRoomView().getAnchorAvatarUrl())
                            .asCircle()
                            .into(((ShowGamePkItemViewHolder) holder).coverB);
                }
            }

        }
        // 推荐提示卡片
        else if (object instanceof RoomBean && holder instanceof RecommendViewHolder) {
            RoomBean rb = (RoomBean) object;
            // Item type 536870912 shows the container and 536870913 hides it; since
            // getItemViewType sends only these two types here, one of the two always applies.
            if (rb.getItemType() == 536870912) {
                ((RecommendViewHolder) holder).containerLayout.setVisibility(View.VISIBLE);
            } else if (rb.getItemType() == 536870913) {
                ((RecommendViewHolder) holder).containerLayout.setVisibility(View.GONE);
            }

            // A null region, or the literal "ABC", gets the cate_bottom_list string; any other
            // region gets content_cate1.
            if (rb.getRecommendRegion() != null && !"ABC".equals(rb.getRecommendRegion())) {
                ((RecommendViewHolder) holder).titleText.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.content_cate1));
            } else {
                ((RecommendViewHolder) holder).titleText.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.cate_bottom_list));
            }
        }


        // Top Pk item
        else if (object instanceof TopPkRoomBean && holder instanceof TopPkItemViewHolder) {
            TopPkRoomBean model = (TopPkRoomBean) object;
            final RoomBean roomBeanA, roomBeanB;
            roomBeanA = model.roomBeanA;
            roomBeanB = model.roomBeanB;

            TopPkItemViewHolder vh = (TopPkItemViewHolder) holder;

            // Pk 分数
            vh.scoreA.setText(String.valueOf(model.pkScoreA));
            vh.scoreB.setText(String.valueOf(model.pkScoreB));

            // The ratio is A's share of the total, clamped to 0.15 to 0.85, and it places the
            // guideline that splits the score bar. For example, 30 against 10 gives 0.75, so B's
            // arrow is shown and the smile icon is used. Equal scores give 0.5, which hides both
            // arrows and picks the proud icon.
            float ratio = calculatePkScoreRatio(model.pkScoreA, model.pkScoreB);
            vh.scoreGuideline.setGuidelinePercent(ratio);


            vh.winnerArrowA.setVisibility(ratio < 0.5f ? View.VISIBLE : View.GONE);
            vh.winnerArrowB.setVisibility(ratio > 0.5f ? View.VISIBLE : View.GONE);
            // 中间Pk状态图片
            if (ratio > 0.66f) {
                vh.pkIcon.setImageResource(huya.com.libcommon.R.drawable.pk_icon_smile);   // 微笑
            } else if (ratio >= 0.5f) {
                vh.pkIcon.setImageResource(huya.com.libcommon.R.drawable.pk_icon_proud);   // 自豪
            } else if (ratio > 0.33f) {
                vh.pkIcon.setImageResource(huya.com.libcommon.R.drawable.pk_icon_sad);     // 悲伤
            } else {
                vh.pkIcon.setImageResource(huya.com.libcommon.R.drawable.pk_icon_cry);     // 哭泣
            }

            // PK选手A
            if (roomBeanA != null) {
                // Each side is bound only when its room is non-null; a null side keeps whatever a
                // recycled holder showed before.
                vh.nameA.setText(roomBeanA.anchorName);
                vh.countryFlagA.setImageResource(AreaCodeUtil.getFlagResIdByCountry(roomBeanA.anchorCountryCode));
                String coverUrl = LivingRoomUtil.getRoomCoverUrl(roomBeanA);
                // An empty cover URL sets the placeholder directly instead of starting a load.
                if (TextUtils.isEmpty(coverUrl)) {
                    vh.avatarViewA.setImageResource(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show);
                } else {
                    ImageLoadManager.getInstance().with(context)
                            .setAnimationType(3)
                            .imageRequestUrlReplace(liveImageUrlReplace)
                            .url(coverUrl)
                            .placeHolder(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show)
                            .into(vh.avatarViewA);
                }
            }
            // PK选手B
            if (roomBeanB != null) {
                vh.nameB.setText(roomBeanB.anchorName);
                vh.countryFlagB.setImageResource(AreaCodeUtil.getFlagResIdByCountry(roomBeanB.anchorCountryCode));
                String coverUrl = LivingRoomUtil.getRoomCoverUrl(roomBeanB);
                if (TextUtils.isEmpty(coverUrl)) {
                    vh.avatarViewB.setImageResource(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show);
                } else {
                    ImageLoadManager.getInstance().with(context)
                            .setAnimationType(3)
                            .imageRequestUrlReplace(liveImageUrlReplace)
                            .url(coverUrl)
                            .placeHolder(com.dallevex.nimo.libpayment.R.drawable.place_holder_list_show)
                            .into(vh.avatarViewB);
                }
            }

            // Pk User 点击事件
            vh.avatarViewA.setOnClickListener(view -> dispatchTopPkRoomAClick(roomBeanA, position, view));
            // A null room is tolerated here because the dispatch methods ignore clicks on a
            // missing side.
            vh.avatarViewB.setOnClickListener(view -> dispatchTopPkRoomBClick(roomBeanB, position, view));
        }

        // popular Area Item(热门地区)
        else if (holder instanceof PopularAreaViewHolder) {
            PopularAreaViewHolder vh = (PopularAreaViewHolder) holder;
            // Left and right areas report 0 and 1 respectively, together with the bind-time
            // position.
            vh.leftArea.setOnClickListener(view -> dispatchPopularAreaLeftClick(position, view));
            vh.rightArea.setOnClickListener(view -> dispatchPopularAreaRightClick(position, view));
            // The show report fires on every bind of this holder, so scrolling it back into view
            // reports again.
            HomeDataReport.reportPopularAreaButtonShow();
        }

        // Show Tab item
        else if (object instanceof HomeTabShowBean && holder instanceof HomeTabShowViewHolder) {
            // A fresh inner adapter and layout manager are attached on every bind, so the
            // horizontal row never keeps state from an earlier bind.
            HomeShowTabAdapter adapter = new HomeShowTabAdapter(context);
            HomeTabShowViewHolder vh = (HomeTabShowViewHolder) holder;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            HomeTabShowViewHolder.getRecyclerView(vh).setLayoutManager(layoutManager);
            HomeTabShowViewHolder.getRecyclerView(vh).setAdapter(adapter);
            // The row is visible when there is at least one label, unless the only label is
            // non-null and has id 0. For example, labels with ids 0 and 7 show the row, while a
            // single label with id 0 hides it.
            if (entertainmentLables.size() > 0 &&
                    !(entertainmentLables.size() == 1 && entertainmentLables.get(0) != null && (((EntertainmentLable) entertainmentLables.get(0)).id == 0))) {
                // The height is forced to 45dp here and to 0 below, so the hidden row takes no
                // space in the list.
                HomeTabShowViewHolder.getContainer(vh).setVisibility(View.VISIBLE);
                adapter.setTabInfo(tabName,tabId);
                adapter.setData(entertainmentLables, showTabClickListener, entertainmentLableIndex);
                ViewGroup.LayoutParams layoutParams = HomeTabShowViewHolder.getContainer(vh).getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = DensityUtil.dpToPx(context, 45.0F);
                    HomeTabShowViewHolder.getContainer(vh).setLayoutParams(layoutParams);
                }
            } else {
                HomeTabShowViewHolder.getContainer(vh).setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = HomeTabShowViewHolder.getContainer(vh).getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = 0;
                    HomeTabShowViewHolder.getContainer(vh).setLayoutParams(layoutParams);
                }
            }
        } else if (holder instanceof VoiceRankBannerViewHolder) {
            ((VoiceRankBannerViewHolder) holder).bindRankList(voiceRankEntryRsp);
        }
    }

    // -------------- Click Event ----------
    private void dispatchRoomClick(RoomBean rb, int position, View view) {
        // All three room dispatchers go to itemClickListenerNew, which comes from the base
        // adapter; with no listener set the click is dropped.
        if (itemClickListenerNew != null) {
            itemClickListenerNew.onItemClickNew(view, rb, entertainmentLable, position);
        }
    }

    private void dispatchTopPkRoomAClick(RoomBean rb, int position, View view) {
        if (rb != null && itemClickListenerNew != null) {
            itemClickListenerNew.onItemClickNew(view, rb, entertainmentLable, position);
        }
    }

    private void dispatchTopPkRoomBClick(RoomBean rb, int position, View view) {
        if (rb != null && itemClickListenerNew != null) {
            itemClickListenerNew.onItemClickNew(view, rb, entertainmentLable, position);
        }
    }

    /**
     * Reports side 0; dispatchPopularAreaRightClick reports side 1, matching the leftOrRight
     * argument of OnItemPopularAreaClickListener.
     */
    private void dispatchPopularAreaLeftClick(int position, View view) {
        if (popularAreaClickListener != null) {
            popularAreaClickListener.onPopularAreaClick(view, 0, position);
        }
    }

    private void dispatchPopularAreaRightClick(int position, View view) {
        if (popularAreaClickListener != null) {
            popularAreaClickListener.onPopularAreaClick(view, 1, position);
        }
    }

    // -------------- end ---------

    /**
     * PK 分数比例，限制在 0.15 ~ 0.85 之间
     */
    private float calculatePkScoreRatio(long pkAScore, long pkBScore) {
        // Equal scores stay at 0.5, including both zero.
        float result = 0.5f;
        if (pkAScore != pkBScore) {
            // A zero on one side jumps straight to the clamp bound: 0 against 5 gives 0.15 and 5
            // against 0 gives 0.85.
            if (pkAScore == 0) {
                result = 0.15f;
            } else if (pkBScore == 0) {
                result = 0.85f;
            } else {
                // Otherwise the share is clamped. For example, 90 against 10 gives 0.9, which
                // becomes 0.85, and 5 against 95 gives 0.05, which becomes 0.15.
                result = (float) pkAScore / (float) (pkAScore + pkBScore);
                result = Math.min(Math.max(result, 0.15f), 0.85f);
            }
        }
        return result;
    }

    /**
     * 返回实际exposure的 source
     *
     * @param defaultSource 默认的 source 值
     * @param roomBean      房间的信息bean
     * @return 原始 source 或 "tab_bottom"
     */
    private String resolveExposureSource(String defaultSource, RoomBean roomBean) {
        // A non-null sourceTag overrides the exposure's page, and local-data rooms override both.
        String source = sourceTag != null ? sourceTag : defaultSource;
        // 本地数据的房间使用 "tab_bottom" 作为来源
        if (roomBean != null && roomBean.isLocalData()) {
            source = "tab_bottom";
        }
        return source;
    }

    /**
     * @param homeFragment home-tab-fragment
     * @param context      context
     * @param isNewTab     new style
     * @param tabId        tab id
     * @param tabName      tab name
     */
    public HomeTabRecyclerViewAdapter(HomeTabFragment homeFragment, Context context, boolean isNewTab, long tabId, String tabName) {
        // onBindViewHolder reads this fragment's user-visible hint when binding game and show
        // cards, and this constructor is the one that supplies it.
        this(context, isNewTab);
        this.homeTabFragment = homeFragment;
        this.tabId = tabId;
        this.tabName=tabName;
    }


    // ---------------- Item ViewHolder ----------------------

    static final class RecommendViewHolder extends AbsViewHolder {

        TextView titleText;
        LinearLayout containerLayout;


        private RecommendViewHolder(View itemView) {
            super(itemView);
            // The selected state is set once at creation and never changed afterwards.
            setSelected(true);
            titleText = itemView.findViewById(R.id.tv_cate_text);
            containerLayout = itemView.findViewById(R.id.recommend_layout_container);
        }
    }

    /**
     * Show Pk 的 ViewHolder
     */
    static class ShowPkItemViewHolder extends BasePkItemViewHolder {
        // 左边的头像
        AvatarView avatarA;
        // 右边的头像
        AvatarView avatarB;

        ShowPkItemViewHolder(View itemView) {
            super(itemView);
            avatarA = itemView.findViewById(R.id.avatar_a);
            avatarB = itemView.findViewById(R.id.avatar_b);
        }
    }

    /**
     * Show Game PK 的 ViewHolder
     */
    static class ShowGamePkItemViewHolder extends BasePkItemViewHolder {

        ImageView coverA;
        ImageView coverB;

        ShowGamePkItemViewHolder(View itemView) {
            super(itemView);
            coverA = itemView.findViewById(R.id.cover_a);
            coverB = itemView.findViewById(R.id.cover_b);
        }
    }

    /**
     * Shared by both PK card layouts, which must each contain the viewer-count text and event-tag
     * views.
     */
    abstract static class BasePkItemViewHolder extends RecyclerView.ViewHolder {
        // 观众数
        TextView viewerCountText;
        // 事件标签
        EventTagLayout eventTags;

        BasePkItemViewHolder(View itemView) {
            super(itemView);
            viewerCountText = itemView.findViewById(R.id.tv_viewercount);
            eventTags = itemView.findViewById(R.id.event_tag_layout);
        }
    }

    static final class PopularAreaViewHolder extends RecyclerView.ViewHolder {
        LinearLayout leftArea;
        LinearLayout rightArea;

        private PopularAreaViewHolder(View itemView) {
            super(itemView);
            leftArea = itemView.findViewById(R.id.ll_popular_left);
            rightArea = itemView.findViewById(R.id.ll_popular_right);
        }
    }

    static class TopPkItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarViewA;
        ImageView avatarViewB;
        TextView nameA;
        TextView nameB;
        TextView scoreA;
        TextView scoreB;
        ImageView countryFlagA;
        ImageView countryFlagB;
        Guideline scoreGuideline;
        ImageView pkIcon;
        ImageView winnerArrowA;
        ImageView winnerArrowB;

        TopPkItemViewHolder(View itemView) {
            super(itemView);
            avatarViewA = itemView.findViewById(R.id.pk_anchor_a_avatar);
            avatarViewB = itemView.findViewById(R.id.pk_anchor_b_avatar);
            nameA = itemView.findViewById(R.id.pk_anchor_a_name);
            nameB = itemView.findViewById(R.id.pk_anchor_b_name);
            scoreA = itemView.findViewById(R.id.score_anchor_a);
            scoreB = itemView.findViewById(R.id.score_anchor_b);
            countryFlagA = itemView.findViewById(R.id.pk_anchor_a_country_flag);
            countryFlagB = itemView.findViewById(R.id.pk_anchor_b_country_flag);
            scoreGuideline = itemView.findViewById(R.id.score_guideline);
            pkIcon = itemView.findViewById(R.id.pk_icon_status);
            winnerArrowA = itemView.findViewById(R.id.winner_arrow_a);
            winnerArrowB = itemView.findViewById(R.id.winner_arrow_b);
        }
    }

    /**
     * Its fields are private, and the static accessors below are how onBindViewHolder reaches
     * them.
     */
    static final class HomeTabShowViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup container;
        private RecyclerView recyclerView;

        public HomeTabShowViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.show_tab_container_layout);
            recyclerView = itemView.findViewById(R.id.show_tab_recycler_view);
        }

        static ViewGroup getContainer(HomeTabShowViewHolder vh) {
            return vh.container;
        }

        static RecyclerView getRecyclerView(HomeTabShowViewHolder vh) {
            return vh.recyclerView;
        }
    }

    // -------------- ViewHolder (end) -------------------


    /**
     * 返回指定位置的条目，越界时返回 null
     */
    public Object getItemAt(int position) {
        // Bounds-checked lookup, so callers get null instead of an exception for stale positions.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type not handled below returns null.
        RecyclerView.ViewHolder holder = null;

        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_live_game_item_view, parent, false);
            holder = new LiveGameViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_live_show_item_view, parent, false);
            holder = new LiveShowViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_live_audio_item_view, parent, false);
            holder = new LiveAudioViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_show_pk_item_view, parent, false);
            holder = new ShowPkItemViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_show_game_pk_item_view, parent, false);
            holder = new ShowGamePkItemViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_popular_area_view, parent, false);
            holder = new PopularAreaViewHolder(view);
        } else if ((viewType == 536870912) || (viewType == 536870913)) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_view, parent, false);
            holder = new RecommendViewHolder(view);
        } else if (viewType == 536870914) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_top_pk_item_view, parent, false);
            holder = new TopPkItemViewHolder(view);
        } else if (viewType == 536870915) {
            // Inflated through data binding and returned at once, unlike the other branches, which
            // share the final return.
            LayoutItemVoiceRankBannerBinding banner = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.layout_item_voice_rank_banner, parent, false);
            return new VoiceRankBannerViewHolder(context, banner);

        } else if (viewType == 536870916) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_home_tab_show, parent, false);
            holder = new HomeTabShowViewHolder(view);
        }
        return holder;
    }

    public void refreshVoiceRankItem() {
        // The checks use the caller's data size, not dataList, whose size also counts headers, the
        // show-tab item and the popular entry.
        int count = getRawDataSize();//原始数据数量
        boolean isVoiceTab = tabType == 3;
        // The banner needs the voice tab (type 3), a valid row and at least two raw items; failing
        // any of these removes an existing banner below.
        if (isVoiceTab && voiceRankRowNo >= 0 && count >= 2) {
            // An existing banner is left where it is, so a new row number only takes effect after
            // the banner has been removed.
            if (hasVoiceRankItem()) {
                LogUtil.info("HomeTabRecyclerViewAdapter", "rankItem has been inserted, return.");
                return;
            }
            // The row is capped at the raw count. For example, row 5 with 3 raw items inserts at
            // index 3, and row 1 inserts at index 1.
            int position = (voiceRankRowNo >= 0 && voiceRankRowNo <= count) ? voiceRankRowNo : count;
            // For tab 420 with the tab experiment on, the index is shifted one further, past the
            // leading show-tab item.
            if ((tabId == 420) && isHomeTabEnabled) {
                dataList.add(position+1, new VoiceRoomRankItem());
            }else {
                dataList.add(position, new VoiceRoomRankItem());
            }

            LogUtil.info("HomeTabRecyclerViewAdapter", "show voice rank item.");
            return;
        }
        LogUtil.infoFormat("HomeTabRecyclerViewAdapter", "not show voiceRankItem. condition[isVoiceTab=%s, voiceRoomRankPosition=%s , dataCount=%s]",
                isVoiceTab, voiceRankRowNo, count);
        // Removal goes through the iterator so every banner instance is dropped without index
        // shifting problems.
        if (hasVoiceRankItem()) {
            Iterator iterator = dataList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof VoiceRoomRankItem) {
                    iterator.remove();
                }
            }
            LogUtil.info("HomeTabRecyclerViewAdapter", "remove older voiceRoomRankItem.");
        }
    }

    private int getRawDataSize() {
        // Returns 0 for a null or empty list, otherwise the list's size.
        return rawDataList != null && rawDataList.size() != 0 ? rawDataList.size() : 0;
    }

    /**
     * Linear scan; VoiceRoomRankItem is the only marker recognised as the banner.
     */
    private boolean hasVoiceRankItem() {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof VoiceRoomRankItem) {
                return true;
            }
        }
        return false;
    }

    private boolean shouldShowTagView(RoomBean roomBean) {
        // The adapter-wide flag wins; when it is off, a null room gets no tag view.
        if (showTagView) {
            return true;
        } else if (roomBean != null) {
            return roomBean.isShowTagView();
        }
        return false;
    }

    public interface OnItemPopularAreaClickListener {
        /**
         * leftOrRight is 0 for the left area and 1 for the right area.
         */
        void onPopularAreaClick(View view, int leftOrRight, int position);
    }

    /**
     * Marker items with no data: their class alone routes them to a view type. PopularItem falls
     * to the default type 5, while VoiceRoomRankItem gets the banner type.
     */
    public class PopularItem{}
    private class VoiceRoomRankItem{}
}
