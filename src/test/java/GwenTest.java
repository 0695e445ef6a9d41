/*
 * Drives the plugin through the Example harness in a fresh temporary folder per test, firing
 * reports and events, advancing scheduler ticks, then checking lang.yml, the guardians in the
 * world, cancellations, messages, kicks and bans.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import nms.GwenNpc;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GwenTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Example server;
	Player staff, steve;
	File lang;

	@Before
	public void start() throws Exception {
		server = new Example(folder.getRoot());
		staff = server.staff;
		steve = server.player("Steve");
		lang = new File(folder.getRoot(), "lang.yml");
	}

	@Test
	public void enableCompletesLangAndRemovesGuardiansAsDoesDisable() throws Exception {
		Files.write(lang.toPath(), "banReason: r\nalertMessage: m\n".getBytes());
		// This guardian exists before enabling, so the empty guardians() result after onEnable
		// shows that enabling removed it.
		server.world.getHandle().addEntity(new GwenNpc(server.at(0)), null);
		server.plugin.onEnable();
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(lang);
		assertEquals("r", yml.getString("banReason"));
		assertTrue(yml.contains("banAnnounceMessage"));
		assertEquals("", server.guardians());
		server.report(steve, "MorePackets", 1);
		server.ticks(1);
		// One tick after the report a guardian exists, and a second report in that state is not
		// cancelled.
		assertFalse(server.guardians().isEmpty() || server.report(steve, "MorePackets", 1));
		server.plugin.onDisable();
		assertEquals("", server.guardians());
		server.plugin.onEnable();
		assertTrue(server.report(steve, "MorePackets", 1));
	}
	@Test
	public void banFreezesSpawnsGuardiansThatFollowAndTargetThenKicksBansAndAnnounces() throws Exception {
		server.plugin.onEnable();
		server.report(steve, "Flight", 4);
		assertTrue(server.call(new PlayerMoveEvent(steve)) && server.call(new PlayerInteractEvent(steve)) && server.call(new EntityDamageByEntityEvent(staff, steve)) && server.call(new EntityDamageByEntityEvent(steve, staff)));
		assertFalse(server.call(new PlayerMoveEvent(staff)));
		server.ticks(1);
		// Steve stands at 10 64 10, so the guardians sit at x and z 3 either side of 10, at y 69.
		assertEquals("13 69 13 45 45, 7 69 7 45 45, 13 69 7 45 45, 7 69 13 -45 -45, ", server.guardians());
		assertSame(steve, server.targetOf(server.world.getEntities().get(3)));
		steve.teleport(server.at(20));
		server.ticks(78);
		// After the teleport to 20, tick 79 shows them moved to 3 either side of 20, with yaw and
		// pitch 0.
		assertEquals("23 69 23 0 0, 17 69 17 0 0, 23 69 17 0 0, 17 69 23 0 0, ", server.guardians());
		server.ticks(1);
		// Tick 80 after the report brings the staff message, kick, ban entry and console command
		// together.
		assertEquals("Staff got: [§b§kA§r §c§lGWEN > §6Steve §ewas banned. I am always watching]\nKick: GWEN - Flight\nBans: {Steve=[GWEN - Flight, GWEN]}\nCommands: [ban Steve GWEN - Flight]", server.outcome(steve));
		assertEquals("", server.guardians());
	}
	@Test
	public void alertsGoToStaffWithOwnLangBelowEachBanRule() throws Exception {
		Files.write(lang.toPath(), "banReason: r %hackType%\nalertMessage: a %player% %hackType% %VL%\nbanAnnounceMessage: b\n".getBytes());
		server.plugin.onEnable();
		Player angle = server.player("A");
		assertFalse(server.report(angle, "Angle", 1));
		assertTrue(server.report(steve, "KillAura", 1));
		server.report(steve, "Flight", 3);
		// Only Steve's two reports reached staff, with KillAura shown as Kill Aura; A's Angle
		// report at VL 1 sent none.
		assertEquals("[a Steve Kill Aura 1, a Steve Flight 3]", staff.messages.toString());
		assertTrue(steve.messages.isEmpty());
		server.report(angle, "Angle", 2);
		server.report(steve, "MorePackets", 1);
		server.ticks(80);
		// The Angle report ends in a ban reason naming Kill Aura, and MorePackets in one naming
		// Blink.
		assertEquals("r Kill Aura r Blink", angle.kickMessage + " " + steve.kickMessage);
	}
}
