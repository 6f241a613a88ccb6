/*
 * Plays a server video stream in an ExoPlayer drawn onto a TextureView in this fragment's layout.
 * The URL is built from the User's server address, user name and password, plus either the VOD
 * movie's id and extension or the stream id. onCreate reads the arguments, onCreateView records
 * the Context, and onViewCreated builds the first player. onStop releases it, and onStart rebuilds
 * it through changeChanel. The player, the mute flag and vodMovie are shared by these lifecycle
 * callbacks and by the PlayerInterface methods callers use to switch streams.
 */
package net.mivitia.smv.players;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import net.infinity.R;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.OnFragmentInteractionListener;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.VodMovie;

public class TVPlayFragmentExo extends Fragment implements PlayerInterface {
    private static final String ARG_STREAMID = "ARG_STREAMID";
    private static final String ARG_USER = "ARG_USER";
    public static final String TAG = "*****";
    private OnFragmentInteractionListener mListener;
    private SimpleExoPlayer player;
    private String streamId;
    private User user;
    /**
     * Mute request that outlives any one player: createPlayer applies it to each new player, and
     * setStartWith0Zolume applies it to the current one.
     */
    private boolean startWith0Zolume = false;
    private int volume = 0;
    private Context context;
    private TextureView mSurface;
    private SurfaceHolder holder;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Only stored and returned here through the PlayerInterface getter and setter.
     */
    private int screenNumber = 0;
    /**
     * Non-null switches createURL to the movie path; null means the live stream given by streamId.
     */
    private VodMovie vodMovie;

    public TVPlayFragmentExo() {
        // Required empty public constructor
    }

    /**
     * The values travel in the arguments Bundle so onCreate can read them back, including when the
     * system recreates the fragment; User must be Parcelable for putParcelable.
     */
    public static TVPlayFragmentExo newInstance(String streamId, User user) {
        TVPlayFragmentExo fragment = new TVPlayFragmentExo();
        Bundle args = new Bundle();
        args.putString(ARG_STREAMID, streamId);
        args.putParcelable(ARG_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On any playback error this shows a toast and releases the player; it uses the Context
     * captured in onCreateView.
     */
    private Player.EventListener ev = new Player.EventListener() {
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Toast.makeText(context, "Error creating player!", Toast.LENGTH_LONG).show();
            releasePlayer();
        }
    };

    /**
     * Builds a progressive (single-file) source over HTTP; the URL string is parsed as-is.
     */
    private MediaSource createMediaSource(String url) {

        Uri uri = Uri.parse(url);

        // User agent "exoplayer", 8000 ms connect and read timeouts, and true allows redirects
        // between http and https.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer", 8000, 8000, true);
        dataSourceFactory.getDefaultRequestProperties().set("Accept", "*/*");
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);

        return mediaSource;
    }

    /**
     * Any existing player is released first, so calling this again never leaves two players
     * decoding.
     */
    private void createPlayer(String url) {
        releasePlayer();
        try {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            // Extension decoders are allowed, ranked after the built-in ones.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

            player = new SimpleExoPlayer.Builder(context, renderersFactory).build();
            // A mute asked for before this player existed holds for it.
            if (startWith0Zolume) {
                player.setVolume(0f);
            }
            // Needs the fragment's view; if getView() is null the exception ends in the catch
            // below and only the toast appears.
            mSurface = getView().findViewById(R.id.fragment_exoplayer_view);
            player.setVideoTextureView(mSurface);

            MediaSource mediaSource = createMediaSource(url);
            // The listener goes on before prepare so errors during loading reach it.
            player.addListener(ev);
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error creating player!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Example: with base B, user u, password p and stream 42 this gives B/u/p/42; with a movie of
     * id 7 and extension mp4 it gives B/movie/u/p/7.mp4.
     */
    private String createURL() {
        if (vodMovie != null) {
            return String.format("%s/movie/%s/%s/%s.%s", user.getURLAndPort(), user.getUsername(), user.getPassword(), vodMovie.getStream_id(), vodMovie.getExtension());
        } else {
            return String.format("%s/%s/%s/%s", user.getURLAndPort(), user.getUsername(), user.getPassword(), streamId);
        }
    }

    /**
     * A playing player is reused: stop, then prepare the new source, keeping its surface and
     * volume. Otherwise the player is rebuilt, but only while the fragment has a view.
     */
    @Override
    public void changeChanel(String newChanelID) {
        streamId = newChanelID;
        if (player != null && player.isPlaying()) {
            player.stop();
            MediaSource mediaSource = createMediaSource(createURL());
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        } else {
            try {
                releasePlayer();
            } catch (Exception x) {
                x.printStackTrace();
            }
            View fr = getView();
            if (fr != null) {
                mSurface = fr.findViewById(R.id.fragment_exoplayer_view);
                createPlayer(createURL());
            }
        }
    }

    @Override
    public void setMediaUri() {
    }

    /**
     * Errors from stop or release are swallowed so callers such as onStop always go on. The video
     * size and holder are reset, but the player field keeps its reference.
     */
    private void releasePlayer() {
        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (Exception ignore) {
            }
        }

        holder = null;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    @Override
    public int getScreenNumber() {
        return screenNumber;
    }

    @Override
    public void setScreenNumber(int screenNumber) {
        this.screenNumber = screenNumber;
    }

    @Override
    public void setVodMovie(VodMovie movie) {
        vodMovie = movie;
    }

    /**
     * The message is not used; shutting down is just a release.
     */
    @Override
    public void shutDown(String msg) {
        releasePlayer();
    }

    @Override
    public boolean isStartWith0Zolume() {
        return false;
    }

    /**
     * Sets the volume to 0 or 1 on the current player; a player built later starts with it.
     */
    @Override
    public void setStartWith0Zolume(boolean SUBMIT) {
        startWith0Zolume = SUBMIT;
        if (player != null) {
            if (startWith0Zolume) {
                player.setVolume(0f);
            } else {
                player.setVolume(1f);
            }
        }
    }

    @Override
    public VodMovie getVodMovie() {
        return vodMovie;
    }

    /**
     * The SSLContext becomes the process-wide default socket factory for every HttpsURLConnection
     * opened afterwards, not just this player's.
     */
    private static void disableSSLCertificateVerify() {
        // Uses the platform's default trust managers and host name verification
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * The host Activity must implement OnFragmentInteractionListener; any other host fails at
     * attach time with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dropping the listener here means onButtonPressed does nothing after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        releasePlayer();
    }

    @Override
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            streamId = getArguments().getString(ARG_STREAMID);
            user = getArguments().getParcelable(ARG_USER);
        }
    }

    /**
     * The Context comes from the container, so a non-null container is assumed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = container.getContext();
        return inflater.inflate(R.layout.fragment_tvplayexo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Releases first so a recreated view never leaves an earlier player running.
        releasePlayer();
        mSurface = view.findViewById(R.id.fragment_exoplayer_view);
        createPlayer(createURL());
    }

    // Back from a stop, the released player is built again.
    @Override
    public void onStart() {
        super.onStart();
        if (player != null && player.getPlaybackState() == Player.STATE_IDLE) {
            changeChanel(streamId);
        }
    }

    /**
     * Stopping releases the player, which leaves it idle; that is the state onStart checks.
     */
    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
