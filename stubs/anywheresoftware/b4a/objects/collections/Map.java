// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

/** A map that keeps its keys in the order they were put. */
public class Map {
	private MyMap map;

	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		map = new MyMap();
	}

	public MyMap getObject() {
		return map;
	}

	public void setObject(MyMap map) {
		this.map = map;
	}

	public Object Put(Object key, Object value) {
		return map.put(key, value);
	}

	public Object Get(Object key) {
		return map.get(key);
	}
}
