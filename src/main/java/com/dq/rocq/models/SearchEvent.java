/*
 * Search event tagged "s" under "bc". It always stores the title under "t", while the three
 * optional campaign fields go under "cp", "cs" and "ct" only when given.
 */
package com.dq.rocq.models;

import android.text.TextUtils;

import java.util.Calendar;

import org.json.JSONObject;

public class SearchEvent extends BaseEvent {
	
	public SearchEvent(JSONObject o) { super(o); }
	
	public SearchEvent(String source, Calendar timestamp, String title,	String origin, String target, String label, 
			String campaignSource, String campaignMedium, String campaignContent) {
		super(source, timestamp, origin, target, label);
		this.put("bc", "s");
		this.setTitle(title);
		// TextUtils.isEmpty treats both null and "" as empty, so such campaign values leave their
		// keys absent instead of storing blanks.
		if(!TextUtils.isEmpty(campaignSource))
			this.setCampaignSource(campaignSource);
		if(!TextUtils.isEmpty(campaignMedium))
			this.setCampaignMedium(campaignMedium);
		if(!TextUtils.isEmpty(campaignContent))
			this.setCampaignContent(campaignContent);
	}
	
	public void setTitle(String value) {
		this.put("t", value);
	}
	
	public void setCampaignSource(String value) {
		this.put("cp", value);
	}
	
	public void setCampaignMedium(String value) {
		this.put("cs", value);
	}
	
	public void setCampaignContent(String value) {
		this.put("ct",value);
	}
}
