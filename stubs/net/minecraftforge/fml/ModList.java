// Stand-in for Forge's ModList: the mod files found by the loader and the mods it made, by mod id.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Map<String, ModFileInfo> files = new LinkedHashMap<>();
	private final Map<String, Object> mods = new LinkedHashMap<>();

	public static ModList get() {
		return INSTANCE;
	}

	public ModFileInfo getModFileById(String modid) {
		return files.get(modid);
	}

	@SuppressWarnings("unchecked")
	public <T> Optional<T> getModObjectById(String modId) {
		return Optional.ofNullable((T) mods.get(modId));
	}

	/**
	 * One entry per mod id, so a file declaring two mods gives its scan data twice; Forge lists
	 * each file once.
	 */
	public List<ModFileScanData> getAllScanData() {
		List<ModFileScanData> data = new ArrayList<>();
		files.values().forEach(info -> data.add(info.getFile().getScanResult()));
		return data;
	}

	void add(String modid, ModFileInfo info) {
		files.put(modid, info);
	}

	void addMod(String modid, Object mod) {
		mods.put(modid, mod);
	}
}
