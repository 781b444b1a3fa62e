/*
 * Feedback event that tags itself "cf" under "bc" and stores the free-text feedback under "cg"
 * after the base fields are set.
 */
package com.dq.rocq.models;

import java.util.Calendar;

import org.json.JSONObject;

public class FeedbackEvent extends BaseEvent {
	
	public FeedbackEvent(JSONObject o) { super(o); }
	
	public FeedbackEvent(String source, Calendar timestamp, String origin, String target, String label, String feedbackText) {
		super(source, timestamp, origin, target, label);
		
		this.put("bc", "cf");
		this.setFeedbackText(feedbackText);
	}
		
	public void setFeedbackText(String feedbackText) {
		this.put("cg", feedbackText);
	}
}
