/*
 * Handles nine operator-only commands through one executor that branches on the command name.
 * Toggle commands flip the static flags held in main. The event listener reads those flags on
 * later deaths, respawns, joins, hits and chat, so a toggle here changes behaviour there with no
 * further calls. The other commands act at once, on every online player or on one named player.
 * Senders that are not players get no reply, non-operators get a refusal, and every path reports
 * the command as handled.
 */
package me.nvz.time.commands;

import me.nvz.time.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class cmds implements CommandExecutor{
	/**
	 * Tag put in front of most replies and broadcasts; usage hints and the permission refusal are
	 * sent without it.
	 */
	public static String prefix = ChatColor.GRAY + "[" + ChatColor.DARK_AQUA + "12T" + ChatColor.AQUA + "Event"
			+ ChatColor.GRAY + "] " + ChatColor.GRAY;
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.isOp()) {
				// Compares the registered command name, not the typed label, so any alias reaches
				// the same branch.
				if (command.getName().equalsIgnoreCase("deathspec")) {
					// The Boolean getter is unboxed here, so onEnable must have set the flag
					// before any command runs; the if/else-if pair makes each toggle flip exactly
					// once.
					if (main.getIsDeathSpec()) {			
						main.IsDeathSpec =  false;
						p.sendMessage(prefix + "Death Spectate is now " + ChatColor.RED + "off");
					}else if (!main.getIsDeathSpec()) {
						main.IsDeathSpec =  true;
						p.sendMessage(prefix + "Death Spectate is now " + ChatColor.GREEN + "on");
					}
				}else if (command.getName().equalsIgnoreCase("healall")) {
					for (Player online : Bukkit.getOnlinePlayers()){
						// Restores each player to their own maximum health and sets the food bar
						// to its full value of 20.
						online.setHealth(online.getMaxHealth());
						online.setFoodLevel(20);
						online.sendMessage(prefix + ChatColor.GREEN + "You have been healed.");
					}
					p.sendMessage(prefix + ChatColor.GREEN + "Heal all online player.");
					return true;
				}else if (command.getName().equalsIgnoreCase("alive")) {
					int alive = 0;
					for (Player online : Bukkit.getOnlinePlayers()){
						// Only survival and adventure count as alive, so dead players moved to
						// spectator by death spectate drop out of the count, and creative players
						// are never counted.
						if (online.getGameMode() == GameMode.SURVIVAL || online.getGameMode() == GameMode.ADVENTURE) {
							alive++;
						}
					}
					p.sendMessage(prefix + "Now there are " + ChatColor.GREEN + alive + ChatColor.GRAY + " player alive.");
					return true;
				}else if (command.getName().equalsIgnoreCase("pvp")) {
					if (main.getIsPVP()) {
						main.IsPVP = false;
						p.sendMessage(prefix + "PVP is now " + ChatColor.RED + "off");
					}else if (!main.getIsPVP()) {
						main.IsPVP = true;
						p.sendMessage(prefix + "PVP is now " + ChatColor.GREEN + "on");
					}
				}else if (command.getName().equalsIgnoreCase("mute")) {
					if (main.getIsMute()) {
						main.IsMute = false;
						// Mute changes are broadcast to everyone and name the operator, while the
						// other toggles only reply to the sender.
						Bukkit.broadcastMessage(prefix + ChatColor.AQUA + p.getName() + ChatColor.GRAY + " has unmute server chat.");
					}else if (!main.getIsMute()) {
						main.IsMute = true;
						Bukkit.broadcastMessage(prefix + ChatColor.AQUA + p.getName() + ChatColor.GRAY + " has mute server chat.");
					}
				}else if (command.getName().equalsIgnoreCase("nv")) {
					if (main.getIsNightVision()) {
						main.IsNightVision = false;
						p.sendMessage(prefix + "Night Vision is now " + ChatColor.RED + "off");
						// Turning the flag off strips the effect from everyone online now; players
						// who join later have it removed by the join listener.
						for (Player online : Bukkit.getOnlinePlayers()){
							online.removePotionEffect(PotionEffectType.NIGHT_VISION);
						}
						return true;
					}else if (!main.getIsNightVision()) {
						main.IsNightVision = true;
						p.sendMessage(prefix + "Night Vision is now " + ChatColor.GREEN + "on");
						for (Player online : Bukkit.getOnlinePlayers()){
							// The flag makes the join listener, and the respawn listener while
							// death spectate is on, grant the same ambient amplifier-255 effect
							// later.
							online.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 200000, 255, true));
						}
						return true;
					}
				}else if (command.getName().equalsIgnoreCase("glow")) {
					p.sendMessage(prefix + "Sending glow effect to all current player in server");
					for (Player online : Bukkit.getOnlinePlayers()){
						// Glowing is not tied to any flag, so only players online at this moment
						// receive it.
						online.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 200000, 255, true));
					}
					return true;
				}else if (command.getName().equalsIgnoreCase("gmjoin")) {
					if (args.length > 0) {
						// Maps ids 0 to 3 onto game modes, for example /gmjoin 2 sets ADVENTURE,
						// which the join listener then applies to every joining player; any other
						// argument is ignored without a reply.
						if (args[0].equalsIgnoreCase("0")) {
							main.GmJoin = GameMode.SURVIVAL;
							p.sendMessage(prefix + "set join gamemode to " + ChatColor.YELLOW + main.GmJoin.toString());
						}else if (args[0].equalsIgnoreCase("1")) {
							main.GmJoin = GameMode.CREATIVE;
							p.sendMessage(prefix + "set join gamemode to " + ChatColor.YELLOW + main.GmJoin.toString());
						}else if (args[0].equalsIgnoreCase("2")) {
							main.GmJoin = GameMode.ADVENTURE;
							p.sendMessage(prefix + "set join gamemode to " + ChatColor.YELLOW + main.GmJoin.toString());
						}else if (args[0].equalsIgnoreCase("3")) {
							main.GmJoin = GameMode.SPECTATOR;
							p.sendMessage(prefix + "set join gamemode to " + ChatColor.YELLOW + main.GmJoin.toString());
						}
					}else {
						p.sendMessage(ChatColor.RED + "/gmjoin [0,1,2,3]");
					}
				}else if (command.getName().equalsIgnoreCase("launch")){
					if (args.length > 0) {
							// Looks up an online player by name; an unknown name gets no reply,
							// and a found player is pushed straight up with a vertical velocity of
							// 10.
							Player sp = Bukkit.getPlayer(args[0]);
							if (sp != null) {
								sp.setVelocity(new Vector(0, 10, 0));
							}
					}else {
						p.sendMessage(ChatColor.RED + "/launch [Player]");
					}
				}
			}else {
				p.sendMessage(ChatColor.RED + "You don't have permission to do this.");
			}
		}
		// Console senders and every finished branch land here and report success, so Bukkit never
		// shows a usage message.
		return true;
	}

}
