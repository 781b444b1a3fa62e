/*
 * Browse event that tags itself "bb" under "bc" and stores the caller's JSON content under "c"
 * after the base fields.
 */
package com.dq.rocq.models;

import java.util.Calendar;

import org.json.JSONObject;

public class BrowseEvent extends BaseEvent {

	public BrowseEvent(JSONObject o)	{ super(o); }
	
	public BrowseEvent(String source, Calendar timestamp, String origin, String target, String label, JSONObject content) {
		super(source, timestamp, origin, target, label);
		
		this.put("bc", "bb");
		this.put("c", content);
	}
}
