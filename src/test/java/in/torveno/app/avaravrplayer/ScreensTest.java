/*
 * Robolectric checks of each screen: About rows and links, the Enter URL flow, both players and
 * the VR view starting, the renderer builder's track layout, and the sign-in gate on Competition.
 * The helpers at the end read and check the next started intent, the content view and a renderer's
 * source address, and build() collects the builder's callback into a two-row array.
 */
package in.torveno.app.avaravrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.google.vr.sdk.widgets.video.exoplayer.ExtractorRendererBuilder;
import com.google.vr.sdk.widgets.video.exoplayer.RendererBuilder;

import in.torveno.app.avaravrplayer.Activity.GvrViewActivity;
import in.torveno.app.avaravrplayer.Activity.MainActivity;
import in.torveno.app.avaravrplayer.Activity.MainView.AboutActivity;
import in.torveno.app.avaravrplayer.Activity.MainView.EnterURLActivity;
import in.torveno.app.avaravrplayer.Activity.MediaPlayers.PlayerActivity;
import in.torveno.app.avaravrplayer.Activity.MediaPlayers.URLVR360VideoActivity;
import in.torveno.app.avaravrplayer.Activity.signin.SignInActivity;
import in.torveno.app.avaravrplayer.Helper.SignInUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutShowsVersionAndOpensLinks() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.settingList);
        // Row 0 is built straight from the adapter, without laying out the list.
        View versionRow = list.getAdapter().getView(0, null, list);
        assertEquals("1.0(1)", ((TextView) versionRow.findViewById(R.id.arrowText)).getText().toString());
        // Arguments are view, position and id; the view may be null here.
        list.performItemClick(null, 1, 1);
        // Each link row starts an intent whose data is the address in that string resource.
        assertEquals(activity.getString(R.string.contact_us), shadowOf(activity).getNextStartedActivity().getDataString());
        list.performItemClick(null, 2, 2);
        assertEquals(activity.getString(R.string.products), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void enterUrlPlaysListedAddressesAndAsksModeForOthers() {
        EnterURLActivity activity = Robolectric.buildActivity(EnterURLActivity.class).setup().get();
        TextView box = activity.findViewById(R.id.urlSearchView);
        View play = activity.findViewById(R.id.urlSearchButton);
        // Play with an empty box only shows the empty_search toast.
        play.performClick();
        assertEquals(activity.getString(R.string.empty_search), ShadowToast.getTextOfLatestToast());

        box.setText("https://www.youtube.com/watch?v=39udgGPyYMg");
        play.performClick();
        // A YouTube address goes to PlayerActivity with the id cut out of it.
        assertEquals("39udgGPyYMg", started(activity, PlayerActivity.class).getStringExtra("VIDEO_ID"));
        ListView suggestions = activity.findViewById(R.id.searchListView);
        String last = (String) suggestions.getItemAtPosition(suggestions.getCount() - 1);
        // Picking the last suggestion and pressing play starts the 360 player with that exact
        // address.
        suggestions.performItemClick(null, suggestions.getCount() - 1, 0);
        play.performClick();
        assertEquals(last, started(activity, URLVR360VideoActivity.class).getStringExtra("url"));

        // An address that is neither YouTube nor a suggestion opens the play mode dialog.
        box.setText("http://videos.example/other.mp4");
        play.performClick();
        ShadowAlertDialog modes = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("SELECT PLAY MODE", modes.getTitle().toString());
        modes.clickOnItem(0);
        assertEquals("Please Check the URL again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playersLoadTheirVideos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("VIDEO_ID", "3cxixDgHUYw");
        Activity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        WebView webView = (WebView) content(player);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The embed address is the id appended to the fixed prefix.
        assertEquals("https://www.youtube.com/embed/3cxixDgHUYw", shadowOf(webView).getLastLoadedUrl());

        intent = new Intent(RuntimeEnvironment.getApplication(), URLVR360VideoActivity.class).putExtra("url", "http://videos.example/a.mp4");
        VrVideoView videoView = (VrVideoView) content(Robolectric.buildActivity(URLVR360VideoActivity.class, intent).setup().get());
        // Reaches into the view's first video renderer to read the address it will load.
        assertEquals(Uri.parse("http://videos.example/a.mp4"), ((ExtractorSampleSource) videoView.videoRenderers[0].sampleSource).uri);
        // No toast means onLoadError was not called during setup.
        assertNull(ShadowToast.getLatestToast());

        // Only checks that the VR view starts without throwing.
        Robolectric.buildActivity(GvrViewActivity.class).setup();
    }

    @Test
    public void rendererBuilderGivesVideoPerUriAndAudioFromFirst() {
        Uri first = Uri.parse("http://videos.example/1.mp4");
        Uri second = Uri.parse("http://videos.example/2.mp4");
        // Row 0 holds the audio renderer, row 1 the video renderers.
        TrackRenderer[][] built = build(first, second);
        // One video renderer per address in order, with audio taken from the first address.
        assertEquals(2, built[1].length);
        assertEquals(first, uri(built[1][0]));
        assertEquals(second, uri(built[1][1]));
        assertEquals(first, uri(built[0][0]));
        // With no addresses the audio renderer is null and the video row empty.
        built = build();
        assertNull(built[0][0]);
        assertEquals(0, built[1].length);
    }

    @Test
    public void signInUnlocksCompetition() throws Exception {
        TestSupport.useSearchServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.selectMenuItem(main, "Competition");
        // Preferences start empty in each test, so the user is signed out and the pending view
        // shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.comp_pending_view).getVisibility());
        main.findViewById(R.id.comp_login_button).performClick();
        started(main, SignInActivity.class);

        // Robolectric does not run started activities, so the sign-in screen is built here on its
        // own.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        View button = signIn.findViewById(R.id.sign_in_button);
        // An empty email leaves the user signed out and sets an error on the field.
        button.performClick();
        assertFalse(SignInUtils.isUserSignedIn(signIn));
        assertNotNull(((EditText) signIn.findViewById(R.id.email)).getError());
        ((EditText) signIn.findViewById(R.id.email)).setText("viewer@mail.example");
        button.performClick();
        assertTrue(SignInUtils.isUserSignedIn(signIn));
        assertTrue(signIn.isFinishing());

        // Selecting again makes a new fragment, which reads the now stored sign-in.
        TestSupport.selectMenuItem(main, "Competition");
        assertEquals(View.VISIBLE, main.findViewById(R.id.comp_success_view).getVisibility());
        TextView link = main.findViewById(R.id.succ_view_more_txt);
        assertEquals("Enter Now!", link.getText().toString());
        ((Spanned) link.getText()).getSpans(0, 10, ClickableSpan.class)[0].onClick(link);
        assertEquals(main.getString(R.string.giveaway_link), shadowOf(main).getNextStartedActivity().getDataString());
    }

    private static Intent started(Activity activity, Class<?> target) {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next one
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View content(Activity activity) {
        // The first child of android.R.id.content is the view given to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Uri uri(TrackRenderer renderer) {
        return ((ExtractorSampleSource) renderer.sampleSource).uri;
    }

    private static TrackRenderer[][] build(Uri... uris) {
        final TrackRenderer[][] built = new TrackRenderer[2][];
        // The test relies on the listener running before buildRenderers returns; otherwise both
        // rows stay null.
        new ExtractorRendererBuilder(RuntimeEnvironment.getApplication(), uris).buildRenderers(new RendererBuilder.Listener() {
            @Override
            public void onRenderersReady(TrackRenderer audio, TrackRenderer[] video) {
                built[0] = new TrackRenderer[] {audio};
                built[1] = video;
            }

            @Override
            public void onRenderersError(String e) {
                // Any builder error fails the test with its message.
                throw new AssertionError(e);
            }
        });
        return built;
    }
}
