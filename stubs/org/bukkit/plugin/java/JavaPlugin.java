// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class JavaPlugin {
	/**
	 * Public here; Bukkit's loader sets it.
	 */
	public File dataFolder;
	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return dataFolder; }
	public void onEnable() {}
	public void onDisable() {}
}
