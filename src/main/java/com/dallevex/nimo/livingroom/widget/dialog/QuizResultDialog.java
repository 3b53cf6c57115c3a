/*
 * Shows a dialog that lists quiz guess results and cannot be cancelled. newInstance puts the whole
 * response into the arguments as a Serializable. initArguments pulls out its result list, and
 * initView places that list in a vertical list through a QuizResultAdapter. The dialog closes only
 * when the "got it" button is tapped.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.TransDownGuessResultPacketRsp;
import com.dallevex.nimo.common.widget.MaxHeightRecyclerView;
import com.dallevex.nimo.livingroom.view.adapter.QuizResultAdapter;

import java.util.List;

public class QuizResultDialog extends BaseDialogFragment {
    public static final String TAG = "QuizResultDialog";
    private List<TransDownGuessResultPacketRsp.TransDownGuessResult> results;

    @BindView(R.id.rcv_result)
    MaxHeightRecyclerView rcvResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_got_it)
    TextView btnGotIt;


    public static QuizResultDialog newInstance(TransDownGuessResultPacketRsp resultPacketRsp) {
        Log.e(TAG, "newInstance");
        QuizResultDialog fragment = new QuizResultDialog();
        Bundle args = new Bundle();
        args.putSerializable("resultPacketRsp", resultPacketRsp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogTheme);
        // Back presses and outside taps do not close the dialog, so the button is the only way to
        // dismiss it.
        setCancelable(false);
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_quiz_result;
    }

    @Override
    void initArguments(Bundle arguments) {
        if (arguments != null) {
            TransDownGuessResultPacketRsp rsp = (TransDownGuessResultPacketRsp) arguments.getSerializable("resultPacketRsp");
            // If the response or its list is null, results stays null and the list is shown empty.
            if (rsp != null && rsp.getResultList() != null) {
                results = rsp.getResultList();
            }
        }
    }

    @Override
    void initView() {
        QuizResultAdapter adapter = new QuizResultAdapter();
        // Items are laid out in a single vertical column, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvResult.setLayoutManager(layoutManager);
        rcvResult.setRecycleViewAdapter(adapter);
        // The adapter gets a list only when one was present in the arguments.
        if (results != null) {
            adapter.setResults(results);
        }
    }


    @OnClick(R.id.btn_got_it)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
