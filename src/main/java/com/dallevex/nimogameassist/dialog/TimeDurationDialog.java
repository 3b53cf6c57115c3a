/*
 * Lets the user pick a time duration from a list and reports the choice when the dialog closes.
 * initView builds a RecyclerView with a TimeDurationAdapter over the list given to the
 * constructor, and item clicks only record the selection. The dialog data is the ITimeClick
 * listener; on dismiss the last selected item, if any, is passed to it before closing.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.TimeDurationAdapter;
import com.dallevex.nimogameassist.base.TimeDurationData;
import com.dallevex.nimogameassist.core.App;

import java.util.ArrayList;
import java.util.List;

public class TimeDurationDialog extends BaseDialog<TimeDurationDialog.ITimeClick> {

    private ITimeClick listener;
    private RecyclerView recyclerView;
    private TimeDurationAdapter adapter;
    /**
     * Empty unless the second constructor supplies a list, in which case that list reference is
     * stored and used directly.
     */
    private List<TimeDurationData> durations = new ArrayList<>();
    private TimeDurationAdapter.IClickListener clickListener;
    /**
     * Handed unchanged to the adapter constructor.
     */
    private int durationMode;
    /**
     * Remembers the last clicked item; it stays null until a non-null item is clicked.
     */
    private TimeDurationData selectedData;

    public TimeDurationDialog(Context context, DialogBuild.DialogInfo info,
                              int mode) {
        super(context, info);
        this.durationMode = mode;
    }

    public TimeDurationDialog(Context context, DialogBuild.DialogInfo info,
                              int mode, List<TimeDurationData> durations) {
        super(context, info);
        this.durationMode = mode;
        this.durations = durations;
    }

    public interface ITimeClick {
        void onTimeSelected(TimeDurationData data);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_time_duration_dialog);
        // Reads the listener from the dialog data; without data no choice is ever reported.
        applyWindowParams();
        recyclerView = findViewById(R.id.time_duration_recycler);
        adapter = new TimeDurationAdapter(getContext(),durationMode);
        // Items are set before the adapter is attached to the RecyclerView.
        adapter.setItems(durations);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        clickListener = new TimeDurationAdapter.IClickListener() {
            @Override
            public void onItemClick(TimeDurationData data) {
                // A null click leaves the earlier selection in place.
                if (data != null) {
                    selectedData = data;
                }
            }
        };
        adapter.setClickListener(clickListener);
    }




    private void applyWindowParams() {
        if (getData() != null) {
            listener = getData();
        }
    }



    /**
     * Builds ten entries, 5 through 50 in steps of 5, each with the minutes label and the same
     * last argument, 5 * 60 = 300, and appends them to durations.
     */
    private void addDefaultDurations() {
        TimeDurationData d0 = new TimeDurationData(5, "5",
                App.getResString(R.string.br_app_draw_minutes), 5 * 60);
        TimeDurationData d1 = new TimeDurationData(10, "10",
                App.getResString(R.string.br_app_draw_minutes), 5 * 60);
        TimeDurationData d2 = new TimeDurationData(15, "15",
                App.getResString(R.string.br_app_draw_minutes), 5 * 60);
        TimeDurationData d3 = new TimeDurationData(20, "20",
                App.getResString(R.string.br_app_draw_minutes), 5 * 60);
        TimeDurationData d4 = new TimeDurationData(25, "25",
                App.getResString(R.string.br_app_draw_minutes), 5 * 60);
        TimeDurationData d5 = new TimeDurationData(30, "30",
                App.getResString(R.string.br_app_draw_minutes), 5 * 60);
        TimeDurationData d6 = new TimeDurationData(35, "35",
                App.getResString(R.string.br_app_draw_minutes), 5 * 60);
        TimeDurationData d7 = new TimeDurationData(40, "40",
                App.getResString(R.string.br_app_draw_minutes), 5 * 60);
        TimeDurationData d8 = new TimeDurationData(45, "45",
                App.getResString(R.string.br_app_draw_minutes), 5 * 60);
        TimeDurationData d9 = new TimeDurationData(50, "50",
                App.getResString(R.string.br_app_draw_minutes), 5 * 60);

        durations.add(d0);
        durations.add(d1);
        durations.add(d2);
        durations.add(d3);
        durations.add(d4);
        durations.add(d5);
        durations.add(d6);
        durations.add(d7);
        durations.add(d8);
        durations.add(d9);

    }

    @Override
    public void dismiss() {
        // Nothing is reported when no item was clicked or no listener data was set, so closing
        // without a pick is silent.
        if (listener != null && selectedData != null) {
            listener.onTimeSelected(selectedData);
        }
        super.dismiss();
    }


}
