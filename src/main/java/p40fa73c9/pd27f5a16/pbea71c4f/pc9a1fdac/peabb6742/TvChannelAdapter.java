/*
 * Backs a RecyclerView of live channels, drawing each row as its icon, or as its name when there
 * is no icon or it fails to load, plus a star for favourites. Focusing a row loads that channel's
 * programme guide into the EpgAdapter of a second RecyclerView. Clicking the row then drives a
 * preview fragment, an external player or a full-screen TVPlay/TVPlayExo activity. filter and
 * order rebuild or reorder the visible list against a master copy. The setters must run before the
 * first bind, because binding row 0 reaches context, epgRecyclerView and parentRecyclerView; when
 * a multiScreen is set, clicks go to it instead.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

import net.mivitia.smv.players.PlayerInterface;
import net.mivitia.smv.players.TVPlay;
import net.mivitia.smv.players.TVPlayExo;
import net.mivitia.smv.players.TVPlayFragment;
import net.mivitia.smv.players.TVPlayFragmentExo;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.ChannelListener;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.OnFragmentInteractionListener;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.EpgHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898.p57668a5c;
import p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898.PlayerHost;
import p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898.EpgHost;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p830a6b2d;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.Channel;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;

public class TvChannelAdapter extends RecyclerView.Adapter<TvChannelAdapter.ChannelViewHolder> implements
        OnFragmentInteractionListener, PlayerHost.Listener, ChannelListener, EpgHost.Listener {

    /**
     * Rows on screen. This is the caller's own list object, so filter and order change that list
     * in place.
     */
    private LinkedList<LiveStream> tvChannelList;
    /**
     * Master snapshot taken in the constructor; filter always rebuilds tvChannelList from it, and
     * only favourite removal shrinks it.
     */
    private LinkedList<LiveStream> tvChannelListCopy;
    private Context context = null;
    private ImageView orderChannels;
    private TextView title = null;
    public RecyclerView epgRecyclerView;
    private RecyclerView parentRecyclerView;
    private p830a6b2d parentTVChannelList;
    private p57668a5c multiScreen;
    private TVPlayFragment tvPlayFragment;
    private TVPlayFragmentExo tvExoPlayFragment;
    private GridLayoutManager gridLayoutManager;
    public ImageView lastFocusedMovieImage;
    private String lastSelectedChannel;
    private User user;
    /**
     * Set once by the first bind of row 0 so the automatic EPG load for the first channel happens
     * a single time per adapter.
     */
    private boolean rendered = false;
    /**
     * Preview player inside ms_fragment_container1; created lazily by the first click with preview
     * on, then reused through changeChanel.
     */
    private PlayerInterface screen;
    private boolean showTimesas12Hr = false;
    private boolean favourites = false;
    private boolean epgFilter = false;
    /**
     * Guide results of the last EPG search, or null when no search is active; handleClick prefers
     * these entries over a fresh database load.
     */
    private LinkedList<Channel> epgFilteredChannels;
    private boolean withTVPreview = false;
    /**
     * Stream id of the last row passed to handleClick, which restartFragment replays.
     */
    private String lastChannel = null;
    private boolean useVLCForMiniScreen = false;
    /**
     * True until the first full-screen launch, so that first launch needs only one counted click
     * instead of two.
     */
    private boolean showingInitial = true;
    private EpgHelper mepg;

    /**
     * Takes the list by reference and copies its current elements into the master list, then reads
     * the 12-hour setting once; later config changes are not seen.
     */
    public TvChannelAdapter(LinkedList<LiveStream> tvChannelList) {
        this.tvChannelList = tvChannelList;
        mepg = new EpgHelper();

        tvChannelListCopy = new LinkedList<LiveStream>();
        tvChannelListCopy.addAll(this.tvChannelList);

        DbHelper db = new DbHelper();

        String set12Hr = db.retrieveConfigItem("config_12_hr");

        // A missing setting keeps the default of false; any value other than "on" in any letter
        // case also gives 24-hour times.
        if (set12Hr != null) {
            if (set12Hr != null && set12Hr.equalsIgnoreCase("on")) {
                showTimesas12Hr = true;
            } else {
                showTimesas12Hr = false;
            }
        }
    }

    /**
     * Tells whether either of two external player packages resolves an ACTION_VIEW intent. The pro
     * package is checked first and the second only if it fails; context must already be set.
     */
    private boolean isMXIntentAvailable() {

        final PackageManager pm = context.getPackageManager();

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setPackage("com.mxtech.videoplayer.pro");
        if (i.resolveActivity(pm) != null) {
            return true;
        }

        Intent adIntent = new Intent(Intent.ACTION_VIEW);
        adIntent.setPackage("com.mxtech.videoplayer.ad");
        return adIntent.resolveActivity(pm) != null;
    }

    /**
     * Shuts the preview down but keeps the reference, so a later click calls changeChanel on it
     * rather than building a new fragment.
     */
    public void destroyScreen() {

        if (screen != null) {
            screen.shutDown(null);
        }
    }

    /**
     * Rebuilds the visible rows from the master copy, either by guide search or by name, then
     * resets the scroll position and the guide pane.
     */
    public void filter(String s) {

        tvChannelList.clear();

        // Null, empty or whitespace-only input restores every channel in master order, each with
        // its whole EPG.
        if (s == null || s.trim().length() == 0 || s.isEmpty()) {
            tvChannelList.addAll(tvChannelListCopy);
            epgFilteredChannels = null;
        } else {

            // In guide search, row order follows the order of the database result. Each matching
            // guide channel adds only the first stream with that EPG id, so a second stream
            // sharing the id is left out.
            if (epgFilter) {
                DbHelper db = new DbHelper();
                epgFilteredChannels = db.loadEPGFromDBWithFilter(s);

                for (Channel eachchannel : epgFilteredChannels) {

                    for (LiveStream stream : tvChannelListCopy) {
                        if (stream.getEpgChannelId().equalsIgnoreCase(eachchannel.getId())) {
                            tvChannelList.add(stream);
                            break;
                        }
                    }
                }

            } else {
                // Name search is a case-insensitive substring match kept in master order; for
                // example, "news" matches "World NEWS HD".
                s = s.toLowerCase();

                for (LiveStream channel : tvChannelListCopy
                ) {
                    if (channel.getName().toLowerCase().contains(s)) {
                        tvChannelList.add(channel);
                    }
                }
            }

        }

        // Jumps back to the top because the old scroll offset may now be past the end of a shorter
        // list.
        notifyDataSetChanged();
        parentRecyclerView.scrollToPosition((0));

        EpgAdapter epgAdapter = (EpgAdapter) this.epgRecyclerView.getAdapter();

        if (title != null) {
            title.setText("");
        }

        // Empties the guide pane so it does not keep showing a channel that the filter may have
        // hidden; the next focus reloads it.
        epgAdapter.setChannelId(null);
        epgAdapter.setTvChannelList(null);
        epgAdapter.notifyDataSetChanged();

    }

    /**
     * Hands the stream to an external player through ACTION_VIEW. The second package is tried when
     * the first does not resolve or starting it throws; if neither resolves, nothing is launched.
     */
    public void fireMXIntent(LiveStream channel) {

        String mxurl = null;

        // The URL is built from the user's server and credentials as
        // <server>/live/<username>/<password>/<streamId>.m3u8 when M3U8 is on, or as
        // <server>/<username>/<password>/<streamId> without the live segment and suffix.
        if (AppConfig.M3U8) {
            mxurl = String.format("%s/live/%s/%s/%s.m3u8", user.getURLAndPort(), user.getUsername(), user.getPassword(), channel.getStreamId());
        } else {
            mxurl = String.format("%s/%s/%s/%s", user.getURLAndPort(), user.getUsername(), user.getPassword(), channel.getStreamId());
        }

        Uri videoURIU = Uri.parse(mxurl);

        boolean launchAd = false;
        PackageManager pm = context.getPackageManager();

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setPackage("com.mxtech.videoplayer.pro");

            if (i.resolveActivity(pm) == null) {
                //it is null, process further with ad

                launchAd = true;

            } else {
                i.setData(videoURIU);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(i);
            }

        } catch (Exception e) {
            e.printStackTrace();
            launchAd = true;

        }

        // launchAd is set both by an unresolved first package and by an exception from it, so
        // either case falls through to the second package.
        if (launchAd) {

            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setPackage("com.mxtech.videoplayer.ad");

                if (i.resolveActivity(pm) == null) {

                } else {

                    i.setData(videoURIU);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(i);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public RecyclerView getEpgRecyclerView() {
        return epgRecyclerView;
    }

    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public int getItemCount() {
        return tvChannelList.size();
    }

    public p57668a5c getMultiScreen() {
        return multiScreen;
    }

    public RecyclerView getParentRecyclerView() {
        return parentRecyclerView;
    }

    public String getlastSelectedChannel() {
        return lastSelectedChannel;
    }

    public LinkedList<LiveStream> gettvLiveStreamList() {
        return tvChannelList;
    }

    /**
     * Chooses icon or name mode for the row and resets focusability and visibility on both views,
     * because recycled holders keep the state of the channel they showed before.
     */
    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        /* position is the position of the line */

        final LiveStream tvLiveStream = tvChannelList.get(position);

        final ImageView movieImage = holder.movieImage;

        try {
            if (tvLiveStream.getStreamIcon() == null || tvLiveStream.getStreamIcon().trim().length() == 0) {
                // An icon still loading for the row's earlier channel is not to land here.
                AppConfig.picasso.cancelRequest(movieImage);
                movieImage.setImageDrawable(context.getDrawable(R.drawable.blank));
                movieImage.setFocusable(false);
                movieImage.setClickable(false);
                movieImage.setVisibility(View.INVISIBLE);

                TextView textView = holder.textView;
                textView.setText(tvLiveStream.getName());
                textView.setTextColor(Color.WHITE);
                textView.setClickable(true);
                textView.setFocusable(true);
                textView.setVisibility(View.VISIBLE);

            } else {
                // In icon mode the image takes focus and clicks, and the hidden name view gives
                // them up, so D-pad focus lands on exactly one view per row.
                movieImage.setFocusable(true);
                movieImage.setClickable(true);
                movieImage.setVisibility(View.VISIBLE);

                TextView textView1 = holder.textView;
                textView1.setText(tvLiveStream.getName());
                textView1.setClickable(false);
                textView1.setFocusable(false);
                textView1.setVisibility(View.INVISIBLE);

                // The blank placeholder shows while Picasso loads, and the callback finishes the
                // row once the outcome is known.
                AppConfig.picasso.load(Uri.parse(tvLiveStream.getStreamIcon())).placeholder(context.getDrawable(R.drawable.blank)).into(movieImage, new Callback() {
                    @Override
                    public void onSuccess() {

                        // Sets the minimum height to the measured width once the icon arrives,
                        // which keeps the tile at least square.
                        int w = movieImage.getWidth();
                        movieImage.setMinimumHeight(w);

                    }

                    @Override
                    public void onError(Exception ex) {

                        // A failed load switches the row to the same name-only layout used when no
                        // icon URL exists.
                        movieImage.setFocusable(false);
                        movieImage.setClickable(false);
                        movieImage.setVisibility(View.INVISIBLE);

                        TextView textView1 = holder.textView;
                        textView1.setText(tvLiveStream.getName());
                        textView1.setTextColor(Color.WHITE);
                        textView1.setClickable(true);
                        textView1.setFocusable(true);
                        textView1.setVisibility(View.VISIBLE);

                    }

                });

            }

            // On the first bind of row 0 only, forceReload loads the first channel's EPG without
            // starting playback or setting the title. rendered is never reset, so this happens
            // once per adapter instance, even after filtering. Multi-screen has no EPG pane, and
            // a click there would play row 0.
            if (position == 0 && rendered == false && multiScreen == null) {
                rendered = true;
                holder.handleClick(holder.textView, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drawn from the in-memory favourite flag, which onLongClick updates together with the
        // database.
        if (tvLiveStream.isFavourite()){
            holder.star.setVisibility(View.VISIBLE);
        } else {
            holder.star.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View channelView = (View) inflater.inflate(R.layout.tv_channels_flow_view, parent, false);
        // The holder copies useVLCForMiniScreen at creation, so changing that setting later only
        // affects holders created afterwards.
        ChannelViewHolder channelViewHolder = new ChannelViewHolder(context, channelView);
        channelViewHolder.setTvChannelListAdapter(this);
        channelViewHolder.useVLCMiniPreview = useVLCForMiniScreen;

        return channelViewHolder;
    }

    @Override
    public void onFragmentInteraction(int n) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onFragmentInteraction(String s) {

    }

    /**
     * true sorts by name ascending, false descending, using case-sensitive String.compareTo, so
     * "Zed" sorts before "abc". Only the visible rows are sorted; the next filter restores master
     * order.
     */
    public void order(boolean order) {
        if (order) {
            Collections.sort(tvChannelList, new Comparator<LiveStream>() {
                @Override
                public int compare(LiveStream lhs, LiveStream rhs) {
                    return lhs.getName().compareTo(rhs.getName());
                }
            });
        } else {
            Collections.sort(tvChannelList, new Comparator<LiveStream>() {
                @Override
                public int compare(LiveStream lhs, LiveStream rhs) {
                    return rhs.getName().compareTo(lhs.getName());
                }
            });

        }

        notifyDataSetChanged();
    }

    /**
     * Replaces the preview with a fresh fragment for lastChannel. If nothing was selected yet, the
     * old preview is just shut down and screen stays null. Unlike the click path, it does not call
     * setStartWith0Zolume.
     */
    public void restartFragment() {

        if (screen != null) {
            screen.shutDown(null);
            screen = null;
        }

        if (lastChannel != null) {

            // useVLCForMiniScreen picks TVPlayFragment; otherwise TVPlayFragmentExo is used. Both
            // are added to the same container.
            if (useVLCForMiniScreen) {
                screen = tvPlayFragment.newInstance(lastChannel, user);
                FragmentManager fmgr = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction = fmgr.beginTransaction();
                transaction.add(R.id.ms_fragment_container1, (Fragment) screen).commit();
            } else {
                screen = tvExoPlayFragment.newInstance(lastChannel, user);
                FragmentManager fmgr = ((FragmentActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction = fmgr.beginTransaction();
                transaction.add(R.id.ms_fragment_container1, (Fragment) screen).commit();

            }

        }

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEPGFilter(boolean filter) {
        this.epgFilter = filter;
    }

    public void setEpgRecyclerView(RecyclerView epgRecyclerView) {
        this.epgRecyclerView = epgRecyclerView;
    }

    public void setFavourites(boolean fav) {
        this.favourites = fav;
    }

    public void setGridLayoutManager(GridLayoutManager g) {
        this.gridLayoutManager = g;
    }

    public void setMultiScreen(p57668a5c multiScreen) {
        this.multiScreen = multiScreen;
    }

    public void setParentRecyclerView(RecyclerView r) {
        parentRecyclerView = r;
    }

    public void setTVChannelList(p830a6b2d parentTVChannelList) {
        this.parentTVChannelList = parentTVChannelList;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public void setTvPlayFragment(TVPlayFragment tvPlayFragment) {
        this.tvPlayFragment = tvPlayFragment;
    }

    public void setUseVLCForMiniScreen(boolean useVLCForMiniScreen) {
        this.useVLCForMiniScreen = useVLCForMiniScreen;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setWithTVPreview(boolean withTVPreview) {
        this.withTVPreview = withTVPreview;
    }

    public void setsortImage(ImageView imageView) {
        orderChannels = imageView;
    }

    /**
     * Points the preview, or the title when preview is off, at the first visible row. Only
     * single-screen mode does this, and get(0) throws on an empty list.
     */
    public void triggerMiniScreen() {
        LiveStream tvLiveStream = tvChannelList.get(0);

        if (multiScreen == null) {

            if (withTVPreview) {

                if (screen == null) {
                    if (useVLCForMiniScreen) {
                        screen = tvPlayFragment.newInstance(tvLiveStream.getStreamId(), user);
                        screen.setStartWith0Zolume(false);
                        FragmentManager fmgr = ((FragmentActivity) context).getSupportFragmentManager();
                        FragmentTransaction transaction = fmgr.beginTransaction();
                        transaction.add(R.id.ms_fragment_container1, (Fragment) screen).commit();
                    } else {
                        screen = tvExoPlayFragment.newInstance(tvLiveStream.getStreamId(), user);
                        screen.setStartWith0Zolume(false);
                        FragmentManager fmgr = ((FragmentActivity) context).getSupportFragmentManager();
                        FragmentTransaction transaction = fmgr.beginTransaction();
                        transaction.add(R.id.ms_fragment_container1, (Fragment) screen).commit();

                    }

                } else {
                    screen.changeChanel(tvLiveStream.getStreamId());
                }
            } else {
                title.setText(tvLiveStream.getName());
            }
        }
    }

    /**
     * One row. Its two focusable views share the same focus, key and long-click handling, and they
     * call back into the adapter's fields directly because this is an inner class.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener, View.OnKeyListener, View.OnLongClickListener {
        public ImageView movieImage;
        public TextView textView;
        public ImageView star;
        private TvChannelAdapter tvChannelListAdapter = null;
        public boolean useVLCMiniPreview = false;
        /**
         * Counts clicks on this holder since it last gained focus; two clicks in a row are what
         * open full screen.
         */
        private int clicks = 0;
        RecyclerView.SmoothScroller smoothScroller = null;

        private Context context = null;

        public ChannelViewHolder(Context context, View itemView) {

            super(itemView);
            this.context = context;
            movieImage = itemView.findViewById(R.id.tv_channel_list_img);
            movieImage.setMaxHeight(movieImage.getWidth());
            movieImage.setOnFocusChangeListener(this);
            movieImage.setOnKeyListener(this);
            movieImage.setOnLongClickListener(this);

            movieImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    handleClick(v, false);
                }
            });

            star = itemView.findViewById(R.id.star);

            textView = itemView.findViewById(R.id.tv_channel_list);
            textView.setOnFocusChangeListener(this);
            textView.setOnLongClickListener(this);
            textView.setOnKeyListener(this);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    handleClick(v, false);

                }
            });

            // SNAP_TO_ANY scrolls only as far as needed to bring the target row into view instead
            // of aligning it to an edge.
            smoothScroller = new LinearSmoothScroller(context) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_ANY;
                }
            };

        }

        public TvChannelAdapter getTvChannelListAdapter() {
            return tvChannelListAdapter;
        }

        /**
         * Central action for a row. forceReload is true when the call comes from focus or the
         * first bind: the guide is loaded with no playback and no title change. A real click
         * (false) first updates preview or title, then loads the guide; once the guide already
         * shows this channel, the click may start playback.
         */
        public void handleClick(View v, boolean forceReload) {
            final int b = getAdapterPosition();
            LiveStream channel = tvChannelList.get(b);
            lastChannel = channel.getStreamId();

            if (multiScreen == null) {

                // Example: focus on row 3 sets clicks to 0; the first OK press makes it 1, the
                // second makes it 2, and the second press passes the clicks > 1 test below.
                if (forceReload) {
                    clicks = 0;
                } else {
                    clicks += 1;
                }

                // With preview on, a click plays the channel in the mini screen; without it, only
                // the title shows the name.
                if (!forceReload && withTVPreview) {

                    if (screen == null) {
                        if (useVLCMiniPreview) {
                            screen = tvPlayFragment.newInstance(channel.getStreamId(), user);
                            screen.setStartWith0Zolume(false);
                            FragmentManager fmgr = ((FragmentActivity) context).getSupportFragmentManager();
                            FragmentTransaction transaction = fmgr.beginTransaction();
                            transaction.add(R.id.ms_fragment_container1, (Fragment) screen).commit();
                        } else {
                            screen = tvExoPlayFragment.newInstance(channel.getStreamId(), user);
                            screen.setStartWith0Zolume(false);
                            FragmentManager fmgr = ((FragmentActivity) context).getSupportFragmentManager();
                            FragmentTransaction transaction = fmgr.beginTransaction();
                            transaction.add(R.id.ms_fragment_container1, (Fragment) screen).commit();

                        }

                    } else {
                        screen.changeChanel(channel.getStreamId());
                    }

                } else if (!forceReload) {
                    title.setText(channel.getName());
                }

                DbHelper dbHelper = new DbHelper();
                dbHelper.setUser(user);

                LinkedList<Channel> epgStreamList = null;

                // During a guide search, uses the filtered guide entries of the matching channel
                // so the pane shows the search hits; a channel missing from that result falls back
                // to the full database guide.
                if (epgFilter && epgFilteredChannels != null) {
                    for (Channel eachChannel : epgFilteredChannels
                    ) {
                        if (eachChannel.getId().equalsIgnoreCase(channel.getEpgChannelId())) {
                            epgStreamList = new LinkedList<>();
                            epgStreamList.add(eachChannel);
                            break;
                        }
                    }

                }

                if (epgStreamList == null) {
                    epgStreamList = dbHelper.loadEPGFromDB(channel.getEpgChannelId(), true);
                }

                final EpgAdapter epgAdapter1 = (EpgAdapter) epgRecyclerView.getAdapter();

                // The first guide load builds the EpgAdapter and its single-column layout; later
                // loads reuse that adapter and only swap its data.
                if (epgAdapter1 == null) {

                    EpgAdapter epgAdapter = new EpgAdapter(mepg.addHeaders(epgStreamList.getFirst().getEntries(), withTVPreview, channel.getName()));
                    epgAdapter.setShowTimesAs12Hr(showTimesas12Hr);

                    DbHelper db = new DbHelper();

                    String textSize = db.retrieveConfigItem("epg_text_size");
                    // Text size is read as a whole number; a missing or negative value gives 20f.
                    if (textSize != null && Integer.parseInt(textSize) >= 0) {
                        epgAdapter.setEPGTextSize(Float.parseFloat(textSize));
                    } else {
                        epgAdapter.setEPGTextSize(20f);
                    }

                    epgAdapter.setTvChannelListAdapter(tvChannelListAdapter);
                    epgAdapter.setChannelId(channel.getEpgChannelId());
                    epgAdapter.setUser(user);
                    epgAdapter.setContext(context);
                    epgAdapter.setChannelRecyclerView(parentRecyclerView);
                    epgAdapter.setCallingItem(v);
                    epgRecyclerView.setAdapter(epgAdapter);

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
                    epgRecyclerView.setLayoutManager(gridLayoutManager);
                    epgAdapter.setGridLayoutManager(gridLayoutManager);
                    epgRecyclerView.setHasFixedSize(true);
                    epgRecyclerView.setItemViewCacheSize(20);

                } else if (forceReload || ((epgAdapter1 == null || epgAdapter1.getChannelId() == null || !epgAdapter1.getChannelId().equalsIgnoreCase(channel.getEpgChannelId())))) {
                    // Reached on focus (forceReload) or when the pane shows a different EPG id.
                    // The guide data is swapped, but playback is not started in this branch.
                    epgAdapter1.setChannelId(channel.getEpgChannelId());

                    if (epgFilter && epgFilteredChannels != null) {
                        for (Channel eachChannel : epgFilteredChannels
                        ) {

                            if (eachChannel.getId().equalsIgnoreCase(channel.getEpgChannelId())) {

                                epgAdapter1.setTvChannelList(mepg.addHeaders(eachChannel.getEntries(), withTVPreview, channel.getName()));
                                break;

                            }

                        }

                    } else {
                        epgAdapter1.setTvChannelList(mepg.addHeaders(epgStreamList.getFirst().getEntries(), withTVPreview, channel.getName()));
                    }

                    // A RecyclerView cannot have its adapters data changed during a layout calculation.
                    if (!epgRecyclerView.isComputingLayout()) {
                        epgAdapter1.notifyDataSetChanged();
                        epgAdapter1.setCallingItem(v);
                    }

                } else {

                    // Reached only by a click on the channel already shown in the guide. When the
                    // tvmx setting is on and an external player exists, that player takes over and
                    // the method returns before the guide is scrolled.
                    String mx = dbHelper.retrieveConfigItem("tvmx");

                    if (mx != null && mx.equals("on") && isMXIntentAvailable()) {
                        fireMXIntent(channel);
                        return;
                    } else if ((clicks > 1 || showingInitial) && !forceReload) {

                        // The full-screen launch consumes showingInitial, so the first launch
                        // needs one counted click and every later launch needs two.
                        showingInitial = false;
                        DbHelper db = new DbHelper();
                        String forceEXO = db.retrieveConfigItem("tvexo");

                        Intent intent = null;

                        // The tvexo setting chooses TVPlayExo over TVPlay.
                        if (forceEXO != null && forceEXO.equals("on")) {
                            intent = new Intent(context, TVPlayExo.class);
                        } else {
                            intent = new Intent(context, TVPlay.class);
                        }

                        // Sends the visible list as an ArrayList together with this row's
                        // position, so the player works with the filtered and sorted order rather
                        // than the master copy.
                        intent.putExtra("channellist", new ArrayList<>(tvChannelList));
                        intent.putExtra("channelinlist", getAdapterPosition());
                        intent.putExtra("user", user);
                        intent.putExtra("id", channel.getStreamId());
                        intent.putExtra("channelname", channel.getName());
                        intent.putExtra("epgid", channel.getEpgChannelId());

                        context.startActivity(intent);
                    }
                }

                // Each guide change starts the pane at its first entry.
                epgRecyclerView.scrollToPosition((0));

            } else {
                // In multi-screen mode the row only reports the channel; no guide, preview or
                // click counting happens here.
                multiScreen.channelClicked(v, channel);
            }
        }

        /**
         * Gaining focus draws the highlight border, scrolls the row into view and loads its guide
         * through handleClick with forceReload. Losing focus restores the grey border. In
         * multi-screen mode only the border and scroll happen.
         */
        @Override
        public void onFocusChange(View view, boolean hasEditText) {
            int b = getAdapterPosition();

            if (hasEditText) {
                lastFocusedMovieImage = movieImage;
                View layout = (View) movieImage.getParent();

                GradientDrawable gd = new GradientDrawable();

                // Icon layouts and custom domain layouts use the configured highlight colour; all
                // others use white. The stroke is 8 px with a 40 px corner radius either way.
                if (AppConfig.LAF_USE_ICONS || AppConfig.CURRENT_DOMAIN.isUseCustomLayout()){
                    final int color = AppConfig.LAF_ICON_HIGHLIGHT_COLOR;
                    gd.setStroke(8, color);
                } else {
                    final int color = Color.WHITE;
                    gd.setStroke(8, color);
                }

                gd.setCornerRadius(40);
                layout.setBackground(gd);

                smoothScroller = new LinearSmoothScroller(context) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_ANY;
                    }
                };

                // A new scroller is built on every focus because a SmoothScroller cannot be
                // started again after it has run.
                smoothScroller.setTargetPosition(b);
                gridLayoutManager.startSmoothScroll(smoothScroller);

                if (multiScreen == null) {
                    handleClick(view, true);
                }
            } else {
                View layout = (View) movieImage.getParent();
                GradientDrawable gd = new GradientDrawable();
                gd.setStroke(8, Color.parseColor("#444444"));
                gd.setCornerRadius(40);
                layout.setBackground(gd);
            }
        }

        /**
         * Returning true consumes the key. Only DOWN on the last row does so, which keeps focus
         * from leaving the bottom of the list; every other key gets false and normal focus search.
         */
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            boolean result = false;

            // LEFT in single-screen mode returns false at once, so it is never treated as
            // consumed.
            if (i == KeyEvent.KEYCODE_DPAD_LEFT && multiScreen == null) {
                return result;
            }

            if (i == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (getAdapterPosition() + 1 == tvChannelList.size()) {
                    result = true;
                }
            }

            if (i == KeyEvent.KEYCODE_DPAD_UP) {
                getAdapterPosition();
            }

            return result;
        }

        /**
         * Toggles a favourite and always consumes the long click so that a normal click does not
         * follow it. In favourites mode the long click can only remove; a channel not stored there
         * is left as it is.
         */
        @Override
        public boolean onLongClick(View v) {
            LiveStream channel = tvChannelList.get(getAdapterPosition());
            DbHelper dbHelper = new DbHelper();

            if (favourites) {
                if (dbHelper.isFavouriteStored(3, channel.getStreamId())) {
                    dbHelper.removeFavourite(3, channel.getStreamId());

                    // The guide adapter is told that a removal is running until the focus has been
                    // restored by the delayed task.
                    final EpgAdapter epgAdapter1 = (EpgAdapter) epgRecyclerView.getAdapter();
                    epgAdapter1.setFavouritesProcess(true);

                    // The channel is removed from both lists, so a later filter cannot bring it
                    // back into this favourites view.
                    int lastPos = getAdapterPosition();
                    tvChannelList.remove(channel);
                    tvChannelListCopy.remove(channel);
                    tvChannelListAdapter.notifyDataSetChanged();

                    // Focus moves to the row above the removed one. Example: removing row 4
                    // focuses row 3; removing row 0 focuses the new row 0.
                    if (tvChannelList.size() > 0) {
                        if (lastPos - 1 < 0) {
                            lastPos = 0;
                        } else {
                            lastPos = lastPos - 1;
                        }
                        final int newPosition = lastPos;
                        Handler handler = new Handler();
                        Runnable r = new Runnable() {
                            public void run() {
                                // A row without icon takes the focus on its name; a row not laid
                                // out yet takes none.
                                ChannelViewHolder row = (ChannelViewHolder) parentRecyclerView.findViewHolderForAdapterPosition(newPosition);
                                if (row != null)
                                    (row.movieImage.isFocusable() ? row.movieImage : row.textView).requestFocus();

                                epgAdapter1.setFavouritesProcess(false);
                            }
                        };
                        // The 10 ms delay lets the RecyclerView lay out the shortened list before
                        // the holder for newPosition is looked up.
                        handler.postDelayed(r, 10);
                    } else {

                        // With the last favourite gone, the title and guide pane are cleared and
                        // focus goes to the sort control, since no row is left to hold it.
                        if (title != null) {
                            title.setText("");
                        }

                        EpgHelper epgHelper = new EpgHelper();
                        epgAdapter1.setChannelId(null);
                        epgAdapter1.setTvChannelList(null);
                        epgAdapter1.notifyDataSetChanged();
                        orderChannels.requestFocus();
                    }

                    String message = "Removed from favourites.";

                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                // Outside favourites mode, the long click toggles the stored favourite and the
                // in-memory flag together and updates the star at once, without rebinding the row.
                if (dbHelper.isFavouriteStored(3, channel.getStreamId())) {
                    dbHelper.removeFavourite(3, channel.getStreamId());
                    channel.setFavourite(null);
                    star.setVisibility(View.INVISIBLE);

                    String message = "Removed from favourites.";

                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    dbHelper.storeFavourite(3, channel.getStreamId());
                    channel.setFavourite(channel.getStreamId());

                    star.setVisibility(View.VISIBLE);

                    String message = "Added to favourites.";

                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            return true;
        }

        public void setTvChannelListAdapter(TvChannelAdapter tvChannelListAdapter) {
            this.tvChannelListAdapter = tvChannelListAdapter;
        }

    }

}
