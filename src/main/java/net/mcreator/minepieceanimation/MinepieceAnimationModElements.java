/*
 * Finds each class in this mod's jar that is annotated with ModElement.Tag and whose direct
 * superclass is ModElement, builds it through a constructor taking this registry, and keeps the
 * results sorted by sortid. Construction also puts a MinepieceAnimationModVariables on the Forge
 * bus, which is how player capabilities get attached.
 */
package net.mcreator.minepieceanimation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class MinepieceAnimationModElements {
	private final List<ModElement> elements = new ArrayList<>();

	public MinepieceAnimationModElements() {
		try {
			ModFileScanData scanData = ModList.get().getModFileById("minepiece_animation").getFile().getScanResult();
			Set<ModFileScanData.AnnotationData> annotations = scanData.getAnnotations();
			for (ModFileScanData.AnnotationData annotationData : annotations) {
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// A tagged class that extends ModElement only through another subclass is
					// skipped.
					if (clazz.getSuperclass() == MinepieceAnimationModElements.ModElement.class)
						elements.add((MinepieceAnimationModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// One failing class, such as one lacking the constructor, ends the whole scan;
			// elements built before it are kept and still sorted.
			e.printStackTrace();
		}
		Collections.sort(elements);
		MinecraftForge.EVENT_BUS.register(new MinepieceAnimationModVariables());
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final MinepieceAnimationModElements elements;
		protected final int sortid;

		public ModElement(MinepieceAnimationModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		@Override
		public int compareTo(ModElement other) {
			// Negative when this element sorts first: sortid 10 against 40 gives -30.
			return this.sortid - other.sortid;
		}
	}
}
