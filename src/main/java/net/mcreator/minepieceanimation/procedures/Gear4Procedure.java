/*
 * Poses the player model for the gear4 and gear4_sneakman forms after each model angle setup.
 * setupPlayerRotations hands the event's entity and model to executeProcedure, which acts only
 * while animation_frame is 0. It first picks a blend amount, form1: 1 at once for the idle pose,
 * or eased in through animation_frame_skill1 for skill 214. It then applies one of two poses,
 * chosen by which flag is set in the tag of the item in ARMOR slot 2. When both flags are set, the
 * gear4 pose wins because it is tested first.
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
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@MinepieceAnimationModElements.ModElement.Tag
public class Gear4Procedure extends MinepieceAnimationModElements.ModElement {

	/**
	 * Registers this instance on the Forge event bus so that setupPlayerRotations is called for
	 * each PlayerModelEvent.SetupAngles.Post.
	 */
	public Gear4Procedure(MinepieceAnimationModElements instance) {
		super(instance, 16);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Applies the gear4 or gear4_sneakman pose. It only runs while animation_frame is 0, and only
	 * for skill 214 or for the idle pose (skill 0 with a gear4 flag).
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key is logged and a key holding null is not, but both return before anything
		// is read or changed.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Gear4!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure Gear4!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// The counter is advanced through this object. Without the capability it is a fresh
		// PlayerVariables, so the advance does not outlast the call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form1 = 0;
		double form2 = 0;
		double direction = 0;
		boolean idle_pose = false;
		// Any nonzero animation_frame skips everything below, including the idle pose. The counter
		// is not advanced during that time either.
		if (playerVariables.animation_frame == 0) {
			// Idle pose while no skill is active and the chest item carries a gear4 flag
			idle_pose = (entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 0
					&& (((entity instanceof LivingEntity)
							? ((LivingEntity) entity).func_184582_a(
									EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2))
							: ItemStack.field_190927_a).func_196082_o().func_74767_n("gear4")
							|| ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(
									EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2))
									: ItemStack.field_190927_a).func_196082_o().func_74767_n("gear4_sneakman"));
			// Skill 214 and idle_pose share the pose code below and differ only in how form1 is
			// found. For entities that are not a LivingEntity, the flag checks read
			// ItemStack.field_190927_a instead of a worn item.
			if ((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 214
					|| idle_pose) {
				{
					// The idle pose leaves the counter alone and shows at full strength right
					// away; for example, field_178723_h.field_78795_f gets the whole -80 degrees.
					if (idle_pose) {
						form1 = 1;
					} else {
						// The player's counter is shared with the other Gear procedures. Each
						// call advances it once more.
						playerVariables.animation_frame_skill1 += 20 / MinepieceAnimationModVariables.frame_rate;
						form1 = Math.min(playerVariables.animation_frame_skill1 * 0.125, 1);
					}
				}
				// If skill is 214 but neither flag is set, the counter still advances above, yet
				// no part of the model is changed.
				if (((entity instanceof LivingEntity)
						? ((LivingEntity) entity).func_184582_a(
								EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2))
						: ItemStack.field_190927_a).func_196082_o().func_74767_n("gear4")) {
					playerModel.field_78115_e.field_78796_g = (float) (Math.toRadians(-12.5) * form1);
					// These field_178723_h and field_178724_i angles are field_78116_c's current
					// angle plus an offset, so they follow field_78116_c. At form1 = 0.5 this one
					// is field_78116_c.field_78795_f minus 40 degrees, about 0.70 radians.
					playerModel.field_178723_h.field_78795_f = (float) (playerModel.field_78116_c.field_78795_f + Math.toRadians(-80) * form1);
					playerModel.field_178723_h.field_78796_g = (float) (playerModel.field_78116_c.field_78796_g + Math.toRadians(0) * form1);
					playerModel.field_178723_h.field_78808_h = (float) (playerModel.field_78116_c.field_78808_h + Math.toRadians(60) * form1);
					playerModel.field_178724_i.field_78795_f = (float) (playerModel.field_78116_c.field_78795_f + Math.toRadians(-45) * form1);
					playerModel.field_178724_i.field_78796_g = (float) (playerModel.field_78116_c.field_78796_g + Math.toRadians(45) * form1);
					playerModel.field_178724_i.field_78808_h = (float) (playerModel.field_78116_c.field_78808_h + Math.toRadians(5) * form1);
					// Positions are shifted from their current values rather than set. The 0
					// offset below leaves field_178724_i.field_78800_c as it was.
					playerModel.field_178723_h.field_78800_c = (float) (playerModel.field_178723_h.field_78800_c + 1 * form1);
					playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + 1 * form1);
					playerModel.field_178723_h.field_78798_e = (float) (playerModel.field_178723_h.field_78798_e + -2 * form1);
					playerModel.field_178724_i.field_78800_c = (float) (playerModel.field_178724_i.field_78800_c + 0 * form1);
					playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + -1 * form1);
					playerModel.field_178724_i.field_78798_e = (float) (playerModel.field_178724_i.field_78798_e + 1 * form1);
					// field_178721_j and field_178722_k get the same absolute -12.5 degree angle.
					// Their field_78798_e shifts go in opposite directions, 0.4 each at full
					// form1.
					playerModel.field_178721_j.field_78796_g = (float) (Math.toRadians(-12.5) * form1);
					playerModel.field_178722_k.field_78796_g = (float) (Math.toRadians(-12.5) * form1);
					playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + -0.4 * form1);
					playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + 0.4 * form1);
				} else if (((entity instanceof LivingEntity)
						? ((LivingEntity) entity).func_184582_a(
								EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2))
						: ItemStack.field_190927_a).func_196082_o().func_74767_n("gear4_sneakman")) {
					// Math.toRadians(4) is about 0.0698. A field_178723_h.field_78796_g of 0.05
					// from setup is therefore replaced by this pose, while 0.1 keeps all three of
					// its angles as setup left them.
					if (Math.abs(playerModel.field_178723_h.field_78796_g) < Math.toRadians(4)) {
						playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(-80) * form1);
						playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(0) * form1);
						playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(0) * form1);
					}
					// Unlike the gear4 branch, field_178724_i is set here with no check and
					// without reference to field_78116_c.
					playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(-75) * form1);
					playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(-75) * form1);
					playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(-20) * form1);
				}
			}
		}
	}

	/**
	 * Client-only listener that runs after the model's angle setup, so the pose written by
	 * executeProcedure replaces the angles from that pass.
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
