/*
 * Drives MainActivity through its options menu against the local search server and checks what
 * each screen shows: locked and unlocked categories, sectioned lists, the offline and
 * failed-search states, and the intents that clicks start. Before every test the search setting is
 * pointed at the server and a fresh activity is built. Each test then selects a menu item, waits
 * on the main looper for a list to fill and inspects rows by position.
 */
package in.torveno.app.avaravrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.torveno.app.avaravrplayer.Activity.MainActivity;
import in.torveno.app.avaravrplayer.Activity.MediaPlayers.PlayerActivity;
import in.torveno.app.avaravrplayer.Activity.signin.SignInActivity;
import in.torveno.app.avaravrplayer.Helper.SignInUtils;
import in.torveno.app.avaravrplayer.Models.GetYoutubeSectionParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {

    private MainActivity activity;

    @Before
    public void start() throws Exception {
        TestSupport.useSearchServer();
        // setup() takes the activity through create, start and resume, so its menu and views exist
        // before any test picks an item.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void lockedCategoryIgnoresClicksUntilSignedIn() throws Exception {
        TestSupport.selectMenuItem(activity, "Surfing");
        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        TestSupport.waitForItems(list);
        // While signed out, the locked category lists one item and shows the sign-up banner.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_up_view).getVisibility());
        list.getChildAt(0).performClick();
        // A null next-started intent proves that the click on the locked item launched nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.sign_up).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SignInUtils.signIn(activity, "viewer@mail.example");
        // The category is picked again after signing in so the list and banner are rebuilt, and
        // the list is looked up afresh.
        TestSupport.selectMenuItem(activity, "Surfing");
        list = activity.findViewById(R.id.home_recycler_view);
        TestSupport.waitForItems(list);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.sign_up_view).getVisibility());
        list.getChildAt(0).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
        // The clicked row's video id reaches the player as the VIDEO_ID extra.
        assertEquals("surfingWav1", played.getStringExtra("VIDEO_ID"));
    }

    @Test
    public void experienceShowsEachSectionWithItsVideos() throws Exception {
        TestSupport.selectMenuItem(activity, "Experience");
        RecyclerView list = activity.findViewById(R.id.fragment_recycler_view);
        TestSupport.waitForItems(list);
        String[] titles = {"360 Roller Coaster", "360 Scuba Diving", "360 Mountain Flight"};
        int[] counts = {2, 2, 1};
        assertEquals(3, list.getAdapter().getItemCount());
        // Sections are checked in order: row i must carry titles[i] and a nested list of counts[i]
        // videos, so row 0 is 360 Roller Coaster with 2.
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
            RecyclerView videos = row.findViewById(R.id.recycler_view_list);
            assertEquals(counts[i], videos.getAdapter().getItemCount());
        }
    }

    @Test
    public void educationOfflineShowsRetryThatSearchesOnceOnline() throws Exception {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current network is kept so it can be restored; null makes the app see no connection
        // at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestSupport.selectMenuItem(activity, "Education");
        View offline = activity.findViewById(R.id.noNetworkLayout);
        assertEquals(View.VISIBLE, offline.getVisibility());
        View retry = activity.findViewById(R.id.networkRetryButton);
        retry.performClick();
        // Retrying while still offline must leave the offline screen showing.
        assertEquals(View.VISIBLE, offline.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        retry.performClick();
        assertEquals(View.INVISIBLE, offline.getVisibility());
        RecyclerView grid = activity.findViewById(R.id.detailRecyclerView);
        TestSupport.waitForItems(grid);
        assertEquals(3, grid.getAdapter().getItemCount());
        // After a retry while online the grid holds three items, and its first child is itself the
        // TextView showing the title.
        assertEquals("Inside a Cell", ((TextView) grid.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedSearchHidesSpinnerAndTellsOrOffersRetry() throws Exception {
        String url = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(GetYoutubeSectionParser.SEARCH_URL_PREFERENCE, null);
        // Swapping search for missing in the path leaves a URL the server has no handler for, so
        // it answers 404 and the search fails.
        TestSupport.setSearchUrl(url.replace("search", "missing"));
        TestSupport.selectMenuItem(activity, "Surfing");
        // Surfing reports the failure with a toast, which arrives asynchronously, hence the wait.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading_spinner).getVisibility());

        for (String screen : new String[] {"Experience", "Education"}) {
            // Experience and Education show the retry screen instead of a toast, and the spinner
            // must be hidden on both.
            TestSupport.selectMenuItem(activity, screen);
            View retryScreen = activity.findViewById(R.id.noNetworkLayout);
            TestSupport.waitFor(() -> retryScreen.getVisibility() == View.VISIBLE);
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading_spinner).getVisibility());
        }
        TestSupport.setSearchUrl(url);
        // With the working URL back, retry on the last screen selected, Education, must load its
        // grid.
        activity.findViewById(R.id.networkRetryButton).performClick();
        TestSupport.waitForItems(activity.findViewById(R.id.detailRecyclerView));
    }

    @Test
    public void shopListsArraysAndOpensProductAddress() throws Exception {
        TestSupport.selectMenuItem(activity, "Shop");
        RecyclerView list = activity.findViewById(R.id.fragment_recycler_view);
        TestSupport.waitForItems(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("Controllers", ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        // Each shop row's items are counted as direct children of shopItems.
        ViewGroup items = row.findViewById(R.id.shopItems);
        assertEquals(2, items.getChildCount());
        View gamepad = items.getChildAt(1);
        assertEquals("Gamepad", ((TextView) gamepad.findViewById(R.id.itemName)).getText().toString());
        ImageView image = gamepad.findViewById(R.id.itemImage);
        assertEquals(R.drawable.product_gamepad, shadowOf(image.getDrawable()).getCreatedFromResId());
        gamepad.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Tapping a product starts a view intent for its address, for whichever app handles that
        // link.
        assertEquals("https://shop.example/gamepad", opened.getDataString());
    }
}
