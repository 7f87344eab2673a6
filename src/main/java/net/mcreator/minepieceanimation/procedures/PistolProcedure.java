/*
 * Poses the player model in two blended stages during angle setup whenever the "skill" value read
 * from armor3Item is 105. It uses the same target angles and offsets as HikenProcedure but ramps
 * faster, with weights of 0.25 and 0.2 per unit of frame count. The first weight, form1, follows
 * animation_frame_skill1 whenever the skill matches. The second, form2, follows
 * animation_frame_skill2 only while "cnt2" is above zero. Rotations are assigned as a weighted sum
 * of two targets, and translations have a weighted sum added to the current position.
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
public class PistolProcedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * Registering on the Forge event bus is required for setupPlayerRotations to be called at all.
	 */
	public PistolProcedure(MinepieceAnimationModElements instance) {
		super(instance, 11);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing "entity" or "playerModel" key logs a warning and returns; a null value under a
	 * present key returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Pistol!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Pistol!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// With no capability present, a new PlayerVariables absorbs the counter updates and they
		// are lost after this call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		// Only skill 105 runs the pose; other values change neither the model nor the counters.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 105) {
			// Advance the animation and blend the poses in, capped at full strength
			playerVariables.animation_frame_skill1 = (playerVariables.animation_frame_skill1
					+ (20 / MinepieceAnimationModVariables.frame_rate));
			// With a step of 1 per call form1 is 0.25, 0.5, 0.75 and reaches 1.0 on the fourth
			// call, then stays capped.
			form1 = Math.min((playerVariables.animation_frame_skill1 * 0.25), 1);
			// form2 stays 0 unless cnt2 is positive, so only the first pose applies before that.
			// Once cnt2 falls to zero form2 drops back to 0, though animation_frame_skill2 keeps
			// its value.
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt2") > 0) {
				playerVariables.animation_frame_skill2 = (playerVariables.animation_frame_skill2
						+ (20 / MinepieceAnimationModVariables.frame_rate));
				// The second stage ramps a little slower, 0.2 per unit, reaching 1.0 on the fifth
				// call at a step of 1.
				form2 = Math.min((playerVariables.animation_frame_skill2 * 0.2), 1);
			}
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(0) * form1 + Math.toRadians(5) * form2);
			// Worked example: form1 = 1 and form2 = 0.4 give 60 + (-105 × 0.4) = 18 degrees; with
			// both at 1 the angle is -45 degrees.
			playerModel.field_78115_e.field_78796_g = (float) (Math.toRadians(60) * form1 + Math.toRadians(-105) * form2);
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(-90) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(22.5) * form1 + Math.toRadians(-45) * form2);
			// Both targets are 0, so this angle is held at zero while the skill is active.
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-45) * form1 + Math.toRadians(-22.5) * form2);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(22.5) * form1 + Math.toRadians(-67.5) * form2);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(15) * form1 + Math.toRadians(5) * form2);
			playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(15) * form1 + Math.toRadians(-5) * form2);
			playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(-15) * form1 + Math.toRadians(-5) * form2);
			playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(15) * form1 + Math.toRadians(-5) * form2);
			// Only form2 contributes here, adding up to 1 to the current position.
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + (0 * form1 + 1 * form2));
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + (0 * form1 + 1 * form2));
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + (3 * form1 + 2 * form2));
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (0 * form1 + 1 * form2));
			// With form1 = 1 and form2 = 0.4 this adds 5 + (-9 × 0.4) = 1.4; with both at 1 it
			// adds -4.
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + (5 * form1 + -9 * form2));
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + (-3 * form1 + 0 * form2));
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (0 * form1 + 1 * form2));
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + (-4 * form1 + 8 * form2));
			playerModel.field_178721_j.field_78800_c = (float) (playerModel.field_178721_j.field_78800_c + (1 * form1 + 0 * form2));
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + (2 * form1 + -2 * form2));
			playerModel.field_178722_k.field_78800_c = (float) (playerModel.field_178722_k.field_78800_c + (-1 * form1 + 0 * form2));
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + (-2 * form1 + 2 * form2));
		}
	}

	/**
	 * Client-only handler on the Post phase of angle setup, so the assigned rotations replace the
	 * model's own for that frame.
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
