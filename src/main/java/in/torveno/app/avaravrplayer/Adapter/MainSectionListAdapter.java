/*
 * Binds a list of VideoItem to cells inflated from video_item, showing each title. Clicks go
 * through onVideoClick, which CustomHomeAdapter overrides; the default starts PlayerActivity with
 * the video id under VIDEO_ID.
 */
package in.torveno.app.avaravrplayer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.torveno.app.avaravrplayer.Activity.MediaPlayers.PlayerActivity;
import in.torveno.app.avaravrplayer.Models.VideoItem;
import in.torveno.app.avaravrplayer.R;

import java.util.ArrayList;

/**
 * One cell a video, showing its title; a click plays it in PlayerActivity.
 */
public class MainSectionListAdapter extends RecyclerView.Adapter<MainSectionListAdapter.VideoHolder> {

    private final Context context;
    /**
     * Held by reference; count and items are read from it on every call, so changes to the list
     * need a notify call to show.
     */
    private final ArrayList<VideoItem> videoItems;

    public MainSectionListAdapter(Context context, ArrayList<VideoItem> videoItems) {
        this.context = context;
        this.videoItems = videoItems;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // The listener is set anew on each bind, so a recycled cell plays the video it shows now.
        final VideoItem videoItem = videoItems.get(position);
        holder.title.setText(videoItem.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClick(videoItem);
            }
        });
    }

    protected void onVideoClick(VideoItem videoItem) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("VIDEO_ID", videoItem.getVideoId());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final TextView title;

        VideoHolder(View view) {
            super(view);
            // The root of video_item must itself be a TextView, or this cast throws.
            title = (TextView) view;
        }
    }
}
