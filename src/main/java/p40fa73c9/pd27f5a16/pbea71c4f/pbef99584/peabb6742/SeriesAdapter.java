package p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.peabb6742;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import net.mivitia.smv.players.utility.PlayerDialog;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p442f607f;

/**
 * The episodes of a season. An episode offers the players (PlayerDialog) and plays
 * {url}:{port}/series/{user}/{pass}/{id}.{extension}; a played episode is marked watched.
 */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.ViewHolder> {
    private LinkedList<p442f607f> episodes;
    private User user;

    public SeriesAdapter(LinkedList<p442f607f> episodes) {
        this.episodes = episodes;
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        p442f607f episode = episodes.get(position);
        holder.title.setText(String.format("%s. %s", episode.getEpisode_num(), episode.getTitle()));
        holder.plot.setText(episode.getPlot());
    }

    public void setUser(User user) {
        this.user = user;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView plot;
        private p442f607f episode;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.episode_title);
            plot = itemView.findViewById(R.id.episode_plot);
            title.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            episode = episodes.get(getAdapterPosition());
            PlayerDialog dialog = new PlayerDialog(this, view.getContext());
            dialog.setShowVLCWithHWOption(true);
            if (new DbHelper().isFavouriteStored(5, episode.getId())) {
                dialog.showClearWatched();
            }
            dialog.show();
        }

        public void fireIntent(Class playerClass) {
            fireIntent(playerClass, false);
        }

        public void fireIntent(Class playerClass, boolean hardwareDecoding) {
            new DbHelper().storeFavourite(5, episode.getId());
            Context context = itemView.getContext();
            Intent intent = new Intent(context, playerClass);
            intent.putExtra("user", user);
            intent.putExtra("type", "series");
            intent.putExtra("id", episode.getId());
            intent.putExtra("extension", episode.getContainer_extension());
            intent.putExtra("hw", hardwareDecoding);
            context.startActivity(intent);
        }

        /**
         * MX Player, the paid one when it is there, else the free one.
         */
        public void fireMXIntent() {
            new DbHelper().storeFavourite(5, episode.getId());
            Context context = itemView.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.mxtech.videoplayer.pro");
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent.setPackage("com.mxtech.videoplayer.ad");
            }
            intent.setDataAndType(Uri.parse(String.format("%s/series/%s/%s/%s.%s", user.getURLAndPort(), user.getUsername(),
                    user.getPassword(), episode.getId(), episode.getContainer_extension())), "video/*");
            context.startActivity(intent);
        }

        public void clearWatched() {
            new DbHelper().removeFavourite(5, episode.getId());
        }
    }
}
