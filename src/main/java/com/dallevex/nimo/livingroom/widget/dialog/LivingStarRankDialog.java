/*
 * Shows a bottom-anchored dialog that hosts a web page for a star ranking. newInstance puts the
 * anchor id and a StarRanking into the arguments. onCreate reads them back, builds the page URL
 * from the ranking, and adds a WebViewFragment child under TAG unless a restored one already
 * exists. onStart sizes the dialog window, and the ButterKnife-bound close button dismisses it.
 * The binding is created in onCreateView and released in onDestroyView.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.repository.living_room.bean.StarRanking;
import com.dallevex.nimogameassist.core.util.ViewUtil;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.Constant;

public class LivingStarRankDialog extends DialogFragment {
    public static final String TAG = "LivingStarRankDialog";
    @BindView(R.id.star_rank_close)
    public ImageView close;
    private Unbinder unbinder;
    private long anchorId;
    private StarRanking starRanking;

    /**
     * The values go into the arguments Bundle rather than fields so that they survive fragment
     * recreation; StarRanking must therefore be Serializable.
     */
    public static LivingStarRankDialog newInstance(long anchorId, StarRanking ranking) {
        LivingStarRankDialog livingStarRankDialog = new LivingStarRankDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("anchorId", anchorId);
        bundle.putSerializable("starRanking", ranking);
        livingStarRankDialog.setArguments(bundle);
        return livingStarRankDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        readArguments();
        // A restored dialog already holds its page fragment under TAG, so a second copy is not
        // added.
        if (getChildFragmentManager().findFragmentByTag(TAG) != null) {
            return;
        }
        WebViewFragment livingRoomStarRankFragment = WebViewFragment.newInstance(buildRankUrl());
        // commitNowAllowingStateLoss runs the transaction at once and does not throw if the host
        // state has already been saved.
        getChildFragmentManager().beginTransaction().add(R.id.star_rank_layout, livingRoomStarRankFragment, TAG).commitNowAllowingStateLoss();
    }

    /**
     * When the arguments or a key are missing, the fields keep their defaults: anchorId stays 0
     * and starRanking stays null.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        if (arguments.containsKey("anchorId")) {
            anchorId = arguments.getLong("anchorId");
        }
        if (arguments.containsKey("starRanking")) {
            if (arguments.getSerializable("starRanking") != null) {
                starRanking = (StarRanking)arguments.getSerializable("starRanking");
            }

        }
    }

    // 构建加载的URL
    private String buildRankUrl() {

        // With no ranking, the WebViewFragment receives an empty URL.
        if(starRanking == null) {
            return "";
        }

        // rankType 1 or 2 maps to 1, 3 or 4 maps to 2, and any other value falls back to 3. For
        // example, rankType 4 gives _rank=2.
        int rankType = 3;
        if (starRanking.rankType == 1 || starRanking.rankType == 2) {
            rankType = 1;
        } else if (starRanking.rankType == 3 || starRanking.rankType == 4) {
            rankType = 2;
        }

        // 榜单时间 1:日榜 2：非日榜
        int timeType = 2;
        // Only days == 1 counts as the daily list; any other value, including 0, gives timeType 2.
        if (starRanking.days == 1) {
            timeType = 1;
        }

        // countryCode and bussinessId are concatenated as they are, without URL encoding, so the
        // query reads _rank_area, _rank_type, _rank and _rank_time_type in that order.
        String rankPageUrl = Constant.STAR_RANK_URL + "?_rank_area=" + starRanking.countryCode
                + "&_rank_type=" + starRanking.bussinessId
                + "&_rank=" + rankType
                + "&_rank_time_type=" + timeType;

        String rankWebViewUrl = UrlUtil.appendCommonParams(rankPageUrl, false);

        LogManager.d("loadUrl","jdoe loadUrl url : " + rankWebViewUrl);

        return rankWebViewUrl;
    }



    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the layout is applied here: full width, 400 dp
        // tall, anchored to the bottom, with no background dimming.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
            if (p != null) {
                p.gravity = Gravity.BOTTOM;
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.height = ViewUtil.dip2px(400);
                p.dimAmount = 0.0f;
                getDialog().getWindow().setAttributes(p);
            }
        }
    }


    @OnClick(R.id.star_rank_close)
    public void close() {
        // The dismiss is skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.living_room_star_rank_dialog, container, false);
        // The Unbinder is kept so that onDestroyView can clear the view reference and the click
        // listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
