/*
 * Shows a grid of video-on-demand entries for a category, a genre, the recent list or favourites,
 * chosen from the launching intent's extras. onCreate reads those extras and wires up the search
 * box and the sort button. onPostResume starts a pc3a623bd load on every resume, and the loader
 * returns the result list through processFinish. processFinish builds a fresh pf9b86ea6 adapter
 * each time and reapplies the last submitted query and the current sort order, so those two fields
 * carry state across reloads. Search and sort act on the adapter at once if one exists; otherwise
 * they are kept for the next load.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.LayoutBuilder;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.ConfigurationVpnActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.peabb6742.pf9b86ea6;

public class MovieListActivity extends AppCompatActivity implements AsyncResponse {

    /**
     * Null until the first processFinish, then replaced on each load; the listeners check it
     * before use.
     */
    pf9b86ea6 adapter;
    String category_id;
    User user;
    String genre = null;
    /**
     * 0 means no order has been chosen yet; clicks cycle it through 1 to 5.
     */
    int toggleOrder = 0;
    boolean favourites = false;
    /**
     * Last submitted search text; null until the first submit.
     */
    String actionedQuery = null;
    /**
     * When this is non-zero after a load, the adapter scrolls back to that entry.
     */
    public int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_list);
        View moviesLayout = findViewById(R.id.vodMoviesList);
        moviesLayout.requestFocus();

        // Rotate the device in landscape mode
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        Intent intent = getIntent();
        // category_id may be absent. onPostResume reads it only when neither favourites nor genre
        // applies.
        category_id = intent.getStringExtra("category_id");
        user = intent.getParcelableExtra("user");
        genre = intent.getStringExtra("GENRE");

        View rootLayout = findViewById(R.id.rootactivity);
        AppConfig.handleLAFOverLoad(rootLayout, user);

        // Only the key's presence counts, so even a value of "false" turns favourites on.
        if (intent.hasExtra("favourites"))
        {
            favourites = true;
        }

        SearchView movieListSearch = findViewById(R.id.vodMoviesListSearch);
        // The SearchView's text field is found by walking its child views. It may be null, so
        // every use below is guarded.
        EditText movieListSearchEditText = getEditText(MovieListActivity.this, movieListSearch);
        SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        // The query is kept so it can be reapplied to the new adapter built after
                        // each load, the first one too when it comes after the submit.
                        if (adapter != null)
                            adapter.filter(s);
                        actionedQuery = s;
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        // Typing alone does not filter; returning false leaves default handling in
                        // place.
                        return false;
                    }
                };
        movieListSearch.setOnQueryTextListener(listener);

        /**
         * Force a search when go pressed...
         */
        if (movieListSearchEditText != null) {
            // Go or Enter submits the box's current text through the same listener, hides the
            // keyboard and keeps focus on the field. Returning false lets the view run its default
            // editor action too.
            movieListSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
                listener.onQueryTextSubmit(movieListSearch.getQuery().toString());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                movieListSearchEditText.requestFocus();
                return false;
            });

            movieListSearchEditText.setOnKeyListener(
                    new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // The remote's centre key forces the soft keyboard up and clears the
                            // box. The event's action is not checked, so this runs for both the
                            // press and the release.
                            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(movieListSearchEditText, InputMethodManager.SHOW_FORCED);
                                movieListSearchEditText.setText("");
                                return true;
                            }
                            return false;
                        }
                    });

            movieListSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        // Only display a border when the user has selected the button wit the remote control.
                        if (AppConfig.LAF_USE_ICONS ||  AppConfig.CURRENT_DOMAIN.isUseCustomLayout()) {
                            // The highlight drawable gets a 2 pixel stroke in
                            // AppConfig.LAF_ICON_HIGHLIGHT_COLOR; the other branch uses it as
                            // defined.
                            GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.rounded_searchbox_highlighted, null);
                            drawable.setStroke(2, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
                            movieListSearch.setBackground(drawable);

                        }
                        else
                        {
                            movieListSearch.setBackground(getResources().getDrawable(R.drawable.rounded_searchbox_highlighted, null));

                        }
                    } else {
                        // We lost focus so remove the border

                        movieListSearch.setBackground(getResources().getDrawable(R.drawable.rounded_searchbox, null));
                    }
                }
            });
        }


        ImageView sortOrder = findViewById(R.id.sortOrder);
        sortOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: from 0 the first click gives 1 (A-Z). After 5 (watched first) the next
                // click wraps to 1, so the value never returns to 0.
                toggleOrder++;
                if (toggleOrder > 5) {
                    toggleOrder = 1;
                }

                // Only the order call is guarded. The icon and toast below change even with no
                // adapter yet, and the stored value is applied in processFinish.
                if (adapter != null)
                    adapter.order(toggleOrder);
                    if (toggleOrder == 1) {
                        sortOrder.setImageResource(R.drawable.atoz);
                        Toast.makeText(MovieListActivity.this, "Order A-Z", Toast.LENGTH_SHORT).show();
                    } else if (toggleOrder == 2) {
                        sortOrder.setImageResource(R.drawable.ztoa);
                        Toast.makeText(MovieListActivity.this, "Order Z-A", Toast.LENGTH_SHORT).show();
                    } else if (toggleOrder == 3){
                        sortOrder.setImageResource(R.drawable.recentlyaddeddown);
                            Toast.makeText(MovieListActivity.this, "Order most recent first", Toast.LENGTH_SHORT).show();
                    } else if (toggleOrder == 4){
                        sortOrder.setImageResource(R.drawable.recentlyaddedup);
                        Toast.makeText(MovieListActivity.this, "Order oldest first", Toast.LENGTH_SHORT).show();
                    } else if (toggleOrder == 5) {
                        sortOrder.setImageResource(R.mipmap.watched);
                        Toast.makeText(MovieListActivity.this, "Order watched first", Toast.LENGTH_SHORT).show();
                    }

            }
        });

        // Same highlight rule as the search box, applied to the sort button itself.
        sortOrder.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Only display a border when the user has selected the button wit the remote control.
                    if (AppConfig.LAF_USE_ICONS ||  AppConfig.CURRENT_DOMAIN.isUseCustomLayout()) {
                        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.rounded_searchbox_highlighted, null);
                        drawable.setStroke(2, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
                        view.setBackground(drawable);
                    }
                    else
                    {
                        view.setBackground(getResources().getDrawable(R.drawable.rounded_searchbox_highlighted, null));
                    }
                } else {
                    // We lost focus so remove the border
                    view.setBackground(getResources().getDrawable(R.drawable.rounded_searchbox, null));
                }
            }
        });

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Hide the status bar.
        AppUtils.HideBars(getWindow(), false);

        // Focus returns to the list whenever the screen comes back, so remote navigation starts
        // there.
        View moviesLayout = findViewById(R.id.vodMoviesList);
        if (!moviesLayout.hasFocus())
        {
            moviesLayout.requestFocus();
        }
        // In premium look-and-feel the info box background shows VPN state, with the green
        // drawable when connected.
        if (AppConfig.LAF_PREMIUM == true)
        {
            LinearLayoutCompat  alarm = findViewById(R.id.mainmenu_userinfolayout);
            if (ConfigurationVpnActivity.isConnected() == true)
            {
                alarm.setBackgroundResource(R.drawable.messageinfoboxgreen);
            } else {
                alarm.setBackgroundResource(R.drawable.messageinfobox);

            }
        }
        try {


            pc3a623bd task;
            // The load kind is chosen in this order: favourites, then genre, then the special
            // category ids "-2" and "lastmonth", then a numeric category id. Example: category_id
            // "12" with no favourites or genre loads VOD_STREAMS with 12.
            if (favourites == true) {

                // Favourites mode ignores category_id and genre entirely.
                task = new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.FAVOURITES_VOD, 1);

            }
            else if (genre != null) {
                task = new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.VOD_STREAMS_GENRES, -1);
                task.setGenre(genre);
            }
            else if (category_id.equalsIgnoreCase("-2"))
            {
                task = new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.VOD_STREAMS_GENRES, -2);
            }
            else if (category_id.equals("lastmonth")) {
                task = new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.VOD_STREAMS, -1);
                task.setRetrieveRecentData(true);
            } else {
                // A non-numeric or absent category_id throws here. The catch below prints it and
                // no load starts.
                task = new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.VOD_STREAMS, Integer.parseInt(category_id));
            }
            // Runs on every resume, so coming back to this screen reloads and rebuilds the list.
            task.execute();
        } catch (Exception e ) {
            e.printStackTrace();

        }
        moviesLayout.requestFocus();

    }

    /**
     * Depth-first walk that returns the first EditText among the view and its descendants, or null
     * if there is none; mContext is only passed along. Any exception is printed and yields null.
     */
    private EditText getEditText(Context mContext, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    EditText childEditText = getEditText(mContext, vg.getChildAt(i));
                    // The recursion returns null for branches with no EditText, so the loop moves
                    // on to the next child.
                    if (childEditText instanceof EditText) {
                        return (EditText) childEditText;
                    }
                }
            } else {

                if (view instanceof EditText) {
                    Log.d("TAG", "found edit text");
                    return (EditText) view;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void processFinish(String output, String fileToImport) {
    }
    @Override
    public void processFinish(LinkedList liveStreamCategories) {
        // The adapter is built, filtered and ordered before it is attached, so the first drawn
        // state already reflects the saved search and sort.
        RecyclerView movies = findViewById(R.id.vodMoviesList);
        // A new adapter is built on every load. The saved query and the chosen order are
        // reapplied.
        adapter = new pf9b86ea6(liveStreamCategories);
        // Blank or whitespace-only queries are not applied.
        if (actionedQuery != null && actionedQuery.trim().length() > 0) {
            adapter.filter(actionedQuery);
        }
        // Order 0 means none was chosen, so the adapter keeps the order it was given.
        if (toggleOrder > 0) {
            adapter.order(toggleOrder);
        }
        adapter.setUser(user);
        adapter.setContext(this);
        adapter.setFavourites(favourites);
        adapter.setParentRecyclerview(movies);
        ImageView sortOrder = findViewById(R.id.sortOrder);
        adapter.setsortImage(sortOrder);

        adapter.setMovieList(this);
        movies.setAdapter(adapter);

        // Four columns; the adapter is handed the same layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        movies.setLayoutManager(layoutManager);
        adapter.setGridLayoutManager(layoutManager);
        LayoutBuilder.buildContentList(this, user, movies, adapter, (SearchView) findViewById(R.id.vodMoviesListSearch), sortOrder);

        // Item size does not change with content, and up to 20 off-screen item views are kept
        // without rebinding.
        movies.setHasFixedSize(true);
        movies.setItemViewCacheSize(20);

        View moviesLayout = findViewById(R.id.vodMoviesList);
        moviesLayout.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes a keyboard left open by a search once results arrive.
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);

        // If the movie list has been loaded from an earlier screen,
        // then we want to get back to where we started!
        if (position != 0) {
            adapter.scrollToOriginalPosition(position);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
