package p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;

/**
 * Groups channel fields with its programme list. The list stays null until an entry is added or
 * set.
 */
public class Channel {

	String 				displayName;
	String				id;
	String 				streamId;
	String 				epgId;
	String 				icon;
	Bitmap 				iconB;
	boolean 			visible;
	LinkedList<EpgEntry> epgEntries;
	
	
	public Channel() {
	}
	
	/**
	 * Creates the list lazily. It appends without sorting, so the order is insertion order.
	 */
	public void addEPGEntry(EpgEntry entry) {
		if( epgEntries == null )
			epgEntries = new LinkedList<EpgEntry>();
		epgEntries.addLast(entry);
	}
	
	/**
	 * @return the channel name
	 */
	public String getDisplayName() {
		return displayName;
	}
	
	/**
	 * @return the epgEntries
	 */
	public LinkedList<EpgEntry> getEntries() {
		return epgEntries;
	}

	/**
	 * @return the epgId
	 */
	public String getEpgId() {
		return epgId;
	}

	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * @return the iconB
	 */
	public Bitmap getIconB() {
		return iconB;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * @return the streamId
	 */
	public String getStreamId() {
		return streamId;
	}

	/**
	 * @return whether this channel is visible
	 */
	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * @param name the channel name to set
	 */
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	/**
	 * @param epgEntries the epgEntries to set
	 */
	public void setEPGEntries(LinkedList<EpgEntry> epgEntries) {
		// The caller's list is kept and sorted in place by start string, so the caller sees the
		// new order.
		this.epgEntries = epgEntries;
		if( epgEntries != null )
			Collections.sort(epgEntries);
	}

	/**
	 * @param epgId the epgId to set
	 */
	public void setEpgId(String epgId) {
		this.epgId = epgId;
	}

	/**
	 * @param iconB the iconB to set
	 */
	public void setIcon(Bitmap iconB) {
		this.iconB = iconB;
	}

	/**
	 * @param icon the icon to set
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param streamId the streamId to set
	 */
	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	/**
	 * @param visible the visible to set
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
