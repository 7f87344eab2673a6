/*
 * Poses the player model on each PlayerModelEvent.SetupAngles.Post event. setupPlayerRotations
 * packs the entity and model into a map, and executeProcedure reads them back out. When the
 * "skill" number in armor3Item's tag is 0, it resets the three skill frame counters. Unless
 * func_225608_bj_ is true, it then moves animation_frame up toward 1 or down toward 0, depending
 * on a test of the entity, its held item and one effect level. A nonzero frame scales offsets and
 * angles written onto the model's parts. Any other skill value zeroes animation_frame instead, and
 * the skill counters cleared here are the ones the Barjan and Bazooka procedures advance.
 */
package net.mcreator.minepieceanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.mcreator.minepieceanimation.MinepieceAnimationMod;
import net.mcreator.minepieceanimation.MinepieceAnimationModElements;
import net.mcreator.minepieceanimation.MinepieceAnimationModVariables;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@MinepieceAnimationModElements.ModElement.Tag
public class AnimationRunProcedure extends MinepieceAnimationModElements.ModElement {
	public AnimationRunProcedure(MinepieceAnimationModElements instance) {
		// The value 7 is passed to the ModElement superclass. Registering on the Forge event bus
		// is what lets setupPlayerRotations receive events.
		super(instance, 7);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, but a key that is present with a null value returns
		// without logging; in both cases the model is left unposed.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure AnimationRun!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure AnimationRun!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// When the capability is absent, orElse supplies a new PlayerVariables, so any frame
		// written in that case goes to a throwaway object and is not kept for the next call.
		MinepieceAnimationModVariables.PlayerVariables playerVariables = entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables());
		double form = 0;
		double form3 = 0;
		// Only a skill value exactly equal to 0 runs this pose; every other value takes the else
		// branch at the end.
		if (((entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceAnimationModVariables.PlayerVariables())).armor3Item.func_196082_o().func_74769_h("skill") == 0)) {
			// Zeroing these here means a skill procedure starts its counters from 0 the next time
			// its own skill value is set.
			playerVariables.animation_frame_skill1 = 0;
			playerVariables.animation_frame_skill2 = 0;
			playerVariables.animation_frame_skill3 = 0;
			if (!(entity.func_225608_bj_())) {
				// The frame advances when func_70051_ag is true and the func_184614_ca item is a
				// SwordItem or is in forge:sword_type. It also advances when check returns 11,
				// whatever the other tests give. A non-living entity is tested with
				// ItemStack.field_190927_a.
				if ((((entity).func_70051_ag()
						&& ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
								.func_77973_b() instanceof SwordItem)
						|| (ItemTags.func_199903_a()
								.func_241834_b(new ResourceLocation(("forge:sword_type").toLowerCase(Locale.ENGLISH)))
								.func_230235_a_(((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b()))))
						|| ((new Object() {
							// Returns the func_76458_c value of the first effect whose
							// func_188419_a is Effects.field_204839_B, or 0 for a non-living
							// entity or when no effect matches.
							int check(Entity _entity) {
								if (_entity instanceof LivingEntity) {
									Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
									for (EffectInstance effect : effects) {
										if (effect.func_188419_a() == Effects.field_204839_B)
											return effect.func_76458_c();
									}
								}
								return 0;
							}
						}.check(entity) == 11)))) {
					// Steps the frame by 1.5 / frame_rate per call, clamped at 1. For example,
					// with a frame_rate of 30 it gains 0.05 per call and reaches 1 from 0 in 20
					// calls.
					playerVariables.animation_frame = Math.min(playerVariables.animation_frame + 1.5 / MinepieceAnimationModVariables.frame_rate, 1);
					if (((new Object() {
						int check(Entity _entity) {
							if (_entity instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == Effects.field_204839_B)
										return effect.func_76458_c();
								}
							}
							return 0;
						}
					}.check(entity) == 11))) {
						// Scaling after the clamp lets the frame go past 1. A frame of 1 becomes
						// 1.5, and the next call clamps 1.55 back to 1 before multiplying again,
						// so the frame settles at 1.5.
						playerVariables.animation_frame = playerVariables.animation_frame * 1.5;
					}
				} else {
					// Otherwise the frame shrinks by the same step, floored at 0, so the pose
					// fades out over several calls instead of stopping at once.
					playerVariables.animation_frame = Math.max(playerVariables.animation_frame - 1.5 / MinepieceAnimationModVariables.frame_rate, 0);
				}
				// At frame 0 the model keeps whatever values the event gave it.
				if (playerVariables.animation_frame > 0) {
					form = playerVariables.animation_frame;
					// Fields written with their own current value plus a term are shifted by that
					// amount; fields written without it are replaced. For example, at form 1
					// field_78116_c.field_78797_d grows by 2.5, and field_78115_e.field_78795_f
					// becomes 22.5 degrees in radians.
					playerModel.field_78116_c.field_78797_d = (float) (playerModel.field_78116_c.field_78797_d + 2.5 * form);
					playerModel.field_78116_c.field_78798_e = (float) (playerModel.field_78116_c.field_78798_e + -0.5 * form);
					playerModel.field_78115_e.field_78797_d = (float) (playerModel.field_78115_e.field_78797_d + 1.5 * form);
					playerModel.field_78115_e.field_78798_e = (float) (playerModel.field_78115_e.field_78798_e + -0.5 * form);
					playerModel.field_78115_e.field_78795_f = (float) (Math.toRadians(22.5) * form);
					playerModel.field_178723_h.field_78797_d = (float) (playerModel.field_178723_h.field_78797_d + 2.0 * form);
					// The three angles of field_178723_h are rewritten only when its field_78796_g
					// is within 3 degrees of zero; a larger value already present is kept.
					if (Math.abs(playerModel.field_178723_h.field_78796_g) < Math.toRadians(3)) {
						playerModel.field_178723_h.field_78795_f = (float) (Math.toRadians(45) * form);
						playerModel.field_178723_h.field_78796_g = (float) (Math.toRadians(22.5) * form);
						playerModel.field_178723_h.field_78808_h = (float) (Math.toRadians(45) * form);
					}
					playerModel.field_178724_i.field_78797_d = (float) (playerModel.field_178724_i.field_78797_d + 2.0 * form);
					if (Math.abs(playerModel.field_178724_i.field_78796_g) < Math.toRadians(3)) {
						playerModel.field_178724_i.field_78795_f = (float) (Math.toRadians(45) * form);
						playerModel.field_178724_i.field_78796_g = (float) (Math.toRadians(-22.5) * form);
						playerModel.field_178724_i.field_78808_h = (float) (Math.toRadians(-45) * form);
					}
					playerModel.field_178721_j.field_78798_e = (float) (playerModel.field_178721_j.field_78798_e + 3.6 * form);
					playerModel.field_178722_k.field_78798_e = (float) (playerModel.field_178722_k.field_78798_e + 3.6 * form);
					// When check returns 11, both parts get a field_78795_f of 22.5 degrees times
					// form. Their field_78797_d is set to positive infinity unless the
					// func_184582_a item for armor index 2 is in forge:fly_armor.
					if ((new Object() {
						int check(Entity _entity) {
							if (_entity instanceof LivingEntity) {
								Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
								for (EffectInstance effect : effects) {
									if (effect.func_188419_a() == Effects.field_204839_B)
										return effect.func_76458_c();
								}
							}
							return 0;
						}
					}.check(entity) == 11)) {
						if (!ItemTags.func_199903_a().func_241834_b(new ResourceLocation(("forge:fly_armor").toLowerCase(Locale.ENGLISH)))
								.func_230235_a_(((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2))
										: ItemStack.field_190927_a).func_77973_b())) {
							playerModel.field_178721_j.field_78797_d = Float.POSITIVE_INFINITY;
							playerModel.field_178722_k.field_78797_d = Float.POSITIVE_INFINITY;
						}
						playerModel.field_178721_j.field_78795_f = (float) (Math.toRadians(22.5) * form);
						playerModel.field_178722_k.field_78795_f = (float) (Math.toRadians(22.5) * form);
					} else {
						// This branch adds to the existing angle rather than replacing it: about
						// 0.1745 radians (10 degrees) at form 1.
						playerModel.field_178721_j.field_78795_f = (float) (playerModel.field_178721_j.field_78795_f + Math.toRadians(10) * form);
						playerModel.field_178722_k.field_78795_f = (float) (playerModel.field_178722_k.field_78795_f + Math.toRadians(10) * form);
					}
				}
			}
		} else {
			playerVariables.animation_frame = 0;
		}
	}

	/**
	 * Client-only handler for each PlayerModelEvent.SetupAngles.Post event. The map keys must
	 * match the names executeProcedure checks for.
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
