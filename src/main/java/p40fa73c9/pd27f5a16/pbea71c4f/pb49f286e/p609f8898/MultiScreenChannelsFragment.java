/*
 * Shows the live TV channels of one category as a two-column grid that starts with a "BACK" entry.
 * newInstance stores the category id and User as arguments, and onCreate reads them back.
 * onViewCreated then starts a TV_LIVE_STREAMS fetch for that category, with this fragment as the
 * callback. processFinish(LinkedList) adds the BACK item, builds a TvChannelAdapter with the user,
 * multiScreen and activity, and attaches it to the RecyclerView with a shared grid manager.
 * onAttach and onDetach set and clear the host listener.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.OnFragmentInteractionListener;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742.TvChannelAdapter;

/**
 * Grid of live TV channels for one category. The host activity must implement OnFragmentInteractionListener.
 * setMultiScreen must be called before the fetched list arrives.
 */
public class MultiScreenChannelsFragment extends Fragment implements AsyncResponse {
    private static final String ARG_CATEGORYID = "category_id";
    private static final String ARG_USER = "user";
    /**
     * Read in onCreate and sent unchanged as the category filter of the fetch; if there are no
     * arguments it stays null.
     */
    private String category_id;
    private User user;
    private OnFragmentInteractionListener mListener;
    private p57668a5c multiScreen = null;

    public MultiScreenChannelsFragment() {

    }

    /**
     * Both values go into the arguments Bundle, so they survive the fragment being re-created by
     * the system.
     */
    public static MultiScreenChannelsFragment newInstance(String category_id, User user) {
        MultiScreenChannelsFragment fragment = new MultiScreenChannelsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORYID, category_id);
        args.putParcelable(ARG_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    public p57668a5c getMultiScreen() {
        return multiScreen;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnFragmentInteractionListener fails here at attach time with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards a Uri to the host; it does nothing once onDetach has cleared mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category_id = getArguments().getString(ARG_CATEGORYID);
            user = getArguments().getParcelable(ARG_USER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_multi_screen_tvchannels, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * String results are ignored; only the list callback fills the grid.
     */
    @Override
    public void processFinish(String output, String command) {

    }

    /**
     * A list that comes after the view is gone is dropped. The incoming list is changed in place.
     */
    @Override
    public void processFinish(LinkedList orig_objects) {
        if (getView() == null)
            return;
        List objects = orig_objects;
        // The BACK item is a LiveStream that only has a name set, placed at index 0, so fetched
        // channels start at index 1 in the adapter.
        LiveStream genericobject = new LiveStream();
        genericobject.setName("BACK");
        ((LinkedList<LiveStream>) objects).addFirst(genericobject);

        RecyclerView rv_tvchannels = getView().findViewById(R.id.multi_tvChannelsRecyclerView);
        // The adapter takes the changed list itself, not a copy; multiScreen may still be null
        // here if setMultiScreen was not called first.
        TvChannelAdapter tvChannelsRecycler = new TvChannelAdapter((LinkedList) objects);
        tvChannelsRecycler.setUser(user);
        tvChannelsRecycler.setMultiScreen(multiScreen);
        tvChannelsRecycler.setContext(getActivity());
        rv_tvchannels.setAdapter(tvChannelsRecycler);
        GridLayoutManager objectsGridLayoutManger = new GridLayoutManager(getActivity(), 2);

        rv_tvchannels.setLayoutManager(objectsGridLayoutManger);
        // The adapter gets the same GridLayoutManager the RecyclerView uses, so both work from one
        // two-column layout.
        tvChannelsRecycler.setGridLayoutManager(objectsGridLayoutManger);
        rv_tvchannels.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views bound instead of the default cache size.
        rv_tvchannels.setItemViewCacheSize(20);
        rv_tvchannels.requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception while building or starting the fetch, such as getActivity() returning
        // null, is only printed, and the grid stays empty.
        try {
            // This fragment is passed as the AsyncResponse callback of the live-stream fetch for
            // category_id.
            pc3a623bd FetchTvChannels = new pc3a623bd(this, getActivity().getFilesDir().getAbsolutePath(), user, getActivity().getApplicationContext(), pe82717d7.p97559e5d.TV_LIVE_STREAMS, category_id);
            FetchTvChannels.execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setMultiScreen(p57668a5c multiScreen) {
        this.multiScreen = multiScreen;
    }
}
