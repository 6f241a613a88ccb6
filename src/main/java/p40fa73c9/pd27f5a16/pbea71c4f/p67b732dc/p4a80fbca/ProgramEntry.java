/*
 * Holds one programme's name, description, and start and end times in epoch milliseconds. It
 * formats the times as HH:mm:ss text on request and caches each formatted string after its first
 * request.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p4a80fbca;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProgramEntry {

    private long startTime;
    private long endTime;

    private String name;
    private String description;

    private String startTimeText;
    private String endTimeText;
    private String timeText;

    public ProgramEntry(String name, String description, long startTime, long endTime) {
        this.name = name;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Formats in the device's default time zone with Locale.US digits. For example, 90,000,000 ms
     * (25 hours after the epoch) gives "01:00:00" in a UTC zone, because HH wraps at 24.
     */
    private static String getTextTime(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
        String dateFormatted = formatter.format(date);
        return dateFormatted;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEndTimeText() {
        // Once computed, the text is kept; setEndTime and setStartTime do not reset it, so later
        // time changes don't show in text already returned.
        if (endTimeText == null) {
            endTimeText = getTextTime(endTime);
        }
        return endTimeText;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartTimeText() {
        if (startTimeText == null) {
            startTimeText = getTextTime(startTime);
        }
        return startTimeText;
    }

    /**
     * Joins the two cached texts, for example "08:00:00 - 09:30:00". The joined string is cached
     * as well.
     */
    public String getTimeText() {
        if (timeText == null) {
            timeText = getStartTimeText() + " - " + getEndTimeText();
        }
        return timeText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
