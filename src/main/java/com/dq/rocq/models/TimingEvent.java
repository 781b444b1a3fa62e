/*
 * Timing event tagged "v" under "bc". It records the wait duration in milliseconds under "w" as a
 * long, after the base fields are set.
 */
package com.dq.rocq.models;

import java.util.Calendar;

import org.json.JSONObject;

public class TimingEvent extends BaseEvent {
	
	public TimingEvent(JSONObject o)	{ super(o); }
	
	public TimingEvent(String source, Calendar timestamp, long waitMillis, String origin, String target, String label) {
		super(source, timestamp, origin, target, label);
		
		this.put("bc", "v");
		this.setWaitMillis(waitMillis);
	}
	
	public void setWaitMillis(long waitMillis) {
		this.put("w", waitMillis);
	}
	
}
