/*
 * Poses the player model for a two-phase sword animation, but only when the tag read from
 * armor3Item has "skill" equal to 54.0. setupPlayerRotations runs after the model's angles are set
 * up. It packs the entity and model into a map and hands it to executeProcedure. executeProcedure
 * advances one of the per-player frame counters in the PlayerVariables capability and turns it
 * into blend weights form1 and form2, each between 0 and 1. These weights mix two fixed poses into
 * each part's rotations and positions, and the counters are shared with the other procedures that
 * use animation_frame_skill1 and animation_frame_skill2.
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
public class Sword4Procedure extends MinepieceAnimationModElements.ModElement {
	public Sword4Procedure(MinepieceAnimationModElements instance) {
		super(instance, 4);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Returns early when entity or playerModel is missing or null. A warning is logged only when
	 * the key is absent, so a key that is present with a null value returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Sword4!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Sword4!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// When the entity lacks this capability, a fresh default PlayerVariables is used, so the
		// counters advanced below last only for this call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0.0;
		double form2 = 0;
		double form = 0;
		double form3 = 0;
		// Nothing is changed unless "skill" is exactly 54.0, since the check is a plain double
		// equality.
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill")) == 54.0) {
			// While "cnt1" is below 20 the first phase runs. The counter rises by 20 / frame_rate
			// each call and form1 = min(counter * 0.1, 1), which reaches 1 at a counter of 10.
			// With a step of 0.5, form1 goes 0.05, 0.10 and so on, reaching 1 after 20 calls.
			if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt1")) < 20) {
				playerVariables.animation_frame_skill1 = (playerVariables.animation_frame_skill1
						+ (20 / MinepieceAnimationModVariables.frame_rate));
				form1 = Math.min(playerVariables.animation_frame_skill1 * 0.1, 1);
				form2 = 0;
			} else {
				playerVariables.animation_frame_skill2 = (playerVariables.animation_frame_skill2
						+ (20 / MinepieceAnimationModVariables.frame_rate));
				form1 = 1;
				form2 = Math.min(playerVariables.animation_frame_skill2 * 0.2, 1);
			}
			// Position lines add the weighted offsets onto the value the part already holds,
			// shifting the set-up pose rather than replacing it.
			playerModel.field_78116_c.field_78800_c = (float) (playerModel.field_78116_c.field_78800_c + (-2.0d * form1 + 0.0d * form2));
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + (1.5d * form1 + 0.0d * form2));
			playerModel.field_78116_c.field_78798_e = (float) (playerModel.field_78116_c.field_78798_e + (-2.0d * form1 + 0.0d * form2));
			// Rotation lines assign the weighted sum outright and discard the earlier angle. For
			// example, field_78115_e.field_78796_g is 60° at the end of phase one and 60° − 0.5 ×
			// 130° = −5° halfway through phase two.
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(15.0d) * form1 + Math.toRadians(0.0d) * form2);
			playerModel.field_78115_e.field_78796_g = (float) (Math.toRadians(60.0d) * form1 + Math.toRadians(-130.0d) * form2);
			playerModel.field_78115_e.field_78808_h = (float) (Math.toRadians(0.0d) * form1 + Math.toRadians(0.0d) * form2);
			playerModel.field_78115_e.field_78800_c = (float) (playerModel.field_78115_e.field_78800_c + (-2.0d * form1 + 0.0d * form2));
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + (1.0d * form1 + 0.0d * form2));
			playerModel.field_78115_e.field_78798_e = (float) (playerModel.field_78115_e.field_78798_e + (-2.0d * form1 + 0.0d * form2));
			// With both weights at 1, this x rotation becomes 125° − 270° = −145°, and the z
			// offset below adds 3 − 9 = −6.
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(125.0d) * form1 + Math.toRadians(-270.0d) * form2);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(0.0d) * form1 + Math.toRadians(-45.0d) * form2);
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(80.0d) * form1 + Math.toRadians(0.0d) * form2);
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + (2.0d * form1 + 0.0d * form2));
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (2.0d * form1 + 0.0d * form2));
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + (3.0d * form1 + -9.0d * form2));
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-35.0d) * form1 + Math.toRadians(-30.0d) * form2);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(30.0d) * form1 + Math.toRadians(-175.0d) * form2);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(35.0d) * form1 + Math.toRadians(-30.0d) * form2);
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + (-6.0d * form1 + 1.0d * form2));
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (1.0d * form1 + 0.0d * form2));
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + (-5.0d * form1 + 8.0d * form2));
			playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(22.5d) * form1 + Math.toRadians(0.0d) * form2);
			playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(35.0d) * form1 + Math.toRadians(-100.0d) * form2);
			playerModel.field_178721_j.field_78808_h = (float) (Math.toRadians(10.0d) * form1 + Math.toRadians(0.0d) * form2);
			playerModel.field_178721_j.field_78800_c = (float) (playerModel.field_178721_j.field_78800_c + (1.0d * form1 + -4.0d * form2));
			playerModel.field_178721_j.field_78797_d = (float) (playerModel.field_178721_j.field_78797_d + (0.0d * form1 + 0.0d * form2));
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + (2.0d * form1 + -5.0d * form2));
			playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(-20.0d) * form1 + Math.toRadians(0.0d) * form2);
			playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(45.0d) * form1 + Math.toRadians(-80.0d) * form2);
			playerModel.field_178722_k.field_78808_h = (float) (Math.toRadians(-20.0d) * form1 + Math.toRadians(0.0d) * form2);
			playerModel.field_178722_k.field_78800_c = (float) (playerModel.field_178722_k.field_78800_c + (-0.5d * form1 + -6.0d * form2));
			playerModel.field_178722_k.field_78797_d = (float) (playerModel.field_178722_k.field_78797_d + (0.0d * form1 + 1.0d * form2));
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + (-2.0d * form1 + 3.0d * form2));
		}
	}

	/**
	 * Client-only handler; executeProcedure reads only the entity and playerModel entries from the
	 * map.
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
