/*
 * Applies an arm pose when the tag read from armor3Item has "skill" equal to 283.0, following the
 * same event-to-map-to-executeProcedure path as the other procedures here. Each call advances
 * animation_frame_skill1, and once "cnt1" passes 5 it also advances animation_frame_skill2. The
 * two counters become weights form1 and form2, which mix two fixed sets of arm rotations. Only
 * rotations of field_178723_h and field_178724_i are written, and they replace the angles from the
 * event setup.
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
public class UrsusShockProcedure extends MinepieceAnimationModElements.ModElement {
	public UrsusShockProcedure(MinepieceAnimationModElements instance) {
		super(instance, 37);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing or null entity or playerModel ends the call, and only an absent key is logged.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure UrsusShock!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure UrsusShock!");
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
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill")) == 283.0) {
			// The first counter advances on every call for this skill, and form1 = min(counter *
			// 0.2, 1) reaches 1 at a counter of 5.
			playerVariables.animation_frame_skill1 = (playerVariables.animation_frame_skill1
					+ (20 / MinepieceAnimationModVariables.frame_rate));
			form1 = Math.min(playerVariables.animation_frame_skill1 * 0.2, 1);
			// The second phase starts only when "cnt1" exceeds 5, so until then form2 stays 0. Its
			// ramp of 0.05 needs a counter of 20 to reach full weight.
			if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt1")) > 5) {
				playerVariables.animation_frame_skill2 = (playerVariables.animation_frame_skill2
						+ (20 / MinepieceAnimationModVariables.frame_rate));
				form2 = Math.min(playerVariables.animation_frame_skill2 * 0.05, 1);
			}
			// The two arms use mirrored angles, so with both weights at 1 the z rotations are 90°
			// − 120° = −30° and −90° + 120° = 30°.
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(0.0d) * form1 + Math.toRadians(-60.0d) * form2);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(45.0d) * form1 + Math.toRadians(-75.0d) * form2);
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(90.0d) * form1 + Math.toRadians(-120.0d) * form2);
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(0.0d) * form1 + Math.toRadians(-50.0d) * form2);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(-45.0d) * form1 + Math.toRadians(75.0d) * form2);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(-90.0d) * form1 + Math.toRadians(120.0d) * form2);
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
