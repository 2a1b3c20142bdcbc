// Stand-in for Bukkit.
package org.bukkit.potion;

public class PotionEffect {
	public PotionEffectType type;
	/**
	 * Duration, amplifier and ambient are dropped; Bukkit keeps them.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
		this.type = type;
	}
}
