/*
 * Query event tagged "q" under "bc". It stores the request id under "r" and the ActionProperties
 * under "k" after the base event has filtered source, target and label.
 */
package com.dq.rocq.models;

import java.util.Calendar;

import org.json.JSONObject;

public class QueryEvent extends BaseEvent {
	
	public QueryEvent(JSONObject o)	{ super(o); }
	
	public QueryEvent(String source, String requestId, ActionProperties props, Calendar timestamp, String origin, String target, String label) {
		super(source, timestamp, origin, target, label);
	
		this.put("bc", "q");
		this.setRequestId(requestId);
		this.setProperties(props);
	}
	
	public void setRequestId(String value) {
		this.put("r", value);
	}
	
	public void setProperties(ActionProperties props) {
		this.put("k", props);
	}
}
