/*
 * Lets the user type or pick a video URL, then opens it in a 2D player or a 360 player. Tapping a
 * preset row only fills the text box. The button passes the text to submitQuery, which stores it
 * in mQuery. Preset URLs are routed automatically by parseURL according to their list position.
 * Any other text opens a context menu on the button, and onContextItemSelected reads mQuery. For
 * that reason mQuery must be assigned before showContextMenu is called.
 */
package in.torveno.app.avaravrplayer.Activity.MainView;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import in.torveno.app.avaravrplayer.Activity.MediaPlayers.PlayerActivity;
import in.torveno.app.avaravrplayer.Activity.MediaPlayers.URLVR360VideoActivity;
import in.torveno.app.avaravrplayer.Helper.CommonUtils;
import in.torveno.app.avaravrplayer.R;

import java.util.Arrays;
import java.util.List;

public class EnterURLActivity extends AppCompatActivity {

    AutoCompleteTextView textView;
    Button searchButton;
    ListView listView;
    String mQuery;
    /**
     * Order is significant: parseURL sends the last entry to the 360 player and every other entry
     * to the 2D path.
     */
    String[] values = {
            "https://www.youtube.com/watch?v=3cxixDgHUYw",
            "https://www.youtube.com/watch?v=39udgGPyYMg",
            "https://www.youtube.com/watch?v=rW1byMeeZNA",
            "https://www.youtube.com/watch?v=wLeGWcVeIZ4",
            "http://videos.example/wp-content/uploads/2018/02/Dubai.-Here-you-are-Dubai-360-Video.mp4"
    };
    List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_url);

        textView = findViewById(R.id.urlSearchView);
        searchButton = findViewById(R.id.urlSearchButton);
        registerForContextMenu(searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String query = textView.getText().toString();
                submitQuery(query);
            }
        });

        // The fixed-size list view of values supports the exact-string contains and indexOf
        // matching used below.
        list = Arrays.asList(values);

        listView = findViewById(R.id.searchListView);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, values);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // This only fills the text box; playback starts only when the button is pressed.
                final String itemValue = (String) listView.getItemAtPosition(position);
                textView.setText(itemValue);
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        textView.requestFocus();
    }

    private void submitQuery(String query) {
        // Empty text shows a toast. Text made only of spaces is not empty, so it falls through to
        // the menu path.
        if (!query.isEmpty()) {
            mQuery = query;
            // Matching is exact, so a preset URL with an extra space is not found and the mode
            // menu is shown instead.
            if (list.contains(mQuery)) {
                parseURL();
            } else {
                searchButton.showContextMenu();
            }

        } else {
            Toast.makeText(getApplicationContext(), R.string.empty_search, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a context menu while clicking over search button
     *
     * @param menu menu parent view
     * @param v    view to which menu item is added
     * @param menuInfo information about the view used in menu
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("SELECT PLAY MODE");
        // Both items share the button's id as their item id, so onContextItemSelected tells them
        // apart only by title.
        menu.add(Menu.NONE, v.getId(), Menu.NONE, "2D Mode");
        menu.add(Menu.NONE, v.getId(), Menu.NONE, "360° Mode");
    }

    /**
     * Handles the menu click event based on the title of the selected item
     *
     * @param item menu item selected
     * @return true if play mode is resolved
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean mode = false;
        if (item.getTitle() == "2D Mode") {
            // For 2D, a video id is pulled from the URL and sent as VIDEO_ID. If none is found, a
            // toast asks the user to check the URL.
            String videoId = CommonUtils.extractVideoIdFromUrl(mQuery);
            if (videoId != null) {
                final Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
                intent.putExtra("VIDEO_ID", videoId);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Please Check the URL again!", Toast.LENGTH_LONG).show();
            }
            // The selection counts as handled even when no id was found.
            mode = true;
        } else if (item.getTitle() == "360° Mode") {
            System.gc();
            final Intent intent = new Intent(getApplicationContext(), URLVR360VideoActivity.class);
            // The 360 player receives the raw URL under the "url" key, not an extracted id.
            intent.putExtra("url", mQuery);
            startActivity(intent);
            mode = true;
        }
        // Any other menu item returns false, letting normal menu handling continue.
        return mode;
    }

    /**
     * Parse URL based on its position in the list, which indicates
     * Video type (2D video)
     * Video type (360 video, last entry)
     */
    private void parseURL() {
        // Called only when list contains mQuery, so the position is never -1. With five presets,
        // index 4 (the mp4) takes the 360 branch and indices 0 to 3 take the 2D branch.
        int position = list.indexOf(mQuery);
        if (position != list.size() - 1) {
            String videoId = CommonUtils.extractVideoIdFromUrl(mQuery);
            if (videoId != null) {
                final Intent intent = new Intent(getApplicationContext(), PlayerActivity.class);
                intent.putExtra("VIDEO_ID", videoId);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Please Check the URL again!", Toast.LENGTH_LONG).show();
            }

        } else {
            System.gc();
            final Intent intent = new Intent(getApplicationContext(), URLVR360VideoActivity.class);
            intent.putExtra("url", mQuery);
            startActivity(intent);
        }
    }
}
