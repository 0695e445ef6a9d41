// Bukkit stand-in.
package org.bukkit;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BanList {
	public enum Type { NAME }
	public final Map<String, List<String>> entries = new HashMap<>();
	/**
	 * Drops expires, which Bukkit stores.
	 */
	public void addBan(String target, String reason, Date expires, String source) { entries.put(target, Arrays.asList(reason, source)); }
}
