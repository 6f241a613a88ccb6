/*
 * Turns programme-guide entry lists into display lists with day-separator rows, and prunes entries
 * by time. createCalendar parses the start and stop strings that every other method relies on.
 * addHeaders keeps entries that have not yet finished and addCatchupHeaders keeps ones that have.
 * Each inserts a header entry (description "**header**", title of short weekday, day number and
 * short month) before the first kept entry and wherever the weekday changes. Both return a new
 * list but also remove the rejected entries from the list passed in, so the caller's list changes.
 * removeChaff prunes finished entries in place across channels, taking "now" fresh on each call.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.Locale;

import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.Channel;

public class EpgHelper {
	
	/**
	 * Accepts either "yyyy-MM-dd HH:mm" or compact "yyyyMMddHHmm"; the dashed form is chosen only
	 * when a dash sits at index 4. Fields are read at fixed positions, so a shorter string throws
	 * StringIndexOutOfBoundsException and non-digits throw NumberFormatException. The result uses
	 * the default time zone with zero seconds.
	 */
	public static GregorianCalendar createCalendar(String dts){
		
				
		int year  = 0;
		int month = 0;
		int day   = 0;
		int hour  = 0;
		int min   = 0;
		
		if(dts.indexOf("-") > -1 && dts.charAt(4)=='-'){			
			// yyyy-MM-dd HH:mm
			year = Integer.parseInt(dts.substring(0, 4));
			month = Integer.parseInt(dts.substring(5, 7));
			day = Integer.parseInt(dts.substring(8, 10));
			hour = Integer.parseInt(dts.substring(11, 13));
			min = Integer.parseInt(dts.substring(14, 16));
		}else{
			// yyyyMMddHHmm
			 year  = Integer.parseInt(dts.substring(0, 4));
			 month = Integer.parseInt(dts.substring(4, 6));
			 day   = Integer.parseInt(dts.substring(6, 8));
			 hour  = Integer.parseInt(dts.substring(8, 10));
			 min   = Integer.parseInt(dts.substring(10, 12));
		}
			
		
		// GregorianCalendar months are zero-based, so a parsed month of 01 becomes 0 and 12
		// becomes 11.
		GregorianCalendar calendar = new GregorianCalendar(year, month-1, day, hour, min, 0);
		
		return calendar;
	}

	/**
	 * Catch-up variant: keeps only entries whose stop time is at or before now, and copies
	 * existing header entries through unchanged.
	 */
	public LinkedList<EpgEntry> addCatchupHeaders(LinkedList<EpgEntry> theEPG){
		
		
		GregorianCalendar now = new GregorianCalendar();
		LinkedList<EpgEntry> removeIt   = new LinkedList<EpgEntry>();
		LinkedList<EpgEntry> updatedEPG = new LinkedList<EpgEntry>();
		
		if(theEPG != null){
		
			GregorianCalendar lastEventCal = null;
			EpgEntry lastEvent = null; 
			
			for(EpgEntry epg : theEPG){
				
				// if this is a header, simply add to the new list.
				if(epg.getDescription().equals("**header**")){
					updatedEPG.addLast(epg);
					continue;
				}
				
				GregorianCalendar event = createCalendar(epg.getStop());
				
				GregorianCalendar eventcal = createCalendar(epg.getStart());
				
				// A stop time strictly after now means the programme is still running or upcoming;
				// it is left out of the result and later removed from theEPG.
				if(event.getTimeInMillis() > now.getTimeInMillis()){
					//it hasn't gone yet.
					removeIt.addLast(epg);
				}else if(lastEvent == null){
					EpgEntry header = new EpgEntry();
					header.setDescription("**header**");
					String writtenDateTime = String.format("%s %s %s", eventcal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()), eventcal.get(Calendar.DAY_OF_MONTH), eventcal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
					header.setTitle(writtenDateTime);
					updatedEPG.addLast(header);					
					updatedEPG.addLast(epg);
					lastEvent = epg;
					lastEventCal = eventcal;
					
				}else{
				
					// add a new header when the day changes.
					if(lastEventCal.get(Calendar.DAY_OF_WEEK) != eventcal.get(Calendar.DAY_OF_WEEK)){
						EpgEntry header = new EpgEntry();
						header.setDescription("**header**");
						String writtenDateTime = String.format("%s %s %s", eventcal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()), eventcal.get(Calendar.DAY_OF_MONTH), eventcal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
						header.setTitle(writtenDateTime);
						updatedEPG.addLast(header);
					}
				
					updatedEPG.addLast(epg);
					lastEvent = epg; // set lastEvent to current epg event being processed.
					lastEventCal = eventcal;
				}
			}
		
		}
		
		// Removal waits until after the loop because removing from theEPG while iterating it would
		// throw ConcurrentModificationException; remove(Object) drops the first equal element.
		for(EpgEntry epg : removeIt){
			theEPG.remove(epg);
		}
		
		return updatedEPG;
	}
	
	/**
	 * Same as the three-argument form with no leading custom header.
	 */
	public LinkedList<EpgEntry> addHeaders(LinkedList<EpgEntry> theEPG){

		return addHeaders(theEPG, false, null);
		
	}
	
	
	public LinkedList<EpgEntry> addHeaders(LinkedList<EpgEntry> theEPG, boolean addCustomHeaderTitle, String headerTitle){
		
		
		GregorianCalendar now = new GregorianCalendar();
		LinkedList<EpgEntry> removeIt   = new LinkedList<EpgEntry>();
		LinkedList<EpgEntry> updatedEPG = new LinkedList<EpgEntry>();
		
		if(theEPG != null){
			
			// The custom header is placed before everything, including any header entries already
			// in theEPG.
			if(addCustomHeaderTitle){
				// Add this as the first...
				EpgEntry header = new EpgEntry();
				header.setDescription("**header**");
				String writtenDateTime = headerTitle;
				header.setTitle(writtenDateTime);
				updatedEPG.addLast(header);
			}
		
			GregorianCalendar lastEventCal = null;
			EpgEntry lastEvent = null; 
			
			for(EpgEntry epg : theEPG){
				
				// if this is a header, simply add to the new list.
				if(epg.getDescription().equals("**header**")){
					updatedEPG.addLast(epg);
					continue;
				}
				
				GregorianCalendar event = createCalendar(epg.getStop());
				
				GregorianCalendar eventcal = createCalendar(epg.getStart());
				
				// Mirror of the catch-up test: entries whose stop time is strictly before now are
				// dropped, so one ending exactly now is kept.
				if(event.getTimeInMillis() < now.getTimeInMillis()){
					//it has already gone.
					removeIt.addLast(epg);
				}else if(lastEvent == null){
					EpgEntry header = new EpgEntry();
					header.setDescription("**header**");
					String writtenDateTime = String.format("%s %s %s", eventcal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()), eventcal.get(Calendar.DAY_OF_MONTH), eventcal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
					header.setTitle(writtenDateTime);
					updatedEPG.addLast(header);					
					updatedEPG.addLast(epg);
					lastEvent = epg;
					lastEventCal = eventcal;
					
				}else{
				
					// add a new header when the day changes.
					if(lastEventCal.get(Calendar.DAY_OF_WEEK) != eventcal.get(Calendar.DAY_OF_WEEK)){
						EpgEntry header = new EpgEntry();
						header.setDescription("**header**");
						String writtenDateTime = String.format("%s %s %s", eventcal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()), eventcal.get(Calendar.DAY_OF_MONTH), eventcal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
						header.setTitle(writtenDateTime);
						updatedEPG.addLast(header);
					}
				
					updatedEPG.addLast(epg);
					lastEvent = epg; // set lastEvent to current epg event being processed.
					lastEventCal = eventcal;
				}
			}
		
		}
		
		for(EpgEntry epg : removeIt){
			theEPG.remove(epg);
		}
		
		return updatedEPG;
	}
	
	/**
	 * Removes, from each channel's own entry list, entries whose stop time has passed; channels
	 * with a null entry list are skipped.
	 */
	public void removeChaff(LinkedList<Channel> thisList){
		
		Long nowMilliseconds = new GregorianCalendar().getTimeInMillis();
		
		// loop through each stream category and remove any events that have already been shown.
		for(Channel scat : thisList){
			LinkedList<EpgEntry> epgs = scat.getEntries();
			LinkedList<EpgEntry> delEPG = new LinkedList<EpgEntry>();
			
			if(epgs != null){
				for(EpgEntry epg : epgs){

					// The stop time is what gets compared, so a programme still in progress is
					// kept.
					GregorianCalendar start = createCalendar(epg.getStop());
					Long startTime = start.getTimeInMillis();

					if(nowMilliseconds > startTime){
						delEPG.addLast(epg);
					}
				}
				
				for(EpgEntry epg : delEPG){
					epgs.remove(epg);
				}
			}
		}		
	}
	
	
}
