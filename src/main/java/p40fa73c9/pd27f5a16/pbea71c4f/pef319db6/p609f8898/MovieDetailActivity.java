package p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Hashtable;
import java.util.LinkedList;

import net.mivitia.smv.players.utility.PlayerDialog;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.LayoutBuilder;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p5c749534;

/**
 * A movie's detail screen ("user" and the movie's "id"): poster, title, plot, details and rating
 * from the portal's VOD info, the trailer, and Play, which offers the players. A played movie is
 * marked watched.
 */
public class MovieDetailActivity extends AppCompatActivity implements AsyncResponse, PlayerHost {
    private User user;
    private String streamId;
    private p5c749534 info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);
        setRequestedOrientation(0);
        user = getIntent().getParcelableExtra("user");
        streamId = getIntent().getStringExtra("id");
        AppConfig.handleLAFOverLoad(findViewById(R.id.rootactivity), user);
        new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.VOD_INFO, streamId).execute();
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
    public void processFinish(LinkedList output) {
        if (output.isEmpty()) {
            return;
        }
        info = (p5c749534) output.getFirst();
        // A domain's custom layout shows the movie in place of the plain info.
        boolean customLayout = AppConfig.CURRENT_DOMAIN.isUseCustomLayout() && LayoutBuilder.hasVodDetail;
        Hashtable<String, View> custom = new Hashtable<>();
        if (customLayout) {
            custom = LayoutBuilder.buildVODDetailLayout((ConstraintLayout) findViewById(R.id.rootactivity), this, this, user, info);
            findViewById(R.id.movie_poster).setVisibility(View.GONE);
            findViewById(R.id.movie_info).setVisibility(View.GONE);
        }
        ((TextView) view(custom, "title", R.id.movie_title)).setText(info.getName());
        ((TextView) findViewById(R.id.movie_plot)).setText(info.getPlot());
        ((TextView) findViewById(R.id.movie_details)).setText(AppUtils.parseString(
                "Genre: [genre]\nDirector: [director]\nCast: [actors]\nReleased: [release]\nDuration: [duration]\nAge: [age]", user, info));
        try {
            // The portal rates out of 10; the bar has 5 stars.
            ((RatingBar) view(custom, "rating", R.id.movie_rating)).setRating(Float.parseFloat(info.getMpaa_rating()) / 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info.getMovie_image() != null && info.getMovie_image().trim().length() > 0) {
            AppConfig.picasso.load(info.getMovie_image()).into((ImageView) findViewById(R.id.movie_poster));
        }
        LayoutBuilder.showTrailer(this, (TextView) view(custom, "trailer", R.id.movie_trailer), info.getYoutubetrailer(), custom.containsKey("trailer"));
        if (customLayout) {
            findViewById(R.id.movie_trailer).setVisibility(View.GONE);
        }
        if (custom.containsKey("tick")) {
            custom.get("tick").setVisibility(new DbHelper().isFavouriteStored(4, info.getStream_id()) ? View.VISIBLE : View.GONE);
        }
        if (custom.containsKey("usebackdrop")) {
            LayoutBuilder.showBackdrop((ImageView) findViewById(R.id.backdrop), info.getBackdrop_path());
        }
        Button play = findViewById(R.id.movie_play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerDialog dialog = new PlayerDialog(MovieDetailActivity.this);
                dialog.setShowVLCWithHWOption(true);
                if (new DbHelper().isFavouriteStored(4, info.getStream_id())) {
                    dialog.showClearWatched();
                }
                dialog.show();
            }
        });
        play.requestFocus();
    }

    /**
     * The custom layout's view for the key, else the screen's own.
     */
    private View view(Hashtable<String, View> custom, String key, int id) {
        return custom.containsKey(key) ? custom.get(key) : findViewById(id);
    }

    private String createURL() {
        return String.format("%s/movie/%s/%s/%s.%s", user.getURLAndPort(), user.getUsername(), user.getPassword(), info.getStream_id(), info.getContainer_extension());
    }

    @Override
    public void fireIntent(Class playerClass) {
        fireIntent(playerClass, false);
    }

    @Override
    public void fireIntent(Class playerClass, boolean hardwareDecoding) {
        new DbHelper().storeFavourite(4, info.getStream_id());
        Intent intent = new Intent(this, playerClass);
        intent.putExtra("user", user);
        intent.putExtra("type", "movie");
        intent.putExtra("id", info.getStream_id());
        intent.putExtra("extension", info.getContainer_extension());
        intent.putExtra("hw", hardwareDecoding);
        startActivity(intent);
    }

    /**
     * MX Player, the paid one when it is there, else the free one.
     */
    @Override
    public void fireMXIntent() {
        new DbHelper().storeFavourite(4, info.getStream_id());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.mxtech.videoplayer.pro");
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent.setPackage("com.mxtech.videoplayer.ad");
        }
        intent.setDataAndType(Uri.parse(createURL()), "video/*");
        startActivity(intent);
    }

    @Override
    public void clearWatched() {
        new DbHelper().removeFavourite(4, info.getStream_id());
    }
}
