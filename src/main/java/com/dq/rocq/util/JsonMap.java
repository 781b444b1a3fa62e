package com.dq.rocq.util;

import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every record: a JSONObject whose puts throw no checked exception.
 */
public class JsonMap extends JSONObject {

	public JsonMap() {
		super();
	}

	/**
	 * Copies the entries of a stored record.
	 */
	public JsonMap(JSONObject o) {
		for (Iterator<String> keys = o.keys(); keys.hasNext();) {
			String key = keys.next();
			this.putObject(key, o.opt(key));
		}
	}

	/**
	 * Pairs the values as key, value, key, value...
	 */
	public JsonMap(Object... propObjects) {
		// An odd trailing value has no key and is dropped; the i + 1 bound stops the loop before
		// it.
		for (int i = 0; i + 1 < propObjects.length; i += 2) {
			this.putObject(String.valueOf(propObjects[i]), propObjects[i + 1]);
		}
	}

	/**
	 * Every typed put is routed through putObject, so the Calendar conversion and unchecked
	 * exception apply to all of them.
	 */
	@Override
	public JSONObject put(String name, Object value) {
		return this.putObject(name, value);
	}

	@Override
	public JSONObject put(String name, boolean value) {
		return this.putObject(name, value);
	}

	@Override
	public JSONObject put(String name, int value) {
		return this.putObject(name, value);
	}

	@Override
	public JSONObject put(String name, long value) {
		return this.putObject(name, value);
	}

	/**
	 * The one place that stores a value; a Calendar is kept as its time in epoch milliseconds.
	 */
	public JSONObject putObject(String name, Object value) {
		if (value instanceof Calendar) {
			value = ((Calendar) value).getTimeInMillis();
		}
		try {
			// A rejected name or value surfaces as an unchecked IllegalArgumentException instead
			// of a checked JSONException.
			return super.put(name, value);
		} catch (JSONException ex) {
			throw new IllegalArgumentException(ex);
		}
	}
}
