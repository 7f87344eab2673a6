// Stand-in for Obfuscate's PlayerModelEvent: posted by the patched PlayerModel angle setup.
package com.mrcrayfish.obfuscate.client.event;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class PlayerModelEvent extends Event {
	private final PlayerEntity player;
	private final PlayerModel modelPlayer;

	public PlayerModelEvent(PlayerEntity player, PlayerModel modelPlayer) {
		this.player = player;
		this.modelPlayer = modelPlayer;
	}

	public PlayerEntity getEntity() {
		return player;
	}

	public PlayerModel getModelPlayer() {
		return modelPlayer;
	}

	public static class SetupAngles extends PlayerModelEvent {
		public SetupAngles(PlayerEntity player, PlayerModel modelPlayer) {
			super(player, modelPlayer);
		}

		public static class Post extends SetupAngles {
			public Post(PlayerEntity player, PlayerModel modelPlayer) {
				super(player, modelPlayer);
			}
		}
	}
}
