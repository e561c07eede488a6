/*
 * Robolectric checks of start-up: the application class from the manifest with its analytics
 * instance, then MainActivity filling its Home list from the test search server and its menu
 * reaching one fragment part and one activity part.
 */
package in.torveno.app.avaravrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import in.torveno.app.avaravrplayer.Activity.MainActivity;
import in.torveno.app.avaravrplayer.Activity.MainView.AboutActivity;
import in.torveno.app.avaravrplayer.Application.TORVENOApplication;
import in.torveno.app.avaravrplayer.Fragment.ShopTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestStartsAnalytics() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TORVENOApplication);
        assertNotNull(TORVENOApplication.getFirebaseAnalytics());
    }

    @Test
    public void startOpensHomeListAndMenuReachesParts() throws Exception {
        // Set before the activity starts, so the Home list's first search already goes to the test
        // server.
        TestSupport.useSearchServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        // The search runs off the main thread; the list fills only once it returns.
        TestSupport.waitForItems(list);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Roller Coaster Ride 360", ((TextView) list.getChildAt(0)).getText().toString());

        TestSupport.selectMenuItem(activity, "Shop");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShopTabFragment);
        TestSupport.selectMenuItem(activity, "About");
        // About starts an activity, so the check reads the next started intent instead of the
        // container.
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
