/*
 * Shows one phone's specs, with an autocomplete box over SplashActivity's shared label list and
 * thirteen spec rows. Views are looked up in onCreateView. onStart attaches the suggestion adapter
 * and a SearchItemClickListener given the phone list.
 */
package com.miderix.studio.phonecompare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.util.ArrayList;

public class SearchFragment extends Fragment {
    AutoCompleteTextView searchInput;
    TextView[] searchSpecViews;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_fragment, container, false);
        searchInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTextView1);
        // The suggestion list spans the full screen width in pixels.
        searchInput.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        // Size 14 with slot 0 left null, so rows are indexed 1 to 13 to match the tv_S_n ids; a
        // loop from 0 would meet a null.
        searchSpecViews=new TextView[14];
        searchSpecViews[1] = (TextView)rootView.findViewById(R.id.tv_S_1);
        searchSpecViews[2] = (TextView)rootView.findViewById(R.id.tv_S_2);
        searchSpecViews[3] = (TextView)rootView.findViewById(R.id.tv_S_3);
        searchSpecViews[4] = (TextView)rootView.findViewById(R.id.tv_S_4);
        searchSpecViews[5] = (TextView)rootView.findViewById(R.id.tv_S_5);
        searchSpecViews[6] = (TextView)rootView.findViewById(R.id.tv_S_6);
        searchSpecViews[7] = (TextView)rootView.findViewById(R.id.tv_S_7);
        searchSpecViews[8] = (TextView)rootView.findViewById(R.id.tv_S_8);
        searchSpecViews[9] = (TextView)rootView.findViewById(R.id.tv_S_9);
        searchSpecViews[10] = (TextView)rootView.findViewById(R.id.tv_S_10);
        searchSpecViews[11] = (TextView)rootView.findViewById(R.id.tv_S_11);
        searchSpecViews[12] = (TextView)rootView.findViewById(R.id.tv_S_12);
        searchSpecViews[13] = (TextView)rootView.findViewById(R.id.tv_S_13);

        // Keeps the soft keyboard hidden when the window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return rootView;
    }

    @Override
    public void onStart() {
        ArrayList phones= SplashActivity.phones;
        ArrayList deviceLabels= SplashActivity.deviceLabels;
        // An empty label list attaches nothing, so suggestions stay off until the fragment starts
        // again with data; unlike the compare screen, no message is printed.
        if(deviceLabels.size()!=0){
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(getActivity(), R.layout.item_auto,deviceLabels);
        searchInput.setAdapter(adapter);
        // Suggestions appear after one typed character.
        searchInput.setThreshold(1);
        // The listener receives the phones list, while the suggestions show the labels list.
        searchInput.setOnItemClickListener(new SearchItemClickListener(this,phones));
            adapter.notifyDataSetChanged();
        }
        super.onStart();
    }
}
