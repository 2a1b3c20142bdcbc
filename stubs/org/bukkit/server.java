// Stand-in for the Minecraft server: loads the plugin that plugin.yml names and runs the lines typed on standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class server {
	public static PluginManager pluginManager;
	public static Map<String, Player> players;
	public static Map<String, Command> commands;

	public static void main(String[] args) throws Exception {
		load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				run(in.nextLine());
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

	public static void load() throws Exception {
		pluginManager = new PluginManager();
		players = new LinkedHashMap<>();
		commands = new HashMap<>();
		Map<String, Object> yml = new Yaml().load(server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
		System.out.println("Enabled " + yml.get("name") + " " + yml.get("version"));
	}

	public static void run(String line) throws Exception {
		String[] w = line.trim().split(" +");
		if (w[0].equals("list")) {
			players.values().forEach(System.out::println);
		} else if (w[0].equals("join")) {
			Player p = new Player(w[1]);
			players.put(w[1], p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
		} else if (w[0].equals("op")) {
			player(w[1]).op = true;
		} else if (w[0].equals("die")) {
			PlayerDeathEvent death = new PlayerDeathEvent(player(w[1]), w[1] + " died");
			pluginManager.callEvent(death);
			Bukkit.broadcastMessage(death.getDeathMessage());
			player(w[1]).effects.clear();
			// Respawn fires straight after death here; a real server waits until the player
			// chooses to respawn.
			pluginManager.callEvent(new PlayerRespawnEvent(player(w[1])));
		} else if (w[0].equals("hit")) {
			Player target = player(w[2]);
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(players.containsKey(w[1]) ? players.get(w[1]) : new Entity(w[1]), target);
			pluginManager.callEvent(hit);
			if (!hit.cancelled) {
				// Every uncancelled hit costs exactly 1 health; real damage depends on the
				// attacker and armour.
				target.setHealth(target.health - 1);
			}
		} else if (w.length > 1 && w[1].startsWith("/")) {
			Command command = commands.get(w[1].substring(1).toLowerCase());
			if (command == null) {
				player(w[0]).sendMessage("Unknown command. Type \"/help\" for help.");
			} else {
				// The returned boolean is ignored; Bukkit sends the command's usage message when
				// it is false.
				command.executor.onCommand(player(w[0]), command, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			}
		} else {
			PlayerChatEvent chat = new PlayerChatEvent(player(w[0]), line.trim().substring(w[0].length()).trim());
			pluginManager.callEvent(chat);
			if (!chat.cancelled) {
				Bukkit.broadcastMessage("<" + chat.getPlayer().displayName + "> " + chat.getMessage());
			}
		}
	}

	static Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return players.get(name);
	}
}
