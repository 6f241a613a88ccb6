package net.mivitia.smv.players;

import android.net.Uri;

import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.VodMovie;

/**
 * A player pane (a fragment) that a screen drives: which stream it plays, its place among the
 * multi-screen panes, its volume at start, and shutting it down.
 */
public interface PlayerInterface {
    void changeChanel(String newChanelID);

    void setMediaUri();

    int getScreenNumber();

    void setScreenNumber(int screenNumber);

    void setVodMovie(VodMovie movie);

    VodMovie getVodMovie();

    void shutDown(String msg);

    boolean isStartWith0Zolume();

    void setStartWith0Zolume(boolean startWith0Zolume);

    void onButtonPressed(Uri uri);
}
