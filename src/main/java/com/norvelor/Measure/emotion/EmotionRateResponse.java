/*
 * Holds the emotion answer. Each string field is filled from the JSON key named in its JSONDict
 * annotation.
 */
package com.norvelor.Measure.emotion;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class EmotionRateResponse extends JSONableObject {

	@JSONDict(key = "status")
	public String status;

	@JSONDict(key = "rc_main")
	public String rc_main;

	@JSONDict(key = "rc_minor")
	public String rc_minor;
}
