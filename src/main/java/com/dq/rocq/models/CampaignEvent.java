/*
 * Campaign event that tags itself "cm" under "bc". It records the campaign name under "cn" and the
 * opt-in flag under "co", with the flag stored even when false.
 */
package com.dq.rocq.models;

import java.util.Calendar;

import org.json.JSONObject;

public class CampaignEvent extends BaseEvent {

	public CampaignEvent(JSONObject o)	{ super(o); }
	
	public CampaignEvent(String source, Calendar timestamp, String origin, String target, String label, String campaignName, boolean campaignOptIn)	{
		super(source, timestamp, origin, target, label);
		
		this.put("bc", "cm");
		this.setCampaignName(campaignName);
		this.setCampaignOptIn(campaignOptIn);
	}
	
	public void setCampaignName(String campaignName) {
		this.put("cn", campaignName);
	}
	
	public void setCampaignOptIn(boolean campaignOptIn) {
		this.put("co", campaignOptIn);
	}
}
