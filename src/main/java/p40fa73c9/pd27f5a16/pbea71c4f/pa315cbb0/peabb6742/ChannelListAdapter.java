package p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.peabb6742;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.p609f8898.p165ea188;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;

/**
 * Adapter for the catchup channel column. Focusing an icon highlights it and scrolls it to the
 * top. Clicking an icon opens p165ea188 for that channel.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelHolder> {

    // Class variables
    public ImageView lastFocusedMovieImage;
    private User user;
    private Context context;
    private GridLayoutManager gridLayoutManager;
    private LinkedList<LiveStream> tvChannelList;
    private RecyclerView epgRecyclerView;

    // Constructor to create the card view recycling..
    public ChannelListAdapter(LinkedList<LiveStream> tvChannelList) {
        this.tvChannelList = tvChannelList;
    }

    public RecyclerView getEpgRecyclerView() {
        return epgRecyclerView;
    }

    // Returns the gridlayout manager..
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    public LinkedList<LiveStream> getTvChannelList() {
        return tvChannelList;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must be non-null.
        return tvChannelList.size();
    }

    @Override
    // Update each card with the channel details..
    public void onBindViewHolder(final ChannelHolder holder, int position) {

        // Get the channel item
        final LiveStream channel = tvChannelList.get(position);

        // The image view the channel icon goes into
        final ImageView movieImage = holder.movieImage;

        // Get the stream icon url and load the image..
        try {
            // setContext must be called before binding because the placeholder is read from it.
            // Any exception while building the load is printed, and the name is still set below.
            AppConfig.picasso
                .load(Uri.parse(channel.getStreamIcon()))
                .placeholder(context.getDrawable(R.drawable.blank))
                .into(movieImage, new Callback() {
                    @Override
                    public void onSuccess() {

                        // Once loaded make the image as tall as it is wide
                        movieImage.setMinimumHeight(movieImage.getWidth());
                    }

                    // Load failures are ignored, and the row keeps its name text.
                    @Override public void onError(Exception e) { }
                });
        } catch (Exception either) { either.printStackTrace(); }

        // Add the text
        holder.textView.setText(channel.getName());
    }

    @Override
    // Create a new instance of the ChannelHolder subclass and return it...
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Setup view stuff
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.catchuptvchannel, parent, false);

        // Create the new holder and add the list to it...
        ChannelHolder channelHolder = new ChannelHolder(context, contactView);
        // The holder keeps a back-reference to the adapter that created it.
        channelHolder.setTvChannelListAdapter(this);
        return channelHolder;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEpgRecyclerView(RecyclerView epgRecyclerView) {
        this.epgRecyclerView = epgRecyclerView;
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public void setUser(User user) {
        this.user = user;
    }

    // One item (channel view) in the list
    public class ChannelHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

        // Class types that are instant.. don't need to be inflated
        private ChannelListAdapter tvChannelListAdapter = null;
        RecyclerView.SmoothScroller smoothScroller = null;
        public ImageView movieImage;
        public TextView textView;
        private Context context;

        // Constructor initializing..
        public ChannelHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;

            movieImage = itemView.findViewById(R.id.catchuptvChannelIcon);
            movieImage.setMaxHeight(movieImage.getWidth());
            // Only the icon opens the channel. The name's click handler just looks up the channel.
            movieImage.setOnClickListener(this);
            movieImage.setOnFocusChangeListener(this);
            textView = itemView.findViewById(R.id.catchuptvChannelName);
            textView.setOnClickListener(new View.OnClickListener() {

                // Gives the name a clicklistener - only looks up the channel
                @Override
                public void onClick(View view) {
                    final int pos = getAdapterPosition();
                    final LiveStream channel = tvChannelList.get(pos);
                }
            });

            // Setup the smooth helper
            smoothScroller = new LinearSmoothScroller(context) {
                @Override protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
        }

        public ChannelListAdapter getTvChannelListAdapter() {
            return tvChannelListAdapter;
        }

        // Make the channelholder clickable
        @Override
        public void onClick(View view) {

            // Get the channel item
            final int pos = getAdapterPosition();
            // The position is read at click time, so it follows the row's current place in the
            // list.
            final LiveStream channel = tvChannelList.get(pos);

            // Open the next page for this channel
            final Intent intent = new Intent(context, p165ea188.class);
            // The next page receives the user and the channel's stream id under "id".
            intent.putExtra("user", user);
            intent.putExtra("id", channel.getStreamId());
            context.startActivity(intent);
        }

        // Setup the card on selected..
        @Override
        public void onFocusChange(View view, boolean b) {

            // Get teh adapter pos
            final int pos = getAdapterPosition();

            // Gained focus
            if (b) {

                // Store the last focused movie image
                lastFocusedMovieImage = movieImage;

                // Add the highlighting
                View v = (View) movieImage.getParent();

                // Decide what we're highlighting
                if (AppConfig.LAF_USE_ICONS || AppConfig.CURRENT_DOMAIN.isUseCustomLayout()) {

                    // Custom or icon layouts re-stroke the highlight 2 px wide in
                    // LAF_ICON_HIGHLIGHT_COLOR.
                    GradientDrawable shape = (GradientDrawable) view.getResources().getDrawable(R.drawable.image_view_display_highlighted, null);
                    shape.setStroke(2, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
                    v.setBackground(shape);
                } else {

                    // Change the background
                    v.setBackground(view.getResources().getDrawable(R.drawable.image_view_display_highlighted, null));
                }

                // Scroll the focused item to the top..
                smoothScroller = new LinearSmoothScroller(context) {
                    @Override protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                // A new scroller is used for each focus, and SNAP_TO_START moves the focused
                // channel to the top.
                smoothScroller.setTargetPosition(pos);
                // setGridLayoutManager must have been called before any channel gains focus.
                gridLayoutManager.startSmoothScroll(smoothScroller);

                // Get channel by pos
                final LiveStream channel = tvChannelList.get(pos);

            } else {

                // Clear the highlighting for the movie image
                View v = (View) movieImage.getParent();

                // Clear the highlighting
                v.setBackground(view.getResources().getDrawable(R.drawable.image_view_display, null));
            }
        }

        public void setTvChannelListAdapter(ChannelListAdapter tvChannelListAdapter) {
            this.tvChannelListAdapter = tvChannelListAdapter;
        }
    }
}
