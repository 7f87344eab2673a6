/*
 * Poses a player model for a skill animation each time the model's angles are set up. The event
 * handler packs the entity and model into a map for the static procedure. The procedure advances
 * per-player frame counters and turns them into weights from 0 to 1 that scale fixed offsets and
 * angles on the model parts. A second phase starts once "cnt2" is positive.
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
public class ShiranuiProcedure extends MinepieceAnimationModElements.ModElement {

	/**
	 * Registering the instance on the Forge event bus is what lets setupPlayerRotations receive
	 * model events.
	 */
	public ShiranuiProcedure(MinepieceAnimationModElements instance) {
		super(instance, 21);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing "entity" or "playerModel" key logs a warning, while a key holding null returns
	 * silently; either way the model is left untouched.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Shiranui!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Shiranui!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// If the entity lacks the capability, orElse supplies a fresh PlayerVariables, so the
		// counter advances below are not kept between calls.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form = 0;
		double form3 = 0;
		// The pose applies only while "skill" reads 244; any other value leaves the model as the
		// event set it.
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 244)) {
			// The player's frame counter advances by 20 / frame_rate on every call, so each setup
			// of this player's model pushes it further.
			playerVariables.animation_frame_skill1 = (playerVariables.animation_frame_skill1 + 20 / MinepieceAnimationModVariables.frame_rate);
			// The first weight is full at a counter of 8: a counter of 4 gives 4 * 0.125 = 0.5.
			form = Math.min(playerVariables.animation_frame_skill1 * 0.125, 1);
			if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt2") > 0)) {
				playerVariables.animation_frame_skill2 = (playerVariables.animation_frame_skill2 + 20 / MinepieceAnimationModVariables.frame_rate);
				// The second weight grows twice as fast and is full at a counter of 4; while
				// "cnt2" is not positive it stays 0.
				form3 = Math.min(playerVariables.animation_frame_skill2 * 0.25, 1);
			}
			// These parts are set outright, not added to: a full first phase puts
			// field_78116_c.field_78797_d at 4, and a full second phase pulls it to 4 - 2.5 = 1.5.
			playerModel.field_78116_c.field_78797_d = (float) ((4 * form) + (-2.5 * form3));
			playerModel.field_78115_e.field_78797_d = (float) ((2 * form) + (-1 * form3));
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(22.5 * form) + Math.toRadians(-12.5 * form3));
			playerModel.field_78115_e.field_78796_g = (float) ((Math.PI / 180) * 0);
			playerModel.field_78115_e.field_78808_h = (float) (0);
			// Arm offsets are added to what the model already holds, while their angles are
			// replaced; with both weights at 1 the arms' field_78795_f is 22.5 - 120 = -97.5
			// degrees.
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (3 * form));
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + (2 * form));
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(22.5 * form) + Math.toRadians(-120 * form3));
			playerModel.field_178723_h.field_78796_g = (float) ((Math.PI / 180) * 0);
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians(-35 * form);
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (3 * form));
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + (2 * form));
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians(80 * form);
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(22.5 * form) + Math.toRadians(-120 * form3));
			playerModel.field_178724_i.field_78796_g = (float) ((Math.PI / 180) * 0);
			playerModel.field_178724_i.field_78808_h = (float) Math.toRadians(-65 * form);
			// A full first phase adds 4 to each leg offset, and the second phase takes 2 back.
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + (4 * form) + (-2 * form3));
			playerModel.field_178721_j.field_78795_f = (float) (0);
			playerModel.field_178721_j.field_78796_g = (float) ((Math.PI / 180) * 0);
			playerModel.field_178721_j.field_78808_h = (float) Math.toRadians(7.5 * form);
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + (4 * form) + (-2 * form3));
			playerModel.field_178722_k.field_78795_f = (float) (0);
			playerModel.field_178722_k.field_78796_g = (float) ((Math.PI / 180) * 0);
			playerModel.field_178722_k.field_78808_h = (float) Math.toRadians(-7.5 * form);
		}
	}

	/**
	 * Client-only handler for the Post angle-setup event, so the procedure's writes override or
	 * build on the angles the model already set.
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
