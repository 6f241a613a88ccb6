package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p07909902;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.Channel;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p723a1403;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.VodMovie;

import p576f3918.p1e305752.prrnas07654;

/**
 * Fetches the portal's data for one action in the background and hands the result to the delegate
 * on the main thread: a list for the lists, (config text, null) for a VPN config and (message,
 * null) for the data check. A failed fetch gives an empty list, or nulls.
 */
public class pc3a623bd extends AsyncTask<String, Void, Object> {
    // Cached streams and EPG older than this are fetched again by the data check.
    private static final long CACHE_TIME = 6 * 60 * 60 * 1000L;
    private static final long MONTH = 30L * 24 * 60 * 60;

    private AsyncResponse delegate;
    private User user;
    private Context context;
    private pe82717d7.p97559e5d action;
    private String id;
    private boolean forceReload = false;
    private boolean retrieveRecentData = false;
    private String urlPath;
    private String genre;

    public pc3a623bd() {
    }

    public pc3a623bd(AsyncResponse delegate, String filesDir, User user, Context context, pe82717d7.p97559e5d action, int id) {
        this(delegate, filesDir, user, context, action, String.valueOf(id));
    }

    public pc3a623bd(AsyncResponse delegate, String filesDir, User user, Context context, pe82717d7.p97559e5d action, String id) {
        this.delegate = delegate;
        this.user = user;
        this.context = context;
        this.action = action;
        this.id = id;
        new DbHelper().setThePath(filesDir);
    }

    public void forceDataReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    public void setRetrieveRecentData(boolean retrieveRecentData) {
        this.retrieveRecentData = retrieveRecentData;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * True when the address answers 200. It goes to the network, so it runs off the main thread.
     */
    public boolean validLink(String link) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(link).openConnection();
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            con.setRequestMethod("HEAD");
            return con.getResponseCode() == 200;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static String get(String address) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(address).openConnection();
        con.setConnectTimeout(20000);
        con.setReadTimeout(60000);
        if (con.getResponseCode() != 200) {
            throw new IOException(String.format("%s answered %s", address, con.getResponseCode()));
        }
        StringBuilder response = new StringBuilder();
        BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            response.append(line).append('\n');
        }
        in.close();
        return response.toString();
    }

    // A script of the user's portal, asked as the user.
    private String portal(String script, String query) throws IOException {
        return get(String.format("%s/%s?username=%s&password=%s%s", user.getURLAndPort(), script,
                URLEncoder.encode(user.getUsername(), "UTF-8"), URLEncoder.encode(user.getPassword(), "UTF-8"), query));
    }

    private String api(String action) throws IOException {
        return portal("player_api.php", "&action=" + action);
    }

    // The category part of a list query; "-1" asks for every category.
    private String category() {
        return id == null || id.equals("-1") ? "" : "&category_id=" + id;
    }

    @Override
    protected Object doInBackground(String... strings) {
        try {
            DbHelper store = new DbHelper();
            switch (action) {
                case CHECK_ALL_DATA:
                    String[] cached = store.retrieveLiveStreams();
                    if (forceReload || cached == null || System.currentTimeMillis() - Long.parseLong(cached[1]) > CACHE_TIME) {
                        String streams = api("get_live_streams");
                        String xmltv = portal("xmltv.php", "");
                        store.storeLiveStreamsAndEPG(streams, parseXMLTV(xmltv));
                        return new String[]{"Data reloaded.", null};
                    }
                    return new String[]{"Data up to date.", null};
                case TV_CATEGORIES:
                    return JsonParser.parseCategories(api("get_live_categories"), "tv", null);
                case TV_LIVE_STREAMS:
                    return markFavourites(JsonParser.parseTVLiveStreams(api("get_live_streams" + category())));
                case FAVOURITES_TV:
                    LinkedList<LiveStream> channels = new LinkedList<>();
                    for (LiveStream channel : markFavourites(JsonParser.parseTVLiveStreams(api("get_live_streams")))) {
                        if (channel.isFavourite()) {
                            channels.addLast(channel);
                        }
                    }
                    return channels;
                case CATCHUP_TV_CATEGORIES:
                    // Only the categories with a channel that keeps an archive.
                    HashSet<String> archived = new HashSet<>();
                    for (LiveStream channel : JsonParser.parseTVLiveStreams(api("get_live_streams"))) {
                        if ("1".equals(channel.getTv_archive())) {
                            archived.add(channel.getCategoryId());
                        }
                    }
                    LinkedList<p723a1403> categories = JsonParser.parseCategories(api("get_live_categories"), "catchup", null);
                    LinkedList<p723a1403> withArchive = new LinkedList<>();
                    for (p723a1403 category : categories) {
                        if (category.getCategoryId().equals("-1") || archived.contains(category.getCategoryId())) {
                            withArchive.addLast(category);
                        }
                    }
                    return withArchive;
                case CATCHUP_EPG:
                    return new EpgHelper().addCatchupHeaders(new JsonParser().parseCatchupEPG(api("get_simple_data_table&stream_id=" + id)));
                case VOD_CATEGORIES:
                    return JsonParser.parseCategories(api("get_vod_categories"), "vod", null);
                case VOD_STREAMS:
                    LinkedList<VodMovie> movies = markMovies(JsonParser.parseVodStreams(api("get_vod_streams" + category())));
                    if (retrieveRecentData) {
                        // Only the movies added in the last month.
                        long monthAgo = System.currentTimeMillis() / 1000 - MONTH;
                        LinkedList<VodMovie> recent = new LinkedList<>();
                        for (VodMovie movie : movies) {
                            if (Long.parseLong(movie.getAdded()) >= monthAgo) {
                                recent.addLast(movie);
                            }
                        }
                        return recent;
                    }
                    return movies;
                case VOD_STREAMS_GENRES:
                    // With a genre, the movies of that genre; with -2, every movie that has a genre,
                    // by genre.
                    LinkedList<VodMovie> byGenre = new LinkedList<>();
                    for (VodMovie movie : markMovies(JsonParser.parseVodStreams(api("get_vod_streams")))) {
                        movie.setGenre(JsonParser.parseVodInfo(api("get_vod_info&vod_id=" + movie.getStream_id())).getGenre());
                        if (movie.getGenre() != null && (genre == null || movie.getGenre().toLowerCase().contains(genre.toLowerCase()))) {
                            byGenre.addLast(movie);
                        }
                    }
                    Collections.sort(byGenre, (a, b) -> a.getGenre().compareToIgnoreCase(b.getGenre()));
                    return byGenre;
                case FAVOURITES_VOD:
                    LinkedList<VodMovie> favouriteMovies = new LinkedList<>();
                    for (VodMovie movie : markMovies(JsonParser.parseVodStreams(api("get_vod_streams")))) {
                        if (movie.isFavourite()) {
                            favouriteMovies.addLast(movie);
                        }
                    }
                    return favouriteMovies;
                case VOD_INFO:
                    LinkedList<Object> info = new LinkedList<>();
                    info.add(JsonParser.parseVodInfo(api("get_vod_info&vod_id=" + id)));
                    return info;
                case SERIES_CATEGORIES:
                    return JsonParser.parseCategories(api("get_series_categories"), "series", null);
                case SERIES:
                    return JsonParser.parseSeriesHeaders(api("get_series" + category()));
                case FAVOURITES_SERIES:
                    LinkedList<p07909902> favouriteSeries = new LinkedList<>();
                    for (p07909902 series : JsonParser.parseSeriesHeaders(api("get_series"))) {
                        if (store.isFavouriteStored(2, series.getSeries_id())) {
                            favouriteSeries.addLast(series);
                        }
                    }
                    return favouriteSeries;
                case SERIES_INFO:
                    return JsonParser.parseSeriesInfo(api("get_series_info&series_id=" + id));
                case GET_VPN_DATA:
                    // The server list lies beside the look-and-feel payload.
                    String payload = prrnas07654.decryptString(context.getString(R.string.domain));
                    String base = payload.substring(0, payload.lastIndexOf('/') + 1);
                    return JsonParser.parseVPNServers(get(base + "vpn.json"), context);
                case GET_VPN_CONFIG:
                    return new String[]{get(urlPath), null};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (action) {
            case CHECK_ALL_DATA:
                return new String[]{"Error loading data.", null};
            case GET_VPN_CONFIG:
                return new String[]{null, null};
            default:
                return new LinkedList<>();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (delegate == null) {
            return;
        }
        if (result instanceof LinkedList) {
            delegate.processFinish((LinkedList) result);
        } else {
            delegate.processFinish(((String[]) result)[0], ((String[]) result)[1]);
        }
    }

    private LinkedList<LiveStream> markFavourites(LinkedList<LiveStream> channels) {
        DbHelper store = new DbHelper();
        for (LiveStream channel : channels) {
            if (store.isFavouriteStored(3, channel.getStreamId())) {
                channel.setFavourite(channel.getStreamId());
            }
        }
        return channels;
    }

    private LinkedList<VodMovie> markMovies(LinkedList<VodMovie> movies) {
        DbHelper store = new DbHelper();
        for (VodMovie movie : movies) {
            movie.setFavourite(store.isFavouriteStored(1, movie.getStream_id()));
            movie.setWatched(store.isFavouriteStored(4, movie.getStream_id()));
        }
        return movies;
    }

    /**
     * The channels of an XMLTV document, each with its programmes.
     */
    private static LinkedList<Channel> parseXMLTV(String xml) throws Exception {
        Hashtable<String, Channel> byId = new Hashtable<>();
        LinkedList<Channel> channels = new LinkedList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        Channel channel = null;
        EpgEntry programme = null;
        String tag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
                if (tag.equals("channel")) {
                    channel = new Channel();
                    channel.setId(parser.getAttributeValue(null, "id"));
                    channel.setEPGEntries(new LinkedList<EpgEntry>());
                    byId.put(channel.getId(), channel);
                    channels.addLast(channel);
                } else if (tag.equals("icon") && channel != null) {
                    channel.setIcon(parser.getAttributeValue(null, "src"));
                } else if (tag.equals("programme")) {
                    programme = new EpgEntry();
                    programme.setChannel(parser.getAttributeValue(null, "channel"));
                    programme.setStart(parser.getAttributeValue(null, "start"));
                    programme.setStop(parser.getAttributeValue(null, "stop"));
                    programme.setDescription("");
                }
            } else if (event == XmlPullParser.TEXT && tag != null) {
                if (tag.equals("display-name") && channel != null) {
                    channel.setDisplayName(parser.getText());
                } else if (tag.equals("title") && programme != null) {
                    programme.setTitle(parser.getText());
                } else if (tag.equals("desc") && programme != null) {
                    programme.setDescription(parser.getText());
                }
            } else if (event == XmlPullParser.END_TAG) {
                tag = null;
                if (parser.getName().equals("channel")) {
                    channel = null;
                } else if (parser.getName().equals("programme")) {
                    Channel owner = byId.get(programme.getChannel());
                    if (owner != null && programme.getTitle() != null) {
                        owner.addEPGEntry(programme);
                    }
                    programme = null;
                }
            }
        }
        return channels;
    }
}
