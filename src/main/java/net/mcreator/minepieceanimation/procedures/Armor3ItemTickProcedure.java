/*
 * Registered on the Forge bus from its constructor, as sortid 40. onPlayerTick packs the player
 * and event into a dependency map and executeProcedure unpacks it, so the procedure can also be
 * invoked directly with such a map; only the entity entry is read.
 */
package net.mcreator.minepieceanimation.procedures;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.minepieceanimation.MinepieceAnimationMod;
import net.mcreator.minepieceanimation.MinepieceAnimationModElements;
import net.mcreator.minepieceanimation.MinepieceAnimationModVariables;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * On every player tick, on both sides, stores the player's chest armor item (armor slot index 2)
 * as armor3Item, whose tag the pose procedures read their skill values from.
 */
@MinepieceAnimationModElements.ModElement.Tag
public class Armor3ItemTickProcedure extends MinepieceAnimationModElements.ModElement {
	public Armor3ItemTickProcedure(MinepieceAnimationModElements instance) {
		super(instance, 40);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// An absent key logs a warning; a key present with a null value returns silently.
			if (!dependencies.containsKey("entity"))
				MinepieceAnimationMod.LOGGER.warn("Failed to load dependency entity for procedure Armor3ItemTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			// A non-living entity stores ItemStack.field_190927_a instead.
			ItemStack _setval = ((entity instanceof LivingEntity)
					? ((LivingEntity) entity).func_184582_a(EquipmentSlotType.func_220318_a(EquipmentSlotType.Group.ARMOR, 2))
					: ItemStack.field_190927_a);
			// Entities without the capability, as every non-player is, are left untouched.
			entity.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.armor3Item = _setval;
			});
		}
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both phases, so filtering to END reads the slot once per tick
		// rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			Entity entity = event.player;
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}
}
