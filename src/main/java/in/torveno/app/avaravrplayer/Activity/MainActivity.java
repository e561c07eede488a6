/*
 * Hosts the main screen: one container starts with a Home list for the tag "Home", and the options
 * menu lists Home, each home category from resources, then fixed parts. Selection is matched by
 * item title: four titles swap the container's fragment, three start activities, and every other
 * title opens a Home list for that title.
 */
package in.torveno.app.avaravrplayer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import in.torveno.app.avaravrplayer.Activity.MainView.AboutActivity;
import in.torveno.app.avaravrplayer.Activity.MainView.EnterURLActivity;
import in.torveno.app.avaravrplayer.Fragment.CompetitionFragment;
import in.torveno.app.avaravrplayer.Fragment.EducationFragment;
import in.torveno.app.avaravrplayer.Fragment.ExperienceTabFragment;
import in.torveno.app.avaravrplayer.Fragment.HomeFragment;
import in.torveno.app.avaravrplayer.Fragment.ShopTabFragment;
import in.torveno.app.avaravrplayer.R;

/**
 * Launcher activity: one fragment container, opened on the Home list; the options menu reaches
 * every part.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the container's fragment itself; adding here
        // again would stack a second Home list over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, home("Home")).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Home");
        // Items carry no ids, so a category named like a fixed title below, say "Shop", would open
        // that part instead of a Home list.
        for (String category : getResources().getStringArray(R.array.home_categories)) {
            menu.add(category);
        }
        for (String title : new String[] {"Experience", "Education", "Shop", "Competition", "Enter URL", "About", "VR View"}) {
            menu.add(title);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Dispatch goes by the visible title text, as the menu items were added by title alone.
        String title = item.getTitle().toString();
        switch (title) {
            case "Experience":
                show(new ExperienceTabFragment());
                break;
            case "Education":
                show(new EducationFragment());
                break;
            case "Shop":
                show(new ShopTabFragment());
                break;
            case "Competition":
                show(new CompetitionFragment());
                break;
            case "Enter URL":
                startActivity(new Intent(this, EnterURLActivity.class));
                break;
            case "About":
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case "VR View":
                startActivity(new Intent(this, GvrViewActivity.class));
                break;
            // Reached by "Home" and by every category from home_categories; the title becomes the
            // Home list's tag.
            default:
                show(home(title));
                break;
        }
        return true;
    }

    /**
     * The tag travels in the CURRENT_TAG argument, which the fragment manager keeps when it
     * recreates the fragment.
     */
    private static HomeFragment home(String tag) {
        Bundle arguments = new Bundle();
        arguments.putString("CURRENT_TAG", tag);
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(arguments);
        return homeFragment;
    }

    /**
     * Keeps the replaced fragment on the back stack: Back returns to it, and it stays attached, so a
     * search it started can still hand in its result.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }
}
