/*
 * Plays one live TV stream full-screen with ExoPlayer and lets the viewer switch channels and
 * toggle a program-guide overlay. The stream address is built from the user and stream id passed
 * in the launching Intent. The player is created in onCreate and again in onRestart, and released
 * in onStop or after a playback error. D-pad up and down step through the channel list, wrapping
 * at both ends, and reload that channel's guide data. D-pad center, or a long press on the right
 * half of the video, toggles the guide overlay.
 */
package net.mivitia.smv.players;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import net.infinity.R;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.EpgHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.Channel;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;

public class TVPlayExo extends AppCompatActivity {

    /**
     * Stays null whenever no player exists, because createPlayer only builds one when this is null
     * and releasePlayer sets it back to null.
     */
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private int currentSPUTrack;
    private SurfaceHolder holder;
    private User user;
    private String streamId;
    private View epgLayout;
    public Context context;
    /**
     * One-based position of the current channel in allChannels, so every lookup subtracts one; 0
     * means the starting stream id was not found in the list.
     */
    private int pointinlist;
    private String channelName;
    /**
     * Guide data for the current channel, replaced on each channel change; only its first
     * element's entries are shown.
     */
    LinkedList<Channel> channel = null;
    /**
     * X and Y of the most recent finger-down on the video, read by the long-click handler to tell
     * which half was pressed.
     */
    private float[] lastTouchDownXY = new float[2];

    /**
     * Hold half the display size in pixels, not the full size, so screenWidth is the left/right
     * dividing line.
     */
    private int screenWidth;
    private int screenHeight;

    private TextureView mSurface;

    private ArrayList<LiveStream> allChannels = null;

    /**
     * Wraps an HTTP URL in a progressive (single-file) media source, so the server must deliver
     * one continuous stream rather than a playlist.
     */
    private MediaSource createMediaSource(String url) {
        Uri videoURI = Uri.parse(url);
        // User agent "exoplayer", 8000 ms connect and read timeouts, and redirects between http
        // and https allowed.
        DefaultHttpDataSourceFactory dataSourceFactory =
                new DefaultHttpDataSourceFactory("exoplayer", 8000, 8000, true);
        // Setting the header on the factory's default properties makes every request made through
        // this factory send it.
        dataSourceFactory.getDefaultRequestProperties().set("Accept", "*/*");
        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoURI);
        return videoSource;
    }

    /**
     * Does nothing while a player already exists, so callers that need a new stream must either
     * release first or reuse the player as changeChanel does.
     */
    private void createPlayer() {
        if (player == null) {
            DefaultRenderersFactory renderersFactory =
                    new DefaultRenderersFactory(this);
            // Extension renderers are allowed but ranked after the built-in renderers of the same
            // type.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
            trackSelector = new DefaultTrackSelector(this);

            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this, renderersFactory);
            builder.setTrackSelector(trackSelector);

            player = builder.build();
            // The view is looked up again because this also runs after onRestart and from
            // changeChanel.
            mSurface = findViewById(R.id.exoplayer_view);
            player.setVideoTextureView(mSurface);
            MediaSource mediaSource = createMediaSource(createURL());
            // The error listener is attached before prepare so that a failure while loading the
            // first source is also caught.
            player.addListener(ev);
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * On any playback error, shows a toast and tears the player down; nothing retries, so playback
     * stays stopped until the screen is restarted or the channel is changed.
     */
    private Player.EventListener ev = new Player.EventListener() {
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Toast.makeText(context, "Error creating player!", Toast.LENGTH_LONG).show();
            // After release the field is null, so a later createPlayer or changeChanel builds a
            // fresh player.
            releasePlayer();
        }
    };

    private static void disableSSLCertificateVerify() {
        // Create a trust manager that does not validate certificate chains
        TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                                           String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[]{};
            }
        }
        };

        // Install the all-trusting trust manager
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
            // All hosts will be valid
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }
            });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call repeatedly: the null check makes a second call a no-op apart from clearing
     * holder.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            // Clearing the reference is what allows createPlayer to build a new instance later.
            player = null;
        }
        holder = null;
    }

    /**
     * Joins four parts with slashes; for example base "H", user "u", password "p" and stream "42"
     * give "H/u/p/42".
     */
    private String createURL() {
        return String.format("%s/%s/%s/%s",
                user.getURLAndPort(), user.getUsername(), user.getPassword(), streamId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvplay_exo);

        // Kept for the toasts shown from the listener and key handling.
        context = this;

        // when loading it uses landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Optionally overlays a logo on the video, sized, placed and faded according to the
        // current domain settings.
        if (AppConfig.CURRENT_DOMAIN.isAddOnIconOnStream()) {
            ConstraintLayout rl = findViewById(R.id.tvplayrootlayout);
            final ImageView iv = new ImageView(this);
            iv.setFocusable(false);
            iv.setClickable(false);
            // Each configured padding is split between both sides, so a left-or-right value of 20
            // gives 10 on the left and 10 on the right.
            iv.setPadding(AppConfig.CURRENT_DOMAIN.getFadeIconPaddingLeftOrRight()/2,
                    AppConfig.CURRENT_DOMAIN.getFadeIconPaddingTopOrBottom()/2,
                    AppConfig.CURRENT_DOMAIN.getFadeIconPaddingLeftOrRight()/2,
                    AppConfig.CURRENT_DOMAIN.getFadeIconPaddingTopOrBottom()/2);
            iv.setMaxWidth(AppConfig.CURRENT_DOMAIN.getFadeIconWidth());
            iv.setMinimumWidth(AppConfig.CURRENT_DOMAIN.getFadeIconWidth());
            iv.setMaxHeight(AppConfig.CURRENT_DOMAIN.getFadeIconHeight());
            iv.setMinimumHeight(AppConfig.CURRENT_DOMAIN.getFadeIconHeight());
            iv.setAlpha(AppConfig.CURRENT_DOMAIN.getFadeIconAlpha());
            // ConstraintSet connects views by id, so the new view needs one before the constraints
            // below can refer to it.
            iv.setId(View.generateViewId());
            AppConfig.picasso.load(AppConfig.LAF_LOGO).fit().into(iv);
            rl.addView(iv);

            ConstraintSet cs = new ConstraintSet();
            cs.clone(rl);
            // Location 1 is top-left, 2 top-right, 3 bottom-left and 4 bottom-right; any other
            // value adds no constraints and leaves the icon at the layout's default position.
            if (AppConfig.CURRENT_DOMAIN.getFadeIconLocation() == 1) {
                cs.connect(iv.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                cs.connect(iv.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            } else if (AppConfig.CURRENT_DOMAIN.getFadeIconLocation() == 2) {
                cs.connect(iv.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                cs.connect(iv.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);

            } else if (AppConfig.CURRENT_DOMAIN.getFadeIconLocation() == 4) {
                cs.connect(iv.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                cs.connect(iv.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            } else if (AppConfig.CURRENT_DOMAIN.getFadeIconLocation() == 3) {
                cs.connect(iv.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                cs.connect(iv.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            }
            // Constraints only take effect once applied back to the root layout.
            cs.applyTo(rl);

            if (AppConfig.CURRENT_DOMAIN.isFadeIconOnScreen()) {
                // After the configured on-stream time in milliseconds, fades the icon from its
                // configured alpha to 0 over 5 seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ValueAnimator va = ValueAnimator.ofFloat(AppConfig.CURRENT_DOMAIN.getFadeIconAlpha(), 0);
                        va.setDuration(5000);
                        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public void onAnimationUpdate(ValueAnimator animation) {
                                iv.setAlpha((float) animation.getAnimatedValue());
                            }
                        });
                        va.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Removing the view once the fade ends keeps the invisible icon
                                // out of the layout.
                                rl.removeView(iv);
                            }
                        });
                        va.start();
                    }
                }, AppConfig.CURRENT_DOMAIN.getIconOnStreamTime());
            }
        }

        // hide system UI
        View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars and lays content out behind them; with non-sticky
        // immersive mode, a swipe from an edge brings the bars back.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        // disable sleep
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        user = intent.getParcelableExtra("user");
        streamId = intent.getStringExtra("id");
        channelName = intent.getStringExtra("channelname");
        String epgChannelId = intent.getStringExtra("epgid");
        allChannels = intent.getParcelableArrayListExtra("channellist");
        // Without an explicit position, searches the list for the stream id, ignoring case, and
        // counts from 1; if nothing matches, pointinlist stays 0.
        if (!intent.hasExtra("channelinlist")) {
            int pl = 1;
            for (LiveStream lc : allChannels) {
                if (lc.getStreamId().equalsIgnoreCase(streamId)) {
                    pointinlist = pl;
                    break;
                }
                pl++;
            }
        } else {
            // The passed position is zero-based, so one is added to match the one-based convention
            // used elsewhere.
            pointinlist = intent.getIntExtra("channelinlist", -1);
            pointinlist = pointinlist + 1;
        }
        tvEPGEntry = intent.getParcelableExtra("epgentry");
        DbHelper epgLoader = new DbHelper();
        epgLoader.setUser(user);
        // Loads the starting channel's guide from the local database so the overlay can show it
        // without a further lookup.
        channel = epgLoader.loadEPGFromDB(epgChannelId, true);

        epgLayout = this.findViewById(R.id.tvPlayEPG);

        mSurface = findViewById(R.id.exoplayer_view);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // For a 1920-pixel-wide display this stores 960, the boundary between the left and right
        // halves.
        screenWidth = metrics.widthPixels / 2;
        screenHeight = metrics.heightPixels / 2;

        mSurface.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();

                if (action == MotionEvent.ACTION_DOWN) {
                    lastTouchDownXY[0] = event.getX();
                    lastTouchDownXY[1] = event.getY();
                }
                // Returning false leaves the event unconsumed, so the long-click and click
                // listeners still receive it.
                return false;
            }
        });

        mSurface.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only a long press whose finger-down was at or right of the midpoint opens or
                // closes the guide.
                if (lastTouchDownXY[0] < screenWidth) {
                    // left side

                } else {
                    crossfade();
                    // right side
                }

                return true;
            }
        });

        mSurface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Starts playback once the URL parts, surface and layout are all in place.
        createPlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing on stop frees the decoder and network stream while the screen is hidden;
        // onRestart rebuilds it.
        releasePlayer();
    }

    // Back on the screen, the player released at stop plays the channel again.
    @Override
    protected void onRestart() {
        super.onRestart();
        createPlayer();
    }

    /**
     * Toggles the guide overlay using the system's short animation duration, refreshing its title
     * and text each time it is shown.
     */
    private void crossfade() {
        int mShortAnimationDuration = this.getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        ((TextView) this.findViewById(R.id.epgTitle)).setText(channelName);
        epgLayout.bringToFront();

        // Full opacity counts as shown; any other alpha, including partway through a fade-in,
        // takes the show branch.
        if (epgLayout.getAlpha() == 1) {
            epgLayout.animate()
                    .alpha(0f)
                    .setDuration(mShortAnimationDuration)
                    .setListener(null);
            epgLayout.setVisibility(View.INVISIBLE);
        } else {

            DbHelper epgLoader = new DbHelper();
            // Header rows from EpgHelper are mixed in with the programme entries of the first
            // channel in the loaded guide.
            LinkedList<EpgEntry> entries = new EpgHelper().addHeaders(channel.getFirst().getEntries());
            epgLoader.retrieveConfigItem("config_12_hr");
            TextView tv = this.findViewById(R.id.tvLiveEPG);
            String textSizeWeGot = epgLoader.retrieveConfigItem("epg_text_size");
            // Uses the stored text size when it parses as a non-negative integer, otherwise 20;
            // the stored value must be an integer string, since parseInt runs before the float
            // parse.
            if (textSizeWeGot != null && Integer.parseInt(textSizeWeGot) >= 0) {
                tv.setTextSize(Float.parseFloat(textSizeWeGot));
            } else {
                tv.setTextSize(20);
            }
            tv.setText("");
            StringBuffer sb = new StringBuffer();
            for (int x = 0; x < entries.size(); x++) {
                // Indices 0 to 5 are used, so at most six rows, headers included, appear.
                if (x <= 5) {
                    // Header rows print only their title, preceded by a blank line unless they
                    // come first; other rows print start, end and title on one line, then the
                    // description and a blank line.
                    if (entries.get(x).getDescription().equals("**header**")) {
                        if (x > 0) sb.append("\n");
                        sb.append(String.format("%1$s\n",
                                entries.get(x).getTitle().replace("''''", "'")));
                    } else {
                        sb.append(String.format("%1$s %2$s %3$s\n%4$s\n\n",
                                entries.get(x).getStartTime(), entries.get(x).getEndTime(),
                                entries.get(x).getTitle().replace("''''", "'"),
                                entries.get(x).getDescription()));
                    }
                } else {
                    break;
                }
            }
            tv.setText(sb.toString());
            // Starting from alpha 0 before making the view visible lets it fade in rather than
            // flash at full opacity.
            epgLayout.setAlpha(0f);
            epgLayout.setVisibility(View.VISIBLE);
            // Animate the content view to 100% opacity, and clear any animation
            // listener set on the view.
            epgLayout.animate()
                    .alpha(1f)
                    .setDuration(mShortAnimationDuration)
                    .setListener(null);
        }
    }

    /**
     * If the player is playing, it is reused with a new source; otherwise it is released and
     * rebuilt, because createPlayer does nothing while a player exists.
     */
    public void changeChanel(String id) {
        streamId = id;
        // The stop before prepare drops the previous stream so only the new channel is buffered.
        if (player != null && player.isPlaying()) {
            player.stop();
            MediaSource mediaSource = createMediaSource(createURL());
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        } else {
            try {
                // Any exception from teardown is printed and ignored so the rebuild below still
                // runs.
                releasePlayer();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mSurface = findViewById(R.id.exoplayer_view);
            createURL();
            createPlayer();

        }
    }

    private EpgEntry tvEPGEntry;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only key releases; the matching key presses, and every other key, go to the
        // default handling.
        boolean dispatched = false;
        switch (event.getAction()) {
            // Acting on release rather than press means one channel step per key press, not
            // repeated steps while a key is held down.
            case KeyEvent.ACTION_UP:
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                    crossfade();
                    dispatched = true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {

                    // Moving up from position 1, or from 0 when the start channel was not found,
                    // wraps to the last channel; with 10 channels, 1 becomes 10, which is index 9.
                    if (pointinlist <= 1) {
                        pointinlist = allChannels.size();
                    } else {
                        pointinlist--;
                    }
                    // Positions are one-based, so index pointinlist - 1 selects the channel.
                    changeChanel(allChannels.get(pointinlist - 1).getStreamId());
                    DbHelper epgl = new DbHelper();
                    epgl.setUser(user);
                    // Reloads the guide and name for the new channel so the overlay and toast
                    // match what is playing.
                    this.channel = epgl.loadEPGFromDB(allChannels.get(pointinlist - 1).getEpgChannelId(), true);
                    this.channelName = allChannels.get(pointinlist - 1).getName();
                    LinkedList<EpgEntry> lle = this.channel.getFirst().getEntries();
                    // Shows the channel name with the first guide title when one exists, otherwise
                    // the name alone.
                    if (lle.size() > 0 && lle.get(0) != null && lle.get(0).getTitle() != null) {
                        Toast.makeText(context, String.format("[%s - %s]",
                                allChannels.get(pointinlist - 1).getName(), lle.get(0).getTitle()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, String.format("[%s]",
                                allChannels.get(pointinlist - 1).getName()), Toast.LENGTH_SHORT).show();
                    }
                    dispatched = true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {

                    // Moving down from the last position wraps to 1; from 0 the position becomes
                    // 1, the first channel.
                    if (pointinlist == allChannels.size()) {
                        pointinlist = 1;
                    } else {
                        pointinlist++;
                    }
                    changeChanel(allChannels.get(pointinlist - 1).getStreamId());
                    DbHelper epgl = new DbHelper();
                    epgl.setUser(user);
                    this.channel = epgl.loadEPGFromDB(allChannels.get(pointinlist - 1).getEpgChannelId(), true);
                    this.channelName = allChannels.get(pointinlist - 1).getName();
                    LinkedList<EpgEntry> lle = this.channel.getFirst().getEntries();
                    if (lle.size() > 0 && lle.get(0) != null && lle.get(0).getTitle() != null) {
                        Toast.makeText(context, String.format("[%s - %s]",
                                allChannels.get(pointinlist - 1).getName(), lle.get(0).getTitle()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, String.format("[%s]",
                                allChannels.get(pointinlist - 1).getName()), Toast.LENGTH_SHORT).show();
                    }
                    dispatched = true;
                }
                break;
            default:
                break;
        }
        // Keys not consumed above go to the activity's normal dispatch, so back and other keys
        // keep working.
        if (!dispatched)
            dispatched = super.dispatchKeyEvent(event);
        return dispatched;
    }
}
