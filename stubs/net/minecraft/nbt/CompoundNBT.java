// Stand-in for Minecraft 1.16.5's CompoundNBT: numbers by key; a boolean is stored as a byte.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
	private final Map<String, Number> values = new HashMap<>();

	public double func_74769_h(String key) {
		return values.getOrDefault(key, 0).doubleValue();
	}

	public boolean func_74767_n(String key) {
		return values.getOrDefault(key, 0).byteValue() != 0;
	}

	public void func_74780_a(String key, double value) {
		values.put(key, value);
	}

	public void func_74757_a(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}
}
