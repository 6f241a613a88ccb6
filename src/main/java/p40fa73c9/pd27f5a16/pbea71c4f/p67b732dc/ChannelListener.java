package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

/**
 * Listener of a channel list, told the position of a channel.
 */
public interface ChannelListener {
    void onFragmentInteraction(int position);
}
