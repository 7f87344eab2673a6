/*
 * Drives a two-stage pose for any of three skill values, 271, 272 or 273, read from the armor3Item
 * tag, running after each player model angle setup. The event handler forwards the entity and
 * model through a map to executeProcedure, which advances per-player frame counters and derives
 * two weights. The first weight grows on every call while the skill matches; the second grows only
 * while "cnt2" is positive. Every angle and offset written is a first-stage amount times form plus
 * a second-stage amount times form1, so the second stage builds on the first rather than replacing
 * it.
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
public class DaiFunkaProcedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * Registering on the Forge event bus is what makes the client handler below fire; without it
	 * the pose is never applied.
	 */
	public DaiFunkaProcedure(MinepieceAnimationModElements instance) {
		super(instance, 32);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void setupPlayerRotations(PlayerModelEvent.SetupAngles.Post event) {
		Entity entity = event.getEntity();
		PlayerModel playerModel = event.getModelPlayer();
		Map<String, Object> dependenciesEvent = new HashMap<>();
		dependenciesEvent.put("entity", entity);
		dependenciesEvent.put("playerModel", playerModel);
		dependenciesEvent.put("event", event);
		executeProcedure(dependenciesEvent);
	}

	/**
	 * "entity" and "playerModel" must both be present and non-null. A missing key logs a warning,
	 * and a null value returns without logging. Either way the model keeps the pose the setup gave
	 * it.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure DaiFunka!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure DaiFunka!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// When the entity has no capability, a fresh PlayerVariables is used, so counter
		// increments go into an object dropped at the end of the call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());

		double form = 0;
		double form1 = 0;
		double form2 = 0;
		double form3 = 0;

		// Each test repeats the capability lookup and tag read and matches the double exactly; a
		// missing tag or key reads as 0, so none of the three match.
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 271.0D)
				|| ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 272.0D)
				|| ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 273.0D)) {
			// animation_frame_skill1 is the player's own counter, shared with the other skill
			// procedures.
			playerVariables.animation_frame_skill1 +=
					20 / MinepieceAnimationModVariables.frame_rate;
			// Stage one reaches full weight at counter 4, e.g. after four calls with frame_rate at
			// 20; the min holds it at 1 as the counter keeps growing.
			form = Math.min(playerVariables.animation_frame_skill1 * 0.25, 1);

			// second stage starts once cnt2 is counting
			if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt2") > 0.0D)) {
				playerVariables.animation_frame_skill2 +=
						20 / MinepieceAnimationModVariables.frame_rate;
				// Stage two needs counter 5 to reach 1. form1 starts at 0 on every call, so
				// whenever cnt2 is 0 or below only the stage one pose shows.
				form1 = Math.min(playerVariables.animation_frame_skill2 * 0.2, 1);
			}

			// Angles are assigned outright, replacing the setup's values. For example, body yaw
			// with both weights at 1 is 60 − 105 = −45 degrees, and with form 1 and form1 0.5 it
			// is 60 − 52.5 = 7.5 degrees.
			playerModel.field_78115_e.field_78795_f = (float) (((Math.toRadians(0) * form)) + ((Math.toRadians(5) * form1)));
			playerModel.field_78115_e.field_78796_g = (float) (((Math.toRadians(60) * form)) + ((Math.toRadians(-105) * form1)));
			playerModel.field_178723_h.field_78795_f = (float) (((Math.toRadians(-90) * form)) + ((Math.toRadians(0) * form1)));
			playerModel.field_178723_h.field_78796_g = (float) (((Math.toRadians(22.5) * form)) + ((Math.toRadians(-45) * form1)));
			// Terms that sum to zero still overwrite the angle, so the right arm's roll is forced
			// to 0 rather than kept from the setup.
			playerModel.field_178723_h.field_78808_h = (float) (((Math.toRadians(0) * form)) + ((Math.toRadians(0) * form1)));
			playerModel.field_178724_i.field_78795_f = (float) (((Math.toRadians(-45) * form)) + ((Math.toRadians(-22.5) * form1)));
			playerModel.field_178724_i.field_78796_g = (float) (((Math.toRadians(22.5) * form)) + ((Math.toRadians(-67.5) * form1)));
			playerModel.field_178724_i.field_78808_h = (float) (((Math.toRadians(0) * form)) + ((Math.toRadians(0) * form1)));
			playerModel.field_178721_j.field_78795_f = (float) (((Math.toRadians(15) * form)) + ((Math.toRadians(5) * form1)));
			playerModel.field_178721_j.field_78796_g = (float) (((Math.toRadians(15) * form)) + ((Math.toRadians(-5) * form1)));
			playerModel.field_178722_k.field_78795_f = (float) (((Math.toRadians(-15) * form)) + ((Math.toRadians(-5) * form1)));
			playerModel.field_178722_k.field_78796_g = (float) (((Math.toRadians(15) * form)) + ((Math.toRadians(-5) * form1)));
			// From here on, offsets are added to the setup's rotation points instead of replacing
			// them. For example, the right arm's Z point shifts by 5 − 9 = −4 at full weights, and
			// the left arm's by −4 + 8 = 4.
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + (((0 * form)) + ((1 * form1))));
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + (((0 * form)) + ((1 * form1))));
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + (((3 * form)) + ((2 * form1))));
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (((0 * form)) + ((1 * form1))));
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + (((5 * form)) + ((-9 * form1))));
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + (((-3 * form)) + ((0 * form1))));
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (((0 * form)) + ((1 * form1))));
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + (((-4 * form)) + ((8 * form1))));
			playerModel.field_178721_j.field_78800_c = (float) (playerModel.field_178721_j.field_78800_c + (((1 * form)) + ((0 * form1))));
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + (((2 * form)) + ((-2 * form1))));
			playerModel.field_178722_k.field_78800_c = (float) (playerModel.field_178722_k.field_78800_c + (((-1 * form)) + ((0 * form1))));
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + (((-2 * form)) + ((2 * form1))));
		}
	}
}
