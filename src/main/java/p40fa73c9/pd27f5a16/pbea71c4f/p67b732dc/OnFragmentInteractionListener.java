package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.net.Uri;

/**
 * Host of a player fragment; the fragment reports its interactions through it.
 */
public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);

    void onFragmentInteraction(String s);
}
