/*
 * Poses the player model while armor3Item's "skill" value is 204 and either "cnt3" or "cnt4" is
 * above 0, each time the model's angles are set up. The pose lowers and shifts the parts, angles
 * several rotations and ramps in by a single weight, form. It is the same set of values as the
 * second branch of Punch5Procedure. The constructor registers on the Forge event bus,
 * setupPlayerRotations passes the event's entity and model through a map, and executeProcedure
 * advances the player's capability counter and applies the pose.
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
public class RocketProcedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * The bus registration makes setupPlayerRotations run for each model event; 27 is handed
	 * unchanged to the ModElement constructor.
	 */
	public RocketProcedure(MinepieceAnimationModElements instance) {
		super(instance, 27);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing key logs a warning before returning; a key present with a null value returns
	 * without logging; in both cases no pose is applied.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Rocket!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Rocket!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// If the entity has no such capability, orElse returns a new PlayerVariables, so the
		// counter advanced below is not kept across calls.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0.0, form2 = 0.0, form = 0.0;
		// The "skill" test is evaluated first and is followed by the counter test, so the pose
		// needs "skill" equal to 204 plus a positive "cnt3" or "cnt4"; with both counters at 0
		// nothing changes.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 204
				&& ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt3") > 0
						|| (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt4") > 0)) {
			// blend weight ramps up with the frame counter and is capped at 1
			playerVariables.animation_frame_skill1 += 20.0 / MinepieceAnimationModVariables.frame_rate;
			// Shares the player's animation_frame_skill1 with other procedures; form reaches 1
			// after 10 counter units, 30 calls at 60 fps.
			form = Math.min(playerVariables.animation_frame_skill1 * 0.1, 1);
			// Offsets are added to the positions produced by the model's own setup; at form 1 this
			// lowers by 2.5 units, at form 0.4 by 1.
			playerModel.field_78116_c.field_78797_d += 2.5 * form;
			playerModel.field_78116_c.field_78798_e += -0.5 * form;
			playerModel.field_78115_e.field_78797_d += 1.5 * form;
			playerModel.field_78115_e.field_78798_e += -0.5 * form;
			// This angle is assigned, replacing the setup value; at form 1 it is 22.5 degrees,
			// about 0.393 radians.
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(22.5) * form);
			playerModel.field_178723_h.field_78797_d += 2 * form;
			// The three angles are replaced only if the rotation tested here is within 3 degrees
			// (about 0.052 radians) of zero; otherwise the existing values on the model stay.
			if (Math.abs(playerModel.field_178723_h.field_78796_g) < Math.toRadians(3)) {
				playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(45) * form);
				playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(22.5) * form);
				playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(45) * form);
			}
			// These three angles are assigned unconditionally, unlike the guarded group above.
			playerModel.field_178724_i.field_78797_d += 2 * form;
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(45) * form);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(-22.5) * form);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(-45) * form);
			playerModel.field_178721_j.field_78798_e += 3.6 * form;
			playerModel.field_178722_k.field_78798_e += 3.6 * form;
			// The angle is added to, so the model's own rotation stays and is tilted a further 10
			// degrees at full weight.
			playerModel.field_178721_j.field_78795_f += Math.toRadians(10) * form;
			playerModel.field_178722_k.field_78795_f += Math.toRadians(10) * form;
		}
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void setupPlayerRotations(PlayerModelEvent.SetupAngles.Post event) {
		// The Post event comes after the model's own angle setup, which the += lines in
		// executeProcedure rely on; the "event" entry goes unread.
		Entity entity = event.getEntity();
		PlayerModel playerModel = event.getModelPlayer();
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		dependencies.put("playerModel", playerModel);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}
