// The example: does the game's part, and no more, so that a pose can be tried by hand. It loads the
// mod as the game does, makes one player wearing a chest item whose tag holds the values given on
// the command line, ticks the player, renders the given number of frames and prints the six model
// parts after the last one.
package example;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.ModLoader;

public class PoseExample {
	public static void main(String[] args) throws Exception {
		ModLoader.loadMods();
		PlayerEntity player = new PlayerEntity();
		ItemStack chest = new ItemStack(new Item());
		CompoundNBT tag = chest.func_196082_o();
		int frames = 60;
		for (String arg : args) {
			String name = arg.split("=", 2)[0];
			String value = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : null;
			if (name.equals("frames")) {
				frames = Integer.parseInt(value);
			} else if (name.equals("sprinting")) {
				player.sprinting = true;
			} else if (name.equals("crouching")) {
				player.crouching = true;
			} else if (name.equals("motion_y")) {
				player.motion = new Vector3d(0, Double.parseDouble(value), 0);
			} else if (name.equals("sword")) {
				player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(new SwordItem()));
			} else if (name.equals("sword_type")) {
				Item item = new Item();
				ItemTags.func_199903_a().add(new ResourceLocation("forge:sword_type"), item);
				player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(item));
			} else if (name.equals("fly_armor")) {
				ItemTags.func_199903_a().add(new ResourceLocation("forge:fly_armor"), chest.func_77973_b());
			} else if (name.equals("slow_falling")) {
				player.func_195064_c(new EffectInstance(Effects.field_204839_B, Integer.parseInt(value)));
			} else if ("true".equals(value) || "false".equals(value)) {
				tag.func_74757_a(name, Boolean.parseBoolean(value));
			} else if (value != null) {
				tag.func_74780_a(name, Double.parseDouble(value));
			} else {
				throw new IllegalArgumentException("Unknown argument: " + arg);
			}
		}
		player.func_184201_a(EquipmentSlotType.CHEST, chest);
		player.func_70071_h_();
		PlayerModel model = new PlayerModel();
		for (int i = 0; i < frames; i++)
			model.func_225597_a_(player);
		System.out.println("part       point x y z              angle x y z (radians)");
		print("head", model.field_78116_c);
		print("body", model.field_78115_e);
		print("right_arm", model.field_178723_h);
		print("left_arm", model.field_178724_i);
		print("right_leg", model.field_178721_j);
		print("left_leg", model.field_178722_k);
	}

	private static void print(String name, ModelRenderer part) {
		System.out.printf("%-10s %7.3f %7.3f %7.3f    %7.3f %7.3f %7.3f%n", name, part.field_78800_c, part.field_78797_d, part.field_78798_e,
				part.field_78795_f, part.field_78796_g, part.field_78808_h);
	}
}
