package p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.peabb6742;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;

import net.mivitia.smv.players.TVPlay;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;

/**
 * Adapter for one channel's catchup EPG list. A row whose description equals "**header**" (any
 * case) is drawn as a header showing only its title. Every other row is a playable line.
 */
public class CatchupEpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Class variables
    private String channelID;
    /**
     * Once true, neither a click nor the centre key starts another TVPlay activity. Only
     * setProcessed(false) allows the next launch.
     */
    private boolean processed = false;
    private User user;
    private GridLayoutManager gridLayoutManager;
    private LinkedList<EpgEntry> tvChannelList;
    private Context context;
    /**
     * Read only when an EpgLineHolder is constructed, so setEPGTextSize affects only rows created
     * afterwards. TextView.setTextSize(float) treats this value as sp.
     */
    private float epgSize = 20.0f;

    // Adapter for the channel list
    private ChannelListAdapter tvChannelListAdapter = null;

    // Constructor to create the card view recycling..
    public CatchupEpgAdapter(LinkedList<EpgEntry> tvChannelList) {
        this.tvChannelList = tvChannelList;
    }

    // Returns the gridlayout manager..
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is ever requested from it.
        return (null != tvChannelList ? tvChannelList.size() : 0);
    }

    // Return different view types for the header or normal items
    @Override
    public int getItemViewType(final int position) {
        // A null description is not equal to the marker, so such a row becomes a normal item.
        if ("**header**".equalsIgnoreCase(tvChannelList.get(position).getDescription())) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    public LinkedList<EpgEntry> getTvChannelList() {
        return tvChannelList;
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public ChannelListAdapter getTvChannelListAdapter() {
        return tvChannelListAdapter;
    }

    public boolean isProcessed() {
        return processed;
    }

    // Fill an EPG line or a header line with the entry's details
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Get teh current epg entry
        final EpgEntry program = tvChannelList.get(position);
        // A null entry binds nothing, and the recycled views keep whatever text they already had.
        if (program != null) {
            // Check to see if it a normal setup or a header
            if (holder instanceof EpgLineHolder) {
                final EpgLineHolder vh = (EpgLineHolder) holder;
                vh.startTime.setText(program.getStartTime());
                vh.endTime.setText(program.getEndTime());
                vh.title.setText(program.getTitle());
                // The literal text "null" is treated the same as a missing description and shown
                // as blank.
                if (program.getDescription() == null || program.getDescription().equals("null")) {
                    vh.description.setText("");
                } else {
                    vh.description.setText(program.getDescription());
                }
            } else if (holder instanceof EpgHeaderHolder) {
                final EpgHeaderHolder vh = (EpgHeaderHolder) holder;
                vh.header.setText(program.getTitle());
            }
        }
    }

    @Override
    // Create a new instance of the RecyclerView.ViewHolder subclass and return it...
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Setup vars
        final View contactView;
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        // Check type and create it
        if (viewType == TYPE_ITEM) {
            contactView = inflater.inflate(R.layout.catchup_epg_line, parent, false);
            return new EpgLineHolder(context, contactView);
        } else {
            // Any view type other than TYPE_ITEM gets the header layout.
            contactView = inflater.inflate(R.layout.catchup_epg_line_header, parent, false);
            return new EpgHeaderHolder(context, contactView);
        }
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEPGTextSize(final float epgSize) {
        this.epgSize = epgSize;
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public void setProcessed(boolean proccessed) {
        this.processed = proccessed;
    }

    public void setTvChannelList(LinkedList<EpgEntry> tvChannelList) {
        this.tvChannelList = tvChannelList;
    }

    public void setTvChannelListAdapter(ChannelListAdapter tvChannelListAdapter) {
        this.tvChannelListAdapter = tvChannelListAdapter;
    }

    public void setUser(User user) {
        this.user = user;
    }

    // One item in the list
    // Format:  Start [end] time | [MN] Title | Description
    public class EpgLineHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener, View.OnKeyListener {

        // Class types that are instant.. don't need to be inflated
        RecyclerView.SmoothScroller smoothScroller = null;
        public TextView startTime;
        public TextView endTime;
        public TextView title;
        public TextView description;
        private Context context;

        // Constructor initializing..
        public EpgLineHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;

            // Setup the text boxes
            startTime = itemView.findViewById(R.id.catchup_epg_line_actual_start_time);
            endTime = itemView.findViewById(R.id.catchup_epg_line_actual_end_time);
            title = itemView.findViewById(R.id.catchup_epg_line_title);
            description = itemView.findViewById(R.id.catchup_epg_line_description);
            // The size is taken from the adapter's epgSize at creation time.
            startTime.setTextSize(epgSize);
            endTime.setTextSize(epgSize);
            title.setTextSize(epgSize);
            description.setTextSize(epgSize);
            // The description view is the row's focus, key and click target. The time and title
            // views get no listeners.
            description.setOnFocusChangeListener(this);
            description.setOnKeyListener(this);

            // Setup click events
            description.setOnClickListener(new View.OnClickListener() {

                // Play the recording
                @Override
                public void onClick(View view) {

                    // Get teh EPG Item
                    final int pos = getAdapterPosition();
                    // The position is read at click time, so it reflects the row's current place
                    // in the list.
                    final EpgEntry program = tvChannelList.get(pos);

                    // Ensure we're not already playing an item
                    if (processed == false) {
                        // The player receives the user, the channelID set through setChannelID,
                        // and the clicked EPG entry.
                        final Intent intent = new Intent(context, TVPlay.class);
                        intent.putExtra("user", user);
                        intent.putExtra("id", channelID);
                        intent.putExtra("epgentry", program);
                        intent.putExtra("channellist", new ArrayList<>(tvChannelListAdapter.getTvChannelList()));
                        context.startActivity(intent);
                        // Set only after launching, which blocks further launches from any row
                        // until it is reset.
                        processed = true;
                    }
                }
            });

            // Setup the smooth helper
            smoothScroller = new LinearSmoothScroller(context) {
                @Override protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
        }

        // Setup the card on selected..
        @Override
        public void onFocusChange(View view, boolean b) {

            // Get teh adapter pos
            int pos = getAdapterPosition();

            // Gained focus
            if (b) {

                // Cast the start time to get it's parent view
                View v = (View) startTime.getParent();

                // Decide what we're highlighting
                if (AppConfig.LAF_USE_ICONS || AppConfig.CURRENT_DOMAIN.isUseCustomLayout()) {

                    // Custom or icon layouts re-stroke the highlight 2 px wide in
                    // LAF_ICON_HIGHLIGHT_COLOR. Otherwise the drawable is used as it is.
                    GradientDrawable shape = (GradientDrawable) view.getResources().getDrawable(R.drawable.image_view_display_thin_highlighted, null);
                    shape.setStroke(2, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
                    v.setBackground(shape);
                } else {

                    v.setBackground(view.getResources().getDrawable(R.drawable.image_view_display_thin_highlighted, null));
                }

                // Scroll the focused item to the top..
                smoothScroller = new LinearSmoothScroller(context) {
                    @Override protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                // A fresh scroller is built on every focus because a started SmoothScroller is
                // meant to run only once. SNAP_TO_START brings the focused row to the top.
                smoothScroller.setTargetPosition(pos);
                // setGridLayoutManager must have been called before any row can gain focus.
                gridLayoutManager.startSmoothScroll(smoothScroller);
            } else {

                // Cast the start time to get it's parent view
                View v = (View) startTime.getParent();

                // Clear the highlighting
                v.setBackground(view.getResources().getDrawable(R.drawable.image_view_display_thin_blank, null));
            }
        }

        // Press the OK button to load the item
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

            // Detect last episode down arrow..
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && getAdapterPosition() + 1 == tvChannelList.size()) {
                return true;
            }

            // Detect first episode up arrow..
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && getAdapterPosition() == 0) {
                // Consuming it on the first row keeps focus inside the list.
                return true;
            }

            // Only allow one item to be selected at a time
            if (processed == false) {
                // Acting only on ACTION_UP means a single press
                // launches once rather than once for down and once for up.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {

                        // Get teh EPG Item
                        final int pos = getAdapterPosition();
                        final EpgEntry program = tvChannelList.get(pos);
                        final Intent intent = new Intent(context, TVPlay.class);
                        intent.putExtra("user", user);
                        intent.putExtra("id", channelID);
                        intent.putExtra("epgentry", program);
                        intent.putExtra("channellist", new ArrayList<>(tvChannelListAdapter.getTvChannelList()));
                        context.startActivity(intent);
                        processed = true;
                    }
                }
            }
            // All other keys, and the centre key itself, are left unconsumed, so normal focus
            // movement and click handling still run.
            return false;
        }
    }

    // Header line in the list
    public class EpgHeaderHolder extends RecyclerView.ViewHolder {

        // Class types that are instant.. don't need to be inflated
        public TextView header;
        /**
         * Header row showing the entry title. It has no listeners, so it cannot start playback.
         */
        private Context context;

        // Constructor initializing..
        public EpgHeaderHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;

            // Setup the text box
            header = itemView.findViewById(R.id.catchup_tv_epg_header_line_textbox);
        }
    }
}
