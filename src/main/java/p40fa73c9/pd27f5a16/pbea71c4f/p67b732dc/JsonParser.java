/*
 * Converts JSON text from the server into lists of categories, live streams, movies, series,
 * seasons, episodes and VPN servers, and writes a look-and-feel payload into static fields of
 * AppConfig. Most parsers are static and independent: each builds a fresh LinkedList, fills it in
 * array order and returns it. EPG entries make a round trip: makeEPGJSON writes a list as JSON
 * array text, and the two unmakeEPGJSON overloads read that same shape back, filtering by end time
 * or by a search term. parseSeriesInfo builds a table of seasons and hands it to the
 * parseJSONArrayForSeries overloads, which add episodes into those shared season objects before
 * parseSeriesInfo prunes and, when needed, splits them. parseRemoteLAFSettings changes global
 * AppConfig state field by field, so later readers see whatever it set before it returned or
 * failed.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.content.Context;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p07909902;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p442f607f;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p75b4f942;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p5c749534;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p723a1403;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.VodMovie;

import p576f3918.p1e305752.prrnas07654;

/**
 * Turns server JSON into model lists and fills the static settings held in AppConfig. Each parser
 * catches its own exceptions and returns or keeps whatever it built before the failure, so callers
 * get partial results rather than errors.
 */
public class JsonParser {

    /**
     * An instance is needed only for the EPG methods and the two escape helpers, which are not
     * static; the object holds no state, so one instance can serve any number of calls.
     */
    public JsonParser() {
    }

    /**
     * Puts a backslash before every double quote so text can sit inside the quoted string values
     * that makeEPGJSON writes; for example He said "hi" becomes He said \"hi\". Null is returned
     * unchanged, and String.format later renders it as the text null.
     */
    private String escapeQuotes(String text) {
        if (text == null) {
            return text;
        }
        text = text.replace("\"", "\\\"");
        return text;
    }

    /**
     * Doubles every single quote, so it's becomes it''s. replaceAll treats the pattern as a
     * regular expression, but a lone quote has no special meaning there, so the effect is a plain
     * literal replacement. Null is returned unchanged.
     */
    private String escapeSql(String text) {
        if (text == null) {
            return text;
        }

        text = text.replaceAll("'", "''");
        return text;
    }

    /**
     * Reports true only when the key exists and getInt succeeds. getInt also accepts numeric
     * strings, so both 1200 and "1200" count, while "abc" or a missing key give false.
     * parseRemoteLAFSettings uses it to choose between a payload value and a fixed default without
     * wrapping each read in its own try block.
     */
    private static boolean hasIntValue(JSONObject object, String key) {
        if (object.has(key)) {
            try {
                int test = object.getInt(key);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reads an array of objects that each need category_id, category_name and an integer
     * parent_id. Visibility is copied from savedCategories by matching names, then a synthetic All
     * entry is put first. Example: server [A, B] with saved B hidden gives [All, A, B hidden]. If
     * any element fails, the categories read before it are returned, but without the All entry,
     * because that entry is added only at the end of the try block.
     */
    public static LinkedList<p723a1403> parseCategories(String JsonArray, String type, LinkedList<p723a1403> savedCategories) {
        LinkedList<p723a1403> categories = new LinkedList<p723a1403>();

        try {
            JSONArray array = new JSONArray(JsonArray);

            for (int i = 0; i < array.length(); i++) {
                p723a1403 category = new p723a1403();
                category.setCategoryId(array.getJSONObject(i).getString("category_id"));
                category.setCategoryName(array.getJSONObject(i).getString("category_name"));
                // getInt throws for a missing or non-numeric parent_id, which ends the loop and
                // skips the visibility copy and the All entry.
                category.setParentID(array.getJSONObject(i).getInt("parent_id"));
                categories.addLast(category);
            }

            // keep the visibility of previously saved categories with the same name
            if (savedCategories != null) {
                // Matching is by name, not by id, so a category whose id changes keeps its saved
                // visibility while a renamed one does not. The break means that, when several new
                // categories share a name, only the first takes the saved value. The cost is the
                // product of both list sizes.
                for (p723a1403 saved : savedCategories) {
                    if (saved != null) {
                        for (p723a1403 category : categories) {
                            if (category.getCategoryName().equals(saved.getCategoryName())) {
                                category.setVisible(saved.isVisible());
                                break;
                            }
                        }
                    }
                }
            }

            // The id "-1" and parent -1 set this entry apart from server categories. addFirst
            // keeps it at index 0 whatever order the server used.
            p723a1403 allCategory = new p723a1403();
            allCategory.setCategoryId("-1");
            allCategory.setCategoryName("All");
            allCategory.setParentID(-1);
            categories.addFirst(allCategory);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return categories;
    }

    /**
     * Builds JSON array text by hand from each entry's channel, start, stop, title and
     * description, in list order. A null or empty list gives "[]". Two entries give [{...},{...}].
     * The key names written here are the ones unmakeEPGJSON reads back, apart from channel, which
     * the reader ignores.
     */
    public String makeEPGJSON(LinkedList<EpgEntry> list) {
        StringBuilder sb = new StringBuilder();

        sb.append("[");

        if (list != null) {
            boolean first = true;
            for (EpgEntry g : list) {
                // The flag writes a comma before every entry except the first, so the entries are
                // separated by exactly one comma and none trails after the last.
                if (first) {
                    first = false;
                } else {
                    sb.append(",");
                }
                sb.append("{");
                sb.append(String.format("\"channel\": \"%s\",", escapeSql(g.getChannel())));
                sb.append(String.format("\"start\": \"%s\",", g.getStart()));
                sb.append(String.format("\"stop\": \"%s\",", g.getStop()));
                // Title and description pass through escapeQuotes first and then escapeSql.
                // Example: Tom's "Show" becomes Tom''s \"Show\". Start and stop are written
                // exactly as the getters return them.
                sb.append(String.format("\"title\": \"%s\",", escapeSql(escapeQuotes(g.getTitle()))));
                sb.append(String.format("\"description\": \"%s\"", escapeSql(escapeQuotes(g.getDescription()))));
                sb.append("}");
            }

        }

        sb.append("]");

        return sb.toString();
    }

    /**
     * Expects an object holding an epg_listings array. Each kept listing has its title and
     * description Base64-decoded, while start, end and id are copied as text into start, stop and
     * channel. On any failure, the entries added before it are returned.
     */
    public LinkedList<EpgEntry> parseCatchupEPG(String JSON) {
        LinkedList<EpgEntry> list = new LinkedList<>();

        try {
            JSONArray listings = new JSONObject(JSON).getJSONArray("epg_listings");

            for (int i = 0; i < listings.length(); i++) {
                // only programmes that have an archive can be played back
                if (listings.getJSONObject(i).getString("has_archive").equalsIgnoreCase("1")) {
                    EpgEntry epg = new EpgEntry();
                    // Base64.decode throws on malformed input. The outer catch then ends the whole
                    // loop, so one bad listing drops every later listing too. The decoded bytes
                    // become a String using the platform default charset.
                    epg.setDescription(new String(Base64.decode(listings.getJSONObject(i).getString("description"), Base64.DEFAULT)));
                    epg.setTitle(new String(Base64.decode(listings.getJSONObject(i).getString("title"), Base64.DEFAULT)));
                    epg.setStart(listings.getJSONObject(i).getString("start"));
                    epg.setStop(listings.getJSONObject(i).getString("end"));
                    epg.setChannel(listings.getJSONObject(i).getString("id"));
                    list.addLast(epg);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }


    /**
     * Reads text in the shape written by makeEPGJSON: an array of objects with title, description,
     * start and stop. Channel is not read, so the returned entries have no channel set by this
     * method. Entries are kept only while EpgEntry.hasEndTimePassed reports false, so programmes
     * that are already over are left out.
     */
    public LinkedList<EpgEntry> unmakeEPGJSON(String JSON) {
        LinkedList<EpgEntry> list = new LinkedList<>();

        try {
            JSONArray obj = new JSONArray(JSON);


            for (int i = 0; i < obj.length(); i++) {
                EpgEntry epg = new EpgEntry();
                epg.setTitle(obj.getJSONObject(i).getString("title"));
                epg.setDescription(obj.getJSONObject(i).getString("description"));
                epg.setStart(obj.getJSONObject(i).getString("start"));
                epg.setStop(obj.getJSONObject(i).getString("stop"));
                if (!epg.hasEndTimePassed()) {
                    list.addLast(epg);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * The search variant does not filter by end time. It keeps an entry when the title or the
     * description contains the query, ignoring case. Example: query "News" matches a title
     * "Evening news". An empty query matches every entry. A null query throws inside the try
     * block, so an empty list is returned.
     */
    public LinkedList<EpgEntry> unmakeEPGJSON(String JSON, String query) {
        LinkedList<EpgEntry> list = new LinkedList<>();

        try {
            JSONArray obj = new JSONArray(JSON);

            // The query is lowercased once, before the loop. Both sides use the default locale, so
            // the comparison is consistent within one call.
            query = query.toLowerCase();

            for (int i = 0; i < obj.length(); i++) {
                EpgEntry epg = new EpgEntry();
                epg.setTitle(obj.getJSONObject(i).getString("title"));
                epg.setDescription(obj.getJSONObject(i).getString("description"));
                epg.setStart(obj.getJSONObject(i).getString("start"));
                epg.setStop(obj.getJSONObject(i).getString("stop"));
                if (epg.getTitle().toLowerCase().contains(query) || epg.getDescription().toLowerCase().contains(query)) {
                    list.addLast(epg);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Expects user_info and server_info objects, and every listed key in each. The fields are set
     * in order, so a missing key leaves the earlier fields filled and the later ones unset. A User
     * object is returned even when the text does not parse at all.
     */
    public static User parseUserJSON(String JSON) {
        User user = new User();

        try {
            JSONObject obj = new JSONObject(JSON);

            // get user_info object
            JSONObject userInfo = obj.getJSONObject("user_info");

            user.setUsername(userInfo.getString("username"));
            user.setPassword(userInfo.getString("password"));
            user.setAuth(userInfo.getString("auth"));
            user.setMax_connections(userInfo.getString("max_connections"));
            user.setExp_date(userInfo.getString("exp_date"));

            // get server_info object
            JSONObject serverInfo = obj.getJSONObject("server_info");

            user.setUrl(serverInfo.getString("url"));
            user.setPort(serverInfo.getString("port"));
            user.setHttps_port(serverInfo.getString("https_port"));
            user.setProtocol(serverInfo.getString("server_protocol"));
            user.setRtmp_port(serverInfo.getString("rtmp_port"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return user;
    }

    /**
     * Every listed key is read with getString, which throws when a key is missing. The first
     * incomplete element therefore ends the loop, and only the movies before it are returned.
     * Numeric values such as stream_id arrive as their text form.
     */
    public static LinkedList<VodMovie> parseVodStreams(String JsonArray) {
        LinkedList<VodMovie> streams = new LinkedList<VodMovie>();

        try {
            JSONArray array = new JSONArray(JsonArray);

            for (int i = 0; i < array.length(); i++) {
                VodMovie stream = new VodMovie();

                stream.setName(array.getJSONObject(i).getString("name"));
                stream.setStream_id(array.getJSONObject(i).getString("stream_id"));
                stream.setIcon(array.getJSONObject(i).getString("stream_icon"));
                stream.setRating(array.getJSONObject(i).getString("rating"));
                stream.setExtension(array.getJSONObject(i).getString("container_extension"));
                stream.setCategoryId(array.getJSONObject(i).getString("category_id"));
				stream.setAdded(array.getJSONObject(i).getString("added"));
				
                streams.addLast(stream);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return streams;
    }

    /**
     * The info fields are all optional and are read only when present. In movie_data, stream_id
     * and container_extension are required. If parsing fails, the raw input is written to the
     * debug log, and a partly filled object is still returned.
     */
    public static p5c749534 parseVodInfo(String JObj) {
        p5c749534 vodInfo = new p5c749534();
        try {
            JSONObject obj = new JSONObject(JObj);

            // get info object
            JSONObject info = obj.getJSONObject("info");
            if (info.has("youtube_trailer")) {
                vodInfo.setYoutubetrailer(info.getString("youtube_trailer"));
            }
            if (info.has("name")) {
                vodInfo.setName(info.getString("name"));
            }
            if (info.has("movie_image")) {
                vodInfo.setMovie_image(info.getString("movie_image"));
            }
            if (info.has("releasedate")) {
                vodInfo.setReleasedate(info.getString("releasedate"));
            }
            if (info.has("director")) {
                vodInfo.setDirector(info.getString("director"));
            }
            if (info.has("actors")) {
                vodInfo.setActors(info.getString("actors"));
            } else if (info.has("cast")) {
                vodInfo.setActors(info.getString("cast"));
            }
            if (info.has("description")) {
                vodInfo.setDescription(info.getString("description"));
            }
            if (info.has("plot")) {
                vodInfo.setPlot(info.getString("plot"));
            }
            if (info.has("age")) {
                vodInfo.setAge(info.getString("age"));
            }
            if (info.has("mpaa_rating")) {
                vodInfo.setMpaa_rating(info.getString("mpaa_rating"));
            }
            // rating stands in for mpaa_rating when the latter was absent or empty. Example:
            // mpaa_rating "" with rating "7.2" stores 7.2.
            if ((vodInfo.getMpaa_rating() == null || vodInfo.getMpaa_rating().length() == 0) && info.has("rating")) {
                vodInfo.setMpaa_rating(info.getString("rating"));
            }
            if (info.has("Genre")) {
                vodInfo.setGenre(info.getString("Genre"));
            }
            if (info.has("backdrop_path")) {
                vodInfo.setBackdrop_path(info.getString("backdrop_path"));
            }
            if (info.has("duration")) {
                vodInfo.setDuration(info.getString("duration"));
            }


            // get movie_data object
            JSONObject movieData = obj.getJSONObject("movie_data");
            vodInfo.setStream_id(movieData.getString("stream_id"));
            // The movie_data name is used only when info gave none at all. An empty name string
            // from info is kept as it is.
            if (vodInfo.getName() == null && movieData.has("name")) {
                vodInfo.setName(movieData.getString("name"));
            }

            // This runs after stream_id is set, so a missing container_extension leaves the stream
            // id filled but the extension unset.
            vodInfo.setContainer_extension(movieData.getString("container_extension"));


        } catch (Exception e) {
            e.printStackTrace();

            Log.d("Exception on JSON", JObj);

        }

        return vodInfo;
    }

    /**
     * Expects an object with a servers array. Each of the four fields is copied only when present,
     * so a server object with none of them still adds an empty entry. An element that is not an
     * object stops the loop, and the servers read so far are returned.
     */
    public static LinkedList<pc4182d57> parseVPNServers(String JObj, Context ctx) {
        LinkedList<pc4182d57> data = new LinkedList<pc4182d57>();
        try {
            JSONObject obj = new JSONObject(JObj);

            JSONArray array = obj.getJSONArray("servers");

            for (int i = 0; i < array.length(); i++) {
                JSONObject serverObject = array.getJSONObject(i);
                pc4182d57 server = new pc4182d57();

                if (serverObject.has("name")) {
                    server.setName(serverObject.getString("name"));
                }

                if (serverObject.has("username")) {
                    server.setUsername(serverObject.getString("username"));
                }

                if (serverObject.has("password")) {
                    server.setPassword(serverObject.getString("password"));
                }

                if (serverObject.has("url")) {
                    server.setUrlForConfigFile(serverObject.getString("url"));
                }

                data.addLast(server);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * All ten keys are required per element. The first element missing one ends the loop, and only
     * the streams before it are kept. Numbers such as stream_id or tv_archive arrive as their text
     * form.
     */
    public static LinkedList<LiveStream> parseTVLiveStreams(String JsonArray) {
        LinkedList<LiveStream> streams = new LinkedList<LiveStream>();

        try {
            JSONArray array = new JSONArray(JsonArray);

            for (int i = 0; i < array.length(); i++) {
                LiveStream stream = new LiveStream();

                stream.setName(array.getJSONObject(i).getString("name"));
                stream.setStreamType(array.getJSONObject(i).getString("stream_type"));
                stream.setStreamId(array.getJSONObject(i).getString("stream_id"));
                stream.setStreamIcon(array.getJSONObject(i).getString("stream_icon"));
                stream.setEpgChannelId(array.getJSONObject(i).getString("epg_channel_id"));
                stream.setCategoryId(array.getJSONObject(i).getString("category_id"));
                stream.setDirectSource(array.getJSONObject(i).getString("direct_source"));
                stream.setAdded(array.getJSONObject(i).getString("added"));
                stream.setTv_archive(array.getJSONObject(i).getString("tv_archive"));
                stream.setTv_archive_duration(array.getJSONObject(i).getString("tv_archive_duration"));

                streams.addLast(stream);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return streams;
    }

    /**
     * Sets the message of the day first and then the welcome text. A missing motd leaves both as
     * they were, while a missing welcome leaves only the new motd applied.
     */
    public static void parseRemoteMessages(String JObj) {
        try {
            JSONObject obj = new JSONObject(JObj);

            AppConfig.LAF_MOTD = obj.getString("motd");
            AppConfig.LAF_WELCOME = obj.getString("welcome");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one look-and-feel payload to AppConfig in a fixed order: global settings and icons,
     * then per-domain Domain entries, then the xadvert and xbackground lists, then single advert,
     * background, logo and intro URLs, and finally the DEFAULT copies. Fields whose own reads are
     * wrapped in try blocks fail alone. Anything else that throws ends the method, leaving every
     * later field untouched. ctx is needed to read the domain resource string.
     */
    public static void parseRemoteLAFSettings(String JObj, Context ctx) {
        try {

            JSONObject obj = new JSONObject(JObj);
            String domain = "";
            int domainEndLength = 0;
            boolean newDomain = false;

            // The decrypted resource text decides how URLs are treated later. If it ends with
            // appinfo, the api path is stripped and newDomain stays false, so payload URLs are
            // used as sent. Otherwise the payload.json name is removed and newDomain becomes true.
            // In either case, domainEndLength records the length of the remaining prefix.
            domain = prrnas07654.decryptString(ctx.getString(R.string.domain));

            if (domain.endsWith("appinfo")) {
                domain = domain.replace("api/home.php?action=appinfo", "");
                domainEndLength = domain.length();
            } else {
                domain = domain.replace("payload.json", "");
                domainEndLength = domain.length();
                newDomain = true;

            }

            // Settings go one after another into static fields of AppConfig. A failure partway
            // leaves earlier fields updated and later ones as they were.
            if (obj.has("version")) {
                AppConfig.LAF_VERSION = obj.getString("version");
            }

            // A blank value is skipped. Otherwise the untrimmed text is parsed, so "14" sets both
            // the current and the default message size to 14, while " 14" fails. That failure is
            // caught here, so the sizes stay as they were and later settings still run.
            if (obj.has("genericmessagesize")) {
                if (obj.getString("genericmessagesize").trim().length() > 0) {
                    try {
                        AppConfig.LAF_MESSAGE_SIZE = Integer.parseInt(obj.getString("genericmessagesize"));
                        AppConfig.LAF_DEFAULTMESSAGE_SIZE = AppConfig.LAF_MESSAGE_SIZE;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Unlike version, the generic message is reset to null when the key is absent, so an
            // old message does not survive a payload that drops it.
            if (obj.has("genericmessage")) {
                AppConfig.LAF_GENERIC_MESSAGE = obj.getString("genericmessage");
            } else {
                AppConfig.LAF_GENERIC_MESSAGE = null;
            }

            String pp;
            // Premium is false unless the value reads exactly "true". A JSON boolean true also
            // qualifies, because getString renders it as "true"; "TRUE" or 1 do not.
            AppConfig.LAF_PREMIUM = false;
            if (obj.has("premium") &&
                    (pp = obj.getString("premium")) != null &&
                    pp.equals("true")) {
                AppConfig.LAF_PREMIUM = true;
            } else
                AppConfig.LAF_PREMIUM = false;

            // Each icon sets both the current value and its ORIGINAL copy to the same URL. An
            // absent key leaves both unchanged, so icons from an earlier payload persist.
            if (obj.has("generictvicon")) {
                AppConfig.LAF_GENERALTVICON = obj.getString("generictvicon");
                AppConfig.LAF_ORIGINAL_GENERALTVICON = AppConfig.LAF_GENERALTVICON;
            }

            if (obj.has("genericsporticon")) {
                AppConfig.LAF_GENERALSPORTSICON = obj.getString("genericsporticon");
                AppConfig.LAF_ORIGINAL_GENERALSPORTSICON = AppConfig.LAF_GENERALSPORTSICON;
            }

            if (obj.has("genericvodicon")) {
                AppConfig.LAF_GENERALVODICON = obj.getString("genericvodicon");
                AppConfig.LAF_ORIGINAL_GENERALVODICON = AppConfig.LAF_GENERALVODICON;
            }

            if (obj.has("genericseriesicon")) {
                AppConfig.LAF_GENERALSERIESICON = obj.getString("genericseriesicon");
                AppConfig.LAF_ORIGINAL_GENERALSERIESICON = AppConfig.LAF_GENERALSERIESICON;
            }

            if (obj.has("genericfavouritesicon")) {
                AppConfig.LAF_GENERALFAVOURITESICON = obj.getString("genericfavouritesicon");
                AppConfig.LAF_ORIGINAL_GENERALFAVOURITESICON = AppConfig.LAF_GENERALFAVOURITESICON;
            }

            if (obj.has("genericcatchupicon")) {
                AppConfig.LAF_GENERALCATCHUPICON = obj.getString("genericcatchupicon");
                AppConfig.LAF_ORIGINAL_GENERALCATCHUPICON = AppConfig.LAF_GENERALCATCHUPICON;
            }

            if (obj.has("genericmultiicon")) {
                AppConfig.LAF_GENERALMULTIICON = obj.getString("genericmultiicon");
                AppConfig.LAF_ORIGINAL_GENERALMULTIICON = AppConfig.LAF_GENERALMULTIICON;
            }

            if (obj.has("genericreloadicon")) {
                AppConfig.LAF_GENERALRELOADICON = obj.getString("genericreloadicon");
                AppConfig.LAF_ORIGINAL_GENERALRELOADICON = AppConfig.LAF_GENERALRELOADICON;
            }

            if (obj.has("genericsettingsicon")) {
                AppConfig.LAF_GENERALSETTINGSICON = obj.getString("genericsettingsicon");
                AppConfig.LAF_ORIGINAL_GENERALSETTINGSICON = AppConfig.LAF_GENERALSETTINGSICON;
            }

            if (obj.has("genericlogouticon")) {
                AppConfig.LAF_GENERALLOGOUTICON = obj.getString("genericlogouticon");
                AppConfig.LAF_ORIGINAL_GENERALLOGOUTICON = AppConfig.LAF_GENERALLOGOUTICON;
            }

            // Only the integer 1 turns icons on; any other number turns them off. Non-numeric text
            // is ignored silently, leaving both fields unchanged.
            if (obj.has("genericuseicons")) {
                try {
                    AppConfig.LAF_USE_ICONS = obj.getInt("genericuseicons") == 1;
                    AppConfig.LAF_ORIGINAL_USE_ICONS = AppConfig.LAF_USE_ICONS;
                } catch (Exception e) {
                }
            }


            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, plus a set of colour
            // names. Anything else throws, which is swallowed here, so the previous colour stays.
            if (obj.has("generaliconhighlightcolor")) {
                try {
                    AppConfig.LAF_ICON_HIGHLIGHT_COLOR = Color.parseColor(obj.getString("generaliconhighlightcolor"));
                    AppConfig.LAF_ORIGINAL_ICON_HIGHLIGHT_COLOR = AppConfig.LAF_ICON_HIGHLIGHT_COLOR;
                } catch (Exception e) {
                }
            }

            if (obj.has("generaliconhighlightsize")) {
                try {
                    AppConfig.LAF_ICON_HIGHLIGHT_SIZE = obj.getInt("generaliconhighlightsize");
                    AppConfig.LAF_ORIGINAL_ICON_HIGHLIGHT_SIZE = AppConfig.LAF_ICON_HIGHLIGHT_SIZE;
                } catch (Exception e) {
                }
            }

            if (obj.has("generaliconcornerradius")) {
                try {
                    AppConfig.LAF_ICON_CORNER_RADIUS = obj.getInt("generaliconcornerradius");
                    AppConfig.LAF_ORIGINAL_ICON_CORNER_RADIUS = AppConfig.LAF_ICON_CORNER_RADIUS;
                } catch (Exception e) {
                }
            }

            // The domain list is replaced on every call. Keys domain1, domain2 and so on are read
            // until one is missing or blank. Example: domain1 and domain2 set with domain3 absent
            // gives two entries; a blank domain2 gives one entry, even if domain3 exists. The name
            // and the seven flag keys are required per domain, so a missing one ends the whole
            // method with only the earlier domains in the list.
            AppConfig.LAF_DOMAINS = new LinkedList<>();
            int domCount = 1;
            // With domCount 1, this builds the key domain1. Every per-domain key appends its
            // suffix to that prefix, giving names such as domain1showtv.
            while (obj.has(String.format("domain%s", domCount))) {
                String dom = obj.getString(String.format("domain%s", domCount));
                if (dom != null && dom.trim().length() > 0) {
                    Domain aDomain = new Domain();
                    aDomain.setDomain(obj.getString(String.format("domain%s", domCount)));
                    aDomain.setDomainName(obj.getString(String.format("domain%sname", domCount)));
                    aDomain.setShowtv(obj.getInt(String.format("domain%sshowtv", domCount)) == 1);
                    aDomain.setShowvod(obj.getInt(String.format("domain%sshowvod", domCount)) == 1);
                    aDomain.setShowseries(obj.getInt(String.format("domain%sshowseries", domCount)) == 1);
                    aDomain.setShowcatchup(obj.getInt(String.format("domain%sshowcatchup", domCount)) == 1);
                    aDomain.setShowmultiscreen(obj.getInt(String.format("domain%sshowmultiscreen", domCount)) == 1);
                    aDomain.setShowconfig(obj.getInt(String.format("domain%sshowconfig", domCount)) == 1);
                    aDomain.setM3u8(obj.getInt(String.format("domain%sm3u8", domCount)) == 1);

                    // The timeout is raised to at least 1000, so 500 becomes 1000 and 3000 stays
                    // 3000. A non-numeric value is ignored, and the Domain keeps whatever value it
                    // already had.
                    if (obj.has(String.format("domain%sdnsLogonTimeout", domCount))) {
                        try {
                            aDomain.setDnsLogonTimeout(obj.getInt(String.format("domain%sdnsLogonTimeout", domCount)));
                            if (aDomain.getDnsLogonTimeout() < 1000) {
                                aDomain.setDnsLogonTimeout(1000);
                            }
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%susecustomlayout", domCount))) {
                        try {
                            aDomain.setUseCustomLayout(obj.getInt(String.format("domain%susecustomlayout", domCount)) == 1);
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%scustomlayouturl", domCount))) {
                        try {
                            aDomain.setCustomLayoutURL(obj.getString(String.format("domain%scustomlayouturl", domCount)));
                        } catch (Exception e) {
                        }
                    }

                    // The padding values must be integers. A bad value prints a stack trace and
                    // leaves that padding unset, while the following keys are still read.
                    if (obj.has(String.format("domain%sepgpaddingbottom", domCount))) {
                        try {
                            aDomain.setEPGPADDINGBOTTOM(obj.getInt(String.format("domain%sepgpaddingbottom", domCount)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgpaddingtop", domCount))) {
                        try {
                            aDomain.setEPGPADDINGTOP(obj.getInt(String.format("domain%sepgpaddingtop", domCount)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgpaddingleft", domCount))) {
                        try {
                            aDomain.setEPGPADDINGLEFT(obj.getInt(String.format("domain%sepgpaddingleft", domCount)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgpaddingright", domCount))) {
                        try {
                            aDomain.setEPGPADDINGRIGHT(obj.getInt(String.format("domain%sepgpaddingright", domCount)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Sizes are read as text and then parsed with Float.parseFloat, so both "1.5"
                    // and 1.5 give 1.5f. A bad value prints a stack trace and is skipped.
                    if (obj.has(String.format("domain%sepgtimebarwidth", domCount))) {
                        try {
                            aDomain.setEPGTIMEBAR_WIDTH(Float.parseFloat(obj.getString(String.format("domain%sepgtimebarwidth", domCount))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgdefaulttimescale", domCount))) {
                        try {
                            aDomain.setEPGDEFAULT_TIME_SCALE(Float.parseFloat(obj.getString(String.format("domain%sepgdefaulttimescale", domCount))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgtimebarheight", domCount))) {
                        try {
                            aDomain.setEPGTIMEBAR_HEIGHT(Float.parseFloat(obj.getString(String.format("domain%sepgtimebarheight", domCount))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgprogrammargin", domCount))) {
                        try {
                            aDomain.setEPGPROGRAM_MARGIN(obj.getInt(String.format("domain%sepgprogrammargin", domCount)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    if (obj.has(String.format("domain%sepgchannelheight", domCount))) {
                        try {
                            aDomain.setEPGCHANNEL_HEIGHT(obj.getInt(String.format("domain%sepgchannelheight", domCount)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgprogramdescriptionfontsize", domCount))) {
                        try {
                            aDomain.setEPGPROGDESC_TEXT_SIZE(Float.parseFloat(obj.getString(String.format("domain%sepgprogramdescriptionfontsize", domCount))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgprogramtimefontsize", domCount))) {
                        try {
                            aDomain.setEPGPROGDESC_TIME_SIZE(Float.parseFloat(obj.getString(String.format("domain%sepgprogramtimefontsize", domCount))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgprogramtitlefontsize", domCount))) {
                        try {
                            aDomain.setEPGPROGDESC_TITLE_SIZE(Float.parseFloat(obj.getString(String.format("domain%sepgprogramtitlefontsize", domCount))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgprogramfontsize", domCount))) {
                        try {
                            aDomain.setEPGPROGRAM_FONT_SIZE(Float.parseFloat(obj.getString(String.format("domain%sepgprogramfontsize", domCount))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgchannelfontsize", domCount))) {
                        try {
                            aDomain.setEPGCHANNEL_FONT_SIZE(Float.parseFloat(obj.getString(String.format("domain%sepgchannelfontsize", domCount))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("domain%sepgtimefontsize", domCount))) {
                        try {
                            aDomain.setEPGTIME_FONT_SIZE(Float.parseFloat(obj.getString(String.format("domain%sepgtimefontsize", domCount))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Unlike the numeric EPG settings, colour failures are swallowed silently. The
                    // Domain keeps its existing colour for that slot.
                    if (obj.has(String.format("domain%sepglinecolour", domCount))) {
                        try {
                            aDomain.setEPGLINE_COLOR(Color.parseColor(obj.getString(String.format("domain%sepglinecolour", domCount))));
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%sepgprogramfontcolour", domCount))) {
                        try {
                            aDomain.setEPGPROGRAM_TEXT_COLOUR(Color.parseColor(obj.getString(String.format("domain%sepgprogramfontcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }


                    if (obj.has(String.format("domain%sepgprogramcolour", domCount))) {
                        try {
                            aDomain.setEPGPROGRAM_COLOR(Color.parseColor(obj.getString(String.format("domain%sepgprogramcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%sepgcurrentprogramfontcolour", domCount))) {
                        try {
                            aDomain.setEPGCURRENTPROGRAM_TEXT_COLOUR(Color.parseColor(obj.getString(String.format("domain%sepgcurrentprogramfontcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }


                    if (obj.has(String.format("domain%sepgcurrentprogramcolour", domCount))) {
                        try {
                            aDomain.setEPGCURRENTPROGRAM_COLOR(Color.parseColor(obj.getString(String.format("domain%sepgcurrentprogramcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%sepghighlightedprogramfontcolour", domCount))) {
                        try {
                            aDomain.setEPGHIGHLIGHTED_PROGRAM_TEXT_COLOR(Color.parseColor(obj.getString(String.format("domain%sepghighlightedprogramfontcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }


                    if (obj.has(String.format("domain%sepghighlightedprogramcolour", domCount))) {
                        try {
                            aDomain.setEPGHIGHLIGHTED_PROGRAM_COLOR(Color.parseColor(obj.getString(String.format("domain%sepghighlightedprogramcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%sepgprogramdescriptionfontcolour", domCount))) {
                        try {
                            aDomain.setEPGPROGDESC_TEXT_COLOR(Color.parseColor(obj.getString(String.format("domain%sepgprogramdescriptionfontcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%sepgprogramtimefontcolour", domCount))) {
                        try {
                            aDomain.setEPGPROGDESC_TIME_COLOR(Color.parseColor(obj.getString(String.format("domain%sepgprogramtimefontcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%sepgprogramtitlefontcolour", domCount))) {
                        try {
                            aDomain.setEPGPROGDESC_TITLE_COLOR(Color.parseColor(obj.getString(String.format("domain%sepgprogramtitlefontcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }


                    if (obj.has(String.format("domain%sepgchannelfontcolour", domCount))) {
                        try {
                            aDomain.setEPGCHANNEL_TEXT_COLOUR(Color.parseColor(obj.getString(String.format("domain%sepgchannelfontcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%sepgtimefontcolour", domCount))) {
                        try {
                            aDomain.setEPGTIME_FONT_COLOR(Color.parseColor(obj.getString(String.format("domain%sepgtimefontcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%sepgtimelinecolour", domCount))) {
                        try {
                            aDomain.setEPGCURRENT_TIME_COLOR(Color.parseColor(obj.getString(String.format("domain%sepgtimelinecolour", domCount))));
                        } catch (Exception e) {
                        }
                    }


                    if (obj.has(String.format("domain%sepgmainbackgroundcolour", domCount))) {
                        try {
                            aDomain.setEPGBACKGROUND_COLOR(Color.parseColor(obj.getString(String.format("domain%sepgmainbackgroundcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }

                    if (obj.has(String.format("domain%sepgminiscreenbackgroundcolour", domCount))) {
                        try {
                            aDomain.setEPGMINISCREENBACKGROUND_COLOR(Color.parseColor(obj.getString(String.format("domain%sepgminiscreenbackgroundcolour", domCount))));
                        } catch (Exception e) {
                        }
                    }

                    // Both on-screen icon flags default to false unless an integer is present, and
                    // only the value 1 turns them on.
                    if (hasIntValue(obj, String.format("domain%saddicononscreen", domCount))) {
                        aDomain.setAddOnIconOnStream(obj.getInt(String.format("domain%saddicononscreen", domCount)) == 1);
                    } else {
                        aDomain.setAddOnIconOnStream(false);
                    }

					if (hasIntValue(obj, String.format("domain%sfadeicononscreen", domCount))) {
                        aDomain.setFadeIconOnScreen(obj.getInt(String.format("domain%sfadeicononscreen", domCount)) == 1);
                    } else {
                        aDomain.setFadeIconOnScreen(false);
                    }
									

                    // A value under 1000 is replaced by 20000, not raised to 1000 as the DNS
                    // timeout is. Example: 500 gives 20000, 5000 stays 5000, and an absent key
                    // also gives 20000.
                    if (hasIntValue(obj, String.format("domain%sicononstreamtime", domCount))) {
                        aDomain.setIconOnStreamTime(obj.getInt(String.format("domain%sicononstreamtime", domCount)));
                        if (aDomain.getIconOnStreamTime() < 1000) {
                            aDomain.setIconOnStreamTime(20000);
                        }
                    } else {
                        aDomain.setIconOnStreamTime(20000);
                    }

                    // Both an absent key and a non-integer value fall back to location 1.
                    if (obj.has(String.format("domain%sfadeiconlocation", domCount))) {
						try {
                            aDomain.setFadeIconLocation(obj.getInt(String.format("domain%sfadeiconlocation", domCount)));
                        } catch (Exception e) {
                            aDomain.setFadeIconLocation(1);
                        }
                    } else {
                        aDomain.setFadeIconLocation(1);
                    }										
                 					
                   	// Width and height fall back to 200 each, and the two paddings below fall back
                   	// to 0, whenever no integer is present.
                   	if (hasIntValue(obj, String.format("domain%sfadeiconwidth", domCount))) {
                        aDomain.setFadeIconWidth(obj.getInt(String.format("domain%sfadeiconwidth", domCount)));
                    } else {
                        aDomain.setFadeIconWidth(200);
                    }
					
                   	if (hasIntValue(obj, String.format("domain%sfadeiconheight", domCount))) {
                        aDomain.setFadeIconHeight(obj.getInt(String.format("domain%sfadeiconheight", domCount)));
                    } else {
                        aDomain.setFadeIconHeight(200);
                    }
					
                    if (hasIntValue(obj, String.format("domain%sfadeiconpaddingtoporbottom", domCount))) {
                        aDomain.setFadeIconPaddingTopOrBottom(obj.getInt(String.format("domain%sfadeiconpaddingtoporbottom", domCount)));
                    } else {
                        aDomain.setFadeIconPaddingTopOrBottom(0);
                    }

                    if (hasIntValue(obj, String.format("domain%sfadeiconpaddingleftorright", domCount))) {
                        aDomain.setFadeIconPaddingLeftOrRight(obj.getInt(String.format("domain%sfadeiconpaddingleftorright", domCount)));
                    } else {
                        aDomain.setFadeIconPaddingLeftOrRight(0);
                    }
									
					
					// Falls back to 0.5 when the key is absent, when the value does not parse, or
					// when it lies outside 0 to 1. Example: "0.3" stays 0.3, while "1.5" becomes
					// 0.5.
					if (obj.has(String.format("domain%sfadeiconalpha", domCount))) {
                        try {
                            aDomain.setFadeIconAlpha(Float.parseFloat(obj.getString(String.format("domain%sfadeiconalpha", domCount))));
                        } catch (Exception e) {
                            aDomain.setFadeIconAlpha(0.5f);
                        }
						if (aDomain.getFadeIconAlpha() < 0 || aDomain.getFadeIconAlpha() > 1) {
							aDomain.setFadeIconAlpha(0.5f);
						}
                    } else {
                        aDomain.setFadeIconAlpha(0.5f);
                    }									
									
			   	
                    if (hasIntValue(obj, String.format("domain%saddcustomlayoutallowed", domCount))) {
                        aDomain.setAddOnCustomLayoutAllowed(obj.getInt(String.format("domain%saddcustomlayoutallowed", domCount)) == 1);
                    } else {
                        aDomain.setAddOnCustomLayoutAllowed(false);
                    }		
					
					// When the fade icon is on, this overwrites the time chosen above with the raw
					// payload value. A value under 1000 is then kept as sent; for example, 500
					// stays 500 instead of becoming 20000.
					if(aDomain.isFadeIconOnScreen() && hasIntValue(obj, String.format("domain%sicononstreamtime", domCount))) {
						aDomain.setIconOnStreamTime(obj.getInt(String.format("domain%sicononstreamtime", domCount)));
					}

					// The sport schedule flag is false unless the integer 1 is present, and the
					// schedule URL falls back to an empty string rather than null.
					if (obj.has(String.format("domain%sshowsport", domCount))) {
                        try {
                            aDomain.setShowsportschedule(obj.getInt(String.format("domain%sshowsport", domCount)) == 1);
                        } catch (Exception e) {
                            aDomain.setShowsportschedule(false);
                        }
                    } else {
                        aDomain.setShowsportschedule(false);
                    }

                    if (obj.has(String.format("domain%ssporturl", domCount))) {
                        aDomain.setSPORTSCHEDULEURL(obj.getString(String.format("domain%ssporturl", domCount)));
                    } else {
                        aDomain.setSPORTSCHEDULEURL("");
                    }


                    // %1$s refers to the first argument just as %s does, so this builds keys such
                    // as domain1iconhighlightcolor. Blank values are skipped, and parse failures
                    // print a stack trace and leave the Domain value unchanged.
                    if (obj.has(String.format("domain%1$siconhighlightcolor", domCount))) {
                        if (obj.getString(String.format("domain%1$siconhighlightcolor", domCount)).trim().length() > 0) {
                            try {
                                aDomain.setICONHIGHLIGHTCOLOR(Color.parseColor(obj.getString(String.format("domain%1$siconhighlightcolor", domCount))));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (obj.has(String.format("domain%1$siconhighlightsize", domCount))) {
                        if (obj.getString(String.format("domain%1$siconhighlightsize", domCount)).trim().length() > 0) {
                            try {
                                aDomain.setICONHIGHLIGHTSIZE(obj.getInt(String.format("domain%1$siconhighlightsize", domCount)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (obj.has(String.format("domain%1$siconcornerradius", domCount))) {
                        if (obj.getString(String.format("domain%1$siconcornerradius", domCount)).trim().length() > 0) {
                            try {
                                aDomain.setICONCORNERRADIUS(obj.getInt(String.format("domain%1$siconcornerradius", domCount)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The fade flag and fade time fail silently. The time is read as text and
                    // passed to Integer.parseInt, so "8000" and 8000 both work.
                    if (obj.has(String.format("domain%1$sfadebackgrounds", domCount))) {
                        try {
                            aDomain.setFadeBackgrounds(obj.getInt(String.format("domain%1$sfadebackgrounds", domCount)) == 1);

                        } catch (Exception e) {

                        }
                    }

                    if (obj.has(String.format("domain%1$sfadebackgroundstime", domCount))) {
                        String i = obj.getString(String.format("domain%1$sfadebackgroundstime", domCount));
                        try {
                            aDomain.setFadeBackgroundTime(Integer.parseInt(i));
                        } catch (Exception e) {

                        }
                    }

                    // Per-domain messages use keys with the number at the end, such as
                    // messagedomain1 and messagesizedomain1, unlike the domainN-prefixed keys
                    // above. Blank values are skipped.
                    if (obj.has(String.format("messagedomain%1$s", domCount))) {
                        if (obj.getString(String.format("messagedomain%1$s", domCount)).trim().length() > 0) {
                            aDomain.setMESSAGE(obj.getString(String.format("messagedomain%1$s", domCount)));
                        }
                    }

                    if (obj.has(String.format("messagesizedomain%1$s", domCount))) {
                        try {
                            String msize = obj.getString(String.format("messagesizedomain%1$s", domCount));
                            if (msize.trim().length() > 0) {
                                aDomain.setMESSAGESIZE(Integer.parseInt(msize));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (obj.has(String.format("backgroundcolourdomain%s", domCount))) {
                        if (obj.getString(String.format("backgroundcolourdomain%s", domCount)).trim().length() > 0) {
                            aDomain.setBackgroundcolor(obj.getString(String.format("backgroundcolourdomain%s", domCount)));
                        }
                    }
                    // Images are read from backgroundimage1domainN upwards. Counting stops at the
                    // first missing or blank key. Example: 1 and 2 set, 3 blank and 4 set gives
                    // two images.
                    int bgc = 1;
                    while (obj.has(String.format("backgroundimage%sdomain%s", bgc, domCount))) {
                        if (obj.getString(String.format("backgroundimage%sdomain%s", bgc, domCount)).trim().length() > 0) {
                            aDomain.addBackgroundImage(obj.getString(String.format("backgroundimage%sdomain%s", bgc, domCount)));
                            bgc += 1;
                        } else {
                            break;
                        }
                    }

                    // The same counter is reset and reused for adverts, which stop under the same
                    // rule: at the first missing or blank advertMdomainN.
                    bgc = 1;
                    while (obj.has(String.format("advert%sdomain%s", bgc, domCount))) {
                        if (obj.getString(String.format("advert%sdomain%s", bgc, domCount)).trim().length() > 0) {
                            aDomain.addAdvert(obj.getString(String.format("advert%sdomain%s", bgc, domCount)));
                            bgc += 1;
                        } else {
                            break;
                        }
                    }

                    if (obj.has(String.format("logodomain%s", domCount))) {
                        if (obj.getString(String.format("logodomain%s", domCount)).trim().length() > 0) {
                            aDomain.setLogo(obj.getString(String.format("logodomain%s", domCount)));
                        }
                    }

                    // Icons start off and turn on only when the value's text is exactly "1"; an
                    // integer 1 also renders as "1". The per-domain icon URLs are read only in
                    // that case, so they are ignored for a domain with icons off.
                    aDomain.setUseIcons(false);
                    if (obj.has(String.format("domain%suseicons", domCount))) {
                        if (obj.getString(String.format("domain%suseicons", domCount)).equals("1")) {
                            aDomain.setUseIcons(true);

                            if (obj.has(String.format("domain%svodicon", domCount))) {
                                aDomain.setVODICON(obj.getString(String.format("domain%svodicon", domCount)));
                            }

                            if (obj.has(String.format("domain%ssportscheduleicon", domCount))) {
                                aDomain.setSPORTICON(obj.getString(String.format("domain%ssportscheduleicon", domCount)));
                            }

                            if (obj.has(String.format("domain%stvicon", domCount))) {
                                aDomain.setTVICON(obj.getString(String.format("domain%stvicon", domCount)));
                            }
                            if (obj.has(String.format("domain%sseriesicon", domCount))) {
                                aDomain.setSERIESICON(obj.getString(String.format("domain%sseriesicon", domCount)));
                            }
                            if (obj.has(String.format("domain%sfavouritesicon", domCount))) {
                                aDomain.setFAVOURITESICON(obj.getString(String.format("domain%sfavouritesicon", domCount)));
                            }
                            if (obj.has(String.format("domain%scatchupicon", domCount))) {
                                aDomain.setCATCHUPICON(obj.getString(String.format("domain%scatchupicon", domCount)));
                            }
                            if (obj.has(String.format("domain%smultiicon", domCount))) {
                                aDomain.setMULTIICON(obj.getString(String.format("domain%smultiicon", domCount)));
                            }
                            if (obj.has(String.format("domain%sreloadicon", domCount))) {
                                aDomain.setRELOADICON(obj.getString(String.format("domain%sreloadicon", domCount)));
                            }
                            if (obj.has(String.format("domain%ssettingsicon", domCount))) {
                                aDomain.setSETTINGSICON(obj.getString(String.format("domain%ssettingsicon", domCount)));
                            }
                            if (obj.has(String.format("domain%slogouticon", domCount))) {
                                aDomain.setLOGOUTICON(obj.getString(String.format("domain%slogouticon", domCount)));
                            }
                        }
                    }

                    // The counter advances only after a domain is stored. The blank branch breaks
                    // instead, which is what stops the loop.
                    AppConfig.LAF_DOMAINS.addLast(aDomain);
                    domCount += 1;
                } else {
                    break;
                }
            }

            domCount = 1;
            // Unlike the domain loop, a blank xadvertN is skipped and counting goes on; only a
            // missing key ends the loop. Each payload starts a new list.
            AppConfig.LAF_ADVERTS = null;
            while (obj.has(String.format("xadvert%s", domCount))) {
                if (AppConfig.LAF_ADVERTS == null) {
                    AppConfig.LAF_ADVERTS = new LinkedList<String>();
                }
                if (obj.getString(String.format("xadvert%s", domCount)).trim().length() > 0) {
                    AppConfig.LAF_ADVERTS.addLast(obj.getString(String.format("xadvert%s", domCount)));
                }
                domCount += 1;
            }

            // An empty list becomes null. Callers therefore see null both when there are no
            // xadvert keys and when every one is blank.
            if (AppConfig.LAF_ADVERTS != null && AppConfig.LAF_ADVERTS.size() == 0) {
                AppConfig.LAF_ADVERTS = null;
            }

            domCount = 1;
            // Background images follow the same rules as the xadvert loop: blanks are skipped, the
            // list starts anew, and only a missing key stops the count.
            AppConfig.LAF_BACKGROUND_IMAGES = null;
            while (obj.has(String.format("xbackground%s", domCount))) {
                if (AppConfig.LAF_BACKGROUND_IMAGES == null) {
                    AppConfig.LAF_BACKGROUND_IMAGES = new LinkedList<String>();
                }
                if (obj.getString(String.format("xbackground%s", domCount)).trim().length() > 0) {
                    AppConfig.LAF_BACKGROUND_IMAGES.addLast(obj.getString(String.format("xbackground%s", domCount)));
                }
                domCount += 1;
            }

            // As with the adverts, an empty list becomes null, so an all-blank set of background
            // keys looks the same as none.
            if (AppConfig.LAF_BACKGROUND_IMAGES != null && AppConfig.LAF_BACKGROUND_IMAGES.size() == 0) {
                AppConfig.LAF_BACKGROUND_IMAGES = null;
            }

            // Spaces become %20. Under newDomain, the first domainEndLength characters are
            // replaced with the local prefix. Example: with a 20-character prefix, a 35-character
            // URL keeps its last 15 characters after the local prefix. A URL shorter than the
            // prefix makes substring throw, which ends the method before the DEFAULT copies. An
            // absent key gives null, while a blank value is stored as it is.
            if (obj.has("advert")) {
                AppConfig.LAF_ADVERT = obj.getString("advert");
                if (AppConfig.LAF_ADVERT != null && AppConfig.LAF_ADVERT.trim().length() > 0) {
                    AppConfig.LAF_ADVERT = AppConfig.LAF_ADVERT.replace(" ", "%20");
                    if (newDomain) {
                        AppConfig.LAF_ADVERT = domain + AppConfig.LAF_ADVERT.substring(domainEndLength);
                    }
                }
            } else {
                AppConfig.LAF_ADVERT = null;
            }


            if (obj.has("advert2")) {
                AppConfig.LAF_ADVERT2 = obj.getString("advert2");
                if (AppConfig.LAF_ADVERT2 != null && AppConfig.LAF_ADVERT2.trim().length() > 0) {
                    AppConfig.LAF_ADVERT2 = AppConfig.LAF_ADVERT2.replace(" ", "%20");
                    if (newDomain) {
                        AppConfig.LAF_ADVERT2 = domain + AppConfig.LAF_ADVERT2.substring(domainEndLength);
                    }
                }
            } else {
                AppConfig.LAF_ADVERT2 = null;
            }


            // Unlike the image and logo settings, an absent backgroundcolour keeps the previous
            // value instead of resetting it to null.
            if (obj.has("backgroundcolour")) {
                AppConfig.LAF_BACKGROUND_COLOUR = obj.getString("backgroundcolour");
            }

            // Background image and logo follow the advert rules: spaces become %20, the prefix is
            // rewritten under newDomain, and an absent key gives null.
            if (obj.has("backgroundimage")) {
                AppConfig.LAF_BACKGROUND_IMAGE = obj.getString("backgroundimage");
                if (AppConfig.LAF_BACKGROUND_IMAGE != null && AppConfig.LAF_BACKGROUND_IMAGE.trim().length() > 0) {
                    AppConfig.LAF_BACKGROUND_IMAGE = AppConfig.LAF_BACKGROUND_IMAGE.replace(" ", "%20");
                    if (AppConfig.LAF_BACKGROUND_IMAGE.trim().length() == 0) {
                        AppConfig.LAF_BACKGROUND_IMAGE = null;
                    } else {
                        if (newDomain) {
                            AppConfig.LAF_BACKGROUND_IMAGE = domain + AppConfig.LAF_BACKGROUND_IMAGE.substring(domainEndLength);
                        }
                    }
                }
            } else {
                AppConfig.LAF_BACKGROUND_IMAGE = null;
            }


            if (obj.has("logo")) {
                AppConfig.LAF_LOGO = obj.getString("logo");
                if (AppConfig.LAF_LOGO != null && AppConfig.LAF_LOGO.trim().length() > 0) {
                    AppConfig.LAF_LOGO = AppConfig.LAF_LOGO.replace(" ", "%20");
                    if (AppConfig.LAF_LOGO.trim().length() == 0) {
                        AppConfig.LAF_LOGO = null;
                    } else {
                        if (newDomain) {
                            AppConfig.LAF_LOGO = domain + AppConfig.LAF_LOGO.substring(domainEndLength);
                        }
                    }
                }
            } else {
                AppConfig.LAF_LOGO = null;
            }


            if (obj.has("intro")) {
                AppConfig.LAF_INTRO = obj.getString("intro");
                if (AppConfig.LAF_INTRO != null && AppConfig.LAF_INTRO.trim().length() > 0) {
                    // The intro URL is rewritten like the others and then kept only if validLink
                    // accepts it; otherwise it becomes null.
                    pc3a623bd linkValidator = new pc3a623bd();
                    AppConfig.LAF_INTRO = AppConfig.LAF_INTRO.replace(" ", "%20");
                    if (newDomain) {
                        AppConfig.LAF_INTRO = domain + AppConfig.LAF_INTRO.substring(domainEndLength);
                    }
                    boolean valLogo = linkValidator.validLink(AppConfig.LAF_INTRO);
                    if (!valLogo) {
                        AppConfig.LAF_INTRO = null;
                    }
                }
            } else {
                AppConfig.LAF_INTRO = null;
            }

            // These copies run last, so they hold the values this payload just produced. An
            // exception anywhere earlier skips them, leaving the DEFAULT fields as they were
            // before the call.
            AppConfig.LAF_DEFAULT_BACKGROUND_COLOUR = AppConfig.LAF_BACKGROUND_COLOUR;
            AppConfig.LAF_DEFAULT_BACKGROUND_IMAGE = AppConfig.LAF_BACKGROUND_IMAGE;
            AppConfig.LAF_DEFAULT_LOGO = AppConfig.LAF_LOGO;
            AppConfig.LAF_DEFAULT_ADVERT = AppConfig.LAF_ADVERT;
            AppConfig.LAF_DEFAULT_ADVERT2 = AppConfig.LAF_ADVERT2;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All twelve keys are required per element, including the camel-case releaseDate. The first
     * element missing one ends the loop, and the series headers read before it are returned.
     */
    public static LinkedList<p07909902> parseSeriesHeaders(String JsonArray) {
        LinkedList<p07909902> streams = new LinkedList<p07909902>();

        try {
            JSONArray array = new JSONArray(JsonArray);

            for (int i = 0; i < array.length(); i++) {
                p07909902 stream = new p07909902();

                stream.setName(array.getJSONObject(i).getString("name"));
                stream.setSeries_id(array.getJSONObject(i).getString("series_id"));
                stream.setCover(array.getJSONObject(i).getString("cover"));
                stream.setPlots(array.getJSONObject(i).getString("plot"));
                stream.setDirector(array.getJSONObject(i).getString("director"));
                stream.setGenre(array.getJSONObject(i).getString("genre"));
                stream.setReseasDate(array.getJSONObject(i).getString("releaseDate"));
                stream.setRating(array.getJSONObject(i).getString("rating"));
                stream.setBackdrop_path(array.getJSONObject(i).getString("backdrop_path"));
                stream.setCategoy_id(array.getJSONObject(i).getString("category_id"));
                stream.setCast(array.getJSONObject(i).getString("cast"));
                stream.setSetYouTubeTrailer(array.getJSONObject(i).getString("youtube_trailer"));
                streams.addLast(stream);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return streams;
    }

    /* @returns series info for a particular series */
    public static LinkedList<p75b4f942> parseSeriesInfo(String JsonObject) {
        // Builds the season list in five steps: a View All season numbered -1 goes first, each
        // listed season is added, episodes are distributed into them, empty seasons are removed,
        // and if only View All remains its episodes are split into generated seasons. Example: an
        // empty seasons array with episodes for seasons 1 and 2 gives two generated seasons,
        // Season 1 and Season 2.
        LinkedList<p75b4f942> seasons = new LinkedList<p75b4f942>();

        try {

            JSONObject obj = new JSONObject(JsonObject);

            // Seasons Array
            JSONArray seasonsArray;

            try {
                seasonsArray = obj.getJSONArray("seasons");
            } catch (Exception e) {
                // A missing or non-array seasons value becomes an empty array. A series that lists
                // only episodes then sends them all to View All, ready for the split step.
                seasonsArray = new JSONArray();
            }

            // The table is keyed by the season_number text. When two seasons share a number, the
            // later one replaces the earlier in the table, so only it receives episodes. The
            // earlier one is later removed if its detail list stays null.
            Hashtable<String, p75b4f942> seasonTable = new Hashtable<String, p75b4f942>();

            p75b4f942 viewAllSeason = new p75b4f942();
            viewAllSeason.setSeasonNumber("-1");
            viewAllSeason.setName("View All");
            seasonTable.put(viewAllSeason.getSeasonNumber(), viewAllSeason);
            // View All goes in both the table and the list. Its key "-1" is where episodes with no
            // matching season land, and index 0 is where the removal checks below look for it.
            seasons.addFirst(viewAllSeason);


            for (int i = 0; i < seasonsArray.length(); i++) {

                p75b4f942 season = new p75b4f942();

                // name, episode_count, season_number and cover are required. An element missing
                // one ends parsing and skips the episode and pruning steps. air_date, or its
                // air_Date spelling, and id are optional.
                season.setName(seasonsArray.getJSONObject(i).getString("name"));
                if (seasonsArray.getJSONObject(i).has("air_date")) {
                    season.setReleasedate(seasonsArray.getJSONObject(i).getString("air_date"));
                } else if (seasonsArray.getJSONObject(i).has("air_Date")) {
                    season.setReleasedate(seasonsArray.getJSONObject(i).getString("air_Date"));
                }
                season.setEpisodeCount(seasonsArray.getJSONObject(i).getString("episode_count"));
                season.setSeasonNumber(seasonsArray.getJSONObject(i).getString("season_number"));
                season.setMovie_image(seasonsArray.getJSONObject(i).getString("cover"));
                if (seasonsArray.getJSONObject(i).has("id")) {
                    season.setStream_id(seasonsArray.getJSONObject(i).getString("id"));
                }

                seasonTable.put(season.getSeasonNumber(), season);
                seasons.addLast(season);
            }


            // episodes is tried first as an array and otherwise as an object keyed by season. If
            // it is missing entirely, the second call throws out to the outer catch, and the
            // pruning below is skipped.
            try {
                parseJSONArrayForSeries(obj.getJSONArray("episodes"), seasonTable);
            } catch (Exception e) {
                parseJSONArrayForSeries(obj.getJSONObject("episodes"), seasonTable);
            }

            // remove view all if no episodes fell back to it
            p75b4f942 s1 = seasons.get(0);


            // View All stays only if some episode fell back to it because no listed season matched
            // its number.
            if (s1.getSeriesDetailList() == null || s1.getSeriesDetailList().size() == 0) {
                seasons.removeFirst();
            }

            // removes seasons with no content
            LinkedList<p75b4f942> toBeRemoved = new LinkedList<p75b4f942>();

            // Seasons are collected first and removed in a second pass, because removing from a
            // LinkedList while iterating it with for-each throws ConcurrentModificationException.
            for (p75b4f942 s : seasons) {
                if (s.getSeriesDetailList() == null) {
                    toBeRemoved.add(s);
                }
            }

            for (p75b4f942 s : toBeRemoved) {
                seasons.remove(s);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
		
		// split seasons automatically if none supplied
        try {
            // Splitting runs only when View All is the sole season left. Because an empty View All
            // was already removed, it holds at least one episode here. A new season starts each
            // time the series number differs from the previous episode's, so numbers 1, 1, 2, 2, 1
            // give three seasons: 1, 2 and 1 again.
            if (seasons.size() == 1) {
                p75b4f942 firstSeason = seasons.getFirst();
                if (firstSeason.getSeasonNumber().equals("-1")) {
                    String test_series_number = null;
                    p75b4f942 currentSeason = null;
                    Iterator<p442f607f> itr = firstSeason.getSeriesDetailList().iterator();
                    while (itr.hasNext()) {
                        p442f607f series = itr.next();
                        if (test_series_number == null) {
                            test_series_number = series.getSeries_number();
                            currentSeason = new p75b4f942();
                            currentSeason.setSeasonNumber(test_series_number);
                            // Generated names carry the literal suffix <<GEN; for example, series
                            // number 2 gives "Season 2<<GEN".
                            currentSeason.setName(String.format("Season %1$s<<GEN", test_series_number));
							
                        } else if (test_series_number != null && !test_series_number.equals(series.getSeries_number())) {
                            // The finished season is appended before a new one is started, so
                            // seasons keep the order in which their first episodes appear.
                            seasons.addLast(currentSeason);
                            test_series_number = series.getSeries_number();
                            currentSeason = new p75b4f942();
                            currentSeason.setSeasonNumber(test_series_number);
                            currentSeason.setName(String.format("Season %1$s<<GEN", test_series_number));	
                        }
                        currentSeason.addSeriesDetailItem(series);
                    }
                    seasons.addLast(currentSeason);
                    // View All is still at index 0 because every generated season was appended
                    // with addLast, so removing index 0 leaves only the generated seasons.
                    seasons.remove(0);  // remove view all
					
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return seasons;
    }

    /*
     * adds each episode to the season matching its number, or to "-1" (view all) when none matches
     */
    public static void parseJSONArrayForSeries(JSONArray seasonsArray, Hashtable<String, p75b4f942> seasonTable) {
        try {
			
			boolean fromObject = false;
            for (int i = 0; i < seasonsArray.length(); i++) {

				JSONArray episodes = seasonsArray;
				try {
					episodes = seasonsArray.getJSONArray(i);
				} catch (Exception E) {
					fromObject = true;
				}

				for (int e = 0; e < episodes.length(); e++) {
					JSONObject episodeObject = episodes.getJSONObject(e);
					p442f607f episode = new p442f607f();
					episode.setId(episodeObject.getString("id"));
					episode.setTitle(episodeObject.getString("title"));
					episode.setEpisode_num(episodeObject.getString("episode_num"));
					episode.setContainer_extension(episodeObject.getString("container_extension"));
					// The season text is the table key. An episode with season "2" goes to season
					// 2, while one with "7" and no such season goes to View All.
					episode.setSeries_number(episodeObject.getString("season"));

					// info object
					JSONObject episodeInfoObj = null;
					JSONArray episodeInfoArray = null;
					// info may be an object or an array of objects. If it is neither, getJSONArray
					// throws, the outer catch ends the method, and episodes after this one are not
					// added.
					try {
						episodeInfoObj = episodeObject.getJSONObject("info");
					} catch (Exception e2) {
						episodeInfoArray = episodeObject.getJSONArray("info");
					}

					if (episodeInfoObj != null) {
						if (episodeInfoObj.has("movie_image")) {
							episode.setMovie_image(episodeInfoObj.getString("movie_image"));
						}
						if (episodeInfoObj.has("releaseDate")) {
							episode.setReleasedate(episodeInfoObj.getString("releaseDate"));
						}
						if (episodeInfoObj.has("plot")) {
							episode.setPlot(episodeInfoObj.getString("plot"));
						}
						if (episodeInfoObj.has("duration")) {
							episode.setDuration(episodeInfoObj.getString("duration"));
						}
						// episode_run_time is read after duration, so it wins when both are
						// present. Example: duration "00:45:00" and episode_run_time "45" store
						// 45.
						if (episodeInfoObj.has("episode_run_time")) {
							episode.setDuration(episodeInfoObj.getString("episode_run_time"));
						}
					} else {
						// The objects in an info array are applied in order, so for the same key a
						// later object overwrites an earlier one.
						for (int en = 0; en < episodeInfoArray.length(); en++) {
							episodeInfoObj = episodeInfoArray.getJSONObject(en);
							if (episodeInfoObj != null) {
								if (episodeInfoObj.has("movie_image")) {
									episode.setMovie_image(episodeInfoObj.getString("movie_image"));
								}
								if (episodeInfoObj.has("releaseDate")) {
									episode.setReleasedate(episodeInfoObj.getString("releaseDate"));
								}
								if (episodeInfoObj.has("plot")) {
									episode.setPlot(episodeInfoObj.getString("plot"));
								}
								if (episodeInfoObj.has("duration")) {
									episode.setDuration(episodeInfoObj.getString("duration"));
								}
								if (episodeInfoObj.has("episode_run_time")) {
									episode.setDuration(episodeInfoObj.getString("episode_run_time"));
								}		
							}				
						}
					}

					p75b4f942 season = seasonTable.get(episode.getSeries_number());

					// The table must hold a "-1" entry, as parseSeriesInfo provides. Without it,
					// an unmatched episode makes season null, and the call that follows throws
					// into the outer catch, stopping all further episodes.
					if (season == null) {
						season = seasonTable.get("-1");
					}

					season.addSeriesDetailItem(episode);
				}


				if (fromObject)
					break;
			
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles episodes given as an object whose keys map to arrays of episode objects. Each array
     * is passed to the array overload in the order keys() yields them. Since those arrays hold
     * objects, each takes the single flat pass. A key whose value is not an array throws
     * JSONException, which stops the remaining keys but keeps the episodes already added.
     */
    public static void parseJSONArrayForSeries(JSONObject object, Hashtable<String, p75b4f942> seasonTable) {
        try {
            Iterator<String> iterator = object.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
				parseJSONArrayForSeries(object.getJSONArray(key), seasonTable);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
