package in.torveno.app.avaravrplayer.Adapter;

import android.content.Context;

import in.torveno.app.avaravrplayer.Models.VideoItem;

import java.util.ArrayList;

/**
 * The Home list of one category: one row a video, played on click unless clicks are disabled.
 */
public class CustomHomeAdapter extends MainSectionListAdapter {

    /** Cleared by HomeFragment while the category is locked for a signed-out user. */
    public boolean enableClick = true;

    /**
     * @param tag the category that the videos were searched for
     */
    public CustomHomeAdapter(Context context, ArrayList<VideoItem> videoItems, String tag) {
        super(context, videoItems);
    }

    @Override
    protected void onVideoClick(VideoItem videoItem) {
        // Checked at click time, so clearing or setting the flag takes effect without rebinding.
        // Rows are still shown while it is cleared.
        if (enableClick) {
            super.onVideoClick(videoItem);
        }
    }
}
