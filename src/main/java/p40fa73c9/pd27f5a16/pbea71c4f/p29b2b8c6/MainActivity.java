/*
 * Builds the main menu screen. onCreate reads the user from the launching intent and applies
 * AppConfig's look to the root layout. It then fills a fixed three-entry list (TV, Series, Movies)
 * that feeds a MainMenuAdapter inside a RecyclerView. AppConfig.FLATTEN_MENU picks either a
 * two-column grid or a horizontal p3bb9ff43 layout with centre snapping. onPostResume repeats the
 * adapter and layout setup with other padding, shows one of three backgrounds and, in premium
 * mode, colours the user info box by connection state. It reuses the data and user fields set in
 * onCreate, so onCreate has to run first.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p29b2b8c6;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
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
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc9a123fa;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.MainMenuAdapter;

public class MainActivity extends AppCompatActivity implements AsyncResponse {

    /**
     * Built once in onCreate and handed to every adapter made here, including the one rebuilt on
     * each resume.
     */
    private LinkedList<pc9a123fa> data;

    private RecyclerView recyclerView;

    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failure to inflate the layout is printed and then rethrown, so the activity fails to
        // start instead of going on without views.
        try {
            setContentView(R.layout.activity_main_new);

        } catch (Exception e) {
            e.printStackTrace();

            throw e;
        }

        // This is null when the intent carries no "user" extra, and it is passed on to AppConfig
        // and to both adapters as it is.
        user = getIntent().getParcelableExtra("user");

        AppConfig.handleLAFOverLoad(findViewById(R.id.mainmenu_constraint_layout), user);

        data = new LinkedList<>();

        pc9a123fa tv = new pc9a123fa();
        tv.setTitle("TV");
        // None of the three entries gets a target class.
        tv.setClassToLinkTo(null);
        data.addLast(tv);

        pc9a123fa series = new pc9a123fa();
        series.setTitle("Series");
        series.setClassToLinkTo(null);
        data.addLast(series);

        pc9a123fa movies = new pc9a123fa();
        movies.setTitle("Movies");
        movies.setClassToLinkTo(null);
        data.addLast(movies);

        // The factors give about 26% of the screen width in integer steps, for example 1920 * 55 =
        // 105600, / 2 = 52800, * 95 = 5016000, / 10000 = 501 px.
        int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels * 55 / 2 * 95 / 10000;

        recyclerView = findViewById(R.id.menu_recyclerview);
        MainMenuAdapter adapter = new MainMenuAdapter(data);
        adapter.setUser(user);
        adapter.setPixelWidth(width);

        recyclerView.setAdapter(adapter);

        if (AppConfig.FLATTEN_MENU){

            GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
            recyclerView.setLayoutManager(mLayoutManager);
            // The 10 px top and bottom padding set here is replaced by 100 px in onPostResume.
            recyclerView.setPadding(0,10,0,10);

        }
        else{

            // Horizontal and not reversed, so position 0 is the leftmost item.
            final p3bb9ff43 layoutManager = new p3bb9ff43(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            layoutManager.scrollToPosition(0);


            // Center the first child view and snap the items to the center
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // This runs after layout, so the widths are measured by then. getChildAt(0) is
                    // the first item thanks to scrollToPosition(0), and it is present because the
                    // list always holds three entries. The padding is half the space left beside
                    // it, for example (1920 - 501) / 2 = 709 px.
                    int padding = (recyclerView.getWidth() - recyclerView.getChildAt(0).getWidth()) / 2;
                    recyclerView.scrollBy(-padding, 0);
                    SnapHelper snapHelper = new LinearSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                }
            });
        }

        // Tells RecyclerView that changes to the adapter's contents do not change the view's own
        // size.
        recyclerView.setHasFixedSize(true);

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Set to true once a background matching AppConfig.LAF_BACKGROUND_IMAGE is shown. If none
        // matches, the first background is the fallback.
        boolean background2Set = false;

        AppUtils.HideBars(getWindow(), false);

        ImageView LAF_GROUND_BACKGROUND = findViewById(R.id.fullscreenbackground);
        ImageView LAF_GROUND_BACKGROUND2 = findViewById(R.id.fullscreenbackground2);
        ImageView LAF_GROUND_BACKGROUND3 = findViewById(R.id.fullscreenbackground3);

        // All three start hidden so that at most one ends up visible.
        LAF_GROUND_BACKGROUND.setVisibility(View.INVISIBLE);
        LAF_GROUND_BACKGROUND2.setVisibility(View.INVISIBLE);
        LAF_GROUND_BACKGROUND3.setVisibility(View.INVISIBLE);


        if (AppConfig.CURRENT_DOMAIN.getBackgroundImages() != null) {
            for(int i = 0; i < AppConfig.CURRENT_DOMAIN.getBackgroundImages().size(); i++) {
                if (AppConfig.LAF_BACKGROUND_IMAGE.equals(AppConfig.CURRENT_DOMAIN.getBackgroundImages().get(i))) {
                    // Index 0 maps to the first view and 1 to the second. Any later index maps to
                    // the third, so a match at index 4 of five images also shows the third view.
                    if (i == 0)
                        LAF_GROUND_BACKGROUND.setVisibility(View.VISIBLE);
                    else if (i == 1)
                        LAF_GROUND_BACKGROUND2.setVisibility(View.VISIBLE);
                    else
                        LAF_GROUND_BACKGROUND3.setVisibility(View.VISIBLE);

                    background2Set = true;
                    break;
                }
            }
        }

        if (!background2Set)
            LAF_GROUND_BACKGROUND.setVisibility(View.VISIBLE);

        int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels * 55 / 2 * 95 / 10000;

        // On every resume the adapter and layout manager from onCreate are replaced. The
        // post-layout centring step is not repeated here; 370 px side padding is set in its place.
        recyclerView = findViewById(R.id.menu_recyclerview);
        MainMenuAdapter adapter = new MainMenuAdapter(data);
        adapter.setUser(user);
        adapter.setPixelWidth(width);

        recyclerView.setAdapter(adapter);

        if (AppConfig.FLATTEN_MENU){

            GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setPadding(0,100,0,100);

        }
        else{

            final p3bb9ff43 layoutManager = new p3bb9ff43(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setPadding(370,10,370,10);
            layoutManager.scrollToPosition(0);
        }

        recyclerView.setHasFixedSize(true);

        // In premium mode the info box is green when ConfigurationVpnActivity.isConnected()
        // returns true, and plain otherwise.
        if (AppConfig.LAF_PREMIUM) {
            LinearLayoutCompat userinfo = findViewById(R.id.mainmenu_userinfolayout);
            if (ConfigurationVpnActivity.isConnected())
                userinfo.setBackgroundResource(R.drawable.messageinfoboxgreen);
            else
                userinfo.setBackgroundResource(R.drawable.messageinfobox);
        }


    }

    /**
     * Both AsyncResponse callbacks are empty, so results delivered to this activity are ignored.
     */
    @Override
    public void processFinish(String output, String additionalData) {

    }

    @Override
    public void processFinish(LinkedList resultList) {

    }
}
