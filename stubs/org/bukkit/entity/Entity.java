// Stand-in for Bukkit.
package org.bukkit.entity;

public class Entity {
	String name;
	public Entity(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
}
