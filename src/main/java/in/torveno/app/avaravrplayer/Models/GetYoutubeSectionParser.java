/*
 * Runs one blocking search() for a single query inside an AsyncTask; GetYoutubeParser calls
 * search() directly on its own background thread. search() takes the base address from the default
 * preferences, builds the query string, reads the whole response and turns each item into a
 * VideoItem. An IO or JSON failure becomes a null result, which onPostExecute turns into the error
 * callback.
 */
package in.torveno.app.avaravrplayer.Models;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import in.torveno.app.avaravrplayer.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Searches YouTube for one query and hands the videos found to the listener on the main thread.
 */
public class GetYoutubeSectionParser extends AsyncTask<Void, Void, ArrayList<VideoItem>> {

    /** The preference that holds the search address; it defaults to youtube_search_url. */
    public static final String SEARCH_URL_PREFERENCE = "youtube_search_url";
    /**
     * Sent as maxResults; the service may return fewer items.
     */
    private static final int MAX_RESULTS = 10;

    public interface YoutubeSectionSearchListener {
        void didReceiveYoutubeResult(ArrayList<VideoItem> videoItems);

        void didReceiveYoutubeParseError();
    }

    private final Context context;
    private final String query;
    private YoutubeSectionSearchListener listener;

    public GetYoutubeSectionParser(Context context, String query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setListener(YoutubeSectionSearchListener listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<VideoItem> doInBackground(Void... params) {
        try {
            return search(context, query);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<VideoItem> videoItems) {
        if (videoItems == null) {
            listener.didReceiveYoutubeParseError();
        } else {
            listener.didReceiveYoutubeResult(videoItems);
        }
    }

    /**
     * Asks the YouTube Data API v3 search for videos matching the query, on the calling thread.
     */
    static ArrayList<VideoItem> search(Context context, String query) throws IOException, JSONException {
        // Tests point this preference at a local server; without it the string resource is used.
        String searchUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SEARCH_URL_PREFERENCE, context.getString(R.string.youtube_search_url));
        // Query and key are URL-encoded: "360 Scuba Diving" is sent as q=360+Scuba+Diving.
        URL url = new URL(searchUrl + "?part=snippet&type=video&maxResults=" + MAX_RESULTS
                + "&q=" + URLEncoder.encode(query, "UTF-8")
                + "&key=" + URLEncoder.encode(context.getString(R.string.youtube_api_key), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws IOException when the connection fails or the server answers with
        // an error status, which ends in the error callback.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            // read may return fewer bytes than the buffer; only the n bytes read are kept, until
            // -1 marks the end.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        } finally {
            // Runs even when reading throws.
            connection.disconnect();
        }
        JSONArray items = new JSONObject(body.toString("UTF-8")).getJSONArray("items");
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // Every item needs id.videoId and snippet.title; one missing field throws
            // JSONException and fails the whole search. Order is kept as returned.
            videoItems.add(new VideoItem(item.getJSONObject("id").getString("videoId"),
                    item.getJSONObject("snippet").getString("title")));
        }
        return videoItems;
    }
}
