package p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Hashtable;
import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.LayoutBuilder;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p07909902;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p75b4f942;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.peabb6742.SeriesAdapter;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.peabb6742.p33173ba8;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;

/**
 * A series' overview ("user" and "series"): its cover, name and plot, its seasons, and the
 * episodes of the chosen season, the first at the start.
 */
public class SeriesOverviewActivity extends AppCompatActivity implements AsyncResponse {
    private User user;
    private p07909902 series;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_overview);
        setRequestedOrientation(0);
        user = getIntent().getParcelableExtra("user");
        series = getIntent().getParcelableExtra("series");
        AppConfig.handleLAFOverLoad(findViewById(R.id.rootactivity), user);
        ((TextView) findViewById(R.id.series_title)).setText(series.getName());
        ((TextView) findViewById(R.id.series_plot)).setText(series.getPlots());
        if (series.getCover() != null && series.getCover().trim().length() > 0) {
            AppConfig.picasso.load(series.getCover()).into((ImageView) findViewById(R.id.series_cover));
        }
        new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.SERIES_INFO, series.getSeries_id()).execute();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        AppUtils.HideBars(getWindow(), false);
    }

    @Override
    public void processFinish(String output, String output2) {
    }

    @Override
    public void processFinish(LinkedList seasons) {
        RecyclerView seasonList = findViewById(R.id.seriesHeaderList);
        p33173ba8 adapter = new p33173ba8(seasons);
        adapter.setOverview(this);
        seasonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        seasonList.setAdapter(adapter);
        if (AppConfig.CURRENT_DOMAIN.isUseCustomLayout() && LayoutBuilder.hasSeriesOverviewList) {
            // The domain's custom layout shows the series in place of the plain info.
            Hashtable<String, View> custom = LayoutBuilder.buildSeriesOverviewLayout((ConstraintLayout) findViewById(R.id.rootactivity), this, this, user, series, adapter);
            findViewById(R.id.series_cover).setVisibility(View.GONE);
            findViewById(R.id.series_info).setVisibility(View.GONE);
            if (custom.containsKey("title")) {
                ((TextView) custom.get("title")).setText(series.getName());
            }
            if (custom.containsKey("trailer")) {
                LayoutBuilder.showTrailer(this, (TextView) custom.get("trailer"), series.getYouTubeTrailer(), true);
            }
            if (custom.containsKey("usebackdrop")) {
                LayoutBuilder.showBackdrop((ImageView) findViewById(R.id.backdrop), series.getBackdrop_path());
            }
        }
        RecyclerView episodes = findViewById(R.id.series_episodes);
        episodes.setLayoutManager(new LinearLayoutManager(this));
        if (!seasons.isEmpty()) {
            showEpisodes((p75b4f942) seasons.getFirst());
        }
        seasonList.requestFocus();
    }

    public void showEpisodes(p75b4f942 season) {
        SeriesAdapter adapter = new SeriesAdapter(season.getSeriesDetailList());
        adapter.setUser(user);
        ((RecyclerView) findViewById(R.id.series_episodes)).setAdapter(adapter);
    }
}
