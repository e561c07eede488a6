/*
 * Loads a grid of videos for one search key taken from string resources and shows it three columns
 * wide, or shows a retry screen when there is no network. onCreateView checks connectivity and
 * then calls either initRecyclerView or setupNoNetworkView. initRecyclerView runs
 * GetYoutubeSectionParser, which reports back through the two listener methods here, and
 * inflateAdapter builds the grid from mSectionData. The fragment is retained, so mSectionData
 * survives configuration changes and a recreated view reuses it without a new fetch.
 */
package in.torveno.app.avaravrplayer.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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

import in.torveno.app.avaravrplayer.Adapter.MainSectionListAdapter;
import in.torveno.app.avaravrplayer.Helper.CommonUtils;
import in.torveno.app.avaravrplayer.Models.GetYoutubeSectionParser;
import in.torveno.app.avaravrplayer.Models.VideoItem;
import in.torveno.app.avaravrplayer.R;

import java.util.ArrayList;

public class EducationFragment extends Fragment implements GetYoutubeSectionParser.YoutubeSectionSearchListener {

    RecyclerView detailRecyclerView;
    /**
     * onCreate sets this to false before any view exists, so initRecyclerView fetches only when
     * mSectionData is null or empty.
     */
    boolean isFirstTimeLaunch = true;
    GetYoutubeSectionParser parser;
    ProgressBar progressBar;
    ArrayList<VideoItem> mSectionData;
    private RelativeLayout noInternetLayout;
    private TextView noNetworkTextView;
    private Button networkRetryButton;

    public EducationFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as mSectionData across activity recreation,
        // while the view fields are reassigned in each onCreateView.
        setRetainInstance(true);
        isFirstTimeLaunch = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_education, container, false);
        detailRecyclerView = view.findViewById(R.id.detailRecyclerView);
        progressBar = view.findViewById(R.id.loading_spinner);
        progressBar.setVisibility(View.VISIBLE);

        noInternetLayout = view.findViewById(R.id.noNetworkLayout);
        noNetworkTextView = view.findViewById(R.id.internetErrorTextView);
        networkRetryButton = view.findViewById(R.id.networkRetryButton);
        // Connectivity is checked once per view creation; a view created offline starts no fetch
        // until Retry succeeds.
        if (CommonUtils.isNetworkAvailable(getContext())) {
            initRecyclerView();
        } else {
            setupNoNetworkView();
        }

        return view;
    }

    private void initRecyclerView() {
        progressBar.setVisibility(View.VISIBLE);
        detailRecyclerView.setHasFixedSize(true);

        if (isFirstTimeLaunch || mSectionData == null || mSectionData.isEmpty()) {
            String key = getContext().getResources().getString(R.string.education_search_key);
            parser = new GetYoutubeSectionParser(getContext(), key);
            parser.setListener(this);
            // Runs asynchronously; the spinner stays visible until didReceiveYoutubeResult calls
            // inflateAdapter or didReceiveYoutubeParseError shows the retry screen.
            parser.execute();
        } else {
            inflateAdapter();
        }
    }

    private void inflateAdapter() {
        // Hides the spinner and builds a new adapter on every call, whether the data just came
        // from the parser or was kept by the retained instance.
        progressBar.setVisibility(View.INVISIBLE);
        MainSectionListAdapter itemListDataAdapter = new MainSectionListAdapter(getContext(), mSectionData);
        detailRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        detailRecyclerView.setAdapter(itemListDataAdapter);
    }

    @Override
    public void didReceiveYoutubeResult(ArrayList<VideoItem> sectionDataModels) {
        // The list is stored before inflating so that a later view recreation can reuse it in
        // initRecyclerView.
        mSectionData = sectionDataModels;
        inflateAdapter();
    }

    @Override
    public void didReceiveYoutubeParseError() {
        progressBar.setVisibility(View.INVISIBLE);
        // A parse error shows the same retry screen as a missing network, so Retry runs
        // initRecyclerView again.
        setupNoNetworkView();
    }

    private void setupNoNetworkView() {
        detailRecyclerView.setVisibility(View.INVISIBLE);
        noInternetLayout.setVisibility(View.VISIBLE);
        networkRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the network is still unavailable, Retry does nothing and the retry screen
                // stays up.
                if (CommonUtils.isNetworkAvailable(getContext())) {
                    detailRecyclerView.setVisibility(View.VISIBLE);
                    noInternetLayout.setVisibility(View.INVISIBLE);
                    initRecyclerView();
                }
            }
        });
        // The span offsets below index into the no_internet_error string, so the resource text
        // must be at least 68 characters long with its link words at those positions; otherwise
        // setSpan throws or underlines the wrong words.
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
        // The first span opens the Wi-Fi settings screen and the second opens the network operator
        // settings.
        ss.setSpan(wifi, 39, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(cellular, 48, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noNetworkTextView.setText(ss);
        // Without this movement method the spans receive no taps.
        noNetworkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        noNetworkTextView.setHighlightColor(Color.TRANSPARENT);
    }
}
