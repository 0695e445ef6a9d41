// Anti-cheat API stand-in.
package me.themuhammed2188.pac.api;

public class PACAPI {
	public PACAPI(Object plugin) {}
}
