package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

/**
 * Names of the data actions that pc3a623bd carries out.
 */
public class pe82717d7 {

    public enum p97559e5d {
        CHECK_ALL_DATA,
        TV_CATEGORIES,
        TV_LIVE_STREAMS,
        FAVOURITES_TV,
        CATCHUP_TV_CATEGORIES,
        CATCHUP_EPG,
        VOD_CATEGORIES,
        VOD_STREAMS,
        VOD_STREAMS_GENRES,
        FAVOURITES_VOD,
        VOD_INFO,
        SERIES_CATEGORIES,
        SERIES,
        FAVOURITES_SERIES,
        SERIES_INFO,
        GET_VPN_DATA,
        GET_VPN_CONFIG
    }
}
