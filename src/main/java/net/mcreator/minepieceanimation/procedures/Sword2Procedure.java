/*
 * Poses the player model for one skill animation, driven by values read from the player's
 * armor3Item. On each SetupAngles.Post model event, setupPlayerRotations packs the entity and
 * model into a map for executeProcedure. The pose applies only while "skill" is 52 and "cnt1" is
 * below 20. Two per-player frame counters ramp stage weights form1 and form2 from 0 to 1, and
 * every part value is form1 times one pose plus form2 times another. So the second pose blends in
 * on top of the first.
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
public class Sword2Procedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * Registering on the Forge event bus in the constructor is what lets setupPlayerRotations
	 * receive model events for this instance.
	 */
	public Sword2Procedure(MinepieceAnimationModElements instance) {
		super(instance, 2);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present with a null value returns silently, and only a key that is absent
		// is logged. Both checks must pass before either cast below runs.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Sword2!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Sword2!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// The counters are written to this object, which is the entity's capability instance when
		// it has one and otherwise a fresh PlayerVariables.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		double form = 0;
		double form3 = 0;
		// The capability is looked up again for each read, and each lookup returns the same
		// instance that playerVariables holds.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 52
				&& (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt1") < 20) {
			// The frame counter is the player's own, so each player rendered with this skill
			// advances only theirs.
			playerVariables.animation_frame_skill1 += 20 / MinepieceAnimationModVariables.frame_rate;
			// The weight caps at 1 while the counter keeps growing. For example, with a step of 1
			// per call, form1 reaches 1 after 5 calls (5 × 0.2).
			form1 = Math.min(playerVariables.animation_frame_skill1 * 0.2, 1);
			// The second stage starts only once "cnt1" exceeds 5, so for values of 5 or less form2
			// stays 0 and only the first pose shows.
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt1") > 5) {
				playerVariables.animation_frame_skill2 += 20 / MinepieceAnimationModVariables.frame_rate;
				form2 = Math.min(playerVariables.animation_frame_skill2 * 0.2, 1);
			}
			// Assignments of the form a = expression replace the value set earlier in the frame,
			// while those written as a = a + offset shift it.
			playerModel.field_78116_c.field_78797_d = (float) (0.0 * form1 + 1 * form2);
			playerModel.field_78115_e.field_78797_d = (float) (0.0 * form1 + 1 * form2);
			// Worked blend: with form1 = 1 and form2 = 0 this is 22.5°, and with both at 1 it is
			// 22.5° − 45° = −22.5°, in radians.
			playerModel.field_78115_e.field_78796_g = (float) (Math.toRadians(22.5) * form1 + Math.toRadians(-45) * form2);
			// Additive: the offset 1·form1 + 1·form2 (up to 2) is added to the value already
			// present.
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + (1 * form1 + 1 * form2));
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (0.0 * form1 + 1 * form2));
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + (2 * form1 + -6 * form2));
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(-170) * form1 + Math.toRadians(160) * form2);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(55) * form1 + Math.toRadians(-65) * form2);
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(-15) * form1 + Math.toRadians(5) * form2);
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + (-1 * form1 + 0 * form2));
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (0.0 * form1 + 1 * form2));
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + (-2 * form1 + 4 * form2));
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-20) * form1 + Math.toRadians(95) * form2);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(-10) * form1 + Math.toRadians(55) * form2);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178721_j.field_78797_d = (float) (playerModel.field_178721_j.field_78797_d + (0.0 * form1 + 0.5 * form2));
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + (1 * form1 + -2 * form2));
			playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(0) * form1 + Math.toRadians(-22.5) * form2);
			playerModel.field_178721_j.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(10) * form2);
			playerModel.field_178722_k.field_78797_d = (float) (playerModel.field_178722_k.field_78797_d + (0.0 * form1 + 0.5 * form2));
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + (-1 * form1 + 2 * form2));
			playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(0) * form1 + Math.toRadians(-22.5) * form2);
			playerModel.field_178722_k.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(-10) * form2);
		}
	}

	/**
	 * Client-only handler that runs after the model's own angles are set. That order is why the
	 * additive lines above build on the existing pose.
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
