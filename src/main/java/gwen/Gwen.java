/*
 * Bans players flagged by an external violation API, with a short guardian spectacle first.
 * onViolation maps each reported hack type to a display name and compares its violation level to a
 * per-type threshold. Below the threshold it messages staff; at or above it, GwenBan freezes the
 * player and spawns four custom guardians one tick later. A repeating task keeps the guardians
 * above the player, and 80 ticks later a second task plays explosions, kicks, bans, announces and
 * removes every guardian. The banned list, the current player field, the four NPC fields and the
 * hack-type map are the state these handlers share.
 */
package gwen;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import me.themuhammed2188.pac.api.PACAPI;
import me.themuhammed2188.pac.api.PlayerViolationEvent;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import nms.CustomEntityType;
import nms.GwenNpc;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

public class Gwen extends JavaPlugin implements Listener {
	/**
	 * Built from this plugin in onEnable and held statically so the violation API stays tied to
	 * the plugin.
	 */
	public static PACAPI api;
	
	/**
	 * Filled only by GwenBan and emptied only by the clear calls in onEnable and onDisable;
	 * membership is what the move, interact and damage handlers check.
	 */
	ArrayList<Player> banned = new ArrayList<Player>();
	/**
	 * The player from the most recent GwenBan call, or null before any ban; both the follow task
	 * and the targeting handler read it.
	 */
	Player player;
	GwenNpc gwenNpc, gwenNpc2, gwenNpc3, gwenNpc4;
	/**
	 * Holds the latest display name per player, such as "Kill Aura", and fills %hackType% when the
	 * ban task builds its reason and announcement.
	 */
	private HashMap<Player,String> hackTypes = new HashMap<Player,String>();
	FileConfiguration langConfig;
	public void onEnable() {
		api = new PACAPI(this);
		getServer().getPluginManager().registerEvents(this, this);
		CustomEntityType.unregisterEntities();
		// A missing lang.yml loads as an empty configuration, so all three defaults get written on
		// first start.
		File langYml = new File(getDataFolder() + "/lang.yml");
		langConfig = YamlConfiguration.loadConfiguration(langYml);
		
		// If any one of the three keys is missing, it is set to its default; the others keep theirs.
		if (!(langConfig.contains("banReason")) || !(langConfig.contains("alertMessage")) || !(langConfig.contains("banAnnounceMessage"))) {
			langConfig.set("banReason", langConfig.getString("banReason", "GWEN - %hackType%"));
			langConfig.set("alertMessage", langConfig.getString("alertMessage", "§b§kA§r §c§lGWEN > §6%player% §esupected of §6%hackType% %VL%§e."));
			langConfig.set("banAnnounceMessage", langConfig.getString("banAnnounceMessage", "§b§kA§r §c§lGWEN > §6%player% §ewas banned. I am always watching"));
		}
		// Saved on every enable, so defaults filled above are persisted; a failed save is only
		// printed.
		saveCustomYml(langConfig, langYml);
		
		// Scans the worlds of online players only, so at a startup with nobody online nothing is
		// removed.
		for(Player player : Bukkit.getOnlinePlayers()){
			for(Entity e : player.getWorld().getEntities()){
				if(e.getType().equals(EntityType.GUARDIAN)){
					e.remove();
					NoAI(e);
				}
			}
		}
		BukkitScheduler scheduler = getServer().getScheduler();
		// Every tick, keep the four guardians hovering around the last banned player
		scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run()
			{
				// All four fields stay null until the first ban's spawn task runs, so before that
				// the task does nothing. Example: a player at (10,64,10) puts the guardians at
				// (13,69,13), (7,69,7), (13,69,7) and (7,69,13).
				if(gwenNpc != null && gwenNpc2 != null && gwenNpc3 != null && gwenNpc4 != null ){
					Location loc = player.getLocation().add(new Vector(3,5,3));
					Location loc2 = player.getLocation().add(new Vector(-3,5,-3));
					Location loc3 = player.getLocation().add(new Vector(3,5,-3));
					Location loc4 = player.getLocation().add(new Vector(-3,5,3));
					gwenNpc.getBukkitEntity().teleport(loc);
					gwenNpc2.getBukkitEntity().teleport(loc2);
					gwenNpc3.getBukkitEntity().teleport(loc3);
					gwenNpc4.getBukkitEntity().teleport(loc4);
				}
			}
		}, 0L, 1);
		banned.clear();
		hackTypes.clear();
	}
	/**
	 * Catches the IOException and prints it, so callers continue with no sign of failure.
	 */
	public void saveCustomYml(FileConfiguration ymlConfig, File ymlFile) {
		 
	    try {
	    	ymlConfig.save(ymlFile);
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	 
	}
	// Stops the entity and writes NoAI into its NBT data
	public void NoAI (Entity bukkitEntity) {
		net.minecraft.server.v1_8_R3.Entity nmsEntity = ((CraftEntity) bukkitEntity)
				.getHandle();
		NBTTagCompound tag = nmsEntity.getNBTTag();
		// Falls back to a fresh compound when the entity has no tag, so the NoAI flag can still be
		// set.
		if (tag == null) {
			tag = new NBTTagCompound();
		}
		nmsEntity.g(0.0D, 0.0D, 0.0D);
		nmsEntity.c(tag);
		tag.setInt("NoAI", 1);
		nmsEntity.f(tag);
	}
	public void onDisable() {
		CustomEntityType.unregisterEntities();
		for(Player player : Bukkit.getOnlinePlayers()){
			for(Entity e : player.getWorld().getEntities()){
				if(e.getType().equals(EntityType.GUARDIAN)){
					e.remove();
				}
			}
		}
		banned.clear();
		hackTypes.clear();
	}
	@EventHandler 
	public void PlayerMove(PlayerMoveEvent e) {
		// Cancelling movement holds a banned player in place through the 80-tick wait before the
		// kick.
		if (banned.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void PlayerInteract (PlayerInteractEvent e) {
		if (banned.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void EntityDamageByEntity(EntityDamageByEntityEvent e) {
		try {
			// Either side may be any entity, not only a player; any exception here is swallowed
			// and the event goes through.
			if (banned.contains(e.getDamager()) || (banned.contains(e.getEntity()))) {
				e.setCancelled(true);
			}
		}catch(Exception e1) {
			
		}
	}
	
	@EventHandler
	public void onViolation(PlayerViolationEvent e){
		// Later reports for a player already being banned are dropped, so no second ban, alert or
		// map update happens.
		if(banned.contains(e.getPlayer())){
			return;
		}
		
		Player player = e.getPlayer();
		String hackType =  e.getHackType();
		int VL = e.getVL();
		// An Angle report at level 1 leaves early, before the map update and before the event is
		// cancelled.
		if(hackType.equals("Angle") && VL == 1){
			return;
		}
		else if(hackType.equals("Angle") || hackType.equals("KillAura") || hackType.equals("KillAuraLegit")){
			hackType = "Kill Aura";
		}
		else if(hackType.equals("MorePackets")){
			hackType = "Blink";
		}
			// Thresholds apply to the mapped name: "Angle" at VL 2 becomes Kill Aura and bans,
			// Flight at VL 3 only alerts, and Blink bans at any level.
			if(VL >= 2 && hackType.equals("Kill Aura")) {
				GwenBan(player);
			}
			else if (VL >= 4 && hackType.equals("Flight")) {
				GwenBan(player);
			}
			else if(hackType.equals("Blink")){
				GwenBan(player);
			}else {
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (p.hasPermission("gwen.staff")) {
						// The message is rebuilt from the template for each staff member,
						// replacing all three placeholders.
						String message = langConfig.getString("alertMessage");
						message = message.replaceAll("%hackType%", hackType);
						message = message.replaceAll("%player%",  player.getName());
						message = message.replaceAll("%VL%", VL +"");
						p.sendMessage(message);
					}
				}
			}
			// Stored after GwenBan returns, which is still well before the 80-tick ban task reads
			// it.
			hackTypes.put(player, hackType);
		e.setCancelled(true);
		
	}
	@EventHandler
	public void onEntityTargetEvent(EntityTargetEvent ete){
		if(ete.getEntity().getType().equals(EntityType.GUARDIAN)) {
			// Every guardian on the server is sent at the last banned player, not only the four
			// spawned ones.
			ete.setTarget(player);
		}
	}
	
	/**
	 * Freezes the player, spawns four guardians one tick later, and after 80 ticks plays
	 * explosions, kicks, bans, announces and clears guardians; later calls for the same player are
	 * ignored.
	 */
	public void GwenBan(final Player player) {
		if (!banned.contains(player)){
			banned.add(player);
			this.player = player;
			// Registering the custom entity types comes before the spawn task creates GwenNpc
			// instances.
			CustomEntityType.registerEntities();
			
			// Same offsets the follow task uses, so the guardians appear where the repeating task
			// will keep them.
			final Location loc = player.getLocation().add(new Vector(3,5,3));
			final Location loc2 = player.getLocation().add(new Vector(-3,5,-3));
			final Location loc3 = player.getLocation().add(new Vector(3,5,-3));
			final Location loc4 = player.getLocation().add(new Vector(-3,5,3));
			loc.setPitch(45);
			loc.setYaw(45);
			loc2.setPitch(45);
			loc2.setYaw(45);
			loc3.setPitch(45);
			loc3.setYaw(45);
			loc3.setPitch(45);
			loc3.setYaw(45);
			loc4.setPitch(-45);
			loc4.setYaw(-45);
			BukkitScheduler scheduler = getServer().getScheduler();
			// Runs one tick later on the main thread, adding each NPC to the world of the first
			// location as a custom spawn.
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run()
				{
					gwenNpc = new GwenNpc(loc);
					((CraftWorld)loc.getWorld()).getHandle().addEntity(gwenNpc, CreatureSpawnEvent.SpawnReason.CUSTOM);
					gwenNpc2 = new GwenNpc(loc2);
					((CraftWorld)loc.getWorld()).getHandle().addEntity(gwenNpc2, CreatureSpawnEvent.SpawnReason.CUSTOM);
					gwenNpc3 = new GwenNpc(loc3);
					((CraftWorld)loc.getWorld()).getHandle().addEntity(gwenNpc3, CreatureSpawnEvent.SpawnReason.CUSTOM);
					gwenNpc4 = new GwenNpc(loc4);
					((CraftWorld)loc.getWorld()).getHandle().addEntity(gwenNpc4, CreatureSpawnEvent.SpawnReason.CUSTOM);
				}
			}, 1L);
			// 80 ticks is four seconds at the normal 20 ticks per second; the player stays frozen
			// meanwhile.
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run()
				{
					// Pairs a huge explosion effect and sound at the player and at five spots one
					// block away.
					player.getWorld().playEffect(player.getLocation(), Effect.EXPLOSION_HUGE, 0);
					player.getWorld().playSound(player.getLocation(), Sound.EXPLODE, 1.0F, 1.0F);
					player.getWorld().playEffect(player.getLocation().add(new Vector(1,0,0)), Effect.EXPLOSION_HUGE, 0);
					player.getWorld().playSound(player.getLocation().add(new Vector(1,0,0)), Sound.EXPLODE, 1.0F, 1.0F);
					player.getWorld().playEffect(player.getLocation().add(new Vector(-1,0,0)), Effect.EXPLOSION_HUGE, 0);
					player.getWorld().playSound(player.getLocation().add(new Vector(-1,0,0)), Sound.EXPLODE, 1.0F, 1.0F);
					player.getWorld().playEffect(player.getLocation().add(new Vector(0,0,-1)), Effect.EXPLOSION_HUGE, 0);
					player.getWorld().playSound(player.getLocation().add(new Vector(0,0,-1)), Sound.EXPLODE, 1.0F, 1.0F);
					player.getWorld().playEffect(player.getLocation().add(new Vector(0,0,1)), Effect.EXPLOSION_HUGE, 0);
					player.getWorld().playSound(player.getLocation().add(new Vector(0,0,1)), Sound.EXPLODE, 1.0F, 1.0F);
					player.getWorld().playEffect(player.getLocation().add(new Vector(0,1,0)), Effect.EXPLOSION_HUGE, 0);
					player.getWorld().playSound(player.getLocation().add(new Vector(0,1,0)), Sound.EXPLODE, 1.0F, 1.0F);
					// Both texts come from lang.yml; the announcement template may carry
					// %hackType% even though its default does not.
					String reason = langConfig.getString("banReason");
					reason = reason.replaceAll("%hackType%", hackTypes.get(player));
					reason = reason.replaceAll("%player%", player.getName());
					String message = langConfig.getString("banAnnounceMessage");
					message = message.replaceAll("%player%", player.getName());
					message = message.replaceAll("%hackType%", hackTypes.get(player));
					// The kick comes first, then a console ban command and a name ban-list entry
					// with source "GWEN", then the server-wide broadcast.
					player.kickPlayer(reason);
					Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "ban " + player.getName() + " " + reason);
					Bukkit.getBanList(BanList.Type.NAME).addBan(player.getName(), reason, null, "GWEN");
					Bukkit.broadcastMessage(message);
					for(Player player : Bukkit.getOnlinePlayers()){
						for(Entity e : player.getWorld().getEntities()){
							if(e.getType().equals(EntityType.GUARDIAN)){
								e.remove();
							}
						}
					}
				}
			}, 80L);
		}
	}
}
