package p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.OnFragmentInteractionListener;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742.TvChannelAdapter;

/**
 * The channel list: the channels of a category (the favourites with "favourites" set), the EPG of
 * the focused one, search by name or EPG text, A-Z / Z-A, and the preview pane
 * (config_tvpreview on). The preview plays on LibVLC unless config tvexo is on.
 */
public class p830a6b2d extends AppCompatActivity implements AsyncResponse, OnFragmentInteractionListener {
    private User user;
    private boolean favourites;
    private boolean ascending = false;
    private TvChannelAdapter adapter;
    private boolean stopped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_channels);
        setRequestedOrientation(0);
        user = getIntent().getParcelableExtra("user");
        favourites = getIntent().hasExtra("favourites");
        AppConfig.handleLAFOverLoad(findViewById(R.id.rootactivity), user);
        SearchView search = findViewById(R.id.tv_search);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null) {
                    adapter.filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A cleared search shows every channel again.
                if (adapter != null && newText.isEmpty()) {
                    adapter.filter(newText);
                }
                return false;
            }
        });
        final CheckBox searchEPG = findViewById(R.id.tv_search_epg);
        searchEPG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.setEPGFilter(searchEPG.isChecked());
                }
            }
        });
        final ImageView sort = findViewById(R.id.tv_sort);
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null) {
                    return;
                }
                ascending = !ascending;
                adapter.order(ascending);
                sort.setImageResource(ascending ? R.drawable.atoz : R.drawable.ztoa);
                Toast.makeText(p830a6b2d.this, ascending ? "Order A-Z" : "Order Z-A", Toast.LENGTH_SHORT).show();
            }
        });
        if (favourites) {
            new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.FAVOURITES_TV, 3).execute();
        } else {
            new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.TV_LIVE_STREAMS, getIntent().getStringExtra("category_id")).execute();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        AppUtils.HideBars(getWindow(), false);
        // onStop ended the preview; back on the screen, it plays the last channel again.
        if (stopped && adapter != null && "on".equals(new DbHelper().retrieveConfigItem("config_tvpreview"))) {
            adapter.restartFragment();
        }
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        if (adapter != null) {
            adapter.destroyScreen();
        }
    }

    @Override
    public void processFinish(String output, String output2) {
    }

    @Override
    public void processFinish(LinkedList output) {
        DbHelper config = new DbHelper();
        RecyclerView channels = findViewById(R.id.tv_channels);
        RecyclerView epg = findViewById(R.id.tv_epg);
        adapter = new TvChannelAdapter(output);
        adapter.setContext(this);
        adapter.setUser(user);
        adapter.setFavourites(favourites);
        adapter.setTitle((TextView) findViewById(R.id.tv_title));
        adapter.setParentRecyclerView(channels);
        adapter.setEpgRecyclerView(epg);
        adapter.setsortImage((ImageView) findViewById(R.id.tv_sort));
        adapter.setTVChannelList(this);
        adapter.setWithTVPreview("on".equals(config.retrieveConfigItem("config_tvpreview")));
        adapter.setUseVLCForMiniScreen(!"on".equals(config.retrieveConfigItem("tvexo")));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        channels.setLayoutManager(layoutManager);
        adapter.setGridLayoutManager(layoutManager);
        channels.setAdapter(adapter);
        channels.requestFocus();
        if (!output.isEmpty()) {
            adapter.triggerMiniScreen();
        }
    }

    @Override
    public void onFragmentInteraction(android.net.Uri uri) {
    }

    @Override
    public void onFragmentInteraction(String s) {
    }
}
