package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.p254f6425;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p07909902;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p5c749534;

/**
 * Static helpers that fill login-message templates from user, domain and content data, plus small
 * view and window utilities.
 */
public class AppUtils {

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe. The output
     * is a two-digit day, a month abbreviation in the default locale and a four-digit year.
     */
    public static String getDate(Calendar calendar) {
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "dd-MMM-yyyy");
        return simpleDateFormat.format(date);
    }

    /**
     * Fills the account placeholders. replaceAll throws on a null replacement, so the username,
     * formatted expiry, max connections and current domain name must all be non-null.
     */
    public static String parseString(String LAF_MESSAGE,
                                     User user) {
        LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[name\\]",
                user.getUsername()).replaceAll("\\[exdt\\]",
                user.getExpiryDateFormatted());
        LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[domain\\]",
                AppConfig.CURRENT_DOMAIN.getDomainName());
        LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[mc\\]",
                user.getMax_connections());
        // The day count is computed only when the template asks for it. Without a usable expiry it
        // stays "999".
        if (LAF_MESSAGE.contains("[exdy]")) {
            // days to expire
            String daysTillRenewal = "999";
            if (user.getExp_date() != null
                    && user.getExp_date().trim().length() > 0
                    && !user.getExp_date().trim()
                    .equalsIgnoreCase("null")) {
                Calendar calendar = Calendar.getInstance();
                Long today = calendar.getTimeInMillis();
                // exp_date holds seconds since the epoch. A non-numeric value throws
                // NumberFormatException out of this method.
                Long exDate = Long.parseLong(user.getExp_date());
                exDate = exDate * 1000;
                Long difference = exDate - today;
                // Integer division truncates toward zero. With 36 hours left this gives 1, and 12
                // hours past expiry still gives 0, not -1.
                daysTillRenewal = (difference / (1000 * 60 * 60 * 24))
                        + "";
                calendar.setTimeInMillis(exDate);
            }
            LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[exdy\\]",
                    daysTillRenewal);
        }
        return LAF_MESSAGE;

    }

    /**
     * Uses the current domain's template, so CURRENT_DOMAIN must be set.
     */
    public static String parseString(
            User user) {
        return parseString(
                AppConfig.CURRENT_DOMAIN.getMESSAGE(), user);
    }

    /**
     * Fills the content placeholders, writing "N/A" for any value that is null or only whitespace.
     * Each token is checked first, so tokens that are absent cost no regex pass.
     */
    private static String parseString(String LAF_MESSAGE,
                                      User user, String plot, String mpaa, String actors, String genre, String releaseDate) {
        if (LAF_MESSAGE.contains("[plot]")) {
            if (plot == null || plot.trim().length() == 0) {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[plot\\]", "N/A");
            } else {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[plot\\]", plot);
            }
        }
        if (LAF_MESSAGE.contains("[mpaa]")) {
            if (mpaa == null || mpaa.trim().length() == 0) {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[mpaa\\]", "N/A");
            } else {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[mpaa\\]", mpaa);
            }
        }
        if (LAF_MESSAGE.contains("[actors]")) {
            if (actors == null || actors.trim().length() == 0) {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[actors\\]", "N/A");
            } else {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[actors\\]", actors);
            }
        }
        if (LAF_MESSAGE.contains("[genre]")) {
            if (genre == null || genre.trim().length() == 0) {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[genre\\]", "N/A");
            } else {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[genre\\]", genre);
            }
        }
        if (LAF_MESSAGE.contains("[release]")) {
            if (releaseDate == null || releaseDate.trim().length() == 0) {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[release\\]", "N/A");
            } else {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[release\\]", releaseDate);
            }
        }
        return LAF_MESSAGE;
    }

    public static String parseString(String LAF_MESSAGE,
                                     User user, p07909902 series) {
        // Account placeholders are filled first, then the shared content ones. The rating fills
        // [mpaa] and getReseasDate fills [release].
        LAF_MESSAGE = parseString(parseString(LAF_MESSAGE, user), user, series.getPlots(), series.getRating(), series.getCast(), series.getGenre(), series.getReseasDate());

        if (LAF_MESSAGE.contains("[seriesname]")) {
            if (series.getName() == null || series.getName().trim().length() == 0) {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[seriesname\\]", "N/A");
            } else {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[seriesname\\]", series.getName());
            }
        }
        return LAF_MESSAGE;
    }

    public static String parseString(String LAF_MESSAGE,
                                     User user,
                                     p5c749534 vod) {
        // Same order as the series overload, with vod fields for the shared tokens. The tokens
        // after this are specific to vod.
        LAF_MESSAGE = parseString(parseString(LAF_MESSAGE, user), user, vod.getPlot(), vod.getMpaa_rating(), vod.getActors(), vod.getGenre(), vod.getReleasedate());

        if (LAF_MESSAGE.contains("[vodname]")) {
            if (vod.getName() == null || vod.getName().trim().length() == 0) {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[vodname\\]", "N/A");
            } else {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[vodname\\]", vod.getName());
            }
        }
        if (LAF_MESSAGE.contains("[age]")) {
            if (vod.getAge() == null || vod.getAge().trim().length() == 0) {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[age\\]", "N/A");
            } else {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[age\\]", vod.getAge());
            }
        }
        if (LAF_MESSAGE.contains("[director]")) {
            if (vod.getDirector() == null || vod.getDirector().trim().length() == 0) {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[director\\]", "N/A");
            } else {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[director\\]", vod.getDirector());
            }
        }
        if (LAF_MESSAGE.contains("[duration]")) {
            if (vod.getDuration() == null || vod.getDuration().trim().length() == 0) {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[duration\\]", "N/A");
            } else {
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[duration\\]", vod.getDuration());
            }
        }
        return LAF_MESSAGE;
    }

    /**
     * Picks the first usable source: the domain's own message, then the generic template, then a
     * built-in summary.
     */
    public static String createMessage(
            User user) {
        StringBuffer stringBuffer = new StringBuffer();
        if (AppConfig.CURRENT_DOMAIN != null && AppConfig.CURRENT_DOMAIN.getMESSAGE() != null
                && AppConfig.CURRENT_DOMAIN.getMESSAGE().length() > 0) {
            // The domain message is parsed once and written back. Later calls return that text
            // unchanged, even for another user or a later day, so [exdt] and [exdy] stay frozen.
            if (AppConfig.CURRENT_DOMAIN.isMessageParsed()) {
                stringBuffer.append(AppConfig.CURRENT_DOMAIN.getMESSAGE());
            } else {
                AppConfig.CURRENT_DOMAIN.setMessageParsed(true);
                AppConfig.CURRENT_DOMAIN.setMESSAGE(parseString(AppConfig.CURRENT_DOMAIN.getMESSAGE(),
                        user));
                stringBuffer.append(AppConfig.CURRENT_DOMAIN.getMESSAGE());
            }

        } else if (AppConfig.LAF_GENERIC_MESSAGE != null
                && AppConfig.LAF_GENERIC_MESSAGE.length() > 0) {
            // Repeats the account substitution of parseString without caching, so this text is
            // rebuilt on every call.
            String LAF_MESSAGE = AppConfig.LAF_GENERIC_MESSAGE.replaceAll(
                    "\\[name\\]", user.getUsername()).replaceAll(
                    "\\[exdt\\]", user.getExpiryDateFormatted());
            LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[domain\\]",
                    AppConfig.CURRENT_DOMAIN.getDomainName());
            LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[mc\\]",
                    user.getMax_connections());
            if (LAF_MESSAGE.contains("[exdy]")) {
                // days to expire
                String daysTillRenewal = "999";
                if (user.getExp_date() != null
                        && user.getExp_date().trim().length() > 0
                        && !user.getExp_date().trim()
                        .equalsIgnoreCase("null")) {
                    Calendar calendar = Calendar.getInstance();
                    Long today = calendar.getTimeInMillis();
                    Long exDate = Long.parseLong(user.getExp_date());
                    exDate = exDate * 1000;
                    Long difference = exDate - today;
                    daysTillRenewal = (difference / (1000 * 60 * 60 * 24))
                            + "";
                    calendar.setTimeInMillis(exDate);
                }
                LAF_MESSAGE = LAF_MESSAGE.replaceAll("\\[exdy\\]",
                        daysTillRenewal);
            }

            stringBuffer.append(LAF_MESSAGE);
        } else {
            // The summary starts with "<username> logged in." and adds the day count and renewal
            // date only when an expiry exists.
            stringBuffer.append(String.format("%s logged in. ",
                    user.getUsername()));
            if (user.getExp_date() != null && user.getExp_date().trim().length() > 0
                    && !user.getExp_date().trim().equalsIgnoreCase("null")) {
                Calendar calendar = Calendar.getInstance();
                Long today = calendar.getTimeInMillis();
                Long exDate = Long.parseLong(user.getExp_date());
                exDate = exDate * 1000;
                Long difference = exDate - today;
                // Uses the same truncating count as parseString, so it turns negative only after a
                // full day past expiry.
                Long daysTillRenewal = (difference / (1000 * 60 * 60 * 24));
                calendar.setTimeInMillis(exDate);
                stringBuffer.append(String.format("%s days till renewal on the %s.",
                        daysTillRenewal, getDate(calendar)));
            }
            // This blank line is always added. Welcome and MOTD are appended only when not blank,
            // each followed by its own blank line.
            stringBuffer.append("\n\n");
            if (AppConfig.LAF_WELCOME != null
                    && AppConfig.LAF_WELCOME.trim().length() > 0) {
                stringBuffer.append(String.format("%s\n\n",
                        AppConfig.LAF_WELCOME));
            }
            if (AppConfig.LAF_MOTD != null
                    && AppConfig.LAF_MOTD.trim().length() > 0) {
                stringBuffer.append(String.format("%s\n\n",
                        AppConfig.LAF_MOTD));
            }
        }

        return stringBuffer.toString();

    }

    public static void showConfig(View view, User user) {
        // The view's context starts the activity, so it should be an Activity. A non-Activity
        // context without FLAG_ACTIVITY_NEW_TASK makes startActivity throw.
        Intent intent = new Intent(view.getContext(),
                p254f6425.class);
        intent.putExtra("user",
                (User) user);
        view.getContext().startActivity(intent);
    }

    /**
     * Searches depth-first in child order and returns the first EditText found. Returns null when
     * there is none or the walk throws.
     */
    public static EditText getEditText(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    View view_edit_text = getEditText(context, child);
                    if (view_edit_text instanceof EditText)
                        return (EditText) view_edit_text;
                }
            } else if (view instanceof EditText) {
                return (EditText) view;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void HideBars(Window window) {
        HideBars(window, false);
    }

    /**
     * Sticky immersive mode: a swipe shows the bars briefly, and they hide again without app code.
     * keepScreenOn only adds the flag; nothing here clears it.
     */
    public static void HideBars(Window window, boolean keepScreenOn) {
        View decorView = window.getDecorView();
        // Hide both the navigation bar and the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        decorView.setBackgroundColor(Color.TRANSPARENT);

        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    /**
     * The id must belong to a ConstraintLayout. The tag check makes repeated calls add at most one
     * bar.
     */
    public static void addProgressBar(AppCompatActivity context, int linear_layout_id) {
        ConstraintLayout constraintLayout = context.findViewById(linear_layout_id);
        ProgressBar progressBar = constraintLayout.findViewWithTag("progressBarTag");
        if (progressBar == null) {
            progressBar = new ProgressBar(context, null);
            progressBar.setId(View.generateViewId());

            // Center the ProgressBar inside the parent layout
            ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(300, 300);
            // All four edges are constrained to the parent id, which centers the bar. The 300 is
            // in pixels, so the bar's size varies with screen density.
            layoutParams1.bottomToBottom = linear_layout_id;
            layoutParams1.topToTop = linear_layout_id;
            layoutParams1.leftToLeft = linear_layout_id;
            layoutParams1.rightToRight = linear_layout_id;
            progressBar.setLayoutParams(layoutParams1);

            // Finally, add the progress bar view to the main layout
            constraintLayout.addView(progressBar);
            // removeProgressBar finds the bar by this exact tag, so both places must use the same
            // string.
            progressBar.setTag("progressBarTag");
            constraintLayout.requestLayout();
        }
    }

    /**
     * Does nothing when no tagged bar exists, so it may be called without a matching add.
     */
    public static void removeProgressBar(AppCompatActivity context, int linear_layout_id) {
        ConstraintLayout constraintLayout = context.findViewById(linear_layout_id);
        ProgressBar progressBar = constraintLayout.findViewWithTag("progressBarTag");
        if (progressBar != null) {
            constraintLayout.removeView(progressBar);
        }
    }
}
