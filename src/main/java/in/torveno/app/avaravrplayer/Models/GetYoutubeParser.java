/*
 * Runs GetYoutubeSectionParser.search for each title in order on the task's background thread,
 * pairing title and videos in a SectionDataModel. Any one failed search drops every section, and
 * the listener gets the error callback instead.
 */
package in.torveno.app.avaravrplayer.Models;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONException;

import in.torveno.app.avaravrplayer.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Searches YouTube once for each title of the experience_sections array and hands the sections to
 * the listener on the main thread.
 */
public class GetYoutubeParser extends AsyncTask<Void, Void, ArrayList<SectionDataModel>> {

    public interface YoutubeSearchListener {
        void didReceiveYoutubeResult(ArrayList<SectionDataModel> sectionDataModels);

        void didReceiveYoutubeParseError();
    }

    private final Context context;
    private YoutubeSearchListener listener;

    public GetYoutubeParser(Context context) {
        // The application context keeps a running task from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public void setListener(YoutubeSearchListener listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<SectionDataModel> doInBackground(Void... params) {
        ArrayList<SectionDataModel> sections = new ArrayList<>();
        try {
            for (String title : context.getResources().getStringArray(R.array.experience_sections)) {
                sections.add(new SectionDataModel(title, GetYoutubeSectionParser.search(context, title)));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // null is the failure marker read by onPostExecute.
            return null;
        }
        return sections;
    }

    @Override
    protected void onPostExecute(ArrayList<SectionDataModel> sections) {
        // The listener must be set before the task finishes; onPostExecute calls it without a
        // check.
        if (sections == null) {
            listener.didReceiveYoutubeParseError();
        } else {
            listener.didReceiveYoutubeResult(sections);
        }
    }
}
