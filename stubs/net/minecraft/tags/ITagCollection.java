// Stand-in for Minecraft 1.16.5's ITagCollection. In the game, data packs fill it; here the
// example and the tests put elements in with add().
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ITagCollection<T> {
	private final Map<ResourceLocation, Set<T>> tags = new HashMap<>();

	public ITag<T> func_241834_b(ResourceLocation id) {
		Set<T> elements = tags.getOrDefault(id, new HashSet<>());
		return elements::contains;
	}

	public void add(ResourceLocation id, T element) {
		tags.computeIfAbsent(id, key -> new HashSet<>()).add(element);
	}
}
