// Anti-cheat API stand-in.
package me.themuhammed2188.pac.api;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerViolationEvent extends Event {
	private final Player player;
	private final String hackType;
	private final int vl;
	public PlayerViolationEvent(Player player, String hackType, int vl) { this.player = player; this.hackType = hackType; this.vl = vl; }
	public Player getPlayer() { return player; }
	public String getHackType() { return hackType; }
	public int getVL() { return vl; }
}
