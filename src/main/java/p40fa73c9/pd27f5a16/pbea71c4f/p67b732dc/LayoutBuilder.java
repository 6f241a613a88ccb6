/*
 * Turns the current domain's JSON screen description into views on a ConstraintLayout for the main
 * menu, category lists, content lists and the movie and series detail screens. Each build walks
 * one array of entries and turns their tloc, lloc, rloc and bloc values into guidelines shared by
 * all entries. It then dispatches on each entry's type to a helper that creates and constrains the
 * view, and finally links d-pad focus between the stored views. Some results pass through static
 * state: buildMainMenu sets the has* flags that buildContentList reads, and the detail builds
 * leave trailer styling in AppConfig for showTrailer, so those builds must run first.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import net.mivitia.smv.players.YouTubePlayer;

import java.util.Hashtable;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p29b2b8c6.MainActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.p254f6425;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.ConfigurationVpnActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.peabb6742.MenuAdapter;
import p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.p609f8898.CatchupTvCategoriesActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.MainMenuActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898.p57668a5c;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.p3d5f730c;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p07909902;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.peabb6742.p33173ba8;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.peabb6742.p93f8e347;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p04d583f7;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.p3d7f1907;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p5c749534;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.peabb6742.p17b7c2cf;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.peabb6742.pf9b86ea6;

/**
 * Builds screens from the JSON held in AppConfig.CURRENT_DOMAIN.getCustomLayout(). Every build
 * method reads that JSON again, creates fresh guide tables, adds views to the given
 * ConstraintLayout and catches every exception itself. A failing entry therefore stops the
 * remaining entries and the navigation pass, but the views added before it stay on screen.
 */
public class LayoutBuilder {
    /**
     * Each flag records whether the layout JSON has the matching top-level key. buildMainMenu
     * rewrites them every time it parses the layout, and they stay false until it has.
     * buildContentList reads hasVodContentList and hasSeriesContentList to decide whether a list
     * gets a custom layout at all, so a list screen opened before the main menu was built keeps
     * its default layout.
     */
    public static boolean hasVodCats = false;
    public static boolean hasVodContentList = false;
    public static boolean hasVodDetail = false;

    /**
     * Series counterparts of the flags above, set by the same buildMainMenu pass from the
     * "seriescats", "seriescontentlist" and "seriesoverviewlist" keys.
     */
    public static boolean hasSeriesCats = false;
    public static boolean hasSeriesContentList = false;
    public static boolean hasSeriesOverviewList = false;

    /**
     * Places the main menu entries in array order. Most entries keep their focusable view in
     * views, keyed by type (text and image entries by their "name"), for the handleNavigation pass
     * at the end. Placement reads views as it goes, so a neighbour named in an entry's "lcon",
     * "rcon", "tcon" or "bcon" must belong to an earlier entry. Guides, in contrast, are created
     * from the entry's own position keys just before it is placed.
     */
    public static void buildMainMenu(ConstraintLayout constraintLayout, Context context, AppCompatActivity activity, User user)
    {
        String json = null;
        JSONArray contentarray = null;
        try {
            Hashtable<String, View> views = new Hashtable<>();
            // dpWidth is the screen width in density-independent pixels: 1080 pixels at density
            // 3.0 gives 360, while 1920 pixels at density 1.0 gives 1920.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float dpWidth = metrics.widthPixels / metrics.density;
            Log.d("DISPLAYWIDTH",String.format("%s", dpWidth));

            // The layout is read and parsed again on every call. Text that is not a JSON object
            // throws here, and the outer catch then leaves the layout untouched.
            json = AppConfig.CURRENT_DOMAIN.getCustomLayout();
            JSONObject jsonObject = new JSONObject(json);
            // The flags are set before any entry is placed, so they reflect the keys present even
            // if a later entry fails and ends the build.
            hasVodCats = jsonObject.has("vodcats");
            hasVodContentList = jsonObject.has("vodcontent");
            hasVodDetail = jsonObject.has("voddetail");
            hasSeriesCats = jsonObject.has("seriescats");
            hasSeriesContentList = jsonObject.has("seriescontentlist");
            hasSeriesOverviewList = jsonObject.has("seriesoverviewlist");


            // urlroot is optional; without it, relative urls are used exactly as written.
            String urlroot = jsonObject.has("urlroot") ? jsonObject.getString("urlroot") : null;
            // Under 700 dp the "custommenus" array is used when it exists, so in the examples
            // above a 360 dp phone gets that array and the 1920 dp screen gets "custommenu". A
            // missing "custommenu" makes getJSONArray throw on the other path, and nothing is
            // built.
            if (dpWidth < 700 && jsonObject.has("custommenus")) {
                contentarray = jsonObject.getJSONArray("custommenus");
            } else {
                contentarray = jsonObject.getJSONArray("custommenu");
            }

            // Positions are percentages unless "measure" is exactly "px". A missing key, or any
            // other value such as "PX", keeps percent mode.
            boolean percent = !jsonObject.has("measure") || !jsonObject.getString("measure").equals("px");

            // Both tables are keyed by the raw position string and shared by every entry of this
            // build, so two entries with a "tloc" of "10" use one guideline. headerguides holds
            // the horizontal lines from tloc and bloc; vertcalguides holds the vertical lines from
            // lloc and rloc.
            Hashtable<String, Guideline> headerguides = new Hashtable<>();
            Hashtable<String, Guideline> vertcalguides = new Hashtable<>();

            for (int i=0; i<contentarray.length(); i++)
            {
                // An entry with a "go" key is only a reference. It is swapped for the top-level
                // object named by its "type", so {"type":"header","go":1} is built from
                // jsonObject's "header" object. handleNavigation still reads the focus keys from
                // the reference entry in the array, not from that object.
                JSONObject gridObject = contentarray.getJSONObject(i);
                if (gridObject.has("go"))
                {
                    String ref_type = gridObject.getString("type");
                    gridObject = jsonObject.getJSONObject(ref_type);
                }

                // Guides must exist before the lookups below. addGuide skips a position string
                // that already has a guide.
                addGuides(gridObject, headerguides, vertcalguides, percent, constraintLayout, context);

                String itemtype = gridObject.getString("type");
                String htype = gridObject.has("htype") ? gridObject.getString("htype") : null;
                // width and height stay strings here and are parsed per branch. A "go" target
                // supplies its own sizes.
                String width = gridObject.has("width") ? gridObject.getString("width") : null;
                String height = gridObject.has("height") ? gridObject.getString("height") : null;
                String url = null;
                // A url that is non-empty and does not start with "http" gets urlroot put in
                // front: "tv.png" becomes urlroot followed directly by tv.png. A url that starts
                // with "http", and an empty url, are kept as they are. No separator is inserted,
                // so urlroot must end with one if the urls need it.
                if (gridObject.has("url")) {
                    url = gridObject.getString("url");
                    if (urlroot != null && !url.equals("") && !url.startsWith("http")) {
                        url = urlroot + url;
                    }
                }
                Guideline lguide = null;
                Guideline tguide = null;

                // A missing key, or a position whose guide could not be created, leaves the guide
                // null. handleConstraints then falls back to the entry's "lcon" or "tcon"
                // neighbour, while addImageView needs both guides.
                if (gridObject.has("lloc"))
                {
                    lguide = vertcalguides.get(gridObject.getString("lloc"));
                }

                if (gridObject.has("tloc"))
                {
                    tguide = headerguides.get(gridObject.getString("tloc"));
                }


                // The width and height strings are parsed for every widget branch, so a missing or
                // non-numeric value throws and ends the build. If a AppConfig.LAF_SHOW_* flag is
                // off, its type matches no later branch and the entry is skipped. The "multi" test
                // parses user.getMax_connections() only for a "multi" entry.
                if (AppConfig.LAF_SHOW_TV && itemtype.equals("tv"))
                    views.put("tv", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, p04d583f7.class, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                else if (AppConfig.LAF_SHOW_VOD && itemtype.equals("vod"))
                    views.put("vod", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, p3d7f1907.class, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                else if (AppConfig.LAF_SHOW_SERIES && itemtype.equals("series"))
                    views.put("series", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, p3d5f730c.class, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("motd"))
                {
                    // A "motd" entry with a non-blank url becomes an icon whose click opens the
                    // message dialog. Without one it becomes a scrolling message box, which needs
                    // "bloc", "rloc" and "backgroundcolor"; if any is missing, getString throws
                    // and ends the build.
                    if (url != null && url.trim().length() > 0)
                        views.put("motd", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, true, context, activity, user, htype, gridObject, views));
                    else
                    {
                        Guideline bguide = headerguides.get(gridObject.getString("bloc"));
                        Guideline rguide = vertcalguides.get(gridObject.getString("rloc"));
                        // backgroundcolor is read from the array entry itself, not from a "go"
                        // target. The view stored is the box's inner text, the part that takes
                        // focus.
                        views.put("motd", addMainMessageBox(Integer.parseInt(width), Integer.parseInt(height), "", null, constraintLayout, lguide, tguide, bguide, rguide, contentarray.getJSONObject(i).getString("backgroundcolor"), context , user, views, gridObject));
                    }
                }
                else if (AppConfig.LAF_SHOW_SPORTS && itemtype.equals("sports"))
                    views.put("sports", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, SportsViewActivity.class, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("favs"))
                    views.put("favs", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, MainActivity.class, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                else if (AppConfig.LAF_SHOW_CATCH_UP && itemtype.equals("catchup"))
                    views.put("catchup", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, CatchupTvCategoriesActivity.class, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("reload"))
                    views.put("reload", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, CatchupTvCategoriesActivity.class, constraintLayout, lguide, tguide, true, false, false, context, activity, user, htype, gridObject, views));
                else if (AppConfig.LAF_SHOW_CONFIG && itemtype.equals("settings"))
                    views.put("settings", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, p254f6425.class, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("logout"))
                    views.put("logout", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, CatchupTvCategoriesActivity.class, constraintLayout, lguide, tguide, false, true, false, context, activity, user, htype, gridObject, views));
                else if (AppConfig.LAF_SHOW_MULTISCREEN && itemtype.equals("multi") && Integer.parseInt(user.getMax_connections()) > 1)
                    views.put("multi", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, p57668a5c.class, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("logo"))
                    addLogo(gridObject, url, urlroot, views, width, height, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype);
                else if (itemtype.equals("clock"))
                {
                    // getClockVars returns the format, background, text size and text colour in
                    // that order. Each is null when its key is missing, except the format, which
                    // has a default.
                    String[] clockvars = getClockVars(gridObject);
                    views.put("clock", addTextClock(Integer.parseInt(width), Integer.parseInt(height), context, lguide, tguide, constraintLayout, clockvars[0], clockvars[1], clockvars[2], clockvars[3], gridObject, views));
                }
                else if (itemtype.equals("ad1"))
                    views.put("ad1", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("ad2"))
                    views.put("ad2", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("vpn"))
                {
                    // When the VPN is connected and the entry has "vpnonurl", that url replaces
                    // the normal one. It is read from the array entry and is not prefixed with
                    // urlroot.
                    if (contentarray.getJSONObject(i).has("vpnonurl") && ConfigurationVpnActivity.isConnected())
                        url = contentarray.getJSONObject(i).getString("vpnonurl");
                    views.put("vpn", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, ConfigurationVpnActivity.class, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
                }
                else if (itemtype.equals("text"))
                {
                    // addText has already stored the view under the same name, so this put changes
                    // nothing. A duplicate name overwrites the earlier view, and only the last one
                    // can then be a focus target or neighbour.
                    TextView tv = addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, null, null, null, null);
                    views.put(gridObject.getString("name"), tv);
                }
                else if (itemtype.equals("image"))
                {
                    // A plain image is not focusable, but a later entry can still name it as an
                    // "lcon"-style neighbour.
                    ImageView iv = addImageView(Integer.parseInt(width), Integer.parseInt(height), context, constraintLayout, lguide, tguide, url);
                    views.put(gridObject.getString("name"), iv);
                }
                else if (itemtype.equals("custom")) {

                    // The named class is loaded through the context's class loader. A missing or
                    // unloadable name is printed and leaves customClass null. The icon is then
                    // neither clickable nor focusable unless one of the trigger flags below gives
                    // it a click action.
                    Class customClass = null;
                    try
                    {
                        if (gridObject.has("classname")){
                            String classname = gridObject.getString("classname");
                            customClass = context.getClassLoader().loadClass(classname);
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // Each trigger is on only for the exact string "1". When several are on,
                    // addMainIconImage gives reload precedence over logout, and logout over the
                    // message dialog.
                    boolean reload = gridObject.has("triggerreload") && gridObject.getString("triggerreload").equals("1");
                    boolean logout = gridObject.has("triggerlogout") && gridObject.getString("triggerlogout").equals("1");
                    boolean motd = gridObject.has("motd") && gridObject.getString("motd").equals("1");

                    // The custom icon is not stored in views, so handleNavigation cannot link
                    // focus to or from it, and no later entry can name it as a neighbour.
                    addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, customClass, constraintLayout,lguide, tguide, reload, logout, motd, context, activity, user, htype, gridObject, views);
                }
                else if (itemtype.equals("scrollmenu")) {
                    // Unlike most entries, the scrolling menu needs all four position keys; a
                    // missing "bloc" or "rloc" makes getString throw.
                    Guideline bguide = headerguides.get(gridObject.getString("bloc"));
                    Guideline rguide = vertcalguides.get(gridObject.getString("rloc"));

                    // addScrollingMenu returns null when it fails. Hashtable.put rejects a null
                    // value with a NullPointerException, so such a failure also ends this build.
                    views.put("scrollmenu", addScrollingMenu(gridObject, context, constraintLayout, lguide, tguide, bguide, rguide, user));
                }

            }

            // Focus links are made only after every entry is placed, since an entry may point at a
            // view created by a later one.
            handleNavigation(contentarray, views);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the movie detail screen from the "voddetail" array, filling text from vodInfo. It
     * returns the views the caller must fill or wire up, keyed "plot", "tick", "title", "poster",
     * "trailer", "usebackdrop" and "rating". A key is present only when its entry exists and was
     * built, and the table is returned even when the build stopped early.
     */
    public static Hashtable buildVODDetailLayout(ConstraintLayout constraintLayout, Context context, AppCompatActivity activity, User user, p5c749534 vodInfo)
    {
        Hashtable<String, View> result = new Hashtable<>();
        String json = null;
        JSONArray contentarray = null;
        try {
            // The trailer style is cleared first so that a layout without those keys does not
            // reuse the style left by an earlier detail screen. -99 is the radius that showTrailer
            // treats as unset.
            AppConfig.T_VOD_TRAILER_BG = null;
            AppConfig.T_VOD_TRAILER_HG = null;
            AppConfig.T_VOD_TRAILER_RADIUS = -99;

            Hashtable<String, View> views = new Hashtable<>();
            json = AppConfig.CURRENT_DOMAIN.getCustomLayout();
            JSONObject jsonObject = new JSONObject(json);

            String urlroot = jsonObject.has("urlroot") ? jsonObject.getString("urlroot") : null;
            // The detail layout has no phone variant and no fallback array; a missing "voddetail"
            // throws and nothing is built.
            contentarray = jsonObject.getJSONArray("voddetail");

            boolean percent = !jsonObject.has("measure") || !jsonObject.getString("measure").equals("px");

            Hashtable<String, Guideline> headerguides = new Hashtable<>();
            Hashtable<String, Guideline> vertcalguides = new Hashtable<>();

            for (int i=0; i<contentarray.length(); i++)
            {
                JSONObject gridObject = contentarray.getJSONObject(i);
                if (gridObject.has("go"))
                {
                    String ref_type = gridObject.getString("type");
                    gridObject = jsonObject.getJSONObject(ref_type);
                }

                addGuides(gridObject, headerguides, vertcalguides, percent, constraintLayout, context);

                String itemtype = gridObject.getString("type");
                String htype = gridObject.has("htype") ? gridObject.getString("htype") : null;
                String width = gridObject.has("width") ? gridObject.getString("width") : null;
                String height = gridObject.has("height") ? gridObject.getString("height") : null;
                String url = null;
                if (gridObject.has("url")) {
                    url = gridObject.getString("url");
                    if (urlroot != null && !url.equals("") && !url.startsWith("http")) {
                        url = urlroot + url;
                    }
                }
                Guideline lguide = null;
                Guideline tguide = null;
                // These are used only for the plot, title and trailer text and for the rating bar.
                Guideline rguide = null;
                Guideline bguide = null;

                if (gridObject.has("lloc"))
                {
                    lguide = vertcalguides.get(gridObject.getString("lloc"));
                }

                if (gridObject.has("tloc"))
                {
                    tguide = headerguides.get(gridObject.getString("tloc"));
                }

                if (gridObject.has("rloc"))
                {
                    rguide = vertcalguides.get(gridObject.getString("rloc"));
                }

                if (gridObject.has("bloc"))
                {
                    bguide = headerguides.get(gridObject.getString("bloc"));
                }

                if (itemtype.equals("motd"))
                {
                    if (url != null && url.trim().length() > 0)
                        views.put("motd", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, true, context, activity, user, htype, gridObject, views));
                    else
                    {
                        Guideline bguide1 = headerguides.get(gridObject.getString("bloc"));
                        Guideline rguide1 = vertcalguides.get(gridObject.getString("rloc"));
                        views.put("motd", addMainMessageBox(Integer.parseInt(width), Integer.parseInt(height), "", null, constraintLayout, lguide, tguide, bguide1, rguide1, contentarray.getJSONObject(i).getString("backgroundcolor"), context , user, views, gridObject));
                    }
                }
                else if (itemtype.equals("logout"))
                    views.put("logout", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, CatchupTvCategoriesActivity.class, constraintLayout, lguide, tguide, false, true, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("logo"))
                    addLogo(gridObject, url, urlroot, views, width, height, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype);
                else if (itemtype.equals("clock"))
                {
                    String[] clockvars = getClockVars(gridObject);
                    views.put("clock", addTextClock(Integer.parseInt(width), Integer.parseInt(height), context, lguide, tguide, constraintLayout, clockvars[0], clockvars[1], clockvars[2], clockvars[3], gridObject, views));
                }
                else if (itemtype.equals("ad1"))
                    addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views);
                else if (itemtype.equals("ad2"))
                    addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views);
                else if (itemtype.equals("text"))
                {
                    String name = gridObject.getString("name");
                    TextView textView = null;
                    // Only the plot text gets the right and bottom guides. Passing a right guide
                    // makes addTextView skip its width and height caps and set a gravity instead,
                    // while other text keeps the caps.
                    if (name.equals("plot"))
                        textView = addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, rguide, bguide, vodInfo, null);
                    else
                        textView = addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, null, null, vodInfo, null);
                    if (name != null && name.equals("plot"))
                    {
                        // The plot is returned and made focusable and clickable, unlike other
                        // text, which addTextView leaves unfocusable.
                        result.put("plot", textView);
                        textView.setFocusable(true);
                        textView.setClickable(true);
                    }
                }
                else if (itemtype.equals("image"))
                {
                    String name = gridObject.getString("name");
                    ImageView iv = addImageView(Integer.parseInt(width), Integer.parseInt(height), context, constraintLayout, lguide, tguide, url);
                    views.put(name, iv);
                    // An image named "tick" always shows the greentick drawable, loaded over
                    // whatever its url loaded, and is returned to the caller.
                    if (name.equals("tick"))
                    {
                        AppConfig.picasso.load(R.drawable.greentick).fit().into(iv);
                        result.put("tick", iv);
                    }
                }
                else if (itemtype.equals("title"))
                {
                    // The title is returned but not stored in views, so it cannot be a focus
                    // target or a named neighbour. Its text is filled without vodInfo.
                    TextView tv = addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, rguide, bguide, null, null);
                    result.put("title", tv);
                }
                else if (itemtype.equals("poster"))
                {
                    // The poster ignores the entry's url and loads vodInfo's movie image instead.
                    views.put("poster", addImageView(Integer.parseInt(width), Integer.parseInt(height), context, constraintLayout, lguide, tguide, vodInfo.getMovie_image()));
                    result.put("poster", views.get("poster"));
                    Log.d("IMG:", vodInfo.getMovie_image());
                }
                else if (itemtype.equals("trailer"))
                {
                    // The trailer text is made focusable and clickable so that showTrailer's click
                    // and focus listeners can act on it.
                    TextView tv = addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, rguide, bguide, null, null);
                    tv.setClickable(true);
                    tv.setFocusable(true);
                    views.put("trailer", tv);
                    result.put("trailer", tv);

                    // The trailer style is kept in static fields of AppConfig rather than applied
                    // here. "rad" must be an integer, or getInt throws and the build ends.
                    if (gridObject.has("background"))
                        AppConfig.T_VOD_TRAILER_BG = gridObject.getString("background");
                    if (gridObject.has("highlight"))
                        AppConfig.T_VOD_TRAILER_HG = gridObject.getString("highlight");
                    if (gridObject.has("rad"))
                        AppConfig.T_VOD_TRAILER_RADIUS = gridObject.getInt("rad");

                }
                else if (itemtype.equals("usebackdrop")) {
                    // This view is never added to the layout. Only its presence in the result
                    // tells the caller to show a backdrop.
                    View tv = new View(context);
                    result.put("usebackdrop", tv);
                }
                else if (itemtype.equals("rating")) {
                    // A "scale" that does not parse as a float is ignored, and the bar keeps its
                    // normal size.
                    float scale = 1.0f;
                    if (gridObject.has("scale"))
                    {
                        try {
                            scale = Float.parseFloat(gridObject.getString("scale"));
                        }catch (Exception e){ }
                    }
                    RatingBar ratingBar = addRatingBar(width, height, context, constraintLayout, lguide, tguide, rguide, scale );

                    // The cast expects the bar's progress drawable to be a LayerDrawable. Its
                    // third layer gets a colour filter.
                    LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
                    stars.getDrawable(2).setColorFilter(2, PorterDuff.Mode.SRC_ATOP);
                    views.put("rating", ratingBar);
                    result.put("rating", ratingBar);
                }

            }

            // The title lives only in result, so it takes no part in these focus links. The tick,
            // poster, trailer and rating are in views and can.
            handleNavigation(contentarray, views);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // The outer catch only prints, so after a failure the caller gets whatever views were
        // built before the failing entry.
        return result;
    }

    /**
     * Builds the series overview screen from "seriesoverviewlist", filling text from seriesInfo.
     * The episode grid gets its column count and item size through seriesAdapter. It returns views
     * keyed "title", "poster", "trailer" and "usebackdrop" when those entries exist; plot text is
     * not returned.
     */
    public static Hashtable buildSeriesOverviewLayout(ConstraintLayout constraintLayout, Context context, AppCompatActivity activity, User user, p07909902 seriesInfo, p33173ba8 seriesAdapter)
    {
        Hashtable<String, View> result = new Hashtable<>();
        String json = null;
        JSONArray contentarray = null;
        try {
            Hashtable<String, View> views = new Hashtable<>();
            json = AppConfig.CURRENT_DOMAIN.getCustomLayout();
            JSONObject jsonObject = new JSONObject(json);

            String urlroot = jsonObject.has("urlroot") ? jsonObject.getString("urlroot") : null;
            contentarray = jsonObject.getJSONArray("seriesoverviewlist");

            boolean percent = !jsonObject.has("measure") || !jsonObject.getString("measure").equals("px");

            Hashtable<String, Guideline> headerguides = new Hashtable<>();
            Hashtable<String, Guideline> vertcalguides = new Hashtable<>();

            for (int i=0; i<contentarray.length(); i++)
            {

                JSONObject gridObject = contentarray.getJSONObject(i);
                if (gridObject.has("go"))
                {
                    String ref_type = gridObject.getString("type");
                    gridObject = jsonObject.getJSONObject(ref_type);
                }

                addGuides(gridObject, headerguides, vertcalguides, percent, constraintLayout, context);

                String itemtype = gridObject.getString("type");
                String htype = gridObject.has("htype") ? gridObject.getString("htype") : null;
                String width = gridObject.has("width") ? gridObject.getString("width") : null;
                String height = gridObject.has("height") ? gridObject.getString("height") : null;
                String url = null;
                if (gridObject.has("url")) {
                    url = gridObject.getString("url");
                    if (urlroot != null && !url.equals("") && !url.startsWith("http")) {
                        url = urlroot + url;
                    }
                }

                // grabGuides returns the left, top, right and bottom guides in that order, with
                // null for any key the entry lacks.
                Guideline[] guides = grabGuides(vertcalguides, headerguides, gridObject);

                Guideline lguide = guides[0];
                Guideline tguide =  guides[1];
                Guideline rguide = guides[2];
                Guideline bguide = guides[3];

                if (itemtype.equals("motd"))
                {
                    if (url != null && url.trim().length() > 0)
                        views.put("motd", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, true, context, activity, user, htype, gridObject, views));
                    else
                    {
                        Guideline bguide1 = headerguides.get(gridObject.getString("bloc"));
                        Guideline rguide1 = vertcalguides.get(gridObject.getString("rloc"));
                        views.put("motd", addMainMessageBox(Integer.parseInt(width), Integer.parseInt(height), "", null, constraintLayout, lguide, tguide, bguide1, rguide1, contentarray.getJSONObject(i).getString("backgroundcolor"), context , user, views, gridObject));
                    }
                }
                else if (itemtype.equals("logout"))
                    views.put("logout", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, CatchupTvCategoriesActivity.class, constraintLayout, lguide, tguide, false, true, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("logo"))
                    addLogo(gridObject, url, urlroot, views, width, height, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype);
                else if (itemtype.equals("clock"))
                {
                    String[] clockvars = getClockVars(gridObject);
                    views.put("clock", addTextClock(Integer.parseInt(width), Integer.parseInt(height), context, lguide, tguide, constraintLayout, clockvars[0], clockvars[1], clockvars[2], clockvars[3], gridObject, views));
                }
                else if (itemtype.equals("ad1"))
                    addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views);
                else if (itemtype.equals("ad2"))
                    addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views);
                else if (itemtype.equals("text"))
                {
                    // As on the movie screen, only the plot gets the right and bottom guides. Text
                    // here is filled from seriesInfo.
                    if (gridObject.getString("name").equals("plot"))
                        addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, rguide, bguide, null, seriesInfo);
                    else
                        addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, null, null, null, seriesInfo);
                }
                else if (itemtype.equals("image"))
                {
                    ImageView iv = addImageView(Integer.parseInt(width), Integer.parseInt(height), context, constraintLayout, lguide, tguide, url);
                    views.put(gridObject.getString("name"), iv);
                }
                else if (itemtype.equals("title"))
                {
                    TextView tv = addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, rguide, bguide, null, null);
                    result.put("title", tv);
                }
                else if (itemtype.equals("poster"))
                {
                    // The poster ignores the entry's url and loads seriesInfo's cover.
                    views.put("poster", addImageView(Integer.parseInt(width), Integer.parseInt(height), context, constraintLayout, lguide, tguide, seriesInfo.getCover()));
                    result.put("poster", views.get("poster"));
                    Log.d("IMG:", seriesInfo.getCover());
                }
                else if (itemtype.equals("trailer"))
                {
                    TextView tv = addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, rguide, bguide, null, null);
                    tv.setClickable(true);
                    tv.setFocusable(true);
                    views.put("trailer", tv);
                    result.put("trailer", tv);

                    // These are the same fields the movie detail build writes, but this build does
                    // not clear them first. A key left out here keeps the value from the last
                    // detail screen built.
                    if (gridObject.has("background"))
                        AppConfig.T_VOD_TRAILER_BG = gridObject.getString("background");
                    if (gridObject.has("highlight"))
                        AppConfig.T_VOD_TRAILER_HG = gridObject.getString("highlight");
                    if (gridObject.has("rad"))
                        AppConfig.T_VOD_TRAILER_RADIUS = gridObject.getInt("rad");
                }
                else if (itemtype.equals("usebackdrop")) {
                    View tv = new View(context);
                    result.put("usebackdrop", tv);
                }
                else if (itemtype.equals("scroll"))
                {
                    // The column count "gec" is required. Item width and height default to 100
                    // when "iwidth" or "iheight" is missing.
                    int cols = gridObject.getInt("gec");
                    int iwidth = 100;
                    int iheight = 100;
                    if (gridObject.has("iwidth"))
                        iwidth = gridObject.getInt("iwidth");
                    if (gridObject.has("iheight"))
                        iheight = gridObject.getInt("iheight");

                    // The grid manager is handed to seriesAdapter rather than set on a list here.
                    GridLayoutManager layoutManager = new GridLayoutManager(context, cols);
                    seriesAdapter.setGridLayoutManager(layoutManager);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(constraintLayout);
                    // The seriesHeaderList view must already be in this layout, and all four
                    // position keys must have guides; getId on a null guide throws.
                    constraintSet.connect(R.id.seriesHeaderList, ConstraintSet.RIGHT, vertcalguides.get(gridObject.getString("rloc")).getId(), ConstraintSet.RIGHT);
                    constraintSet.connect(R.id.seriesHeaderList, ConstraintSet.LEFT, vertcalguides.get(gridObject.getString("lloc")).getId(), ConstraintSet.LEFT);
                    constraintSet.connect(R.id.seriesHeaderList, ConstraintSet.TOP, headerguides.get(gridObject.getString("tloc")).getId(), ConstraintSet.TOP);
                    constraintSet.connect(R.id.seriesHeaderList, ConstraintSet.BOTTOM, headerguides.get(gridObject.getString("bloc")).getId(), ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.seriesHeaderList, ConstraintSet.END, vertcalguides.get(gridObject.getString("rloc")).getId(), ConstraintSet.END);
                    constraintSet.connect(R.id.seriesHeaderList, ConstraintSet.START, vertcalguides.get(gridObject.getString("lloc")).getId(), ConstraintSet.START);
                    constraintSet.applyTo(constraintLayout);
                    // The item size reaches the adapter only after the list has been constrained.
                    seriesAdapter.setCustomLayout(iwidth, iheight);
                }
            }

            handleNavigation(contentarray, views);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Shared builder for the movie and series content lists. jkey picks the array and listViewId
     * names the list already in the layout; for a "scroll" entry, adapter must be a pf9b86ea6 or a
     * p93f8e347. It returns the "search" and "sortorder" views it creates, which buildContentList
     * then wires to the screen's own controls.
     */
    public static Hashtable buildGenericContentListLayout(ConstraintLayout constraintLayout, Context context, AppCompatActivity activity, User user, RecyclerView recyclerView, String jkey, int listViewId, RecyclerView.Adapter adapter)
    {
        Hashtable<String, View> result = new Hashtable<>();
        String json = null;
        JSONArray contentarray = null;
        try {
            Hashtable<String, View> views = new Hashtable<>();
            json = AppConfig.CURRENT_DOMAIN.getCustomLayout();
            JSONObject jsonObject = new JSONObject(json);

            String urlroot = jsonObject.has("urlroot") ? jsonObject.getString("urlroot") : null;
            contentarray = jsonObject.getJSONArray(jkey);

            boolean percent = !jsonObject.has("measure") || !jsonObject.getString("measure").equals("px");

            Hashtable<String, Guideline> headerguides = new Hashtable<>();
            Hashtable<String, Guideline> vertcalguides = new Hashtable<>();

            for (int i=0; i<contentarray.length(); i++)
            {

                JSONObject gridObject = contentarray.getJSONObject(i);
                if (gridObject.has("go"))
                {
                    String ref_type = gridObject.getString("type");
                    gridObject = jsonObject.getJSONObject(ref_type);
                }

                addGuides(gridObject, headerguides, vertcalguides, percent, constraintLayout, context);

                String itemtype = gridObject.getString("type");
                String htype = gridObject.has("htype") ? gridObject.getString("htype") : null;
                String width = gridObject.has("width") ? gridObject.getString("width") : null;
                String height = gridObject.has("height") ? gridObject.getString("height") : null;
                String url = null;
                if (gridObject.has("url")) {
                    url = gridObject.getString("url");
                    if (urlroot != null && !url.equals("") && !url.startsWith("http")) {
                        url = urlroot + url;
                    }
                }

                // Every entry in this layout needs "lloc" and "tloc", since getString throws on a
                // missing key.
                Guideline lguide = vertcalguides.get(gridObject.getString("lloc"));
                Guideline tguide = headerguides.get(gridObject.getString("tloc"));

                if (itemtype.equals("motd"))
                {
                    if (url != null && url.trim().length() > 0)
                        views.put("motd", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, true, context, activity, user, htype, gridObject, views));
                    else
                    {
                        Guideline bguide = headerguides.get(gridObject.getString("bloc"));
                        Guideline rguide = vertcalguides.get(gridObject.getString("rloc"));
                        views.put("motd", addMainMessageBox(Integer.parseInt(width), Integer.parseInt(height), "", null, constraintLayout, lguide, tguide, bguide, rguide, contentarray.getJSONObject(i).getString("backgroundcolor"), context , user, views, gridObject));
                    }
                }
                else if (itemtype.equals("logout"))
                    views.put("logout", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, CatchupTvCategoriesActivity.class, constraintLayout, lguide, tguide, false, true, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("logo"))
                    addLogo(gridObject, url, urlroot, views, width, height, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype);
                else if (itemtype.equals("clock"))
                {
                    String[] clockvars = getClockVars(gridObject);
                    views.put("clock", addTextClock(Integer.parseInt(width), Integer.parseInt(height), context, lguide, tguide, constraintLayout, clockvars[0], clockvars[1], clockvars[2], clockvars[3], gridObject, views));
                }
                else if (itemtype.equals("ad1"))
                    addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views);
                else if (itemtype.equals("ad2"))
                    addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views);
                else if (itemtype.equals("text"))
                {
                    // Text is stored in views by addText but is not returned.
                    TextView tv = addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, null, null, null, null);
                }
                else if (itemtype.equals("image"))
                {
                    ImageView iv = addImageView(Integer.parseInt(width), Integer.parseInt(height), context, constraintLayout, lguide, tguide, url);
                    views.put(gridObject.getString("name"), iv);
                }
                else  if (itemtype.equals("scroll"))
                {
                    // The column count comes from "gec", and the new grid manager goes to the
                    // adapter. An adapter of any third type makes the cast fail and ends the
                    // build.
                    int cols = gridObject.getInt("gec");
                    GridLayoutManager layoutManager = new GridLayoutManager(context, cols);
                    if (adapter instanceof pf9b86ea6)
                        ((pf9b86ea6)adapter).setGridLayoutManager(layoutManager);
                    else
                        ((p93f8e347)adapter).setGridLayoutManager(layoutManager);

                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(constraintLayout);
                    // The list is pinned between all four guides, so the scroll entry must give
                    // all four positions.
                    constraintSet.connect(listViewId, ConstraintSet.RIGHT, vertcalguides.get(gridObject.getString("rloc")).getId(), ConstraintSet.RIGHT);
                    constraintSet.connect(listViewId, ConstraintSet.LEFT, vertcalguides.get(gridObject.getString("lloc")).getId(), ConstraintSet.LEFT);
                    constraintSet.connect(listViewId,  ConstraintSet.TOP, headerguides.get(gridObject.getString("tloc")).getId(), ConstraintSet.TOP);
                    constraintSet.connect(listViewId, ConstraintSet.BOTTOM, headerguides.get(gridObject.getString("bloc")).getId(), ConstraintSet.BOTTOM);
                    constraintSet.connect(listViewId, ConstraintSet.END, vertcalguides.get(gridObject.getString("rloc")).getId(), ConstraintSet.END);
                    constraintSet.connect(listViewId, ConstraintSet.START, vertcalguides.get(gridObject.getString("lloc")).getId(), ConstraintSet.START);
                    constraintSet.applyTo(constraintLayout);
                }
                else if (itemtype.equals("search"))
                {

                    // The box's maximum width is the lloc-to-rloc span as a share of the screen;
                    // (100 - lloc) - (100 - rloc) equals rloc - lloc. On a 1920 pixel screen
                    // percentWidth is 19 after integer division, and lloc 10 with rloc 60 gives 50
                    // * 19 = 950 pixels. Both values must parse as integers.
                    DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
                    int pixelWidth = metrics.widthPixels;
                    int percentWidth = pixelWidth/100;
                    int searchboxwidth = (100 - Integer.parseInt(gridObject.getString("lloc"))) - (100 - Integer.parseInt(gridObject.getString("rloc")));
                    searchboxwidth = percentWidth *searchboxwidth;

                    // The search box is created here with a fresh id and shown expanded, with its
                    // text field visible from the start.
                    SearchView searchView = new SearchView(context);
                    searchView.setId(View.generateViewId());
                    searchView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_searchbox));
                    searchView.setFocusable(true);
                    searchView.setIconifiedByDefault(false);
                    searchView.setMaxWidth(searchboxwidth);
                    constraintLayout.addView(searchView);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(constraintLayout);
                    // Only its top and start are tied to guides; its width comes from the maximum
                    // set above.
                    constraintSet.connect(searchView.getId(),  ConstraintSet.TOP, headerguides.get(gridObject.getString("tloc")).getId(), ConstraintSet.TOP);
                    constraintSet.connect(searchView.getId(),  ConstraintSet.START, vertcalguides.get(gridObject.getString("lloc")).getId(), ConstraintSet.START);
                    constraintSet.applyTo(constraintLayout);
                    result.put("search", searchView);
                }
                else if (itemtype.equals("sortorder"))
                {
                    // The sort button loads no url. It shows the atoz image on the rounded
                    // search-box background and is returned for buildContentList to wire up.
                    ImageView btnsort = addImageView(Integer.parseInt(width), Integer.parseInt(height), context, constraintLayout, lguide, tguide, null);
                    btnsort.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_searchbox));
                    btnsort.setFocusable(true);
                    btnsort.setClickable(true);
                    btnsort.setImageResource(R.drawable.atoz);
                    result.put("sortorder", btnsort);
                }

            }

            // Neither the search box nor the sort button is in views, so neither takes part in
            // these focus links.
            handleNavigation(contentarray, views);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a category list screen: jsonKey picks the array and listViewId names the list already
     * in the layout. A "scroll" entry sets the list's layout manager here. With
     * AppConfig.FLATTEN_MENU on it is a grid with a computed item width; otherwise it is a
     * horizontal p3bb9ff43 row centred on its first item.
     */
    public static void buildCatsLayout(ConstraintLayout constraintLayout, Context context, AppCompatActivity activity, User user, RecyclerView recyclerView, p17b7c2cf adapter, String jsonKey, int listViewId)
    {
        String json = null;
        JSONArray contentarray = null;
        try {
            Hashtable<String, View> views = new Hashtable<>();
            json = AppConfig.CURRENT_DOMAIN.getCustomLayout();
            JSONObject jsonObject = new JSONObject(json);

            String urlroot = jsonObject.has("urlroot") ? jsonObject.getString("urlroot") : null;
            contentarray = jsonObject.getJSONArray(jsonKey);

            boolean percent = !jsonObject.has("measure") || !jsonObject.getString("measure").equals("px");

            Hashtable<String, Guideline> headerguides = new Hashtable<>();
            Hashtable<String, Guideline> vertcalguides = new Hashtable<>();

            for (int i=0; i<contentarray.length(); i++)
            {

                JSONObject gridObject = contentarray.getJSONObject(i);
                if (gridObject.has("go"))
                {
                    String ref_type = gridObject.getString("type");
                    gridObject = jsonObject.getJSONObject(ref_type);
                }

                // These four calls do the same as addGuides, in the same order.
                addGuide("tloc", gridObject, headerguides, percent, constraintLayout, context);
                addGuide("lloc", gridObject, vertcalguides, percent, constraintLayout, context);
                addGuide("rloc", gridObject, vertcalguides, percent, constraintLayout, context);
                addGuide("bloc", gridObject, headerguides, percent, constraintLayout, context);

                String itemtype = gridObject.getString("type");
                String htype = gridObject.has("htype") ? gridObject.getString("htype") : null;
                String width = gridObject.has("width") ? gridObject.getString("width") : null;
                String height = gridObject.has("height") ? gridObject.getString("height") : null;
                String url = null;
                if (gridObject.has("url")) {
                    url = gridObject.getString("url");
                    if (urlroot != null && !url.equals("") && !url.startsWith("http")) {
                        url = urlroot + url;
                    }
                }
                // Every entry here needs "lloc" and "tloc"; a missing one throws and ends the
                // build.
                Guideline lguide = vertcalguides.get(gridObject.getString("lloc"));
                Guideline tguide = headerguides.get(gridObject.getString("tloc"));

                if (itemtype.equals("motd"))
                {
                    if (url != null && url.trim().length() > 0)
                        views.put("motd", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, true, context, activity, user, htype, gridObject, views));
                    else
                    {
                        Guideline bguide = headerguides.get(gridObject.getString("bloc"));
                        Guideline rguide = vertcalguides.get(gridObject.getString("rloc"));
                        views.put("motd", addMainMessageBox(Integer.parseInt(width), Integer.parseInt(height), "", null, constraintLayout, lguide, tguide, bguide, rguide, contentarray.getJSONObject(i).getString("backgroundcolor"), context , user, views, gridObject));
                    }
                }
                else if (itemtype.equals("logout"))
                    views.put("logout", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, CatchupTvCategoriesActivity.class, constraintLayout, lguide, tguide, false, true, false, context, activity, user, htype, gridObject, views));
                else if (itemtype.equals("logo"))
                    addLogo(gridObject, url, urlroot, views, width, height, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype);
                else if (itemtype.equals("clock"))
                {
                    String[] clockvars = getClockVars(gridObject);
                    views.put("clock", addTextClock(Integer.parseInt(width), Integer.parseInt(height), context, lguide, tguide, constraintLayout, clockvars[0], clockvars[1], clockvars[2], clockvars[3], gridObject, views));
                }
                else if (itemtype.equals("ad1"))
                    addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views);
                else if (itemtype.equals("ad2"))
                    addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), url, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views);
                else if (itemtype.equals("text"))
                {
                    addText(gridObject, width, height, context, constraintLayout, lguide, tguide, user, views, null, null, null, null);
                }
                else if (itemtype.equals("image"))
                {
                    ImageView iv = addImageView(Integer.parseInt(width), Integer.parseInt(height), context, constraintLayout, lguide, tguide, url);
                    views.put(gridObject.getString("name"), iv);
                }
                else if (itemtype.equals("scroll"))
                {
                    if (AppConfig.FLATTEN_MENU)
                    {
                        int cols = gridObject.getInt("gec");
                        if (percent)
                        {
                            // The item width is 90% of the span between the guides, split over the
                            // columns, in integer steps. With a 1920 pixel screen, lloc 5, rloc 95
                            // and 6 columns, the span is 95 - 5 = 90 and pixelsPercent is 19. Then
                            // 90 * 19 = 1710, 1710 / 100 = 17 and (17 * 90) / 6 = 255, which goes
                            // to the adapter.
                            int leftpercent = 100  - Integer.parseInt(gridObject.getString("lloc"));
                            int rightpercent = 100 - Integer.parseInt(gridObject.getString("rloc"));
                            int percentwidth = leftpercent - rightpercent;
                            Log.d("ScrollWidth ", "" + percentwidth);
                            DisplayMetrics metrics2 = context.getApplicationContext().getResources().getDisplayMetrics();
                            int pixelsWidth = metrics2.widthPixels;
                            int pixelsPercent = pixelsWidth/100;
                            Log.d("ScrollWidth ", String.format("[%s] [%s] ", pixelsWidth, pixelsPercent));
                            percentwidth =  percentwidth * pixelsPercent;
                            Log.d("ScrollWidth ", "" + percentwidth);
                            percentwidth = percentwidth/100;
                            percentwidth = (percentwidth * 90)/cols;
                            adapter.setPixelWidth(percentwidth);
                        }
                        else
                        {
                            // In px mode the span is rloc - lloc, which is then divided by 100 and
                            // scaled the same way. lloc 100, rloc 1000 and 6 columns give 900 /
                            // 100 = 9, then (9 * 90) / 6 = 135.
                            int leftpercent = gridObject.getInt("lloc");
                            int rightpercent = gridObject.getInt("rloc");
                            int percentwidth = rightpercent - leftpercent;
                            percentwidth = percentwidth/100;
                            percentwidth = (percentwidth * 90)/cols;
                            adapter.setPixelWidth(percentwidth);
                        }

                        GridLayoutManager layoutManager = new GridLayoutManager(context, cols);
                        recyclerView.setLayoutManager(layoutManager);
                        // The padding keys "lp", "tp", "rp" and "bp" are all required here; getInt
                        // throws on a missing or non-numeric one.
                        recyclerView.setPadding(gridObject.getInt("lp"), gridObject.getInt("tp"), gridObject.getInt("rp"), gridObject.getInt("bp"));
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(constraintLayout);
                        constraintSet.connect(listViewId, ConstraintSet.RIGHT, vertcalguides.get(gridObject.getString("rloc")).getId(), ConstraintSet.RIGHT);
                        constraintSet.connect(listViewId, ConstraintSet.END, vertcalguides.get(gridObject.getString("rloc")).getId(), ConstraintSet.END);
                        constraintSet.connect(listViewId, ConstraintSet.LEFT, vertcalguides.get(gridObject.getString("lloc")).getId(), ConstraintSet.LEFT);
                        constraintSet.connect(listViewId, ConstraintSet.START, vertcalguides.get(gridObject.getString("lloc")).getId(), ConstraintSet.START);
                        constraintSet.connect(listViewId,  ConstraintSet.TOP, headerguides.get(gridObject.getString("tloc")).getId(), ConstraintSet.TOP);
                        constraintSet.connect(listViewId, ConstraintSet.BOTTOM, headerguides.get(gridObject.getString("bloc")).getId(), ConstraintSet.BOTTOM);
                        constraintSet.applyTo(constraintLayout);
                    }
                    else
                    {
                        // Without flattening, the list is a single horizontal row that starts at
                        // its first item.
                        p3bb9ff43 layoutManager = new p3bb9ff43(context, RecyclerView.HORIZONTAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        layoutManager.scrollToPosition(0);

                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(constraintLayout);
                        constraintSet.connect(listViewId,  ConstraintSet.RIGHT, vertcalguides.get(gridObject.getString("rloc")).getId(), ConstraintSet.RIGHT);
                        constraintSet.connect(listViewId, ConstraintSet.LEFT, vertcalguides.get(gridObject.getString("lloc")).getId(), ConstraintSet.LEFT);
                        constraintSet.connect(listViewId,  ConstraintSet.TOP, headerguides.get(gridObject.getString("tloc")).getId(), ConstraintSet.TOP);
                        constraintSet.connect(listViewId, ConstraintSet.BOTTOM, headerguides.get(gridObject.getString("bloc")).getId(), ConstraintSet.BOTTOM);
                        constraintSet.applyTo(constraintLayout);
                        // The post runs after the list has been laid out. It scrolls back by half
                        // the space left beside the first child: a 1000 pixel list with a 300
                        // pixel child scrolls by -350. It then attaches a LinearSnapHelper. If no
                        // child exists yet, neither step happens.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (recyclerView.getChildAt(0) != null)
                                {
                                    int offset = (recyclerView.getWidth() - recyclerView.getChildAt(0).getWidth())/2;
                                    recyclerView.scrollBy(-offset, 0);
                                    LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
                                    linearSnapHelper.attachToRecyclerView(recyclerView);
                                }
                            }
                        });
                    }
                }
            }

            handleNavigation(contentarray, views);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void buildVODCatsLayout(ConstraintLayout constraintLayout, Context context, AppCompatActivity activity, User user, RecyclerView recyclerView, p17b7c2cf adapter)
    {
        // The movie category screen: the "vodcats" array laid out around the vodCategories list.
        buildCatsLayout(constraintLayout, context, activity, user, recyclerView, adapter, "vodcats", R.id.vodCategories);
    }

    public static Hashtable buildVODContentListLayout(ConstraintLayout constraintLayout, Context context, AppCompatActivity activity, User user, RecyclerView recyclerView, pf9b86ea6 adapter)
    {
        // The movie content list: the "vodcontent" array laid out around vodMoviesList.
        return buildGenericContentListLayout(constraintLayout, context, activity, user, recyclerView, "vodcontent", R.id.vodMoviesList, adapter);
    }

    public static void buildSeriesCatsLayout(ConstraintLayout constraintLayout, Context context, AppCompatActivity activity, User user, RecyclerView recyclerView, p17b7c2cf adapter)
    {
        // The series category screen: the "seriescats" array laid out around the seriescategories
        // list.
        buildCatsLayout(constraintLayout, context, activity, user, recyclerView, adapter, "seriescats", R.id.seriescategories);
    }

    public static Hashtable buildSeriesContentListLayout(ConstraintLayout constraintLayout, Context context, AppCompatActivity activity, User user, RecyclerView recyclerView, p93f8e347 adapter)
    {
        // The series content list: the "seriescontentlist" array laid out around vw_seriesList.
        return buildGenericContentListLayout(constraintLayout, context, activity, user, recyclerView, "seriescontentlist", R.id.vw_seriesList, adapter);
    }

    /**
     * Lays a content list out from the current domain's custom layout, where it has one for the
     * list. It is built on the first load only; the list keeps the layout's column count as its tag
     * and each later load's grid takes it again. The layout's search box and sort button work the
     * screen's own search and sort (either may be null).
     */
    public static void buildContentList(AppCompatActivity activity, User user, RecyclerView list, RecyclerView.Adapter adapter, final SearchView search, final ImageView sort)
    {
        // The adapter's type decides which screen this is. pf9b86ea6 means movies; any other
        // adapter is cast to p93f8e347 as a series list.
        boolean movies = adapter instanceof pf9b86ea6;
        // Returns at once when the domain uses no custom layout, or buildMainMenu found no array
        // for this list. Only buildMainMenu sets those flags, so before it has run this always
        // returns here.
        if (!AppConfig.CURRENT_DOMAIN.isUseCustomLayout() || !(movies ? hasVodContentList : hasSeriesContentList))
            return;
        // A tag means an earlier call already built the layout. Only the stored span count is put
        // back on the list's current manager, which must be a GridLayoutManager.
        if (list.getTag() != null)
        {
            ((GridLayoutManager) list.getLayoutManager()).setSpanCount((Integer) list.getTag());
            return;
        }
        // The layout is built into the activity's rootactivity view, which must be a
        // ConstraintLayout.
        ConstraintLayout root = activity.findViewById(R.id.rootactivity);
        Hashtable<String, View> views = movies ? buildVODContentListLayout(root, activity, activity, user, list, (pf9b86ea6) adapter)
                : buildSeriesContentListLayout(root, activity, activity, user, list, (p93f8e347) adapter);
        // Storing the span count as an Integer tag is what marks the list for later calls. The
        // list must have a GridLayoutManager by now, or the cast throws.
        list.setTag(((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The layout's search box takes the place of the screen's own box, which is hidden but
        // kept to run the search.
        if (views.containsKey("search") && search != null)
        {
            search.setVisibility(View.GONE);
            // getEditText finds the text field inside each SearchView.
            final SearchView box = (SearchView) views.get("search");
            // Go (the box's only way to submit) hands its text, empty text included, to the screen's own Go.
            getEditText(activity, box).setOnEditorActionListener((v, actionId, event) -> {
                search.setQuery(box.getQuery(), false);
                getEditText(activity, search).onEditorAction(actionId);
                // Returning false leaves the action unconsumed, so the box's own default handling
                // still runs.
                return false;
            });
        }
        // The layout's sort button, when present, takes over from the screen's own button, which
        // is hidden but still performs the sort.
        final ImageView layoutSort = (ImageView) views.get("sortorder");
        if (layoutSort != null && sort != null)
        {
            sort.setVisibility(View.GONE);
            layoutSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the hidden button has sorted, its image is copied so the visible
                    // button shows the same order icon.
                    sort.performClick();
                    layoutSort.setImageDrawable(sort.getDrawable());
                }
            });
        }
    }

    /**
     * A detail screen's trailer: shown when there is one, and a click plays it. A trailer of a
     * custom layout takes the style that the build left in AppConfig (background, focus highlight,
     * corner radius; -99 keeps square corners).
     */
    public static void showTrailer(final AppCompatActivity activity, TextView trailer, final String youtubeId, boolean custom)
    {
        // A null or blank id hides the trailer. The click listener is set either way and passes
        // the id to YouTubePlayer as the "id" extra.
        trailer.setVisibility(youtubeId != null && youtubeId.trim().length() > 0 ? View.VISIBLE : View.GONE);
        trailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, YouTubePlayer.class).putExtra("id", youtubeId));
            }
        });
        // Only custom layouts get the styled background; a default layout keeps its own.
        if (!custom)
            return;
        // One GradientDrawable serves both focus states; the focus listener recolours it in place.
        final GradientDrawable background = new GradientDrawable();
        background.setColor(trailerColour(AppConfig.T_VOD_TRAILER_BG));
        // A radius of 12, for example, rounds the corners by 12 pixels. -99, which
        // buildVODDetailLayout sets before reading the layout, leaves them square.
        if (AppConfig.T_VOD_TRAILER_RADIUS != -99)
            background.setCornerRadius(AppConfig.T_VOD_TRAILER_RADIUS);
        trailer.setBackground(background);
        trailer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While focused, the highlight colour is shown if one is set; otherwise, and on
                // losing focus, the background colour returns.
                background.setColor(trailerColour(hasFocus && AppConfig.T_VOD_TRAILER_HG != null ? AppConfig.T_VOD_TRAILER_HG : AppConfig.T_VOD_TRAILER_BG));
            }
        });
    }

    private static int trailerColour(String colour)
    {
        // A null colour means transparent. Any other string must be a form Color.parseColor
        // accepts, such as "#RRGGBB", or it throws IllegalArgumentException, which showTrailer
        // does not catch.
        return colour == null ? Color.TRANSPARENT : Color.parseColor(colour);
    }

    /**
     * A "usebackdrop" entry: the first image of the item's backdrop_path (a JSON list of
     * addresses) fills the view behind the layout.
     */
    public static void showBackdrop(ImageView backdrop, String backdropPath)
    {
        try {
            // backdropPath must be a JSON array of url strings. Anything else throws, is printed
            // and leaves the backdrop unchanged; an empty array also leaves it unchanged.
            JSONArray images = new JSONArray(backdropPath);
            if (images.length() > 0)
                AppConfig.picasso.load(images.getString(0)).fit().centerCrop().into(backdrop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Links each view to the views named in its "nu", "nd", "nl" and "nr" entries for d-pad focus.
    private static void handleNavigation(JSONArray contentarray, Hashtable<String, View> views)
            throws Exception
    {
        // Walks the raw array again, so for a "go" entry the focus keys come from the reference
        // entry itself.
        for (int i=0; i<contentarray.length(); i++) {

            JSONObject gridObject = contentarray.getJSONObject(i);

            String[] directionals = new String[]{"nu", "nd", "nl", "nr"};
            String type = gridObject.getString("type");
            // The source view is looked up by the entry's type, the key most branches store under.
            // Text and image entries are stored under their name, so they get links only when
            // their name equals their type. Skipped or failed entries are not in views and get no
            // links.
            View thisView = views.get(type);
            if (thisView == null) continue;

            for (String next : directionals) {

                // A direction the entry does not name keeps the platform's default focus search.
                if (!gridObject.has(next)) continue;
                // Each direction value is the views key of the target, such as "vod" or a text
                // entry's name.
                View nextView = views.get(gridObject.getString(next));
                // A target that was never built, for example one hidden by a AppConfig.LAF_SHOW_*
                // flag, is silently ignored.
                if (nextView == null) continue;

                switch (next) {
                    case "nu":
                        thisView.setNextFocusUpId(nextView.getId());
                        break;
                    case "nd":
                        thisView.setNextFocusDownId(nextView.getId());
                        break;
                    case "nl":
                        thisView.setNextFocusLeftId(nextView.getId());
                        break;
                    case "nr":
                        thisView.setNextFocusRightId(nextView.getId());
                        break;
                }
            }
        }
    }

    /**
     * Collects an entry's guides as left, top, right and bottom. A missing key, or a position with
     * no guide, gives null in that slot.
     */
    private static Guideline[] grabGuides(Hashtable<String, Guideline> vertcalguides, Hashtable<String, Guideline> headerguides, JSONObject gridObject) throws Exception
    {
        Guideline[] guidelines = new Guideline[4];
        if (gridObject.has("lloc"))
        {
            guidelines[0] = vertcalguides.get(gridObject.getString("lloc"));
        }

        if (gridObject.has("tloc"))
        {
            guidelines[1] = headerguides.get(gridObject.getString("tloc"));
        }

        if (gridObject.has("rloc"))
        {
            guidelines[2] = vertcalguides.get(gridObject.getString("rloc"));
        }

        if (gridObject.has("bloc"))
        {
            guidelines[3] = headerguides.get(gridObject.getString("bloc"));
        }

        return guidelines;
    }

    // Without a guide for a side, the view is attached to the view named in "rcon", "lcon", "bcon" or "tcon".
    private static void handleConstraints(View mainView, View highlightView, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide, Guideline rguide, Guideline bguide, JSONObject gridObject, Hashtable<String, View> views)
    {
        // The set starts as a copy of the layout's current constraints, so the connections made
        // for earlier views are kept when it is applied.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        // Every caller passes null for rguide and bguide, so the right and bottom edges come only
        // from "rcon" and "bcon".
        if (rguide == null)
        {
            // The right edge goes to the left edge of the named view, so this view sits just
            // before it. If the name is not in views, getId on null throws; the exception is
            // printed and that side stays free. A failure on the main view also skips the
            // highlight view.
            if (gridObject.has("rcon")) {
                try {
                    View con = views.get(gridObject.getString("rcon"));
                    if (mainView != null)
                        constraintSet.connect(mainView.getId(), ConstraintSet.RIGHT, con.getId(), ConstraintSet.LEFT);
                    if (highlightView != null)
                        constraintSet.connect(highlightView.getId(), ConstraintSet.RIGHT, con.getId(), ConstraintSet.LEFT);
                }catch (Exception e){e.printStackTrace();}
            }
        }
        else
        {
            if (mainView != null)
                constraintSet.connect(mainView.getId(), ConstraintSet.RIGHT, lguide.getId(), ConstraintSet.RIGHT);
            if (highlightView != null)
                constraintSet.connect(highlightView.getId(), ConstraintSet.RIGHT, lguide.getId(), ConstraintSet.RIGHT);
        }

        if (lguide == null)
        {
            // The left edge goes to the named view's right edge, so this view sits just after it.
            // This is used only when there is no left guide.
            if (gridObject.has("lcon")) {
                try {
                    View con = views.get(gridObject.getString("lcon"));
                    if (mainView != null)
                        constraintSet.connect(mainView.getId(), ConstraintSet.LEFT, con.getId(), ConstraintSet.RIGHT);
                    if (highlightView != null)
                        constraintSet.connect(highlightView.getId(), ConstraintSet.LEFT, con.getId(), ConstraintSet.RIGHT);
                }catch (Exception e){e.printStackTrace();}
            }
        }
        else
        {
            // With a left guide, both views start on that guide.
            if (mainView != null)
                constraintSet.connect(mainView.getId(), ConstraintSet.LEFT, lguide.getId(), ConstraintSet.LEFT);
            if (highlightView != null)
                constraintSet.connect(highlightView.getId(), ConstraintSet.LEFT, lguide.getId(), ConstraintSet.LEFT);
        }

        if (bguide == null)
        {
            // The bottom edge goes to the named view's top edge, placing this view above it.
            if (gridObject.has("bcon")) {
                try {
                    View con = views.get(gridObject.getString("bcon"));
                    if (mainView != null)
                        constraintSet.connect(mainView.getId(), ConstraintSet.BOTTOM, con.getId(), ConstraintSet.TOP);
                    if (highlightView != null)
                        constraintSet.connect(highlightView.getId(), ConstraintSet.BOTTOM, con.getId(), ConstraintSet.TOP);
                }catch (Exception e){e.printStackTrace();}
            }
        }
        else
        {
            if (mainView != null)
                constraintSet.connect(mainView.getId(), ConstraintSet.BOTTOM, tguide.getId(), ConstraintSet.BOTTOM);
            if (highlightView != null)
                constraintSet.connect(highlightView.getId(), ConstraintSet.BOTTOM, tguide.getId(), ConstraintSet.BOTTOM);
        }

        if (tguide == null)
        {
            // When there is no top guide, the top edge goes to the named view's bottom edge,
            // placing this view below it.
            if (gridObject.has("tcon")) {
                try {
                    View con = views.get(gridObject.getString("tcon"));
                    if (mainView != null)
                        constraintSet.connect(mainView.getId(), ConstraintSet.TOP, con.getId(), ConstraintSet.BOTTOM);
                    if (highlightView != null)
                        constraintSet.connect(highlightView.getId(), ConstraintSet.TOP, con.getId(), ConstraintSet.BOTTOM);
                }catch (Exception e){e.printStackTrace();}
            }
        }
        else
        {
            if (mainView != null)
                constraintSet.connect(mainView.getId(), ConstraintSet.TOP, tguide.getId(), ConstraintSet.TOP);
            if (highlightView != null)
                constraintSet.connect(highlightView.getId(), ConstraintSet.TOP, tguide.getId(), ConstraintSet.TOP);
        }

        // Nothing moves on screen until the set is applied here.
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Picks the logo url: a key equal to the current domain's name overrides "url", and that value
     * gets the same urlroot rule. One layout can therefore carry a logo per domain, each under its
     * domain's name.
     */
    private static void addLogo(JSONObject gridObject, String url, String urlroot, Hashtable<String, View> views, String width, String height, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide, Boolean hasFocus, Boolean reloadVPN, Boolean logout, Context context, AppCompatActivity activity, User user, String htype) throws Exception
    {
        String logoUrl = url;
        if (gridObject.has(AppConfig.CURRENT_DOMAIN.getDomainName()))
        {
            logoUrl = gridObject.getString(AppConfig.CURRENT_DOMAIN.getDomainName());
            if (urlroot != null && !logoUrl.equals("") && !logoUrl.startsWith("http")) {
                logoUrl = urlroot + logoUrl;
            }
        }
        // The logo has no class and no action flag, so it is neither clickable nor focusable.
        views.put("logo", addMainIconImage(Integer.parseInt(width), Integer.parseInt(height), logoUrl, null, constraintLayout, lguide, tguide, false, false, false, context, activity, user, htype, gridObject, views));
    }

    /**
     * Builds a horizontal scrolling row of menu tiles from the entry's "elements" and places it
     * between the four guides. It returns the list, or null if any step throws.
     */
    private static RecyclerView addScrollingMenu(JSONObject gridObject, Context context, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide, Guideline bguide, Guideline rguide, User user)
    {
        try {
            // The row sits in a wrapper layout. The wrapper is what gets constrained, and the list
            // fills it.
            LinearLayoutCompat linearLayoutCompat = new LinearLayoutCompat(context);
            linearLayoutCompat.setId(View.generateViewId());
            // In a ConstraintLayout a size of 0 means match constraints, so the wrapper stretches
            // between the four guides set at the end.
            linearLayoutCompat.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            linearLayoutCompat.setFocusable(false);
            linearLayoutCompat.setClickable(false);
            linearLayoutCompat.setBackgroundColor(Color.TRANSPARENT);

            constraintLayout.addView(linearLayoutCompat);

            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setId(View.generateViewId());
            recyclerView.setFocusable(true);
            recyclerView.setClickable(true);
            recyclerView.setMinimumHeight(0);
            recyclerView.setMinimumWidth(0);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);

            // The item size and padding keys and "animation" are all required. A missing one
            // throws, and the whole menu returns null.
            int iw = gridObject.getInt("iwidth");
            int ih = gridObject.getInt("iheight");
            int ipt = gridObject.getInt("ipt");
            int ipr = gridObject.getInt("ipr");
            int ipb = gridObject.getInt("ipb");
            int ipl = gridObject.getInt("ipl");
            String anim = gridObject.getString("animation");
            JSONArray gridarray = gridObject.getJSONArray("elements");
            // Each element needs "type" and "url"; its url is used as given, without urlroot.
            LinkedList<pc9a123fa> menuItems = new LinkedList<>();
            for (int i=0; i<gridarray.length(); i++)
            {
                JSONObject o = gridarray.getJSONObject(i);
                String type = o.getString("type");
                pc9a123fa menuItem = new pc9a123fa();
                menuItem.setImageURI(o.getString("url"));
                // An element whose AppConfig.LAF_SHOW_* flag is off, or whose type matches
                // nothing, is still added with no class to open. "logout" is marked only by its
                // title.
                if (AppConfig.LAF_SHOW_TV && type.equals("tv"))
                    menuItem.setClassToLinkTo(p04d583f7.class);
                else if (AppConfig.LAF_SHOW_VOD && type.equals("vod"))
                    menuItem.setClassToLinkTo(p3d7f1907.class);
                else if (AppConfig.LAF_SHOW_SERIES && type.equals("series"))
                    menuItem.setClassToLinkTo(p3d5f730c.class);
                else if (AppConfig.LAF_SHOW_SPORTS && type.equals("sports"))
                    menuItem.setClassToLinkTo(SportsViewActivity.class);
                else if (type.equals("favs"))
                    menuItem.setClassToLinkTo(MainActivity.class);
                else if (AppConfig.LAF_SHOW_CATCH_UP && type.equals("catchup"))
                    menuItem.setClassToLinkTo(CatchupTvCategoriesActivity.class);
                else if (type.equals("reload")){ menuItem.setTitle("Reload Data"); }
                else if (AppConfig.LAF_SHOW_CONFIG && type.equals("settings"))
                    menuItem.setClassToLinkTo(p254f6425.class);
                else if (type.equals("logout")){ menuItem.setTitle("logout"); }
                else if (AppConfig.LAF_SHOW_MULTISCREEN && type.equals("multi") && Integer.parseInt(user.getMax_connections()) > 1)
                    menuItem.setClassToLinkTo(p57668a5c.class);

                // Items keep the array order, and every element is added whether or not it got a
                // class.
                menuItems.addLast(menuItem);
            }

            // A context that is not a MainMenuActivity makes the cast below throw, so on any other
            // screen this method returns null.
            MenuAdapter quickAdapter = new MenuAdapter(menuItems);
            // The main menu handles the reload and logout items.
            quickAdapter.mainMenu = (MainMenuActivity) context;
            quickAdapter.setUser(user);
            quickAdapter.setContext(context);
            quickAdapter.setRecyclerView(recyclerView);
            // The adapter gets the tile size and padding from the entry.
            quickAdapter.setImageHeight(ih);
            quickAdapter.setImageWidth(iw);
            quickAdapter.setImagePaddingBottom(ipb);
            quickAdapter.setImagePaddingLeft(ipl);
            quickAdapter.setImagePaddingRight(ipr);
            quickAdapter.setImagePaddingTop(ipt);
            recyclerView.setAdapter(quickAdapter);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            recyclerView.setLayoutManager(horizontalLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutParams(params);
            linearLayoutCompat.addView(recyclerView);
            // The list has 150 pixels of padding on each side, and with clipToPadding on, tiles
            // are not drawn into that space.
            int x = 50*3;
            recyclerView.setPadding((x), 0, (x), 0);
            recyclerView.setClipToPadding(true);
            // After layout, the list scrolls back by half the space beside the first tile: a 1200
            // pixel list with a 200 pixel tile moves by -500. A LinearSnapHelper is then attached.
            // Nothing happens if no tile has been laid out yet.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.getChildAt(0) != null)
                    {
                        Log.d("SCROLL", String.format("[%1$s] [%2$s] [%3$s]", recyclerView.getWidth(), recyclerView.getChildAt(0).getWidth(), (recyclerView.getWidth() - recyclerView.getChildAt(0).getWidth())));
                        int offset = (recyclerView.getWidth() - recyclerView.getChildAt(0).getWidth())/2;
                        recyclerView.scrollBy(-offset, 0);
                        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
                        linearSnapHelper.attachToRecyclerView(recyclerView);
                    }
                }
            });

            // All four guides are needed; a null one throws here and the method returns null.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.connect(linearLayoutCompat.getId(), ConstraintSet.LEFT, lguide.getId(), ConstraintSet.LEFT);
            constraintSet.connect(linearLayoutCompat.getId(), ConstraintSet.TOP, tguide.getId(), ConstraintSet.TOP);
            constraintSet.connect(linearLayoutCompat.getId(), ConstraintSet.RIGHT, rguide.getId(), ConstraintSet.RIGHT);
            constraintSet.connect(linearLayoutCompat.getId(), ConstraintSet.BOTTOM, bguide.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(constraintLayout);
            return recyclerView;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    private static TextView addText(JSONObject gridObject, String width, String height, Context context, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide, User user, Hashtable<String, View> views, Guideline rguide
            , Guideline bguide, p5c749534 vodInfo, p07909902 seriesInfo) throws Exception
    {
        // Text entries need "name" and "message", and width and height must parse as integers; the
        // style keys are optional.
        String name = gridObject.getString("name");
        String bd = gridObject.has("bd") ? gridObject.getString("bd") : null;
        String background = gridObject.has("background") ? gridObject.getString("background") : null;
        String tsize = gridObject.has("tsize") ? gridObject.getString("tsize") : null;
        String tcolor = gridObject.has("tcolor") ? gridObject.getString("tcolor") : null;
        TextView textView = addTextView(Integer.parseInt(width), Integer.parseInt(height),
                context, constraintLayout, lguide, tguide, gridObject.getString("message"), user, background, tsize, tcolor, bd, rguide, bguide, vodInfo, gridObject, views, seriesInfo);
        // The view is stored under its name, replacing any earlier view with that name.
        views.put(name, textView);
        return textView;
    }

    private static ImageView addImageView(int w, int h, Context context, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide, String url)
    {

        // Adds a non-focusable image of fixed size, since minimum and maximum are both set to w by
        // h.
        ImageView image = new ImageView(context);
        image.setId(View.generateViewId());
        image.setMaxWidth(w);
        image.setMaxHeight(h);
        image.setMinimumWidth(w);
        image.setMinimumHeight(h);
        image.setFocusable(false);
        image.setClickable(false);

        // A null url leaves the image empty; the sort button relies on this.
        if (url != null)
            AppConfig.picasso.load(url).fit().into(image);

        constraintLayout.addView(image);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // Only the left and top are tied to guides, and both must be non-null or getId throws.
        constraintSet.connect(image.getId(), ConstraintSet.LEFT, lguide.getId(), ConstraintSet.LEFT);
        constraintSet.connect(image.getId(), ConstraintSet.TOP, tguide.getId(), ConstraintSet.TOP);
        constraintSet.applyTo(constraintLayout);
        return image;
    }

    private static void addGuide(String key, JSONObject gridObject, Hashtable<String, Guideline> guides, boolean measure, ConstraintLayout constraintLayout, Context context) throws JSONException
    {
        // Creates one guideline for a position value unless one already exists for the same
        // string. The check is on the exact text, so "25" and "25.0" make two guides at the same
        // place.
        if (gridObject.has(key)) {

            if (guides.containsKey(gridObject.getString(key)))
                return;

            String key_Value = gridObject.getString(key);
            try {
                // In percent mode "25" becomes a guidePercent of 0.25 of the layout; in px mode
                // "120" becomes a guideBegin of 120 pixels. A px value that is not a whole number,
                // such as "12.5", passes parseFloat but fails Integer.parseInt. The error is
                // printed and no guide is stored, so lookups for that value return null.
                float measureValue = measure ? (float)Float.parseFloat(key_Value)/(float)100 : Float.parseFloat(key_Value);
                Guideline guideline = new Guideline(context);
                guideline.setId(View.generateViewId());
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                if (measure)
                    params.guidePercent = measureValue;
                else
                    params.guideBegin = Integer.parseInt(key_Value);
                // lloc and rloc make vertical lines that fix a left or right edge; tloc and bloc
                // make horizontal lines that fix a top or bottom edge.
                if (key.equals("lloc") || key.equals("rloc"))
                    params.orientation = ConstraintLayout.LayoutParams.VERTICAL;
                else
                    params.orientation = ConstraintLayout.LayoutParams.HORIZONTAL;

                guideline.setLayoutParams(params);
                constraintLayout.addView(guideline);
                // The guide is stored under the raw string, the same key the builders use to look
                // it up.
                guides.put(key_Value, guideline);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private static void addGuides(JSONObject gridObject, Hashtable<String, Guideline> headerguides, Hashtable<String, Guideline> vertcalguides, boolean percent, ConstraintLayout constraintLayout, Context context) throws Exception {
        // Adds any missing guides for the entry's four position keys; a key the entry lacks is
        // skipped.
        addGuide("tloc", gridObject, headerguides, percent, constraintLayout, context);
        addGuide("lloc", gridObject, vertcalguides, percent, constraintLayout, context);
        addGuide("rloc", gridObject, vertcalguides, percent, constraintLayout, context);
        addGuide("bloc", gridObject, headerguides, percent, constraintLayout, context);
    }

    /**
     * Adds a clickable tile: an outer focusable view of w by h and an inner padded picture, both
     * pinned straight to lguide and tguide, which must be non-null. Unlike the overload below, it
     * has no "lcon"-style fallback. The click action is chosen in the order reload, logout,
     * message dialog, then opening intentClass.
     */
    public static ImageView addMainIconImage(int w, int h, String url, Class intentClass, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide,  boolean reloadVPN, boolean logout, boolean showMessage, Context context, AppCompatActivity activity, User user, String htype)
    {

        // The inner picture is 30 pixels smaller each way, with 15 pixels of padding: for a w of
        // 200 it is 170 wide and draws the image in 140.
        ImageView image = new ImageView(context);
        image.setId(View.generateViewId());
        image.setMaxWidth(w -30);
        image.setMaxHeight(h - 30);
        image.setMinimumWidth(w -30);
        image.setMinimumHeight(h - 30);
        image.setFocusable(false);
        image.setClickable(false);
        image.setPadding(15, 15, 15, 15);

        // The outer view carries focus, clicks and the focus highlight; the picture itself never
        // takes focus.
        ImageView imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        imageView.setMaxWidth(w);
        imageView.setMaxHeight(h);
        imageView.setMinimumWidth(w);
        imageView.setMinimumHeight(h);
        imageView.setFocusable(true);
        imageView.setClickable(true);

        // url must be non-null, or this throws. ".gif" urls go to Glide, which animates them.
        // Everything else goes through AppConfig.picasso.
        if (url.endsWith(".gif"))
            Glide.with(context).load(url).into(image);
        else
            AppConfig.picasso.load(url).fit().into(image);

        if(reloadVPN)
        {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reload works only on MainMenuActivity. On any other activity the cast fails
                    // and the error is printed.
                    try
                    {
                        ((MainMenuActivity)activity).reloadData();
                    }
                    catch (Exception e){e.printStackTrace();}
                }
            });
        }
        else if (logout)
        {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:

                                    // On Yes, a connected VPN is stopped first, and then every
                                    // activity in this task's affinity is finished.
                                    if (ConfigurationVpnActivity.isConnected())
                                        ConfigurationVpnActivity.stopVPNOnLogOut();

                                    activity.finishAffinity();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    //No button clicked
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Logout?").setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", dialogClickListener).show();
                }
            });
        }
        else if (showMessage)
        {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog uses the message_popup layout, filled with AppUtils.createMessage
                    // for the user and framed in the highlight colour and size from AppConfig.
                    Dialog createMessageDialog = new Dialog(context);
                    createMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    createMessageDialog.setContentView(R.layout.message_popup);
                    TextView tv = createMessageDialog.findViewById(R.id.message_text);
                    tv.setText(AppUtils.createMessage(user));
                    tv.setTextSize(AppConfig.LAF_MESSAGE_SIZE);
                    ScrollView scroll = createMessageDialog.findViewById(R.id.message_scroll);
                    GradientDrawable border = new GradientDrawable();
                    border.setStroke(AppConfig.LAF_ICON_HIGHLIGHT_SIZE, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
                    border.setCornerRadius(15);
                    scroll.setBackground(border);
                    createMessageDialog.show();

                    // The window is made full-screen with a transparent background. Its attributes
                    // are copied from the shown window and set back after show.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(createMessageDialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.alpha = 1.0f;
                    createMessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    createMessageDialog.show();
                    createMessageDialog.getWindow().setAttributes(lp);
                }
            });
        }
        else
        {
            // With no class to open, the tile is neither clickable nor focusable, so d-pad focus
            // skips it.
            if (intentClass == null)
            {
                imageView.setClickable(false);
                imageView.setFocusable(false);
            }
            else
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user is passed to the opened screen as the "user" extra.
                        Intent intent = new Intent(context, intentClass);
                        intent.putExtra("user", user);
                        context.startActivity(intent);
                    }
                });
        }

        // An htype that is non-null and not "1" scales the inner picture to 1.2 on focus. A null
        // htype or "1" uses the shared FocusHandlers.ImageViewHandler.
        if (htype != null && !htype.equals("1")) {
            imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        image.setScaleX(1.2f);
                        image.setScaleY(1.2f);
                    } else {
                        image.setScaleX(1f);
                        image.setScaleY(1f);
                    }
                }
            });
        }
        else
            imageView.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);

        // The outer view is added first and the picture second, so the picture is drawn on top.
        constraintLayout.addView(imageView);
        constraintLayout.addView(image);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(image.getId(), ConstraintSet.LEFT, lguide.getId(), ConstraintSet.LEFT);
        constraintSet.connect(image.getId(), ConstraintSet.TOP, tguide.getId(), ConstraintSet.TOP);
        constraintSet.connect(imageView.getId(), ConstraintSet.LEFT, lguide.getId(), ConstraintSet.LEFT);
        constraintSet.connect(imageView.getId(), ConstraintSet.TOP, tguide.getId(), ConstraintSet.TOP);
        constraintSet.applyTo(constraintLayout);
        return imageView;
    }

    /**
     * Same tile as the overload above, but placed through handleConstraints, so a missing left or
     * top guide can be replaced by the entry's "lcon" or "tcon" neighbour from views. Every
     * builder in this class uses this overload.
     */
    public static ImageView addMainIconImage(int w, int h, String url, Class intentClass, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide,  boolean reloadVPN, boolean logout, boolean showMessage, Context context, AppCompatActivity activity, User user, String htype, JSONObject gridObject, Hashtable<String, View> views)
    {

        ImageView image = new ImageView(context);
        image.setId(View.generateViewId());
        // For w 200 and h 120 the picture is 170 by 90, with 15 pixels of padding on each side.
        image.setMaxWidth(w -30);
        image.setMaxHeight(h - 30);
        image.setMinimumWidth(w -30);
        image.setMinimumHeight(h - 30);
        image.setFocusable(false);
        image.setClickable(false);
        image.setPadding(15, 15, 15, 15);

        ImageView imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        imageView.setMaxWidth(w);
        imageView.setMaxHeight(h);
        imageView.setMinimumWidth(w);
        imageView.setMinimumHeight(h);
        imageView.setFocusable(true);
        imageView.setClickable(true);

        if (url.endsWith(".gif"))
            Glide.with(context).load(url).into(image);
        else
            AppConfig.picasso.load(url).fit().into(image);

        // Only one click action is set, picked in the order reload, logout, message dialog, then
        // intentClass.
        if(reloadVPN)
        {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        ((MainMenuActivity)activity).reloadData();
                    }
                    catch (Exception e){e.printStackTrace();}
                }
            });
        }
        else if (logout)
        {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:

                                    if (ConfigurationVpnActivity.isConnected())
                                        ConfigurationVpnActivity.stopVPNOnLogOut();

                                    activity.finishAffinity();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    //No button clicked
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Logout?").setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", dialogClickListener).show();
                }
            });
        }
        else if (showMessage)
        {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog createMessageDialog = new Dialog(context);
                    createMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    createMessageDialog.setContentView(R.layout.message_popup);
                    TextView tv = createMessageDialog.findViewById(R.id.message_text);
                    tv.setText(AppUtils.createMessage(user));
                    tv.setTextSize(AppConfig.LAF_MESSAGE_SIZE);
                    ScrollView scroll = createMessageDialog.findViewById(R.id.message_scroll);
                    GradientDrawable border = new GradientDrawable();
                    border.setStroke(AppConfig.LAF_ICON_HIGHLIGHT_SIZE, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
                    border.setCornerRadius(15);
                    scroll.setBackground(border);
                    createMessageDialog.show();

                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(createMessageDialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.alpha = 1.0f;
                    createMessageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    createMessageDialog.show();
                    createMessageDialog.getWindow().setAttributes(lp);
                }
            });
        }
        else
        {
            // A custom entry whose class failed to load lands here with null, as do logo and ad
            // entries.
            if (intentClass == null)
            {
                imageView.setClickable(false);
                imageView.setFocusable(false);
            }
            else
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, intentClass);
                        intent.putExtra("user", user);
                        context.startActivity(intent);
                    }
                });
        }

        if (htype != null && !htype.equals("1")) {
            imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        image.setScaleX(1.2f);
                        image.setScaleY(1.2f);
                    } else {
                        image.setScaleX(1f);
                        image.setScaleY(1f);
                    }
                }
            });
        }
        else
            imageView.setOnFocusChangeListener(FocusHandlers.ImageViewHandler);

        constraintLayout.addView(imageView);
        constraintLayout.addView(image);
        // The picture and the outer view get the same constraints, so they share one top-left
        // corner.
        handleConstraints(image, imageView, constraintLayout, lguide, tguide, null, null, gridObject, views);
        return imageView;
    }

    /**
     * Adds a clock showing HH:mm:ss, or hh:mm:ss when AppConfig.showTimeAs24Hour is off.
     */
    private static TextClock addTextClock(int width, int height, Context context, Guideline lguide, Guideline tguide, ConstraintLayout constraintLayout, String format, String bg, String tsize, String tcol, JSONObject gridObject, Hashtable<String, View> views) {
        // The clock never takes focus and is placed through handleConstraints, so it can use
        // neighbours as well as guides.
        TextClock textClock = new TextClock(context);
        textClock.setId(View.generateViewId());
        textClock.setClickable(false);
        textClock.setFocusable(false);

        // The same pattern goes into both the 12-hour and 24-hour slots, so the device's own time
        // setting does not change what is shown.
        if (AppConfig.showTimeAs24Hour)
        {
            textClock.setFormat12Hour("HH:mm:ss");
            textClock.setFormat24Hour("HH:mm:ss");
        }
        else
        {
            textClock.setFormat12Hour("hh:mm:ss");
            textClock.setFormat24Hour("hh:mm:ss");
        }

        // A colour shorter than seven characters is skipped, so "#FFF" is ignored while "#FFFFFF"
        // is parsed. A bad longer value is printed and ignored.
        if (bg != null && bg.length() > 6)
            try{textClock.setBackgroundColor(Color.parseColor(bg));}catch (Exception e){e.printStackTrace();}
        if (tcol != null && tcol.length() > 6)
            try{textClock.setTextColor(Color.parseColor(tcol));}catch (Exception e){e.printStackTrace();}
        // The size is parsed as a float and used in scaled pixels; a non-number is printed and
        // ignored.
        if (tsize != null) {
            try {
                textClock.setTextSize(Float.parseFloat(tsize));
            } catch (Exception e) { e.printStackTrace(); }
        }
        constraintLayout.addView(textClock);
        handleConstraints(textClock, null, constraintLayout, lguide, tguide, null, null, gridObject, views);
        return textClock;
    }

    private static String[] getClockVars(JSONObject gridObject) throws Exception
    {
        // Slot 0 is the format, defaulting to "HH:mm:ss"; slots 1 to 3 are background, text size
        // and text colour, each null when its key is absent.
        String[] result = new String[]{"HH:mm:ss", null, null, null};
        if (gridObject.has("format"))
        {
            String fl = gridObject.getString("format");
            result[0] = fl;
        }

        if (gridObject.has("background"))
        {
            String bg = gridObject.getString("background");
            result[1] = bg;
        }
        if (gridObject.has("tsize"))
        {
            String tsize = gridObject.getString("tsize");
            result[2] = tsize;
        }
        if (gridObject.has("tcolor"))
        {
            String tcol = gridObject.getString("tcolor");
            result[3] = tcol;
        }
        return result;
    }

    /**
     * Text helper that places the text by guides alone. It caps width and height, and needs both
     * lguide and tguide to be non-null.
     */
    private static TextView addTextView(int width, int height, Context context, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide, Guideline rguide, Guideline bguide, String message, User user,  String background, String tsize, String tcolor, String bd)
    {
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setMaxWidth(width);
        textView.setMaxHeight(height);

        // Any "bd" value selects the rounded_button background, and "background" is then ignored.
        if (bd != null)
        {
            try {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_button));
            }catch (Exception e){e.printStackTrace();}
        }
        else if (background != null && background.length() > 6)
        {
            try{textView.setBackgroundColor(Color.parseColor(background));}catch (Exception e){e.printStackTrace();}
        }

        if (tcolor != null && tcolor.length() > 6)
            try{textView.setTextColor(Color.parseColor(tcolor));}catch (Exception e){e.printStackTrace();}

        if (tsize != null) {
            try {
                textView.setTextSize(Float.parseFloat(tsize));
            } catch (Exception e) { e.printStackTrace(); }
        }

        // The message is passed through AppUtils.parseString with the user before it is shown.
        textView.setText(AppUtils.parseString(message, user));
        textView.setFocusable(false);
        textView.setClickable(false);
        constraintLayout.addView(textView);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(textView.getId(), ConstraintSet.LEFT, lguide.getId(), ConstraintSet.LEFT);
        constraintSet.connect(textView.getId(), ConstraintSet.TOP, tguide.getId(), ConstraintSet.TOP);
        constraintSet.applyTo(constraintLayout);
        return textView;
    }

    /**
     * The text helper the builders use. It styles the view, fills the message from vodInfo,
     * seriesInfo or the user, and places it through handleConstraints. It then applies padding,
     * size caps, margins and the optional fill.
     */
    private static TextView addTextView(int width, int height, Context context, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide, String message, User user, String background, String tsize, String tcolor, String bd, Guideline rguide, Guideline bguide, p5c749534 vodInfo, JSONObject gridObject, Hashtable<String, View> views, p07909902 seriesInfo)
    {
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());


        // With "bd", the rounded_button shape is kept and tinted with "background" when that is a
        // full colour string; "#FF0000", for example, paints the shape red.
        if (bd != null)
        {
            try {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.rounded_button);
                if (background != null && background.length() > 6)
                    drawable.setColorFilter(Color.parseColor(background), PorterDuff.Mode.SRC_ATOP);
                textView.setBackground(drawable);
            }catch (Exception e){e.printStackTrace();}
        }
        else if (background != null && background.length() > 6)
        {
            try{textView.setBackgroundColor(Color.parseColor(background));}catch (Exception e){e.printStackTrace();}
        }

        if (tcolor != null && tcolor.length() > 6)
            try{textView.setTextColor(Color.parseColor(tcolor));}catch (Exception e){e.printStackTrace();}

        if (tsize != null) {
            try {
                textView.setTextSize(Float.parseFloat(tsize));
            } catch (Exception e) { e.printStackTrace(); }
        }

        // vodInfo wins when both are given; with neither, the message is filled from the user
        // alone.
        if (vodInfo != null)
            textView.setText(AppUtils.parseString(message, user, vodInfo));
        else if (seriesInfo != null)
            textView.setText(AppUtils.parseString(message, user, seriesInfo));
        else
            textView.setText(AppUtils.parseString(message, user));


        textView.setFocusable(false);
        textView.setClickable(false);
        constraintLayout.addView(textView);
        handleConstraints(textView, null, constraintLayout, lguide, tguide, null, null, gridObject, views);

        // Padding keys default to 0. A value that is not an integer skips the whole padding step.
        try {
            int tp = gridObject.has("tp") ? gridObject.getInt("tp") : 0;
            int rp = gridObject.has("rp") ? gridObject.getInt("rp") : 0;
            int bp = gridObject.has("bp") ? gridObject.getInt("bp") : 0;
            int lp = gridObject.has("lp") ? gridObject.getInt("lp") : 0;
            textView.setPadding(lp, tp, rp, bp);
        }catch (Exception e){e.printStackTrace();}

        // Without a right guide the text is capped at width by height. With one, the caps are not
        // set and a gravity is applied instead.
        if (rguide == null)
        {
            textView.setMaxWidth(width);
            textView.setMaxHeight(height);
        }
        else
        {
            textView.setGravity(4);
        }

        // Margins default to 0 and are set on the ConstraintLayout params the view got when it was
        // added.
        try {
            int tm = gridObject.has("tm") ? gridObject.getInt("tm") : 0;
            int rm = gridObject.has("rm") ? gridObject.getInt("rm") : 0;
            int bm = gridObject.has("bm") ? gridObject.getInt("bm") : 0;
            int lm = gridObject.has("lm") ? gridObject.getInt("lm") : 0;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
            params.setMargins(lm, tm, rm, bm);
            textView.setLayoutParams(params);
        }catch (Exception e){ e.printStackTrace();}

        try {

            // When "fill" is 1, width and height become 0, which a ConstraintLayout treats as
            // match constraints, so the text stretches between whatever its edges are tied to.
            if (gridObject.has("fill") && gridObject.getInt("fill") == 1)
            {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
                params.orientation = ConstraintLayout.LayoutParams.HORIZONTAL;
                params.width = 0;
                params.height = 0;
                textView.setLayoutParams(params);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        return textView;
    }

    private static RatingBar addRatingBar(String width, String height, Context context, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide, Guideline rguide, float scale) throws Exception
    {
        // Adds a read-only bar of five stars that shows tenths of a star and starts at zero; the
        // caller sets the rating later.
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setId(View.generateViewId());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(0.1f);
        ratingBar.setRating(0);
        ratingBar.setClickable(false);
        ratingBar.setFocusable(false);
        // The scale changes only how the bar is drawn, not the space it takes in the layout, so a
        // large scale can reach past its guides.
        ratingBar.setScaleX(scale);
        ratingBar.setScaleY(scale);
        constraintLayout.addView(ratingBar);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(ratingBar.getId(), ConstraintSet.LEFT, lguide.getId(), ConstraintSet.LEFT);
        constraintSet.connect(ratingBar.getId(), ConstraintSet.TOP, tguide.getId(), ConstraintSet.TOP);
        // The right guide is required as well as left and top. Without "rloc", getId on null
        // throws and ends the detail build.
        constraintSet.connect(ratingBar.getId(), ConstraintSet.RIGHT, rguide.getId(), ConstraintSet.RIGHT);
        constraintSet.applyTo(constraintLayout);
        return ratingBar;
    }

    private static TextView addMainMessageBox(int width, int height, String url, Class intentClass, ConstraintLayout constraintLayout, Guideline lguide, Guideline tguide, Guideline bguide, Guideline rguide, String backgroundColor, Context context, User user, Hashtable<String, View> views, JSONObject gridObject)
    {

        // Builds the message box in three layers: a border view behind, a wrapper constrained to
        // the same place, and inside the wrapper a scroll view holding the message text.
        ImageView imageViewForBorder = new ImageView(context);
        imageViewForBorder.setId(View.generateViewId());
        imageViewForBorder.setFocusable(false);
        imageViewForBorder.setClickable(false);
        // Once the view is in the ConstraintLayout, 0 by 0 params mean match constraints, so both
        // the border view and the wrapper fill the area handleConstraints gives them.
        imageViewForBorder.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        imageViewForBorder.setBackgroundColor(Color.TRANSPARENT);
        constraintLayout.addView(imageViewForBorder);

        LinearLayoutCompat linearLayoutCompat = new LinearLayoutCompat(context);
        linearLayoutCompat.setId(View.generateViewId());
        linearLayoutCompat.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        linearLayoutCompat.setFocusable(false);
        linearLayoutCompat.setClickable(false);
        linearLayoutCompat.setBackgroundColor(Color.TRANSPARENT);

        constraintLayout.addView(linearLayoutCompat);

        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setBackgroundColor(Color.TRANSPARENT);
        linearLayoutCompat.addView(nestedScrollView);

        nestedScrollView.setId(View.generateViewId());
        LinearLayoutCompat.LayoutParams nestedScrollViewParams;
        nestedScrollViewParams = new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The scroll view is inset 15 pixels inside the wrapper, so the border view shows 15
        // pixels beyond the text on each side.
        nestedScrollViewParams.setMargins(15, 15, 15, 15);
        nestedScrollView.setLayoutParams(nestedScrollViewParams);
        nestedScrollView.setFocusable(false);

        AppCompatTextView mainMessage = new AppCompatTextView(context);
        nestedScrollView.addView(mainMessage);
        mainMessage.setId(View.generateViewId());
        mainMessage.setText(AppUtils.createMessage(user));
        // backgroundcolor must parse with Color.parseColor. A bad value throws out of this method
        // and ends the calling build.
        mainMessage.setBackgroundColor(Color.parseColor(backgroundColor));
        mainMessage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mainMessage.setPadding(15, 15, 15, 15);

        mainMessage.setFocusable(true);
        // Only the text takes focus. On focus the border view gets a stroke in the highlight
        // colour and fades in over 1000 ms; losing focus removes it.
        mainMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    GradientDrawable border = new GradientDrawable();
                    border.setStroke(AppConfig.LAF_ICON_HIGHLIGHT_SIZE, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
                    border.setCornerRadius(AppConfig.LAF_ICON_CORNER_RADIUS);
                    imageViewForBorder.setBackground(border);
                    AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
                    animation1.setDuration(1000);
                    imageViewForBorder.startAnimation(animation1);
                }
                else
                    imageViewForBorder.setBackground(null);
            }
        });

        // The wrapper and the border view get the same constraints, so the border lines up with
        // the box.
        handleConstraints(linearLayoutCompat, imageViewForBorder, constraintLayout, lguide, tguide, null, null, gridObject, views);
        // The text view is returned, so it is the view stored as "motd" and used for focus links.
        return mainMessage;
    }



    /**
     * Depth-first search for the first EditText in a view tree, used to reach the text field
     * inside a SearchView. It returns null when none is found or an exception occurs.
     */
    private static EditText getEditText(Context rl, View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;

                // Children are searched in order, and the first match anywhere in a child's
                // subtree wins.
                for (int i = 0; i < vg.getChildCount(); i++) {
                    EditText e = getEditText(rl, vg.getChildAt(i));
                    if (e instanceof EditText)
                        return (EditText) e;
                }
            } else {
                if (v instanceof EditText) {
                    Log.d("TAG", "found edit text");
                    return (EditText) v;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }
}
