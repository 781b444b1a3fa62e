/*
 * Cart event that tags itself "cb" under "bc" and stores the cart id under "cc". It runs the base
 * event's filtering of source, target and label first.
 */
package com.dq.rocq.models;

import java.util.Calendar;

import org.json.JSONObject;

public class CartEvent extends BaseEvent {
	
	public CartEvent(JSONObject o) { super(o); }
	
	public CartEvent(String source, Calendar timestamp, String origin, String target, String label, String cartId)	{
		super(source, timestamp, origin, target, label);
		
		this.put("bc", "cb");
		this.setCartId(cartId);
	}
	
	public void setCartId(String cartId) {
		this.put("cc", cartId);
	}
}
