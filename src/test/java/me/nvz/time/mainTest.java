/*
 * Drives the plugin through the stub server's typed lines and checks the results on stub players:
 * permission refusal, the PVP toggle, healing and the alive count, night vision and glowing, the
 * join game mode, launching, death handling and chat muting. Before each test the server is loaded
 * afresh with Steve and Alex online and only Steve opped, and results are read from public player
 * fields or from the last message a player received.
 */
package me.nvz.time;

import static org.bukkit.GameMode.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.bukkit.server.run;
import static org.junit.Assert.*;

import me.nvz.time.commands.cmds;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.server;
import org.junit.Before;
import org.junit.Test;

public class mainTest {
	Player steve, alex;

	@Before
	public void load() throws Exception {
		// GmJoin is static, so it survives server.load(); clearing it stops a /gmjoin from an
		// earlier test from changing the mode of players who join later.
		main.GmJoin = null;
		server.load();
		steve = join("Steve");
		alex = join("Alex");
		run("op Steve");
	}

	static Player join(String name) throws Exception {
		run("join " + name);
		return Bukkit.getPlayer(name);
	}
	/**
	 * Throws IndexOutOfBoundsException when the player has received no messages.
	 */
	static String last(Player p) {
		return p.messages.get(p.messages.size() - 1);
	}

	@Test
	public void onlyOpsRunCommands() throws Exception {
		run("Alex /pvp");
		assertEquals(ChatColor.RED + "You don't have permission to do this.", last(alex));
		assertTrue(main.IsPVP);
	}

	@Test
	public void pvpOffCancelsPlayerHitsOnly() throws Exception {
		run("Steve /pvp");
		assertEquals(cmds.prefix + "PVP is now " + ChatColor.RED + "off", last(steve));
		run("hit Alex Steve");
		run("hit Zombie Steve");
		// Alex's hit was cancelled but the zombie's landed, so 20 - 1 = 19; once PVP is back on,
		// Alex's next hit brings it to 18.
		assertEquals(19, steve.health, 0);
		run("Steve /pvp");
		run("hit Alex Steve");
		assertEquals(18, steve.health, 0);
	}

	@Test
	public void healallAndAlive() throws Exception {
		alex.health = 3;
		alex.food = 2;
		run("Steve /healall");
		assertEquals(20, alex.health, 0);
		assertEquals(20, alex.food);
		assertEquals(cmds.prefix + ChatColor.GREEN + "You have been healed.", last(alex));
		alex.setGameMode(CREATIVE);
		join("Notch").setGameMode(ADVENTURE);
		join("Herobrine").setGameMode(SPECTATOR);
		run("Steve /alive");
		// Of Steve (survival), Alex (creative), Notch (adventure) and Herobrine (spectator),
		// exactly two must be counted.
		assertEquals(cmds.prefix + "Now there are " + ChatColor.GREEN + 2 + ChatColor.GRAY + " player alive.", last(steve));
	}

	@Test
	public void nightVisionAndGlow() throws Exception {
		run("Steve /nv");
		assertTrue(alex.effects.contains(NIGHT_VISION));
		// Notch joins after /nv, so the effect must also be applied on join.
		assertTrue(join("Notch").effects.contains(NIGHT_VISION));
		run("Steve /nv");
		assertFalse(alex.effects.contains(NIGHT_VISION));
		run("Steve /glow");
		assertTrue(alex.effects.contains(GLOWING));
	}

	@Test
	public void gmjoinSetsJoinGameMode() throws Exception {
		assertEquals(SURVIVAL, join("Notch").getGameMode());
		run("Steve /gmjoin");
		assertEquals(ChatColor.RED + "/gmjoin [0,1,2,3]", last(steve));
		GameMode[] modes = {SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR};
		// Counting down changes the mode at every step, so no check can pass on the setting left
		// by the step before.
		for (int i = 3; i >= 0; i--) {
			run("Steve /gmjoin " + i);
			assertEquals(modes[i], join("P" + i).getGameMode());
		}
	}

	@Test
	public void launchThrowsPlayerUp() throws Exception {
		run("Steve /launch");
		assertEquals(ChatColor.RED + "/launch [Player]", last(steve));
		run("Steve /launch Alex");
		assertEquals("0.0,10.0,0.0", alex.velocity.toString());
	}

	@Test
	public void deathTurnsNameRedAndSpectates() throws Exception {
		run("die Alex");
		assertEquals(ChatColor.RED + "Alex" + ChatColor.RESET + " died", last(steve));
		assertEquals(SURVIVAL, alex.getGameMode());
		run("Steve /deathspec");
		run("Steve /nv");
		run("die Alex");
		// The stub clears effects on death before it fires respawn, so the night vision seen here
		// was applied again after respawn.
		assertEquals(SPECTATOR, alex.getGameMode());
		assertTrue(alex.effects.contains(NIGHT_VISION));
	}

	@Test
	public void chatMuteAndReady() throws Exception {
		run("Alex !ready");
		assertTrue(steve.messages.contains(ChatColor.YELLOW + "Alex" + ChatColor.GREEN + " is ready!"));
		assertEquals("<" + ChatColor.AQUA + "Alex" + ChatColor.WHITE + "> !ready", last(steve));
		run("Steve /mute");
		assertEquals(cmds.prefix + ChatColor.AQUA + "Steve" + ChatColor.GRAY + " has mute server chat.", last(alex));
		run("Alex hi");
		assertEquals(ChatColor.RED + "Chat is now muted.", last(alex));
		run("Steve hi");
		assertEquals("<" + ChatColor.AQUA + "Steve" + ChatColor.WHITE + "> hi", last(alex));
	}
}
