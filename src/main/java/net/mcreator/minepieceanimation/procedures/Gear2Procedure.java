/*
 * Poses the player model for skill 212 once the model's own angle setup has run.
 * setupPlayerRotations packs the event's entity and model into a map and calls executeProcedure.
 * executeProcedure checks both entries and reads the "skill" number from the player's armor3Item.
 * Only when that number equals 212 does it advance animation_frame_skill1 and scale a fixed pose
 * by form1, which is capped at 1.
 */
package net.mcreator.minepieceanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.minepieceanimation.MinepieceAnimationMod;
import net.mcreator.minepieceanimation.MinepieceAnimationModElements;
import net.mcreator.minepieceanimation.MinepieceAnimationModVariables;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@MinepieceAnimationModElements.ModElement.Tag
public class Gear2Procedure extends MinepieceAnimationModElements.ModElement {

	/**
	 * Registering this instance on the Forge event bus is what makes setupPlayerRotations receive
	 * each PlayerModelEvent.SetupAngles.Post.
	 */
	public Gear2Procedure(MinepieceAnimationModElements instance) {
		super(instance, 14);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Expects an Entity under "entity" and a PlayerModel under "playerModel"; the casts below
	 * throw ClassCastException if other types are stored under those keys.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and returns. A key that is present but holds null returns
		// without logging. Either way the model is left untouched.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Gear2!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Gear2!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Fetched once so that the increment below writes into the capability's object. If the
		// entity has no such capability, orElse gives a fresh PlayerVariables, and the increment
		// is dropped when this call ends.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		double direction = 0;
		// The capability is looked up again here rather than reusing playerVariables. Any "skill"
		// other than exactly 212 leaves the model as setup produced it.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 212) {
			{
				// The player's counter is shared with the other Gear procedures. Every call
				// advances it, so each setup of this player's model moves it forward again.
				playerVariables.animation_frame_skill1 += 20 / MinepieceAnimationModVariables.frame_rate;
				// Ease-in: form1 is the counter times one eighth, stopping at 1. With an increment
				// of 1 per call, four calls give 0.5 and eight or more give the full pose.
				form1 = Math.min(playerVariables.animation_frame_skill1 * 0.125, 1);
			}
			// Angles are assigned outright, replacing what setup produced; at form1 = 0.5 this one
			// becomes 55 degrees, about 0.96 radians. The zero-degree entries below reset those
			// angles to 0 at any form1.
			playerModel.field_78116_c.field_78795_f = (float) (Math.toRadians(110) * form1);
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(65) * form1);
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(0) * form1);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(0) * form1);
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(-15) * form1);
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(45) * form1);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(0) * form1);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(0) * form1);
			playerModel.field_178721_j.field_78808_h = (float) (Math.toRadians(30) * form1);
			playerModel.field_178722_k.field_78808_h = (float) (Math.toRadians(-30) * form1);
			// Positions, unlike angles, are shifted from their current values. At form1 = 1,
			// field_78116_c moves +11 on field_78797_d and -8 on field_78798_e from wherever setup
			// left it.
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + 11 * form1);
			playerModel.field_78116_c.field_78798_e = (float) (playerModel.field_78116_c.field_78798_e + -8 * form1);
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + 10 * form1);
			playerModel.field_78115_e.field_78798_e = (float) (playerModel.field_78115_e.field_78798_e + -9 * form1);
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + 3 * form1);
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + 12 * form1);
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + -7 * form1);
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + -1 * form1);
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + 10 * form1);
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + -6 * form1);
			playerModel.field_178721_j.field_78797_d = (float) (playerModel.field_178721_j.field_78797_d + 3 * form1);
			playerModel.field_178722_k.field_78797_d = (float) (playerModel.field_178722_k.field_78797_d + 3 * form1);
		}
	}

	/**
	 * Runs on the client after the model's angles are set up, so whatever executeProcedure writes
	 * overrides the values from that setup pass.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void setupPlayerRotations(PlayerModelEvent.SetupAngles.Post event) {
		Entity entity = event.getEntity();
		PlayerModel playerModel = event.getModelPlayer();
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		dependencies.put("playerModel", playerModel);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}
