/*
 * Hosts the top-rank marquee from its own layout. setTopRankData turns a rank list into a new
 * adapter, hands it to the marquee and starts flipping if it is not already running. A null or
 * empty list is ignored, so the marquee keeps its previous pages.
 */
package com.dallevex.nimo.homepage.widget.hometoprank;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;

import java.util.List;

public class TopRanksView extends FrameLayout {
    private TopRankMarqueeView marqueeView;
    private TopRankMarqueeAdapter adapter;
    private Context context;

    public TopRanksView(@NonNull Context context) {
        super(context);
        this.context=context;
        initView();

    }

    public TopRanksView(@NonNull Context context, @Nullable AttributeSet a) {
        super(context, a);
        this.context=context;
        initView();
    }

    public TopRanksView(@NonNull Context context, @Nullable AttributeSet a, int d) {
        super(context, a, d);
        this.context=context;
        initView();

    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.home_top_rank, this, true);
        // The marquee must exist in the home_top_rank layout with this id, or the cast and the
        // later calls fail.
        marqueeView = (TopRankMarqueeView) view.findViewById(R.id.top_rankMarquee_view);
    }

    public void setTopRankData(List<Top3RankDataBean.ranksData.WrapConsumeRank> data) {

        // Null or empty data returns early, leaving the current pages and flipping state as they
        // were.
        if (data==null||(data != null && data.size() == 0)    ) {

            return;
        }
        // A new adapter is made on every call; the marquee rebuilds all of its pages from it.
        adapter=new TopRankMarqueeAdapter(context,data);
        marqueeView.setAdapter(adapter);
        // setAdapter stops flipping, so flipping is restarted here.
        if (!marqueeView.isFlipping()) {
            marqueeView.startFlipping();
        }
    }
}
