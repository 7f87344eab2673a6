// Stand-in for Minecraft 1.16.5's PlayerEntity: its tick fires Forge's player tick, both phases.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class PlayerEntity extends LivingEntity {
	public void func_70071_h_() {
		// Nothing runs between the two phases here, unlike the game's tick.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
