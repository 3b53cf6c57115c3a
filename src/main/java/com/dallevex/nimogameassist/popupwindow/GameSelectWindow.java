/*
 * Inline game picker shown over other content. It inflates a list and an outside area into itself,
 * shows games on demand, filters them by name, and hides by clearing the list and going GONE. One
 * listener object handles both the adapter's item clicks and the outside-area tap; that tap hides
 * the picker and then reports onListCleared. Visibility is the only record of being open, and
 * isShowing reads it.
 */
package com.dallevex.nimogameassist.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.appsetting.GameSelectPopAdapter;
import com.dallevex.nimogameassist.adapter.appsetting.RecyclerViewLinearLayoutManager;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.view.DividerItemDecoration;

import java.util.List;

public class GameSelectWindow extends FrameLayout {

    private View rootView;

    private RecyclerView recyclerView;

    private View outsideView;

    private GameSelectPopAdapter adapter;

    /**
     * Width and height default to WRAP_CONTENT; setWidth and setHeight overwrite them and return
     * this so calls can be chained.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int savedWidth;
    private int savedHeight;

    private GameSelectPopAdapter.IOnClickListener onClickListener;

    public GameSelectWindow(Context context) {
        super(context);
        initView();
    }

    public GameSelectWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameSelectWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to the FrameLayout, so rootView is
        // this view itself.
        rootView = View.inflate(getContext(), R.layout.br_select_game_pop, this);
        recyclerView = rootView.findViewById(R.id.select_game_list);
        outsideView = rootView.findViewById(R.id.select_game_outside);
        recyclerView.setLayoutManager(new RecyclerViewLinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        adapter = new GameSelectPopAdapter(getContext());
        recyclerView.setAdapter(adapter);
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding comes before the callback, so the listener sees a picker that is already
                // emptied and hidden.
                hide();
                if (onClickListener != null) {
                    onClickListener.onListCleared();
                }
            }
        });
    }

    public GameSelectWindow setWidth(int width) {
        this.width = width;
        return this;
    }

    public GameSelectWindow setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * The same listener is kept for the outside tap and passed to the adapter for item clicks.
     */
    public void setiOnClickListener(GameSelectPopAdapter.IOnClickListener iOnClickListener) {
        onClickListener = iOnClickListener;
        if (adapter != null) {
            adapter.setOnItemClickListener(iOnClickListener);
        }
    }

    public void showGames(List<GameListSettingRsp.GameList.GameDetailListBean> gameInfos) {
        setVisibility(VISIBLE);
        adapter.setGames(gameInfos);
    }

    public void filterGames(String name) {
        // Filtering goes through the adapter's Filter, which works asynchronously, so the list may
        // update after this returns.
        adapter.getFilter().filter(name);
    }

    public void hide() {
        if (adapter != null) {
            adapter.clearGames();
        }
        setVisibility(GONE);
    }

    private void animateHide(final View view) {
        // Collapses the view from its current height to 0 and only then sets it GONE, so the
        // layout visibly shrinks before it disappears.
        ValueAnimator animHide = createHeightAnimator(view, view.getHeight(), 0);
        animHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(GONE);
            }
        });
        animHide.start();
    }

    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        // Animates the view's layout height. For example, start 300 and end 0 step the height down
        // from 300 to 0, and each value is written back through setLayoutParams to trigger a
        // relayout.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofInt yields Integer values, so this cast matches the animator's type.
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
