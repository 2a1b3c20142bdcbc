// Stand-in for Bukkit.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}
	/**
	 * Exact match only; Bukkit also matches case-insensitive prefixes.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}
	public static void broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
	}
}
