/*
 * Checks that fromJSONString fills the receiver's @JSONDict fields from a JSON object text and
 * returns that same object, or returns null when the text is not a JSON object. Item, Reply and
 * Response are fixtures whose annotations name the keys. They cover nested objects, lists whose
 * element type is a subclass, a field with two candidate keys, and a "success"/"fail" string read
 * into a boolean.
 */
package com.norvelor.G7Annotation.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norvelor.G7Annotation.Annotation.JSONDict;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JSONableObjectTest {

    public static class Item extends JSONableObject {
        @JSONDict(key = "id")
        public int id;
        /**
         * The name field takes either "name" or "title". When neither key appears it keeps "none",
         * as the first reply shows.
         */
        @JSONDict(key = {"name", "title"})
        private String name = "none";
    }

    /**
     * Reply inherits Item's annotated fields, so parsing a Reply fills id and name as well as
     * content.
     */
    public static class Reply extends Item {
        @JSONDict(key = "content")
        public String content;
    }

    public static class Response extends JSONableObject {
        @JSONDict(key = {"status"})
        public boolean isSuccess = false;
        @JSONDict(key = "res")
        public Item item;
        @JSONDict(key = "replies")
        public ArrayList<Reply> replies;
        @JSONDict(key = "r")
        public ArrayList<Integer> chart;
        @JSONDict(key = "msg")
        public String msg = "kept";
    }

    @Test
    public void fillsNestedObjectsListsAndStatusBoolean() {
        Response response = new Response();
        // The id "5" is a quoted string, yet it lands in the int field as 5.
        assertSame(response, response.fromJSONString("{\"status\":\"success\",\"res\":{\"id\":\"5\",\"title\":\"t\"},"
                + "\"replies\":[{\"id\":1,\"content\":\"a\"},{\"id\":2,\"name\":\"n\"}],\"r\":[3,0,4],\"msg\":null}"));

        assertTrue(response.isSuccess);
        assertEquals(5, response.item.id);
        assertEquals("t", response.item.name);
        assertEquals(2, response.replies.size());
        assertEquals(Reply.class, response.replies.get(0).getClass());
        assertEquals("a", response.replies.get(0).content);
        assertEquals(2, response.replies.get(1).id);
        assertEquals("n", ((Item) response.replies.get(1)).name);
        assertEquals("none", ((Item) response.replies.get(0)).name);
        assertEquals(Arrays.asList(3, 0, 4), response.chart);
        // A JSON null for "msg" leaves the initial "kept" in place instead of clearing it.
        assertEquals("kept", response.msg);

        assertFalse(((Response) new Response().fromJSONString("{\"status\":\"fail\"}")).isSuccess);
    }

    @Test
    public void badInputGivesNull() {
        // Plain text, a top-level array and a null argument all give null rather than a partly
        // filled object.
        assertNull(new Response().fromJSONString("not json"));
        assertNull(new Response().fromJSONString("[1,2]"));
        assertNull(new Response().fromJSONString(null));
    }
}
