package p40fa73c9.pd27f5a16.pbea71c4f;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.ConfigurationVpnActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;

/**
 * Splash screen that plays AppConfig.LAF_INTRO once and then moves to the logon or main screen.
 * Failures caught here also move straight on.
 */
public class IntroActivity extends AppCompatActivity {
    private SimpleExoPlayer player;
    private PlayerView playerView;

    // Plays the intro video; once it ends or fails, moves on to the next screen
    private void initializePlayer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());
        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this);
        playerBuilder.setTrackSelector(trackSelector);
        this.player = playerBuilder.build();
        Uri mp4VideoUri = Uri.parse(AppConfig.LAF_INTRO);
        Log.d("Intro", AppConfig.LAF_INTRO);
        // The stream is fetched over HTTP with the user agent "ExampleTvPlayer", as a progressive
        // source with the given MP4 extractor flags.
        MediaSource videoSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory("ExampleTvPlayer"), new DefaultExtractorsFactory().setMp4ExtractorFlags(Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS).setFragmentedMp4ExtractorFlags(FragmentedMp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS)).createMediaSource(mp4VideoUri);
        this.playerView.setPlayer(this.player);
        this.playerView.setControllerAutoShow(false);
        this.playerView.hideController();
        // Only the second call takes effect, so the view ends in the fit mode.
        this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        this.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // Both flags true: playback starts from the beginning with any earlier player state reset.
        this.player.prepare(videoSource, true, true);
        this.player.setPlayWhenReady(true);
        this.player.addListener(new Player.EventListener() {
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Idle, buffering and ready are ignored.
                if (playbackState == Player.STATE_ENDED) {
                    IntroActivity.this.releasePlayer();
                    // The screen may sleep again: cleared on each exit path before the next screen
                    // starts.
                    IntroActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    IntroActivity.this.startMainActivity();
                }
            }

            // An intro that fails to load or play moves on as its end does.
            public void onPlayerError(ExoPlaybackException error) {
                error.printStackTrace();
                IntroActivity.this.releasePlayer();
                IntroActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                IntroActivity.this.startMainActivity();
            }
        });
        // Only an error already recorded at this point is handled here. The listener handles the
        // normal end and later errors.
        ExoPlaybackException error = this.player.getPlayerError();
        if (error != null) {
            error.printStackTrace();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            startMainActivity();
        }
    }

    private void releasePlayer() {
        // Setting player to null makes a second call do nothing.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_movie);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.playerView = findViewById(R.id.playerView);
    }

    protected void onPostResume() {
        super.onPostResume();
        AppUtils.HideBars(getWindow(), false);
    }

    public void onStart() {
        try {
            super.onStart();
            // Below API 22 the intro is skipped entirely.
            if (Util.SDK_INT >= 22) {
                initializePlayer();
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                startMainActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            startMainActivity();
        }
    }

    // The player of this start is released; the next onStart builds a new one.
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    public void startMainActivity() {
        DbHelper pc = new DbHelper();
        pc.setThePath(getApplication().getFilesDir().getAbsolutePath());
        String config_vpn_on_logon = pc.retrieveConfigItem("config_vpn_on_logon");
        // A null value, or any value other than "on" (case ignored), leads to the logon screen.
        if (config_vpn_on_logon != null && config_vpn_on_logon.equalsIgnoreCase("on")) {
            Intent xlogon = new Intent(this, ConfigurationVpnActivity.class);
            xlogon.putExtra("fromlogon", "logon");
            startActivity(xlogon);
            finish();
        } else {
            // The intro is left behind, so back from the logon screen leaves the app.
            startActivity(new Intent(this, pdb3a4a28.class));
            finish();
        }
    }
}
