package net.mivitia.smv.players;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import net.infinity.R;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;

/**
 * Full-screen ExoPlayer player of a movie or an episode. The extras "user", "type" ("movie" or
 * "series"), "id" and "extension" give {url}:{port}/{type}/{user}/{pass}/{id}.{extension}. It
 * closes at the end of the stream.
 */
public class VODPlay extends AppCompatActivity {
    private SimpleExoPlayer player;

    static String createURL(Intent intent) {
        User user = intent.getParcelableExtra("user");
        return String.format("%s/%s/%s/%s/%s.%s", user.getURLAndPort(), intent.getStringExtra("type"), user.getUsername(),
                user.getPassword(), intent.getStringExtra("id"), intent.getStringExtra("extension"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vodplay);
        setRequestedOrientation(0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppUtils.HideBars(getWindow(), true);
        player = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.vod_player_view)).setPlayer(player);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer", 8000, 8000, true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Toast.makeText(VODPlay.this, "Error creating player!", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    finish();
                }
            }
        });
        player.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(createURL(getIntent()))));
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.release();
    }
}
