/*
 * Shows a title and a list of text rows in the common dialog frame, taking the rows as one
 * semicolon-separated string. setItems and setTitle must be called before the content view is
 * built, because createContentView reads the adapter and title only at that point.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.nimo.common.update.view.adapter.InfoAdapter;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.Arrays;
import java.util.List;

public class VipADDialog extends BaseCommonDialog {
    private InfoAdapter adapter;
    private String title;
    private String items;

    public VipADDialog(Activity activity) {
        super(activity);
    }

    public VipADDialog setItems(String items) {
        this.items = items;
        if (!CommonUtil.isEmptyString(items)) {
            // For example, "a;b;c" gives three rows, and because String.split drops trailing empty
            // parts, "a;b;" gives two. Null or empty input leaves the adapter and its earlier
            // items unchanged.
            String[] strings = items.split(";");
            if (adapter == null) {
                adapter = new InfoAdapter();
            }
            List<String> list = Arrays.asList(strings);
            adapter.setItems(list);
        }
        return this;
    }

    public VipADDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public View createContentView(Activity activity, LayoutInflater inflater) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.vip_ad_dialog, null);
        ListView lvShowInfo = (ListView) view.findViewById(R.id.lv_vip_info);
        final TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        if (adapter != null) {
            lvShowInfo.setAdapter(adapter);
        }
        titleView.setText(title);
        // Deferred until the text is laid out; a title that wraps onto more than one line is
        // aligned start/top.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                if (titleView.getLineCount() > 1) {
                    titleView.setGravity(Gravity.START | Gravity.TOP);
                }
            }
        });
        return view;
    }
}
