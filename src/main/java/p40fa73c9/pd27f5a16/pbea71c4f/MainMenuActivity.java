/*
 * Runs the main menu screen in one of three presentations: a RecyclerView of menu entries, a fixed
 * grid of up to ten image slots, or a layout built by LayoutBuilder. setContentView picks the
 * presentation from AppConfig and the current domain and records it in currentView. onCreate and
 * onPostResume both re-run that choice and rebuild the screen when it has changed. In the image
 * grid each slot opens an activity with the user as the "user" extra, while in list mode the
 * entries go to MainMenuAdapter. Data loads run in pc3a623bd tasks that call back into
 * processFinish, which ends the busy state and may start a timed background cross-fade.
 */
package p40fa73c9.pd27f5a16.pbea71c4f;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.p29b2b8c6.MainActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.SportsViewActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p3bb9ff43;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.LayoutBuilder;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.p254f6425;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.ConfigurationVpnActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc9a123fa;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.p609f8898.CatchupTvCategoriesActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898.p57668a5c;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.p3d5f730c;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p04d583f7;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.p3d7f1907;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.MainMenuAdapter;

public class MainMenuActivity extends AppCompatActivity implements AsyncResponse {

    /**
     * Set to this activity at the start of onCreate; the click listeners and the logout dialog use
     * it to start activities and build the AlertDialog.
     */
    public Context context;
    private RecyclerView recyclerView;
    /**
     * Menu entries in display order, filled only by completeSetupLayout1. onPostResume sets it to
     * null when it switches to the image grid.
     */
    private LinkedList<pc9a123fa> data;
    private MainMenuAdapter adapter;
    private User user;
    /**
     * True from onCreate, and again during reloadData, until a processFinish callback arrives.
     * onPostResume passes the current value to each new adapter, so a list built while loading
     * still shows the busy state.
     */
    private boolean processing = false;
    /**
     * 1 for the RecyclerView layouts and 2 for the flattened image grid, as set by setContentView.
     * The custom layout leaves it unchanged. onPostResume compares it with the mode the current
     * configuration calls for, to detect a change that needs a rebuild.
     */
    private int currentView = 1;
    /**
     * Created on the first processFinish that enables background fading. It stays non-null
     * afterwards, so later callbacks, such as those after reloadData, do not start a second fade
     * loop.
     */
    private Handler handler = null;
    private boolean justCreated = true;

    /**
     * Builds the RecyclerView menu. Entries are added in a fixed order: TV, Sport Schedule,
     * Movies, Series, Favorites, Catchup, Multi, Reload Data, Settings, Logout. Optional entries
     * are left out when their AppConfig flag is off, so Favorites, Reload Data and Logout are
     * always present and the list is never empty. The method also loads the adverts, sizes and
     * attaches the adapter, sets the VPN indicator and starts a CHECK_ALL_DATA load.
     */
    private void completeSetupLayout1(){
        data = new LinkedList<>();

        // The TV entry is created and given its icon before the flag test, but it is only added to
        // the list when LAF_SHOW_TV is set.
        pc9a123fa tv = new pc9a123fa();
        tv.setImageURI(AppConfig.LAF_GENERALTVICON);
        if(AppConfig.LAF_SHOW_TV) {
            tv.setTitle("TV");
            tv.setClassToLinkTo(p04d583f7.class);
            data.addLast(tv);
        }

        if(AppConfig.LAF_SHOW_SPORTS) {
            pc9a123fa sports = new pc9a123fa();
            sports.setImageURI(AppConfig.LAF_GENERALSPORTSICON);
            sports.setTitle("Sport Schedule");
            sports.setClassToLinkTo(SportsViewActivity.class);
            data.addLast(sports);
        }

        if(AppConfig.LAF_SHOW_VOD) {
            pc9a123fa vod = new pc9a123fa();
            vod.setImageURI(AppConfig.LAF_GENERALVODICON);
            vod.setTitle("Movies");
            vod.setClassToLinkTo(p3d7f1907.class);
            data.addLast(vod);
        }

        if(AppConfig.LAF_SHOW_SERIES) {
            pc9a123fa series = new pc9a123fa();
            series.setImageURI(AppConfig.LAF_GENERALSERIESICON);
            series.setTitle("Series");
            series.setClassToLinkTo(p3d5f730c.class);
            data.addLast(series);
        }

        pc9a123fa epg = new pc9a123fa();
        ImageView logo = findViewById(R.id.logo);
        logo.setClickable(true);
        // Tapping the logo switches the clock to a format with weekday, date and seconds. The same
        // pattern is set for both the 12-hour and the 24-hour case, so it applies whatever the
        // device setting.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextClock txtdate = findViewById(R.id.textClock);
                txtdate.setFormat12Hour("E, dd MMM hh:mm:ss");
                txtdate.setFormat24Hour("E, dd MMM hh:mm:ss");
            }
        });

        pc9a123fa favourites = new pc9a123fa();
        favourites.setTitle("Favorites");
        favourites.setImageURI(AppConfig.LAF_GENERALFAVOURITESICON);
        favourites.setClassToLinkTo(MainActivity.class);
        data.addLast(favourites);

        if(AppConfig.LAF_SHOW_CATCH_UP) {
            pc9a123fa catchup = new pc9a123fa();
            catchup.setImageURI(AppConfig.LAF_GENERALCATCHUPICON);
            catchup.setTitle("Catchup");
            catchup.setClassToLinkTo(CatchupTvCategoriesActivity.class);
            data.addLast(catchup);
        }
        try {
            // Throws when user is null or max_connections is not a number. The catch then just
            // leaves out the Multi entry and the rest of the list is built as normal. The entry
            // appears only when the value parses to 2 or more.
            if(AppConfig.LAF_SHOW_MULTISCREEN && Integer.parseInt(user.getMax_connections()) > 1) {
                pc9a123fa multi = new pc9a123fa();
                multi.setImageURI(AppConfig.LAF_GENERALMULTIICON);
                multi.setTitle("Multi");
                multi.setClassToLinkTo(p57668a5c.class);
                data.addLast(multi);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        pc9a123fa reload = new pc9a123fa();
        reload.setImageURI(AppConfig.LAF_GENERALRELOADICON);
        reload.setTitle("Reload Data");
        // Reload Data and Logout get no target class, unlike the other entries, which carry the
        // activity they open.
        reload.setClassToLinkTo(null);
        data.addLast(reload);

        if(AppConfig.LAF_SHOW_CONFIG) {
            pc9a123fa settings = new pc9a123fa();
            settings.setImageURI(AppConfig.LAF_GENERALSETTINGSICON);
            settings.setTitle("Settings");
            settings.setClassToLinkTo(p254f6425.class);
            data.addLast(settings);
        }

        pc9a123fa logout = new pc9a123fa();
        logout.setImageURI(AppConfig.LAF_GENERALLOGOUTICON);
        logout.setTitle("Logout");
        logout.setClassToLinkTo(null);
        data.addLast(logout);

        // Same advert handling as handleAdverts, which onCreate has already run before this
        // method, so the images are requested a second time here.
        if(AppConfig.LAF_ADVERT != null && AppConfig.LAF_ADVERT.trim().length() > 0) {
            // The single-advert case applies only when the second advert is blank and the first
            // URL contains "/fixtures.". Any other first advert keeps the default constraints,
            // even when it is the only one.
            if((AppConfig.LAF_ADVERT2 == null || AppConfig.LAF_ADVERT2.trim().length() == 0) && AppConfig.LAF_ADVERT.contains("/fixtures.")) {

                // Only one advert: hide the second slot and anchor the first to the parent
                ImageView advert2 = findViewById(R.id.advert2);
                advert2.setVisibility(View.GONE);

                // Cloning the live layout's constraints and applying them back changes only the
                // three connections set here. Everything else in mainmenu_constraint_layout keeps
                // its position.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) findViewById(R.id.mainmenu_constraint_layout));


                constraintSet.connect(R.id.advert, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                constraintSet.connect(R.id.advert, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(R.id.advert, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.applyTo((ConstraintLayout) findViewById(R.id.mainmenu_constraint_layout));

                ImageView advert = findViewById(R.id.advert);
                try {
                    // A malformed URL or a failed load call is only printed, so the menu still
                    // builds without the advert image.
                    AppConfig.picasso.load(Uri.parse(AppConfig.LAF_ADVERT)).into(advert);
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
            else {
                ImageView advert = findViewById(R.id.advert);
                try {
                    AppConfig.picasso.load(Uri.parse(AppConfig.LAF_ADVERT)).into(advert);
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if(AppConfig.LAF_ADVERT2 != null && AppConfig.LAF_ADVERT2.trim().length() > 0) {
            ImageView advert = findViewById(R.id.advert2);
            try {
                AppConfig.picasso.load(Uri.parse(AppConfig.LAF_ADVERT2)).into(advert);
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int pixelWidth = displayMetrics.widthPixels;
        // Half of 55 % of the screen, less 5 %: 1920 px gives 1056/2=528, then 501 px per item.
        pixelWidth = pixelWidth * 55 / 100 / 2;
        pixelWidth = pixelWidth * 95 / 100;

        recyclerView = this.findViewById(R.id.menu_recyclerview);
        // The adapter gets the entries, the icon setting, the user, the item width and this
        // activity before it is attached, so the first binding already has them.
        adapter = new MainMenuAdapter(data);
        adapter.setMainMenuImages(AppConfig.LAF_USE_ICONS);
        adapter.setUser(user);
        adapter.setPixelWidth(pixelWidth);
        adapter.setMainMenu(this);
        // Marks the adapter busy because the data load started below has not finished yet.
        // processFinish later clears this.
        adapter.setProcessing(true);
        recyclerView.setAdapter(adapter);

        // FLATTEN_MENU gives a two-column grid. Otherwise the menu is a horizontal strip using
        // p3bb9ff43 as its layout manager, centred and snapped by the posted task below.
        if(AppConfig.FLATTEN_MENU) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setPadding(0, 10, 0, 10);
        }
        else {
            p3bb9ff43 layoutManager = new p3bb9ff43(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            layoutManager.scrollToPosition(0);
            // Posted so it runs after the first layout pass, when child 0 exists and has a width.
            // For example, a 1920 px wide list with 501 px items gives (1920 - 501) / 2 = 709 px,
            // and the list is scrolled by -709.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Centre the first item, then snap items to the centre
                    int childWidth = recyclerView.getChildAt(0).getWidth();
                    int parentWidth = recyclerView.getWidth();
                    int newPadding = (parentWidth - childWidth) / 2;

                    recyclerView.scrollBy(-newPadding, 0);

                    // The snap helper is attached only after the initial scroll, so that scroll is
                    // not snapped.
                    LinearSnapHelper snapHelper = new LinearSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                }
            });
        }
        // Lets the RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);

        // With LAF_PREMIUM set, the user info box shows the lock icon on a green background while
        // the VPN is connected, and the open lock on the plain box otherwise.
        if(AppConfig.LAF_PREMIUM) {
            ImageView vpnImage = findViewById(R.id.vpn);
            LinearLayoutCompat linearLayout = findViewById(R.id.mainmenu_userinfolayout);
            if (ConfigurationVpnActivity.isConnected()) {
                vpnImage.setImageResource(R.drawable.lock);
                linearLayout.setBackgroundResource(R.drawable.messageinfoboxgreen);
            } else {
                vpnImage.setImageResource(R.drawable.lockunlock);
                linearLayout.setBackgroundResource(R.drawable.messageinfobox);
            }
        }
        else {
            ImageView vpnImage = findViewById(R.id.vpn);
        }

        try {
            // onCreate starts a further CHECK_ALL_DATA task after this method returns, so in list
            // mode two loads run and each callback removes the progress bar.
            AppUtils.addProgressBar(this, R.id.mainmenu_constraint_layout);
            // This activity is passed as the AsyncResponse callback. Its processFinish methods clear
            // the busy state and remove the progress bar.
            new pc3a623bd(this, this.getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.CHECK_ALL_DATA, -1).execute();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Fills the fixed image grid. The layout must define views named menuimg1 to menuimg10, each
     * with a matching menuimgNbg background that takes clicks and focus. Slot views are found by
     * name at runtime, so a missing name yields id 0 and a null view.
     */
    private void completeSetupLayout2(){
        ImageView tv = null;
        ImageView bg = null;

        // Next free slot number. It advances only for entries that are shown, so entries pack into
        // the lowest slots. For example, with TV off and Sports on, Sports takes slot 1 and Movies
        // slot 2. With every option on, Logout lands in slot 10 and cnt ends at 11.
        int cnt = 1;
        if(AppConfig.LAF_SHOW_TV) {
            tv = findViewById(getResources().getIdentifier("menuimg" + cnt, "id", getPackageName()));
            bg = findViewById(getResources().getIdentifier("menuimg" + cnt + "bg", "id", getPackageName()));
            AppConfig.picasso.load(AppConfig.LAF_GENERALTVICON).into(tv);
            // The listener is attached to the background view, not the icon. The icon only shows
            // the picture, and FocusHandlers.ImageViewHandler reacts to focus on the same
            // background.
            bg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent tv = new Intent(context, p04d583f7.class);
                    tv.putExtra("user", user);
                    context.startActivity(tv);
                }
            });
            bg.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
            cnt++;
        }

        if(AppConfig.LAF_SHOW_SPORTS) {
            ImageView sports = findViewById(getResources().getIdentifier("menuimg" + cnt, "id", getPackageName()));
            bg = findViewById(getResources().getIdentifier("menuimg" + cnt + "bg", "id", getPackageName()));
            AppConfig.picasso.load(AppConfig.LAF_GENERALSPORTSICON).into(sports);
            bg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sports = new Intent(context, SportsViewActivity.class);
                    sports.putExtra("user", user);
                    context.startActivity(sports);
                }
            });
            bg.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
            cnt++;
        }

        if(AppConfig.LAF_SHOW_VOD) {
            ImageView vod = findViewById(getResources().getIdentifier("menuimg" + cnt, "id", getPackageName()));
            bg = findViewById(getResources().getIdentifier("menuimg" + cnt + "bg", "id", getPackageName()));
            AppConfig.picasso.load(AppConfig.LAF_GENERALVODICON).into(vod);
            bg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent vod = new Intent(context, p3d7f1907.class);
                    vod.putExtra("user", user);
                    context.startActivity(vod);
                }
            });
            bg.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
            cnt++;
        }

        if(AppConfig.LAF_SHOW_SERIES) {
            ImageView series = findViewById(getResources().getIdentifier("menuimg" + cnt, "id", getPackageName()));
            bg = findViewById(getResources().getIdentifier("menuimg" + cnt + "bg", "id", getPackageName()));
            AppConfig.picasso.load(AppConfig.LAF_GENERALSERIESICON).into(series);
            bg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent vod = new Intent(context, p3d5f730c.class);
                    vod.putExtra("user", user);
                    context.startActivity(vod);
                }
            });
            bg.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
            cnt++;
        }

        ImageView favourites = findViewById(getResources().getIdentifier("menuimg" + cnt, "id", getPackageName()));
        bg = findViewById(getResources().getIdentifier("menuimg" + cnt + "bg", "id", getPackageName()));
        AppConfig.picasso.load(AppConfig.LAF_GENERALFAVOURITESICON).into(favourites);
        bg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent fav = new Intent(context, MainActivity.class);
                fav.putExtra("user", user);
                context.startActivity(fav);
            }
        });
        bg.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
        cnt++;

        if(AppConfig.LAF_SHOW_CATCH_UP) {
            ImageView catchup = findViewById(getResources().getIdentifier("menuimg" + cnt, "id", getPackageName()));
            bg = findViewById(getResources().getIdentifier("menuimg" + cnt + "bg", "id", getPackageName()));
            AppConfig.picasso.load(AppConfig.LAF_GENERALCATCHUPICON).into(catchup);
            bg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent catchup = new Intent(context, CatchupTvCategoriesActivity.class);
                    catchup.putExtra("user", user);
                    context.startActivity(catchup);
                }
            });
            bg.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
            cnt++;
        }

        try {
            // If parsing fails, the catch leaves cnt unchanged, so Reload takes the slot Multi
            // would have used.
            if (AppConfig.LAF_SHOW_MULTISCREEN && Integer.parseInt(user.getMax_connections()) > 1) {
                ImageView multi = findViewById(getResources().getIdentifier("menuimg" + cnt, "id", getPackageName()));
                bg = findViewById(getResources().getIdentifier("menuimg" + cnt + "bg", "id", getPackageName()));
                AppConfig.picasso.load(AppConfig.LAF_GENERALMULTIICON).into(multi);
                bg.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent multi = new Intent(context, p57668a5c.class);
                        multi.putExtra("user", user);
                        context.startActivity(multi);
                    }
                });
                bg.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
                cnt++;
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        ImageView reload = findViewById(getResources().getIdentifier("menuimg" + cnt, "id", getPackageName()));
        bg = findViewById(getResources().getIdentifier("menuimg" + cnt + "bg", "id", getPackageName()));
        AppConfig.picasso.load(AppConfig.LAF_GENERALRELOADICON).into(reload);
        bg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the other slots, Reload stays on this screen and reloads the data through
                // reloadData.
                reloadData();
            }
        });
        bg.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
        cnt++;

        if(AppConfig.LAF_SHOW_CONFIG) {
            ImageView settings = findViewById(getResources().getIdentifier("menuimg" + cnt, "id", getPackageName()));
            bg = findViewById(getResources().getIdentifier("menuimg" + cnt + "bg", "id", getPackageName()));
            AppConfig.picasso.load(AppConfig.LAF_GENERALSETTINGSICON).into(settings);
            bg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent settings = new Intent(context, p254f6425.class);
                    settings.putExtra("user", user);
                    context.startActivity(settings);
                }
            });
            bg.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
            cnt++;
        }

        ImageView logout = findViewById(getResources().getIdentifier("menuimg" + cnt, "id", getPackageName()));
        bg = findViewById(getResources().getIdentifier("menuimg" + cnt + "bg", "id", getPackageName()));
        AppConfig.picasso.load(AppConfig.LAF_GENERALLOGOUTICON).into(logout);
        bg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Yes stops the VPN if it is connected, then finishAffinity closes this activity
                // together with those below it in the task that share its affinity. No leaves
                // everything as it is.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                if(ConfigurationVpnActivity.isConnected()) {
                                    ConfigurationVpnActivity.stopVPNOnLogOut();
                                }
                                finishAffinity();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Logout?").setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }
        });
        bg.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);
        cnt++;

        // Hide the remaining unused menu slots
        for(int x=cnt; x < 11; x++) {
            ImageView img = findViewById(getResources().getIdentifier("menuimg" + x, "id", getPackageName()));
            ImageView bkg = findViewById(getResources().getIdentifier("menuimg" + x + "bg", "id", getPackageName()));
            img.setVisibility(View.GONE);
            img.setFocusable(false);
            img.setClickable(false);
            bkg.setVisibility(View.GONE);
            bkg.setFocusable(false);
            bkg.setClickable(false);
        }
        ((ImageView) findViewById(getResources().getIdentifier("menuimg1bg", "id", getPackageName()))).requestFocus();
    }
    private void completeSetupLayout3(){
        // In custom-layout mode LayoutBuilder builds the whole menu into the root constraint
        // layout. This activity adds only the progress bar and the data load from onCreate.
        LayoutBuilder.buildMainMenu((ConstraintLayout)findViewById(R.id.mainmenu_constraint_layout), context, this, user);
    }
    /**
     * Loads the one or two advert images from AppConfig. When only the first advert is set and its
     * URL contains "/fixtures.", the second slot is hidden and the first is pinned to the parent's
     * right, top and bottom edges. Blank or null URLs are skipped, and load errors are only
     * printed.
     */
    private void handleAdverts() {
        if(AppConfig.LAF_ADVERT != null && AppConfig.LAF_ADVERT.trim().length() > 0) {
            if((AppConfig.LAF_ADVERT2 == null || AppConfig.LAF_ADVERT2.trim().length() == 0) && AppConfig.LAF_ADVERT.contains("/fixtures.")) {

                // Only one advert: hide the second slot and anchor the first to the parent
                ImageView advert2 = findViewById(R.id.advert2);
                advert2.setVisibility(View.GONE);

                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) findViewById(R.id.mainmenu_constraint_layout));


                constraintSet.connect(R.id.advert, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                constraintSet.connect(R.id.advert, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(R.id.advert, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.applyTo((ConstraintLayout) findViewById(R.id.mainmenu_constraint_layout));

                ImageView advert = findViewById(R.id.advert);
                try {
                    AppConfig.picasso.load(Uri.parse(AppConfig.LAF_ADVERT)).into(advert);
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
            else {
                ImageView advert = findViewById(R.id.advert);
                try {
                    AppConfig.picasso.load(Uri.parse(AppConfig.LAF_ADVERT)).into(advert);
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if(AppConfig.LAF_ADVERT2 != null && AppConfig.LAF_ADVERT2.trim().length() > 0) {
            ImageView advert = findViewById(R.id.advert2);
            try {
                AppConfig.picasso.load(Uri.parse(AppConfig.LAF_ADVERT2)).into(advert);
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Chooses the layout resource. A usable custom layout gives activity_main_new_3. A flattened
     * menu with icons gives activity_main_new_2 (currentView 2), or its wide form when neither
     * advert is set. Anything else gives activity_main_new (currentView 1), except that a
     * flattened menu without adverts uses activity_main_new_wide. For example, FLATTEN_MENU on,
     * icons off and no adverts gives activity_main_new_wide.
     */
    private void setContentView() {
        try {
            // The same custom-layout test appears in onCreate and onPostResume, and all three must
            // match for the screen to be built consistently.
            if (AppConfig.CURRENT_DOMAIN.isUseCustomLayout() && AppConfig.CURRENT_DOMAIN.getCustomLayoutURL() != null && AppConfig.CURRENT_DOMAIN.getCustomLayout() != null) {
                setContentView(R.layout.activity_main_new_3);
            } else if (AppConfig.FLATTEN_MENU && (AppConfig.CURRENT_DOMAIN.isUseIcons() || (AppConfig.LAF_USE_ICONS && !AppConfig.LAF_PREMIUM))) {
                if ((AppConfig.LAF_ADVERT != null && AppConfig.LAF_ADVERT.trim().length() != 0) ||
                        (AppConfig.LAF_ADVERT2 != null && AppConfig.LAF_ADVERT2.trim().length() != 0))
                    setContentView(R.layout.activity_main_new_2);
                else
                    setContentView(R.layout.activity_main_new_2_wide);
                currentView = 2;
            } else {
                if (!AppConfig.FLATTEN_MENU || ((AppConfig.LAF_ADVERT != null && AppConfig.LAF_ADVERT.trim().length() != 0) ||
                        (AppConfig.LAF_ADVERT2 != null && AppConfig.LAF_ADVERT2.trim().length() != 0)))
                    setContentView(R.layout.activity_main_new);
                else
                    setContentView(R.layout.activity_main_new_wide);
                currentView = 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Rethrown after printing, so a failure here stops onCreate instead of continuing with
            // no layout.
            throw ex;
        }
    }

    @Override
    public void onBackPressed() {
        // Records "backfrommainmenu" as "true" in the DbHelper config store before the default
        // back handling finishes this activity.
        new DbHelper().storeConfigItem("backfrommainmenu", "true");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = MainMenuActivity.this;
        processing = true;
        setContentView();
        user = getIntent().getParcelableExtra("user");
        // Applies the AppConfig look-and-feel overrides to the freshly inflated root view, before
        // the mode-specific setup fills it.
        AppConfig.handleLAFOverLoad(findViewById(R.id.mainmenu_constraint_layout), user);

        if (AppConfig.CURRENT_DOMAIN.isUseCustomLayout() && AppConfig.CURRENT_DOMAIN.getCustomLayoutURL() != null && AppConfig.CURRENT_DOMAIN.getCustomLayout() != null) {
            completeSetupLayout3();
        } else if (currentView == 2) {
            handleAdverts();
            completeSetupLayout2();
        }
        else {
            handleAdverts();
            completeSetupLayout1();
        }

        try {
            AppUtils.addProgressBar(this, R.id.mainmenu_constraint_layout);
            // This activity is both the Context and the AsyncResponse, so the result comes back to
            // processFinish. A failure to start is only printed, which leaves the progress bar
            // showing.
            new pc3a623bd(this, this.getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.CHECK_ALL_DATA, -1).execute();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
        AppUtils.HideBars(getWindow(), false);
        if (AppConfig.CURRENT_DOMAIN.isUseCustomLayout() && AppConfig.CURRENT_DOMAIN.getCustomLayoutURL() != null && AppConfig.CURRENT_DOMAIN.getCustomLayout() != null) {
            return;
        }
        else if(AppConfig.FLATTEN_MENU && (AppConfig.CURRENT_DOMAIN.isUseIcons() || (AppConfig.LAF_USE_ICONS && !AppConfig.LAF_PREMIUM))) {
            if(currentView != 2) {
                setContentView();
                AppConfig.handleLAFOverLoad(findViewById(R.id.mainmenu_constraint_layout), user);
                completeSetupLayout2();
                handleAdverts();
                currentView = 2;
                // The image grid has no adapter or list, so both are dropped. processFinish checks
                // adapter for null before using it.
                adapter = null;
                data = null;
                System.gc();
            }
        }
        else {
            if(currentView != 1) {
                setContentView();
                AppConfig.handleLAFOverLoad(findViewById(R.id.mainmenu_constraint_layout), user);
                handleAdverts();
                currentView = 1;
                // completeSetupLayout1 runs only when the mode changes. The code after it still
                // rebuilds the adapter on every resume in list mode, replacing the one made in
                // onCreate.
                completeSetupLayout1();
            }

            DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
            int pixelWidth = displayMetrics.widthPixels;
            // Dividing by 100 before multiplying rounds differently from completeSetupLayout1. For
            // 1920 px: 1920/100 = 19, 19*55 = 1045, /2 = 522, then 522/100 = 5, 5*95 = 475 px,
            // against 501 px there.
            pixelWidth = ((pixelWidth / 100) * 55) / 2;
            pixelWidth = (pixelWidth / 100) * 95;
            recyclerView = this.findViewById(R.id.menu_recyclerview);
            adapter = new MainMenuAdapter(data);
            adapter.setMainMenuImages(AppConfig.LAF_USE_ICONS);
            adapter.setUser(user);
            adapter.setMainMenu(this);
            adapter.setPixelWidth(pixelWidth);
            adapter.setProcessing(processing);
            recyclerView.setAdapter(adapter);
            if (AppConfig.FLATTEN_MENU)
            {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setPadding(0, 100, 0, 100);
            }
            else
            {
                p3bb9ff43 layoutManager = new p3bb9ff43(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                // The carousel gets fixed 370 px side padding here instead of the posted centring
                // scroll used in completeSetupLayout1.
                recyclerView.setPadding(370, 10, 370, 10);
                layoutManager.scrollToPosition(0);
            }
            recyclerView.setHasFixedSize(true);
        }

        if(AppConfig.LAF_PREMIUM) {
            ImageView vpnImage = findViewById(R.id.vpn);
            LinearLayoutCompat linearLayout = findViewById(R.id.mainmenu_userinfolayout);
            if (ConfigurationVpnActivity.isConnected()) {
                vpnImage.setImageResource(R.drawable.lock);
                linearLayout.setBackgroundResource(R.drawable.messageinfoboxgreen);
            } else {
                vpnImage.setImageResource(R.drawable.lockunlock);
                linearLayout.setBackgroundResource(R.drawable.messageinfobox);
            }
        }
        else {
            ImageView vpnImage = findViewById(R.id.vpn);
        }
    }

    // The background fade ends with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void processFinish(String consoleMessage, String output)
    {
        this.processing = false;
        if(this.adapter != null)
            this.adapter.setProcessing(false);
        AppUtils.removeProgressBar(this, R.id.mainmenu_constraint_layout);
        if(AppConfig.CURRENT_DOMAIN.isFadeBackgrounds() && AppConfig.LAF_BACKGROUND_IMAGES != null && AppConfig.LAF_BACKGROUND_IMAGES.size() > 1) {
            final int fadetime =  AppConfig.CURRENT_DOMAIN.getFadeBackgroundTime();
            if(handler == null)
            {
                handler = new Handler();
                // Periodically cross-fade between the background images
                final Runnable updateTask = new Runnable() {
                    @Override
                    public void run() {
                        ImageView iv1 = findViewById(R.id.fullscreenbackground);
                        ImageView iv2 = findViewById(R.id.fullscreenbackground2);
                        ImageView iv3 = findViewById(R.id.fullscreenbackground3);
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                        // The current front image is read from exact alpha values, which hold once
                        // the previous 3000 ms fade has finished. With three images the order is
                        // 1, 2, 3, 1. With two images it is 1, 2, 1 and iv3 is never used.
                        // LAF_BACKGROUND_IMAGE is updated to the index of the image now fading in.
                        if(iv3.getAlpha() == 1)
                        {
                            iv1.animate().alpha(1.0f).setDuration(3000).setListener(null);
                            iv3.animate().alpha(0.0f).setDuration(3000).setListener(null);
                            AppConfig.LAF_BACKGROUND_IMAGE =  AppConfig.LAF_BACKGROUND_IMAGES.get(0);
                        }
                        else if(iv2.getAlpha() == 1 && AppConfig.LAF_BACKGROUND_IMAGES.size() > 2)
                        {
                            iv3.animate().alpha(1.0f).setDuration(3000).setListener(null);
                            iv2.animate().alpha(0.0f).setDuration(3000).setListener(null);
                            AppConfig.LAF_BACKGROUND_IMAGE =  AppConfig.LAF_BACKGROUND_IMAGES.get(2);
                        }
                        else if(iv2.getAlpha() == 1)
                        {
                            iv1.animate().alpha(1.0f).setDuration(3000).setListener(null);
                            iv2.animate().alpha(0.0f).setDuration(3000).setListener(null);
                            AppConfig.LAF_BACKGROUND_IMAGE =  AppConfig.LAF_BACKGROUND_IMAGES.get(0);
                        }
                        else
                        {
                            iv2.animate().alpha(1.0f).setDuration(3000).setListener(null);
                            iv1.animate().alpha(0.0f).setDuration(3000).setListener(null);
                            AppConfig.LAF_BACKGROUND_IMAGE =  AppConfig.LAF_BACKGROUND_IMAGES.get(1);
                        }
                        // Reposts itself, so the loop runs until onDestroy removes the handler's
                        // callbacks.
                        handler.postDelayed(this, fadetime);
                    }
                };
                handler.postDelayed(updateTask, fadetime);
            }
        }
    }
    @Override
    public void processFinish(LinkedList cats) {
        this.processing = false;
        if(this.adapter != null)
            this.adapter.setProcessing(false);
        AppUtils.removeProgressBar(this, R.id.mainmenu_constraint_layout);
    }
    /**
     * Starts a CHECK_ALL_DATA task with forceDataReload(true), showing the busy state and progress
     * bar until processFinish clears them. If creating or starting the task throws, the progress
     * bar is removed at once.
     */
    public void reloadData() {
        try {
            this.processing = true;
            if(this.adapter != null)
                this.adapter.setProcessing(true);
            AppUtils.addProgressBar(this, R.id.mainmenu_constraint_layout);
            pc3a623bd asyncTask = new pc3a623bd(this, this.getFilesDir().getAbsolutePath(), user, this, pe82717d7.p97559e5d.CHECK_ALL_DATA, -1);
            asyncTask.forceDataReload(true);
            asyncTask.execute();
        }
        catch(Exception ex) {
            AppUtils.removeProgressBar(this, R.id.mainmenu_constraint_layout);
            ex.printStackTrace();
        }

    }
}
