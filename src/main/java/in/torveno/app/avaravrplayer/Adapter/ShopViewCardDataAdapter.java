/*
 * Lays out each ShopSectionDataModel from shop_section_row, with its products inflated one by one
 * into a plain LinearLayout rather than a nested list. Each product cell shows its image resource
 * and name; a click sends ACTION_VIEW for the product's address, so whatever app handles that
 * address opens it.
 */
package in.torveno.app.avaravrplayer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.torveno.app.avaravrplayer.Models.ShopItem;
import in.torveno.app.avaravrplayer.Models.ShopSectionDataModel;
import in.torveno.app.avaravrplayer.R;

import java.util.ArrayList;

/**
 * One row a shop category: its title over its products; a click on a product opens its address.
 */
public class ShopViewCardDataAdapter extends RecyclerView.Adapter<ShopViewCardDataAdapter.ShopSectionHolder> {

    private final Context context;
    private final ArrayList<ShopSectionDataModel> sections;

    public ShopViewCardDataAdapter(Context context, ArrayList<ShopSectionDataModel> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public ShopSectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopSectionHolder(LayoutInflater.from(context).inflate(R.layout.shop_section_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopSectionHolder holder, int position) {
        ShopSectionDataModel section = sections.get(position);
        holder.title.setText(section.getHeaderTitle());
        // The holder is reused across sections: without clearing, a row that showed 3 products and
        // is rebound to a section of 2 would show 5.
        holder.items.removeAllViews();
        // The section's list must be set; a null list throws here.
        for (final ShopItem shopItem : section.getAllItemsInSection()) {
            // Inflated against the container for its layout params but not attached; addView below
            // attaches it.
            View itemView = LayoutInflater.from(context).inflate(R.layout.shop_item, holder.items, false);
            ((ImageView) itemView.findViewById(R.id.itemImage)).setImageResource(shopItem.getImageResourceID());
            ((TextView) itemView.findViewById(R.id.itemName)).setText(shopItem.getProductName());
            // shopItem is final per iteration, so each listener opens its own product.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shopItem.getInURL())));
                }
            });
            holder.items.addView(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class ShopSectionHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout items;

        ShopSectionHolder(View view) {
            super(view);
            title = view.findViewById(R.id.itemTitle);
            items = view.findViewById(R.id.shopItems);
        }
    }
}
