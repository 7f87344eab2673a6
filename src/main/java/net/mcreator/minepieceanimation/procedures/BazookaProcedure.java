/*
 * Poses the player model for skill value 106, read from the "skill" double in armor3Item's tag, on
 * each PlayerModelEvent.SetupAngles.Post event. Each call advances animation_frame_skill1 into a
 * weight, form, which is full after eight units. Once "cnt2" is positive, it also advances
 * animation_frame_skill2 into form3, which is full after four units. Each field mixes a target
 * scaled by form with a correction scaled by form3. Several angles are set to 0 while the skill is
 * active, discarding whatever the event gave them.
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
public class BazookaProcedure extends MinepieceAnimationModElements.ModElement {
	public BazookaProcedure(MinepieceAnimationModElements instance) {
		super(instance, 12);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, and a null value returns without one; in both cases the
		// model is left as the event set it.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Bazooka!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Bazooka!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// If the capability is absent, the counters land on a fresh PlayerVariables, and their
		// growth is lost after this call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form = 0;
		double form3 = 0;
		double form1 = 0;
		double form2 = 0;
		// Only exactly 106 selects this pose; the counters stay unchanged for every other value.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 106) {
			// Grows by 20.0 / frame_rate on every call while the skill value holds.
			playerVariables.animation_frame_skill1 += 20.0 / MinepieceAnimationModVariables.frame_rate;
			// A scale of 0.125 means a counter of 4 gives 0.5, and 8 or more gives 1.
			form = Math.min(playerVariables.animation_frame_skill1 * 0.125, 1);
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt2") > 0) {
				playerVariables.animation_frame_skill2 += 20.0 / MinepieceAnimationModVariables.frame_rate;
				// form3 stays 0 until cnt2 is above 0. After that, a counter of 2 gives 0.5, and 4
				// gives 1.
				form3 = Math.min(playerVariables.animation_frame_skill2 * 0.25, 1);
			}
			// Unlike most offsets in this file, field_78797_d here is replaced rather than added
			// to. With both weights at 1 it is 4 − 2.5 = 1.5.
			playerModel.field_78116_c.field_78797_d = (float) (4 * form + -2.5 * form3);
			playerModel.field_78115_e.field_78797_d = (float) (2 * form + -1 * form3);
			// Each degree term is converted on its own and the results are summed. With both
			// weights at 1 this is 22.5 − 12.5 = 10 degrees.
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(22.5 * form) + Math.toRadians(-12.5 * form3));
			playerModel.field_78115_e.field_78796_g = 0;
			playerModel.field_78115_e.field_78808_h = 0;
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + 3.0 * form);
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + 2.0 * form);
			// Once form3 ramps up, its term dominates: with both weights at 1 the angle is 22.5 −
			// 120 = −97.5 degrees.
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(22.5 * form) + Math.toRadians(-120 * form3));
			playerModel.field_178723_h.field_78796_g = 0;
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians(-35 * form);
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + 3.0 * form);
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + 2.0 * form);
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians(80 * form);
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(22.5 * form) + Math.toRadians(-120 * form3));
			playerModel.field_178724_i.field_78796_g = 0;
			playerModel.field_178724_i.field_78808_h = (float) Math.toRadians(-65 * form);
			// This adds to the event's value: 4 − 2 = 2 units when both weights are 1, and 4 while
			// form3 is still 0.
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + 4.0 * form + -2.0 * form3);
			playerModel.field_178721_j.field_78795_f = 0;
			playerModel.field_178721_j.field_78796_g = 0;
			// This depends only on form, so cnt2 does not change it: 7.5 degrees at full weight,
			// mirrored as −7.5 below.
			playerModel.field_178721_j.field_78808_h = (float) Math.toRadians(7.5 * form);
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + 4.0 * form + -2.0 * form3);
			playerModel.field_178722_k.field_78795_f = 0;
			playerModel.field_178722_k.field_78796_g = 0;
			playerModel.field_178722_k.field_78808_h = (float) Math.toRadians(-7.5 * form);
		}
	}

	/**
	 * Client-only handler. It builds the map under the keys that executeProcedure checks for
	 * before posing.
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
