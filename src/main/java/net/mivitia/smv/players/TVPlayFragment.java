package net.mivitia.smv.players;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import net.infinity.R;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.OnFragmentInteractionListener;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.VodMovie;

/**
 * Fragment that plays one stream with LibVLC into the SurfaceView fragment_vlc_surface_view, the
 * LibVLC twin of TVPlayFragmentExo: same arguments, same URLs.
 */
public class TVPlayFragment extends Fragment implements PlayerInterface {
    private static final String ARG_STREAMID = "ARG_STREAMID";
    private static final String ARG_USER = "ARG_USER";
    private OnFragmentInteractionListener mListener;
    private LibVLC libvlc;
    private MediaPlayer player;
    private String streamId;
    private User user;
    private boolean startWith0Zolume = false;
    private int screenNumber = 0;
    private VodMovie vodMovie;

    public TVPlayFragment() {
    }

    public static TVPlayFragment newInstance(String streamId, User user) {
        TVPlayFragment fragment = new TVPlayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STREAMID, streamId);
        args.putParcelable(ARG_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    // A set vodMovie wins over streamId, as in TVPlayFragmentExo.
    private String createURL() {
        if (vodMovie != null) {
            return String.format("%s/movie/%s/%s/%s.%s", user.getURLAndPort(), user.getUsername(), user.getPassword(), vodMovie.getStream_id(), vodMovie.getExtension());
        }
        return String.format("%s/%s/%s/%s", user.getURLAndPort(), user.getUsername(), user.getPassword(), streamId);
    }

    private void createPlayer() {
        releasePlayer();
        try {
            ArrayList<String> options = new ArrayList<>();
            options.add("--network-caching=10000");
            libvlc = new LibVLC(getContext(), options);
            player = new MediaPlayer(libvlc);
            player.setEventListener(new MediaPlayer.EventListener() {
                @Override
                public void onEvent(MediaPlayer.Event event) {
                    if (event.type == MediaPlayer.Event.EncounteredError && getContext() != null) {
                        Toast.makeText(getContext(), "Error creating player!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            player.getVLCVout().setVideoView((SurfaceView) getView().findViewById(R.id.fragment_vlc_surface_view));
            player.getVLCVout().attachViews();
            player.setMedia(new Media(libvlc, Uri.parse(createURL())));
            player.play();
            player.setVolume(startWith0Zolume ? 0 : 100);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Error creating player!", Toast.LENGTH_LONG).show();
        }
    }

    private void releasePlayer() {
        if (libvlc != null) {
            player.stop();
            player.getVLCVout().detachViews();
            player.release();
            libvlc.release();
            libvlc = null;
        }
    }

    @Override
    public void changeChanel(String newChanelID) {
        streamId = newChanelID;
        if (getView() != null) {
            createPlayer();
        }
    }

    @Override
    public void setMediaUri() {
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

    @Override
    public VodMovie getVodMovie() {
        return vodMovie;
    }

    @Override
    public void shutDown(String msg) {
        releasePlayer();
    }

    @Override
    public boolean isStartWith0Zolume() {
        return startWith0Zolume;
    }

    @Override
    public void setStartWith0Zolume(boolean startWith0Zolume) {
        this.startWith0Zolume = startWith0Zolume;
        if (player != null) {
            player.setVolume(startWith0Zolume ? 0 : 100);
        }
    }

    @Override
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        releasePlayer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            streamId = getArguments().getString(ARG_STREAMID);
            user = getArguments().getParcelable(ARG_USER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tvplay, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }
}
