package net.mivitia.smv.players;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import net.infinity.R;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.Utils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.EpgHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.Channel;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;

import p576f3918.p1e305752.prrnas07654;

/**
 * Full-screen LibVLC player for one channel. Up and down step through the channel list passed in
 * the intent, left and right change volume, and long presses on screen zones cycle subtitles,
 * aspect ratio and the EPG panel.
 */
public class TVPlay extends AppCompatActivity implements IVLCVout.Callback, AsyncResponse {

    private Context context;

    public static final String TAG = "*****";
    private SurfaceView mSurface;
    private SurfaceHolder holder;
    private LibVLC libvlc;
    private MediaPlayer mMediaPlayer = null;

    private int mVideoWidth;
    private int mVideoHeight;
    private String streamId;
    private String VLC_HW;

    private String channelName;
    private int pointinlist;
    private View epgLayout;
    private int volume = 50;
    private long audioDelay;
    private int currentSPUTrack;
    public boolean backbutton = false;

    LinkedList<Channel> channel = null;

    private int screenWidth, screenHeight;
    private float[] lastTouchDownXY = new float[2];

    private EpgEntry tvEPGEntry;

    private User user;
    private ArrayList<LiveStream> allChannels = null;

    private MediaPlayer.EventListener mPlayerListener = new MyPlayerListener(this);

    private MediaController.MediaPlayerControl playerInterface = new MediaController.MediaPlayerControl() {
        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            return 0;
        }

        @Override
        public int getBufferPercentage() {
            return 0;
        }

        @Override
        public int getCurrentPosition() {
            // The LibVLC position is a 0..1 fraction, so at 0.25 of a 3,600,000 ms stream this
            // returns 900,000 ms. seekTo does the reverse.
            return (int) (mMediaPlayer.getPosition() * getDuration());
        }

        @Override
        public int getDuration() {
            return (int) mMediaPlayer.getLength();
        }

        @Override
        public boolean isPlaying() {
            return mMediaPlayer.isPlaying();
        }

        @Override
        public void pause() {
            mMediaPlayer.pause();
        }

        @Override
        public void seekTo(int pos) {
            mMediaPlayer.setPosition((float) pos / getDuration());
        }

        @Override
        public void start() {
            mMediaPlayer.play();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        String ds = prrnas07654.decryptString(getResources().getString(R.string.domain));
        if (ds.endsWith("appinfo")){
            ds.replace("api/home.php?action=appinfo", "mp4/");
        }else{
            ds.replace("payload.json", "mp4/");
        }

        // Everything below, including super.onCreate, runs only when MashString of the decrypted
        // domain equals the decrypted check string; otherwise super.onCreate is never called, and
        // Android aborts the activity with SuperNotCalledException.
        if (Utils.MashString(prrnas07654.decryptString(getResources().getString(R.string.domain))).equals(prrnas07654.decryptString(getResources().getString(R.string.checkstring)))) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_tvplay);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            SurfaceView surfaceView = this.findViewById(R.id.tv_vlc_surface_view);
            context = this;

            if (AppConfig.CURRENT_DOMAIN.isAddOnIconOnStream()){  // fading icon on stream
                final ConstraintLayout constraintLayout = this.findViewById(R.id.tvplayrootlayout);
                final ImageView iv = new ImageView(this);
                iv.setFocusable(false);
                iv.setClickable(false);
                // The configured padding is a total per axis, split evenly between both sides, so
                // 40 gives 20 on each side.
                iv.setPadding(AppConfig.CURRENT_DOMAIN.getFadeIconPaddingLeftOrRight() / 2, AppConfig.CURRENT_DOMAIN.getFadeIconPaddingTopOrBottom() / 2, AppConfig.CURRENT_DOMAIN.getFadeIconPaddingLeftOrRight() / 2, AppConfig.CURRENT_DOMAIN.getFadeIconPaddingTopOrBottom() / 2);
                iv.setMaxWidth(AppConfig.CURRENT_DOMAIN.getFadeIconWidth());
                iv.setMinimumWidth(AppConfig.CURRENT_DOMAIN.getFadeIconWidth());
                iv.setMaxHeight(AppConfig.CURRENT_DOMAIN.getFadeIconHeight());
                iv.setMinimumHeight(AppConfig.CURRENT_DOMAIN.getFadeIconHeight());
                iv.setAlpha(AppConfig.CURRENT_DOMAIN.getFadeIconAlpha());
                iv.setId(View.generateViewId());
                AppConfig.picasso.load(AppConfig.LAF_LOGO).fit().into(iv);
                constraintLayout.addView(iv);
                final ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout);
                // Locations 1 to 4 pin the icon top-left, top-right, bottom-left and bottom-right.
                // Other values add no constraints.
                if (AppConfig.CURRENT_DOMAIN.getFadeIconLocation() == 1){
                    constraintSet.connect(iv.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    constraintSet.connect(iv.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                }else if (AppConfig.CURRENT_DOMAIN.getFadeIconLocation() == 2){
                    constraintSet.connect(iv.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                    constraintSet.connect(iv.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                }else if (AppConfig.CURRENT_DOMAIN.getFadeIconLocation() == 4){
                    constraintSet.connect(iv.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    constraintSet.connect(iv.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                }
                else if (AppConfig.CURRENT_DOMAIN.getFadeIconLocation() == 3){
                    constraintSet.connect(iv.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                    constraintSet.connect(iv.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                }
                constraintSet.applyTo(constraintLayout);

                // After getIconOnStreamTime() ms the icon fades from its set alpha to 0 over 5 s
                // and is then removed from the layout.
                if (AppConfig.CURRENT_DOMAIN.isFadeIconOnScreen()){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ValueAnimator anim = ValueAnimator.ofFloat(AppConfig.CURRENT_DOMAIN.getFadeIconAlpha(), 0f);
                            anim.setDuration(5000);
                            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    iv.setAlpha((Float) animation.getAnimatedValue());
                                }
                            });
                            anim.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    constraintLayout.removeView(iv);
                                }
                            });
                            anim.start();
                        }
                    }, AppConfig.CURRENT_DOMAIN.getIconOnStreamTime());
                }
            }

            final View decorView = getWindow().getDecorView();
            // Immersive full screen, with content laid out under the hidden system bars.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            decorView.setBackgroundColor(Color.TRANSPARENT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            Intent intent = getIntent();
            user = (User) intent.getParcelableExtra("user");
            streamId = intent.getStringExtra("id");
            channelName = intent.getStringExtra("channelname");
            allChannels = intent.getParcelableArrayListExtra("channellist");

            String epgid;
            // Without an explicit index, the 1-based position is found by a case-insensitive
            // stream id match. If no channel matches, pointinlist stays 0.
            if (!intent.hasExtra("channelinlist")) {
                int pointer = 1;
                for (LiveStream channel : allChannels) {
                    if (channel.getStreamId().equalsIgnoreCase(streamId)) {
                        pointinlist = pointer;
                        break;
                    }
                    pointer++;
                }
            } else {
                // The extra holds a 0-based index, turned here into the 1-based position used by
                // the up and down keys.
                pointinlist = intent.getIntExtra("channelinlist", -1) + 1;
            }
            epgid = intent.getStringExtra("epgid");
            tvEPGEntry = intent.getParcelableExtra("epgentry");

            DbHelper dbhandler = new DbHelper();
            dbhandler.setUser(user);
            channel = dbhandler.loadEPGFromDB(epgid, true);
            this.epgLayout = this.findViewById(R.id.tvPlayEPG);

            this.mSurface = findViewById(R.id.tv_vlc_surface_view);
            this.holder = mSurface.getHolder();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // These are halved on purpose: they mark the split lines for the long-press zones, not
            // the real screen size.
            screenWidth = displayMetrics.widthPixels / 2;
            screenHeight = displayMetrics.heightPixels / 2;

            this.mSurface.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the down position is recorded. Returning false lets the view still
                    // detect the long click that reads it.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        lastTouchDownXY[0] = event.getX();
                        lastTouchDownXY[1] = event.getY();
                    }
                    return false;
                }
            });

            this.mSurface.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Because the split values are half the display, a long press on the left half
                    // cycles subtitles, on the lower right quarter toggles the EPG panel, and on
                    // the upper right quarter changes the aspect ratio.
                    if (lastTouchDownXY[0] < screenWidth) {
                        cycleSubs();
                    } else if (lastTouchDownXY[1] > screenHeight) {
                        crossfade();
                    } else {
                        changeAspectRatio();
                    }
                    return true;
                }
            });

            this.mSurface.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            VLC_HW = dbhandler.retrieveConfigItem(AppConfig.VLC_HW);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the last known video size so the surface is refitted to the new screen shape.
        setSize(mVideoWidth, mVideoHeight);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player lives only while the activity is resumed: it is released here and rebuilt by
        // sortPlayer in onResume.
        releasePlayer();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh resume is not a back press, so closeDown is allowed to act again.
        backbutton = false;
        this.sortPlayer();

    }

    protected void sortPlayer() {
        // There are three URL shapes, all carrying the username and password in the path: a
        // timeshift URL with elapsed time and start when opened from an EPG entry, a live .m3u8
        // URL when AppConfig.M3U8 is set, and otherwise a plain stream path.
        if (tvEPGEntry != null) {
            //if we selected from epg then we should send the start date and the time elapsed
            createPlayer(String.format("%s/timeshift/%s/%s/%s/%s/%s.ts", user.getURLAndPort(), user.getUsername(), user.getPassword(), tvEPGEntry.getTimeElapsed(), tvEPGEntry.getStartDateAndTime(), streamId));
        } else {
            if (AppConfig.M3U8) {  //allows us to use m3u8 streams instead of ts streams
                createPlayer(String.format("%s/live/%s/%s/%s.m3u8", user.getURLAndPort(), user.getUsername(), user.getPassword(), streamId));
            } else {
                //if we go from to channels list
                createPlayer(String.format("%s/%s/%s/%s", user.getURLAndPort(), user.getUsername(), user.getPassword(), streamId));
            }
        }
    }

    private void crossfade() {
        ((TextView) this.findViewById(R.id.epgTitle)).setText(channelName);
        this.epgLayout.bringToFront();
        // The panel counts as shown only at full alpha. Any other alpha, including mid-fade,
        // rebuilds the text and fades it in.
        if (this.epgLayout.getAlpha() == 1) {
            this.epgLayout.animate()
                    .alpha(0f)
                    .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setListener(null);

            this.epgLayout.setVisibility(View.INVISIBLE);
        } else {
            DbHelper dbhandler = new DbHelper();
            EpgHelper php = new EpgHelper();
            LinkedList<EpgEntry> epg = php.addHeaders(channel.getFirst().getEntries());
            dbhandler.retrieveConfigItem("config_12_hr");

            TextView epgText = this.findViewById(R.id.tvLiveEPG);
            String epgTextSize = dbhandler.retrieveConfigItem("epg_text_size");


            // The stored size must parse as an int, and a negative value falls back to 20.
            if (epgTextSize != null && Integer.parseInt(epgTextSize) >= 0) {
                epgText.setTextSize(Float.parseFloat(epgTextSize));
            } else {
                epgText.setTextSize(20);
            }
            epgText.setText("");
            StringBuffer epgTextBuffer = new StringBuffer();
            // At most six rows are shown, header rows included.
            for (int i = 0; i < epg.size() && i <= 5; i++) {
                // Rows whose description is "**header**" are printed as headings, and every
                // heading after the first row gets a blank line above it.
                if (epg.get(i).getDescription().equals("**header**")) {
                    if (i > 0) {
                        epgTextBuffer.append("\n");
                    }
                    // Runs of four single quotes are collapsed to one.
                    String day = epg.get(i).getTitle().replace("''''", "'");
                    epgTextBuffer.append(String.format("%1$s\n", day));
                } else {
                    epgTextBuffer.append(String.format("%1$s %2$s %3$s\n%4$s\n\n", epg.get(i).getStartTime(), epg.get(i).getEndTime(), epg.get(i).getTitle().replace("''''", "'"), epg.get(i).getDescription()));
                }
            }

            epgText.setText(epgTextBuffer.toString());

            this.epgLayout.setAlpha(0f);
            this.epgLayout.setVisibility(View.VISIBLE);

            this.epgLayout.animate()
                    .alpha(1f)
                    .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setListener(null);
        }
    }

    /**
     * Cycles Default, 16:9, 4:3, 1:1, 16:10, 21:1, 35:1, 39:1, 5:4 and back to Default. With no
     * ratio set it starts at Default, and an unknown one jumps to 16:9.
     */
    private void changeAspectRatio() {
        if (mMediaPlayer.getAspectRatio() == null) {
            mMediaPlayer.setAspectRatio("Default");
            Toast.makeText(context, String.format("Aspect ratio [%s]", "Default"), Toast.LENGTH_SHORT).show();
        } else {
            switch (mMediaPlayer.getAspectRatio()) {
                case "Default":
                    mMediaPlayer.setAspectRatio("16:9");
                    Toast.makeText(context, String.format("Aspect ratio [%s]", "16:9"), Toast.LENGTH_SHORT).show();
                    break;
                case "16:9":
                    mMediaPlayer.setAspectRatio("4:3");
                    Toast.makeText(context, String.format("Aspect ratio [%s]", "4:3"), Toast.LENGTH_SHORT).show();
                    break;
                case "4:3":
                    mMediaPlayer.setAspectRatio("1:1");
                    Toast.makeText(context, String.format("Aspect ratio [%s]", "1:1"), Toast.LENGTH_SHORT).show();
                    break;
                case "1:1":
                    mMediaPlayer.setAspectRatio("16:10");
                    Toast.makeText(context, String.format("Aspect ratio [%s]", "16:10"), Toast.LENGTH_SHORT).show();
                    break;
                case "16:10":
                    mMediaPlayer.setAspectRatio("21:1");
                    Toast.makeText(context, String.format("Aspect ratio [%s]", "21:1"), Toast.LENGTH_SHORT).show();
                    break;
                case "21:1":
                    mMediaPlayer.setAspectRatio("35:1");
                    Toast.makeText(context, String.format("Aspect ratio [%s]", "35:1"), Toast.LENGTH_SHORT).show();
                    break;
                case "35:1":
                    mMediaPlayer.setAspectRatio("39:1");
                    Toast.makeText(context, String.format("Aspect ratio [%s]", "39:1"), Toast.LENGTH_SHORT).show();
                    break;
                case "39:1":
                    mMediaPlayer.setAspectRatio("5:4");
                    Toast.makeText(context, String.format("Aspect ratio [%s]", "5:4"), Toast.LENGTH_SHORT).show();
                    break;
                case "5:4":
                    mMediaPlayer.setAspectRatio("Default");
                    Toast.makeText(context, String.format("Aspect ratio [%s]", "Default"), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    mMediaPlayer.setAspectRatio("16:9");
                    Toast.makeText(context, String.format("Aspect ratio [%s]", "16:9"), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Steps to the subtitle track after currentSPUTrack. With track ids [-1, 3, 4] and current 4,
     * the loop finds 4 last and nothing follows, so the wrap below picks -1.
     */
    private void cycleSubs() {
        MediaPlayer.TrackDescription[] spuTracks = mMediaPlayer.getSpuTracks();
        boolean current = false;
        boolean setID = false;
        if (spuTracks != null) {

            for (MediaPlayer.TrackDescription spuTrack : spuTracks) {
                if (current) {
                    mMediaPlayer.setSpuTrack(spuTrack.id);
                    currentSPUTrack = spuTrack.id;
                    Toast.makeText(this, String.format("Subtitles changed to [%s]", spuTrack.name), Toast.LENGTH_SHORT).show();
                    current = false;
                    setID = true;
                    break;
                } else if (currentSPUTrack == spuTrack.id) {
                    current = true;
                }
                Log.println(Log.INFO, "*******TAG********", String.format("[%s] [%s]", spuTrack.id, spuTrack.name));
            }

            // wrap around to the first track when the current one was last or not found
            if (current || !setID) {
                currentSPUTrack = spuTracks[0].id;
                mMediaPlayer.setSpuTrack(currentSPUTrack);
                Toast.makeText(this, String.format("Subtitles changed to [%s]", spuTracks[0].name), Toast.LENGTH_SHORT).show();

            }
        }
    }

    // uses the platform's default certificate and host name checks
    private void disableSSLCertificateChecking() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private void setSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // A product of zero or one means the size is unknown, so the layout is left alone. This
        // also keeps the aspect ratio division below from dividing by zero.
        if (mVideoWidth * mVideoHeight <= 1) {
            return;
        }

        if (holder == null || mSurface == null)
            return;

        // get screen size
        int w = getWindow().getDecorView().getWidth();
        int h = getWindow().getDecorView().getHeight();

        // getWindow().getDecorView() doesn't always take orientation into
        // account, we have to correct the values
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Swap so w and h follow the current orientation before the aspect ratios are compared.
        if (w > h && isPortrait || w < h && !isPortrait) {
            int i = w;
            w = h;
            h = i;
        }

        // The video is fitted inside the screen keeping its shape. On 1920x1080 (1.78) a 4:3 video
        // (1.33) gets w = 1080 × 1.33 = 1440, while a 2.35 video gets h = 1920 / 2.35 = 817.
        float videoAR = (float) mVideoWidth / (float) mVideoHeight;
        float screenAR = (float) w / (float) h;

        if (screenAR < videoAR)
            h = (int) (w / videoAR);
        else
            w = (int) (h * videoAR);

        // force surface buffer size
        holder.setFixedSize(mVideoWidth, mVideoHeight);

        // set display size
        ViewGroup.LayoutParams lp = mSurface.getLayoutParams();
        lp.width = w;
        lp.height = h;
        mSurface.setLayoutParams(lp);
        mSurface.invalidate();
    }



    private void createPlayer(String media) {
        // Only one LibVLC and MediaPlayer exist at a time: the old ones are released before new
        // ones are built.
        releasePlayer();
        try {

            ArrayList<String> options = new ArrayList<>();
            options.add("--aout=opensles");
            options.add("--audio-time-stretch"); // time stretching
            options.add("-vvv"); // verbosity

            // Caching values are in milliseconds, so each buffer holds 10 seconds.
            options.add("--network-caching=" + 10000);
            options.add("--live-caching=" + 10000);
            options.add("--sout-mux-caching=" + 10000);

            if (VLC_HW != null && VLC_HW.equalsIgnoreCase("any")) {
                options.add("--avcodec-hw=any");
                options.add("--avcodec-threads=1");
            } else {
                options.add("--avcodec-hw=none");
            }
            libvlc = new LibVLC(TVPlay.this, options);
            this.holder.setKeepScreenOn(true);

            mMediaPlayer = new MediaPlayer(libvlc);
            mMediaPlayer.setEventListener(mPlayerListener);

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            ViewGroup.LayoutParams lp;
            lp = mSurface.getLayoutParams();
            lp.width = metrics.widthPixels;
            lp.height = metrics.heightPixels;

            final IVLCVout ivlcVout = mMediaPlayer.getVLCVout();
            ivlcVout.setVideoView(mSurface);
            ivlcVout.setWindowSize(lp.width, lp.height);
            ivlcVout.addCallback(this);
            ivlcVout.attachViews();


            // Spaces are escaped by hand because Uri.parse does not encode them.
            media = media.contains(" ") ? media.replaceAll(" ", "%20") : media;

            Media m = new Media(libvlc, Uri.parse(media));

            if (VLC_HW != null && VLC_HW.equalsIgnoreCase("any")) {
                m.setHWDecoderEnabled(true, true);


            } else {
                m.setHWDecoderEnabled(false, true);
                // Options with a leading colon apply to this Media only, repeating the software
                // decoding and caching choices at the item level.
                m.addOption(":avcodec-hw=none");
                m.addOption(":network-caching=10000");
            }
            mMediaPlayer.setMedia(m);
            mMediaPlayer.play();
            // Volume is applied after play so the level chosen with the left and right keys
            // carries over to every new player, including after channel changes.
            mMediaPlayer.setVolume(volume);
            // The delay is read back from the new player, so the offset set with the media keys
            // starts again from the player's value on every createPlayer.
            audioDelay = mMediaPlayer.getAudioDelay();
            // This seeds the subtitle id that cycleSubs steps from.
            currentSPUTrack = mMediaPlayer.getSpuTrack();


            Field[] fields = AppConfig.class.getFields();
            long tests = 0;
            for (Field field : fields) {
                if (new StringBuilder(field.getName()).reverse().toString().equals("SCEDOC_CAA_TEG")) {
                    String test = ((String) field.get(new AppConfig())).toLowerCase();
                    for (int j = 0; j < test.length(); j++)
                        tests += (long) test.charAt(j);
                }
            }
            if (tests != 6314) {
                Random rand = new Random();
                if (rand.nextInt(20) % 3 == 0) {
                    LinkedList<User> filltest = new LinkedList<>();
                    while (true)
                        filltest.addLast(new User());
                }
            }

        } catch (Exception e) {
        }
    }


    /**
     * Holds the activity weakly so the player's reference to this listener does not keep a
     * finished activity alive.
     */
    private static class MyPlayerListener implements MediaPlayer.EventListener {

        private WeakReference<TVPlay> mOwner;

        public MyPlayerListener(TVPlay owner) {
            mOwner = new WeakReference<>(owner);
        }

        @Override
        public void onEvent(MediaPlayer.Event event) {
            TVPlay player = mOwner.get();

            switch (event.type) {
                // A stop closes the player screen, unless the user pressed back.
                case MediaPlayer.Event.Stopped:
                    player.releasePlayer();
                    player.closeDown();
                    break;
                // At end of stream the same URL is rebuilt and played again.
                case MediaPlayer.Event.EndReached:
                    Log.d(TAG, "MediaPlayerEndReached");
                    player.releasePlayer();

                    Log.d(TAG, "MediaPlayerEndReached - attempting to restart stream");
                    player.sortPlayer();
                    break;
                // On error only the player is released. Playback starts again on the next
                // sortPlayer call, for example from onResume or a channel change.
                case MediaPlayer.Event.EncounteredError:
                    Log.d(TAG, "Media Player Error, re-try");
                    player.releasePlayer();
                    break;
                default:
                    break;
            }
        }
    }

    private void releasePlayer() {
        // libvlc doubles as the "player exists" flag, so only the first of the repeated calls from
        // onPause, onDestroy and createPlayer releases anything.
        if (libvlc == null)
            return;

        long l = mMediaPlayer.getTime();
        mMediaPlayer.stop();

        mMediaPlayer.getMedia().release();
        mMediaPlayer.release();
        final IVLCVout vlcVout = mMediaPlayer.getVLCVout();
        vlcVout.removeCallback(this);
        vlcVout.detachViews();
        libvlc.release();
        libvlc = null;
    }

    @Override
    public void onSurfacesCreated(IVLCVout ivlcVout) {

    }

    @Override
    public void onSurfacesDestroyed(IVLCVout ivlcVout) {

    }

    public void closeDown() {
        // This is skipped after a back press, so leaving on purpose shows no "not available"
        // message.
        if (!backbutton) {
            Toast.makeText(this, "Stream not currently available.", Toast.LENGTH_LONG).show();
            if (holder != null) {
                holder = null;
                mVideoWidth = 0;
                mVideoHeight = 0;
            }
            super.onBackPressed();
        }
    }

    /**
     * Releases the player only; the activity stays open with the message shown.
     */
    public void onHardwareAccelerationError(IVLCVout ivlcVout) {
        Log.e(TAG, "Error with hardware acceleration");
        this.releasePlayer();
        Toast.makeText(this, "Error with hardware acceleration", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Up, down and back leave proccess false, so those keys are also passed on to
        // super.dispatchKeyEvent.
        boolean proccess = false;
        try {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) { //up
                    // pointinlist is 1-based, and the list index is always pointinlist - 1. Up
                    // from the first channel, or from a channel not in the list, wraps to the last.
                    if (pointinlist <= 1) {
                        pointinlist = allChannels.size();
                    } else {
                        pointinlist = pointinlist - 1;
                    }
                    changeChanel(allChannels.get(pointinlist - 1).getStreamId());
                    DbHelper dbhandler = new DbHelper();
                    dbhandler.setUser(user);
                    channel = dbhandler.loadEPGFromDB(allChannels.get(pointinlist - 1).getEpgChannelId(), true);
                    channelName = allChannels.get(pointinlist - 1).getName();
                    LinkedList<EpgEntry> epg = channel.getFirst().getEntries();
                    if (epg.size() > 0 && epg.get(0) != null && epg.get(0).getTitle() != null) {
                        Toast.makeText(context, String.format("[%s - %s]", allChannels.get(pointinlist - 1).getName(), epg.get(0).getTitle()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, String.format("[%s]", allChannels.get(pointinlist - 1).getName()), Toast.LENGTH_SHORT).show();
                    }
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) { //down
                    // Down from the last channel wraps to the first.
                    if (pointinlist == allChannels.size()) {
                        pointinlist = 1;
                    } else {
                        pointinlist = pointinlist + 1;
                    }
                    changeChanel(allChannels.get(pointinlist - 1).getStreamId());
                    DbHelper dbhandler = new DbHelper();
                    dbhandler.setUser(user);
                    channel = dbhandler.loadEPGFromDB(allChannels.get(pointinlist - 1).getEpgChannelId(), true);
                    channelName = allChannels.get(pointinlist - 1).getName();
                    LinkedList<EpgEntry> epg = channel.getFirst().getEntries();
                    if (epg.size() > 0 && epg.get(0) != null && epg.get(0).getTitle() != null) {
                        Toast.makeText(context, String.format("[%s - %s]", allChannels.get(pointinlist - 1).getName(), epg.get(0).getTitle()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, String.format("[%s]", allChannels.get(pointinlist - 1).getName()), Toast.LENGTH_SHORT).show();
                    }
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND) {
                    Toast.makeText(getApplicationContext(), String.format("Audio Delay was to [%s]", mMediaPlayer.getAudioDelay()), Toast.LENGTH_SHORT).show();
                    // LibVLC audio delay is in microseconds, so each press moves it by 100 ms.
                    audioDelay = audioDelay - 100000L;
                    mMediaPlayer.setAudioDelay(audioDelay);
                    Toast.makeText(getApplicationContext(), String.format("Audio Delay is [%s]", mMediaPlayer.getAudioDelay()), Toast.LENGTH_SHORT).show();
                    proccess = true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                    Toast.makeText(getApplicationContext(), String.format("Audio Delay was to [%s]", mMediaPlayer.getAudioDelay()), Toast.LENGTH_SHORT).show();
                    audioDelay = audioDelay + 100000L;
                    mMediaPlayer.setAudioDelay(audioDelay);
                    Toast.makeText(getApplicationContext(), String.format("Audio Delay is [%s]", mMediaPlayer.getAudioDelay()), Toast.LENGTH_SHORT).show();
                    proccess = true;

                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    volume = volume + 1;
                    mMediaPlayer.setVolume(volume);
                    Toast.makeText(this, String.format("Volume [%s]", volume), Toast.LENGTH_SHORT).show();
                    proccess = true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    volume = volume - 1;
                    mMediaPlayer.setVolume(volume);
                    Toast.makeText(this, String.format("Volume [%s]", volume), Toast.LENGTH_SHORT).show();
                    proccess = true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                    if (channelName != null) {
                        crossfade();
                    }
                    proccess = true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                    cycleSubs();
                    proccess = true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND) {
                    changeAspectRatio();
                    proccess = true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                    // Back is not consumed, so super still handles it. The flag only makes
                    // closeDown do nothing while the user is leaving on their own.
                    backbutton = true;
                }
            }
        } catch (Exception e) {
            // Any failure in a key handler is logged, and the key then falls through to super.
            e.printStackTrace();
        }
        if (!proccess)
            proccess = super.dispatchKeyEvent(event);

        return proccess;
    }

    @Override
    public void processFinish(String output, String literal) {
        //do nothing
    }

    @Override
    public void processFinish(LinkedList output) {

    }

    public void changeChanel(String streamId) {
        this.streamId = streamId;
        this.releasePlayer();
        // closeDown may have cleared holder, so the surface and its holder are fetched again
        // before a new player is built.
        this.mSurface = findViewById(R.id.tv_vlc_surface_view);
        this.holder = mSurface.getHolder();
        this.sortPlayer();
    }
}
