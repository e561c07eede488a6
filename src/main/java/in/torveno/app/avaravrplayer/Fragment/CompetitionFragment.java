/*
 * Shows one of two panels depending on whether the user is signed in: a pending panel with a
 * button that opens SignInActivity, or a success panel with an underlined "Enter Now!" link that
 * opens the giveaway URL from string resources. onCreateView inflates the layout and looks up both
 * panels. setUpFragment runs from onCreateView and again from onResume; it switches the panels'
 * visibility and wires the controls for the current state.
 */
package in.torveno.app.avaravrplayer.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.torveno.app.avaravrplayer.Activity.signin.SignInActivity;
import in.torveno.app.avaravrplayer.Helper.SignInUtils;
import in.torveno.app.avaravrplayer.R;

public class CompetitionFragment extends Fragment {

    static final String TAG = CompetitionFragment.class.getSimpleName();

    LinearLayout compPendingView;
    Button compLoginButton;
    RelativeLayout compSuccessfulView;
    TextView succ_view_more;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_competition, container, false);
        compPendingView = view.findViewById(R.id.comp_pending_view);
        compSuccessfulView = view.findViewById(R.id.comp_success_view);
        setUpFragment(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView() returns the view built in onCreateView, so the lookups in setUpFragment find
        // the same panels; the click listener or link is rebuilt on each resume.
        setUpFragment(getView());
    }

    private void setUpFragment(View view) {
        // Sign-in state is checked when the view is created and again on each resume, so returning
        // from SignInActivity updates this screen.
        if (SignInUtils.isUserSignedIn(getContext())) {
            // INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
            compSuccessfulView.setVisibility(View.VISIBLE);
            compPendingView.setVisibility(View.INVISIBLE);
            // The link TextView is looked up only in the signed-in branch, so
            // setUpSuccViewMoreText must run after this assignment.
            succ_view_more = view.findViewById(R.id.succ_view_more_txt);
            setUpSuccViewMoreText();
        } else {
            compSuccessfulView.setVisibility(View.INVISIBLE);
            compPendingView.setVisibility(View.VISIBLE);
            compLoginButton = view.findViewById(R.id.comp_login_button);
            compLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SignInActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    private void setUpSuccViewMoreText() {
        SpannableString ss = new SpannableString("Enter Now!");
        ClickableSpan more = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Log.d(TAG, "Give Away Link Clicked");
                Intent viewMoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.giveaway_link)));
                startActivity(viewMoreIntent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // The span from 0 to 10 covers all ten characters of "Enter Now!"; if the text changes,
        // the end index must change too and must not exceed the new length.
        ss.setSpan(more, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        succ_view_more.setText(ss);
        // LinkMovementMethod makes the ClickableSpan receive taps; without it the text still shows
        // but onClick never fires. The transparent highlight hides the tap flash.
        succ_view_more.setMovementMethod(LinkMovementMethod.getInstance());
        succ_view_more.setHighlightColor(Color.TRANSPARENT);
    }
}
