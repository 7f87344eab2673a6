/*
 * Drives a two-state pose when the tag read from armor3Item has "skill" equal to 292.0, reached
 * through the same post-setup event handler and dependency map as the sibling procedures. When
 * "cnt3" is 0, it ramps form from animation_frame_skill1 and sets a fixed pose, with the leg y
 * positions set to infinity. Otherwise it ramps form1 from animation_frame_skill2 and blends each
 * part from its current value toward an offset target. The two states advance separate counters in
 * the shared PlayerVariables.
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

/**
 * Registers on the Forge event bus so the player model hook runs.
 */
@MinepieceAnimationModElements.ModElement.Tag
public class VariProcedure extends MinepieceAnimationModElements.ModElement {
	public VariProcedure(MinepieceAnimationModElements instance) {
		super(instance, 39);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing or null entity or playerModel ends the call, and only an absent key is logged.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Vari!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Vari!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0.0;
		double form2 = 0;
		double form = 0;
		double form3 = 0;
		// Other skill values leave the model untouched, since the check is exact double equality.
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill")) == 292.0) {
			if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt3")) == 0) {
				// Here form = min(counter * 0.25, 1), which reaches full weight at a counter of 4.
				// Positions below are added to the current values, while rotations are assigned
				// outright.
				playerVariables.animation_frame_skill1 = (playerVariables.animation_frame_skill1
						+ (20 / MinepieceAnimationModVariables.frame_rate));
				form = Math.min(playerVariables.animation_frame_skill1 * 0.25, 1);
				playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + (2.5d * form));
				playerModel.field_78116_c.field_78798_e = (float) (playerModel.field_78116_c.field_78798_e + (-0.5d * form));
				playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + (1.5d * form));
				playerModel.field_78115_e.field_78798_e = (float) (playerModel.field_78115_e.field_78798_e + (-0.5d * form));
				playerModel.field_78115_e.field_78795_f = (float) ((Math.toRadians(22.5d) * form));
				playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (2.0d * form));
				// The right arm's three rotations are set only while the absolute value of its y
				// rotation is below 4°. At or beyond that, all three keep the values they already
				// had.
				if (Math.abs(playerModel.field_178723_h.field_78796_g) < Math.toRadians(4.0d)) {
					playerModel.field_178723_h.field_78795_f = (float) ((Math.toRadians(45.0d) * form));
					playerModel.field_178723_h.field_78796_g = (float) ((Math.toRadians(22.5d) * form));
					playerModel.field_178723_h.field_78808_h = (float) ((Math.toRadians(45.0d) * form));
				}
				playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (2.0d * form));
				playerModel.field_178724_i.field_78795_f = (float) ((Math.toRadians(45.0d) * form));
				playerModel.field_178724_i.field_78796_g = (float) ((Math.toRadians(-22.5d) * form));
				playerModel.field_178724_i.field_78808_h = (float) ((Math.toRadians(-45.0d) * form));
				// moves both legs out of view
				playerModel.field_178721_j.field_78797_d = Float.POSITIVE_INFINITY;
				playerModel.field_178722_k.field_78797_d = Float.POSITIVE_INFINITY;
			} else {
				// Because form2 is 1 − form1, each line computes current × (1 − form1) + (current
				// + delta) × form1 = current + delta × form1. At form1 = 0.5, the right arm's x
				// rotation ends 35° below its set-up value.
				playerVariables.animation_frame_skill2 = (playerVariables.animation_frame_skill2
						+ (20 / MinepieceAnimationModVariables.frame_rate));
				// Here form1 = min(counter * 0.2, 1), which reaches 1 at a counter of 5.
				form1 = Math.min(playerVariables.animation_frame_skill2 * 0.2, 1);
				form2 = 1 - form1;
				playerModel.field_78115_e.field_78795_f = (float) (((playerModel.field_78115_e.field_78795_f + Math.toRadians(22.5d)) * form1
						+ playerModel.field_78115_e.field_78795_f * form2));
				playerModel.field_78115_e.field_78796_g = (float) (((playerModel.field_78115_e.field_78796_g + Math.toRadians(-12.5d)) * form1
						+ playerModel.field_78115_e.field_78796_g * form2));
				playerModel.field_178723_h.field_78795_f = (float) (((playerModel.field_178723_h.field_78795_f + Math.toRadians(-70.0d)) * form1
						+ playerModel.field_178723_h.field_78795_f * form2));
				playerModel.field_178723_h.field_78796_g = (float) (((playerModel.field_178723_h.field_78796_g + Math.toRadians(-20.0d)) * form1
						+ playerModel.field_178723_h.field_78796_g * form2));
				playerModel.field_178723_h.field_78808_h = (float) (((playerModel.field_178723_h.field_78808_h + Math.toRadians(0.0d)) * form1
						+ playerModel.field_178723_h.field_78808_h * form2));
				playerModel.field_178724_i.field_78795_f = (float) (((playerModel.field_178724_i.field_78795_f + Math.toRadians(15.0d)) * form1
						+ playerModel.field_178724_i.field_78795_f * form2));
				playerModel.field_178724_i.field_78808_h = (float) (((playerModel.field_178724_i.field_78808_h + Math.toRadians(-30.0d)) * form1
						+ playerModel.field_178724_i.field_78808_h * form2));
				// The leg x rotations blend toward absolute angles rather than offsets, so at
				// form1 = 1 they become exactly 20° and 40°. At form1 = 0.5, a field_178722_k
				// angle of 10° ends at 0.5 × 40° + 0.5 × 10° = 25°.
				playerModel.field_178721_j.field_78795_f = (float) (((Math.toRadians(20.0d)) * form1 + playerModel.field_178721_j.field_78795_f * form2));
				playerModel.field_178722_k.field_78795_f = (float) (((Math.toRadians(40.0d)) * form1 + playerModel.field_178722_k.field_78795_f * form2));
				// Position offsets use the same blend, so field_178721_j.field_78797_d moves by −4
				// × form1. Each line reads and writes only its own field, so the order of these
				// lines does not affect the result.
				playerModel.field_178723_h.field_78798_e = (float) (((playerModel.field_178723_h.field_78798_e + -1.0F) * form1
						+ playerModel.field_178723_h.field_78798_e * form2));
				playerModel.field_178724_i.field_78798_e = (float) (((playerModel.field_178724_i.field_78798_e + 2.0F) * form1
						+ playerModel.field_178724_i.field_78798_e * form2));
				playerModel.field_178722_k.field_78800_c = (float) (((playerModel.field_178722_k.field_78800_c + -1.0F) * form1
						+ playerModel.field_178722_k.field_78800_c * form2));
				playerModel.field_178722_k.field_78797_d = (float) (((playerModel.field_178722_k.field_78797_d + -2.0F) * form1
						+ playerModel.field_178722_k.field_78797_d * form2));
				playerModel.field_178722_k.field_78798_e = (float) (((playerModel.field_178722_k.field_78798_e + 4.0F) * form1
						+ playerModel.field_178722_k.field_78798_e * form2));
				playerModel.field_178721_j.field_78800_c = (float) (((playerModel.field_178721_j.field_78800_c + -1.0F) * form1
						+ playerModel.field_178721_j.field_78800_c * form2));
				playerModel.field_178721_j.field_78797_d = (float) (((playerModel.field_178721_j.field_78797_d + -4.0F) * form1
						+ playerModel.field_178721_j.field_78797_d * form2));
				playerModel.field_178721_j.field_78798_e = (float) (((playerModel.field_178721_j.field_78798_e + 2.0F) * form1
						+ playerModel.field_178721_j.field_78798_e * form2));
			}
		}
	}

	/**
	 * Client-only handler; executeProcedure reads only the entity and playerModel entries.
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
