/*
 * Poses the player model for a second skill animation, read from the player's armor3Item values.
 * Like its sibling, it hooks SetupAngles.Post and forwards the entity and model through a
 * dependency map. It is active while "skill" is 53 and "cnt3" is non-zero. While "cnt2" is 0, the
 * counters ramp weights form1 and form2, and the sign of a value read from the entity picks
 * whether form2 rises or falls. Any other "cnt2" jumps straight to the full blend, with pose1 left
 * off.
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
public class Sword3Procedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * Registers with the Forge event bus, so setupPlayerRotations is called for model events.
	 */
	public Sword3Procedure(MinepieceAnimationModElements instance) {
		super(instance, 3);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Returns early when either dependency is null, and logs only when its key is missing
	 * entirely.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Sword3!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Sword3!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// The counters below live on this instance, which is the capability when present and
		// otherwise a new PlayerVariables.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		// pose1 is set true only in the else branch of the cnt2 == 0 path, so the pose1 block
		// never runs when "cnt2" is non-zero.
		boolean pose1 = false;
		double form1 = 0;
		double form2 = 0;
		double form = 0;
		double form3 = 0;
		// Both conditions must hold for anything to be drawn. When they don't, the model keeps its
		// unmodified pose and the counters are left untouched.
		if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 53
				&& (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt3") != 0) {
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt2") == 0) {
				// The floor at 0 keeps the counter from going negative if the step is negative.
				playerVariables.animation_frame_skill1 = Math
						.max(playerVariables.animation_frame_skill1 + (20 / MinepieceAnimationModVariables.frame_rate), 0);
				// With a step of 1 per call, form1 reaches its cap of 1 after 10 calls (10 × 0.1),
				// twice as slowly as the 0.2 scale in Sword2.
				form1 = Math.min(playerVariables.animation_frame_skill1 * 0.1, 1);
				// When entity.func_213322_ci().func_82617_b() is positive, skill2 counts down and
				// clamps at 0, fading form2 out. Otherwise it counts up. This lets form2 move back
				// and forth frame by frame instead of only growing.
				if (entity.func_213322_ci().func_82617_b() > 0) {
					playerVariables.animation_frame_skill2 = Math
							.max(playerVariables.animation_frame_skill2 - (20 / MinepieceAnimationModVariables.frame_rate), 0);
					pose1 = false;
				} else {
					playerVariables.animation_frame_skill2 = Math
							.max(playerVariables.animation_frame_skill2 + (20 / MinepieceAnimationModVariables.frame_rate), 0);
					pose1 = true;
				}
				form2 = Math.min(playerVariables.animation_frame_skill2 * 0.1, 1);
			} else {
				// Skips the ramp and shows the final blend at once.
				form1 = 1;
				form2 = 1;
			}
			// These values use only form1, since every form2 coefficient here is 0.
			if (pose1) {
				playerModel.field_78116_c.field_78795_f = (float) (Math.toRadians(50) * form1 + Math.toRadians(0) * form2);
				playerModel.field_78116_c.field_78796_g = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
				playerModel.field_78116_c.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
				playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(-60) * form1 + Math.toRadians(0) * form2);
				playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(-10) * form1 + Math.toRadians(0) * form2);
				playerModel.field_178721_j.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
				playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(-45) * form1 + Math.toRadians(0) * form2);
				playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(5) * form1 + Math.toRadians(0) * form2);
				playerModel.field_178722_k.field_78808_h = (float) (Math.toRadians(17.5) * form1 + Math.toRadians(0) * form2);
			}
			// Each of these adds an offset to the value already present rather than replacing it.
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + (2 * form1 + 0.0 * form2));
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(22.5) * form1 + Math.toRadians(0) * form2);
			playerModel.field_78115_e.field_78796_g = (float) (Math.toRadians(-10) * form1 + Math.toRadians(0) * form2);
			playerModel.field_78115_e.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + (2 * form1 + 0.0 * form2));
			// Worked blend: at full weights this is −55° + −55° = −110°, and with form2 = 0 it is
			// −55°.
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(-55) * form1 + Math.toRadians(-55) * form2);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(10) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(175) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + (0.0 * form1 + 0.0 * form2));
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (2 * form1 + 0.0 * form2));
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + (-0.5 * form1 + 0.0 * form2));
			// Here form2 pulls the other way: −115° alone, or −115° + 55° = −60° at full weights.
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-115) * form1 + Math.toRadians(55) * form2);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(35) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(10) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + (-1 * form1 + 0.0 * form2));
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (2 * form1 + 0.0 * form2));
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + (-1 * form1 + 0.0 * form2));
			playerModel.field_178721_j.field_78800_c = (float) (playerModel.field_178721_j.field_78800_c + (-1 * form1 + 0.0 * form2));
			playerModel.field_178721_j.field_78797_d = (float) (playerModel.field_178721_j.field_78797_d + (-2 * form1 + 0.0 * form2));
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + (4 * form1 + 0.0 * form2));
			playerModel.field_178722_k.field_78800_c = (float) (playerModel.field_178722_k.field_78800_c + (0.0 * form1 + 0.0 * form2));
			playerModel.field_178722_k.field_78797_d = (float) (playerModel.field_178722_k.field_78797_d + (-1 * form1 + 0.0 * form2));
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + (4 * form1 + 0.0 * form2));
		}
	}

	/**
	 * Client-only handler that runs after the model's standard angles, so the offsets above are
	 * applied on top of them.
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
