/*
 * Poses the player model for a skill animation on the client. After each player-model angle setup,
 * the event handler packs the entity and model into a map and passes it to executeProcedure. That
 * method does nothing unless the value read under "skill" from the player's armor3Item is exactly
 * 232. It then advances the player's animation_frame_skill1 counter, and also
 * animation_frame_skill2 while "cnt2" is above zero, and turns each counter into a blend weight
 * from 0 to 1. Each posed angle mixes two target poses scaled by those weights, and each position
 * offset is added on top of the value the part already holds.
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
public class WhiteBrowProcedure extends MinepieceAnimationModElements.ModElement {

	public WhiteBrowProcedure(MinepieceAnimationModElements instance) {
		// Registers this instance on the Forge event bus so setupPlayerRotations receives
		// player-model angle events.
		super(instance, 18);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Returns early when entity or playerModel is missing. The warning is logged only when the key
	 * is absent, so a key that is present but mapped to null returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure WhiteBrow!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure WhiteBrow!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Fetched once, and the counters below are written through this reference. When the
		// capability is absent, orElse yields a fresh PlayerVariables, so each increment lands on
		// a temporary object and the pose stays at its first step.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		double form = 0;
		double form3 = 0;
		// The test is an exact equality on the double read under "skill", so 232.0 passes and
		// 232.5 does not.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 232) {
			// The frame counter is the player's own. Each call advances it by 20 / frame_rate; at a
			// frame_rate of 60 that adds about 0.333 per call.
			playerVariables.animation_frame_skill1 = playerVariables.animation_frame_skill1
					+ (20.0 / MinepieceAnimationModVariables.frame_rate);
			// form1 ramps linearly and clamps at 1 once the counter reaches 4, which takes 12
			// calls at a frame_rate of 60. If frame_rate were 0, 20.0 / 0 gives Infinity and the
			// weight jumps straight to 1.
			form1 = Math.min((playerVariables.animation_frame_skill1) * 0.25, 1);
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt2") > 0) {
				playerVariables.animation_frame_skill2 = playerVariables.animation_frame_skill2
						+ (20.0 / MinepieceAnimationModVariables.frame_rate);
				// form2 ramps more slowly and reaches 1 when animation_frame_skill2 hits 5, which
				// takes 15 calls at 60. It stays 0 while cnt2 is not above zero, so only the first
				// pose applies.
				form2 = Math.min((playerVariables.animation_frame_skill2) * 0.2, 1);
			}
			// Rotations are assigned outright, replacing any angle already set, as target1 * form1
			// + target2 * form2 in radians. For the next line, with both weights at 1, the result
			// is 60 + (-105) = -45 degrees.
			playerModel.field_78115_e.field_78795_f = (float) ((Math.toRadians(0)) * form1 + (Math.toRadians(5)) * form2);
			playerModel.field_78115_e.field_78796_g = (float) ((Math.toRadians(60)) * form1 + (Math.toRadians(-105)) * form2);
			playerModel.field_178723_h.field_78795_f = (float) ((Math.toRadians(-90)) * form1 + (Math.toRadians(0)) * form2);
			playerModel.field_178723_h.field_78796_g = (float) ((Math.toRadians(22.5)) * form1 + (Math.toRadians(-45)) * form2);
			playerModel.field_178723_h.field_78808_h = (float) ((Math.toRadians(0)) * form1 + (Math.toRadians(0)) * form2);
			playerModel.field_178724_i.field_78795_f = (float) ((Math.toRadians(-45)) * form1 + (Math.toRadians(-22.5)) * form2);
			playerModel.field_178724_i.field_78796_g = (float) ((Math.toRadians(22.5)) * form1 + (Math.toRadians(-67.5)) * form2);
			playerModel.field_178724_i.field_78808_h = (float) ((Math.toRadians(0)) * form1 + (Math.toRadians(0)) * form2);
			playerModel.field_178721_j.field_78795_f = (float) ((Math.toRadians(15)) * form1 + (Math.toRadians(5)) * form2);
			playerModel.field_178721_j.field_78796_g = (float) ((Math.toRadians(15)) * form1 + (Math.toRadians(-5)) * form2);
			playerModel.field_178722_k.field_78795_f = (float) ((Math.toRadians(-15)) * form1 + (Math.toRadians(-5)) * form2);
			playerModel.field_178722_k.field_78796_g = (float) ((Math.toRadians(15)) * form1 + (Math.toRadians(-5)) * form2);
			// Position fields are incremented rather than replaced, so each offset stacks on
			// whatever the model held before this handler ran. For example,
			// field_178723_h.field_78800_c gains 3 * 1 + 2 * 1 = 5 when both weights are 1.
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + ((0) * form1 + (1) * form2));
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + ((0) * form1 + (1) * form2));
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + ((3) * form1 + (2) * form2));
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + ((0) * form1 + (1) * form2));
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + ((5) * form1 + (-9) * form2));
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + ((-3) * form1 + (0) * form2));
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + ((0) * form1 + (1) * form2));
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + ((-4) * form1 + (8) * form2));
			playerModel.field_178721_j.field_78800_c = (float) (playerModel.field_178721_j.field_78800_c + ((1) * form1 + (0) * form2));
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + ((2) * form1 + (-2) * form2));
			playerModel.field_178722_k.field_78800_c = (float) (playerModel.field_178722_k.field_78800_c + ((-1) * form1 + (0) * form2));
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + ((-2) * form1 + (2) * form2));
		}
	}

	/**
	 * Runs only on the client, after the model's angles are set up. The map also carries the event
	 * itself under "event".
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
