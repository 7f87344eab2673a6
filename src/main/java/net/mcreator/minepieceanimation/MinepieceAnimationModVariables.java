/*
 * Keeps per-player animation state as a Forge capability. The constructor queues init for common
 * setup, which registers the PlayerVariables type, after which Forge fills
 * PLAYER_VARIABLES_CAPABILITY. As a Forge bus listener the instance then attaches a provider to
 * each PlayerEntity, and procedures read and write that player's own PlayerVariables through the
 * capability.
 */
package net.mcreator.minepieceanimation;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class MinepieceAnimationModVariables {
	public MinepieceAnimationModVariables() {
		// Common setup fires on the mod bus, not the Forge bus.
		FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::init);
	}

	private void init(FMLCommonSetupEvent event) {
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	public static double frame_rate = 60;
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Non-player entities get no provider, so lookups on them come back empty.
		if (event.getObject() instanceof PlayerEntity)
			event.addCapability(new ResourceLocation("minepiece_animation", "player_variables"), new PlayerVariablesProvider());
	}

	/**
	 * Nothing is saved: armor3Item is read from the chest slot again on every player tick, and the
	 * animation counters start again at 0.
	 */
	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			return new CompoundNBT();
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
		}
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		/**
		 * The method reference reads PLAYER_VARIABLES_CAPABILITY when the provider is built, so
		 * providers must be made after injection; the PlayerVariables itself is created on first
		 * lookup and then kept for that player.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability yields empty, so other providers can answer it.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * The chest item and four frame counters, starting at ItemStack.field_190927_a and zero.
	 */
	public static class PlayerVariables {
		public ItemStack armor3Item = ItemStack.field_190927_a;
		public double animation_frame = 0;
		public double animation_frame_skill1 = 0;
		public double animation_frame_skill2 = 0;
		public double animation_frame_skill3 = 0;
	}
}
