/*
 * Plugin entry point that registers the command executor and the listener and holds the shared
 * toggles as static fields read by both. onEnable registers first and then turns PVP on and the
 * other three flags off. GmJoin stays null until /gmjoin sets it, which leaves the game mode of
 * joining players untouched.
 */
package me.nvz.time;

import me.nvz.time.commands.cmds;
import me.nvz.time.event.event;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	static	main main;
	public static Boolean IsDeathSpec;
	public static Boolean IsPVP;
	public static Boolean IsMute;
	public static Boolean IsNightVision;
	public static GameMode GmJoin;
	public void onEnable() {
		// Keeps the running instance so getMain can return it.
		main = this;
		register();
		IsPVP = true;
		IsDeathSpec = false;
		IsMute = false;
		IsNightVision = false;
		
	}
	
	public void onDisable() {
		
	}
	
	public void register() {
		PluginManager pm = Bukkit.getPluginManager();
		// Each name must be declared in the plugin description, since getCommand returns null
		// otherwise; every name gets its own executor, and they share state only through these
		// statics.
		getCommand("deathspec").setExecutor(new cmds());
		getCommand("healall").setExecutor(new cmds());
		getCommand("alive").setExecutor(new cmds());
		getCommand("pvp").setExecutor(new cmds());
		getCommand("mute").setExecutor(new cmds());
		getCommand("nv").setExecutor(new cmds());
		getCommand("glow").setExecutor(new cmds());
		getCommand("gmjoin").setExecutor(new cmds());
		getCommand("launch").setExecutor(new cmds());
		pm.registerEvents(new event(), this);
	}
	
	public static main getMain() {
		return main;
	}
	public static Boolean getIsDeathSpec() {
		return IsDeathSpec;
	}
	public static Boolean getIsPVP() {
		return IsPVP;
	}
	public static Boolean getIsMute() {
		return IsMute;
	}
	public static Boolean getIsNightVision() {
		return IsNightVision;
	}
	public static GameMode getGmJoin() {
		return GmJoin;
	}
	
	
}
