/*
 * Entry object for mod id minepiece_animation: its constructor builds the element registry, and
 * LOGGER is where procedures warn of missing dependencies.
 */
package net.mcreator.minepieceanimation;

import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("minepiece_animation")
public class MinepieceAnimationMod {
	public static final Logger LOGGER = LogManager.getLogger(MinepieceAnimationMod.class);
	public MinepieceAnimationModElements elements;

	public MinepieceAnimationMod() {
		elements = new MinepieceAnimationModElements();
	}
}
