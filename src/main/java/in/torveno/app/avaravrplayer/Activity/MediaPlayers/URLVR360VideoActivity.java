/*
 * Makes a VrVideoView the whole screen, loads the address from the "url" extra into it, and ties
 * its rendering to the activity lifecycle; a load failure shows its message in a long toast.
 */
package in.torveno.app.avaravrplayer.Activity.MediaPlayers;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

/**
 * Plays the video at the address in the "url" extra as a 360 video.
 */
public class URLVR360VideoActivity extends AppCompatActivity {

    private VrVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VrVideoView(this);
        setContentView(videoView);
        videoView.setEventListener(new VrVideoEventListener() {
            @Override
            public void onLoadError(String errorMessage) {
                Toast.makeText(URLVR360VideoActivity.this, "Error loading video: " + errorMessage, Toast.LENGTH_LONG).show();
            }
        });
        VrVideoView.Options options = new VrVideoView.Options();
        // Mono means each frame is one panorama shown to both eyes, not a stereo over-under pair.
        options.inputType = VrVideoView.Options.TYPE_MONO;
        videoView.loadVideo(Uri.parse(getIntent().getStringExtra("url")), options);
    }

    @Override
    protected void onPause() {
        // Rendering stops before the activity pauses and restarts after it resumes.
        videoView.pauseRendering();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resumeRendering();
    }

    @Override
    protected void onDestroy() {
        // Releases the view's player; the view is not used after this.
        videoView.shutdown();
        super.onDestroy();
    }
}
