/*
 * Popup that lists one text-stream style per TextStreamBgMap constant in a RecyclerView.
 * Construction goes through initView, which inflates the layout, sizes the window to its content,
 * makes it focusable and dismissable from outside, fills the list through loadData, and then wires
 * the listeners. Adapter clicks and window dismissal are forwarded to the two callback interfaces
 * declared at the bottom of the class. toggleAtLocation alternates between showing and dismissing
 * the window.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.text.TextStreamSelectAdapter;
import com.dallevex.nimogameassist.bean.textstream.TextStreamSelectData;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.textStream.TextStreamBgMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本弹幕样式选择弹窗
 */
public class TextStreamSelectPop extends PopupWindow {

    private RecyclerView recyclerView;
    private Context context;
    private TextStreamSelectAdapter adapter;
    /**
     * Rebuilt from scratch by loadData and handed to the adapter as its item list.
     */
    private List<TextStreamSelectData> selectDataList = new ArrayList<>();
    private TextStreamSelectPop.OnWindowDismissListener dismissListener;
    private TextStreamSelectPop.IOnItemClick itemClickListener;

    /**
     * The AttributeSet constructors leave both callbacks null, so item clicks and dismissals are
     * not reported to anyone.
     */
    public TextStreamSelectPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextStreamSelectPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TextStreamSelectPop(Context context, TextStreamSelectPop.OnWindowDismissListener dismissListener, TextStreamSelectPop.IOnItemClick itemClickListener) {
        super(context);
        this.dismissListener = dismissListener;
        this.itemClickListener = itemClickListener;
        initView(context);
    }

    /**
     * Keeps the context because loadData needs it to read the default text resource.
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.br_text_stream_select_pop, null);
        setContentView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.text_stream_select_listview);
        adapter = new TextStreamSelectAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable set, so a touch outside the
        // window or the Back key dismisses it. The background colour is fully transparent, so only
        // the inflated layout is visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();
        loadData();
        initListeners();
    }

    private void initListeners() {
        // Forwards the position and the clicked data and drops the TextView that the adapter
        // supplies.
        adapter.setOnItemClickListener(new TextStreamSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView,TextStreamSelectData data) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, data);
                }
            }
        });

       // Fires on every dismissal, whether it comes from toggleAtLocation or from an outside
       // touch.
       setOnDismissListener(new OnDismissListener() {
           @Override
           public void onDismiss() {
               if (dismissListener != null) {
                   dismissListener.onWindowDismiss();
               }

           }
       });
    }

    /**
     * Because the gravity is BOTTOM | LEFT, x is measured from the left edge and y upward from the
     * bottom edge of rootView's window. Calling again while the popup is shown dismisses it.
     */
    public void toggleAtLocation(View rootView,int x, int y){
        if(!isShowing()){
            showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, x, y);
        }else{
            dismiss();
        }
    }

    /**
     * Builds one entry per enum constant, in declaration order, with that constant's background
     * and name. Entries show the current user's nickname, or an empty string when no user info is
     * loaded. The constant named add_nimo (case-insensitive) shows the br_text_default string
     * instead.
     */
    private void loadData(){
        if (selectDataList == null){
            return;
        }
        selectDataList.clear();
        TextStreamBgMap[] textStreamBgMaps = TextStreamBgMap.values();
        for (TextStreamBgMap textStreamBgMap : textStreamBgMaps) {
            // Looks up the user info again for every constant, so every entry shows the same
            // nickname as long as the user does not change during the loop.
            String nickName = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().nickName : "";
            if("add_nimo".equalsIgnoreCase(textStreamBgMap.getName())) {
                nickName = context.getResources().getString(R.string.br_text_default);
            }
            TextStreamSelectData textStreamSelectData = new TextStreamSelectData(textStreamBgMap.getBg(), textStreamBgMap.getName(), nickName);
            selectDataList.add(textStreamSelectData);
        }
        if (adapter!= null){
            adapter.setItems(selectDataList);
        }
    }


    public interface OnWindowDismissListener{
        void onWindowDismiss();
    }

    public interface IOnItemClick {
        void onItemClick(int position, TextStreamSelectData textStreamSelectData);
    }
}
