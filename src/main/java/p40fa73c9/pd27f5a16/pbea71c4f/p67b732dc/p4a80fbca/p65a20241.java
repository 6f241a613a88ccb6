package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p4a80fbca;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.Channel;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;

/**
 * The EPG grid: channels down, time across from the current half hour, each programme a box
 * (the one on air and the selected one in their own colours), a time bar on top and a line at
 * the present. The D-pad moves the selection between programmes and to the channel column;
 * centre clicks the channel or the programme, and play plays the channel. The style comes from
 * the static setters, in pixels.
 */
public class p65a20241 extends View {
    private static final long HALF_HOUR = 30 * 60 * 1000L;
    private static final String NO_DATA = "No data available";

    private static boolean useSetValues = false;
    private static int BACKGROUND_COLOR = 0xFF01010E;
    private static int CURRENT_TIME_COLOR = 0xFFFFFFFF;
    private static int TIME_BAR_COLOUR = 0xFFF40B0B;
    private static int CHANNEL_TEXT_COLOUR = 0xFFF3F1F1;
    private static int PROGRAM_TEXT_COLOUR = 0xFFD1D1D1;
    private static int PROGRAM_COLOR = 0xFF1A1FA2;
    private static int CURRENTPROGRAM_COLOR = 0xFF2A2FC2;
    private static int CURRENTPROGRAM_TEXT_COLOUR = 0xFFFAFAF9;
    private static int HIGHLIGHTED_PROGRAM_COLOR = 0xFFE1E335;
    private static int HIGHLIGHTED_PROGRAM_TEXT_COLOR = 0xFF070A00;
    private static int LINE_COLOUR = 0xFF29278B;
    private static int CHANNEL_HEIGHT = 80;
    private static int PROGRAM_MARGIN = 4;
    private static float PROGRAM_FONT_SIZE = 34f;
    private static float CHANNEL_FONT_SIZE = 34f;
    private static float TIME_FONT_SIZE = 30f;
    private static float TIMEBAR_HEIGHT = 40f;
    private static float TIMEBAR_WIDTH = 4f;
    private static float DEFAULT_TIME_SCALE = 0.00006f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private LinkedList<Channel> channelList = new LinkedList<>();
    private pb8606e01 callback;
    private long windowStart;
    private int selectedRow = 0;
    // -1 is the channel column, otherwise the index of the selected programme in the row.
    private int selectedProgramme = -1;
    private int firstRow = 0;

    public p65a20241(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        windowStart = System.currentTimeMillis() / HALF_HOUR * HALF_HOUR;
    }

    public interface pb8606e01 {
        void channelClicked(Channel channel);

        void playChannel(Channel channel);

        void programClicked(Channel channel, EpgEntry program);

        void programSelected(EpgEntry program);

        LinkedList<Channel> retrieveEPG(String[] ids);
    }

    public void setCallback(pb8606e01 callback) {
        this.callback = callback;
    }

    public LinkedList<Channel> getChannelList() {
        return channelList;
    }

    /**
     * Shows these channels with the programmes that the callback finds for their EPG ids; a
     * channel without any gets one "No data available" box.
     */
    public void setChannelList(LinkedList<Channel> channels) {
        channelList = channels;
        String[] ids = new String[channels.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = channels.get(i).getEpgId();
        }
        LinkedList<Channel> epg = callback != null ? callback.retrieveEPG(ids) : null;
        for (Channel channel : channels) {
            channel.setEPGEntries(null);
            if (epg != null) {
                for (Channel guide : epg) {
                    if (guide.getId() != null && guide.getId().equals(channel.getEpgId())) {
                        channel.setEPGEntries(guide.getEntries());
                    }
                }
            }
            if (channel.getEntries() == null || channel.getEntries().isEmpty()) {
                EpgEntry none = new EpgEntry();
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
                none.setTitle(NO_DATA);
                none.setDescription("");
                none.setStart(format.format(new Date(windowStart)));
                none.setStop(format.format(new Date(windowStart + 24 * 60 * 60 * 1000L)));
                channel.addEPGEntry(none);
            }
        }
        selectedRow = 0;
        selectedProgramme = -1;
        firstRow = 0;
        invalidate();
    }

    private Channel selectedChannel() {
        return channelList.isEmpty() ? null : channelList.get(selectedRow);
    }

    private EpgEntry selectedEntry() {
        Channel channel = selectedChannel();
        return channel == null || selectedProgramme < 0 ? null : channel.getEntries().get(selectedProgramme);
    }

    private int channelColumnWidth() {
        return getWidth() / 5;
    }

    private int rowTop(int row) {
        return (int) TIMEBAR_HEIGHT + (row - firstRow) * CHANNEL_HEIGHT;
    }

    private int timeToX(long time) {
        return channelColumnWidth() + (int) ((time - windowStart) * DEFAULT_TIME_SCALE);
    }

    private long xToTime(int x) {
        return windowStart + (long) ((x - channelColumnWidth()) / DEFAULT_TIME_SCALE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND_COLOR);
        int width = getWidth();
        paint.setTextSize(TIME_FONT_SIZE);
        paint.setColor(CURRENT_TIME_COLOR);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (long t = windowStart; timeToX(t) < width; t += HALF_HOUR) {
            canvas.drawText(time.format(new Date(t)), timeToX(t) + PROGRAM_MARGIN, TIMEBAR_HEIGHT - PROGRAM_MARGIN, paint);
        }
        long now = System.currentTimeMillis();
        for (int row = firstRow; row < channelList.size() && rowTop(row) < getHeight(); row++) {
            Channel channel = channelList.get(row);
            int top = rowTop(row);
            boolean channelSelected = row == selectedRow && selectedProgramme < 0 && hasFocus();
            box.set(0, top + PROGRAM_MARGIN, channelColumnWidth() - PROGRAM_MARGIN, top + CHANNEL_HEIGHT - PROGRAM_MARGIN);
            paint.setColor(channelSelected ? HIGHLIGHTED_PROGRAM_COLOR : BACKGROUND_COLOR);
            canvas.drawRect(box, paint);
            paint.setColor(channelSelected ? HIGHLIGHTED_PROGRAM_TEXT_COLOR : CHANNEL_TEXT_COLOUR);
            paint.setTextSize(CHANNEL_FONT_SIZE);
            drawText(canvas, channel.getDisplayName(), box);
            for (int i = 0; i < channel.getEntries().size(); i++) {
                EpgEntry entry = channel.getEntries().get(i);
                int left = Math.max(channelColumnWidth(), timeToX(entry.getStartTimeLong()));
                int right = Math.min(width, timeToX(entry.getEndTimeLong()));
                if (right <= left) {
                    continue;
                }
                boolean selected = row == selectedRow && i == selectedProgramme;
                boolean onAir = entry.getStartTimeLong() <= now && now < entry.getEndTimeLong();
                box.set(left + PROGRAM_MARGIN, top + PROGRAM_MARGIN, right - PROGRAM_MARGIN, top + CHANNEL_HEIGHT - PROGRAM_MARGIN);
                paint.setColor(selected ? HIGHLIGHTED_PROGRAM_COLOR : onAir ? CURRENTPROGRAM_COLOR : PROGRAM_COLOR);
                canvas.drawRect(box, paint);
                paint.setColor(selected ? HIGHLIGHTED_PROGRAM_TEXT_COLOR : onAir ? CURRENTPROGRAM_TEXT_COLOUR : PROGRAM_TEXT_COLOUR);
                paint.setTextSize(PROGRAM_FONT_SIZE);
                drawText(canvas, entry.getTitle(), box);
            }
            paint.setColor(LINE_COLOUR);
            canvas.drawLine(0, top + CHANNEL_HEIGHT, width, top + CHANNEL_HEIGHT, paint);
        }
        paint.setColor(TIME_BAR_COLOUR);
        paint.setStrokeWidth(TIMEBAR_WIDTH);
        canvas.drawLine(timeToX(now), 0, timeToX(now), getHeight(), paint);
        paint.setStrokeWidth(0);
    }

    private void drawText(Canvas canvas, String text, Rect in) {
        if (text == null) {
            return;
        }
        canvas.save();
        canvas.clipRect(in);
        canvas.drawText(text, in.left + PROGRAM_MARGIN, in.centerY() + paint.getTextSize() / 3, paint);
        canvas.restore();
    }

    // The programme of the row on air at the time, else its first.
    private int programmeAt(int row, long time) {
        LinkedList<EpgEntry> entries = channelList.get(row).getEntries();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getStartTimeLong() <= time && time < entries.get(i).getEndTimeLong()) {
                return i;
            }
        }
        return 0;
    }

    private void select(int row, int programme) {
        selectedRow = row;
        selectedProgramme = programme;
        if (selectedRow < firstRow) {
            firstRow = selectedRow;
        }
        int visibleRows = Math.max(1, (getHeight() - (int) TIMEBAR_HEIGHT) / CHANNEL_HEIGHT);
        if (selectedRow >= firstRow + visibleRows) {
            firstRow = selectedRow - visibleRows + 1;
        }
        EpgEntry entry = selectedEntry();
        if (entry != null) {
            // Keep the selected programme's start in view.
            long start = Math.max(entry.getStartTimeLong(), System.currentTimeMillis() / HALF_HOUR * HALF_HOUR);
            if (timeToX(start) >= getWidth() || start < windowStart) {
                windowStart = start / HALF_HOUR * HALF_HOUR;
            }
            if (callback != null) {
                callback.programSelected(entry);
            }
        }
        invalidate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (channelList.isEmpty()) {
            return super.onKeyDown(keyCode, event);
        }
        EpgEntry entry = selectedEntry();
        long time = entry != null ? Math.max(entry.getStartTimeLong(), windowStart) : System.currentTimeMillis();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (selectedRow == 0) {
                    return super.onKeyDown(keyCode, event);
                }
                select(selectedRow - 1, selectedProgramme < 0 ? -1 : programmeAt(selectedRow - 1, time));
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (selectedRow == channelList.size() - 1) {
                    return super.onKeyDown(keyCode, event);
                }
                select(selectedRow + 1, selectedProgramme < 0 ? -1 : programmeAt(selectedRow + 1, time));
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (selectedProgramme < 0) {
                    return super.onKeyDown(keyCode, event);
                }
                select(selectedRow, selectedProgramme == 0 || selectedChannel().getEntries().get(selectedProgramme - 1).getEndTimeLong() <= windowStart ? -1 : selectedProgramme - 1);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (selectedProgramme < 0) {
                    select(selectedRow, programmeAt(selectedRow, System.currentTimeMillis()));
                } else if (selectedProgramme < selectedChannel().getEntries().size() - 1) {
                    select(selectedRow, selectedProgramme + 1);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                click();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (callback != null) {
                    callback.playChannel(selectedChannel());
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void click() {
        if (callback == null) {
            return;
        }
        if (selectedProgramme < 0) {
            callback.channelClicked(selectedChannel());
        } else {
            callback.programClicked(selectedChannel(), selectedEntry());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || event.getY() < TIMEBAR_HEIGHT) {
            return true;
        }
        int row = firstRow + (int) ((event.getY() - TIMEBAR_HEIGHT) / CHANNEL_HEIGHT);
        if (row >= channelList.size()) {
            return true;
        }
        requestFocus();
        if (event.getX() < channelColumnWidth()) {
            select(row, -1);
        } else {
            long time = xToTime((int) event.getX());
            LinkedList<EpgEntry> entries = channelList.get(row).getEntries();
            int programme = -1;
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).getStartTimeLong() <= time && time < entries.get(i).getEndTimeLong()) {
                    programme = i;
                }
            }
            if (programme < 0) {
                return true;
            }
            select(row, programme);
        }
        click();
        return true;
    }

    public static void setUseSetValues(boolean useSetValues) {
        p65a20241.useSetValues = useSetValues;
    }

    public static void setBACKGROUND_COLOR(int color) {
        BACKGROUND_COLOR = color;
    }

    public static void setCURRENT_TIME_COLOR(int color) {
        CURRENT_TIME_COLOR = color;
    }

    public static void setTIME_BAR_COLOUR(int color) {
        TIME_BAR_COLOUR = color;
    }

    public static void setCHANNEL_TEXT_COLOUR(int color) {
        CHANNEL_TEXT_COLOUR = color;
    }

    public static void setPROGRAM_TEXT_COLOUR(int color) {
        PROGRAM_TEXT_COLOUR = color;
    }

    public static void setPROGRAM_COLOR(int color) {
        PROGRAM_COLOR = color;
    }

    public static void setCURRENTPROGRAM_COLOR(int color) {
        CURRENTPROGRAM_COLOR = color;
    }

    public static void setCURRENTPROGRAM_TEXT_COLOUR(int color) {
        CURRENTPROGRAM_TEXT_COLOUR = color;
    }

    public static void setHIGHLIGHTED_PROGRAM_COLOR(int color) {
        HIGHLIGHTED_PROGRAM_COLOR = color;
    }

    public static void setHIGHLIGHTED_PROGRAM_TEXT_COLOR(int color) {
        HIGHLIGHTED_PROGRAM_TEXT_COLOR = color;
    }

    public static void setLINE_COLOUR(int color) {
        LINE_COLOUR = color;
    }

    public static void setCHANNEL_HEIGHT(int height) {
        CHANNEL_HEIGHT = height;
    }

    public static void setPROGRAM_MARGIN(int margin) {
        PROGRAM_MARGIN = margin;
    }

    public static void setPROGRAM_FONT_SIZE(float size) {
        PROGRAM_FONT_SIZE = size;
    }

    public static void setCHANNEL_FONT_SIZE(float size) {
        CHANNEL_FONT_SIZE = size;
    }

    public static void setTIME_FONT_SIZE(float size) {
        TIME_FONT_SIZE = size;
    }

    public static void setTIMEBAR_HEIGHT(float height) {
        TIMEBAR_HEIGHT = height;
    }

    public static void setDEFAULT_TIME_SCALE(float scale) {
        DEFAULT_TIME_SCALE = scale;
    }

    public static void setTIMEBAR_WIDTH(float width) {
        TIMEBAR_WIDTH = width;
    }
}
