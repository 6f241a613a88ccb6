package p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.peabb6742;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898.p57668a5c;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.VodMovie;

/**
 * The movies of the multi-screen menu; a movie plays in a pane.
 */
public class pa152758f extends RecyclerView.Adapter<pa152758f.MovieViewHolder> {
    private LinkedList<VodMovie> movies;
    private User user;
    private Context context;
    private p57668a5c multiScreen;
    private GridLayoutManager gridLayoutManager;

    public pa152758f(LinkedList<VodMovie> movies) {
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_view_no_reflection, parent, false));
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        holder.label.setText(movies.get(position).getName());
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMultiScreen(p57668a5c multiScreen) {
        this.multiScreen = multiScreen;
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;

        public MovieViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.name);
            label.setOnFocusChangeListener(FocusHandlers.TextViewHandler2);
            label.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            multiScreen.movieClicked(movies.get(getAdapterPosition()));
        }
    }
}
