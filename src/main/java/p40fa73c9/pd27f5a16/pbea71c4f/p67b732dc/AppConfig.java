package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.LinkedList;

import p40fa73c9.pd27f5a16.pbea71c4f.R;

/**
 * The app's look and feel and its state: the LAF_* values of the portal's look-and-feel payload
 * (JsonParser fills them), the domain in use and the flags the settings give.
 */
public class AppConfig {
    public static Domain CURRENT_DOMAIN;
    public static LinkedList<Domain> LAF_DOMAINS;
    public static Picasso picasso;

    public static String LAF_VERSION;
    public static String LAF_MOTD;
    public static String LAF_WELCOME;
    public static String LAF_GENERIC_MESSAGE;
    public static int LAF_MESSAGE_SIZE = 20;
    public static int LAF_DEFAULTMESSAGE_SIZE = 20;
    public static boolean LAF_PREMIUM = false;
    public static String LAF_USERS_LAST_USED_DOMAIN;

    public static boolean LAF_SHOW_TV;
    public static boolean LAF_SHOW_VOD;
    public static boolean LAF_SHOW_SERIES;
    public static boolean LAF_SHOW_SPORTS;
    public static boolean LAF_SHOW_CATCH_UP;
    public static boolean LAF_SHOW_MULTISCREEN;
    public static boolean LAF_SHOW_CONFIG;
    public static boolean M3U8;
    public static String LAF_SPORT_SCHEDULE_URL;

    public static String LAF_GENERALTVICON;
    public static String LAF_GENERALSPORTSICON;
    public static String LAF_GENERALVODICON;
    public static String LAF_GENERALSERIESICON;
    public static String LAF_GENERALFAVOURITESICON;
    public static String LAF_GENERALCATCHUPICON;
    public static String LAF_GENERALMULTIICON;
    public static String LAF_GENERALRELOADICON;
    public static String LAF_GENERALSETTINGSICON;
    public static String LAF_GENERALLOGOUTICON;
    public static String LAF_ORIGINAL_GENERALTVICON;
    public static String LAF_ORIGINAL_GENERALSPORTSICON;
    public static String LAF_ORIGINAL_GENERALVODICON;
    public static String LAF_ORIGINAL_GENERALSERIESICON;
    public static String LAF_ORIGINAL_GENERALFAVOURITESICON;
    public static String LAF_ORIGINAL_GENERALCATCHUPICON;
    public static String LAF_ORIGINAL_GENERALMULTIICON;
    public static String LAF_ORIGINAL_GENERALRELOADICON;
    public static String LAF_ORIGINAL_GENERALSETTINGSICON;
    public static String LAF_ORIGINAL_GENERALLOGOUTICON;
    public static boolean LAF_USE_ICONS = false;
    public static boolean LAF_ORIGINAL_USE_ICONS = false;
    public static int LAF_ICON_HIGHLIGHT_COLOR = Color.WHITE;
    public static int LAF_ORIGINAL_ICON_HIGHLIGHT_COLOR = Color.WHITE;
    public static int LAF_ICON_HIGHLIGHT_SIZE = 4;
    public static int LAF_ORIGINAL_ICON_HIGHLIGHT_SIZE = 4;
    public static int LAF_ICON_CORNER_RADIUS = 20;
    public static int LAF_ORIGINAL_ICON_CORNER_RADIUS = 20;

    public static LinkedList<String> LAF_ADVERTS;
    public static LinkedList<String> LAF_BACKGROUND_IMAGES;
    public static String LAF_ADVERT;
    public static String LAF_ADVERT2;
    public static String LAF_BACKGROUND_COLOUR;
    public static String LAF_BACKGROUND_IMAGE;
    public static String LAF_LOGO;
    public static String LAF_INTRO;
    public static String LAF_DEFAULT_BACKGROUND_COLOUR;
    public static String LAF_DEFAULT_BACKGROUND_IMAGE;
    public static String LAF_DEFAULT_LOGO;
    public static String LAF_DEFAULT_ADVERT;
    public static String LAF_DEFAULT_ADVERT2;

    // Settings: UserStoreTask sets them from the stored config items.
    public static boolean FLATTEN_MENU = false;
    public static boolean REMOVE_MIRROR = false;
    public static boolean showTimeAs24Hour = true;
    public static boolean CONFIG_SHOW_SUBITEM_COUNTS = true;
    // 1 = VLC, 2 = Exo, 3 = MX
    public static int DEFAULT_PLAYER = 1;
    public static int DEFAULT_VOD_PLAYER = 1;
    // Name of the config item whose value "any" turns on VLC's hardware decoding.
    public static String VLC_HW = "config_vlc_hw";

    // Style of the trailer button of a custom VOD detail layout, set by LayoutBuilder.
    public static String T_VOD_TRAILER_BG;
    public static String T_VOD_TRAILER_HG;
    public static int T_VOD_TRAILER_RADIUS = -99;

    /**
     * Makes the chosen domain current: its menu flags, m3u8 and sport schedule, and its own logo,
     * colours, backgrounds, adverts, icons and message size where it gives them, else the
     * payload's defaults.
     */
    public static void setCurrentDomain(Domain domain) {
        CURRENT_DOMAIN = domain;
        LAF_SHOW_TV = domain.isShowtv();
        LAF_SHOW_VOD = domain.isShowvod();
        LAF_SHOW_SERIES = domain.isShowseries();
        LAF_SHOW_CATCH_UP = domain.isShowcatchup();
        LAF_SHOW_MULTISCREEN = domain.isShowmultiscreen();
        LAF_SHOW_CONFIG = domain.isShowconfig();
        LAF_SHOW_SPORTS = domain.isShowsportschedule();
        M3U8 = domain.isM3u8();
        LAF_SPORT_SCHEDULE_URL = domain.getSPORTSCHEDULEURL();
        LAF_LOGO = domain.getLogo() != null ? domain.getLogo() : LAF_DEFAULT_LOGO;
        LAF_BACKGROUND_COLOUR = domain.getBackgroundcolor() != null ? domain.getBackgroundcolor() : LAF_DEFAULT_BACKGROUND_COLOUR;
        LAF_BACKGROUND_IMAGE = LAF_DEFAULT_BACKGROUND_IMAGE;
        if (domain.getBackgroundImages() != null) {
            LAF_BACKGROUND_IMAGES = domain.getBackgroundImages();
            LAF_BACKGROUND_IMAGE = LAF_BACKGROUND_IMAGES.getFirst();
        }
        LinkedList<String> adverts = domain.getAdverts();
        LAF_ADVERT = adverts != null ? adverts.get(0) : LAF_DEFAULT_ADVERT;
        LAF_ADVERT2 = adverts != null ? (adverts.size() > 1 ? adverts.get(1) : null) : LAF_DEFAULT_ADVERT2;
        LAF_MESSAGE_SIZE = domain.getMESSAGESIZE() > 0 ? domain.getMESSAGESIZE() : LAF_DEFAULTMESSAGE_SIZE;
        LAF_USE_ICONS = domain.isUseIcons() || LAF_ORIGINAL_USE_ICONS;
        boolean own = domain.isUseIcons();
        LAF_GENERALTVICON = own && domain.getTVICON() != null ? domain.getTVICON() : LAF_ORIGINAL_GENERALTVICON;
        LAF_GENERALSPORTSICON = own && domain.getSPORTICON() != null ? domain.getSPORTICON() : LAF_ORIGINAL_GENERALSPORTSICON;
        LAF_GENERALVODICON = own && domain.getVODICON() != null ? domain.getVODICON() : LAF_ORIGINAL_GENERALVODICON;
        LAF_GENERALSERIESICON = own && domain.getSERIESICON() != null ? domain.getSERIESICON() : LAF_ORIGINAL_GENERALSERIESICON;
        LAF_GENERALFAVOURITESICON = own && domain.getFAVOURITESICON() != null ? domain.getFAVOURITESICON() : LAF_ORIGINAL_GENERALFAVOURITESICON;
        LAF_GENERALCATCHUPICON = own && domain.getCATCHUPICON() != null ? domain.getCATCHUPICON() : LAF_ORIGINAL_GENERALCATCHUPICON;
        LAF_GENERALMULTIICON = own && domain.getMULTIICON() != null ? domain.getMULTIICON() : LAF_ORIGINAL_GENERALMULTIICON;
        LAF_GENERALRELOADICON = own && domain.getRELOADICON() != null ? domain.getRELOADICON() : LAF_ORIGINAL_GENERALRELOADICON;
        LAF_GENERALSETTINGSICON = own && domain.getSETTINGSICON() != null ? domain.getSETTINGSICON() : LAF_ORIGINAL_GENERALSETTINGSICON;
        LAF_GENERALLOGOUTICON = own && domain.getLOGOUTICON() != null ? domain.getLOGOUTICON() : LAF_ORIGINAL_GENERALLOGOUTICON;
        LAF_ICON_HIGHLIGHT_COLOR = domain.getICONHIGHLIGHTCOLOR() != -1 ? domain.getICONHIGHLIGHTCOLOR() : LAF_ORIGINAL_ICON_HIGHLIGHT_COLOR;
        LAF_ICON_HIGHLIGHT_SIZE = domain.getICONHIGHLIGHTSIZE() != -1 ? domain.getICONHIGHLIGHTSIZE() : LAF_ORIGINAL_ICON_HIGHLIGHT_SIZE;
        LAF_ICON_CORNER_RADIUS = domain.getICONCORNERRADIUS() != -1 ? (int) domain.getICONCORNERRADIUS() : LAF_ORIGINAL_ICON_CORNER_RADIUS;
    }

    /**
     * Applies the current look and feel to a screen's root: its background colour, the background
     * images in fullscreenbackground 1 to 3 and the logo, where the screen has those views. The
     * Picasso instance that the screens share is made here on first use.
     */
    public static void handleLAFOverLoad(View root, User user) {
        if (picasso == null) {
            picasso = new Picasso.Builder(root.getContext().getApplicationContext()).build();
        }
        if (LAF_BACKGROUND_COLOUR != null && LAF_BACKGROUND_COLOUR.trim().length() > 0) {
            try {
                root.setBackgroundColor(Color.parseColor(LAF_BACKGROUND_COLOUR.trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int[] backgrounds = {R.id.fullscreenbackground, R.id.fullscreenbackground2, R.id.fullscreenbackground3};
        for (int i = 0; i < backgrounds.length; i++) {
            ImageView background = root.findViewById(backgrounds[i]);
            String image = LAF_BACKGROUND_IMAGES != null && LAF_BACKGROUND_IMAGES.size() > i ? LAF_BACKGROUND_IMAGES.get(i)
                    : i == 0 ? LAF_BACKGROUND_IMAGE : null;
            if (background != null && image != null && image.trim().length() > 0) {
                picasso.load(image).fit().centerCrop().into(background);
            }
        }
        ImageView logo = root.findViewById(R.id.logo);
        if (logo != null && LAF_LOGO != null && LAF_LOGO.trim().length() > 0) {
            picasso.load(LAF_LOGO).into(logo);
        }
    }
}
