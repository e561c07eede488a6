package in.torveno.app.avaravrplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.googleapis.youtube.SearchServer;

import in.torveno.app.avaravrplayer.Models.GetYoutubeSectionParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Shared by the tests and the start command: the search server, waiting, and the options menu. */
public final class TestSupport {

    /**
     * Shared by every test in the JVM and never stopped, so each test reuses the same port.
     */
    private static SearchServer server;

    /** Starts the stubs/ search server once and points the app's search setting at it. */
    public static void useSearchServer() throws IOException {
        if (server == null) {
            server = new SearchServer("stubs/youtube-catalogue.tsv");
        }
        // The preference is written on every call because Robolectric gives each test fresh
        // preferences.
        setSearchUrl(server.searchUrl());
    }

    public static void setSearchUrl(String url) {
        // commit() writes synchronously, so the app reads the new URL at once.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GetYoutubeSectionParser.SEARCH_URL_PREFERENCE, url).commit();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Sleeping lets background threads finish, and idle then runs whatever they queued on the
        // main looper. Past ten seconds the final check fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until the list holds at least one item, then lays it out. */
    public static void waitForItems(RecyclerView list) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // measure(0, 0) is UNSPECIFIED both ways. The 1080 x 1920 layout then binds rows, so
        // getChildAt returns them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** Picks the options-menu item with this title, as the action bar would. */
    public static void selectMenuItem(AppCompatActivity activity, String title) {
        // A new menu is inflated each call, so its items follow the activity's current state.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                activity.onOptionsItemSelected(item);
                // Work posted by the selection runs before this returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
