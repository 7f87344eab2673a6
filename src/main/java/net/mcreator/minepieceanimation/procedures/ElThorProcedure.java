/*
 * Blends a client-side player model toward a fixed pose while the "skill" value read from the
 * player's armor3Item is 291 and its "cnt5" value is not 1. Forge delivers each
 * PlayerModelEvent.SetupAngles.Post to setupPlayerRotations, which packs the entity and model into
 * a map for executeProcedure. That method advances animation_frame_skill1 in the player's
 * capability. It turns that counter into a 0-to-1 weight that mixes each target value with what
 * the model already holds.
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
public class ElThorProcedure extends MinepieceAnimationModElements.ModElement {
	public ElThorProcedure(MinepieceAnimationModElements instance) {
		// Registering on the Forge bus is what lets setupPlayerRotations receive events.
		super(instance, 38);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is absent logs a warning before returning; a key present with a null value
		// returns without logging.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure ElThor!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure ElThor!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Without the capability, orElse supplies a new PlayerVariables that nothing keeps, so the
		// counter increment below is lost after this call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		double form = 0;
		double form3 = 0;
		// The pose applies only while skill equals exactly 291 and cnt5 holds any value other than
		// 1.
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o()
						.func_74769_h("skill") == 291.0
				&& !((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o()
								.func_74769_h("cnt5") == 1))) {
			// animation_frame_skill1 is the player's own, so every call for this player advances
			// it, calls from the other procedures that use it included.
			playerVariables.animation_frame_skill1 += 20 / MinepieceAnimationModVariables.frame_rate;
			// form1 caps at 1 once the counter reaches 5, and form2 is always 1 - form1, so each
			// write is a weighted blend of target and current value. Example: counter 2.5 gives
			// 0.5 and 0.5, so a field at 0.2 with a +4 target becomes 4.2 * 0.5 + 0.2 * 0.5 = 2.2,
			// the base plus half the offset.
			form1 = Math.min(playerVariables.animation_frame_skill1 * 0.2, 1);
			form2 = 1 - Math.min(0.2 * playerVariables.animation_frame_skill1, 1);
			playerModel.field_78115_e.field_78796_g = (float) ((playerModel.field_78115_e.field_78796_g + Math.toRadians(-60)) * form1
					+ playerModel.field_78115_e.field_78796_g * form2);
			// These targets come from field_78116_c, so field_178723_h is pulled toward
			// field_78116_c's current angles, with -90 degrees added to field_78795_f.
			// field_78116_c is not written in this method, so the order of these lines does not
			// change the result.
			playerModel.field_178723_h.field_78795_f = (float) ((playerModel.field_78116_c.field_78795_f + Math.toRadians(-90)) * form1
					+ playerModel.field_178723_h.field_78795_f * form2);
			playerModel.field_178723_h.field_78796_g = (float) ((playerModel.field_78116_c.field_78796_g + Math.toRadians(0)) * form1
					+ playerModel.field_178723_h.field_78796_g * form2);
			playerModel.field_178723_h.field_78808_h = (float) (playerModel.field_78116_c.field_78808_h * form1
					+ playerModel.field_178723_h.field_78808_h * form2);
			// Constant targets are absolute: at form1 = 1 these fields end at exactly 0 or -60
			// degrees, whatever the model held before.
			playerModel.field_178724_i.field_78795_f = (float) ((0) * form1
					+ playerModel.field_178724_i.field_78795_f * form2);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(-60) * form1
					+ playerModel.field_178724_i.field_78796_g * form2);
			playerModel.field_178724_i.field_78808_h = (float) ((0) * form1
					+ playerModel.field_178724_i.field_78808_h * form2);
			playerModel.field_178722_k.field_78795_f = (float) ((0) * form1
					+ playerModel.field_178722_k.field_78795_f * form2);
			playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(-60) * form1
					+ playerModel.field_178722_k.field_78796_g * form2);
			playerModel.field_178722_k.field_78808_h = (float) ((0) * form1
					+ playerModel.field_178722_k.field_78808_h * form2);
			playerModel.field_178721_j.field_78795_f = (float) ((0) * form1
					+ playerModel.field_178721_j.field_78795_f * form2);
			playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(-60) * form1
					+ playerModel.field_178721_j.field_78796_g * form2);
			playerModel.field_178721_j.field_78808_h = (float) ((0) * form1
					+ playerModel.field_178721_j.field_78808_h * form2);
			// Offsets here are added in the model's position units, not radians, and reach their
			// full size when form1 is 1.
			playerModel.field_178723_h.field_78800_c = (float) ((playerModel.field_178723_h.field_78800_c + 4) * form1
					+ playerModel.field_178723_h.field_78800_c * form2);
			playerModel.field_178723_h.field_78798_e = (float) ((playerModel.field_178723_h.field_78798_e + -4) * form1
					+ playerModel.field_178723_h.field_78798_e * form2);
			playerModel.field_178724_i.field_78800_c = (float) ((playerModel.field_178724_i.field_78800_c + -3) * form1
					+ playerModel.field_178724_i.field_78800_c * form2);
			playerModel.field_178724_i.field_78798_e = (float) ((playerModel.field_178724_i.field_78798_e + 4) * form1
					+ playerModel.field_178724_i.field_78798_e * form2);
			playerModel.field_178721_j.field_78800_c = (float) ((playerModel.field_178721_j.field_78800_c + 1) * form1
					+ playerModel.field_178721_j.field_78800_c * form2);
			playerModel.field_178721_j.field_78798_e = (float) ((playerModel.field_178721_j.field_78798_e + -2) * form1
					+ playerModel.field_178721_j.field_78798_e * form2);
			playerModel.field_178722_k.field_78800_c = (float) ((playerModel.field_178722_k.field_78800_c + -1) * form1
					+ playerModel.field_178722_k.field_78800_c * form2);
			playerModel.field_178722_k.field_78798_e = (float) ((playerModel.field_178722_k.field_78798_e + 2) * form1
					+ playerModel.field_178722_k.field_78798_e * form2);
		}
	}

	/**
	 * The blend starts from the angles already on the model when this handler runs; OnlyIn keeps
	 * the method to the client distribution.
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
