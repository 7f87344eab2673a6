// Stand-in for Minecraft 1.16.5's ItemStack: an item and its tag.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public class ItemStack {
	/**
	 * The game's empty stack gives air; this one holds a fresh Item.
	 */
	public static final ItemStack field_190927_a = new ItemStack(new Item());
	private final Item item;
	private CompoundNBT tag;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item func_77973_b() {
		return item;
	}

	public CompoundNBT func_196082_o() {
		if (tag == null)
			tag = new CompoundNBT();
		return tag;
	}
}
