/*
 * Shows a quiz result list in a dialog that the back key and outside taps cannot close.
 * newInstance puts a GuessResultBrocastMsg into the argument bundle. readArguments takes its
 * result list back out into results, and setupViews later gives that list to a QuizResultAdapter
 * on a vertical list. So results must be read before the views are set up. The got-it button is
 * the only way to close the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialogFragment;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.adapter.QuizResultAdapter;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.widget.MaxHeightRecyclerView;
import com.calnorel.wup.nimo_buss.GuessResultBrocastMsg;

import java.util.List;

public class QuizResultDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_got_it)
    TextView btnGotIt;
    @BindView(R.id.rcv_result)
    MaxHeightRecyclerView rcvResult;
    /**
     * Stays null when the bundle, the message or its list is missing, and setupViews then leaves
     * the adapter without data.
     */
    private List results;

    public static QuizResultDialog newInstance(GuessResultBrocastMsg resultPacketRsp) {
        LogUtil.debugWithTag("QuizResultDialog", "newInstance");
        QuizResultDialog fragment = new QuizResultDialog();
        Bundle bundle = new Bundle();
        // The message travels in the arguments rather than a field, so Android restores it if the
        // fragment is recreated.
        bundle.putSerializable("resultPacketRsp", resultPacketRsp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Each level is checked for null, so a missing message or list leaves results untouched
        // instead of throwing.
        if(bundle!=null){
            GuessResultBrocastMsg rsp = (GuessResultBrocastMsg) bundle.getSerializable("resultPacketRsp");
            if(rsp!=null) {
                if(rsp.getResultList() != null) {
                    results = rsp.getResultList();
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quiz_result;
    }

    @Override
    protected void setupViews() {
        QuizResultAdapter adapter = new QuizResultAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvResult.setLayoutManager(linearLayoutManager);
        rcvResult.setRecycleViewAdapter(adapter);
        // Without results the adapter is still attached, so the list simply shows empty.
        if (results != null) {
            adapter.setData(results);
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the theme given as a raw style resource id.
        setStyle(STYLE_NO_TITLE, 2131886361);
        // Turns off back-key and outside-touch cancelling, so onViewClicked is the only path that
        // closes the dialog.
        setCancelable(false);
    }

    @OnClick(R.id.btn_got_it)
    public void onViewClicked() {
        // Allowing state loss avoids an IllegalStateException if the tap arrives after the host
        // has saved its state.
        dismissAllowingStateLoss();
    }
}
