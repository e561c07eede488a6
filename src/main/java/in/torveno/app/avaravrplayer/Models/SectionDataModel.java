/*
 * Pairs a section title with its videos; both are fixed at construction, and the list is handed
 * back by reference, so changes to it show in every holder.
 */
package in.torveno.app.avaravrplayer.Models;

import java.util.ArrayList;

/**
 * A titled section of videos.
 */
public class SectionDataModel {

    private final String headerTitle;
    private final ArrayList<VideoItem> allItemsInSection;

    public SectionDataModel(String headerTitle, ArrayList<VideoItem> allItemsInSection) {
        this.headerTitle = headerTitle;
        this.allItemsInSection = allItemsInSection;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public ArrayList<VideoItem> getAllItemsInSection() {
        return allItemsInSection;
    }
}
