/*
 * Applies a two-stage pose to the player model during the model's angle setup when the "skill"
 * value read from armor3Item is 242. Two frame counters in the player's capability data drive two
 * blend weights: form1 rises whenever the skill matches, and form2 rises only while "cnt2" is
 * above zero. Each rotation is set to a weighted sum of two target angles, and each translation
 * has a weighted sum of two offsets added to it. The second pose is therefore layered on top of
 * the first rather than replacing it. The event handler only wraps the entity and model into the
 * map that executeProcedure reads.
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
public class HikenProcedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * Registering on the Forge event bus lets setupPlayerRotations receive model events; the
	 * static executeProcedure is reached only through that handler here.
	 */
	public HikenProcedure(MinepieceAnimationModElements instance) {
		super(instance, 19);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing "entity" or "playerModel" key logs a warning and returns; a key present but mapped
	 * to null returns without a warning.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Hiken!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Hiken!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Without the capability a fresh PlayerVariables is used, so counter updates are not kept
		// between calls.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		double form = 0;
		double form3 = 0;
		// Any other skill value leaves the model and both frame counters untouched.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 242) {
			// Advance the animation and blend the poses in, capped at full strength
			playerVariables.animation_frame_skill1 = (playerVariables.animation_frame_skill1
					+ (20 / MinepieceAnimationModVariables.frame_rate));
			// form1 grows 0.15 per unit of frame count. With a step of 1 per call it is 0.15, 0.30
			// and so on, and is capped at 1.0 from the seventh call (7 × 0.15 = 1.05).
			form1 = Math.min((playerVariables.animation_frame_skill1 * 0.15), 1);
			// form2 starts at 0 on every call and changes only while cnt2 is positive, so until
			// then just the first pose's targets apply. Once cnt2 returns to zero, form2 is 0
			// again even though animation_frame_skill2 keeps its value.
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt2") > 0) {
				playerVariables.animation_frame_skill2 = (playerVariables.animation_frame_skill2
						+ (20 / MinepieceAnimationModVariables.frame_rate));
				form2 = Math.min((playerVariables.animation_frame_skill2 * 0.15), 1);
			}
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(0) * form1 + Math.toRadians(5) * form2);
			// Worked example: with form1 = 1 and form2 = 0.5 this angle is 60 + (-105 × 0.5) = 7.5
			// degrees; with both at 1 it is -45 degrees.
			playerModel.field_78115_e.field_78796_g = (float) (Math.toRadians(60) * form1 + Math.toRadians(-105) * form2);
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(-90) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(22.5) * form1 + Math.toRadians(-45) * form2);
			// Both targets are 0 degrees, so this angle is forced to zero whenever the skill is
			// active.
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-45) * form1 + Math.toRadians(-22.5) * form2);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(22.5) * form1 + Math.toRadians(-67.5) * form2);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(15) * form1 + Math.toRadians(5) * form2);
			playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(15) * form1 + Math.toRadians(-5) * form2);
			playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(-15) * form1 + Math.toRadians(-5) * form2);
			playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(15) * form1 + Math.toRadians(-5) * form2);
			// Translations combine the same way but are added to the current value; here only
			// form2 contributes, adding up to 1.
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + (0 * form1 + 1 * form2));
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + (0 * form1 + 1 * form2));
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + (3 * form1 + 2 * form2));
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (0 * form1 + 1 * form2));
			// With form1 = 1 and form2 = 0.5 this adds 5 + (-9 × 0.5) = 0.5 to field_78798_e; with
			// both at 1 it adds -4.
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
	 * Runs after the model's angles are set up each frame, so the rotations assigned in
	 * executeProcedure override them.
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
