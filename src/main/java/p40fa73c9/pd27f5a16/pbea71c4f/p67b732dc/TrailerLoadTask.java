/*
 * Background task that either starts a trailer in a YouTubePlayer or, when a delegate is set, only
 * notifies that delegate when it finishes. Callers set the trailer ID, the player and an optional
 * delegate before calling execute. The two paths exclude each other: doInBackground loads the
 * video only when there is no delegate, and onPostExecute calls back only when there is one.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.os.AsyncTask;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;

public class TrailerLoadTask extends AsyncTask<String, String, String> {


    public AsyncResponse delegate = null;

    private String trailerID;

    public String getTrailerID() {
        return trailerID;
    }

    public void setTrailerID(String trailerID) {
        this.trailerID = trailerID;
    }

    public AsyncResponse getDelegate() {
        return delegate;
    }

    public void setDelegate(AsyncResponse delegate) {
        this.delegate = delegate;
    }

    public YouTubePlayer getYouTubePlayer() {
        return youTubePlayer;
    }

    public void setYouTubePlayer(YouTubePlayer youTubePlayer) {
        this.youTubePlayer = youTubePlayer;
    }

    private YouTubePlayer youTubePlayer;

    @Override
    protected String doInBackground(String... strings) {

        // With no delegate, the trailer loads from the background thread starting at second 0. Any
        // error is printed and swallowed.
        if (delegate == null) {
            try {
                youTubePlayer.loadVideo(this.trailerID, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    // The delegate sets up its player view, which has to happen on the main thread.
    @Override
    protected void onPostExecute(String result) {
        if (delegate != null){
            // Passes null as the result list, and the result string from doInBackground is always
            // null as well.
            delegate.processFinish(null);
        }
    }
}
