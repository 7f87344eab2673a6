/*
 * Poses a client-side player model while the "skill" value read from the player's armor3Item is
 * 250 or 255 and its "cnt5" value is above 0. Each SetupAngles.Post event reaches
 * setupPlayerRotations, which builds a dependency map for executeProcedure. A weight form rises
 * with animation_frame_skill1 and, once "cnt1" passes a limit set by the skill, falls again
 * through animation_frame_skill2; both counters live in the player's capability. The pose writes
 * match those in EnkaiHibashiraProcedure; the two files differ in their entry and release tests.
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
public class EnkaiProcedure extends MinepieceAnimationModElements.ModElement {
	public EnkaiProcedure(MinepieceAnimationModElements instance) {
		// Without this registration setupPlayerRotations never receives events.
		super(instance, 24);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Absent key: warning, then return; key present but null: return with no log.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Enkai!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Enkai!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// If the capability is missing, orElse returns a new PlayerVariables that nothing keeps,
		// so the counter increments here are discarded.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form = 0;
		double form3 = 0;
		// The inner parentheses make the skill test an either-or that is then joined with cnt5 >
		// 0. For example, skill 250 with cnt5 at 0 poses nothing.
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o()
						.func_74769_h("skill") == 250.0
				|| (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o()
								.func_74769_h("skill") == 255.0)
				&& (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o()
								.func_74769_h("cnt5") > 0) {
			// The player's counter is shared with the other procedures, and nothing here resets it.
			playerVariables.animation_frame_skill1 += 20 / MinepieceAnimationModVariables.frame_rate;
			// form reaches 1 after 8 counter units at 0.125 per unit; for example, a counter of 2
			// gives 0.25.
			form = Math.min(playerVariables.animation_frame_skill1 * 0.125, 1);
			// && binds tighter than ||, so release needs cnt1 above 10 for skill 250 or above 15
			// for skill 255. Example: cnt1 at 12 releases skill 250 but not skill 255.
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o()
							.func_74769_h("skill") == 250.0
					&& (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o()
									.func_74769_h("cnt1") > 10
					|| (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item
									.func_196082_o().func_74769_h("skill") == 255.0
							&& (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item
											.func_196082_o().func_74769_h("cnt1") > 15) {
				// While released, animation_frame_skill2 also advances and its own 0.125-per-unit
				// ramp is subtracted; with skill1 at 8 and skill2 at 8, form is 1 - 1 = 0.
				playerVariables.animation_frame_skill2 += 20 / MinepieceAnimationModVariables.frame_rate;
				form -= Math.min(playerVariables.animation_frame_skill2 * 0.125, 1);
			}
			// Assigning a scaled constant replaces the model's value, and the rotations set to 0
			// stay 0 while this branch runs, even when form is 0.
			playerModel.field_78116_c.field_78797_d = (float) (4 * form);
			playerModel.field_78115_e.field_78797_d = (float) (2 * form);
			playerModel.field_78115_e.field_78795_f = (float) Math.toRadians(22.5 * form);
			playerModel.field_78115_e.field_78796_g = (float) (0);
			playerModel.field_78115_e.field_78808_h = (float) (0);
			// These lines add to the field's current value and so keep the base pose; at form 0.5,
			// field_178723_h.field_78797_d gains 1.5.
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + 3 * form);
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + 2 * form);
			playerModel.field_178723_h.field_78795_f = (float) Math.toRadians(22.5 * form);
			playerModel.field_178723_h.field_78796_g = (float) (0);
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians(-35 * form);
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + 3 * form);
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + 2 * form);
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians(80 * form);
			playerModel.field_178724_i.field_78795_f = (float) Math.toRadians(22.5 * form);
			playerModel.field_178724_i.field_78796_g = (float) (0);
			playerModel.field_178724_i.field_78808_h = (float) Math.toRadians(-65 * form);
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + 4 * form);
			playerModel.field_178721_j.field_78795_f = (float) (0);
			playerModel.field_178721_j.field_78796_g = (float) (0);
			playerModel.field_178721_j.field_78808_h = (float) Math.toRadians(7.5 * form);
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + 4 * form);
			playerModel.field_178722_k.field_78795_f = (float) (0);
			playerModel.field_178722_k.field_78796_g = (float) (0);
			playerModel.field_178722_k.field_78808_h = (float) Math.toRadians(-7.5 * form);
		}
	}

	/**
	 * OnlyIn restricts the handler to the client distribution; the map also carries the event
	 * under "event".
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
