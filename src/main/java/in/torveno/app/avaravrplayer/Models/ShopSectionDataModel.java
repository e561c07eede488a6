/*
 * Filled through setters and read by ShopViewCardDataAdapter; until setAllItemsInSection is called
 * the list is null, which the adapter's loop cannot take.
 */
package in.torveno.app.avaravrplayer.Models;

import java.util.ArrayList;

/**
 * A shop category and its products.
 */
public class ShopSectionDataModel {

    private String headerTitle;
    private ArrayList<ShopItem> allItemsInSection;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public ArrayList<ShopItem> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<ShopItem> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
