/*
 * Builds shop sections from string and typed-array resources once, in onCreate, and shows them as
 * a vertical list of cards. createShopData reads the category names from shopCategories. For each
 * name it looks up three arrays by naming convention and combines them into ShopItem objects. The
 * fragment is retained, so shopSectionData is built once and each onCreateView only attaches a new
 * adapter over it.
 */
package in.torveno.app.avaravrplayer.Fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import in.torveno.app.avaravrplayer.Adapter.ShopViewCardDataAdapter;
import in.torveno.app.avaravrplayer.Models.GetYoutubeParser;
import in.torveno.app.avaravrplayer.Models.ShopItem;
import in.torveno.app.avaravrplayer.Models.ShopSectionDataModel;
import in.torveno.app.avaravrplayer.R;

import java.util.ArrayList;

public class ShopTabFragment extends Fragment {

    RecyclerView my_recycler_view;
    ProgressBar progressBar;
    GetYoutubeParser parser;
    ArrayList<ShopSectionDataModel> shopSectionData;
    private String[] shopSectionHeaders;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before createShopData appends to it; getResources works here because
        // the fragment is already attached.
        shopSectionData = new ArrayList<>();
        createShopData();
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tab, container, false);
        my_recycler_view = view.findViewById(R.id.fragment_recycler_view);
        progressBar = view.findViewById(R.id.loading_spinner);
        my_recycler_view.setHasFixedSize(true);
        ShopViewCardDataAdapter adapter = new ShopViewCardDataAdapter(getActivity(), shopSectionData);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        my_recycler_view.setAdapter(adapter);
        return view;
    }

    public void createShopData() {
        // Every category name must have matching arrays; getIdentifier returns 0 for a missing
        // name, and getStringArray or obtainTypedArray then throws.
        shopSectionHeaders = getResources().getStringArray(R.array.shopCategories);
        for (int i = 0; i < shopSectionHeaders.length; i++) {
            ShopSectionDataModel dm = new ShopSectionDataModel();
            dm.setHeaderTitle(shopSectionHeaders[i]);
            // For example, a header "Headsets" resolves R.array.Headsets for product names,
            // R.array.HeadsetsImage for images and R.array.HeadsetsINURL for links.
            int resId = getResources().getIdentifier(shopSectionHeaders[i]  , "array", getContext().getPackageName());
            String[] productNames = getResources().getStringArray(resId);
            resId = getResources().getIdentifier(shopSectionHeaders[i]+ "Image", "array", getContext().getPackageName());
            TypedArray productImages = getResources().obtainTypedArray(resId);
            resId = getResources().getIdentifier(shopSectionHeaders[i]+ "INURL", "array", getContext().getPackageName());
            String[] productURLs = getResources().getStringArray(resId);
            ArrayList<ShopItem> shopItems = new ArrayList<ShopItem>();
            // The name array sets the item count; the URL and image arrays must be at least as
            // long, or productURLs[j] throws.
            for (int j = 0; j < productNames.length; j++) {
                ShopItem shopItem = new ShopItem();
                shopItem.setProductName(productNames[j]);
                shopItem.setInURL(productURLs[j]);
                // An image entry that is not a resource reference yields -1.
                shopItem.setImageResourceID(productImages.getResourceId(j,-1));
                shopItems.add(shopItem);
            }
            // The TypedArray is recycled after the inner loop, once it is no longer read.
            productImages.recycle();
            dm.setAllItemsInSection(shopItems);
            shopSectionData.add(dm);
        }
    }
}
