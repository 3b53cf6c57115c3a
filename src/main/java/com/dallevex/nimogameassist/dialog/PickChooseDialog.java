/*
 * Shows a titled single-choice list built from a params map. KEY_DATA holds a JSON array that Gson
 * turns into PickJsDataItem objects, KEY_TITLE holds the title, and KEY_CALLBACK holds a string
 * that is handed back. initView creates the item listener before bindData gives it to the adapter.
 * Tapping an item records it and dismisses the dialog, and dismiss then passes the item's id and
 * the callback string to the IPickListener. Lists of more than four items get a fixed window
 * height of 350dp.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.live.PickChooseAdapter;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.live.pick.PickJsData;
import com.dallevex.nimogameassist.live.pick.PickJsDataItem;

import java.util.List;
import java.util.Map;

public class PickChooseDialog extends BaseDialog {
    private IPickItemListener itemListener;

    public static final String KEY_TITLE = "title";
    public static final String KEY_DATA = "data";
    public static final String KEY_CALLBACK = "callback";

    /**
     * Stays null when the constructor receives null. Then no data is bound and taps are ignored.
     */
    private Map<String,String> params;

    private RecyclerView listView;
    private PickChooseAdapter pickAdapter;

    private TextView titleView;

    private IPickListener pickListener;

    /**
     * Set only by a tap and read in dismiss. Closing the dialog any other way leaves it null, so
     * no pick is reported.
     */
    private PickJsDataItem selectedItem ;

    public PickChooseDialog(Context context,DialogBuild.DialogInfo dialogInfo, IPickListener listener,Map<String,String> pramas) {
        super(context, dialogInfo);
        pickListener = listener;
        if(pramas != null) {
            params = pramas;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_pick_choose_layout);
        titleView = findViewById(R.id.title_text);
        listView = findViewById(R.id.recycler);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        pickAdapter = new PickChooseAdapter("");
        listView.setAdapter(pickAdapter);
        // Must come before bindData, which hands itemListener to the adapter. In the reverse order
        // the adapter would receive null.
        applyWindowParams();
        bindData();
    }

    private void applyWindowParams(){
        itemListener =  new IPickItemListener() {

            @Override
            public void onItemPicked(int position, PickJsDataItem item) {
                // Ignores null items, and ignores taps when there are no params.
                if (item == null || params == null) return;
                selectedItem = item;
                // 选择后直接关闭对话框
                dismiss();
            }
        };
    }

    private void adjustHeight() {
        if(getWindow()!= null) {
            getWindow().getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Fixes the window height at 350dp, converted to pixels.
            lp.height = ViewUtil.dpToPx(350.0F);
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is dismissed, and reports only when an item was tapped and both
        // params and a listener exist.
        if(selectedItem != null && params != null && pickListener != null) {
            String callback = "";
            if(params.containsKey(KEY_CALLBACK)) {
                callback = params.get(KEY_CALLBACK);
            }
            String id = selectedItem.getId();
            // Needs a non-empty callback and a non-empty id. If either is missing, the pick is
            // dropped without notice.
            if (!TextUtils.isEmpty(callback) && !TextUtils.isEmpty(id)) {
                pickListener.onPicked(id, callback);
            }
        }
    }

    private void bindData(){
        pickAdapter.setPickItemListener(itemListener);
        if(params != null && params.containsKey(KEY_DATA)) {
            String jsdataStr = params.get(KEY_DATA);
            // With no data string the method returns before the title is set, so the title stays
            // as the layout defines it.
            if(TextUtils.isEmpty(jsdataStr)) return ;
            if(params.containsKey(KEY_TITLE)) {
                if(!TextUtils.isEmpty(params.get(KEY_TITLE))) {
                    titleView.setText(params.get(KEY_TITLE));
                }
            }
            try {
                Gson gson = new Gson();
                PickJsData jsData = new PickJsData();
                // The anonymous TypeToken keeps the generic list type for Gson. Malformed JSON
                // throws and is caught below.
                List<PickJsDataItem> list = gson.fromJson(jsdataStr, new TypeToken<List<PickJsDataItem>>() {
                }.getType());
                if(list != null) {
                    jsData.setPickJsDataItemList(list);
                }else {
                    return;
                }
                if (jsData.getPickJsDataItemList() != null) {
                    // The first item flagged as selected provides selectedId. If none is flagged,
                    // the adapter receives "".
                    String selectedId = "";
                    for(PickJsDataItem item:jsData.getPickJsDataItemList()) {
                        if(item.isSelected()) {
                            selectedId = item.getId();
                            break;
                        }
                    }
                    pickAdapter.updateItems(jsData.getPickJsDataItemList(),selectedId);
                    // Five or more items switch to the fixed height. Four or fewer keep the
                    // layout's height.
                    if (jsData.getPickJsDataItemList().size()>4) {
                        adjustHeight();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface IPickListener {

        void onPicked(String id, String callback);
    }

    public interface IPickItemListener {

        void onItemPicked(int position, PickJsDataItem item);
    }
}
