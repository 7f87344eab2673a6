package net.mcreator.minepieceanimation;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;

/**
 * Does the game's part for the tests: the mod loaded once as the game loads it, a player wearing a
 * chest item, ticks and rendered frames.
 */
final class Game {
	static {
		try {
			// Loads the mods once per JVM, the first time Game is used. If loading fails, every
			// test that touches Game fails with it.
			ModLoader.loadMods();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	static MinepieceAnimationMod mod() {
		return ModList.get().<MinepieceAnimationMod>getModObjectById("minepiece_animation").get();
	}

	/**
	 * A new player, wearing a chest item whose tag holds the "name=value" pairs (a number as a
	 * double, true/false as a boolean), ticked once.
	 */
	static PlayerEntity player(String tag) {
		PlayerEntity player = new PlayerEntity();
		ItemStack chest = new ItemStack(new Item());
		CompoundNBT nbt = chest.func_196082_o();
		// Pairs are split on whitespace. A pair with no value, such as "a" or "a=", is skipped. A
		// value that is neither a number nor true/false throws NumberFormatException.
		for (String pair : tag.trim().split("\\s+")) {
			String[] nameValue = pair.split("=");
			if (nameValue.length < 2)
				continue;
			if (nameValue[1].equals("true") || nameValue[1].equals("false"))
				nbt.func_74757_a(nameValue[0], Boolean.parseBoolean(nameValue[1]));
			else
				nbt.func_74780_a(nameValue[0], Double.parseDouble(nameValue[1]));
		}
		player.func_184201_a(EquipmentSlotType.CHEST, chest);
		// The tick runs before any frame, so armor3Item already holds the chest item when the pose
		// is set.
		player.func_70071_h_();
		return player;
	}

	static MinepieceAnimationModVariables.PlayerVariables variables(PlayerEntity player) {
		// Null when the player does not have the capability.
		return player.getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static PlayerModel render(PlayerEntity player, int frames) {
		PlayerModel model = new PlayerModel();
		// Each call is one frame. The procedures count frames, so the number of calls decides how
		// far an animation has ramped.
		for (int i = 0; i < frames; i++)
			model.func_225597_a_(player);
		return model;
	}

	/** The part named head, body, right_arm, left_arm, right_leg or left_leg. */
	static ModelRenderer part(PlayerModel model, String name) {
		switch (name) {
			case "head" :
				return model.field_78116_c;
			case "body" :
				return model.field_78115_e;
			case "right_arm" :
				return model.field_178723_h;
			case "left_arm" :
				return model.field_178724_i;
			case "right_leg" :
				return model.field_178721_j;
			default :
				// Any other name, including a misspelt one, gives the left leg.
				return model.field_178722_k;
		}
	}

	/** The part's rotate angle about axis x, y or z, in degrees. */
	static double degrees(PlayerModel model, String name, String axis) {
		ModelRenderer part = part(model, name);
		// Any axis other than x or y gives z.
		return Math.toDegrees(axis.equals("x") ? part.field_78795_f : axis.equals("y") ? part.field_78796_g : part.field_78808_h);
	}

	/** All six parts' rotation points and angles, in the order of part(). */
	static float[] pose(PlayerModel model) {
		// Six values per part: rotation point x, y, z, then angles x, y, z in radians. For
		// example, right_arm starts at index 12.
		float[] values = new float[36];
		String[] names = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
		for (int i = 0; i < names.length; i++) {
			ModelRenderer part = part(model, names[i]);
			float[] partValues = {part.field_78800_c, part.field_78797_d, part.field_78798_e, part.field_78795_f, part.field_78796_g, part.field_78808_h};
			System.arraycopy(partValues, 0, values, i * 6, 6);
		}
		return values;
	}
}
