/*
 * Key-value property holder that item, message and query events store under "k". Every constructor
 * only delegates to the base map.
 */
package com.dq.rocq.models;

import com.dq.rocq.util.JsonMap;

import org.json.JSONObject;

public class ActionProperties extends JsonMap {

    public ActionProperties() {
        super();
    }

	public ActionProperties(JSONObject o) {
		super(o);
	}
	
	public ActionProperties(Object... propObjects) {
		super(propObjects);
	}
}
