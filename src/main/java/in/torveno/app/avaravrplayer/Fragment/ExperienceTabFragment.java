/*
 * Shows a vertical list of card sections built from GetYoutubeParser results, or a retry screen
 * when the network is down. onCreateView chooses between initRecyclerView and setupNoNetworkView.
 * The parser calls back didReceiveYoutubeResult or didReceiveYoutubeParseError, and inflateAdapter
 * turns mSectionData into a MainViewCardDataAdapter. Because the fragment is retained, a recreated
 * view shows the kept sections without fetching again.
 */
package in.torveno.app.avaravrplayer.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.torveno.app.avaravrplayer.Adapter.MainViewCardDataAdapter;
import in.torveno.app.avaravrplayer.Helper.CommonUtils;
import in.torveno.app.avaravrplayer.Models.GetYoutubeParser;
import in.torveno.app.avaravrplayer.Models.SectionDataModel;
import in.torveno.app.avaravrplayer.R;

import java.util.ArrayList;

public class ExperienceTabFragment extends Fragment implements GetYoutubeParser.YoutubeSearchListener{

    RecyclerView my_recycler_view;
    ArrayList<SectionDataModel> mSectionData;
    boolean isFirstTimeLaunch = true;
    GetYoutubeParser parser;
    ProgressBar progressBar;
    private Button networkRetryButton;
    private RelativeLayout noInternetLayout;
    private TextView noNetworkTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // This is cleared before any view is made, so whether initRecyclerView fetches depends
        // only on whether mSectionData is null or empty.
        isFirstTimeLaunch = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tab, container, false);
        my_recycler_view = view.findViewById(R.id.fragment_recycler_view);
        progressBar = view.findViewById(R.id.loading_spinner);

        noInternetLayout = view.findViewById(R.id.noNetworkLayout);
        noNetworkTextView = view.findViewById(R.id.internetErrorTextView);
        networkRetryButton = view.findViewById(R.id.networkRetryButton);
        // Only a view created while online starts a fetch; a view created offline waits for Retry.
        if (CommonUtils.isNetworkAvailable(getContext())) {
            initRecyclerView();
        } else {
            setupNoNetworkView();
        }

        return view;
    }

    private void initRecyclerView() {
        // The spinner is shown here rather than in onCreateView, so it appears on both the first
        // load and a retry.
        progressBar.setVisibility(View.VISIBLE);
        my_recycler_view.setHasFixedSize(true);

        if(isFirstTimeLaunch || mSectionData == null || mSectionData.isEmpty()) {
            // Each fetch creates a new parser, with the activity as context and this fragment as
            // listener; the spinner stays up until one of the two callbacks runs.
            parser = new GetYoutubeParser(getActivity());
            parser.setListener(this);
            parser.execute();
        } else {
            inflateAdapter();
        }
    }

    private void setupNoNetworkView() {
        // The Retry handler below undoes these two visibility changes only once connectivity has
        // returned.
        my_recycler_view.setVisibility(View.INVISIBLE);
        noInternetLayout.setVisibility(View.VISIBLE);
        networkRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isNetworkAvailable(getContext())) {
                    my_recycler_view.setVisibility(View.VISIBLE);
                    noInternetLayout.setVisibility(View.INVISIBLE);
                    initRecyclerView();
                }
            }
        });
        // The fixed offsets 39–44 and 48–68 index into no_internet_error, so that string must be
        // at least 68 characters long with the link words at those positions.
        SpannableString ss = new SpannableString(getResources().getString(R.string.no_internet_error));
        ClickableSpan wifi = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Log.d("TAG", "Wifi Link Clicked");
                Intent viewMoreIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(viewMoreIntent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan cellular = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Log.d("TAG", "Cellular Link Clicked");
                Intent viewMoreIntent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                startActivity(viewMoreIntent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a span out of the link.
        ss.setSpan(wifi, 39, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(cellular, 48, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noNetworkTextView.setText(ss);
        // Without LinkMovementMethod the spans are drawn underlined but never receive clicks.
        noNetworkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        noNetworkTextView.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void didReceiveYoutubeResult(ArrayList<SectionDataModel> sectionDataModels) {
        // Keeping the list in the retained field lets a later onCreateView inflate it directly.
        mSectionData = sectionDataModels;
        inflateAdapter();
    }

    @Override
    public void didReceiveYoutubeParseError() {
        // The spinner is hidden before the retry screen appears, so the two are never shown
        // together.
        progressBar.setVisibility(View.INVISIBLE);
        setupNoNetworkView();
    }

    private void inflateAdapter() {
        progressBar.setVisibility(View.INVISIBLE);
        // Each call rebuilds the adapter from mSectionData and sets a vertical
        // LinearLayoutManager.
        MainViewCardDataAdapter adapter = new MainViewCardDataAdapter(getActivity(), mSectionData);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        my_recycler_view.setAdapter(adapter);
    }
}
