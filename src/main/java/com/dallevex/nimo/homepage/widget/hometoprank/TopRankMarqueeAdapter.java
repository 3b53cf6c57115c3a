/*
 * Builds the pages of the home top-rank marquee. Each page shows one rank group as a horizontal
 * list of its entries, topped by a title chosen by rankType. bindData fills a freshly created page
 * and reports whether it could. Clicking the list or the title opens the ranking web page and
 * reports a rank_click event whose "from" value depends on rankType.
 */
package com.dallevex.nimo.homepage.widget.hometoprank;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.homepage.ui.adapter.TopRank3Adapter;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 首页top榜单横幅
 */
public class TopRankMarqueeAdapter extends TopRankMarqueeBaseAdapter<Top3RankDataBean.ranksData.WrapConsumeRank> {

    public TopRankMarqueeAdapter(Context context, List<Top3RankDataBean.ranksData.WrapConsumeRank> items) {
        super(context, items);
    }

    public View inflateItemView() {
        // Inflated with no parent, through the base class.
        return inflateLayout(R.layout.home_top_rank_item_view);
    }

    @Override
    public View createView() {
        return inflateItemView();
    }

    @Override
    public boolean bindData(View view, int position) {

        // Returns null when position is beyond the list.
        final Top3RankDataBean.ranksData.WrapConsumeRank rank = getItem(position);

        // The extra null checks are redundant, so this reduces to: rank is non-null, rank.list is
        // non-null, and rank.list is not empty.
        if (null != rank && (rank == null || rank.list != null)&&(rank == null || rank.list == null || rank.list.size() != 0)) {

            TextView type_tv = (TextView) view.findViewById(R.id.top_rank_type);
            RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv_top3);
            // A new inner adapter and layout manager are made for each bound page, since the
            // marquee creates a new view for every item.
            TopRank3Adapter topRank3Adapter = new TopRank3Adapter(context);
            rcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rcv.setAdapter(topRank3Adapter);
            // The page's entries go to the inner list.
            topRank3Adapter.setRanks(rank.list);
            topRank3Adapter.setClickListener(new TopRank3Adapter.onclickListener() {
                @Override
                public void onClick2(View v) {
                    LogManager.d("onBindData", "DataTrackReport-click");
                    WebBrowserActivity.launch(context, Constant.TOP_RANK_URL,"");

                    // The captured rank is final, so each page reports its own rankType.
                    trackRankClick(rank.rankType);
                }
            });
            //设置标题
            type_tv.setText(getRankTitle(rank.rankType));
            type_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogManager.d("top_rank_type", "DataTrackReport-click");
                   WebBrowserActivity.launch(context, Constant.TOP_RANK_URL,"");
                    trackRankClick(rank.rankType);
                }
            });
            return true;
        } else {
            // False tells the marquee to leave this page out.
            return false;
        }
    }

    private void trackRankClick(int rankType) {
        HashMap<String, String> params = new HashMap<>();
        // Maps types 1 to 5 to a source tag; for example, 3 gives "home_game_news". Any other type
        // puts a null "from" into the map.
        String from =
                (rankType==1)? "home_game_s":
                        (rankType==2)? "home_live_s":
                                (rankType==3)? "home_game_news":
                                        (rankType==4)? "home_live_news":
                                                rankType== 5?"home_father":null;
        params.put("from", from);
        // Sends the click event with its source tag to the shared data tracker.
        DataTrackerManager.getInstance().onEvent("rank_click", params);
    }

    private String getRankTitle(int rankType) {
        String title;


        switch (rankType) {
            case 1:
            case 2:
                title=ResourceUtils.getString(R.string.rank_streamer_receiving);
                break;
            case 3:
            case 4:
                title=ResourceUtils.getString(R.string.rank_newstreamer_receiving);
                break;
            case 5:
            // Type 5 and every unknown type get the same title.
            default:
                title=ResourceUtils.getString(R.string.rank_father);
                break;

        }

        return title;
    }
}
