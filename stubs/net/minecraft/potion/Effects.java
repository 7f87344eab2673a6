// Stand-in for Minecraft 1.16.5's Effects: the one effect this mod checks.
package net.minecraft.potion;

public class Effects {
	public static final Effect field_204839_B = new Effect();
}
