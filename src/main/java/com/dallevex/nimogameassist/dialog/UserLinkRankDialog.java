/*
 * Bottom sheet listing the fans of the PK for one live id. initView sets up the window, the
 * RecyclerView with UserLinkRankingAdapter and a DataStatusManager over the data area, then loads
 * the list once. The status manager's retry click reloads it the same way. Each load first shows
 * the loading state, then switches to shown, empty or failed depending on the
 * OpenLiveApi.getPKFanList result.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.PKFanListRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.UserLinkRankingAdapter;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.view.DataStatusManager;

import io.reactivex.functions.Consumer;

public class UserLinkRankDialog extends BaseDialog {

    private RecyclerView rankRecycler;
    private UserLinkRankingAdapter rankAdapter;

    private DataStatusManager statusManager;
    private DataStatusManager.IDataStatusChangeListener statusListener;

    /**
     * Live id passed to getPKFanList on every load, including retries.
     */
    private long liveId;

    public UserLinkRankDialog(Context context, DialogBuild.DialogInfo dialogInfo, long liveId) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.liveId = liveId;
    }


    @Override
    protected void initView() {
        super.initView();
        // Window features are requested before setContentView, as Android requires, and the decor
        // padding is removed so the sheet fills the full width.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        }

        setContentView(R.layout.br_user_link_rank_dialog);

        rankRecycler = findViewById(R.id.user_link_ranking_recycler);
        rankAdapter = new UserLinkRankingAdapter(getContext());
        rankRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rankRecycler.setAdapter(rankAdapter);

        // Only retry clicks are acted on; status changes need no handling here.
        statusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onRetryClick(View v) {

                loadFans();

            }
        };
        statusManager = new DataStatusManager(findViewById(R.id.user_link_ranking_data), statusListener);

        initData();
    }

    private void initData() {

        loadFans();

    }

    /**
     * 加载fans数据
     */
    private void loadFans() {

        // 加载中
        statusManager.setState(3);

        // Each call, including each retry, adds another disposable to the base dialog.
        addDisposable(OpenLiveApi.getPKFanList(liveId).subscribe(new Consumer<PKFanListRsp>() {
            @Override
            public void accept(PKFanListRsp pkFanListRsp) throws Exception {

                // State 0 clears the loading view first. A null response or a null list then
                // returns with nothing passed to the adapter.
                statusManager.setState(0);

                if (pkFanListRsp == null || pkFanListRsp.getVFans() == null) {
                    return;
                }

                // An empty list sets the empty state but is still passed to setFans below.
                if (pkFanListRsp.getVFans().size() == 0) {
                    // 空数据
                    statusManager.setState(1);
                }

                rankAdapter.setFans(pkFanListRsp.getVFans());

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                throwable.printStackTrace();

                // 加载失败
                statusManager.setState(2);
            }
        }));

    }


}
