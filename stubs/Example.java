// The start: plays the server's part; args: player, hack type, VL.
import java.io.File;
import java.util.Map;

import me.themuhammed2188.pac.api.PlayerViolationEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Example {
	/**
	 * Bukkit's Server is an interface, but this stub's Server is a class built directly.
	 */
	Server server = new Server();
	CraftWorld world = new CraftWorld();
	Player staff;
	JavaPlugin plugin;

	Example(File dataFolder) throws Exception {
		Bukkit.setServer(server);
		staff = new Player("Admin", at(0), "gwen.staff");
		Map<String, String> yml = new Yaml().load(Example.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
		// Bukkit's JavaPlugin keeps its data folder private and gets it from the plugin loader,
		// but this stub's is a field set here.
		plugin.dataFolder = dataFolder != null ? dataFolder : new File("plugins", yml.get("name"));
	}
	Location at(double x) {
		return new Location(world, x, 64, x, 0, 0);
	}
	Player player(String name) {
		return new Player(name, at(10), null);
	}
	boolean call(Event event) throws Exception {
		server.getPluginManager().callEvent(event);
		// Bukkit's Event has no isCancelled, since only Cancellable events carry it, but this
		// stub's Event offers it on every event.
		return event.isCancelled();
	}
	// A report's hack type is not a literal.
	boolean report(Player player, String hackType, int vl) throws Exception {
		return call(new PlayerViolationEvent(player, new String(hackType), vl));
	}
	Entity targetOf(Entity entity) throws Exception {
		EntityTargetEvent event = new EntityTargetEvent(entity, null);
		call(event);
		return event.getTarget();
	}
	void ticks(int count) {
		while (count-- > 0) server.getScheduler().tick();
	}
	String guardians() {
		String found = "";
		for (Entity e : world.getEntities()) {
			net.minecraft.server.v1_8_R3.Entity g = ((CraftEntity) e).getHandle();
			found += (int) g.locX + " " + (int) g.locY + " " + (int) g.locZ + " " + (int) g.yaw + " " + (int) g.pitch + ", ";
		}
		return found;
	}
	String outcome(Player player) {
		return "Staff got: " + staff.messages + "\nKick: " + player.kickMessage + "\nBans: " + server.banList.entries + "\nCommands: " + server.commands;
	}

	public static void main(String[] args) throws Exception {
		Example example = new Example(null);
		Player player = example.player(args[0]);
		example.plugin.onEnable();
		example.report(player, args[1], Integer.parseInt(args[2]));
		example.ticks(1);
		System.out.println("Guardians (x y z yaw pitch): " + example.guardians() + "\nMove cancelled: " + example.call(new PlayerMoveEvent(player)));
		if (!example.world.getEntities().isEmpty()) System.out.println("A guardian targets " + ((Player) example.targetOf(example.world.getEntities().get(0))).getName());
		example.ticks(79);
		System.out.println(example.outcome(player));
		example.plugin.onDisable();
	}
}
