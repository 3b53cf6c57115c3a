/*
 * Shows a star ranking web page in a dialog pinned to the bottom of the screen, 400 dp tall and
 * without dimming. onCreate reads the arguments, then embeds a WebViewFragment that loads the
 * explicit url. When that url is empty, it loads a ranking URL built from the StarRanking argument
 * instead. onCreateView binds the close button, and onDestroyView releases that binding.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.living_room.bean.StarRanking;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.utils.Constant;

public class LivingStarRankDialog extends SafeDialogFragment
{


    @BindView(R.id.close)
    public ImageView close;
    /**
     * Empty by default, so the built ranking URL is used when no url argument is given.
     */
    private String url = "";
    private StarRanking starRanking;
    private long anchorId;
    private Unbinder unbinder;

    /**
     * Each argument is read only when its key is present; otherwise the field keeps its default. A
     * null bundle leaves all three fields unchanged. starRanking is taken only when the stored
     * value is non-null.
     */
    private void readArguments()
    {
        Bundle args = getArguments();
        if (args == null)
        {
            return;
        }
        if (args.containsKey("anchorId"))
        {
            anchorId = args.getLong("anchorId");
        }
        if (args.containsKey("url"))
        {
            url = args.getString("url");
        }
        if (args.containsKey("starRanking") &&
                args.getSerializable("starRanking") != null)
        {
            starRanking = (StarRanking) args.getSerializable("starRanking");
        }
    }

    /**
     * Returns an empty string when there is no StarRanking. The rank type picks the rank unit:
     * types 1 and 2 give 1, types 3 and 4 give 2, and anything else gives 3. days equal to 1 gives
     * time type 1; any other value gives 2. For example, rankType 4 with days 7 yields
     * _rank=2&_rank_time_type=2 after the area and type parameters, and then the app parameters
     * are appended.
     */
    private String buildRankUrl() {
        if (starRanking == null) {
            return "";
        }
        int rankunit  = 3;
        switch (starRanking.rankType) {
            case 1:
            case 2:
                rankunit  = 1;
                break;
            case 3:
            case 4:
                rankunit  = 2;
                break;
            default:
                break;
        }

        String loadUrl = Constant.STAR_RANK_URL + "?_rank_area=" + starRanking.countryCode + "&_rank_type=" + starRanking.bussinessId +
                "&_rank=" + rankunit+
                "&_rank_time_type=" + (starRanking.days == 1 ? 1 : 2);
        loadUrl = UrlUtil.appendAppParams(loadUrl);
        LogUtil.debugWithTag("loadUrl", "jdoe loadUrl url : " + loadUrl);
        return loadUrl;
    }

    /**
     * Stores only the url, so a dialog made here falls back to buildRankUrl only when that url is
     * empty.
     */
    public static LivingStarRankDialog newInstance(String url)
    {
        LivingStarRankDialog starRankDialog = new LivingStarRankDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        starRankDialog.setArguments(bundle);
        return starRankDialog;
    }

    @OnClick(R.id.close)
    public void close()
    {

        if(getActivity() != null)
        {
            dismissAllowingStateLoss();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        readArguments();
        // The web fragment is added only when no child with this tag exists. This keeps a
        // recreated dialog, whose child fragment manager has restored the fragment, from getting a
        // second copy. The commit runs at once and tolerates saved state.
        if (getChildFragmentManager().findFragmentByTag(LivingStarRankDialog.class.getSimpleName()) == null)
        {
            WebViewFragment webViewFragment = WebViewFragment.newInstance(TextUtils.isEmpty(url ) ? buildRankUrl():url);
            getChildFragmentManager().beginTransaction().add(R.id.container, webViewFragment, LivingStarRankDialog.class.getSimpleName()).commitNowAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_star_rank, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if(unbinder != null)
        {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The window is adjusted in onStart because the dialog and its window exist by then. Each
        // lookup is null-checked in case no dialog or window was created.
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
            if (p != null)
            {
                p.gravity = Gravity.BOTTOM;
                p.width = LinearLayout.LayoutParams.MATCH_PARENT;
                p.height = DensityUtil.dip2px(getContext(), 400);
                p.dimAmount = 0.f;
                getDialog().getWindow().setAttributes(p);
            }
        }
    }
}
