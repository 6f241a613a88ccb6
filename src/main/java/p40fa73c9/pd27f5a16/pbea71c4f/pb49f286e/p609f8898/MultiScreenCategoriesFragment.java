/*
 * Shows the live TV categories as a two-column grid, with a "Back" tile added at the top. onCreate
 * reads the User from the arguments, and onViewCreated starts a TV_CATEGORIES fetch that takes
 * this fragment as its AsyncResponse. processFinish(LinkedList) then filters the list in place,
 * may move UK/US categories up depending on per-user config, and binds the list to a RecyclerView.
 * setMultiScreen must be called before the list arrives, because the adapter gets whatever
 * multiScreen holds at that moment. The host activity must implement the nested
 * OnFragmentInteractionListener, or attaching fails.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898;

import android.content.Context;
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
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742.p11f749e2;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p723a1403;

public class MultiScreenCategoriesFragment extends Fragment implements AsyncResponse {
    private static final String ARG_USER = "user";
    private User user;
    private OnFragmentInteractionListener mListener;
    /**
     * Stays null unless setMultiScreen is called; processFinish hands this value to the adapter as
     * it is at that moment.
     */
    private p57668a5c multiScreen = null;

    public MultiScreenCategoriesFragment() {
    }

    /**
     * The User goes into the arguments Bundle rather than a field, so onCreate reads it back from
     * there, including when the fragment is re-created.
     */
    public static MultiScreenCategoriesFragment newInstance(User user) {
        MultiScreenCategoriesFragment fragment = new MultiScreenCategoriesFragment();
        Bundle args = new Bundle();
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
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Sends the position to the host; after onDetach mListener is null, so the call does nothing.
     */
    public void onButtonPressed(int position) {
        if (mListener != null) {
            mListener.onFragmentInteraction(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, user stays null and is passed as null to the fetch, to DbHelper and
        // to the adapter.
        if (getArguments() != null) {
            user = getArguments().getParcelable(ARG_USER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_multi_screen_tvcategories_menu, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * String results are ignored; only the list callback changes the screen.
     */
    @Override
    public void processFinish(String output, String command) {

    }

    /**
     * A list that comes after the view is gone is dropped. Works on the incoming list in place: it
     * drops entries, may move UK/US categories up, then prepends a "Back" entry.
     */
    @Override
    public void processFinish(LinkedList objects) {
        if (getView() == null)
            return;
        List all_objects = objects;
        // Entries are collected first and removed in a second loop, because removing from a
        // LinkedList while the for-each loop walks it would throw ConcurrentModificationException.
        List banned = new LinkedList();
        for (p723a1403 genericobject : (LinkedList<p723a1403>) all_objects) {
            // Entries whose isVisible() returns true are the ones taken out of the list.
            if (genericobject.isVisible()) {
                banned.add(genericobject);
            }
        }
        for (p723a1403 genericobject3 : (LinkedList<p723a1403>) banned) {
            ((LinkedList<p723a1403>) objects).remove(genericobject3);
        }
        DbHelper config = new DbHelper();
        config.setUser(user);
        // Reordering runs only when this per-user item is missing or exactly "no"
        // (case-sensitive); any other value keeps the fetched order.
        String tv_order = config.retrieveConfigItem("config_order_user_order_tv");
        if (tv_order == null || tv_order.equals("no")) {
            String bubbleUK = config.retrieveConfigItem("bubbleuk");
            String bubbleUS = config.retrieveConfigItem("bubbleus");
            // Each switch counts as on only for "on", in any letter case; a missing item counts as
            // off.
            boolean showbubbleUK = bubbleUK != null && bubbleUK.equalsIgnoreCase("on");
            boolean showbubbleUS = bubbleUS != null && bubbleUS.equalsIgnoreCase("on");

            // Move UK and/or US categories to the top of the list
            if (showbubbleUK||showbubbleUS) {
                // Moved entries are inserted from index 1, so the entry at index 0 keeps its
                // place. Example with both switches on and [All, Movies, UK News, US Sports, UK
                // Kids]: i=2 moves UK News to 1, i=3 moves US Sports to 2, i=4 moves UK Kids to 3,
                // giving [All, UK News, US Sports, UK Kids, Movies]. Moved entries keep the order
                // they had among themselves.
                int ubble_index = 1;
                for (int i = 0; i < ((LinkedList<p723a1403>) objects).size(); i++) {
                    p723a1403 genericobject = ((LinkedList<p723a1403>) objects).get(i);
                    // The "all" check ignores letter case, but the "UK"/"US" prefix checks are
                    // case-sensitive, so "uk News" is not moved.
                    if (!genericobject.getCategoryName().equalsIgnoreCase("all")) {
                        if (showbubbleUK && genericobject.getCategoryName().startsWith("UK")) {
                            ((LinkedList<p723a1403>) objects).remove(i);
                            // The entry goes back in at or before i, so the one that followed it
                            // stays at i + 1 and the loop goes on without stepping back.
                            ((LinkedList<p723a1403>) objects).add(ubble_index, genericobject);
                            ubble_index++;
                        } else if (showbubbleUS && genericobject.getCategoryName().startsWith("US")) {
                            ((LinkedList<p723a1403>) objects).remove(i);
                            ((LinkedList<p723a1403>) objects).add(ubble_index, genericobject);
                            ubble_index++;
                        }
                    }
                }
            }
        }
        // The Back tile is added after the reordering, so it always ends up first, ahead of any
        // moved UK/US entries; its id "-10" marks it apart from fetched categories.
        p723a1403 genericobjects = new p723a1403();
        genericobjects.setCategoryName("Back");
        genericobjects.setCategoryId("-10");
        ((LinkedList<p723a1403>) objects).addFirst(genericobjects);


        RecyclerView rv_tvChannelCategories = getView().findViewById(R.id.multiscreen_tvcategories_menu_recyclerview);
        // The adapter takes the same list object that was just changed, not a copy.
        p11f749e2 tvChannelCategoryRecycler = new p11f749e2((LinkedList) objects);
        tvChannelCategoryRecycler.setMultiScreen(multiScreen);
        tvChannelCategoryRecycler.setUser(user);
        tvChannelCategoryRecycler.setTv(true);
        rv_tvChannelCategories.setAdapter(tvChannelCategoryRecycler);
        // Two columns; focus is then requested on the grid so that remote or key navigation starts
        // inside it.
        GridLayoutManager objectsGridLayoutManger = new GridLayoutManager(getActivity(), 2);
        rv_tvChannelCategories.setLayoutManager(objectsGridLayoutManger);
        rv_tvChannelCategories.setHasFixedSize(true);
        rv_tvChannelCategories.requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The -1 argument is passed where the channel and movie fragments pass a category id.
            // Any exception here, such as a null activity, is only printed, and the grid stays
            // empty.
            pc3a623bd FetchTvCategories = new pc3a623bd(this, getActivity().getFilesDir().getAbsolutePath(), user, getActivity().getApplicationContext(), pe82717d7.p97559e5d.TV_CATEGORIES, -1);
            FetchTvCategories.execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setMultiScreen(p57668a5c multiScreen) {
        this.multiScreen = multiScreen;
    }

    /**
     * This listener takes an int position, whereas the other multi-screen fragments report a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int id);
    }
}
