/*
 * Poses the player model for a second skill on the client, wired the same way as
 * WhiteBrowProcedure: the SetupAngles.Post handler packs the entity and model into a map for
 * executeProcedure. When the value under "skill" is exactly 233, it advances
 * animation_frame_skill1, the same counter WhiteBrowProcedure drives for 232, and turns it into a
 * single weight, form, clamped to 1. Several parts get position offsets added and angles assigned
 * in proportion to form. One part's angles are set only while its field_78796_g is near zero, and
 * two parts get an infinite position regardless of form.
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
public class WhiteLauncherProcedure extends MinepieceAnimationModElements.ModElement {

	public WhiteLauncherProcedure(MinepieceAnimationModElements instance) {
		// Registers on the Forge event bus.
		super(instance, 23);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Uses the same guards as WhiteBrowProcedure: a missing key logs a warning, and a key mapped
	 * to null returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure WhiteLauncher!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure WhiteLauncher!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Without the capability, orElse supplies a new PlayerVariables on each call, so the
		// counter starts from zero every time and form stays at its first step.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form = 0;
		double form3 = 0;
		// Active only while "skill" equals exactly 233. It advances the player's counter that
		// other procedures share.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 233) {
			playerVariables.animation_frame_skill1 = playerVariables.animation_frame_skill1
					+ (20.0 / MinepieceAnimationModVariables.frame_rate);
			// Clamps at 1 once the counter reaches 4. At a frame_rate of 60 each call adds 1/3, so
			// this takes 12 calls; at 20 it takes 4.
			form = Math.min((playerVariables.animation_frame_skill1) * 0.25, 1);
			// Offsets are added to the existing values; with form = 1, field_78116_c.field_78797_d
			// grows by 2.5.
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + (2.5 * form));
			playerModel.field_78116_c.field_78798_e = (float) (playerModel.field_78116_c.field_78798_e + (-0.5 * form));
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + (1.5 * form));
			playerModel.field_78115_e.field_78798_e = (float) (playerModel.field_78115_e.field_78798_e + (-0.5 * form));
			playerModel.field_78115_e.field_78795_f = (float) ((Math.toRadians(22.5)) * form);
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (2 * form));
			// The three angles below are overwritten only when field_78796_g is within 4 degrees
			// (about 0.0698 radians) of zero. Otherwise the part keeps the angles it already had.
			if (Math.abs(playerModel.field_178723_h.field_78796_g) < (Math.toRadians(4))) {
				playerModel.field_178723_h.field_78795_f = (float) ((Math.toRadians(45)) * form);
				playerModel.field_178723_h.field_78796_g = (float) ((Math.toRadians(22.5)) * form);
				playerModel.field_178723_h.field_78808_h = (float) ((Math.toRadians(45)) * form);
			}
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (2 * form));
			playerModel.field_178724_i.field_78795_f = (float) ((Math.toRadians(45)) * form);
			playerModel.field_178724_i.field_78796_g = (float) ((Math.toRadians(-22.5)) * form);
			playerModel.field_178724_i.field_78808_h = (float) ((Math.toRadians(-45)) * form);
			// push both legs infinitely far down so they are not visible
			playerModel.field_178721_j.field_78797_d = Float.POSITIVE_INFINITY;
			// This assignment and the one before it ignore form, so they take full effect on the
			// first matching call.
			playerModel.field_178722_k.field_78797_d = Float.POSITIVE_INFINITY;
		}
	}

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
