/*
 * Poses the player model while the armor3Item tag's "skill" equals 262, running after each player
 * model angle setup. The event handler passes the entity and model in a map to executeProcedure.
 * That method advances a first per-player counter on every call and a second one only once "cnt1"
 * exceeds 5. Each counter becomes a weight capped at 1, and both reach it after five counter
 * units. Each joint value is the first-stage amount times form1 plus the second-stage amount times
 * form, so the second stage adds to the first.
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
public class DesertSpadaProcedure extends MinepieceAnimationModElements.ModElement {
	/**
	 * Puts this instance on the Forge event bus; the handler below depends on that registration to
	 * run at all.
	 */
	public DesertSpadaProcedure(MinepieceAnimationModElements instance) {
		super(instance, 28);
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
	 * A key missing from the map logs a warning before returning, while a key present with null
	 * returns quietly; either way no pose is written.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure DesertSpada!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure DesertSpada!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Without the capability this is a new object, so the counter increments below do not
		// persist past this call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());

		double form1 = 0;
		double form = 0;
		double form2 = 0;
		double form3 = 0;

		// A missing tag or key reads as 0, so the skill test fails and the model keeps its setup
		// pose.
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 262.0D)) {
			playerVariables.animation_frame_skill1 +=
					20 / MinepieceAnimationModVariables.frame_rate;
			// The stage one weight is the counter times 0.2 and is full at counter 5; for example,
			// it is 0.6 at counter 3.
			form1 = Math.min(playerVariables.animation_frame_skill1 * 0.2, 1);

			// second stage starts once cnt1 passes 5
			if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o()
							.func_74769_h("cnt1") > 5.0D)) {
				// Shares the player's counter with other procedures, so it keeps the value left by
				// whichever one advanced it last.
				playerVariables.animation_frame_skill2 +=
						20 / MinepieceAnimationModVariables.frame_rate;
				// form starts at 0 on every call and changes only here, so the stage two terms
				// vanish as soon as cnt1 is 5 or below, even though the counter keeps its value.
				form = Math.min(playerVariables.animation_frame_skill2 * 0.2, 1);
			}

			// Head and body heights are assigned, not added, so they replace the setup values and
			// run from 0 to 1 with form.
			playerModel.field_78116_c.field_78797_d = (float) (((0 * form1)) + ((1 * form)));
			playerModel.field_78115_e.field_78797_d = (float) (((0 * form1)) + ((1 * form)));
			// Body yaw at full weights is 22.5 − 45 = −22.5 degrees.
			playerModel.field_78115_e.field_78796_g = (float) (((Math.toRadians(22.5) * form1)) + ((Math.toRadians(-45) * form)));
			// Arm and leg rotation points are offsets added to the setup values; the right arm's Z
			// point, for example, moves 2 in stage one and 2 − 6 = −4 with both weights full.
			playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + (((1 * form1)) + ((1 * form))));
			playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + (((0 * form1)) + ((1 * form))));
			playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + (((2 * form1)) + ((-6 * form))));
			// Right arm pitch goes from −170 degrees in stage one to −10 once both weights are 1
			// (−170 + 160), so the arm comes down as stage two fills in.
			playerModel.field_178723_h.field_78795_f = (float) (((Math.toRadians(-170) * form1)) + ((Math.toRadians(160) * form)));
			playerModel.field_178723_h.field_78796_g = (float) (((Math.toRadians(55) * form1)) + ((Math.toRadians(-65) * form)));
			playerModel.field_178723_h.field_78808_h = (float) (((Math.toRadians(-15) * form1)) + ((Math.toRadians(5) * form)));
			playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + (((-1 * form1)) + ((0 * form))));
			playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + (((0 * form1)) + ((1 * form))));
			playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + (((-2 * form1)) + ((4 * form))));
			playerModel.field_178724_i.field_78795_f = (float) (((Math.toRadians(-20) * form1)) + ((Math.toRadians(95) * form)));
			playerModel.field_178724_i.field_78796_g = (float) (((Math.toRadians(-10) * form1)) + ((Math.toRadians(55) * form)));
			playerModel.field_178724_i.field_78808_h = (float) (((Math.toRadians(0) * form1)) + ((Math.toRadians(0) * form)));
			playerModel.field_178721_j.field_78797_d = (float) (playerModel.field_178721_j.field_78797_d + (((0 * form1)) + ((0.5 * form))));
			playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + (((1 * form1)) + ((-2 * form))));
			// Leg pitch is set to 0 in both stages, clearing the setup's walking swing; the legs
			// only turn and roll as stage two fills in.
			playerModel.field_178721_j.field_78795_f = (float) (((Math.toRadians(0) * form1)) + ((Math.toRadians(0) * form)));
			playerModel.field_178721_j.field_78796_g = (float) (((Math.toRadians(0) * form1)) + ((Math.toRadians(-22.5) * form)));
			playerModel.field_178721_j.field_78808_h = (float) (((Math.toRadians(0) * form1)) + ((Math.toRadians(10) * form)));
			playerModel.field_178722_k.field_78797_d = (float) (playerModel.field_178722_k.field_78797_d + (((0 * form1)) + ((0.5 * form))));
			playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + (((-1 * form1)) + ((2 * form))));
			playerModel.field_178722_k.field_78795_f = (float) (((Math.toRadians(0) * form1)) + ((Math.toRadians(0) * form)));
			playerModel.field_178722_k.field_78796_g = (float) (((Math.toRadians(0) * form1)) + ((Math.toRadians(-22.5) * form)));
			playerModel.field_178722_k.field_78808_h = (float) (((Math.toRadians(0) * form1)) + ((Math.toRadians(-10) * form)));
		}
	}
}
