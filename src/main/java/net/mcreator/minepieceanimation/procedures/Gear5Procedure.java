/*
 * Poses the player model for skill 215 after each model angle setup. setupPlayerRotations passes
 * the event's entity and model to executeProcedure, which validates them and compares the "skill"
 * number on the player's armor3Item with 215. On a match it advances animation_frame_skill1 and
 * scales a fixed whole-body pose by form1. Angles are written outright, and positions are offset
 * from their current values; both grow in proportion to form1.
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
public class Gear5Procedure extends MinepieceAnimationModElements.ModElement {

	/**
	 * Registration on the Forge event bus is what lets setupPlayerRotations receive
	 * PlayerModelEvent.SetupAngles.Post.
	 */
	public Gear5Procedure(MinepieceAnimationModElements instance) {
		super(instance, 17);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Reads an Entity under "entity" and a PlayerModel under "playerModel"; values of other types
	 * make the casts below throw ClassCastException.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Returns early when either value is null, but warns only when the key itself is absent.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Gear5!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Gear5!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Holds the counter that form1 is built from. If the capability is missing, orElse
		// supplies a new object and the advance is not kept.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		double direction = 0;
		// Only an exact 215 enters the pose; for any other value this method changes nothing.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 215) {
			{
				// This is the same player counter the Gear2 and Gear4 procedures advance. Each
				// call here moves it forward again, so the ease-in speed depends on how many calls
				// pass a skill check.
				playerVariables.animation_frame_skill1 += 20 / MinepieceAnimationModVariables.frame_rate;
				// form1 = min(counter * 0.125, 1), so a counter of 2 gives 0.25. Once the counter
				// reaches 8, form1 holds at 1 for as long as the skill stays 215.
				form1 = Math.min(playerVariables.animation_frame_skill1 * 0.125, 1);
			}
			// Except for field_78115_e, which only gets field_78795_f, each part below has all
			// three angles written, the zero ones included. While skill 215 is active, setup's
			// values for those angles do not survive.
			playerModel.field_78116_c.field_78795_f = (float) (Math.toRadians(-22.5) * form1);
			playerModel.field_78116_c.field_78796_g = (float) (Math.toRadians(0) * form1);
			playerModel.field_78116_c.field_78808_h = (float) (Math.toRadians(0) * form1);
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(-30) * form1);
			// At form1 = 0.25 this gives -33.75 degrees, about -0.589 radians; the full -135
			// degrees is reached only once form1 hits 1.
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(-135) * form1);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(-60) * form1);
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(-5) * form1);
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-67.5) * form1);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(15) * form1);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(15) * form1);
			playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(-60) * form1);
			playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(10) * form1);
			playerModel.field_178721_j.field_78808_h = (float) (Math.toRadians(-10) * form1);
			playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(-60) * form1);
			playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(-10) * form1);
			playerModel.field_178722_k.field_78808_h = (float) (Math.toRadians(10) * form1);
			// field_78116_c and field_78115_e get identical offsets, 4 and 6 at full form1, so
			// both move by the same amount from their current places.
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + 4 * form1);
			playerModel.field_78116_c.field_78798_e = (float) (playerModel.field_78116_c.field_78798_e + 6 * form1);
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + 4 * form1);
			playerModel.field_78115_e.field_78798_e = (float) (playerModel.field_78115_e.field_78798_e + 6 * form1);
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + 1 * form1);
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + 4 * form1);
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + 5 * form1);
			// The x offsets multiplied by 0 here and on field_178721_j and field_178722_k add
			// nothing, so those x positions stay as setup left them.
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + 0 * form1);
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + 4 * form1);
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + 4 * form1);
			playerModel.field_178721_j.field_78800_c = (float) (playerModel.field_178721_j.field_78800_c + 0 * form1);
			playerModel.field_178721_j.field_78797_d = (float) (playerModel.field_178721_j.field_78797_d + 1.5 * form1);
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + -0.5 * form1);
			playerModel.field_178722_k.field_78800_c = (float) (playerModel.field_178722_k.field_78800_c + 0 * form1);
			playerModel.field_178722_k.field_78797_d = (float) (playerModel.field_178722_k.field_78797_d + 1.5 * form1);
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + -0.5 * form1);
		}
	}

	/**
	 * Client-only listener that runs after angle setup, so the skill 215 pose overrides the angles
	 * that pass produced.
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
