/*
 * Swings both arms of a player model through two phases while the "skill" value is 51. The event
 * handler hands the entity and model to the static procedure in a map. The procedure advances the
 * player's frame counters into two weights. Each arm angle is then overwritten with a weighted sum
 * of fixed angles.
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
public class Sword1Procedure extends MinepieceAnimationModElements.ModElement {

	public Sword1Procedure(MinepieceAnimationModElements instance) {
		super(instance, 1);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing "entity" or "playerModel" key logs a warning; a key that is present but null
	 * returns without one.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Sword1!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Sword1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// orElse falls back to a new PlayerVariables when the entity has no capability, and
		// counter advances to that object are not kept.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		double form = 0;
		double form3 = 0;
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceAnimationModVariables.PlayerVariables()))
				.armor3Item.func_196082_o().func_74769_h("skill") == 51) {
			// The player's counter advances by 20 / frame_rate per call and caps the first
			// phase at a counter of 5.
			playerVariables.animation_frame_skill1 = (playerVariables.animation_frame_skill1 + 20 / MinepieceAnimationModVariables.frame_rate);
			form1 = Math.min(playerVariables.animation_frame_skill1 * 0.2, 1);
			// The second phase runs only while "cnt1" is above 5; otherwise form2 stays 0 and only
			// the first-phase angles apply.
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceAnimationModVariables.PlayerVariables()))
					.armor3Item.func_196082_o().func_74769_h("cnt1") > 5) {
				playerVariables.animation_frame_skill2 = (playerVariables.animation_frame_skill2 + 20 / MinepieceAnimationModVariables.frame_rate);
				form2 = Math.min(playerVariables.animation_frame_skill2 * 0.2, 1);
			}
			// Angles are set absolutely: with both weights at 1, field_178723_h ends at 20, 0 and
			// 70 degrees on its three axes.
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(-125) * form1 + Math.toRadians(145) * form2);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(-45) * form1 + Math.toRadians(45) * form2);
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(45) * form1 + Math.toRadians(25) * form2);
			// field_178724_i also ends at 20 degrees on its first axis, with its other two angles
			// opposite in sign to those of field_178723_h.
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-100) * form1 + Math.toRadians(120) * form2);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(45) * form1 + Math.toRadians(-45) * form2);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(-45) * form1 + Math.toRadians(-25) * form2);
		}
	}

	/**
	 * Client-only handler for the Post angle-setup event, so the fixed arm angles written by the
	 * procedure replace the ones the model just computed.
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
