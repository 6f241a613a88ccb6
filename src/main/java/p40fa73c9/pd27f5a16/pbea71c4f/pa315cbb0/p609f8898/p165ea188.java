package p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.p609f8898;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.peabb6742.CatchupEpgAdapter;
import p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.peabb6742.ChannelListAdapter;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;

/**
 * Catch-up of a category ("category_id") or of a channel ("id"): the channels that keep an
 * archive, beside the archive of the chosen channel (the first one at the start) by day. A
 * programme plays in TVPlay.
 */
public class p165ea188 extends AppCompatActivity implements AsyncResponse {
    private User user;
    private String streamId;
    private CatchupEpgAdapter epgAdapter;
    private ChannelListAdapter channelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup_channel);
        setRequestedOrientation(0);
        user = getIntent().getParcelableExtra("user");
        streamId = getIntent().getStringExtra("id");
        AppConfig.handleLAFOverLoad(findViewById(R.id.rootactivity), user);
        String categoryId = getIntent().getStringExtra("category_id");
        new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.TV_LIVE_STREAMS, categoryId != null ? categoryId : "-1").execute();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        AppUtils.HideBars(getWindow(), false);
        // Back from the player, a programme may be played again.
        if (epgAdapter != null) {
            epgAdapter.setProcessed(false);
        }
    }

    @Override
    public void processFinish(String output, String output2) {
    }

    /**
     * The channels: those of the category that keep an archive; opened for a channel, those of
     * its category.
     */
    @Override
    public void processFinish(LinkedList output) {
        String category = null;
        for (LiveStream channel : (LinkedList<LiveStream>) output) {
            if (channel.getStreamId().equals(streamId)) {
                category = channel.getCategoryId();
            }
        }
        LinkedList<LiveStream> archived = new LinkedList<>();
        for (LiveStream channel : (LinkedList<LiveStream>) output) {
            if ("1".equals(channel.getTv_archive()) && (category == null || category.equals(channel.getCategoryId()))) {
                archived.addLast(channel);
            }
        }
        RecyclerView channels = findViewById(R.id.catchup_channels);
        channelAdapter = new ChannelListAdapter(archived);
        channelAdapter.setUser(user);
        channelAdapter.setContext(this);
        channelAdapter.setEpgRecyclerView((RecyclerView) findViewById(R.id.catchup_epg));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        channels.setLayoutManager(layoutManager);
        channelAdapter.setGridLayoutManager(layoutManager);
        channels.setAdapter(channelAdapter);
        if (streamId == null && !archived.isEmpty()) {
            streamId = archived.getFirst().getStreamId();
        }
        if (streamId != null) {
            new pc3a623bd(new AsyncResponse() {
                @Override
                public void processFinish(String output, String output2) {
                }

                @Override
                public void processFinish(LinkedList programmes) {
                    showArchive(programmes);
                }
            }, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.CATCHUP_EPG, streamId).execute();
        }
        channels.requestFocus();
    }

    private void showArchive(LinkedList<EpgEntry> programmes) {
        RecyclerView epg = findViewById(R.id.catchup_epg);
        epgAdapter = new CatchupEpgAdapter(programmes);
        epgAdapter.setChannelID(streamId);
        epgAdapter.setUser(user);
        epgAdapter.setContext(this);
        epgAdapter.setTvChannelListAdapter(channelAdapter);
        String textSize = new DbHelper().retrieveConfigItem("epg_text_size");
        if (textSize != null && Integer.parseInt(textSize) >= 0) {
            epgAdapter.setEPGTextSize(Float.parseFloat(textSize));
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        epg.setLayoutManager(layoutManager);
        epgAdapter.setGridLayoutManager(layoutManager);
        epg.setAdapter(epgAdapter);
    }
}
