/*
 * Notification event tagged "n" under "bc". It stores the caller's JSON content under "c", the
 * same key browse events use.
 */
package com.dq.rocq.models;

import java.util.Calendar;

import org.json.JSONObject;

public class NotificationEvent extends BaseEvent {

	public NotificationEvent(JSONObject o)	{ super(o); }
	
	public NotificationEvent(String source, Calendar timestamp, String origin, String target, String label, JSONObject content) {
		super(source, timestamp, origin, target, label);
		
		this.put("bc", "n");
		this.put("c", content);
	}

}
