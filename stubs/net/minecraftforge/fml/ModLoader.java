// Stand-in for the loading that Forge does at the game's start: finds each META-INF/mods.toml on the
// class path, scans the classes beside it for annotations (with ASM, as Forge does), constructs each
// mod's @Mod class and fires common setup on its mod bus. It loads once; later calls do nothing.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModLoader {
	/**
	 * Finds modId lines by pattern instead of parsing TOML as Forge does, so only a double-quoted
	 * value at the start of a line is taken.
	 */
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
	private static boolean loaded;

	public static synchronized void loadMods() throws IOException, ReflectiveOperationException {
		if (loaded)
			return;
		loaded = true;
		List<String> modIds = new ArrayList<>();
		for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
			Path toml;
			try {
				toml = Paths.get(url.toURI());
			} catch (URISyntaxException | IllegalArgumentException e) {
				throw new IOException("Only mods in a folder can be loaded here: " + url, e);
			}
			String text = new String(Files.readAllBytes(toml), StandardCharsets.UTF_8);
			ModFileInfo info = new ModFileInfo(new ModFile(scan(toml.getParent().getParent())));
			Matcher matcher = MOD_ID.matcher(text);
			while (matcher.find()) {
				// dependencies name other mods by modId too, indented under [[dependencies...]]
				if (text.lastIndexOf("[[", matcher.start()) == text.lastIndexOf("[[mods]]", matcher.start())) {
					modIds.add(matcher.group(1));
					ModList.get().add(matcher.group(1), info);
				}
			}
		}
		CapabilityManager.INSTANCE.injectCapabilities(ModList.get().getAllScanData());
		List<FMLJavaModLoadingContext> contexts = new ArrayList<>();
		for (String modId : modIds) {
			for (ModFileScanData.AnnotationData annotation : ModList.get().getModFileById(modId).getFile().getScanResult().getAnnotations()) {
				if (annotation.getAnnotationType().equals(Type.getType(Mod.class)) && modId.equals(annotation.getAnnotationData().get("value"))) {
					FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
					FMLJavaModLoadingContext.begin(context);
					ModList.get().addMod(modId, Class.forName(annotation.getClassType().getClassName()).getConstructor().newInstance());
					contexts.add(context);
				}
			}
		}
		// Only common setup fires here; Forge also fires registry, client or server setup and
		// later lifecycle events.
		for (FMLJavaModLoadingContext context : contexts)
			context.getModEventBus().post(new FMLCommonSetupEvent());
	}

	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData data = new ModFileScanData();
		List<Path> classes;
		try (Stream<Path> files = Files.walk(root)) {
			classes = files.filter(path -> path.toString().endsWith(".class")).sorted().collect(Collectors.toList());
		}
		for (Path path : classes) {
			try (InputStream in = Files.newInputStream(path)) {
				// Method annotations are not recorded, unlike Forge's scan, which records those on
				// classes, fields and methods.
				new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
					private Type clazz;

					@Override
					public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
						clazz = Type.getObjectType(name);
					}

					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						return collect(data, descriptor, clazz, clazz.getClassName());
					}

					@Override
					public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
						return new FieldVisitor(Opcodes.ASM9) {
							@Override
							public AnnotationVisitor visitAnnotation(String annotationDescriptor, boolean visible) {
								return collect(data, annotationDescriptor, clazz, name);
							}
						};
					}
				}, ClassReader.SKIP_CODE);
			}
		}
		return data;
	}

	/** Records one annotation with its plain values (strings, numbers, class types). */
	private static AnnotationVisitor collect(ModFileScanData data, String descriptor, Type clazz, String memberName) {
		Map<String, Object> values = new HashMap<>();
		data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), clazz, memberName, values));
		// Enum, array and nested-annotation values are dropped, where Forge's scan keeps them.
		return new AnnotationVisitor(Opcodes.ASM9) {
			@Override
			public void visit(String name, Object value) {
				values.put(name, value);
			}
		};
	}
}
