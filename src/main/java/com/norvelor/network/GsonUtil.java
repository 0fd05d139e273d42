/*
 * Turns objects and lists into JSON with one shared Gson built once. list2json takes an explicit
 * Type so that generic list contents are written by that type.
 */
package com.norvelor.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

	public static final GsonBuilder builder = new GsonBuilder();

	public static final Gson gson = builder.create();

	public static final String list2json(List list, Type type) {
		return gson.toJson(list, type);
	}

	public static final String object2json(Object obj) {
		return gson.toJson(obj);
	}
}
