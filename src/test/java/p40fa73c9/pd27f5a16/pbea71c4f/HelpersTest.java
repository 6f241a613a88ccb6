package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Calendar;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AbiUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.JsonParser;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.Utils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p4a80fbca.ProgramEntry;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.EpgHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p07909902;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.pc2c30812.p75b4f942;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.p723a1403;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private static EpgEntry entry(String start, String stop, String title) {
        EpgEntry entry = new EpgEntry();
        entry.setStart(start);
        entry.setStop(stop);
        entry.setTitle(title);
        entry.setDescription("");
        return entry;
    }

    @Test
    public void timeTextsOfUtilsAndProgrammes() {
        assertEquals("01:02:03", Utils.formatTimeFromMillis(3723000));
        assertEquals("app-arm64-v8a-release.apk", AbiUtils.getAbiFileName("arm64-v8a"));
        assertEquals("app-universal-release.apk", AbiUtils.getAbiFileName("mips"));
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 17, 9, 5, 7);
        long start = c.getTimeInMillis();
        assertEquals("09:05:07 - 10:05:07", new ProgramEntry("News", "", start, start + 3600000).getTimeText());
    }

    @Test
    public void epgEntryReadsTheXmltvAndTheDashedLayouts() {
        EpgEntry xmltv = entry("20261217213000 +0100", "20261217230000 +0100", "It''''s late");
        assertEquals("21:30", xmltv.getStartTime());
        assertEquals("09:30", xmltv.getStartTime(true));
        assertEquals("23:00", xmltv.getEndTime());
        assertEquals("90", xmltv.getTimeElapsed());
        assertEquals(90, xmltv.getDuration());
        assertEquals("2026-12-17:21-30", xmltv.getStartDateAndTime());
        assertEquals("It's late", xmltv.getTitle());
        EpgEntry dashed = entry("2026-12-17 08:00:00", "2026-12-17 08:45:00", "Morning");
        assertEquals("08:00", dashed.getStartTime());
        assertEquals("08:45", dashed.getEndTime());
        assertEquals("45", dashed.getTimeElapsed());
        assertEquals("2026-12-17:08-00", dashed.getStartDateAndTime());
        assertEquals("08:00", dashed.getStartTime(true));
        assertEquals("08:45", dashed.getEndTime(true));
        EpgEntry west = entry("20261217213000 -0500", "20261217230000 -0500", "West");
        assertEquals("2026-12-17:21-30", west.getStartDateAndTime());
        assertEquals("09:30", west.getStartTime(true));
        assertTrue(entry("2001-01-01 08:00:00", "2001-01-01 09:00:00", "old").hasEndTimePassed());
        assertFalse(entry("20991231100000", "20991231110000", "future").hasEndTimePassed());
        Parcel parcel = Parcel.obtain();
        xmltv.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        EpgEntry back = EpgEntry.CREATOR.createFromParcel(parcel);
        assertEquals(xmltv.getStartTimeLong(), back.getStartTimeLong());
        assertEquals("It's late", back.getTitle());
    }

    @Test
    public void headersAreAddedPerDayAndEndedOrComingProgrammesLeftOut() {
        LinkedList<EpgEntry> guide = new LinkedList<>();
        guide.add(entry("2001-01-01 08:00:00", "2001-01-01 09:00:00", "Gone"));
        guide.add(entry("20991230100000", "20991230110000", "Wednesday"));
        guide.add(entry("20991231100000", "20991231110000", "Thursday"));
        LinkedList<EpgEntry> withHeaders = new EpgHelper().addHeaders(new LinkedList<>(guide), true, "News One");
        assertEquals("News One", withHeaders.get(0).getTitle());
        assertEquals("**header**", withHeaders.get(1).getDescription());
        assertEquals("Wednesday", withHeaders.get(2).getTitle());
        assertEquals("**header**", withHeaders.get(3).getDescription());
        assertEquals(5, withHeaders.size());
        LinkedList<EpgEntry> archive = new EpgHelper().addCatchupHeaders(guide);
        assertEquals(2, archive.size());
        assertEquals("Gone", archive.get(1).getTitle());
    }

    @Test
    public void parsersFillTheModelsAndKeepWhatTheyReadBeforeAFault() {
        LinkedList<p723a1403> saved = new LinkedList<>();
        p723a1403 hidden = new p723a1403();
        hidden.setCategoryName("Sport");
        hidden.setVisible(true);
        saved.add(hidden);
        LinkedList<p723a1403> categories = JsonParser.parseCategories(
                "[{\"category_id\":\"1\",\"category_name\":\"News\",\"parent_id\":0},{\"category_id\":\"2\",\"category_name\":\"Sport\",\"parent_id\":0}]", "tv", saved);
        assertEquals("All", categories.getFirst().getCategoryName());
        assertTrue(categories.getLast().isVisible());
        // A category without its name stops the list, and the "All" entry is not added.
        assertEquals(1, JsonParser.parseCategories("[{\"category_id\":\"1\",\"category_name\":\"News\",\"parent_id\":0},{\"category_id\":\"2\"}]", "tv", null).size());

        LinkedList<p75b4f942> seasons = JsonParser.parseSeriesInfo("{\"seasons\":[{\"name\":\"S1\",\"episode_count\":\"1\",\"season_number\":\"1\",\"cover\":\"\"}],"
                + "\"episodes\":{\"1\":[{\"id\":\"11\",\"title\":\"A\",\"episode_num\":\"1\",\"container_extension\":\"mp4\",\"season\":\"1\",\"info\":{\"plot\":\"p\"}}],"
                + "\"3\":[{\"id\":\"31\",\"title\":\"C\",\"episode_num\":\"1\",\"container_extension\":\"mp4\",\"season\":\"3\",\"info\":[]}]}}");
        assertEquals("View All", seasons.get(0).getName());
        assertEquals("31", seasons.get(0).getSeriesDetailList().get(0).getId());
        assertEquals("S1", seasons.get(1).getName());

        LinkedList<EpgEntry> archive = new JsonParser().parseCatchupEPG("{\"epg_listings\":["
                + "{\"has_archive\":\"1\",\"title\":\"TmV3cw==\",\"description\":\"RA==\",\"start\":\"2001-01-01 08:00:00\",\"end\":\"2001-01-01 09:00:00\",\"id\":\"7\"},"
                + "{\"has_archive\":\"0\",\"title\":\"TmV3cw==\",\"description\":\"RA==\",\"start\":\"2001-01-01 09:00:00\",\"end\":\"2001-01-01 10:00:00\",\"id\":\"8\"}]}");
        assertEquals(1, archive.size());
        assertEquals("News", archive.get(0).getTitle());
    }

    @Test
    public void theEpgCacheFormatReadsBackAndSearches() {
        LinkedList<EpgEntry> guide = new LinkedList<>();
        guide.add(entry("2001-01-01 08:00:00", "2001-01-01 09:00:00", "Old \"quote\""));
        guide.add(entry("20991231100000", "20991231110000", "Future Debate"));
        String json = new JsonParser().makeEPGJSON(guide);
        assertEquals(1, new JsonParser().unmakeEPGJSON(json).size());
        assertEquals("Future Debate", new JsonParser().unmakeEPGJSON(json, "debate").get(0).getTitle());
        assertEquals(2, new JsonParser().unmakeEPGJSON(json, "").size());
    }

    @Test
    public void theUsersAddressFollowsTheProtocolAndTheMessageItsExpiry() {
        User user = JsonParser.parseUserJSON("{\"user_info\":{\"username\":\"u\",\"password\":\"p\",\"auth\":\"1\",\"max_connections\":\"2\",\"exp_date\":\""
                + (System.currentTimeMillis() / 1000 + 3 * 86400 + 3600) + "\"},\"server_info\":{\"url\":\"h\",\"port\":\"80\",\"https_port\":\"443\",\"server_protocol\":\"https\",\"rtmp_port\":\"0\"}}");
        assertEquals("https://h:443", user.getURLAndPort());
        user.setProtocol("http");
        assertEquals("http://h:80", user.getURLAndPort());
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("http://h:80", User.CREATOR.createFromParcel(parcel).getURLAndPort());
        AppConfig.CURRENT_DOMAIN = null;
        AppConfig.LAF_GENERIC_MESSAGE = null;
        AppConfig.LAF_WELCOME = "Hello";
        AppConfig.LAF_MOTD = null;
        String message = AppUtils.createMessage(user);
        assertTrue(message.startsWith("u logged in. 3 days till renewal on the " + user.getExpiryDateFormatted() + "."));
        assertTrue(message.contains("Hello"));
        user.setExp_date(null);
        assertEquals("N/A", user.getExpiryDateFormatted());
        assertNull(JsonParser.parseUserJSON("{\"user_info\":{\"auth\":0}}").getUsername());
    }

    @Test
    public void streamsAndSeriesSurviveTheParcelOfAnExtra() {
        LiveStream stream = JsonParser.parseTVLiveStreams("[{\"name\":\"N\",\"stream_type\":\"live\",\"stream_id\":\"7\",\"stream_icon\":\"i\","
                + "\"epg_channel_id\":\"e\",\"category_id\":\"c\",\"direct_source\":\"\",\"added\":\"1\",\"tv_archive\":\"1\",\"tv_archive_duration\":\"2\"}]").getFirst();
        stream.setFavourite("7");
        Parcel parcel = Parcel.obtain();
        stream.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LiveStream back = LiveStream.CREATOR.createFromParcel(parcel);
        assertEquals("e", back.getEpgChannelId());
        assertEquals("1", back.getTv_archive());
        assertTrue(back.isFavourite());
        p07909902 series = JsonParser.parseSeriesHeaders("[{\"name\":\"S\",\"series_id\":\"5\",\"cover\":\"c\",\"plot\":\"p\",\"director\":\"d\","
                + "\"genre\":\"g\",\"releaseDate\":\"r\",\"rating\":\"7\",\"backdrop_path\":[],\"category_id\":\"1\",\"cast\":\"a\",\"youtube_trailer\":\"y\"}]").getFirst();
        parcel = Parcel.obtain();
        series.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        p07909902 seriesBack = p07909902.CREATOR.createFromParcel(parcel);
        assertEquals("5", seriesBack.getSeries_id());
        assertEquals("y", seriesBack.getYouTubeTrailer());
        assertEquals("a", seriesBack.getCast());
    }
}
