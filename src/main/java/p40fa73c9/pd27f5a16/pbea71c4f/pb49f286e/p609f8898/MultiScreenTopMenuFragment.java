/*
 * Top menu of the multi-screen view with one live TV entry and one VOD entry. liveFocus and
 * vodFocus give focus to an entry right away if its view exists, and otherwise set a flag that
 * onViewCreated reads after looking up the two TextViews. Both entries get the shared
 * FocusHandlers.MultiScreenViewHandler. The host listener is set in onAttach and cleared in
 * onDetach. The User is read from the arguments in onCreate.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;

/**
 * Top menu with a live TV entry and a VOD entry. The host must implement the nested OnFragmentInteractionListener.
 * Focus requests made before the view exists are stored and applied once it is created.
 */
public class MultiScreenTopMenuFragment extends Fragment {
    private User user;
    private static final String ARG_USER = "user";
    private OnFragmentInteractionListener mListener;

    private TextView live;
    private TextView vod;
    /**
     * Deferred focus flags: set only while the matching view is still null, read once in
     * onViewCreated, and never reset to false.
     */
    private Boolean liveFocus = false;
    private Boolean vodFocus = false;

    public MultiScreenTopMenuFragment() {
    }

    public static MultiScreenTopMenuFragment newInstance(User user) {
        MultiScreenTopMenuFragment fragment = new MultiScreenTopMenuFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Before onViewCreated, live is null, so the request is only recorded; after it, focus is
     * requested at once.
     */
    public void liveFocus() {
        if(live == null) liveFocus = true;
        else live.requestFocus();
    }
    public void vodFocus() {
        if(vod == null) vodFocus = true;
        else vod.requestFocus();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host lacking the nested OnFragmentInteractionListener fails here with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Sends the Uri to the host; after onDetach mListener is null and the call does nothing.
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
            user = getArguments().getParcelable(ARG_USER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_multi_screen_top_menu, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lookups assume the layout holds these ids; without them setOnFocusChangeListener
        // throws NullPointerException.
        live = view.findViewById(R.id.m_mm_live_tv_tv);
        // Both entries share one focus-change handler from FocusHandlers.
        live.setOnFocusChangeListener(FocusHandlers.MultiScreenViewHandler);
        vod = view.findViewById(R.id.m_mm_vod_tv);
        vod.setOnFocusChangeListener(FocusHandlers.MultiScreenViewHandler);

        // If both flags are set, vod is asked last and so ends up with focus.
        if(liveFocus) live.requestFocus();
        if(vodFocus) vod.requestFocus();
    }
    /**
     * Hosts implement this nested interface, which is separate from the
     * OnFragmentInteractionListener used by the channel and movie fragments.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
