// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Reads JSON text: objects become Map.MyMap and arrays List. */
public class JSONParser {
	private String text;

	/** Only keeps the text: it is parsed when a value is asked for. */
	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		return toList(new JSONArray(text));
	}

	private static List toList(JSONArray array) throws JSONException {
		List list = new List();
		list.Initialize();
		for (int i = 0; i < array.length(); i++)
			list.Add(convert(array.get(i)));
		return list;
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONArray)
			return toList((JSONArray) value);
		if (value instanceof JSONObject) {
			Map.MyMap map = new Map.MyMap();
			for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(((JSONObject) value).get(key)));
			}
			return map;
		}
		return value;
	}
}
