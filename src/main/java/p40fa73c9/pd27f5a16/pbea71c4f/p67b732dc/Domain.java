/*
 * Holds one mutable set of display and feature settings: text values, on/off flags, sizes,
 * colours, timeouts and two string lists. Apart from the lazy list creation in addAdvert and
 * addBackgroundImage, every method reads or writes exactly one field, with no validation, clamping
 * or cross-field updates. Setters store whatever they are given, and getters return the stored
 * reference or value as is. The only order that matters is that each list getter returns null
 * until its matching add method has run at least once. Nothing here synchronises access, so
 * callers decide how instances are shared between threads.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import java.util.LinkedList;

public class Domain {

	/**
	 * These three text settings start as null and stay null until their setters run, so their
	 * getters can return null.
	 */
	private String logo = null;
	private String domain = null;
	private String domainName = null;
	/**
	 * Stays null until the first addBackgroundImage call, and no setter can replace or clear it,
	 * so the list only ever grows.
	 */
	private LinkedList<String> backgroundImages = null;
	private String backgroundcolor = null;
	/**
	 * Like backgroundImages, this is created by the first addAdvert call and is only ever appended
	 * to after that.
	 */
	private LinkedList<String> adverts = null;
	/**
	 * Has no initializer, so Java's default makes it false until setM3u8 is called.
	 */
	private boolean m3u8;

	/**
	 * Each show flag starts false and has its own setter; nothing in this class makes one flag
	 * depend on another.
	 */
	private boolean showconfig = false;

	private boolean showtv = false;
	private boolean showvod = false;
	private boolean showseries = false;
	private boolean showcatchup = false;
	private boolean showmultiscreen = false;
	private boolean showsportschedule = false;
	
	private boolean fadeBackgrounds = false;
	/**
	 * 60 * 1000 gives 60000. The value is stored and returned as a plain int, with no unit
	 * conversion anywhere in this class.
	 */
	private int fadeBackgroundTime = 60 * 1000;

	private boolean useIcons = false;
	
	/**
	 * The icon strings have no initializer and are null until set, whether or not useIcons is
	 * true.
	 */
	private String SETTINGSICON;
	private String TVICON;
	private String VODICON;
	private String SERIESICON;
	private String FAVOURITESICON;
	private String LOGOUTICON;
	private String RELOADICON;
	private String MULTIICON;
	private String CATCHUPICON;
	private String SPORTICON;
	
	/**
	 * Starts at -1. No method here checks for it, so getMESSAGESIZE returns -1 until
	 * setMESSAGESIZE is called. A caller that passes -1 cannot be told apart from one that never
	 * set it.
	 */
	private int MESSAGESIZE = -1;
	private String MESSAGE;
	
	private String SPORTSCHEDULEURL;
	
	/**
	 * The highlight size, highlight colour and corner radius all start at -1 (the radius as -1f),
	 * with the same meaning as MESSAGESIZE: unset until the setter runs.
	 */
	private int ICONHIGHLIGHTSIZE = -1;
	private int ICONHIGHLIGHTCOLOR = -1;
	private float ICONCORNERRADIUS = -1;
	
	//additional message processing fields
	private boolean messageParsed = false;
	
	//add icon on stream playing properties
	private boolean addOnIconOnStream = false;
	/**
	 * The stream-icon settings have fixed defaults, and each can be overwritten on its own.
	 * Changing addOnIconOnStream or fadeIconOnScreen does not touch any of the size, padding or
	 * timing fields below.
	 */
	private boolean fadeIconOnScreen = false;
	/**
	 * Defaults to 20000, with no unit conversion in this class.
	 */
	private int iconOnStreamTime = 20000;
	private boolean addOnCustomLayoutAllowed = false;
	/**
	 * Defaults to 4, and setFadeIconLocation stores any int without a range check.
	 */
	private int fadeIconLocation = 4;
	private int fadeIconWidth = 280;
	private int fadeIconHeight = 250;
	private int fadeIconPaddingTopOrBottom = 50;
	private int fadeIconPaddingLeftOrRight = 80;
	/**
	 * Defaults to 0.8f, and setFadeIconAlpha stores any float, including values below 0 or above
	 * 1.
	 */
	private float fadeIconAlpha = 0.8f;
	private boolean useCustomLayout = false;
	private String customLayoutURL = null;
	/**
	 * customLayout, customLayoutURL and useCustomLayout are independent. Setting one does not fill
	 * in, clear or switch on the others.
	 */
	private String customLayout = null;
	
	/**
	 * Defaults to 10000 and can be overwritten with any int, including zero or a negative value.
	 */
	private int dnsLogonTimeout = 10000;
	
	/**
	 * The EPG colours are hex int literals whose top byte is FF, so Java stores them as negative
	 * ints. For example, 0xFFE1E335 is below zero, so a check such as color > 0 would treat every
	 * one of these defaults as unset.
	 */
	private int EPGHIGHLIGHTED_PROGRAM_COLOR = 0xFFE1E335;
	private int EPGHIGHLIGHTED_PROGRAM_TEXT_COLOR = 0xFF070A00;
	private int EPGPROGRAM_COLOR = 0xFF1A1FA2;
	private int EPGCURRENT_TIME_COLOR = 0xFFF9F6F6;
	private int EPGLINE_COLOR = 0xFF29278B;
	private int EPGPROGDESCBACKGROUND_COLOR = 0xFF333333;
	private int EPGPROGDESC_TEXT_COLOR = 0xFFE4E2E2;
	private int EPGPROGDESC_TITLE_COLOR = 0xFFEEFF05;
	/**
	 * The description text sizes are floats: 20f for the title, 18f for the time and 19f for the
	 * body. Their setters accept fractional values.
	 */
	private float EPGPROGDESC_TITLE_SIZE = 20f;
	private float EPGPROGDESC_TIME_SIZE = 18f;
	private float EPGPROGDESC_TEXT_SIZE = 19f;
	private boolean EPGUSENEWEPG = false;
	
	/**
	 * The four EPG paddings each default to 5 and can be changed one at a time.
	 */
	private int EPGPADDINGLEFT = 5;
	private int EPGPADDINGRIGHT = 5;
	private int EPGPADDINGTOP = 5;
	private int EPGPADDINGBOTTOM = 5;
	private float EPGTIMEBAR_WIDTH = 4f;
	private float EPGTIMEBAR_HEIGHT = 18f;
	private int EPGPROGRAM_MARGIN = 4;
	private float EPGTIME_FONT_SIZE = 30f;
	private float EPGCHANNEL_FONT_SIZE = 34f;
	private float EPGPROGRAM_FONT_SIZE = 34f;
	/**
	 * 0.00006f is held as a float, so the stored value is the nearest float to 0.00006 rather than
	 * that exact decimal.
	 */
	private float EPGDEFAULT_TIME_SCALE = 0.00006f;
	/**
	 * The field names mix COLOUR and COLOR spellings. EPGTIME_FONT_COLOUR in particular is reached
	 * through getEPGTIME_FONT_COLOR and setEPGTIME_FONT_COLOR, so renaming that field means
	 * editing both methods.
	 */
	private int EPGPROGRAM_TEXT_COLOUR = 0xFFD1D1D1;
	private int EPGTIME_FONT_COLOUR = 0xFFFFFFFF;
	private int EPGTIME_BAR_COLOUR = 0xFFF40B0B;
	private int EPGCHANNEL_TEXT_COLOUR = 0xFFF3F1F1;
	private int EPGCHANNEL_HEIGHT = 40;
	private int EPGPROGDESC_TIME_COLOR = 0xFFE4E2E2;
	private int EPGBACKGROUND_COLOR = 0xFF01010E;
	private int EPGMINISCREENBACKGROUND_COLOR = 0xFF01010E;
	private int EPGCURRENTPROGRAM_TEXT_COLOUR = 0xFFFAFAF9;
	private int EPGCURRENTPROGRAM_COLOR = 0xFF5B3FE9;
	
	/**
	 * Creates the list on the first call, then appends at the tail, so insertion order is kept.
	 * Duplicates and null are stored as well: two calls with "a" leave the list as [a, a].
	 */
	public void addAdvert(String advert) {
		if (adverts == null)
			adverts = new LinkedList<String>();
		adverts.addLast(advert);
	}
	
	/**
	 * Works the same way as addAdvert: the list is created lazily, each image is appended at the
	 * end, and repeats are kept.
	 */
	public void addBackgroundImage(String backgroundImage) {
		if (backgroundImages == null)
			backgroundImages = new LinkedList<String>();
		backgroundImages.addLast(backgroundImage);
	}

	/**
	 * Returns the internal list itself, not a copy, so a caller that changes it changes this
	 * object. The result is null if addAdvert has never been called.
	 */
	public LinkedList<String> getAdverts() {
		return adverts;
	}

	/**
	 * Returns the live internal list, or null before the first addBackgroundImage call. Callers
	 * must check for null before iterating.
	 */
	public LinkedList<String> getBackgroundImages() {
		return backgroundImages;
	}
	
	/**
	 * Returns the colour exactly as the String that was stored, unparsed, unlike the EPG colours,
	 * which are held as ints.
	 */
	public String getBackgroundcolor() {
		return backgroundcolor;
	}
	
	public String getCATCHUPICON() {
		return CATCHUPICON;
	}

	public String getCustomLayout() {
		return customLayout;
	}
	
	public String getCustomLayoutURL() {
		return customLayoutURL;
	}

	public int getDnsLogonTimeout() {
		return dnsLogonTimeout;
	}

	public String getDomain() {
		return domain;
	}
	
	public String getDomainName() {
		return domainName;
	}

	public int getEPGBACKGROUND_COLOR() {
		return EPGBACKGROUND_COLOR;
	}

	public float getEPGCHANNEL_FONT_SIZE() {
		return EPGCHANNEL_FONT_SIZE;
	}

	public int getEPGCHANNEL_HEIGHT() {
		return EPGCHANNEL_HEIGHT;
	}

	public int getEPGCHANNEL_TEXT_COLOUR() {
		return EPGCHANNEL_TEXT_COLOUR;
	}

	public int getEPGCURRENTPROGRAM_COLOR() {
		return EPGCURRENTPROGRAM_COLOR;
	}

	public int getEPGCURRENTPROGRAM_TEXT_COLOUR() {
		return EPGCURRENTPROGRAM_TEXT_COLOUR;
	}

	public int getEPGCURRENT_TIME_COLOR() {
		return EPGCURRENT_TIME_COLOR;
	}

	public float getEPGDEFAULT_TIME_SCALE() {
		return EPGDEFAULT_TIME_SCALE;
	}

	public int getEPGHIGHLIGHTED_PROGRAM_COLOR() {
		return EPGHIGHLIGHTED_PROGRAM_COLOR;
	}

	public int getEPGHIGHLIGHTED_PROGRAM_TEXT_COLOR() {
		return EPGHIGHLIGHTED_PROGRAM_TEXT_COLOR;
	}

	public int getEPGLINE_COLOR() {
		return EPGLINE_COLOR;
	}

	public int getEPGMINISCREENBACKGROUND_COLOR() {
		return EPGMINISCREENBACKGROUND_COLOR;
	}

	public int getEPGPADDINGBOTTOM() {
		return EPGPADDINGBOTTOM;
	}

	public int getEPGPADDINGLEFT() {
		return EPGPADDINGLEFT;
	}

	public int getEPGPADDINGRIGHT() {
		return EPGPADDINGRIGHT;
	}

	public int getEPGPADDINGTOP() {
		return EPGPADDINGTOP;
	}

	public int getEPGPROGDESCBACKGROUND_COLOR() {
		return EPGPROGDESCBACKGROUND_COLOR;
	}

	public int getEPGPROGDESC_TEXT_COLOR() {
		return EPGPROGDESC_TEXT_COLOR;
	}

	public float getEPGPROGDESC_TEXT_SIZE() {
		return EPGPROGDESC_TEXT_SIZE;
	}

	public int getEPGPROGDESC_TIME_COLOR() {
		return EPGPROGDESC_TIME_COLOR;
	}

	public float getEPGPROGDESC_TIME_SIZE() {
		return EPGPROGDESC_TIME_SIZE;
	}

	public int getEPGPROGDESC_TITLE_COLOR() {
		return EPGPROGDESC_TITLE_COLOR;
	}

	public float getEPGPROGDESC_TITLE_SIZE() {
		return EPGPROGDESC_TITLE_SIZE;
	}

	public int getEPGPROGRAM_COLOR() {
		return EPGPROGRAM_COLOR;
	}

	public float getEPGPROGRAM_FONT_SIZE() {
		return EPGPROGRAM_FONT_SIZE;
	}

	public int getEPGPROGRAM_MARGIN() {
		return EPGPROGRAM_MARGIN;
	}

	public int getEPGPROGRAM_TEXT_COLOUR() {
		return EPGPROGRAM_TEXT_COLOUR;
	}

	public float getEPGTIMEBAR_HEIGHT() {
		return EPGTIMEBAR_HEIGHT;
	}

	public float getEPGTIMEBAR_WIDTH() {
		return EPGTIMEBAR_WIDTH;
	}

	public int getEPGTIME_BAR_COLOUR() {
		return EPGTIME_BAR_COLOUR;
	}

	/**
	 * The method name says COLOR, but it reads the EPGTIME_FONT_COLOUR field.
	 */
	public int getEPGTIME_FONT_COLOR() {
		return EPGTIME_FONT_COLOUR;
	}

	public float getEPGTIME_FONT_SIZE() {
		return EPGTIME_FONT_SIZE;
	}

	public String getFAVOURITESICON() {
		return FAVOURITESICON;
	}

	public int getFadeBackgroundTime() {
		return fadeBackgroundTime;
	}

	public float getFadeIconAlpha() {
		return fadeIconAlpha;
	}

	public int getFadeIconHeight() {
		return fadeIconHeight;
	}

	public int getFadeIconLocation() {
		return fadeIconLocation;
	}

	public int getFadeIconPaddingLeftOrRight() {
		return fadeIconPaddingLeftOrRight;
	}

	public int getFadeIconPaddingTopOrBottom() {
		return fadeIconPaddingTopOrBottom;
	}

	public int getFadeIconWidth() {
		return fadeIconWidth;
	}

	/**
	 * Returns -1f until setICONCORNERRADIUS is called.
	 */
	public float getICONCORNERRADIUS() {
		return ICONCORNERRADIUS;
	}

	public int getICONHIGHLIGHTCOLOR() {
		return ICONHIGHLIGHTCOLOR;
	}

	public int getICONHIGHLIGHTSIZE() {
		return ICONHIGHLIGHTSIZE;
	}

	public int getIconOnStreamTime() {
		return iconOnStreamTime;
	}

	public String getLOGOUTICON() {
		return LOGOUTICON;
	}
	
	public String getLogo() {
		return logo;
	}
	
	/**
	 * Returns the raw stored text. No method in this class reads or transforms MESSAGE.
	 */
	public String getMESSAGE() {
		return MESSAGE;
	}

	public int getMESSAGESIZE() {
		return MESSAGESIZE;
	}
	
	public String getMULTIICON() {
		return MULTIICON;
	}
	
	public String getRELOADICON() {
		return RELOADICON;
	}
	
	public String getSERIESICON() {
		return SERIESICON;
	}
	
	public String getSETTINGSICON() {
		return SETTINGSICON;
	}

	public String getSPORTICON() {
		return SPORTICON;
	}

	public String getSPORTSCHEDULEURL() {
		return SPORTSCHEDULEURL;
	}

	public String getTVICON() {
		return TVICON;
	}

	public String getVODICON() {
		return VODICON;
	}

	public boolean isAddOnCustomLayoutAllowed() {
		return addOnCustomLayoutAllowed;
	}

	public boolean isAddOnIconOnStream() {
		return addOnIconOnStream;
	}

	public boolean isEPGUSENEWEPG() {
		return EPGUSENEWEPG;
	}

	public boolean isFadeBackgrounds() {
		return fadeBackgrounds;
	}

	public boolean isFadeIconOnScreen() {
		return fadeIconOnScreen;
	}

	public boolean isM3u8() {
		return m3u8;
	}

	/**
	 * Changes only through setMessageParsed. Neither setMESSAGE nor setMESSAGESIZE resets it, so a
	 * new message can sit next to a stale true value.
	 */
	public boolean isMessageParsed() {
		return messageParsed;
	}

	public boolean isShowcatchup() {
		return showcatchup;
	}
	
	public boolean isShowconfig() {
		return showconfig;
	}

	public boolean isShowmultiscreen() {
		return showmultiscreen;
	}

	public boolean isShowseries() {
		return showseries;
	}

	public boolean isShowsportschedule() {
		return showsportschedule;
	}

	public boolean isShowtv() {
		return showtv;
	}

	public boolean isShowvod() {
		return showvod;
	}

	public boolean isUseCustomLayout() {
		return useCustomLayout;
	}

	public boolean isUseIcons() {
		return useIcons;
	}

	public void setAddOnCustomLayoutAllowed(boolean addOnCustomLayoutAllowed) {
		this.addOnCustomLayoutAllowed = addOnCustomLayoutAllowed;
	}
	
	public void setAddOnIconOnStream(boolean addOnIconOnStream) {
		this.addOnIconOnStream = addOnIconOnStream;
	}

	/**
	 * Stores the reference without checking for null or parsing the format.
	 */
	public void setBackgroundcolor(String backgroundcolor) {
		this.backgroundcolor = backgroundcolor;
	}
	
	public void setCATCHUPICON(String cATCHUPICON) {
		CATCHUPICON = cATCHUPICON;
	}

	public void setCustomLayout(String customLayout) {
		this.customLayout = customLayout;
	}

	public void setCustomLayoutURL(String customLayoutURL) {
		this.customLayoutURL = customLayoutURL;
	}

	public void setDnsLogonTimeout(int dnsLogonTimeout) {
		this.dnsLogonTimeout = dnsLogonTimeout;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public void setEPGBACKGROUND_COLOR(int ePGBACKGROUND_COLOR) {
		EPGBACKGROUND_COLOR = ePGBACKGROUND_COLOR;
	}

	public void setEPGCHANNEL_FONT_SIZE(float ePGCHANNEL_FONT_SIZE) {
		EPGCHANNEL_FONT_SIZE = ePGCHANNEL_FONT_SIZE;
	}

	public void setEPGCHANNEL_HEIGHT(int ePGCHANNEL_HEIGHT) {
		EPGCHANNEL_HEIGHT = ePGCHANNEL_HEIGHT;
	}

	public void setEPGCHANNEL_TEXT_COLOUR(int ePGCHANNEL_TEXT_COLOUR) {
		EPGCHANNEL_TEXT_COLOUR = ePGCHANNEL_TEXT_COLOUR;
	}

	public void setEPGCURRENTPROGRAM_COLOR(int ePGCURRENTPROGRAM_COLOR) {
		EPGCURRENTPROGRAM_COLOR = ePGCURRENTPROGRAM_COLOR;
	}

	public void setEPGCURRENTPROGRAM_TEXT_COLOUR(int ePGCURRENTPROGRAM_TEXT_COLOUR) {
		EPGCURRENTPROGRAM_TEXT_COLOUR = ePGCURRENTPROGRAM_TEXT_COLOUR;
	}

	public void setEPGCURRENT_TIME_COLOR(int ePGCURRENT_TIME_COLOR) {
		EPGCURRENT_TIME_COLOR = ePGCURRENT_TIME_COLOR;
	}

	public void setEPGDEFAULT_TIME_SCALE(float ePGDEFAULT_TIME_SCALE) {
		EPGDEFAULT_TIME_SCALE = ePGDEFAULT_TIME_SCALE;
	}

	public void setEPGHIGHLIGHTED_PROGRAM_COLOR(int ePGHIGHLIGHTED_PROGRAM_COLOR) {
		EPGHIGHLIGHTED_PROGRAM_COLOR = ePGHIGHLIGHTED_PROGRAM_COLOR;
	}

	public void setEPGHIGHLIGHTED_PROGRAM_TEXT_COLOR(
			int ePGHIGHLIGHTED_PROGRAM_TEXT_COLOR) {
		EPGHIGHLIGHTED_PROGRAM_TEXT_COLOR = ePGHIGHLIGHTED_PROGRAM_TEXT_COLOR;
	}

	public void setEPGLINE_COLOR(int ePGLINE_COLOR) {
		EPGLINE_COLOR = ePGLINE_COLOR;
	}

	public void setEPGMINISCREENBACKGROUND_COLOR(int ePGMINISCREENBACKGROUND_COLOR) {
		EPGMINISCREENBACKGROUND_COLOR = ePGMINISCREENBACKGROUND_COLOR;
	}

	public void setEPGPADDINGBOTTOM(int ePGPADDINGBOTTOM) {
		EPGPADDINGBOTTOM = ePGPADDINGBOTTOM;
	}

	public void setEPGPADDINGLEFT(int ePGPADDINGLEFT) {
		EPGPADDINGLEFT = ePGPADDINGLEFT;
	}

	public void setEPGPADDINGRIGHT(int ePGPADDINGRIGHT) {
		EPGPADDINGRIGHT = ePGPADDINGRIGHT;
	}

	public void setEPGPADDINGTOP(int ePGPADDINGTOP) {
		EPGPADDINGTOP = ePGPADDINGTOP;
	}

	public void setEPGPROGDESCBACKGROUND_COLOR(int color) {
		EPGPROGDESCBACKGROUND_COLOR = color;
	}

	public void setEPGPROGDESC_TEXT_COLOR(int ePGPROGDESC_TEXT_COLOR) {
		EPGPROGDESC_TEXT_COLOR = ePGPROGDESC_TEXT_COLOR;
	}

	public void setEPGPROGDESC_TEXT_SIZE(float ePGPROGDESC_TEXT_SIZE) {
		EPGPROGDESC_TEXT_SIZE = ePGPROGDESC_TEXT_SIZE;
	}

	public void setEPGPROGDESC_TIME_COLOR(int ePGPROGDESC_TIME_COLOR) {
		EPGPROGDESC_TIME_COLOR = ePGPROGDESC_TIME_COLOR;
	}

	public void setEPGPROGDESC_TIME_SIZE(float ePGPROGDESC_TIME_SIZE) {
		EPGPROGDESC_TIME_SIZE = ePGPROGDESC_TIME_SIZE;
	}

	public void setEPGPROGDESC_TITLE_COLOR(int ePGPROGDESC_TITLE_COLOR) {
		EPGPROGDESC_TITLE_COLOR = ePGPROGDESC_TITLE_COLOR;
	}

	public void setEPGPROGDESC_TITLE_SIZE(float ePGPROGDESC_TITLE_SIZE) {
		EPGPROGDESC_TITLE_SIZE = ePGPROGDESC_TITLE_SIZE;
	}

	public void setEPGPROGRAM_COLOR(int ePGPROGRAM_COLOR) {
		EPGPROGRAM_COLOR = ePGPROGRAM_COLOR;
	}

	public void setEPGPROGRAM_FONT_SIZE(float ePGPROGRAM_FONT_SIZE) {
		EPGPROGRAM_FONT_SIZE = ePGPROGRAM_FONT_SIZE;
	}

	public void setEPGPROGRAM_MARGIN(int ePGPROGRAM_MARGIN) {
		EPGPROGRAM_MARGIN = ePGPROGRAM_MARGIN;
	}

	public void setEPGPROGRAM_TEXT_COLOUR(int ePGPROGRAM_TEXT_COLOUR) {
		EPGPROGRAM_TEXT_COLOUR = ePGPROGRAM_TEXT_COLOUR;
	}

	public void setEPGTIMEBAR_HEIGHT(float ePGTIMEBAR_HEIGHT) {
		EPGTIMEBAR_HEIGHT = ePGTIMEBAR_HEIGHT;
	}

	public void setEPGTIMEBAR_WIDTH(float ePGTIMEBAR_WIDTH) {
		EPGTIMEBAR_WIDTH = ePGTIMEBAR_WIDTH;
	}

	public void setEPGTIME_BAR_COLOUR(int ePGTIME_BAR_COLOUR) {
		EPGTIME_BAR_COLOUR = ePGTIME_BAR_COLOUR;
	}

	/**
	 * The parameter and method are spelled COLOR, but the value is written into
	 * EPGTIME_FONT_COLOUR.
	 */
	public void setEPGTIME_FONT_COLOR(int ePGTIME_FONT_COLOR) {
		EPGTIME_FONT_COLOUR = ePGTIME_FONT_COLOR;
	}

	public void setEPGTIME_FONT_SIZE(float ePGTIME_FONT_SIZE) {
		EPGTIME_FONT_SIZE = ePGTIME_FONT_SIZE;
	}

	public void setEPGUSENEWEPG(boolean ePGUSENEWEPG) {
		EPGUSENEWEPG = ePGUSENEWEPG;
	}

	public void setFAVOURITESICON(String fAVOURITESICON) {
		FAVOURITESICON = fAVOURITESICON;
	}

	public void setFadeBackgroundTime(int fadeBackgroundTime) {
		this.fadeBackgroundTime = fadeBackgroundTime;
	}
	
	public void setFadeBackgrounds(boolean fadeBackgrounds) {
		this.fadeBackgrounds = fadeBackgrounds;
	}

	public void setFadeIconAlpha(float fadeIconAlpha) {
		this.fadeIconAlpha = fadeIconAlpha;
	}

	public void setFadeIconHeight(int fadeIconHeight) {
		this.fadeIconHeight = fadeIconHeight;
	}

	public void setFadeIconLocation(int fadeIconLocation) {
		this.fadeIconLocation = fadeIconLocation;
	}

	public void setFadeIconOnScreen(boolean fadeIconOnScreen) {
		this.fadeIconOnScreen = fadeIconOnScreen;
	}

	public void setFadeIconPaddingLeftOrRight(int fadeIconPaddingLeftOrRight) {
		this.fadeIconPaddingLeftOrRight = fadeIconPaddingLeftOrRight;
	}

	public void setFadeIconPaddingTopOrBottom(int fadeIconPaddingTopOrBottom) {
		this.fadeIconPaddingTopOrBottom = fadeIconPaddingTopOrBottom;
	}

	public void setFadeIconWidth(int fadeIconWidth) {
		this.fadeIconWidth = fadeIconWidth;
	}

	/**
	 * Accepts -1f like any other value, which makes an explicitly set -1f the same as the unset
	 * default.
	 */
	public void setICONCORNERRADIUS(float iCONCORNERRADIUS) {
		ICONCORNERRADIUS = iCONCORNERRADIUS;
	}

	/**
	 * Stores the int exactly as given. Passing -1 puts the field back to its initial value.
	 */
	public void setICONHIGHLIGHTCOLOR(int iCONHIGHLIGHTCOLOR) {
		ICONHIGHLIGHTCOLOR = iCONHIGHLIGHTCOLOR;
	}

	/**
	 * Stores any int, including -1, which matches the initial value.
	 */
	public void setICONHIGHLIGHTSIZE(int iCONHIGHLIGHTSIZE) {
		ICONHIGHLIGHTSIZE = iCONHIGHLIGHTSIZE;
	}

	public void setIconOnStreamTime(int iconOnStreamTime) {
		this.iconOnStreamTime = iconOnStreamTime;
	}
	
	public void setLOGOUTICON(String lOGOUTICON) {
		LOGOUTICON = lOGOUTICON;
	}
	
	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setM3u8(boolean m3u8) {
		this.m3u8 = m3u8;
	}

	/**
	 * Replaces the message text without touching messageParsed or MESSAGESIZE. Callers that rely
	 * on those must update them separately.
	 */
	public void setMESSAGE(String mESSAGE) {
		MESSAGE = mESSAGE;
	}

	public void setMESSAGESIZE(int mESSAGESIZE) {
		MESSAGESIZE = mESSAGESIZE;
	}

	public void setMULTIICON(String mULTIICON) {
		MULTIICON = mULTIICON;
	}

	/**
	 * Only this setter changes the flag, so keeping it in line with MESSAGE is up to the caller.
	 */
	public void setMessageParsed(boolean messageParsed) {
		this.messageParsed = messageParsed;
	}

	public void setRELOADICON(String rELOADICON) {
		RELOADICON = rELOADICON;
	}

	public void setSERIESICON(String sERIESICON) {
		SERIESICON = sERIESICON;
	}
	
	public void setSETTINGSICON(String sETTINGSICON) {
		SETTINGSICON = sETTINGSICON;
	}

	public void setSPORTICON(String sPORTICON) {
		SPORTICON = sPORTICON;
	}

	public void setSPORTSCHEDULEURL(String sPORTSCHEDULEURL) {
		SPORTSCHEDULEURL = sPORTSCHEDULEURL;
	}

	public void setShowcatchup(boolean showcatchup) {
		this.showcatchup = showcatchup;
	}
	
	public void setShowconfig(boolean showconfig) {
		this.showconfig = showconfig;
	}

	public void setShowmultiscreen(boolean showmultiscreen) {
		this.showmultiscreen = showmultiscreen;
	}

	public void setShowseries(boolean showseries) {
		this.showseries = showseries;
	}

	public void setShowsportschedule(boolean showsportschedule) {
		this.showsportschedule = showsportschedule;
	}

	public void setShowtv(boolean showtv) {
		this.showtv = showtv;
	}

	public void setShowvod(boolean showvod) {
		this.showvod = showvod;
	}
	
	public void setTVICON(String tVICON) {
		TVICON = tVICON;
	}

	/**
	 * Only changes the flag. customLayout and customLayoutURL stay as they were, so the flag can
	 * be true while both are null.
	 */
	public void setUseCustomLayout(boolean useCustomLayout) {
		this.useCustomLayout = useCustomLayout;
	}

	public void setUseIcons(boolean useIcons) {
		this.useIcons = useIcons;
	}

	/**
	 * Stores the reference, and null is allowed.
	 */
	public void setVODICON(String vODICON) {
		VODICON = vODICON;
	}
}
