/*
 * Item event tagged "i" under "bc". It carries an event id under "j", an integer count under "l"
 * and an ActionProperties map under "k", on top of the filtered base source, target, label and
 * timestamp.
 */
package com.dq.rocq.models;

import java.util.Calendar;

import org.json.JSONObject;

public class ItemEvent extends BaseEvent {
	
	public ItemEvent(JSONObject o)	{ super(o); }
	
	public ItemEvent (String source, String eventId, ActionProperties props, Calendar timestamp, String origin, String target, String label, int itemCnt) {
		super(source, timestamp, origin, target, label);
		
		// The type code is written before the item fields, and the constructor sets all three of
		// them.
		this.put("bc", "i");
		this.setEventId(eventId);
		this.setCount(itemCnt);
		this.setProperties(props);
	}
	
	public void setEventId(String value) {
		this.put("j", value);
	}
	
	public void setProperties(ActionProperties props) {
		this.put("k", props);
	}
	
	public void setCount(int cnt) {
		this.put("l", cnt);
	}

}
