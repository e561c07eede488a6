/*
 * Shows the videos for one category tag, passed in the arguments as CURRENT_TAG, in a vertical
 * list under a banner ad. initRecyclerView builds a GetYoutubeSectionParser query from the tag.
 * The parser reports back through didReceiveYoutubeResult or didReceiveYoutubeParseError, and
 * inflateAdapter puts the videos into a CustomHomeAdapter. For tags listed in signInSectionName, a
 * user who is not signed in sees a sign-up overlay and the adapter's clicks are turned off.
 */
package in.torveno.app.avaravrplayer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import in.torveno.app.avaravrplayer.Activity.signin.SignInActivity;
import in.torveno.app.avaravrplayer.Adapter.CustomHomeAdapter;
import in.torveno.app.avaravrplayer.Helper.SignInUtils;
import in.torveno.app.avaravrplayer.Models.GetYoutubeSectionParser;
import in.torveno.app.avaravrplayer.Models.VideoItem;
import in.torveno.app.avaravrplayer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends Fragment implements GetYoutubeSectionParser.YoutubeSectionSearchListener {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    ArrayList<VideoItem> dataModel;
    private AdView mAdView;
    RelativeLayout sign_up_layout;
    Button btnSignIn;
    ProgressBar progressBar;
    String currentTag;
    GetYoutubeSectionParser parser;
    boolean isFirstTimeLaunch = true;
    /**
     * These are the tags that require sign-in; contains is case-sensitive, so currentTag must
     * match these spellings exactly.
     */
    List<String> signInSectionName = Arrays.asList("Snow Boarding", "Wingsuits", "Surfing", "Skiing", "Motor Sports", "Gaming", "Movies", "Space", "NSFW");

    public HomeFragment() {
        // Retaining the instance keeps dataModel across activity recreation. isFirstTimeLaunch is
        // cleared at construction, so reuse depends only on dataModel being non-empty.
        setRetainInstance(true);
        isFirstTimeLaunch = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // getArguments() must hold CURRENT_TAG, because the query and the sign-in check below both
        // use it.
        currentTag = getArguments().getString("CURRENT_TAG");
        recyclerView = view.findViewById(R.id.home_recycler_view);
        progressBar = view.findViewById(R.id.loading_spinner);
        sign_up_layout = view.findViewById(R.id.sign_up_view);
        btnSignIn = view.findViewById(R.id.sign_up);
        progressBar.setVisibility(View.VISIBLE);
        // The overlay starts hidden; only inflateAdapter shows it, after data arrives.
        sign_up_layout.setVisibility(View.INVISIBLE);

        if("free".equalsIgnoreCase("free")) {
            loadAd(view);
        }

        initRecyclerView();
        return view;
    }

    private void loadAd(View v)  {
        mAdView = v.findViewById(R.id.homeAdView);
        // The ad's visibility follows the load outcome: GONE on failure frees its space, and
        // VISIBLE is set once an ad loads.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int error) {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        if (isFirstTimeLaunch || dataModel == null || dataModel.isEmpty()) {
            // For example, the tag "Home" queries "360 video VR " alone, while the tag "Surfing"
            // queries "360 video VR Surfing"; this comparison ignores case.
            if (currentTag.equalsIgnoreCase("Home")) {
                parser = new GetYoutubeSectionParser(getContext(), "360 video VR ");
            } else {
                parser = new GetYoutubeSectionParser(getContext(), "360 video VR " + currentTag);
            }
            parser.setListener(this);
            parser.execute();
        } else {
            inflateAdapter();
        }
    }

    private void inflateAdapter() {
        progressBar.setVisibility(View.INVISIBLE);
        CustomHomeAdapter adapter = new CustomHomeAdapter(getActivity(), dataModel, currentTag);
        // This replaces the layout manager set in initRecyclerView with an equivalent vertical
        // one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Both conditions must hold for the overlay: a signed-in user, or any tag outside
        // signInSectionName, gets a normal list.
        if (!SignInUtils.isUserSignedIn(getContext()) && signInSectionName.contains(currentTag)) {
            showSignUpView();
            // enableClick is cleared only on this path, so each newly built adapter otherwise
            // keeps its own default.
            adapter.enableClick = false;
        }
    }

    @Override
    public void didReceiveYoutubeResult(ArrayList<VideoItem> sectionDataModels) {
        dataModel = sectionDataModels;
        inflateAdapter();
    }


    @Override
    public void didReceiveYoutubeParseError() {
        progressBar.setVisibility(View.INVISIBLE);
        // A load error only shows a toast and offers no retry, so the list stays empty until the
        // view is created again.
        Toast.makeText(getContext(), "Could not load the videos. Please try again!", Toast.LENGTH_LONG).show();
    }

    private void showSignUpView() {
        // An alpha of 220 out of 255 leaves the overlay background slightly see-through.
        sign_up_layout.getBackground().setAlpha(220);
        sign_up_layout.setVisibility(View.VISIBLE);
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SignInActivity.class);
                getContext().startActivity(intent);
            }
        });
    }
}
