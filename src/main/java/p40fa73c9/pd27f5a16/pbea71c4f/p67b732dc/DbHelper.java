package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.Channel;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;

/**
 * The app's store, the SQLite file "vod" in the path set once for the app (the one UserStoreTask keeps
 * its users in): config items and favourites per domain, and the live streams and EPG that
 * pc3a623bd caches. Each call opens and closes the database.
 */
public class DbHelper {
    private static String thePath;
    private User user;

    public void setThePath(String path) {
        thePath = path;
    }

    public void setUser(User user) {
        this.user = user;
    }

    private SQLiteDatabase getDB() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(thePath, "vod"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS CONFIGURATION(key VARCHAR, value VARCHAR, domain VARCHAR)");
        db.execSQL("CREATE TABLE IF NOT EXISTS FAVOURITES(type INTEGER, id VARCHAR, domain VARCHAR)");
        db.execSQL("CREATE TABLE IF NOT EXISTS STREAMS(domain VARCHAR, data TEXT, stamp INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS EPG(domain VARCHAR, channel VARCHAR, data TEXT)");
        return db;
    }

    /**
     * Items are kept per domain: the current one, or before a domain is chosen the one last used.
     */
    private String domain(SQLiteDatabase db) {
        if (AppConfig.CURRENT_DOMAIN != null) {
            return AppConfig.CURRENT_DOMAIN.getDomain();
        }
        String last = lastUsedDomain(db);
        return last != null ? last : "";
    }

    // UserStoreTask keeps the domain of the last log-on under this key.
    private String lastUsedDomain(SQLiteDatabase db) {
        return queryString(db, "select value from CONFIGURATION where key = ? and domain = ?", "LAF_USERS_LAST_USED_DOMAIN", "lastused");
    }

    /**
     * The domain of the last log-on, or null before the first.
     */
    public String retrieveLastUsedDomain() {
        SQLiteDatabase db = getDB();
        try {
            return lastUsedDomain(db);
        } finally {
            db.close();
        }
    }

    private String queryString(SQLiteDatabase db, String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public String retrieveConfigItem(String key) {
        SQLiteDatabase db = getDB();
        try {
            return queryString(db, "select value from CONFIGURATION where key = ? and domain = ?", key, domain(db));
        } finally {
            db.close();
        }
    }

    public void storeConfigItem(String key, String value) {
        SQLiteDatabase db = getDB();
        try {
            String domain = domain(db);
            db.execSQL("delete from CONFIGURATION where key = ? and domain = ?", new Object[]{key, domain});
            db.execSQL("insert into CONFIGURATION VALUES(?, ?, ?)", new Object[]{key, value, domain});
        } finally {
            db.close();
        }
    }

    // Favourite types: 1 movie, 2 series, 3 live channel; watched marks: 4 movie, 5 episode.
    public boolean isFavouriteStored(int type, String id) {
        SQLiteDatabase db = getDB();
        try {
            return queryString(db, "select id from FAVOURITES where type = ? and id = ? and domain = ?", String.valueOf(type), id, domain(db)) != null;
        } finally {
            db.close();
        }
    }

    public void storeFavourite(int type, String id) {
        removeFavourite(type, id);
        SQLiteDatabase db = getDB();
        try {
            db.execSQL("insert into FAVOURITES VALUES(?, ?, ?)", new Object[]{type, id, domain(db)});
        } finally {
            db.close();
        }
    }

    public void removeFavourite(int type, String id) {
        SQLiteDatabase db = getDB();
        try {
            db.execSQL("delete from FAVOURITES where type = ? and id = ? and domain = ?", new Object[]{type, id, domain(db)});
        } finally {
            db.close();
        }
    }

    /**
     * The cached live streams (the portal's get_live_streams answer) and when they were cached,
     * in ms; null when nothing is cached.
     */
    public String[] retrieveLiveStreams() {
        SQLiteDatabase db = getDB();
        try {
            Cursor c = db.rawQuery("select data, stamp from STREAMS where domain = ?", new String[]{domain(db)});
            try {
                return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1)} : null;
            } finally {
                c.close();
            }
        } finally {
            db.close();
        }
    }

    /**
     * Replaces the cached streams and the EPG of every channel, in one transaction.
     */
    public void storeLiveStreamsAndEPG(String streamsJSON, LinkedList<Channel> epg) {
        SQLiteDatabase db = getDB();
        try {
            String domain = domain(db);
            db.beginTransaction();
            db.execSQL("delete from STREAMS where domain = ?", new Object[]{domain});
            db.execSQL("insert into STREAMS VALUES(?, ?, ?)", new Object[]{domain, streamsJSON, System.currentTimeMillis()});
            db.execSQL("delete from EPG where domain = ?", new Object[]{domain});
            JsonParser parser = new JsonParser();
            for (Channel channel : epg) {
                // makeEPGJSON doubles single quotes for an SQL literal; bound as a parameter, the
                // text is kept as such a literal would have stored it.
                db.execSQL("insert into EPG VALUES(?, ?, ?)", new Object[]{domain, channel.getId(),
                        parser.makeEPGJSON(channel.getEntries()).replace("''", "'")});
            }
            db.setTransactionSuccessful();
        } finally {
            if (db.inTransaction()) {
                db.endTransaction();
            }
            db.close();
        }
    }

    /**
     * The cached live streams of a category ("-1" or null for all) as EPG channels: id and epgId are
     * the EPG channel id.
     */
    public LinkedList<Channel> getTVLiveStreamFromDB(String categoryId) {
        LinkedList<Channel> channels = new LinkedList<>();
        String[] cached = retrieveLiveStreams();
        if (cached == null) {
            return channels;
        }
        for (LiveStream stream : JsonParser.parseTVLiveStreams(cached[0])) {
            if (categoryId == null || categoryId.equals("-1") || categoryId.equals(stream.getCategoryId())) {
                Channel channel = new Channel();
                channel.setDisplayName(stream.getName());
                channel.setId(stream.getEpgChannelId());
                channel.setEpgId(stream.getEpgChannelId());
                channel.setStreamId(stream.getStreamId());
                channel.setIcon(stream.getStreamIcon());
                channel.setVisible(true);
                channels.addLast(channel);
            }
        }
        return channels;
    }

    /**
     * One channel with the cached programmes of an EPG channel id: only those still to end when
     * currentOnly is set, all of them otherwise. The entry list is empty, never null, when nothing
     * is cached.
     */
    public LinkedList<Channel> loadEPGFromDB(String epgId, boolean currentOnly) {
        LinkedList<Channel> channels = loadEPG(Arrays.asList(epgId), null, currentOnly);
        if (channels.isEmpty()) {
            Channel channel = new Channel();
            channel.setId(epgId);
            channel.setEPGEntries(new LinkedList<EpgEntry>());
            channels.add(channel);
        }
        return channels;
    }

    /**
     * The channels of these EPG channel ids that have programmes still to end.
     */
    public LinkedList<Channel> loadEPGFromDB(String[] ids) {
        return loadEPG(Arrays.asList(ids), null, true);
    }

    /**
     * The channels with a programme whose title or description holds the text, past ones too,
     * each with just those programmes.
     */
    public LinkedList<Channel> loadEPGFromDBWithFilter(String text) {
        return loadEPG(null, text, false);
    }

    private LinkedList<Channel> loadEPG(List<String> ids, String filter, boolean currentOnly) {
        LinkedList<Channel> channels = new LinkedList<>();
        JsonParser parser = new JsonParser();
        SQLiteDatabase db = getDB();
        try {
            Cursor c = db.rawQuery("select channel, data from EPG where domain = ?", new String[]{domain(db)});
            while (c.moveToNext()) {
                if (ids != null && !ids.contains(c.getString(0))) {
                    continue;
                }
                LinkedList<EpgEntry> entries = filter != null ? parser.unmakeEPGJSON(c.getString(1), filter)
                        : currentOnly ? parser.unmakeEPGJSON(c.getString(1)) : parser.unmakeEPGJSON(c.getString(1), "");
                if (filter != null && entries.isEmpty()) {
                    continue;
                }
                Channel channel = new Channel();
                channel.setId(c.getString(0));
                channel.setEpgId(c.getString(0));
                channel.setEPGEntries(entries);
                channels.addLast(channel);
            }
            c.close();
        } finally {
            db.close();
        }
        return channels;
    }
}
