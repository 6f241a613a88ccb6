package net.mivitia.smv.players;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import net.infinity.R;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;

/**
 * Full-screen LibVLC player of a movie or an episode, with the extras of VODPlay; "hw" set turns
 * on hardware decoding. It closes at the end of the stream.
 */
public class VLCPlay extends AppCompatActivity {
    private LibVLC libvlc;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlcplay);
        setRequestedOrientation(0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.HideBars(getWindow(), true);
        boolean hw = getIntent().getBooleanExtra("hw", false);
        ArrayList<String> options = new ArrayList<>();
        options.add("--network-caching=10000");
        options.add(hw ? "--avcodec-hw=any" : "--avcodec-hw=none");
        libvlc = new LibVLC(this, options);
        player = new MediaPlayer(libvlc);
        player.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                if (event.type == MediaPlayer.Event.EncounteredError) {
                    Toast.makeText(VLCPlay.this, "Error creating player!", Toast.LENGTH_LONG).show();
                    finish();
                } else if (event.type == MediaPlayer.Event.EndReached) {
                    finish();
                }
            }
        });
        player.getVLCVout().setVideoView((SurfaceView) findViewById(R.id.vlc_surface_view));
        player.getVLCVout().attachViews();
        Media media = new Media(libvlc, Uri.parse(VODPlay.createURL(getIntent())));
        media.setHWDecoderEnabled(hw, false);
        player.setMedia(media);
        player.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.stop();
        player.getVLCVout().detachViews();
        player.release();
        libvlc.release();
    }
}
