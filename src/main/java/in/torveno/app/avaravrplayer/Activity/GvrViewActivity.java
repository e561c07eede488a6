/*
 * Shows the activity_gvr_view layout and adds nothing beyond the standard activity lifecycle.
 */
package in.torveno.app.avaravrplayer.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import in.torveno.app.avaravrplayer.R;

public class GvrViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gvr_view);
    }
}
