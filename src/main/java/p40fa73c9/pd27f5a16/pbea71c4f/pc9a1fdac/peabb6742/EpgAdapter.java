package p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;

/**
 * The EPG pane of the channel list: the programmes of the focused channel, with a day header
 * (description "**header**") before each day. A programme's click plays its channel as the
 * channel's own click does, and left goes back to the channel.
 */
public class EpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private LinkedList<EpgEntry> entries;
    private String channelId;
    private boolean showTimesAs12Hr = false;
    private float epgSize = 20f;
    private TvChannelAdapter tvChannelListAdapter;
    private User user;
    private Context context;
    private RecyclerView channelRecyclerView;
    private View callingItem;
    private GridLayoutManager gridLayoutManager;
    // While a favourite is being removed the channel list changes, so programmes don't act.
    private boolean favouritesProcess = false;

    public EpgAdapter(LinkedList<EpgEntry> entries) {
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        return entries != null ? entries.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return "**header**".equalsIgnoreCase(entries.get(position).getDescription()) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ITEM) {
            return new EpgLineHolder(inflater.inflate(R.layout.catchup_epg_line, parent, false));
        }
        return new EpgHeaderHolder(inflater.inflate(R.layout.catchup_epg_line_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpgEntry programme = entries.get(position);
        if (holder instanceof EpgLineHolder) {
            EpgLineHolder line = (EpgLineHolder) holder;
            line.startTime.setText(programme.getStartTime(showTimesAs12Hr));
            line.endTime.setText(programme.getEndTime(showTimesAs12Hr));
            line.title.setText(programme.getTitle());
            line.description.setText(programme.getDescription() == null || programme.getDescription().equals("null") ? "" : programme.getDescription());
        } else {
            ((EpgHeaderHolder) holder).header.setText(programme.getTitle());
        }
    }

    public void setShowTimesAs12Hr(boolean showTimesAs12Hr) {
        this.showTimesAs12Hr = showTimesAs12Hr;
    }

    public void setEPGTextSize(float epgSize) {
        this.epgSize = epgSize;
    }

    public void setTvChannelListAdapter(TvChannelAdapter tvChannelListAdapter) {
        this.tvChannelListAdapter = tvChannelListAdapter;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setChannelRecyclerView(RecyclerView channelRecyclerView) {
        this.channelRecyclerView = channelRecyclerView;
    }

    public void setCallingItem(View callingItem) {
        this.callingItem = callingItem;
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    public void setTvChannelList(LinkedList<EpgEntry> entries) {
        this.entries = entries;
    }

    public void setFavouritesProcess(boolean favouritesProcess) {
        this.favouritesProcess = favouritesProcess;
    }

    public class EpgLineHolder extends RecyclerView.ViewHolder implements View.OnKeyListener {
        public TextView startTime;
        public TextView endTime;
        public TextView title;
        public TextView description;

        public EpgLineHolder(View itemView) {
            super(itemView);
            startTime = itemView.findViewById(R.id.catchup_epg_line_actual_start_time);
            endTime = itemView.findViewById(R.id.catchup_epg_line_actual_end_time);
            title = itemView.findViewById(R.id.catchup_epg_line_title);
            description = itemView.findViewById(R.id.catchup_epg_line_description);
            startTime.setTextSize(epgSize);
            endTime.setTextSize(epgSize);
            title.setTextSize(epgSize);
            description.setTextSize(epgSize);
            description.setOnKeyListener(this);
            description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!favouritesProcess && callingItem != null) {
                        callingItem.performClick();
                    }
                }
            });
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_UP && callingItem != null && !favouritesProcess) {
                callingItem.requestFocus();
                return true;
            }
            return false;
        }
    }

    public class EpgHeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public EpgHeaderHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.catchup_tv_epg_header_line_textbox);
        }
    }
}
