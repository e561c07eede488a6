/*
 * Shows a portrait About screen with three fixed rows. The first row displays the app's version,
 * and the other two open URLs taken from string resources in an external viewer. onCreate sets up
 * a custom action bar title and builds the row labels. It reads the version into fields and only
 * then calls updateSettings. That order matters because getView reads versionName and versionCode
 * when rows are drawn.
 */
package in.torveno.app.avaravrplayer.Activity.MainView;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import in.torveno.app.avaravrplayer.R;

import java.util.ArrayList;

public class AboutActivity extends AppCompatActivity {


    private ListView settingsList;
    ArrayList<String> setting;
    String versionName;
    int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.actionbar);
        // The title view is looked up through getIdentifier by its resource name, not through a
        // generated R.id constant.
        TextView textview = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        textview.setText("About");
        setContentView(R.layout.activity_settings);
        settingsList = findViewById(R.id.settingList);
        setting = new ArrayList<String>();
        setting.add("VERSION");
        setting.add("CONTACT US");
        setting.add("BROWSE PRODUCTS");
        // If the lookup throws, the stack trace is printed and the fields keep their defaults, so
        // the version row shows "null(0)".
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateSettings(setting);
    }

    private void updateSettings(ArrayList<String> data) {
        // The adapter is built from data, but getView reads the setting field. Both refer to the
        // same list when called from onCreate.
        ArrayAdapter adapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.setting_list_row, data) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Check if an existing view is being reused, otherwise inflate the view
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.setting_list_row, parent, false);
                }
                TextView title = convertView.findViewById(R.id.settingTitle);
                String result = setting.get(position);
                title.setText(result);
                // Row 0 swaps its arrow for version text. For example, versionName "1.2" with
                // versionCode 5 renders as "1.2(5)".
                if (position == 0) {
                    ImageView arrow = convertView.findViewById(R.id.arrow);
                    arrow.setVisibility(View.INVISIBLE);
                    TextView versionText = convertView.findViewById(R.id.arrowText);
                    versionText.setVisibility(View.VISIBLE);
                    versionText.setText(AboutActivity.this.versionName + "(" + AboutActivity.this.versionCode + ")");

                }
                return convertView;
            }
        };
        settingsList.setAdapter(adapter);
        settingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                // Positions follow the order labels were added: 1 opens the contact_us URI, 2
                // opens the products URI, and 0 (version) does nothing.
                switch (pos) {
                    case 1:
                        Intent contactIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.contact_us)));
                        AboutActivity.this.startActivity(contactIntent);
                        break;
                    case 2:
                        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.products)));
                        AboutActivity.this.startActivity(browseIntent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
