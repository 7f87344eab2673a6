/*
 * Blends a player model toward a fixed pose when the "skill" value is 151 and "cnt2" is 0. The
 * event handler passes the entity and model in a map to the static procedure. That procedure
 * advances the player's frame counter, derives one weight and uses it to interpolate each listed
 * angle and offset between its current value and a target. At a weight of 1 the target fully
 * replaces the model's value; at 0 nothing changes.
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
public class SkillGun1Procedure extends MinepieceAnimationModElements.ModElement {

	/**
	 * Registration on the Forge event bus is needed for setupPlayerRotations to be called at all.
	 */
	public SkillGun1Procedure(MinepieceAnimationModElements instance) {
		super(instance, 36);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Both "entity" and "playerModel" must be non-null; a missing key logs a warning, a null value
	 * returns quietly, and neither case touches the model.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure SkillGun1!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure SkillGun1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// With no capability present, orElse yields a new PlayerVariables, so the counter
		// increment below is lost after the call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		double form = 0;
		double form3 = 0;
		// Both checks must hold; any non-zero "cnt2" skips the whole pose.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceAnimationModVariables.PlayerVariables()))
				.armor3Item.func_196082_o().func_74769_h("skill") == 151
				&& (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceAnimationModVariables.PlayerVariables()))
						.armor3Item.func_196082_o().func_74769_h("cnt2") == 0) {
			playerVariables.animation_frame_skill1 = (playerVariables.animation_frame_skill1 + 20 / MinepieceAnimationModVariables.frame_rate);
			// The weight is full at a counter of 5: a counter of 2.5 gives 0.5.
			form1 = Math.min(playerVariables.animation_frame_skill1 * 0.2, 1);
			// form2 is the complement, so every assignment below is target * form1 + current * (1
			// - form1), a linear blend that cannot overshoot while form1 stays within 0 to 1.
			form2 = 1 - form1;
			// Example: with form1 = 0.5, field_78115_e's y angle ends 30 degrees above its current
			// value, half of the 60-degree target shift.
			playerModel.field_78115_e.field_78796_g = (float) ((playerModel.field_78115_e.field_78796_g + Math.toRadians(60)) * form1 + playerModel.field_78115_e.field_78796_g * form2);
			// The arm targets start from field_78116_c's angles, which this method reads but never
			// writes, so the order of these lines does not change the result.
			playerModel.field_178723_h.field_78795_f = (float) ((playerModel.field_78116_c.field_78795_f + Math.toRadians(-90)) * form1
					+ playerModel.field_178723_h.field_78795_f * form2);
			playerModel.field_178723_h.field_78796_g = (float) ((playerModel.field_78116_c.field_78796_g + Math.toRadians(0)) * form1
					+ playerModel.field_178723_h.field_78796_g * form2);
			// The z angle target is field_78116_c's z angle with no extra offset.
			playerModel.field_178723_h.field_78808_h = (float) (playerModel.field_78116_c.field_78808_h * form1 + playerModel.field_178723_h.field_78808_h * form2);
			playerModel.field_178724_i.field_78795_f = (float) ((playerModel.field_78116_c.field_78795_f + Math.toRadians(-110)) * form1
					+ playerModel.field_178724_i.field_78795_f * form2);
			playerModel.field_178724_i.field_78796_g = (float) ((playerModel.field_78116_c.field_78796_g + Math.toRadians(60)) * form1
					+ playerModel.field_178724_i.field_78796_g * form2);
			playerModel.field_178724_i.field_78808_h = (float) (playerModel.field_78116_c.field_78808_h * form1 + playerModel.field_178724_i.field_78808_h * form2);
			// Leg targets keep half the current angle plus a fixed offset; at form1 = 1 a current
			// 20 degrees on field_178721_j's y angle becomes 10 + 60 = 70 degrees.
			playerModel.field_178722_k.field_78795_f = (float) ((playerModel.field_178722_k.field_78795_f * 0.5 + Math.toRadians(0)) * form1
					+ playerModel.field_178722_k.field_78795_f * form2);
			playerModel.field_178722_k.field_78796_g = (float) ((playerModel.field_178722_k.field_78796_g * 0.5 + Math.toRadians(10)) * form1
					+ playerModel.field_178722_k.field_78796_g * form2);
			playerModel.field_178722_k.field_78808_h = (float) ((playerModel.field_178722_k.field_78808_h * 0.5 + Math.toRadians(0)) * form1
					+ playerModel.field_178722_k.field_78808_h * form2);
			playerModel.field_178721_j.field_78795_f = (float) ((playerModel.field_178721_j.field_78795_f * 0.5 + Math.toRadians(0)) * form1
					+ playerModel.field_178721_j.field_78795_f * form2);
			playerModel.field_178721_j.field_78796_g = (float) ((playerModel.field_178721_j.field_78796_g * 0.5 + Math.toRadians(60)) * form1
					+ playerModel.field_178721_j.field_78796_g * form2);
			playerModel.field_178721_j.field_78808_h = (float) ((playerModel.field_178721_j.field_78808_h * 0.5 + Math.toRadians(0)) * form1
					+ playerModel.field_178721_j.field_78808_h * form2);
			// Offsets blend the same way: at form1 = 1 each one moves by its constant, here 2, and
			// at form1 = 0.5 by half of it.
			playerModel.field_178723_h.field_78800_c = (float) ((playerModel.field_178723_h.field_78800_c + (2)) * form1 + playerModel.field_178723_h.field_78800_c * form2);
			playerModel.field_178723_h.field_78798_e = (float) ((playerModel.field_178723_h.field_78798_e + (2)) * form1 + playerModel.field_178723_h.field_78798_e * form2);
			playerModel.field_178724_i.field_78800_c = (float) ((playerModel.field_178724_i.field_78800_c + (-2)) * form1 + playerModel.field_178724_i.field_78800_c * form2);
			playerModel.field_178724_i.field_78797_d = (float) ((playerModel.field_178724_i.field_78797_d + (1)) * form1 + playerModel.field_178724_i.field_78797_d * form2);
			playerModel.field_178724_i.field_78798_e = (float) ((playerModel.field_178724_i.field_78798_e + (-3)) * form1 + playerModel.field_178724_i.field_78798_e * form2);
			playerModel.field_178722_k.field_78800_c = (float) ((playerModel.field_178722_k.field_78800_c + (-0.5)) * form1
					+ playerModel.field_178722_k.field_78800_c * form2);
			playerModel.field_178722_k.field_78798_e = (float) ((playerModel.field_178722_k.field_78798_e + (-2)) * form1
					+ playerModel.field_178722_k.field_78798_e * form2);
			playerModel.field_178721_j.field_78800_c = (float) ((playerModel.field_178721_j.field_78800_c + (1)) * form1 + playerModel.field_178721_j.field_78800_c * form2);
			playerModel.field_178721_j.field_78798_e = (float) ((playerModel.field_178721_j.field_78798_e + (2)) * form1 + playerModel.field_178721_j.field_78798_e * form2);
		}
	}

	/**
	 * Client-only handler for the Post angle-setup event, so the blend starts from the angles the
	 * model has already computed.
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
