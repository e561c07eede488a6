package in.torveno.app.avaravrplayer.Activity.MediaPlayers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Plays the YouTube video whose id comes in the VIDEO_ID extra, in the YouTube embed page.
 */
public class PlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The embed page needs JavaScript to play the video.
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // The id goes into the path unencoded. Ids from extractVideoIdFromUrl hold only letters,
        // digits, _ and -.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("VIDEO_ID"));
    }
}
