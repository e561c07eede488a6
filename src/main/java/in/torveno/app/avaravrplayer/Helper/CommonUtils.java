package in.torveno.app.avaravrplayer.Helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /** The id after watch?v=, youtu.be/ or embed/ in a YouTube address. */
    private static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/)([\\w-]+)");

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns the video id of a YouTube address, or null when it holds none.
     */
    public static String extractVideoIdFromUrl(String url) {
        Matcher matcher = VIDEO_ID.matcher(url);
        // Only the first match counts. For example, ".../embed/rW1byMeeZNA?autoplay=1" gives
        // "rW1byMeeZNA", because the id stops at '?'.
        return matcher.find() ? matcher.group(1) : null;
    }
}
