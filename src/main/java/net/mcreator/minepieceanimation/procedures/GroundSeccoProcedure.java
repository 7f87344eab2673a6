/*
 * Poses the player model for a client-side animation each time the model's angles are set up. The
 * event handler packs the entity and model into a dependency map and passes it to
 * executeProcedure. That method acts only when the "skill" value read from armor3Item is 265 or
 * 266 and "cnt3" is above zero. It then advances a frame counter kept in the player's capability
 * data and uses it to fade in one fixed pose. Translations are added to each part's current
 * position, but rotations are assigned outright and replace whatever angle the part held.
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
public class GroundSeccoProcedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * Registering this instance on the Forge event bus is what lets setupPlayerRotations receive
	 * events; without it the procedure never runs.
	 */
	public GroundSeccoProcedure(MinepieceAnimationModElements instance) {
		super(instance, 30);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Expects "entity" to hold an Entity and "playerModel" a PlayerModel. A missing key logs a
	 * warning and returns, while a key mapped to null returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure GroundSecco!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure GroundSecco!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Falls back to a new PlayerVariables when the entity lacks the capability, so the frame
		// update below then lands on a discarded object and the count does not carry over between
		// calls.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		double form = 0;
		double form3 = 0;
		// All conditions must hold: skill is 265 or 266, and cnt3 is above zero. Otherwise nothing
		// on the model changes and the frame counter is not advanced.
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 265
				|| (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 266)
				&& (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt3") > 0) {
			// Advance the animation and blend the pose in, capped at full strength
			playerVariables.animation_frame_skill1 = (playerVariables.animation_frame_skill1
					+ (20 / MinepieceAnimationModVariables.frame_rate));
			// form1 is the blend weight from 0 to 1. With a step of 1 per call the counter goes 1,
			// 2, 3, so form1 is 0.1, 0.2, 0.3 and reaches 1.0 on the tenth call, staying capped
			// there while the counter keeps growing.
			form1 = Math.min((playerVariables.animation_frame_skill1 * 0.1), 1);
			// Offsets scale with form1; at form1 = 0.5 this adds 5.5 to field_78797_d and the next
			// line adds -4.5 to field_78798_e.
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + (11 * form1));
			playerModel.field_78116_c.field_78798_e = (float) (playerModel.field_78116_c.field_78798_e + (-9 * form1));
			// Rotations are set, not added: at form1 = 1 this is 60 degrees (about 1.047 radians),
			// at form1 = 0.5 it is 30 degrees.
			playerModel.field_78116_c.field_78795_f = (float) (Math.toRadians(60) * form1);
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + (10 * form1));
			playerModel.field_78115_e.field_78798_e = (float) (playerModel.field_78115_e.field_78798_e + (-8 * form1));
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(55) * form1);
			playerModel.field_78115_e.field_78796_g = (float) (Math.toRadians(10) * form1);
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + (2 * form1));
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (12 * form1));
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + (-7 * form1));
			// Zero-degree targets still overwrite the angle, forcing it to 0 on every call where
			// the pose is active, whatever form1 is.
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(0) * form1);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(0) * form1);
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(0) * form1);
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + (-1 * form1));
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (10 * form1));
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + (-7 * form1));
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(0) * form1);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(0) * form1);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(22.5) * form1);
			playerModel.field_178721_j.field_78800_c = (float) (playerModel.field_178721_j.field_78800_c + (1 * form1));
			playerModel.field_178721_j.field_78797_d = (float) (playerModel.field_178721_j.field_78797_d + (4 * form1));
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + (0 * form1));
			playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(30) * form1);
			playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(0) * form1);
			playerModel.field_178721_j.field_78808_h = (float) (Math.toRadians(0) * form1);
			playerModel.field_178722_k.field_78800_c = (float) (playerModel.field_178722_k.field_78800_c + (1 * form1));
			playerModel.field_178722_k.field_78797_d = (float) (playerModel.field_178722_k.field_78797_d + (3 * form1));
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + (-1 * form1));
			// At form1 = 1 this sets -22.5 degrees, about -0.393 radians; the sign carries through
			// the blend unchanged.
			playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(-22.5) * form1);
			playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(0) * form1);
			playerModel.field_178722_k.field_78808_h = (float) (Math.toRadians(0) * form1);
		}
	}

	/**
	 * Runs on the Post phase of PlayerModelEvent.SetupAngles, after the model's angles for the
	 * frame have been set up, so the assignments in executeProcedure take effect over them.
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
