/*
 * Applies the toggles held in main's static fields to server events as they happen. A death can
 * move the player to spectator and recolours their name in the death message. Respawns and joins
 * apply or remove night vision, and joins also apply the chosen join game mode. Player-on-player
 * hits are cancelled while PVP is off, and chat is blocked for non-operators while muted. The
 * listener keeps no state of its own, so it depends on onEnable having set the flags.
 */
package me.nvz.time.event;

import me.nvz.time.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class event implements Listener{
	@EventHandler
	public void onDeath(PlayerDeathEvent deathEvent) {
		Player p = deathEvent.getEntity();
		if (main.getIsDeathSpec()) {
			// Switching to spectator here keeps the player out of the alive command's count.
			p.setGameMode(GameMode.SPECTATOR);
		}
		// Wraps each occurrence of the player's name in red followed by a reset, so for a player
		// named A the message "A fell" shows a red "A" and then " fell" in the default colour.
		deathEvent.setDeathMessage(
				deathEvent.getDeathMessage().replaceAll(deathEvent.getEntity().getName(), ChatColor.RED + "" + deathEvent.getEntity().getName() + ChatColor.RESET));
	}
	@EventHandler
	public void onRespawn(PlayerRespawnEvent respawnEvent) {
		// Night vision is granted on respawn only when death spectate and night vision are both
		// on; otherwise nothing is added here.
		if (main.getIsDeathSpec() && main.getIsNightVision()) {
			respawnEvent.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 200000, 255, true));
		}
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent joinEvent) {
		Player p = joinEvent.getPlayer();
		// Joining players get the effect while the flag is on and lose it while it is off, so an
		// effect from an earlier session doesn't outlast a toggle.
		if (main.getIsNightVision()) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 200000, 255, true));
		}else if (!main.getIsNightVision()) {
			p.removePotionEffect(PotionEffectType.NIGHT_VISION);
		}
		// No join game mode until /gmjoin has been used
		if (main.getGmJoin() != null) {
			p.setGameMode(main.getGmJoin());
		}
	}
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent damageEvent) {
		// Only hits where both the victim and the damager are players are cancelled, and only
		// while PVP is off.
		if (damageEvent.getEntity() instanceof Player) {
			if (damageEvent.getDamager() instanceof Player) {
				if (!main.getIsPVP()) {
					damageEvent.setCancelled(true);
				}
			}
		}
	}
	@EventHandler
	public void onChat(PlayerChatEvent chatEvent) {
		// The display name is reset to the aqua account name on every message, before the mute
		// check runs.
		chatEvent.getPlayer().setDisplayName(ChatColor.AQUA + chatEvent.getPlayer().getName() + ChatColor.WHITE);
		if (main.IsMute) {
			// Operators can still talk while chat is muted.
			if (!chatEvent.getPlayer().isOp()) {
				chatEvent.setCancelled(true);
				chatEvent.getPlayer().sendMessage(ChatColor.RED + "Chat is now muted.");
			}
		}else {
			// The ready announcement only fires while chat is unmuted, and the original message is
			// still sent as well.
			if (chatEvent.getMessage().equalsIgnoreCase("!ready")) {
				Bukkit.broadcastMessage(ChatColor.YELLOW + chatEvent.getPlayer().getName() + ChatColor.GREEN + " is ready!");
			}
		}
	}
	
}
