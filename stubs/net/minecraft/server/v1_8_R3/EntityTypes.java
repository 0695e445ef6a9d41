// Minecraft server stand-in.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {
	/**
	 * Only d and f; the server's class has more maps.
	 */
	private static final Map<Class<?>, String> d = new HashMap<>();
	private static final Map<Class<?>, Integer> f = new HashMap<>();
}
