package p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.peabb6742;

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

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.MovieDetailActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.MovieListActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.VodMovie;

/**
 * The movie grid: poster, name and the favourite star. A movie opens its detail screen; a long
 * press adds or removes it as a favourite (in the favourites list it only removes). filter and
 * order work on the shown list; the full list stays as it came.
 */
public class pf9b86ea6 extends RecyclerView.Adapter<pf9b86ea6.MovieViewHolder> {
    private LinkedList<VodMovie> movies;
    private LinkedList<VodMovie> moviesCopy;
    private User user;
    private Context context;
    private boolean favourites = false;
    private RecyclerView parentRecyclerview;
    private ImageView sortImage;
    private MovieListActivity movieList;
    private GridLayoutManager gridLayoutManager;

    public pf9b86ea6(LinkedList<VodMovie> movies) {
        this.movies = movies;
        this.moviesCopy = new LinkedList<>(movies);
    }

    /**
     * Case-insensitive part of the name; an empty text shows every movie.
     */
    public void filter(String text) {
        movies.clear();
        for (VodMovie movie : moviesCopy) {
            if (text == null || movie.getName().toLowerCase().contains(text.trim().toLowerCase())) {
                movies.add(movie);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 1 A-Z, 2 Z-A, 3 most recent first, 4 oldest first, 5 watched first.
     */
    public void order(int order) {
        Comparator<VodMovie> byName = new Comparator<VodMovie>() {
            @Override
            public int compare(VodMovie a, VodMovie b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        };
        Comparator<VodMovie> byAdded = new Comparator<VodMovie>() {
            @Override
            public int compare(VodMovie a, VodMovie b) {
                return Long.compare(Long.parseLong(a.getAdded()), Long.parseLong(b.getAdded()));
            }
        };
        switch (order) {
            case 1:
                Collections.sort(movies, byName);
                break;
            case 2:
                Collections.sort(movies, Collections.reverseOrder(byName));
                break;
            case 3:
                Collections.sort(movies, Collections.reverseOrder(byAdded));
                break;
            case 4:
                Collections.sort(movies, byAdded);
                break;
            case 5:
                Collections.sort(movies, new Comparator<VodMovie>() {
                    @Override
                    public int compare(VodMovie a, VodMovie b) {
                        return Boolean.compare(b.isWatched(), a.isWatched());
                    }
                });
                break;
        }
        notifyDataSetChanged();
    }

    public void scrollToOriginalPosition(int position) {
        gridLayoutManager.scrollToPosition(position);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        VodMovie movie = movies.get(position);
        holder.name.setText(movie.getName());
        holder.star.setVisibility(movie.isFavourite() ? View.VISIBLE : View.INVISIBLE);
        holder.image.setImageResource(R.drawable.blank);
        if (movie.getIcon() != null && movie.getIcon().trim().length() > 0) {
            AppConfig.picasso.load(movie.getIcon()).placeholder(R.drawable.blank).into(holder.image);
        }
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setFavourites(boolean favourites) {
        this.favourites = favourites;
    }

    public void setParentRecyclerview(RecyclerView parentRecyclerview) {
        this.parentRecyclerview = parentRecyclerview;
    }

    public void setsortImage(ImageView sortImage) {
        this.sortImage = sortImage;
    }

    public void setMovieList(MovieListActivity movieList) {
        this.movieList = movieList;
    }

    /**
     * The grid of the list: a custom layout hands in its own, which the list then takes.
     */
    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
        if (parentRecyclerview != null) {
            parentRecyclerview.setLayoutManager(gridLayoutManager);
        }
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView image;
        public TextView name;
        public ImageView star;

        public MovieViewHolder(View itemView) {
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
            VodMovie movie = movies.get(getAdapterPosition());
            // The list comes back to this place after the detail screen.
            if (movieList != null) {
                movieList.position = getAdapterPosition();
            }
            Intent intent = new Intent(context, MovieDetailActivity.class);
            intent.putExtra("user", user);
            intent.putExtra("id", movie.getStream_id());
            context.startActivity(intent);
        }

        @Override
        public boolean onLongClick(View view) {
            VodMovie movie = movies.get(getAdapterPosition());
            DbHelper store = new DbHelper();
            if (movie.isFavourite()) {
                store.removeFavourite(1, movie.getStream_id());
                movie.setFavourite(false);
                if (favourites) {
                    movies.remove(movie);
                    moviesCopy.remove(movie);
                    if (movies.isEmpty()) {
                        sortImage.requestFocus();
                    }
                }
                Toast.makeText(context, "Removed from favourites.", Toast.LENGTH_SHORT).show();
            } else if (!favourites) {
                store.storeFavourite(1, movie.getStream_id());
                movie.setFavourite(true);
                Toast.makeText(context, "Added to favourites.", Toast.LENGTH_SHORT).show();
            }
            notifyDataSetChanged();
            return true;
        }
    }
}
