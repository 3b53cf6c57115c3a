/*
 * Serves one of two modes fixed at construction: tagType 1 lists search-history words, and any
 * other value lists hot-search entries. History taps and plain hot taps call performSearch, which
 * stores the keyword and a search type in SearchManager and tracks a search event. A hot entry may
 * instead open a web page or a live room, depending on its type, and a SearchAdBean entry is drawn
 * and clicked as an ad. updateHotList replaces the hot entries and drops a leading type-3 entry
 * before redrawing.
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.SearchAdBean;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdFunction;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.tafsearchuimodel.SearchHotVo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libdatabase.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlowTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Elements are cast to SearchHistoryBean when bound.
     */
    private List historyList;
    /**
     * 1 selects history mode, and any other value selects hot mode. Item count, binding, holder
     * creation and performSearch all branch on it.
     */
    private int tagType;
    /**
     * Created only when tagType is 2; elements are cast to SearchHotVo on bind.
     */
    private ArrayList hotList;
    /**
     * Holds the callback built for the most recent ad click; each click replaces it.
     */
    private IHyAdCallBack adCallBack;

    public FlowTagAdapter(Context context,int tagType){
        this.context = context;
        this.tagType = tagType;
        if(tagType == 2){
            hotList = new ArrayList();
        }
    }

    @Override
    public int getItemCount() {
        if(tagType == 1){
            return historyList != null ? historyList.size() : 0;
        }else {
            return hotList != null ? hotList.size(): 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(tagType == 1){
            SearchHistoryBean tag = (SearchHistoryBean) historyList.get(position);
            TagHolder tagHolder = (TagHolder) holder;
            final TextView tagText = tagHolder.tagText;
            tagText.setText(tag.getWord());
            tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Searches the text currently shown in the view, not a value re-read from the
                    // bean.
                    performSearch(tagText.getText().toString());
                }
            });
        }else {
            SearchHotVo hotVo = (SearchHotVo) hotList.get(position);
            // Ads use the same row layout as hot words, take their title from the Ad and never
            // show the live icon.
            if (hotVo instanceof SearchAdBean) {
                final Ad ad = ((SearchAdBean) hotVo).getAd();
                HotTagHolder hotTagHolder = (HotTagHolder) holder;
                hotTagHolder.titleView.setText(ad.title);
                // Ranks are 1-based, so position 0 shows "1".
                hotTagHolder.rankView.setText(String.valueOf((position + 1)));
                hotTagHolder.rankView.setBackgroundResource(2131235985);
                hotTagHolder.liveIcon.setVisibility(View.GONE);
                // Positions 0, 1 and 2 each get their own rank background; position 3 and later
                // share one.
                if(position == 0){
                    hotTagHolder.rankView.setBackgroundResource(2131235982);
                } else if(position == 1) {
                    hotTagHolder.rankView.setBackgroundResource(2131235983);
                } else if(position == 2) {
                    hotTagHolder.rankView.setBackgroundResource(2131235984);
                } else {
                    hotTagHolder.rankView.setBackgroundResource(2131235985);
                }

                // The image is hidden when there is no URL, so a reused holder does not keep a
                // previous row's image.
                if (!TextUtils.isEmpty(ad.imageUrl)) {
                    hotTagHolder.imageView.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().with(context).url(ad.imageUrl).into(hotTagHolder.imageView);
                } else {
                    hotTagHolder.imageView.setVisibility(View.GONE);
                }
                hotTagHolder.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchAd(ad, v);
                    }
                });
            } else {
                HotTagHolder hotTagHolder = (HotTagHolder) holder;
                hotTagHolder.titleView.setText(hotVo.word);
                hotTagHolder.rankView.setText(String.valueOf((position + 1)));
                if(position == 0){
                    hotTagHolder.rankView.setBackgroundResource(2131235982);
                } else if(position == 1) {
                    hotTagHolder.rankView.setBackgroundResource(2131235983);
                } else if(position == 2) {
                    hotTagHolder.rankView.setBackgroundResource(2131235984);
                } else {
                    hotTagHolder.rankView.setBackgroundResource(2131235985);
                }
                // Plain entries never show an image. Hiding it matters because a holder may have
                // last shown an ad row.
                hotTagHolder.imageView.setVisibility(View.GONE);
                if(hotVo.liveStatus == 1){
                    hotTagHolder.liveIcon.setVisibility(View.VISIBLE);
                } else {
                    hotTagHolder.liveIcon.setVisibility(View.GONE);
                }

                hotTagHolder.titleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> eventMap = new HashMap<>();
                        // Type 1 opens the entry's URL in the web browser; type 2 opens the live
                        // room with userId as roomId and udbUserId as anchorId; any other type
                        // searches the displayed title. linktype records which branch ran.
                        // position is the index at bind time.
                        if (hotVo.type == 1) {
                            WebBrowserActivity.openUrl(context, hotVo.getUrl(), "");
                            eventMap.put("linktype","h5");
                        } else if (hotVo.type == 2) {
                            Intent intent = new Intent();
                            intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "search_hot");
                            bundle.putLong("roomId", hotVo.getUserId());
                            bundle.putLong("anchorId", hotVo.getUdbUserId());
                            intent.putExtras(bundle);
                            LivingFloatingVideoUtil.gotoLivingRoom(context, intent);
                            eventMap.put("linktype","room");
                        } else {
                            performSearch(hotTagHolder.titleView.getText().toString());
                            eventMap.put("linktype","result");
                        }
                        // The same word is sent as both query and name.
                        eventMap.put("query", hotVo.getWord());
                        eventMap.put("name", hotVo.getWord());
                        eventMap.put("position",String.valueOf(position));
                        DataTrackerManager.getInstance().track("search_hot_click",eventMap);
                    }
                });

                // A show event is tracked on each bind of a plain hot entry, using the same
                // type-to-linktype mapping as the click.
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("query", hotVo.getWord());
                eventMap.put("position",String.valueOf(position));
                if( hotVo.type == 1){
                    eventMap.put("linktype","h5");
                } else if(hotVo.type == 2){
                    eventMap.put("linktype","room");
                } else {
                    eventMap.put("linktype","result");
                }
                DataTrackerManager.getInstance().track("sys/show/search/hot",eventMap);
            }
        }
    }

    /**
     * Builds an ad callback from fixed labels and the context, then passes the ad's sdkConf, the
     * tapped view and that callback to SplashAdHelper.clickAd2.
     */
    private void showSearchAd(Ad ad, View view) {
        //点击上报
        adCallBack = AdFunction.INSTANCE.createCallback("search hot key", ad, "searchquery", context, "", "");
        SplashAdHelper.getInstance().clickAd2(ad.sdkConf, view, null, null, adCallBack);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creates the holder type that onBindViewHolder casts to for the same tagType.
        if(tagType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.search_history_item_layout,null,false);
            return new TagHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.search_hot_item_layout,null,false);
            return new HotTagHolder(view);
        }
    }

    class TagHolder extends RecyclerView.ViewHolder{
        private TextView tagText;
        public TagHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tv_tag);
        }
    }

    class HotTagHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        TextView rankView;
        ImageView imageView;
        ImageView liveIcon;

        public HotTagHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_tag);
            rankView = itemView.findViewById(R.id.txt_tag_num);
            imageView = itemView.findViewById(R.id.icon_image);
            liveIcon = itemView.findViewById(R.id.living_image);
        }
    }

    /**
     * Stores the keyword, then the search type: 2 for history and 1 for hot. Both branches track
     * "usr/click/home/search" with the same fields and "type" set to "history", differing only in
     * "source" ("0" for history, "1" for hot). uid falls back to "0" when no user info is present.
     */
    public void performSearch(String keyword){
        SearchManager.getInstance().setKeyword(keyword);

        if(tagType == 1){
            SearchManager.getInstance().setSearchType(2);
            HashMap<String ,String> searchmap = new HashMap<>();
            searchmap.put("type","history");
            searchmap.put("apptype", "1");
            searchmap.put("applang", LanguageUtil.getCurrentLanguage());
            searchmap.put("contentlang",RegionProvider.getRegionCode());
            searchmap.put("searchword",keyword);
            searchmap.put("source","0");
            searchmap.put("deviceid",CommonUtil.getAndroidId(CommonApplication.getContext()));
            searchmap.put("uid",UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId+"" : "0");
            DataTrackerManager.getInstance().track("usr/click/home/search",searchmap);
        }else {
            SearchManager.getInstance().setSearchType(1);
            // Only hot searches also report a search method, labelled "hot".
            SearchDataReporter.reportSearchMethod("hot",keyword);
            HashMap<String,String> searchmap = new HashMap<>();
            searchmap.put("type","history");
            searchmap.put("apptype", "1");
            searchmap.put("applang", LanguageUtil.getCurrentLanguage());
            searchmap.put("contentlang",RegionProvider.getRegionCode());
            searchmap.put("searchword",keyword);
            searchmap.put("source","1");
            searchmap.put("deviceid",CommonUtil.getAndroidId(CommonApplication.getContext()));
            searchmap.put("uid",UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId+"" : "0");
            DataTrackerManager.getInstance().track("usr/click/home/search",searchmap);
        }
    }

    /**
     * Replaces the contents of the existing list rather than the reference, so hotList must exist,
     * which holds only in hot mode. Only index 0 is checked: for example, [type3, A, B] becomes
     * [A, B], and A then shows rank 1. An empty input leaves the list empty. The whole list is
     * then redrawn.
     */
    public void updateHotList(ArrayList tagList){
        hotList.clear();
        hotList.addAll(tagList);
        if (!hotList.isEmpty() && ((SearchHotVo) hotList.get(0)).type == 3) {
            hotList.remove(0);
        }
        notifyDataSetChanged();
    }
}
