/*
 * Fragment that shows quiz records as tabbed pages. onCreate reads isLand from the arguments.
 * onCreateView then binds the views, attaches a QuizRecordListViewPagerAdapter to the pager, links
 * the tab strip, and switches to dark backgrounds with a white title when isLand is true. The back
 * button removes this fragment in its own transaction and then tells the optional
 * IDisPlayListener. Most base-class hooks are empty and no presenter is created. The bindings made
 * in onCreateView are released in onDestroyView.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.ui.adapter.QuizRecordListViewPagerAdapter;

import huya.com.libcommon.R;

public class QuizRecordFragment extends BaseFragment {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llt_title)
    RelativeLayout lltTitle;
    @BindView(R.id.llt_root)
    LinearLayout lltRoot;
    @BindView(R.id.tab_record)
    NiMoPagerSlidingTabStrip niMoPagerSlidingTabStrip;
    @BindView(R.id.pager_record)
    NiMoViewPager viewPager;
    private Unbinder unbinder;
    /**
     * This listener is optional and may stay null; onViewClicked checks it before calling.
     */
    IDisPlayListener displayListener;
    /**
     * The value is set in onCreate, which the fragment lifecycle runs before onCreateView reads it
     * for the adapter and colours.
     */
    boolean isLand;

    public static QuizRecordFragment newInstance(boolean isLand) {
        QuizRecordFragment quizRecordFragment = new QuizRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLand", isLand);
        quizRecordFragment.setArguments(bundle);
        return quizRecordFragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quiz_record;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    public void setDisPlayListener(IDisPlayListener displayListener) {
        this.displayListener = displayListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            isLand = bundle.getBoolean("isLand");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base inflation, because the bound ids are looked up inside the
        // returned view.
        unbinder = ButterKnife.bind(this, view);

        // isLand is passed on so the pages built by the adapter follow the same mode as this
        // container.
        QuizRecordListViewPagerAdapter adapter = new QuizRecordListViewPagerAdapter(getCompatFragmentManager(), getActivity(), isLand);
        viewPager.setAdapter(adapter);
        // The strip is linked after the adapter is set, so it has pages to build its tabs from.
        niMoPagerSlidingTabStrip.setViewPager(viewPager);
        if (isLand) {
            lltRoot.setBackgroundColor(getResources().getColor(R.color.color_e6000000));
            viewPager.setBackgroundColor(getResources().getColor(R.color.color_e6000000));
            niMoPagerSlidingTabStrip.setBackgroundColor(getResources().getColor(R.color.color_e6000000));
            // Passing 0 removes the title bar's background drawable, so the dark root colour shows
            // through.
            lltTitle.setBackgroundResource(0);
            tvTitle.setTextColor(getResources().getColor(R.color.color_ffffffff));
        }
        return view;


    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran, so the check avoids a crash when the view
        // was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The fragment removes itself through the manager that holds it. commitAllowingStateLoss
        // runs later and does not fail after state is saved, so the listener is called before the
        // removal has actually taken effect.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(QuizRecordFragment.this);
        transaction.commitAllowingStateLoss();
        if (displayListener != null) {
            displayListener.onDismiss();
        }

    }

    /**
     * Callback fired when the record screen is closed with its back button.
     */
    public interface IDisPlayListener {
        void onDismiss();
    }

}
