// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.server;

public class JavaPlugin {
	public void onEnable() {
	}
	public Command getCommand(String name) {
		return server.commands.get(name);
	}
}
