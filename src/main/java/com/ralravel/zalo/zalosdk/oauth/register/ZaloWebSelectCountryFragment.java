/*
 * Lists the country codes from a string-array resource; tapping a row hands the chosen code to the
 * host's listener and then goes back. onAttach casts the inherited listener to the
 * country-selection interface, and onCreateView builds the list and its click handler. onResume
 * shows the title toast and refreshes, and onDetach drops the listener and hides the keyboard.
 */
package com.ralravel.zalo.zalosdk.oauth.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralravel.zalo.zalosdk.R;
import com.ralravel.zalo.zalosdk.core.helper.Utils;
import com.ralravel.zalo.zalosdk.core.log.Log;

import java.util.ArrayList;
import java.util.Arrays;

public class ZaloWebSelectCountryFragment extends ZaloWebLoginBaseFragment {

    SelectCountryAdapter adapter;
    ListView listView;
    /**
     * Kept as a field because the click handler reads the chosen code from this array by row
     * position, not from the adapter.
     */
    String[] countryCodes;

    public ZaloWebSelectCountryFragment() {
    }

    public static ZaloWebSelectCountryFragment newInstance() {
        return new ZaloWebSelectCountryFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(Utils.getResourceId(getActivity(), "zalo_web_regis_layout_select_country", "layout"), container, false);

        listView = (ListView) view.findViewById(Utils.getResourceId(getActivity(), "listView1", "id"));

        countryCodes = getResources().getStringArray(R.array.countrycode_arrays);

        // The adapter gets a new list copied from countryCodes in the same order, so a row
        // position indexes both.
        adapter = new SelectCountryAdapter(getActivity(), new ArrayList<String>(Arrays.asList(countryCodes)));
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                listener5.onCountrySelected(countryCodes[position]);
                // Runs after the listener call, so the host receives the code before the back
                // press removes this screen.
                ZaloWebSelectCountryFragment.this.getActivity().onBackPressed();
            }

        });
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        this.showToast(this.getString(Utils.getResourceId(getActivity(), "txt_select_country", "string")));
        refreshView();
    }

    private ZaloWebSelectCountryFragmentListener listener5;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // listener comes from the base fragment; if the host does not implement this
            // interface, the cast fails, the error is only logged, and listener5 stays null.
            listener5 = (ZaloWebSelectCountryFragmentListener) listener;
        } catch (ClassCastException e) {
            Log.e(context.getClass().getSimpleName()
                    + " must implement "
                    + ZaloWebSelectCountryFragment.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host after detaching.
        listener5 = null;
        Utils.hideKeyboard(getActivity());
    }

    public interface ZaloWebSelectCountryFragmentListener extends ZaloWebLoginBaseFragmentListener {
        void onCountrySelected(String code);
    }
}
