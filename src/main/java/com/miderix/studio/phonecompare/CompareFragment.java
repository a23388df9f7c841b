/*
 * Shows two phones side by side, each half with an autocomplete box, a name, twelve spec rows and
 * a score. Views are looked up once in onCreateView. onStart attaches one suggestion adapter over
 * SplashActivity's shared label list to both boxes, plus left and right click listeners that fill
 * their own half. The static lists must be loaded before the fragment starts, since onStart reads
 * them directly. onResume points the +1 button at the app's store page.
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

import com.miderix.studio.BroadcastProcess;
import com.google.android.gms.plus.PlusOneButton;

import java.util.ArrayList;

public class CompareFragment extends Fragment {
    /**
     * The item click listeners write these score and name labels, reaching them through the
     * fragment's package-private fields.
     */
    TextView rightScore,leftScore;
    TextView leftName,rightName;
    /**
     * Each pair is the left and right cell of one spec row; the listeners fill spec1 with the rear
     * camera through spec12 with screen size.
     */
    TextView leftSpec1,rightSpec1,leftSpec2,rightSpec2,leftSpec3,rightSpec3,leftSpec4,rightSpec4,
            leftSpec5,rightSpec5,leftSpec6,rightSpec6,leftSpec7,rightSpec7,leftSpec8,rightSpec8,
            leftSpec9,rightSpec9,leftSpec10,rightSpec10,leftSpec11,rightSpec11,leftSpec12,rightSpec12;
    private PlusOneButton plusOneButton;

    View rootView;
    AutoCompleteTextView leftInput,rightInput;
    boolean initialized=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.compare_fragment, container, false);
        // Ads are set up for the host activity each time the view is inflated.
        BroadcastProcess.setupAds(getActivity(), "YOUR_ADMOB_AD_UNIT_ID","YOUR_FACEBOOK_PLACEMENT_ID");
        // Odd tv ids feed the left column and even ones the right. Row 11 uses tv19a and tv20a
        // instead of continuing the numbering, so row 12 is tv21 and tv22.
        leftSpec1=(TextView)rootView.findViewById(R.id.tv1);
        rightSpec1=(TextView)rootView.findViewById(R.id.tv2);
        leftSpec2=(TextView)rootView.findViewById(R.id.tv3);
        rightSpec2=(TextView)rootView.findViewById(R.id.tv4);
        leftSpec3=(TextView)rootView.findViewById(R.id.tv5);
        rightSpec3=(TextView)rootView.findViewById(R.id.tv6);
        leftSpec4=(TextView)rootView.findViewById(R.id.tv7);
        rightSpec4=(TextView)rootView.findViewById(R.id.tv8);
        leftSpec5=(TextView)rootView.findViewById(R.id.tv9);
        rightSpec5=(TextView)rootView.findViewById(R.id.tv10);
        leftSpec6=(TextView)rootView.findViewById(R.id.tv11);
        rightSpec6=(TextView)rootView.findViewById(R.id.tv12);
        leftSpec7=(TextView)rootView.findViewById(R.id.tv13);
        rightSpec7=(TextView)rootView.findViewById(R.id.tv14);
        leftSpec8=(TextView)rootView.findViewById(R.id.tv15);
        rightSpec8=(TextView)rootView.findViewById(R.id.tv16);
        leftSpec9=(TextView)rootView.findViewById(R.id.tv17);
        rightSpec9=(TextView)rootView.findViewById(R.id.tv18);
        leftSpec10=(TextView)rootView.findViewById(R.id.tv19);
        rightSpec10=(TextView)rootView.findViewById(R.id.tv20);
        leftSpec11=(TextView)rootView.findViewById(R.id.tv19a);
        rightSpec11=(TextView)rootView.findViewById(R.id.tv20a);
        leftSpec12=(TextView)rootView.findViewById(R.id.tv21);
        rightSpec12=(TextView)rootView.findViewById(R.id.tv22);
        leftScore=(TextView)rootView.findViewById(R.id. tv23);
        rightScore=(TextView)rootView.findViewById(R.id. tv24);
        leftName=(TextView)rootView.findViewById(R.id. txt_phone1);
        rightName=(TextView)rootView.findViewById(R.id. txt_phone2);
        plusOneButton=(PlusOneButton) rootView.findViewById(R.id.plus_one_button);
        leftInput = (AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTextView1);
        rightInput=(AutoCompleteTextView) rootView.findViewById(R.id.autoCompleteTextView2);
        // The suggestion lists span the full screen width in pixels rather than the width of each
        // box.
        rightInput.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        leftInput.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        // Keeps the soft keyboard hidden when the window gains focus, so it does not cover the
        // comparison when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return rootView;
    }

    @Override
    public void onResume() {
        // Built from the running package name, so the +1 button targets this app's page; it is
        // initialized again on every resume, with request code 0.
        String URL = "https://play.google.com/store/apps/details?id=" +
                getActivity().getPackageName();
        // Call the 'initialize()' method on the PlusOneButton passing in the App URL and the
        // Request code (can be any number).
        plusOneButton.initialize(URL, 0);
        super.onResume();
    }

    @Override
    public void onStart() {
        ArrayList phones = SplashActivity.phones;
        ArrayList deviceLabels = SplashActivity.deviceLabels;
        // With an empty label list no adapter or listener is attached. Typing then shows no
        // suggestions and picks do nothing until the fragment starts again with data.
        if(deviceLabels.size()!=0){
        // One adapter serves both boxes; a threshold of 1 shows suggestions after the first typed
        // character.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(getActivity(),
                        R.layout.item_auto, deviceLabels);
        leftInput.setAdapter(adapter);
        leftInput.setThreshold(1);
        // The listeners receive the phones list, while the adapter shows the labels list; a pick is
        // matched by text, not by position.
        leftInput.setOnItemClickListener(new LeftItemClickListener(this,phones));
            adapter.notifyDataSetChanged();
            rightInput.setAdapter(adapter);
            rightInput.setThreshold(1);
            rightInput.setOnItemClickListener(new RightItemClickListener(this,phones));
        }else{
            // The empty case is marked only by a console message.
            System.out.println("đang update");
        }
        super.onStart();
    }

}
