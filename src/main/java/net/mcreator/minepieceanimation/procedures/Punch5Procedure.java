/*
 * Poses the player model for the skill whose armor3Item "skill" value is 109, each time the
 * model's angles are set up. There are two phases. While "cnt3" is above 0, two target poses are
 * summed, weighted by form1 and form2. Otherwise a single pose is weighted by form. The
 * constructor registers the instance on the Forge event bus, and setupPlayerRotations passes the
 * event's entity and model to executeProcedure through a map. The weights come from separate
 * player capability counters (animation_frame_skill1, 2 and 3), each advanced by 20 / frame_rate
 * per call, so every pose ramps in over successive frames.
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
public class Punch5Procedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * Registering on the Forge bus is what routes the model events to setupPlayerRotations; 35 is
	 * passed straight to the ModElement constructor.
	 */
	public Punch5Procedure(MinepieceAnimationModElements instance) {
		super(instance, 35);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing key logs a warning and returns, while a key present with a null value returns
	 * silently; in both cases the model keeps whatever pose it already had.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Punch5!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Punch5!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// If the capability is absent, orElse yields a fresh PlayerVariables, so counter
		// increments go to that object and do not carry over to the next call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0.0, form2 = 0.0, form = 0.0;
		// Only a "skill" value of exactly 109 leads into either phase.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 109) {
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt3") > 0) {
				// two poses blended by form1 and form2, the second starting once cnt3 exceeds 4
				playerVariables.animation_frame_skill1 += 20.0 / MinepieceAnimationModVariables.frame_rate;
				// A factor of 0.25 means form1 reaches 1 after 4 counter units, which is 12 calls
				// at a frame_rate of 60.
				form1 = Math.min(playerVariables.animation_frame_skill1 * 0.25, 1);
				if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt3") > 4) {
					playerVariables.animation_frame_skill2 += 20.0 / MinepieceAnimationModVariables.frame_rate;
					// form2 stays 0 until "cnt3" exceeds 4, then reaches 1 after 5 counter units,
					// 15 calls at a frame_rate of 60; until then only the first pose applies.
					form2 = Math.min(playerVariables.animation_frame_skill2 * 0.2, 1);
				}
				// Each value is first-pose angle times form1 plus second-pose angle times form2,
				// assigned outright; with both weights at 1 the next line gives 60 + (-105) = -45
				// degrees.
				playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(0) * form1 + Math.toRadians(5) * form2);
				playerModel.field_78115_e.field_78796_g = (float) (Math.toRadians(60) * form1 + Math.toRadians(-105) * form2);
				playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(-90) * form1 + Math.toRadians(0) * form2);
				playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(22.5) * form1 + Math.toRadians(-45) * form2);
				playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
				playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-45) * form1 + Math.toRadians(-22.5) * form2);
				playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(22.5) * form1 + Math.toRadians(-67.5) * form2);
				playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
				playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(15) * form1 + Math.toRadians(5) * form2);
				playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(15) * form1 + Math.toRadians(-5) * form2);
				playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(-15) * form1 + Math.toRadians(-5) * form2);
				playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(15) * form1 + Math.toRadians(-5) * form2);
				// These offsets are added to the positions from the model's own setup, using the
				// same two-weight sum; with form1 1 and form2 0 the next lines add 0 and 3.
				playerModel.field_78116_c.field_78797_d += 0 * form1 + 1 * form2;
				playerModel.field_78115_e.field_78797_d += 0 * form1 + 1 * form2;
				playerModel.field_178723_h.field_78800_c += 3 * form1 + 2 * form2;
				playerModel.field_178723_h.field_78797_d += 0 * form1 + 1 * form2;
				// At full weights the two terms partly cancel: 5 - 9 = -4 units.
				playerModel.field_178723_h.field_78798_e += 5 * form1 + -9 * form2;
				playerModel.field_178724_i.field_78800_c += -3 * form1 + 0 * form2;
				playerModel.field_178724_i.field_78797_d += 0 * form1 + 1 * form2;
				playerModel.field_178724_i.field_78798_e += -4 * form1 + 8 * form2;
				playerModel.field_178721_j.field_78800_c += 1 * form1 + 0 * form2;
				playerModel.field_178721_j.field_78798_e += 2 * form1 + -2 * form2;
				playerModel.field_178722_k.field_78800_c += -1 * form1 + 0 * form2;
				playerModel.field_178722_k.field_78798_e += -2 * form1 + 2 * form2;
			} else {
				// This branch has its own counter, animation_frame_skill3, so it ramps from its
				// own value rather than continuing from the first phase's counters.
				playerVariables.animation_frame_skill3 += 20.0 / MinepieceAnimationModVariables.frame_rate;
				form = Math.min(playerVariables.animation_frame_skill3 * 0.1, 1);
				playerModel.field_78116_c.field_78797_d += 2.5 * form;
				playerModel.field_78116_c.field_78798_e += -0.5 * form;
				playerModel.field_78115_e.field_78797_d += 1.5 * form;
				playerModel.field_78115_e.field_78798_e += -0.5 * form;
				playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(22.5) * form);
				playerModel.field_178723_h.field_78797_d += 2 * form;
				// These three angles are replaced only when the rotation tested here is within 3
				// degrees (about 0.052 radians) of zero; otherwise the values already on the model
				// are kept.
				if (Math.abs(playerModel.field_178723_h.field_78796_g) < Math.toRadians(3)) {
					playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(45) * form);
					playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(22.5) * form);
					playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(45) * form);
				}
				playerModel.field_178724_i.field_78797_d += 2 * form;
				playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(45) * form);
				playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(-22.5) * form);
				playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(-45) * form);
				playerModel.field_178721_j.field_78798_e += 3.6 * form;
				playerModel.field_178722_k.field_78798_e += 3.6 * form;
				// Adding rather than assigning keeps the model's own rotation and tilts it by a
				// further 10 degrees at full weight, 5 degrees at form 0.5.
				playerModel.field_178721_j.field_78795_f += Math.toRadians(10) * form;
				playerModel.field_178722_k.field_78795_f += Math.toRadians(10) * form;
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void setupPlayerRotations(PlayerModelEvent.SetupAngles.Post event) {
		// The event fires after the model's angle setup, so the additive offsets in
		// executeProcedure build on that pose; "event" is put in the map but executeProcedure does
		// not read it.
		Entity entity = event.getEntity();
		PlayerModel playerModel = event.getModelPlayer();
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		dependencies.put("playerModel", playerModel);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}
