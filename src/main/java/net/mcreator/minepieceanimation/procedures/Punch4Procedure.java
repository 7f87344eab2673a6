/*
 * Poses the player model for one skill: each time the model's angles are set up, if armor3Item's
 * "skill" value is 108, it adds or assigns rotations and position offsets on several model parts,
 * all scaled by a weight form in the range 0 to 1. The constructor registers the instance on the
 * Forge event bus. setupPlayerRotations packs the event's entity and model into a map, and
 * executeProcedure reads them back and advances the player's capability counters. The weight rises
 * with animation_frame_skill1 and, once "cnt2" reaches 8, falls with animation_frame_skill2, so
 * the pose fades in and then out over many frames.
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
public class Punch4Procedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * Registering here is what lets setupPlayerRotations receive events; the 34 is passed
	 * unchanged to the ModElement constructor.
	 */
	public Punch4Procedure(MinepieceAnimationModElements instance) {
		super(instance, 34);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing key logs a warning and returns, while a key present with a null value returns
	 * without logging; in both cases the model is left as it was.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Punch4!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Punch4!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// If the entity lacks the capability, orElse supplies a new PlayerVariables, so the
		// counter increments below land on that object and are not kept between calls.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0.0, form2 = 0.0, form = 0.0;
		// The capability is looked up again here rather than through playerVariables; nothing
		// below runs unless "skill" equals exactly 108.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 108) {
			// blend weight ramps up with the frame counter, then back down once cnt2 reaches 8
			playerVariables.animation_frame_skill1 += 20.0 / MinepieceAnimationModVariables.frame_rate;
			form = Math.min(playerVariables.animation_frame_skill1 * 0.1, 1);
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt2") >= 8) {
				playerVariables.animation_frame_skill2 += 20.0 / MinepieceAnimationModVariables.frame_rate;
				// Subtracts from the already capped form: starting from 1, it reaches 0 once
				// animation_frame_skill2 hits 20, which is 60 calls at a frame_rate of 60, and
				// Math.max keeps it from going negative.
				form = Math.max(form - playerVariables.animation_frame_skill2 * 0.05, 0);
			}
			// Once the fade-out has brought form to 0, this skip leaves the model exactly as its
			// own setup left it.
			if (form > 0) {
				// Lines using += offset the pose already computed before this Post event, while
				// lines using = replace it; at form 0.5 this one adds 40 degrees, about 0.698
				// radians.
				playerModel.field_78116_c.field_78795_f += Math.toRadians(80) * form;
				playerModel.field_78116_c.field_78808_h += Math.toRadians(-15) * form;
				playerModel.field_78115_e.field_78795_f += Math.toRadians(135) * form;
				playerModel.field_78115_e.field_78808_h += Math.toRadians(-22.5) * form;
				playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(-10) * form);
				playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(-45) * form);
				playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(-10) * form);
				playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-15) * form);
				playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(45) * form);
				playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(-22.5) * form);
				playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(135) * form);
				playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(-22.5) * form);
				playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(115) * form);
				playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(12.5) * form);
				// Position offsets scale the same way as the angles, so at form 1 this shifts by
				// the full 12 units and at form 0.25 by 3.
				playerModel.field_78116_c.field_78797_d += 12 * form;
				playerModel.field_78115_e.field_78797_d += 12 * form;
				playerModel.field_178723_h.field_78800_c += 1 * form;
				playerModel.field_178723_h.field_78797_d += 13 * form;
				playerModel.field_178724_i.field_78800_c += -2 * form;
				playerModel.field_178724_i.field_78797_d += 7 * form;
				playerModel.field_178724_i.field_78798_e += 2 * form;
				playerModel.field_178721_j.field_78800_c += -3 * form;
				playerModel.field_178721_j.field_78797_d += -6 * form;
				playerModel.field_178721_j.field_78798_e += 8 * form;
				playerModel.field_178722_k.field_78800_c += -3 * form;
				playerModel.field_178722_k.field_78797_d += -6 * form;
				playerModel.field_178722_k.field_78798_e += 7 * form;
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void setupPlayerRotations(PlayerModelEvent.SetupAngles.Post event) {
		Entity entity = event.getEntity();
		// The Post event arrives after the model's own angle setup, which is why executeProcedure
		// can build on those values; the "event" entry is stored but executeProcedure never reads
		// it.
		PlayerModel playerModel = event.getModelPlayer();
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		dependencies.put("playerModel", playerModel);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}
