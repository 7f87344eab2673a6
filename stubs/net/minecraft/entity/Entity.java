// Stand-in for Minecraft 1.16.5's Entity with Forge's capability look-up.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Concrete, with a no-argument constructor, in this stub, unlike Minecraft's Entity, which is
 * abstract and is built with an entity type and a world.
 */
public class Entity implements ICapabilityProvider {
	/** The state the game keeps for the entity, set by the example and the tests. */
	public boolean sprinting;
	public boolean crouching;
	public Vector3d motion = new Vector3d(0, 0, 0);
	private final List<ICapabilityProvider> capabilities = new ArrayList<>();

	public Entity() {
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities.addAll(event.getCapabilities().values());
	}

	public boolean func_70051_ag() {
		return sprinting;
	}

	public boolean func_225608_bj_() {
		return crouching;
	}

	public Vector3d func_213322_ci() {
		return motion;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}
}
