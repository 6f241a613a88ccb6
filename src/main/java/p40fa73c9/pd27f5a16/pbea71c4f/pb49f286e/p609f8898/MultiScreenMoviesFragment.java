/*
 * Shows the VOD movies of one category, or the recent movies when the category id is "lastmonth",
 * as a one-column list that starts with a "BACK" entry. onCreate reads the category id and User
 * from the arguments. onViewCreated chooses between two fetch set-ups, and
 * processFinish(LinkedList) binds the result to a RecyclerView through a pa152758f adapter. The
 * host listener is set in onAttach and cleared in onDetach.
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
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.VodMovie;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.peabb6742.pa152758f;

/**
 * Single-column list of VOD movies for one category or for the special value "lastmonth". The host
 * must implement OnFragmentInteractionListener. setMultiScreen must be called before the fetched list arrives.
 */
public class MultiScreenMoviesFragment extends Fragment implements AsyncResponse {
    private static final String ARG_CATEGORYID = "category_id";
    private static final String ARG_USER = "user";
    /**
     * Either a real category id or the value "lastmonth", which onViewCreated handles in a
     * separate branch.
     */
    private String category_id;
    private User user;
    private OnFragmentInteractionListener mListener;
    private p57668a5c multiScreen = null;

    public MultiScreenMoviesFragment() {

    }

    /**
     * The arguments Bundle holds both values so that onCreate can restore them after re-creation.
     */
    public static MultiScreenMoviesFragment newInstance(String category_id, User user) {
        MultiScreenMoviesFragment fragment = new MultiScreenMoviesFragment();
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
     * Forwards a Uri to the host; after onDetach it does nothing.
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
        return inflater.inflate(R.layout.fragment_multi_screen_vodlist, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * String results are ignored; only the list callback fills the list.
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
        // The BACK item is a VodMovie that only has a name set, put at index 0 ahead of the
        // fetched movies.
        VodMovie genericobject = new VodMovie();
        genericobject.setName("BACK");
        ((LinkedList<VodMovie>) objects).addFirst(genericobject);

        RecyclerView rv_vodMovies = getView().findViewById(R.id.multi_vodMoviesList);
        // The adapter gets the changed list itself; setMultiScreen must have run before this point
        // or the adapter receives null.
        pa152758f vodMoviesRecycler = new pa152758f((LinkedList) objects);
        vodMoviesRecycler.setUser(user);
        vodMoviesRecycler.setContext(getActivity());
        vodMoviesRecycler.setMultiScreen(multiScreen);
        rv_vodMovies.setAdapter(vodMoviesRecycler);
        // A GridLayoutManager with span 1 gives a single column, and the same manager is handed to
        // the adapter.
        GridLayoutManager objectsGridLayoutManager = new GridLayoutManager(getContext(), 1);
        rv_vodMovies.setLayoutManager(objectsGridLayoutManager);
        vodMoviesRecycler.setGridLayoutManager(objectsGridLayoutManager);
        rv_vodMovies.setHasFixedSize(true);
        rv_vodMovies.setItemViewCacheSize(20);
        // This looks the RecyclerView up again by id, which gives the same view as rv_vodMovies,
        // and focuses it.
        getView().findViewById(R.id.multi_vodMoviesList).requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            pc3a623bd FetchMovies;

            // A null category_id throws here; the exception is caught below, so nothing is fetched
            // and the list stays empty.
            if(category_id.equals("lastmonth")) {
                // For "lastmonth" the category filter is -1 and setRetrieveRecentData(true) is set
                // before execute, so the fetch is not tied to one category.
                FetchMovies = new pc3a623bd(this, getActivity().getFilesDir().getAbsolutePath(), user, getActivity().getApplicationContext(), pe82717d7.p97559e5d.VOD_STREAMS, -1);
                FetchMovies.setRetrieveRecentData(true);
            }
            else {
                FetchMovies = new pc3a623bd(this, getActivity().getFilesDir().getAbsolutePath(), user, getActivity().getApplicationContext(), pe82717d7.p97559e5d.VOD_STREAMS, category_id);
            }
            FetchMovies.execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setMultiScreen(p57668a5c multiScreen) {
        this.multiScreen = multiScreen;
    }
}
