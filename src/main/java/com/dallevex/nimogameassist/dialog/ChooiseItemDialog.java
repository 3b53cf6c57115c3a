/*
 * Shows a full-width dialog along the bottom edge that lists the names of ChooiseItemInfo entries
 * in a ListView and reports which one was tapped. The caller supplies a ChooiseItemParams holding
 * the item list, a listener and an optional data object. initView binds the list through an
 * internal adapter. A tap hands the params, the item and its position to the listener, and the
 * dialog then closes. ChooiseItemInfo carries a name plus id, data, index and type values that
 * this file only stores.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

import java.util.List;

/**
 * Description: 选择项目弹框
 */
public class ChooiseItemDialog extends BaseDialog {

    /**
     * May be null, in which case initView sets no adapter. The whole object is passed back to the
     * listener, so its data field reaches the callback unchanged.
     */
    private ChooiseItemParams params;

    public ChooiseItemDialog(Context context, DialogBuild.DialogInfo info, ChooiseItemParams params) {
        super(context, info);
        this.params = params;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_chooise_item_dialog_view);

        // With no params or no item list, the ListView gets no adapter and shows no rows.
        if (params != null && params.getItems() != null) {
            ChooiseItemAdapter adapter = new ChooiseItemAdapter(params.getItems());
            ListView listView = findViewById(R.id.chooise_item_listview);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog closes after every tap, whether or not a listener is set.
                    // Position indexes params.getItems(), which is the same list the adapter
                    // displays, so it maps to the tapped row.
                    if (params != null && params.getListener() != null) {
                        params.getListener().onChooiseItem(params, params.getItems().get(position), position);
                    }
                    dismiss();
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();

        // Runs on every show. The decor padding is cleared and the window is widened to
        // MATCH_PARENT with BOTTOM gravity, so the list spans the full width along the bottom
        // edge.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public static class ChooiseItemParams {
        private Object data;
        private List<ChooiseItemInfo> items;
        private OnChooiseItemListener listener;

        public ChooiseItemParams() {
        }

        public ChooiseItemParams(List<ChooiseItemInfo> items, OnChooiseItemListener listener) {
            this.items = items;
            this.listener = listener;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public List<ChooiseItemInfo> getItems() {
            return items;
        }

        public void setItems(List<ChooiseItemInfo> items) {
            this.items = items;
        }

        public OnChooiseItemListener getListener() {
            return listener;
        }

        public void setListener(OnChooiseItemListener listener) {
            this.listener = listener;
        }
    }

    public static class ChooiseItemInfo {
        private String name;
        private Object data;
        /**
         * The defaults are -1 for index and 0 for type. Nothing in this file reads or changes them
         * after construction.
         */
        private int index = -1;
        private int type = 0;
        private long id;

        public ChooiseItemInfo() {
        }

        public ChooiseItemInfo(String name, long id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

    public interface OnChooiseItemListener {
        void onChooiseItem(ChooiseItemParams params, ChooiseItemInfo item, int pos);
    }

    /**
     * Wraps the same list object held by params. getItemId reports the position itself, and each
     * row shows only the item name.
     */
    private class ChooiseItemAdapter extends BaseAdapter {

        public List<ChooiseItemInfo> items;

        @Override
        public Object getItem(int position) {
            return getItemInfo(position);
        }

        public ChooiseItemAdapter(List<ChooiseItemInfo> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public ChooiseItemInfo getItemInfo(int i) {
            return items.get(i);
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHodler hodler;

            // Rows are recycled. A row is inflated and its TextView cached in a ViewHodler tag
            // only when convertView is null. Otherwise the cached holder is reused and just the
            // text is rebound.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.br_chooise_item_item_view, null);
                hodler = new ViewHodler();
                hodler.nameView = convertView.findViewById(R.id.chooise_item_item_name_tv);
                convertView.setTag(hodler);
            } else {
                hodler = (ViewHodler) convertView.getTag();
            }

            hodler.nameView.setText(getItemInfo(i).getName());
            return convertView;
        }

        class ViewHodler {
            TextView nameView;
        }
    }

}
