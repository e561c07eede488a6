/*
 * Checks extractVideoIdFromUrl on each address form, and GetYoutubeSectionParser end to end
 * against the test search server and against a port where nothing listens. Listener callbacks land
 * as strings in received, which the tests poll.
 */
package in.torveno.app.avaravrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import in.torveno.app.avaravrplayer.Helper.CommonUtils;
import in.torveno.app.avaravrplayer.Models.GetYoutubeSectionParser;
import in.torveno.app.avaravrplayer.Models.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /**
     * Each video is recorded as "id title", a failure as "error"; JUnit makes a new instance for
     * each test, so the list starts empty.
     */
    private final List<String> received = new ArrayList<>();

    @Test
    public void extractsVideoIdFromEachFormOfAddress() {
        assertEquals("3cxixDgHUYw", CommonUtils.extractVideoIdFromUrl("https://www.youtube.com/watch?v=3cxixDgHUYw"));
        // The id also matches after &, when v is not the first parameter.
        assertEquals("3cxixDgHUYw", CommonUtils.extractVideoIdFromUrl("https://m.youtube.com/watch?feature=share&v=3cxixDgHUYw"));
        assertEquals("39udgGPyYMg", CommonUtils.extractVideoIdFromUrl("https://youtu.be/39udgGPyYMg"));
        // The id stops at ?, since only word characters and - belong to it.
        assertEquals("rW1byMeeZNA", CommonUtils.extractVideoIdFromUrl("https://www.youtube.com/embed/rW1byMeeZNA?autoplay=1"));
        // No marker in the address, so null.
        assertNull(CommonUtils.extractVideoIdFromUrl("http://videos.example/Dubai-360-Video.mp4"));
    }

    @Test
    public void searchHandsMatchingVideosToListener() throws Exception {
        TestSupport.useSearchServer();
        search("360 Scuba Diving");
        // The callback arrives on the main looper after the background search.
        TestSupport.waitFor(() -> !received.isEmpty());
        assertEquals("[scubaDive01 Scuba Diving the Reef 360, scubaDive02 Scuba Diving with Turtles]", received.toString());
    }

    @Test
    public void searchWithNoServerReportsError() throws Exception {
        int port;
        // Port 0 asks for a free port; closing the socket leaves nothing listening there, so the
        // connection is refused and the error callback fires.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        TestSupport.setSearchUrl("http://127.0.0.1:" + port + "/youtube/v3/search");
        search("360 video VR");
        TestSupport.waitFor(() -> !received.isEmpty());
        assertEquals("[error]", received.toString());
    }

    private void search(String query) {
        GetYoutubeSectionParser parser = new GetYoutubeSectionParser(RuntimeEnvironment.getApplication(), query);
        parser.setListener(new GetYoutubeSectionParser.YoutubeSectionSearchListener() {
            @Override
            public void didReceiveYoutubeResult(ArrayList<VideoItem> videoItems) {
                for (VideoItem videoItem : videoItems) {
                    received.add(videoItem.getVideoId() + " " + videoItem.getTitle());
                }
            }

            @Override
            public void didReceiveYoutubeParseError() {
                received.add("error");
            }
        });
        parser.execute();
    }
}
