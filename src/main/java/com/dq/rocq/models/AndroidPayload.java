/*
 * Base map that writes a fixed platform string under "h" when it is built. Every put is routed
 * through putValue, which stores the value with putObject and returns this payload so calls can be
 * chained.
 */
package com.dq.rocq.models;

import org.json.JSONObject;

import com.dq.rocq.util.JsonMap;

public class AndroidPayload extends JsonMap {

	@Override
	public JSONObject put(String name, Object value) {
		// Overriding put means addPlatform and any caller using put also end up in putObject.
		return this.putValue(name, value);
	}
	
	public AndroidPayload putValue(String name, Object value) {
		super.putObject(name, value);
		return this;
	}
	
	public AndroidPayload() {
		super();
		this.addPlatform();
	}

	public AndroidPayload(JSONObject o) {
		super(o);
		this.addPlatform();
	}
	
	private void addPlatform() {
		this.put("h", "sparq-android");
	}
}
