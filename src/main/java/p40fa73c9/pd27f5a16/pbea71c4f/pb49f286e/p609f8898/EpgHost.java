package p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898;

/**
 * Host of an EPG pane.
 */
public interface EpgHost {

    interface Listener {
        void onFragmentInteraction(String s);
    }
}
