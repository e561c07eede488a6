/*
 * Shows one row per SectionDataModel, inflated from section_row: the title in itemTitle and a
 * nested horizontal RecyclerView in recycler_view_list whose cells play through
 * MainSectionListAdapter.
 */
package in.torveno.app.avaravrplayer.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.torveno.app.avaravrplayer.Models.SectionDataModel;
import in.torveno.app.avaravrplayer.R;

import java.util.ArrayList;

/**
 * One row a section: its title over a horizontal list of its videos.
 */
public class MainViewCardDataAdapter extends RecyclerView.Adapter<MainViewCardDataAdapter.SectionHolder> {

    private final Context context;
    private final ArrayList<SectionDataModel> sections;

    public MainViewCardDataAdapter(Context context, ArrayList<SectionDataModel> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(context).inflate(R.layout.section_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionHolder holder, int position) {
        SectionDataModel section = sections.get(position);
        holder.title.setText(section.getHeaderTitle());
        // Each bind gives the nested list a fresh layout manager and adapter, so a recycled row
        // drops the earlier section's videos and scroll position.
        holder.videoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The section's list is passed on by reference, not copied.
        holder.videoList.setAdapter(new MainSectionListAdapter(context, section.getAllItemsInSection()));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView videoList;

        SectionHolder(View view) {
            super(view);
            // Both ids must exist in section_row; findViewById returns null otherwise, and the
            // first bind then throws.
            title = view.findViewById(R.id.itemTitle);
            videoList = view.findViewById(R.id.recycler_view_list);
        }
    }
}
