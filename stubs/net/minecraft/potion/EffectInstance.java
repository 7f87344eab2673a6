// Stand-in for Minecraft 1.16.5's EffectInstance.
package net.minecraft.potion;

public class EffectInstance {
	private final Effect potion;
	private final int amplifier;

	/**
	 * The int here is the amplifier, while Minecraft's two-argument constructor takes a duration
	 * and leaves the amplifier at 0.
	 */
	public EffectInstance(Effect potion, int amplifier) {
		this.potion = potion;
		this.amplifier = amplifier;
	}

	public Effect func_188419_a() {
		return potion;
	}

	public int func_76458_c() {
		return amplifier;
	}
}
