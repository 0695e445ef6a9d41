// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>();
	public boolean contains(String path) { return values.containsKey(path); }
	public void set(String path, Object value) { values.put(path, value); }
	/**
	 * Casts, so a non-string value throws; Bukkit returns its toString.
	 */
	public String getString(String path) { return (String) values.get(path); }
	public String getString(String path, String def) { return contains(path) ? getString(path) : def; }
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
	}
}
