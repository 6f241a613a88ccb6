/*
 * Shows a channel-by-time programme grid (the p65a20241 view), styles it from
 * AppConfig.CURRENT_DOMAIN settings and handles taps on it. onCreate sets the grid's static style
 * values, picks a layout by the "config_tvpreview" DbHelper item, then installs a pb8606e01
 * callback and gives the grid the category's channels from DbHelper. With the preview layout, a
 * first tap on a channel plays it in an embedded player fragment held in screen, and a repeat tap
 * opens a full-screen player activity. Without it, channel taps open the player directly and
 * programme taps show a popup. lastClickedChannel and screen carry the preview state across onStop
 * and onPostResume.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p4a80fbca;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

import net.mivitia.smv.players.PlayerInterface;
import net.mivitia.smv.players.TVPlay;
import net.mivitia.smv.players.TVPlayExo;
import net.mivitia.smv.players.TVPlayFragment;
import net.mivitia.smv.players.TVPlayFragmentExo;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.OnFragmentInteractionListener;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898.MultiScreenTopMenuFragment;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.Channel;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742.TvChannelAdapter;

public class EpgActivity extends AppCompatActivity implements AsyncResponse, MultiScreenTopMenuFragment.OnFragmentInteractionListener, OnFragmentInteractionListener {
    private Context context;
    private TVPlayFragment tvPlayFragment;
    private TVPlayFragmentExo tvExoPlayFragment;
    /**
     * Channel last tapped in preview mode. It is compared by stream id to tell a first tap from a
     * repeat tap, and onPostResume plays it again.
     */
    private Channel lastClickedChannel = null;
    User user;
    String category_id;
    private int clickCount = 0;
    private String categoryId = null;
    /**
     * Embedded preview player. It is created on the first preview tap that has a non-blank stream
     * id, and later taps switch it with changeChanel.
     */
    private PlayerInterface screen;
    /**
     * True only when config_tvpreview is exactly "on". It decides which branch every tap handler
     * below takes.
     */
    private boolean withMiniScreen = false;
    private Channel previousChannel = null;
    private EpgEntry previousProgram = null;
    TvChannelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DbHelper configDAO = new DbHelper();
        String configMiniScreen = configDAO.retrieveConfigItem("config_tvpreview");

        AppUtils.HideBars(getWindow());

        // Style values go to static setters on p65a20241 before the layout holding the grid is
        // inflated below.
        p65a20241.setUseSetValues(true);
        p65a20241.setBACKGROUND_COLOR(AppConfig.CURRENT_DOMAIN.getEPGBACKGROUND_COLOR());
        p65a20241.setCURRENT_TIME_COLOR(AppConfig.CURRENT_DOMAIN.getEPGTIME_FONT_COLOR());
        p65a20241.setTIME_BAR_COLOUR(AppConfig.CURRENT_DOMAIN.getEPGCURRENT_TIME_COLOR());
        p65a20241.setCHANNEL_TEXT_COLOUR(AppConfig.CURRENT_DOMAIN.getEPGCHANNEL_TEXT_COLOUR());
        p65a20241.setPROGRAM_TEXT_COLOUR(AppConfig.CURRENT_DOMAIN.getEPGPROGRAM_TEXT_COLOUR());
        p65a20241.setPROGRAM_COLOR(AppConfig.CURRENT_DOMAIN.getEPGPROGRAM_COLOR());
        p65a20241.setPROGRAM_TEXT_COLOUR(AppConfig.CURRENT_DOMAIN.getEPGPROGRAM_TEXT_COLOUR());
        p65a20241.setCURRENTPROGRAM_COLOR(AppConfig.CURRENT_DOMAIN.getEPGCURRENTPROGRAM_COLOR());
        p65a20241.setCURRENTPROGRAM_TEXT_COLOUR(AppConfig.CURRENT_DOMAIN.getEPGCURRENTPROGRAM_TEXT_COLOUR());
        p65a20241.setHIGHLIGHTED_PROGRAM_COLOR(AppConfig.CURRENT_DOMAIN.getEPGHIGHLIGHTED_PROGRAM_COLOR());
        p65a20241.setHIGHLIGHTED_PROGRAM_TEXT_COLOR(AppConfig.CURRENT_DOMAIN.getEPGHIGHLIGHTED_PROGRAM_TEXT_COLOR());
        p65a20241.setPROGRAM_FONT_SIZE(AppConfig.CURRENT_DOMAIN.getEPGPROGRAM_FONT_SIZE());
        p65a20241.setCHANNEL_FONT_SIZE(AppConfig.CURRENT_DOMAIN.getEPGCHANNEL_FONT_SIZE());
        p65a20241.setTIME_FONT_SIZE(AppConfig.CURRENT_DOMAIN.getEPGTIME_FONT_SIZE());
        p65a20241.setLINE_COLOUR(AppConfig.CURRENT_DOMAIN.getEPGLINE_COLOR());
        p65a20241.setCHANNEL_HEIGHT(AppConfig.CURRENT_DOMAIN.getEPGCHANNEL_HEIGHT());
        p65a20241.setPROGRAM_MARGIN(AppConfig.CURRENT_DOMAIN.getEPGPROGRAM_MARGIN());
        p65a20241.setTIMEBAR_HEIGHT(AppConfig.CURRENT_DOMAIN.getEPGTIMEBAR_HEIGHT());
        p65a20241.setDEFAULT_TIME_SCALE(AppConfig.CURRENT_DOMAIN.getEPGDEFAULT_TIME_SCALE());
        p65a20241.setTIMEBAR_WIDTH(AppConfig.CURRENT_DOMAIN.getEPGTIMEBAR_WIDTH());

        // Any value other than exactly "on", including a missing item (null), selects the layout
        // without the preview pane.
        if (configMiniScreen == null || !configMiniScreen.equals("on")) {
            setContentView(R.layout.activity_epg_without_preview);
            withMiniScreen = false;
        } else {
            setContentView(R.layout.activity_epg_preview);
            withMiniScreen = true;

            LinearLayout layout = findViewById(R.id.epgTest);
            float scale = getResources().getDisplayMetrics().density;
            // Converts the configured dp padding to pixels, rounding to nearest by adding 0.5
            // before truncating. At density 1.5, a padding of 7 gives 10.5 + 0.5 = 11 px.
            int padding_left = (int) (AppConfig.CURRENT_DOMAIN.getEPGPADDINGLEFT() * scale + 0.5f);
            int padding_top = (int) (AppConfig.CURRENT_DOMAIN.getEPGPADDINGTOP() * scale + 0.5f);
            int padding_right = (int) (AppConfig.CURRENT_DOMAIN.getEPGPADDINGRIGHT() * scale + 0.5f);
            int padding_bottom = (int) (AppConfig.CURRENT_DOMAIN.getEPGPADDINGBOTTOM() * scale + 0.5f);
            layout.setPadding(padding_left, padding_top, padding_right, padding_bottom);

            layout.setBackgroundColor(AppConfig.CURRENT_DOMAIN.getEPGBACKGROUND_COLOR());

            // The root takes the mini-screen background colour, while the grid's container above
            // keeps the grid background colour.
            ConstraintLayout rl = findViewById(R.id.rootactivity);
            rl.setBackgroundColor(AppConfig.CURRENT_DOMAIN.getEPGMINISCREENBACKGROUND_COLOR());

            TextView tv = findViewById(R.id.epgDetailTitle);
            tv.setTextColor(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TITLE_COLOR());
            tv.setTextSize(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TITLE_SIZE());
            tv = findViewById(R.id.epgDetailTime);
            tv.setTextColor(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TIME_COLOR());
            tv.setTextSize(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TIME_SIZE());
            tv = findViewById(R.id.epgDetailDescription);
            tv.setTextColor(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TEXT_COLOR());
            tv.setTextSize(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TEXT_SIZE());
        }

        Intent intent = getIntent();
        // User and category come from the launching intent. categoryId chooses which channels are
        // loaded at the end of onCreate.
        user = intent.getParcelableExtra("user");
        categoryId = intent.getStringExtra("category_id");
        context = this;

        //prazen ekran od bars

        AppUtils.HideBars(getWindow(), true);
        // Kept final so the popup in programClicked can anchor to the window's decor view.
        final View decorView = getWindow().getDecorView();
        final p65a20241 epg = findViewById(R.id.epg_view);
        p65a20241.setUseSetValues(true);


        // All grid interaction arrives through this callback. Each handler branches on
        // withMiniScreen, which was fixed when the layout was chosen above.
        epg.setCallback(new p65a20241.pb8606e01() {

            @Override
            public void channelClicked(Channel channel) {
                if (withMiniScreen) {
                    // A tap counts as new when no channel was tapped yet or the stream id differs
                    // from the last one. A repeat tap on the same stream falls to the else branch
                    // and opens the full player.
                    if (lastClickedChannel == null || !Objects.equals(lastClickedChannel.getStreamId(), channel.getStreamId())) {
                        lastClickedChannel = channel;


                        // The preview fragment is created only once, when a non-blank stream id
                        // first arrives. It is added into ms_fragment_container1 with
                        // setStartWith0Zolume(false). After that, new taps only call changeChanel.
                        if (screen == null && channel != null && channel.getStreamId() != null && channel.getStreamId().trim().length() > 0) {
                            screen = tvExoPlayFragment.newInstance(channel.getStreamId(), user);
                            screen.setStartWith0Zolume(false);
                            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.ms_fragment_container1, (Fragment) screen).commit();
                        } else {
                            // Blank or missing stream ids are skipped here, but lastClickedChannel
                            // has already been updated. A second tap on such a channel therefore
                            // goes to playChannel.
                            if (channel != null && channel.getStreamId() != null && channel.getStreamId().trim().length() > 0) {
                                screen.changeChanel(channel.getStreamId());
                            }
                        }
                    } else {
                        playChannel(channel.getStreamId(), channel.getDisplayName(), channel.getEpgId());
                    }
                } else {
                    playChannel(channel.getStreamId(), channel.getDisplayName(), channel.getEpgId());
                }
            }

            @Override
            public void playChannel(Channel channel) {
                playChannel(channel.getStreamId(), channel.getDisplayName(), channel.getEpgId());
            }

            // Starts TVPlayExo when the "tvexo" config item is exactly "on", otherwise TVPlay. It
            // passes the whole grid as channellist and the chosen channel's stream id, name and
            // epg id under the keys id, channelname and epgid.
            public void playChannel(String streamId, String channelName, String epgId) {
                Log.d("Play Channel", streamId);
                Intent intent = null;
                DbHelper configDAO = new DbHelper();
                String tvExo = configDAO.retrieveConfigItem("tvexo");
                if (tvExo == null || !tvExo.equals("on")) {
                    intent = new Intent(context,
                            TVPlay.class);
                } else {
                    intent = new Intent(context,
                            TVPlayExo.class);
                }

                // The players step through live streams, so the grid's channels go as such.
                ArrayList<LiveStream> streams = new ArrayList<>();
                // Each grid channel is copied into a LiveStream with its stream id, name and epg
                // id, keeping the grid's channel order.
                for (Channel gridChannel : epg.getChannelList()) {
                    LiveStream stream = new LiveStream();
                    stream.setStreamId(gridChannel.getStreamId());
                    stream.setName(gridChannel.getDisplayName());
                    stream.setEpgChannelId(gridChannel.getEpgId());
                    streams.add(stream);
                }
                intent.putExtra("channellist", streams);
                intent.putExtra("user", user);
                intent.putExtra("id", streamId);
                intent.putExtra("channelname", channelName);
                intent.putExtra("epgid", epgId);
                context.startActivity(intent);
            }

            @Override
            public void programClicked(Channel channel, EpgEntry program) {
                Log.d("EPG", "program clicked: " + program.getTitle() + " channel: " + channel.getDisplayName());
                // In preview mode a programme tap fills the detail pane and then runs the
                // channel-tap logic. So a tap on a programme of the channel already previewed
                // opens the full player.
                if (withMiniScreen) {
                    setMiniScreenProgramData(channel, program);
                    channelClicked(channel);
                } else {
                    Log.d("EPG", "program clicked: " + program.getTitle() + " channel: " + channel.getDisplayName());
                    // Entries titled exactly "No data available" get no popup. Any other entry
                    // shows a centred popup sized to its content and styled from the EPGPROGDESC
                    // settings.
                    if (!program.getTitle().equals("No data available")) {

                        //instantiate the epg_window layout file
                        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(EpgActivity.this.LAYOUT_INFLATER_SERVICE);
                        final View customView = layoutInflater.inflate(R.layout.epg_window, null);

                        TextView title = customView.findViewById(R.id.epg_popup_title);
                        TextView time = customView.findViewById(R.id.epg_popup_time);

                        TextView description = customView.findViewById(R.id.epg_popup_description);

                        title.setTextSize(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TITLE_SIZE());
                        time.setTextSize(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TIME_SIZE());
                        description.setTextSize(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TEXT_SIZE());

                        title.setTextColor(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TITLE_COLOR());
                        time.setTextColor(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TIME_COLOR());
                        description.setTextColor(AppConfig.CURRENT_DOMAIN.getEPGPROGDESC_TEXT_COLOR());

                        customView.setBackgroundColor(AppConfig.CURRENT_DOMAIN.getEPGPROGDESCBACKGROUND_COLOR());

                        title.setText(program.getTitle());
                        time.setText(String.format("%s - %s", program.getStartTime(), program.getEndTime()));
                        // Replaces each run of four apostrophes with one, so It''''s becomes It's.
                        // programSelected and setMiniScreenProgramData apply the same rule.
                        description.setText(program.getDescription().replaceAll("''''", "'"));

                        //instantiate popup window
                        final PopupWindow popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

                        //display the popup window
                        popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);

                        //close the popup window on touch

                        customView.setOnTouchListener(new View.OnTouchListener() {
                            // Any touch on the popup's content closes it. Returning true consumes
                            // the event.
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                popupWindow.dismiss();
                                return true;
                            }
                        });
                    }
                }
            }

            @Override
            public void programSelected(EpgEntry program) {
                // Only the preview layout's detail pane is updated. Without the mini screen,
                // selection changes do nothing.
                if (withMiniScreen) {
                    TextView programTitle = findViewById(R.id.epgDetailTitle);
                    TextView programTime = findViewById(R.id.epgDetailTime);
                    TextView programDescription = findViewById(R.id.epgDetailDescription);


                    programTitle.setText(program.getTitle());

                    // For the placeholder title, time and description are blanked so the previous
                    // selection's text does not remain.
                    if (!program.getTitle().equals("No data available")) {
                        programTime.setText(String.format("%s - %s", program.getStartTime(), program.getEndTime()));
                        programDescription.setText(program.getDescription().replaceAll("''''", "'"));
                    } else {
                        programTime.setText("");
                        programDescription.setText("");
                    }
                }
            }

            @Override
            public LinkedList<Channel> retrieveEPG(String[] ids) {
                DbHelper configDAO = new DbHelper();
                if (ids != null && ids.length > 0) {

                    return configDAO.loadEPGFromDB(ids);
                }
                return null;
            }


        });
        // Gives the grid the channels of categoryId, which is null if the intent had no
        // category_id, then gives the grid key focus.
        epg.setChannelList(configDAO.getTVLiveStreamFromDB(categoryId));
        epg.requestFocus();
    }


    @Override
    protected void onDestroy() {
        // Releases the adapter's screen and the preview player when they exist, then clears the
        // keep-screen-on window flag.
        super.onDestroy();
        if (adapter != null) {
            adapter.destroyScreen();
        }
        if (screen != null) {
            screen.shutDown(null);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The three onFragmentInteraction overloads are empty bodies that satisfy the two listener
     * interfaces.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    public void onFragmentInteraction(int pos) {

    }

    @Override
    public void onFragmentInteraction(String pos) {

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();


        // Redraws the grid on each resume. In preview mode it also restores the last tapped
        // channel: a fragment is added if none exists, otherwise the existing one is switched with
        // changeChanel.
        p65a20241 epg = findViewById(R.id.epg_view);
        epg.invalidate();
        if (withMiniScreen) {

            if (screen == null) {
                if (lastClickedChannel != null && lastClickedChannel.getStreamId() != null && lastClickedChannel.getStreamId().trim().length() > 0) {
                    screen = tvExoPlayFragment.newInstance(lastClickedChannel.getStreamId(), user);
                    screen.setStartWith0Zolume(false);
                    ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.ms_fragment_container1, (Fragment) screen).commit();
                }
            } else {
                // onStop calls shutDown but leaves screen set. After returning from the full
                // player, this branch handles the preview rather than a new fragment.
                if (lastClickedChannel != null && lastClickedChannel.getStreamId() != null && lastClickedChannel.getStreamId().trim().length() > 0) {
                    screen.changeChanel(lastClickedChannel.getStreamId());
                }
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops the preview player whenever the activity leaves the screen, including when the
        // full player activity is started over it.
        if (screen != null) {
            screen.shutDown(null);
        }
    }

    @Override
    public void processFinish(String streamsLiveCatJSON, String user_tv_group) {

        Toast.makeText(EpgActivity.this, "DONE", Toast.LENGTH_LONG).show();
        Log.d("LOADED", "LOADED");
    }

    @Override
    public void processFinish(LinkedList list) {
        Log.d("LOADED", "LOADED");


    }

    /**
     * Fills the preview detail pane by the same rules as programSelected, including the
     * placeholder-title case. It is called only from programClicked's preview branch.
     */
    public void setMiniScreenProgramData(Channel channel, EpgEntry program) {

        TextView programTitle = findViewById(R.id.epgDetailTitle);
        TextView programTime = findViewById(R.id.epgDetailTime);
        TextView programDescription = findViewById(R.id.epgDetailDescription);


        programTitle.setText(program.getTitle());
        if (!program.getTitle().equals("No data available")) {
            programTime.setText(String.format("%s - %s", program.getStartTime(), program.getEndTime()));
            programDescription.setText(program.getDescription().replaceAll("''''", "'"));
        } else {
            programTime.setText("");
            programDescription.setText("");
        }

    }

}
