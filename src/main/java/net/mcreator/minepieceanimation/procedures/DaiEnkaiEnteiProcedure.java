/*
 * Poses the player model for one skill while the armor3Item tag's "skill" is 256 and its "cnt5" is
 * above zero. It runs after each model angle setup and overwrites or offsets the head, body, arm
 * and leg angles. The event handler packs the entity and model into a map and hands it to
 * executeProcedure. That method reads the per-player capability and picks one of two stages from
 * "cnt2". Each stage advances a per-player frame counter and turns it into a weight capped at 1,
 * so the pose eases in over several calls and then holds.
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
public class DaiEnkaiEnteiProcedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * Registers the instance on the Forge event bus; without this the annotated handler below
	 * never receives player model events.
	 */
	public DaiEnkaiEnteiProcedure(MinepieceAnimationModElements instance) {
		super(instance, 26);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void setupPlayerRotations(PlayerModelEvent.SetupAngles.Post event) {
		Entity entity = event.getEntity();
		PlayerModel playerModel = event.getModelPlayer();
		Map<String, Object> dependenciesEvent = new HashMap<>();
		dependenciesEvent.put("entity", entity);
		dependenciesEvent.put("playerModel", playerModel);
		dependenciesEvent.put("event", event);
		executeProcedure(dependenciesEvent);
	}

	/**
	 * Needs "entity" and "playerModel" in the map. A missing key logs a warning and returns. A key
	 * that is present but holds null returns silently. In both cases the model is left untouched.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure DaiEnkaiEntei!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure DaiEnkaiEntei!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Falls back to a new PlayerVariables when the entity has no capability; counter updates
		// below then land in that object and are gone after this call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());

		double form = 0;
		double form1 = 0;
		double form3 = 0;
		double form2 = 0;

		// Tag reads go through getOrCreateTag on armor3Item, so an item without a tag reads 0 for
		// every key and the pose is skipped.
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 256.0D)
				&& ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt5") > 0.0D)) {
			// Only cnt2 at exactly 0 selects the charge pose; any other value, negatives included,
			// selects the arm blend below.
			if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("cnt2") == 0.0D)) {
				// charge pose, eased in over the first frames
				playerVariables.animation_frame_skill1 +=
						20 / MinepieceAnimationModVariables.frame_rate;
				// The weight reaches 1 once the counter hits 8. With frame_rate at 20 each call
				// adds 1, so the pose is fully in after eight calls. This method never resets the
				// counter, so the pose stays at full weight after that.
				form = Math.min(playerVariables.animation_frame_skill1 * 0.125, 1);

				// Head and body heights are assigned outright, replacing the setup's values, while
				// the arm and leg offsets below are added to them; at full weight head Y becomes 4
				// and body Y becomes 2.
				playerModel.field_78116_c.field_78797_d = (float) (form * 4);
				playerModel.field_78115_e.field_78797_d = (float) (form * 2);
				playerModel.field_78115_e.field_78795_f = (float) Math.toRadians(22.5 * form);
				// Zeroing body yaw and roll cancels any twist the setup applied this frame.
				playerModel.field_78115_e.field_78796_g = (float) (0);
				playerModel.field_78115_e.field_78808_h = (float) (0);

				playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (3 * form));
				playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + (2 * form));
				playerModel.field_178723_h.field_78795_f = (float) Math.toRadians(22.5 * form);
				playerModel.field_178723_h.field_78796_g = (float) (0);
				playerModel.field_178723_h.field_78808_h = (float) Math.toRadians(-35 * form);

				playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (3 * form));
				playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + (2 * form));
				playerModel.field_178723_h.field_78808_h = (float) Math.toRadians(80 * form);
				playerModel.field_178724_i.field_78795_f = (float) Math.toRadians(22.5 * form);
				playerModel.field_178724_i.field_78796_g = (float) (0);
				playerModel.field_178724_i.field_78808_h = (float) Math.toRadians(-65 * form);

				// The legs are pushed 4 along Z and rolled by mirrored ±7.5 degrees; zeroing their
				// pitch and yaw drops the setup's leg swing while the charge pose is shown.
				playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + (4 * form));
				playerModel.field_178721_j.field_78795_f = (float) (0);
				playerModel.field_178721_j.field_78796_g = (float) (0);
				playerModel.field_178721_j.field_78808_h = (float) Math.toRadians(7.5 * form);

				playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + (4 * form));
				playerModel.field_178722_k.field_78795_f = (float) (0);
				playerModel.field_178722_k.field_78796_g = (float) (0);
				playerModel.field_178722_k.field_78808_h = (float) Math.toRadians(-7.5 * form);
			} else {
				// blend the right arm towards the head's direction
				playerVariables.animation_frame_skill2 +=
						20 / MinepieceAnimationModVariables.frame_rate;
				// The blend weight grows twice as fast per counter unit as the charge pose and
				// reaches 1 at counter 4; form2 is its complement, so the two always sum to 1.
				form1 = Math.min(playerVariables.animation_frame_skill2 * 0.25, 1);
				form2 = (1 - form1);

				// Each right arm angle becomes form1 parts of the head's angle plus form2 parts of
				// the arm's current angle. For example, at form1 0.5 with head pitch 0 and arm
				// pitch 0.2 rad, the new pitch is (0 − π/2)·0.5 + 0.2·0.5 ≈ −0.685 rad. The 90
				// degree shift raises the arm forward when the head looks level.
				playerModel.field_178723_h.field_78795_f =
						(float) (((playerModel.field_78116_c.field_78795_f - Math.toRadians(90)) * form1)
								+ (playerModel.field_178723_h.field_78795_f * form2));
				playerModel.field_178723_h.field_78796_g =
						(float) ((playerModel.field_78116_c.field_78796_g * form1) + (playerModel.field_178723_h.field_78796_g * form2));
				playerModel.field_178723_h.field_78808_h =
						(float) ((playerModel.field_78116_c.field_78808_h * form1) + (playerModel.field_178723_h.field_78808_h * form2));
			}
		}
	}
}
