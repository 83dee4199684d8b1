/*
 * Bounded least-recently-used map from hotspot key to record, used as the store's read cache.
 */
package h.r0.a.a.a.location;

import java.util.LinkedHashMap;
import java.util.Map;

// access-ordered map that drops the least recently used entry beyond its capacity
public final class ApLruCache extends LinkedHashMap
{
	private static final long serialVersionUID = 1222263379768558815L;
	public final int capacity;

	public ApLruCache(int capacity)
	{
		// The true flag orders entries by access, so get moves an entry to the end and the eldest
		// entry is the least recently used.
		super(capacity, 0.75F, true);
		this.capacity = capacity;
	}

	public final synchronized Object putEntry(String key, Object value)
	{
		return super.put(key, value);
	}

	@Override
	public final synchronized Object get(Object key)
	{
		return super.get(key);
	}

	@Override
	public final Object put(Object key, Object value)
	{
		// Routes through the synchronized putEntry; a key that is not a String throws
		// ClassCastException.
		return putEntry((String)key, value);
	}

	@Override
	public final synchronized boolean removeEldestEntry(Map.Entry entry)
	{
		// LinkedHashMap calls this after each insertion; once size exceeds capacity it removes the
		// eldest entry, so the map holds at most capacity entries.
		return size() > capacity;
	}
}
