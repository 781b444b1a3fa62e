/*
 * Common base for the analytics events. The constructor fills in the source, target and label only
 * when they carry information, and it always records a timestamp. Subclasses add a type code under
 * "bc" plus their own fields.
 */
package com.dq.rocq.models;

import java.util.Calendar;

import org.json.JSONObject;

import com.dq.rocq.util.JsonMap;

public class BaseEvent extends JsonMap {

	public BaseEvent(JSONObject o)	{ super(o); }
	
	public BaseEvent(String source, Calendar timestamp, String origin, String target, String label) {
        // A null timestamp falls back to the current time, so "b" is always set.
        if (timestamp == null) {
            timestamp = Calendar.getInstance();
        }

        // Source is kept only when it differs from origin. For example, source "Home" with origin
        // "home" stores no "a", and a null origin or source also skips it.
        if(origin != null && source != null && !source.equalsIgnoreCase(origin)) {
			this.setSource(source);
		}
		// A null target, or one equal to "none" in any letter case, leaves "e" unset. The label
		// check below works the same way for "f".
		if(target != null && !target.equalsIgnoreCase("none")) {
			this.setTarget(target);
		}
		if(label != null && !label.equalsIgnoreCase("none")) {
			this.setLabel(label);
		}
		
		this.setTimestamp(timestamp);
	}

	public void setSource(String source) {
		this.put("a", source);
	}
	
	public void setTimestamp(Calendar timestamp) {
		super.put("b", timestamp);
	}
	
	public void setTarget(String value)	{
		this.put("e", value);
	}
	
	public void setLabel(String value)	{
		this.put("f", value);
	}
	
}
