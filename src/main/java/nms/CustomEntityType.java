/*
 * Reaches the static EntityTypes maps d and f by reflection and adds or removes a GwenNpc entry in
 * each; unregisterEntities undoes registerEntities.
 */
package nms;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.server.v1_8_R3.EntityTypes;

// Registers GwenNpc as a guardian (Guardian, 68).
public class CustomEntityType {
	public static void registerEntities() {
		map("d").put(GwenNpc.class, "Guardian");
		map("f").put(GwenNpc.class, 68);
	}
	public static void unregisterEntities() {
		map("d").remove(GwenNpc.class);
		map("f").remove(GwenNpc.class);
	}
	/**
	 * Any reflection failure becomes an unchecked IllegalStateException on the first lookup.
	 */
	@SuppressWarnings("unchecked")
	private static Map<Class<?>, Object> map(String name) {
		try {
			Field field = EntityTypes.class.getDeclaredField(name);
			field.setAccessible(true);
			return (Map<Class<?>, Object>) field.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
