package in.torveno.app.avaravrplayer.Models;

/**
 * One YouTube video: its id, which playback needs, and the title that the lists show.
 */
public class VideoItem {

    /**
     * The bare id, which PlayerActivity appends to the embed address.
     */
    private final String videoId;
    private final String title;

    public VideoItem(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }
}
