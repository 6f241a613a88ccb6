package p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.peabb6742;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.SeriesOverviewActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p07909902;

/**
 * The series grid: cover, name and the favourite star. A series opens its overview; a long press
 * adds or removes it as a favourite (in the favourites list it only removes).
 */
public class p93f8e347 extends RecyclerView.Adapter<p93f8e347.SeriesViewHolder> {
    private LinkedList<p07909902> series;
    private User user;
    private boolean favourites = false;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView list;

    public p93f8e347(LinkedList<p07909902> series) {
        this.series = series;
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {
        p07909902 show = series.get(position);
        holder.name.setText(show.getName());
        holder.star.setVisibility(new DbHelper().isFavouriteStored(2, show.getSeries_id()) ? View.VISIBLE : View.INVISIBLE);
        holder.image.setImageResource(R.drawable.blank);
        if (show.getCover() != null && show.getCover().trim().length() > 0) {
            AppConfig.picasso.load(show.getCover()).placeholder(R.drawable.blank).into(holder.image);
        }
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setFavourites(boolean favourites) {
        this.favourites = favourites;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        list = recyclerView;
    }

    /**
     * The grid of the list: a custom layout hands in its own, which the list then takes.
     */
    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
        if (list != null) {
            list.setLayoutManager(gridLayoutManager);
        }
    }

    public class SeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView image;
        public TextView name;
        public ImageView star;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.movie_image);
            name = itemView.findViewById(R.id.movie_name);
            star = itemView.findViewById(R.id.movie_star);
            image.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
            image.setOnClickListener(this);
            image.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            Intent intent = new Intent(context, SeriesOverviewActivity.class);
            intent.putExtra("user", user);
            intent.putExtra("series", series.get(getAdapterPosition()));
            context.startActivity(intent);
        }

        @Override
        public boolean onLongClick(View view) {
            p07909902 show = series.get(getAdapterPosition());
            DbHelper store = new DbHelper();
            if (store.isFavouriteStored(2, show.getSeries_id())) {
                store.removeFavourite(2, show.getSeries_id());
                if (favourites) {
                    series.remove(show);
                }
                Toast.makeText(view.getContext(), "Removed from favourites.", Toast.LENGTH_SHORT).show();
            } else if (!favourites) {
                store.storeFavourite(2, show.getSeries_id());
                Toast.makeText(view.getContext(), "Added to favourites.", Toast.LENGTH_SHORT).show();
            }
            notifyDataSetChanged();
            return true;
        }
    }
}
