// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	public boolean op;
	public double health = 20;
	public int food = 20;
	GameMode gameMode = GameMode.SURVIVAL;
	public Set<PotionEffectType> effects = new HashSet<>();
	public Vector velocity = new Vector(0, 0, 0);
	public String displayName;
	public List<String> messages = new ArrayList<>();
	public Player(String name) {
		super(name);
		displayName = name;
	}
	public boolean isOp() {
		return op;
	}
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
	/**
	 * No range check; Bukkit throws IllegalArgumentException outside 0 to max health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}
	/**
	 * Fixed at 20; Bukkit returns the player's current maximum, which can change.
	 */
	public double getMaxHealth() {
		return 20;
	}
	public void setFoodLevel(int food) {
		this.food = food;
	}
	public GameMode getGameMode() {
		return gameMode;
	}
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}
	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect.type);
	}
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String toString() {
		return name + ": op " + op + ", health " + health + ", food " + food + ", " + gameMode + ", effects " + effects
				+ ", velocity " + velocity + ", display name " + displayName;
	}
}
