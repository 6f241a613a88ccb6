/*
 * Plays a YouTube trailer with the android-youtube-player library and closes itself when playback
 * ends. onCreate starts a TrailerLoadTask with this activity as delegate. The view is set up in
 * processFinish(LinkedList), where the trailer id comes from the "id" intent extra. When the
 * embedded player is ready, a second TrailerLoadTask gets that id and the player. The activity
 * finishes on the ENDED or UNKNOWN state or on any player error.
 */
package net.mivitia.smv.players;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.LinkedList;

import net.infinity.R;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.TrailerLoadTask;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;

public class YouTubePlayer extends AppCompatActivity implements AsyncResponse {
    String movieId;
    private int volume = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_player);
        // This first task has no trailer id or player set; only its completion callback is used.
        TrailerLoadTask tt = new TrailerLoadTask();
        tt.setDelegate(this);
        tt.execute();
    }

    @Override
    public void processFinish(String info, String info2) {
    }

    /**
     * The list passed in is not read; this callback only wires up the player view.
     */
    @Override
    public void processFinish(LinkedList list) {
        try {
            YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
            // Registering the view as a lifecycle observer lets it follow the activity's
            // lifecycle.
            getLifecycle().addObserver(youTubePlayerView);
            movieId = getIntent().getStringExtra("id");
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    // A new task is needed here because the player exists only once onReady fires.
                    TrailerLoadTask tt = new TrailerLoadTask();
                    tt.setTrailerID(movieId);
                    tt.setYouTubePlayer(youTubePlayer);
                    tt.execute();
                }

                @Override
                public void onStateChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    if (state == PlayerConstants.PlayerState.ENDED) {
                        YouTubePlayer.this.finish();
                    } else if (state == PlayerConstants.PlayerState.UNKNOWN) {
                        YouTubePlayer.this.finish();
                    }
                }

                @Override
                public void onError(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                    super.onError(youTubePlayer, error);
                    YouTubePlayer.this.finish();
                }
            });
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

}
