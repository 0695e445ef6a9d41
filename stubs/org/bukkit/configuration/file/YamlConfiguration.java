// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			// Nested maps stay plain values; Bukkit makes sections.
			if (file.exists()) config.values.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}
}
