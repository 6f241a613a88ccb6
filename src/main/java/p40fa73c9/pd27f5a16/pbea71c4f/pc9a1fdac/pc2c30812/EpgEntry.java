/*
 * Holds one programme-guide entry: channel key, title, description and start/stop times, kept both
 * as raw strings and as epoch milliseconds. setStart and setStop parse their string into a
 * GregorianCalendar in the default time zone, reading either a compact twelve-digit layout (also
 * chosen when a " -" appears) or a dashed layout at fixed offsets. The display getters and
 * getTimeElapsed re-read the raw strings, while getDuration reads only the millisecond fields, so
 * the two views agree only when times are set through setStart/setStop, adjustTime or the Parcel
 * constructor. Channel.setEPGEntries sorts entries through compareTo, and entries are flattened to
 * a Parcel in a fixed field order.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class EpgEntry implements Parcelable, Comparable<EpgEntry> {
	/**
	 * Key of the owning channel; this class only stores, returns and parcels it.
	 */
	private String	channel;
	/**
	 * The layout of this string decides how every parser here reads positions, including the stop
	 * parses in adjustTime, getTimeElapsed and hasEndTimePassed.
	 */
	private String	start;
	private String	stop;
	private String	title;
	private String	description;
	/**
	 * Epoch milliseconds built in the default time zone with seconds and milliseconds at zero;
	 * both stay 0 until setStart/setStop, adjustTime or the Parcel constructor sets them.
	 */
	private long	startLong, endLong;
	
	/**
	 * Android looks up this public static field to rebuild entries from a Parcel; createFromParcel
	 * delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<EpgEntry>	CREATOR = new Parcelable.Creator<EpgEntry>() {
		/* (non-Javadoc)
		 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
		 */
		@Override
		public EpgEntry createFromParcel(Parcel source) {
			return new EpgEntry(source);
		}
		
		/* (non-Javadoc)
		 * @see android.os.Parcelable.Creator#newArray(int)
		 */
		@Override
		public EpgEntry[] newArray(int size) {
			return new EpgEntry[size];
		}
	};
	
	
	public EpgEntry() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; the millisecond values are
	 * copied, not re-parsed from the strings, so any change to the order must be made in both
	 * methods.
	 */
	public EpgEntry(Parcel in) {
		this.channel = in.readString();
		this.start = in.readString();
		this.stop = in.readString();
		this.title = in.readString();
		this.description = in.readString();
		this.startLong = in.readLong();
		this.endLong = in.readLong();
	}

	/**
	 * Adjust time by specific number of hours
	 * @param hrs - hours to adjust
	 */
	public void adjustTime(int hrs) {
		// Both calendars are built with the layout found in start, even for stop, so start and
		// stop are expected to share a layout.
		GregorianCalendar gc1 = null;
		GregorianCalendar gc2 = null;
		/*
		 * Times containing a dash are read as yyyy-mm-dd?hh?mm,
		 * all others as yyyymmddhhmm
		 */
		if( start.indexOf(" -") > -1 ) {
			// Only the first twelve characters are read, so any trailing zone suffix is ignored;
			// the month is made zero-based for GregorianCalendar.
			gc1 = new GregorianCalendar(Integer.parseInt(start.substring(0,4)), Integer.parseInt(start.substring(4,6))-1, Integer.parseInt(start.substring(6,8)), Integer.parseInt(start.substring(8,10)), Integer.parseInt(start.substring(10,12)));
			gc2 = new GregorianCalendar(Integer.parseInt(stop.substring(0,4)), Integer.parseInt(stop.substring(4,6))-1, Integer.parseInt(stop.substring(6,8)), Integer.parseInt(stop.substring(8,10)), Integer.parseInt(stop.substring(10,12)));
		} else {
			if ( start.indexOf("-") > -1 ) {
				// Offsets 5, 8, 11 and 14 skip the separators, so any single character may sit
				// between the fields.
				gc1 = new GregorianCalendar(Integer.parseInt(start.substring(0,4)), Integer.parseInt(start.substring(5,7))-1, Integer.parseInt(start.substring(8,10)), Integer.parseInt(start.substring(11,13)), Integer.parseInt(start.substring(14,16)));
				gc2 = new GregorianCalendar(Integer.parseInt(stop.substring(0,4)), Integer.parseInt(stop.substring(5,7))-1, Integer.parseInt(stop.substring(8,10)), Integer.parseInt(stop.substring(11,13)), Integer.parseInt(stop.substring(14,16)));				
			} else {
				gc1 = new GregorianCalendar(Integer.parseInt(start.substring(0,4)), Integer.parseInt(start.substring(4,6))-1, Integer.parseInt(start.substring(6,8)), Integer.parseInt(start.substring(8,10)), Integer.parseInt(start.substring(10,12)));
				gc2 = new GregorianCalendar(Integer.parseInt(stop.substring(0,4)), Integer.parseInt(stop.substring(4,6))-1, Integer.parseInt(stop.substring(6,8)), Integer.parseInt(stop.substring(8,10)), Integer.parseInt(stop.substring(10,12)));
			}
		}

		// Calendar.add carries into day, month and year, and a negative hrs moves back; e.g.
		// 201501012330 plus 1 becomes 2015-01-02 00:30.
		gc1.add(GregorianCalendar.HOUR, hrs);
		gc2.add(GregorianCalendar.HOUR, hrs);

		// start is still unchanged here, so the same layout is chosen for writing back. Compact
		// input returns as bare twelve digits with any suffix dropped, e.g. "201501020030"; dashed
		// input returns as yyyy-mm-dd-hh-mm with dashes between all fields.
		if( start.indexOf(" -") > -1 ) {
			start = String.format("%02d%02d%02d%02d%02d", gc1.get(GregorianCalendar.YEAR), gc1.get(GregorianCalendar.MONTH)+1, gc1.get(GregorianCalendar.DAY_OF_MONTH), gc1.get(GregorianCalendar.HOUR_OF_DAY), gc1.get(GregorianCalendar.MINUTE));
			stop = String.format("%02d%02d%02d%02d%02d", gc2.get(GregorianCalendar.YEAR), gc2.get(GregorianCalendar.MONTH)+1, gc2.get(GregorianCalendar.DAY_OF_MONTH), gc2.get(GregorianCalendar.HOUR_OF_DAY), gc2.get(GregorianCalendar.MINUTE));
		} else {
			if ( start.indexOf("-") > -1 ) {
				start = String.format("%02d-%02d-%02d-%02d-%02d", gc1.get(GregorianCalendar.YEAR), gc1.get(GregorianCalendar.MONTH)+1, gc1.get(GregorianCalendar.DAY_OF_MONTH), gc1.get(GregorianCalendar.HOUR_OF_DAY), gc1.get(GregorianCalendar.MINUTE));
				stop = String.format("%02d-%02d-%02d-%02d-%02d", gc2.get(GregorianCalendar.YEAR), gc2.get(GregorianCalendar.MONTH)+1, gc2.get(GregorianCalendar.DAY_OF_MONTH), gc2.get(GregorianCalendar.HOUR_OF_DAY), gc2.get(GregorianCalendar.MINUTE));
			} else {
				start = String.format("%02d%02d%02d%02d%02d", gc1.get(GregorianCalendar.YEAR), gc1.get(GregorianCalendar.MONTH)+1, gc1.get(GregorianCalendar.DAY_OF_MONTH), gc1.get(GregorianCalendar.HOUR_OF_DAY), gc1.get(GregorianCalendar.MINUTE));
				stop = String.format("%02d%02d%02d%02d%02d", gc2.get(GregorianCalendar.YEAR), gc2.get(GregorianCalendar.MONTH)+1, gc2.get(GregorianCalendar.DAY_OF_MONTH), gc2.get(GregorianCalendar.HOUR_OF_DAY), gc2.get(GregorianCalendar.MINUTE));
			}
		}
		// Refreshing the millisecond fields keeps getDuration in step with the rewritten strings.
		startLong = gc1.getTimeInMillis();
		endLong = gc2.getTimeInMillis();
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(EpgEntry another) {
		// Lexical order of the raw strings; both layouts are fixed-width and zero-padded, so this
		// is chronological when both entries use the same layout.
		return start.compareTo(another.start);
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		// 0 declares that the parcelled data holds no file descriptors.
		return 0;
	}

	/**
	 * @return the channel
	 */
	public String getChannel() {
		return channel;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	
	public long getDuration() {
		// Works from the millisecond fields, and TimeUnit.convert truncates toward zero; e.g.
		// 23:30 to 01:00 the next day is 5,400,000 ms, giving 90.
		return TimeUnit.MINUTES.convert(getEndTimeLong() - getStartTimeLong(), TimeUnit.MILLISECONDS);
	}

	/**
	 * @return the end time
	 */
	public String getEndTime() {
		// The string is cut at its first space only when it holds two or more spaces; with a
		// single space, such as one zone suffix, it is kept whole.
		String end = this.stop;
		if( this.stop.indexOf(' ', this.stop.indexOf(' ')+1) > -1 )
			end = this.stop.substring(0, this.stop.indexOf(' '));
		
		// Example: "201501012330 -0500" takes the first branch and "2015-01-01 23:30" the dashed
		// branch; both yield "23:30".
		if( end.indexOf(" -") > -1 ) {
			return String.format("%s:%s", end.substring(8,10), end.substring(10,12));
		} else {
			if( end.indexOf("-") > -1 ) {
				return String.format("%s:%s", end.substring(11,13), end.substring(14,16));
			} else {
				return String.format("%s:%s", end.substring(8,10), end.substring(10,12));
			}
		}
	}

	/**
	 * @return the end time, in 12 hour form if is12hrTime is set
	 */
	public String getEndTime(boolean is12hrTime) {
		// With false this is the 24-hour text from getEndTime().
		if( !is12hrTime ) {
			return this.getEndTime();
		} else {
			String hr = "00";
			String min = "00";
			String end = this.stop;
			// Same trimming rule as getEndTime(), and a " -" zone offset marks the compact layout.
			if( this.stop.indexOf(' ', this.stop.indexOf(' ')+1) > -1 )
				end = this.stop.substring(0, this.stop.indexOf(' '));
			
			// Same layout choice as getEndTime(), folded into one condition.
			if( end.indexOf("-") > -1 && end.indexOf(" -") == -1 ) {
				hr = end.substring(11,13);
				min = end.substring(14,16);
			} else {
				hr = end.substring(8,10);
				min = end.substring(10,12);
			}
			// Hours 13 to 23 lose 12 and are re-padded, 00 becomes 12, and 01 to 12 stay; e.g. 23
			// gives "11". No AM/PM marker is added, and a non-numeric hour stays as read because
			// the exception is swallowed.
			try {
				int h = Integer.parseInt(hr);
				if( h > 12 )
					hr = String.format("%02d", h - 12);
				else if( h == 0 )
					hr = "12";
			} catch( Exception e ) {}
			
			return String.format("%s:%s", hr, min);
		}
	}
	
	public long getEndTimeLong() {
		return endLong;
	}

	/**
	 * @return the start
	 */
	public String getStart() {
		return start;
	}
	
	/**
	 * Gives yyyy-mm-dd:hh-mm from either layout. For dashed input, the first ten characters are
	 * copied as they are; a " -" zone offset marks the compact layout.
	 */
	public String getStartDateAndTime() {
		// Example: both "201501012330" and "2015-01-01 23:30" give "2015-01-01:23-30".
		if( start.indexOf("-") > -1 && start.indexOf(" -") == -1 ) {
			return String.format("%s:%s-%s", start.substring(0,10), start.substring(11,13), start.substring(14,16));
		} else {
			return String.format("%s-%s-%s:%s-%s", start.substring(0,4), start.substring(4,6), start.substring(6,8), start.substring(8,10), start.substring(10,12));
		}
	}

	/**
	 * @return the start time
	 */
	public String getStartTime() {
		// This local copy shadows the field, so the trimming leaves the stored start untouched;
		// the trimming rule matches getEndTime().
		String start = this.start;
		if( this.start.indexOf(' ', this.start.indexOf(' ')+1) > -1 )
			start = this.start.substring(0, this.start.indexOf(' '));
		
		if( start.indexOf(" -") > -1 ) {
			return String.format("%s:%s", start.substring(8,10), start.substring(10,12));
		} else {
			if( start.indexOf("-") > -1 ) {
				return String.format("%s:%s", start.substring(11,13), start.substring(14,16));
			} else {
				return String.format("%s:%s", start.substring(8,10), start.substring(10,12));
			}
		}
	}

	/**
	 * @return the start time, in 12 hour form if is12hrTime is set
	 */
	public String getStartTime(boolean is12hrTime) {
		// Mirrors getEndTime(boolean) for the start string.
		if( !is12hrTime ) {
			return this.getStartTime();
		} else {
			String hr = "00";
			String min = "00";
			String start = this.start;
			if( this.start.indexOf(' ', this.start.indexOf(' ')+1) > -1 )
				start = this.start.substring(0, this.start.indexOf(' '));
			
			if( start.indexOf("-") > -1 && start.indexOf(" -") == -1 ) {
				hr = start.substring(11,13);
				min = start.substring(14,16);
			} else {
				hr = start.substring(8,10);
				min = start.substring(10,12);
			}
			try {
				// Same 12-hour rule as the end time, e.g. 00 gives "12" and 14 gives "02".
				int h = Integer.parseInt(hr);
				if( h > 12 )
					hr = String.format("%02d", h - 12);
				else if( h == 0 )
					hr = "12";
			} catch( Exception e ) {}
			
			return String.format("%s:%s", hr, min);
		}
	}
	
	public long getStartTimeLong() {
		return startLong;
	}

	/**
	 * @return the stop
	 */
	public String getStop() {
		return stop;
	}

	/**
	 * 
	 * @return minutes elapsed between the start and stop times
	 */
	public String getTimeElapsed() {
		// Unlike getDuration, this re-parses both strings each call and returns the minutes as
		// decimal text; e.g. start 201501012330 and stop 201501020100 give "90".
		GregorianCalendar gc1 = null;
		GregorianCalendar gc2 = null;
		/*
		 * Times containing a dash are read as yyyy-mm-dd?hh?mm,
		 * all others as yyyymmddhhmm
		 */
		if( start.indexOf(" -") > -1 ) {
			gc1 = new GregorianCalendar(Integer.parseInt(start.substring(0,4)), Integer.parseInt(start.substring(4,6))-1, Integer.parseInt(start.substring(6,8)), Integer.parseInt(start.substring(8,10)), Integer.parseInt(start.substring(10,12)));
			gc2 = new GregorianCalendar(Integer.parseInt(stop.substring(0,4)), Integer.parseInt(stop.substring(4,6))-1, Integer.parseInt(stop.substring(6,8)), Integer.parseInt(stop.substring(8,10)), Integer.parseInt(stop.substring(10,12)));
		} else {
			if ( start.indexOf("-") > -1 ) {
				gc1 = new GregorianCalendar(Integer.parseInt(start.substring(0,4)), Integer.parseInt(start.substring(5,7))-1, Integer.parseInt(start.substring(8,10)), Integer.parseInt(start.substring(11,13)), Integer.parseInt(start.substring(14,16)));
				gc2 = new GregorianCalendar(Integer.parseInt(stop.substring(0,4)), Integer.parseInt(stop.substring(5,7))-1, Integer.parseInt(stop.substring(8,10)), Integer.parseInt(stop.substring(11,13)), Integer.parseInt(stop.substring(14,16)));				
			} else {
				gc1 = new GregorianCalendar(Integer.parseInt(start.substring(0,4)), Integer.parseInt(start.substring(4,6))-1, Integer.parseInt(start.substring(6,8)), Integer.parseInt(start.substring(8,10)), Integer.parseInt(start.substring(10,12)));
				gc2 = new GregorianCalendar(Integer.parseInt(stop.substring(0,4)), Integer.parseInt(stop.substring(4,6))-1, Integer.parseInt(stop.substring(6,8)), Integer.parseInt(stop.substring(8,10)), Integer.parseInt(stop.substring(10,12)));
			}
		}

		long dur = TimeUnit.MINUTES.convert(gc2.getTimeInMillis() - gc1.getTimeInMillis(), TimeUnit.MILLISECONDS);
		return String.format("%s", dur);
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @return true if stop time of an entry has passed
	 */
	public boolean hasEndTimePassed() {
		// Only stop is parsed here, but with the layout found in start.
		GregorianCalendar gc1 = null;
		GregorianCalendar gc2 = null;
		/*
		 * The format is taken from the start time;
		 * dashed dates are read as yyyy-mm-dd?hh?mm, all others as yyyymmddhhmm
		 */
		if( start.indexOf(" -") > -1 ) {
			gc2 = new GregorianCalendar(Integer.parseInt(stop.substring(0,4)), Integer.parseInt(stop.substring(4,6))-1, Integer.parseInt(stop.substring(6,8)), Integer.parseInt(stop.substring(8,10)), Integer.parseInt(stop.substring(10,12)));
		} else {
			if ( start.indexOf("-") > -1 ) {
				gc2 = new GregorianCalendar(Integer.parseInt(stop.substring(0,4)), Integer.parseInt(stop.substring(5,7))-1, Integer.parseInt(stop.substring(8,10)), Integer.parseInt(stop.substring(11,13)), Integer.parseInt(stop.substring(14,16)));				
			} else {
				gc2 = new GregorianCalendar(Integer.parseInt(stop.substring(0,4)), Integer.parseInt(stop.substring(4,6))-1, Integer.parseInt(stop.substring(6,8)), Integer.parseInt(stop.substring(8,10)), Integer.parseInt(stop.substring(10,12)));
			}
		}

		// The no-argument constructor takes the current time in the default zone. Since the parsed
		// stop has zero seconds, any moment after hh:mm:00 of the stop minute counts as passed; an
		// exactly equal instant gives false.
		gc1 = new GregorianCalendar();
		if( gc1.compareTo(gc2) > 0 )
			return true;
		return false;
	}

	/**
	 * @param channel the channel to set
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param start the start to set
	 */
	public void setStart(String start) {
		// The string is stored before parsing, so if parseInt or substring throws, start holds the
		// new string while startLong keeps its old value.
		this.start = start;
		int day = 0;
		int month = 0;
		int year = 0;
		int hr = 0;
		int min = 0;
		/*
		 * Times containing a dash are read as yyyy-mm-dd?hh?mm,
		 * all others as yyyymmddhhmm
		 */
		if( start.indexOf(" -") > -1 ) {
			year = Integer.parseInt(start.substring(0,4));
			month = Integer.parseInt(start.substring(4,6))-1;
			day = Integer.parseInt(start.substring(6,8));
			hr = Integer.parseInt(start.substring(8,10));
			min = Integer.parseInt(start.substring(10,12));
		} else {
			if ( start.indexOf("-") > -1 ) {
				year = Integer.parseInt(start.substring(0,4));
				month = Integer.parseInt(start.substring(5,7))-1;
				day = Integer.parseInt(start.substring(8,10));
				hr = Integer.parseInt(start.substring(11,13));
				min = Integer.parseInt(start.substring(14,16));
			} else {
				year = Integer.parseInt(start.substring(0,4));
				month = Integer.parseInt(start.substring(4,6))-1;
				day = Integer.parseInt(start.substring(6,8));
				hr = Integer.parseInt(start.substring(8,10));
				min = Integer.parseInt(start.substring(10,12));
			}
		}

		// Built in the default time zone with seconds and milliseconds at zero.
		this.startLong = new GregorianCalendar(year, month, day, hr, min).getTimeInMillis();
	}

	/**
	 * @param stop the stop to set
	 */
	public void setStop(String stop) {
		// Here the layout is chosen from stop itself, unlike adjustTime and the other stop parses,
		// which follow start. Like setStart, the string is stored before parsing.
		this.stop = stop;
		int day = 0;
		int month = 0;
		int year = 0;
		int hr = 0;
		int min = 0;
		/*
		 * Times containing a dash are read as yyyy-mm-dd?hh?mm,
		 * all others as yyyymmddhhmm
		 */
		if( stop.indexOf(" -") > -1 ) {
			year = Integer.parseInt(stop.substring(0,4));
			month = Integer.parseInt(stop.substring(4,6))-1;
			day = Integer.parseInt(stop.substring(6,8));
			hr = Integer.parseInt(stop.substring(8,10));
			min = Integer.parseInt(stop.substring(10,12));
		} else {
			if ( stop.indexOf("-") > -1 ) {
				year = Integer.parseInt(stop.substring(0,4));
				month = Integer.parseInt(stop.substring(5,7))-1;
				day = Integer.parseInt(stop.substring(8,10));
				hr = Integer.parseInt(stop.substring(11,13));
				min = Integer.parseInt(stop.substring(14,16));
			} else {
				year = Integer.parseInt(stop.substring(0,4));
				month = Integer.parseInt(stop.substring(4,6))-1;
				day = Integer.parseInt(stop.substring(6,8));
				hr = Integer.parseInt(stop.substring(8,10));
				min = Integer.parseInt(stop.substring(10,12));
			}
		}
		
		// Same construction as startLong, so getDuration sees whole minutes.
		this.endLong = new GregorianCalendar(year, month, day, hr, min).getTimeInMillis();
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
		// replaceAll reads its pattern as a regular expression, but apostrophes are not special in
		// it; each run of four is replaced, e.g. "It''''s" becomes "It's".
		if( this.title.contains("''''") )
			this.title = this.title.replaceAll("''''", "'");
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the one the Parcel constructor reads back; both must change together.
		dest.writeString(this.channel);
		dest.writeString(this.start);
		dest.writeString(this.stop);
		dest.writeString(this.title);
		dest.writeString(this.description);
		dest.writeLong(this.startLong);
		dest.writeLong(this.endLong);
	}
}
