package p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898;

import android.net.Uri;

/**
 * Host of the multi-screen player panes.
 */
public interface PlayerHost {

    interface Listener {
        void onFragmentInteraction(Uri uri);
    }
}
