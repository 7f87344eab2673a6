/*
 * Poses the player model for skill value 261, read from the "skill" double in armor3Item's tag, on
 * each PlayerModelEvent.SetupAngles.Post event. Every call advances animation_frame_skill1 and
 * turns it into a weight, form1, which reaches 1 after four units. While "cnt2" is above 0, it
 * also advances animation_frame_skill2 into a second weight, form2, which reaches 1 after ten
 * units. Each model field is set from two target poses, the first scaled by form1 and the second
 * by form2. The counters are not reset here; AnimationRunProcedure zeroes them while skill is 0.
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
public class BarjanProcedure extends MinepieceAnimationModElements.ModElement {
	public BarjanProcedure(MinepieceAnimationModElements instance) {
		super(instance, 31);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// These are the same dependency checks as the other procedures: a missing key warns, a
		// null value returns without logging.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Barjan!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Barjan!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Without the capability, the counters are advanced on a new throwaway PlayerVariables, so
		// form1 stays at most 20.0 / frame_rate × 0.25 and never builds up across calls.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form = 0;
		double form3 = 0;
		double form1 = 0;
		double form2 = 0;
		// The test is exact equality on a double. Any other value leaves both the model and the
		// counters untouched.
		if ((((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 261))) {
			// Adds 20.0 / frame_rate per call, so the counter grows by 20 over every frame_rate
			// calls.
			playerVariables.animation_frame_skill1 += 20.0 / MinepieceAnimationModVariables.frame_rate;
			// The counter times 0.25, clamped at 1: a counter of 2 gives 0.5, and 4 or more gives
			// 1.
			form1 = Math.min(playerVariables.animation_frame_skill1 * 0.25, 1);
			// form2 stays 0 until cnt2 is positive, so until then the pose comes from the first
			// target alone.
			if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt2") > 0)) {
				playerVariables.animation_frame_skill2 += 20.0 / MinepieceAnimationModVariables.frame_rate;
				// The 0.1 scale makes this ramp 2.5 times slower than form1: a counter of 5 gives
				// 0.5, and 10 gives 1.
				form2 = Math.min(playerVariables.animation_frame_skill2 * 0.1, 1);
			}
			// Angles are replaced, not added to. With both weights at 1,
			// field_78115_e.field_78796_g becomes 60 − 105 = −45 degrees in radians.
			playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(0) * form1 + Math.toRadians(5) * form2);
			playerModel.field_78115_e.field_78796_g = (float) (Math.toRadians(60) * form1 + Math.toRadians(-105) * form2);
			playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(-90) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(22.5) * form1 + Math.toRadians(-45) * form2);
			// Both terms are zero degrees, so this sets field_78808_h to 0 at any weight and drops
			// the event's value.
			playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-45) * form1 + Math.toRadians(-22.5) * form2);
			playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(22.5) * form1 + Math.toRadians(-67.5) * form2);
			playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(0) * form1 + Math.toRadians(0) * form2);
			playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(15) * form1 + Math.toRadians(5) * form2);
			playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(15) * form1 + Math.toRadians(-5) * form2);
			playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(-15) * form1 + Math.toRadians(-5) * form2);
			playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(15) * form1 + Math.toRadians(-5) * form2);
			// From here on, offsets are added to the values the event left. For example,
			// field_178723_h.field_78798_e moves by 5 − 9 = −4 when both weights are 1.
			playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + (0.0 * form1 + 1.0 * form2));
			playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + (0.0 * form1 + 1.0 * form2));
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + (3.0 * form1 + 2.0 * form2));
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (0.0 * form1 + 1.0 * form2));
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + (5.0 * form1 + -9.0 * form2));
			// Its form2 term is 0, so this shift only follows form1: −3 at full weight.
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + (-3.0 * form1 + 0.0 * form2));
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (0.0 * form1 + 1.0 * form2));
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + (-4.0 * form1 + 8.0 * form2));
			playerModel.field_178721_j.field_78800_c = (float) (playerModel.field_178721_j.field_78800_c + (1.0 * form1 + 0.0 * form2));
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + (2.0 * form1 + -2.0 * form2));
			playerModel.field_178722_k.field_78800_c = (float) (playerModel.field_178722_k.field_78800_c + (-1.0 * form1 + 0.0 * form2));
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + (-2.0 * form1 + 2.0 * form2));
		}
	}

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
