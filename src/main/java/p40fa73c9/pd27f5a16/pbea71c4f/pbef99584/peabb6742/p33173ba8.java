package p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.peabb6742;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.SeriesOverviewActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p75b4f942;

/**
 * The seasons of a series; a season shows its episodes on the overview.
 */
public class p33173ba8 extends RecyclerView.Adapter<p33173ba8.SeasonViewHolder> {
    private LinkedList<p75b4f942> seasons;
    private SeriesOverviewActivity overview;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView list;
    // Item size in pixels set by a custom layout; 0 keeps the layout's size.
    private int itemWidth = 0;
    private int itemHeight = 0;

    public p33173ba8(LinkedList<p75b4f942> seasons) {
        this.seasons = seasons;
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    @Override
    public SeasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_view_no_reflection, parent, false));
    }

    @Override
    public void onBindViewHolder(SeasonViewHolder holder, int position) {
        // "<<GEN" marks the seasons made up from the episodes' season numbers.
        holder.label.setText(seasons.get(position).getName().replace("<<GEN", ""));
    }

    public void setOverview(SeriesOverviewActivity overview) {
        this.overview = overview;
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

    public void setCustomLayout(int width, int height) {
        this.itemWidth = width;
        this.itemHeight = height;
    }

    public class SeasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView label;

        public SeasonViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.name);
            label.setOnFocusChangeListener(FocusHandlers.TextViewHandler2);
            label.setOnClickListener(this);
            if (itemWidth > 0 && itemHeight > 0) {
                label.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
            }
        }

        @Override
        public void onClick(View view) {
            overview.showEpisodes(seasons.get(getAdapterPosition()));
        }
    }
}
