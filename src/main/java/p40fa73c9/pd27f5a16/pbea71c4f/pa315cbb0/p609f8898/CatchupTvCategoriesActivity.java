/*
 * Shows catch-up TV categories in a RecyclerView for the user passed in the starting intent.
 * onCreate starts a pc3a623bd task for CATCHUP_TV_CATEGORIES with this activity as its
 * AsyncResponse, and the list arrives in processFinish(LinkedList), which filters it, builds a
 * p11f749e2 adapter and lays the list out either as a three-column grid under
 * AppConfig.FLATTEN_MENU or as a centred, snapping horizontal row. onPostResume hides the bars
 * and, for premium look-and-feel, tints the user info box by VPN state.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.p609f8898;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p3bb9ff43;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.ConfigurationVpnActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742.p11f749e2;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p723a1403;

public class CatchupTvCategoriesActivity extends AppCompatActivity implements AsyncResponse {
    /**
     * Once set, this screen's list is centred and snaps.
     */
    private boolean recyclerRunnerAdded = false;
    /**
     * Read from the intent extra in onCreate and passed on to both the task and the adapter.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup_tvcategories);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.user = getIntent().getParcelableExtra("user");
        AppConfig.handleLAFOverLoad(findViewById(R.id.rootactivity), user);
        try {
            (new pc3a623bd(this, this.getFilesDir().getAbsolutePath(), this.user, this, pe82717d7.p97559e5d.CATCHUP_TV_CATEGORIES, -1)).execute();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // This runs on every resume, so the tint below is recomputed and follows VPN changes made
        // on other screens.
        AppUtils.HideBars(this.getWindow(), false);
        if (AppConfig.LAF_PREMIUM) {
            LinearLayoutCompat userInfo = findViewById(R.id.mainmenu_userinfolayout);
            if (ConfigurationVpnActivity.isConnected())
                userInfo.setBackgroundResource(R.drawable.messageinfoboxgreen);
            else
                userInfo.setBackgroundResource(R.drawable.messageinfobox);
        }
    }

    @Override
    public void processFinish(String output1, String output2) {
        // NOP
    }

    @Override
    public void processFinish(LinkedList output) {
        // Drop the categories flagged visible from the result
        LinkedList<p723a1403> postFilter = new LinkedList<>();
        // Matches are gathered first and removed in a second loop, since removing from output
        // while iterating it would throw ConcurrentModificationException; remove uses equals and
        // drops the first match for each category.
        for (p723a1403 category : (LinkedList<p723a1403>)output) {
            if (category.isVisible())
                postFilter.add(category);
        }
        for (p723a1403 category : (LinkedList<p723a1403>)postFilter)
            output.remove(category);

        // Both the grid's column count and the flattened tile width below depend on this value.
        int numberOfColumns = 3;
        RecyclerView recyclerView = findViewById(R.id.catchup_tvCategories);
        p11f749e2 adapter = new p11f749e2(output);
        adapter.setUser(user);
        adapter.setTv(true);
        adapter.setCatchup(true);
        recyclerView.setAdapter(adapter);
        if (AppConfig.FLATTEN_MENU) {
            // 80% or screen width divided by number of columns
            int calculatedPixelWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels * 80 / 100 / numberOfColumns;
            calculatedPixelWidth = calculatedPixelWidth * 95 / 100;  // Add a small margin for divider between columns

            adapter.setPixelWidth(calculatedPixelWidth);
            // Set layout manager to position the items
            recyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
            int s = 5;
            recyclerView.setPadding(s, s, s, s);

            // Anchor the list to the parent's right and end edges
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout rootLayout = findViewById(R.id.rootactivity);
            constraintSet.clone(rootLayout);
            constraintSet.connect(R.id.catchup_tvCategories, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraintSet.connect(R.id.catchup_tvCategories, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.applyTo(rootLayout);
        } else {
            // horizontal row recycler
            p3bb9ff43 horizontalLayoutManager = new p3bb9ff43(
                    this, LinearLayoutManager.HORIZONTAL, false);

            recyclerView.setLayoutManager(horizontalLayoutManager);
            horizontalLayoutManager.scrollToPosition(0);
            // The flag is set only inside the posted runnable, and only once a first child exists,
            // so a later result posts again only if the earlier run found no children.
            if (!recyclerRunnerAdded) {
                // Posting defers the work to the UI queue, so the list has had a chance to lay out
                // and measure its first child.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView.getChildAt(0) == null) {
                            return;
                        }
                        recyclerRunnerAdded = true;
                        int itemWidth = recyclerView.getChildAt(0).getWidth();
                        int feedRecyclerWidth = recyclerView.getWidth();
                        // scroll so that the first item sits in the center of the recycler view
                        int scrollByWidth = (feedRecyclerWidth - itemWidth) / 2;
                        // For example, a 1200 pixel list with 300 pixel items gives (1200 - 300) /
                        // 2 = 450, so the list scrolls by -450.
                        recyclerView.scrollBy(-scrollByWidth, 0);
                        // snap items into place while scrolling
                        SnapHelper feedSnapHelper = new LinearSnapHelper();
                        feedSnapHelper.attachToRecyclerView(recyclerView);
                    }
                });
            }
        }
        // A fixed size lets the list skip re-measuring itself when items change, and focus goes to
        // the list so D-pad input starts there.
        recyclerView.setHasFixedSize(true);
        recyclerView.requestFocus();
    }


}
