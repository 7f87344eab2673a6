// Stand-in for Forge's CapabilityManager: register() sets every static field that the mods' scan
// data shows annotated @CapabilityInject with the registered type.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.objectweb.asm.Type;

import net.minecraftforge.forgespi.language.ModFileScanData;

public enum CapabilityManager {
	INSTANCE;

	private final List<ModFileScanData.AnnotationData> injections = new ArrayList<>();

	public void injectCapabilities(List<ModFileScanData> data) {
		for (ModFileScanData scanData : data) {
			for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations()) {
				if (annotation.getAnnotationType().equals(Type.getType(CapabilityInject.class)))
					injections.add(annotation);
			}
		}
	}

	/**
	 * Drops the storage, and registering a type a second time does not throw as in Forge; it
	 * injects a new Capability again.
	 */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(factory);
		for (ModFileScanData.AnnotationData annotation : injections) {
			if (!annotation.getAnnotationData().get("value").equals(Type.getType(type)))
				continue;
			try {
				Class.forName(annotation.getClassType().getClassName()).getDeclaredField(annotation.getMemberName()).set(null, capability);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot inject capability " + type.getName(), e);
			}
		}
	}
}
