/*
 * Fills an object's annotated fields from JSON by reflection. fromJSONString parses the text and
 * passes it to fromJSONObject. That method walks the class chain from the runtime class up to
 * JSONableObject and converts one key per @JSONDict field through parseValue. parseValue recurses
 * for nested objects and list elements, so one call fills a whole tree of subclasses.
 */
package com.norvelor.G7Annotation.Json;

import com.norvelor.G7Annotation.Annotation.JSONDict;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * An object filled from JSON: each @JSONDict field, of any visibility and also in base classes,
 * takes the value of the first of its keys that the JSON holds. Field types: String, int, boolean,
 * a JSONableObject subclass, and ArrayList of those (element type from the field's generic type).
 * A field whose key is absent, null, or of an unfitting type keeps its value.
 */
public class JSONableObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Returns this, or null when the text is no JSON object.
     */
    public JSONableObject fromJSONString(String json) {
        // Text that does not parse as a JSON object, such as "[1]" or "abc", throws here and gives
        // null.
        try {
            return fromJSONObject(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    public JSONableObject fromJSONObject(JSONObject json) {
        // JSONableObject itself ends the walk, so an instance of exactly this class fills nothing;
        // fields of the subclass are filled before those of its bases.
        for (Class<?> cls = getClass(); cls != JSONableObject.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                JSONDict dict = field.getAnnotation(JSONDict.class);
                if (dict == null) {
                    continue;
                }
                for (String key : dict.key()) {
                    // isNull is true both for an absent key and for JSON null, so either falls to
                    // the next listed key: keys {"id", "uid"} with {"id": null, "uid": 7} take 7.
                    if (json.isNull(key)) {
                        continue;
                    }
                    field.setAccessible(true);
                    try {
                        field.set(this, parseValue(field.getGenericType(), json.opt(key)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the first present key is used, even when its conversion failed and the
                    // field kept its old value; later keys are not tried then.
                    break;
                }
            }
        }
        return this;
    }

    /**
     * A boolean is true for JSON true, a non-zero number, or the text "true", "1" or "success"
     * (the server's status word).
     */
    private static Object parseValue(Type type, Object value) throws Exception {
        // A generic field type such as ArrayList<Foo> reduces to its raw class for these checks,
        // while the full type is kept for the element lookup.
        Class<?> cls = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (cls == String.class) {
            return value.toString();
        } else if (cls == int.class || cls == Integer.class) {
            // Text is trimmed first, so " 42 " gives 42; "4.5" throws and leaves the field
            // unchanged, while the number 4.5 truncates to 4.
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
        } else if (cls == boolean.class || cls == Boolean.class) {
            if (value instanceof Number) {
                return ((Number) value).intValue() != 0;
            }
            String text = value.toString();
            return "true".equalsIgnoreCase(text) || "1".equals(text) || "success".equals(text);
        } else if (JSONableObject.class.isAssignableFrom(cls)) {
            // Nested objects need a no-argument constructor of any visibility; a value that is no
            // JSONObject fails the cast and the field keeps its value.
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return ((JSONableObject) constructor.newInstance()).fromJSONObject((JSONObject) value);
        } else if (cls == ArrayList.class) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                // One failing element fails the whole list, so the field keeps its previous list.
                list.add(parseValue(elementType, array.get(i)));
            }
            return list;
        }
        throw new IllegalArgumentException("Unsupported JSON field type " + type);
    }
}
