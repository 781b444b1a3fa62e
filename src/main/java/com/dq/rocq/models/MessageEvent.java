/*
 * Message event tagged "m" under "bc". It stores the caller's ActionProperties under "k", the same
 * key item and query events use.
 */
package com.dq.rocq.models;

import java.util.Calendar;

import org.json.JSONObject;

public class MessageEvent extends BaseEvent	{
	
	public MessageEvent(JSONObject o) { super(o); }
	
	public MessageEvent(String source, ActionProperties props, Calendar timestamp, String origin, String target, String label) {
		super(source, timestamp, origin, target, label);
		
		this.put("bc", "m");
		this.setProperties(props);
	}
	
	public void setProperties(ActionProperties props) {
		this.put("k", props);
	}
}
