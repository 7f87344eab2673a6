/*
 * Checks the mod end to end through Game: loading builds every element in strictly rising sortid
 * order and gives players alone the capability, the tick procedure follows the chest slot, unknown
 * or gated skills keep the standing pose, and every element copes with a missing or null
 * dependency without moving the model.
 */
package net.mcreator.minepieceanimation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

class MinepieceAnimationModTest {
	/**
	 * Six values per part in head, body, right_arm, left_arm, right_leg, left_leg order: point x,
	 * y, z, then angles x, y, z; only points are nonzero, e.g. right_arm at (-5, 2, 0).
	 */
	private static final float[] STANDING = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -5, 2, 0, 0, 0, 0, 5, 2, 0, 0, 0, 0, -1.9F, 12, 0, 0, 0, 0, 1.9F, 12,
			0, 0, 0, 0};

	@Test
	void modLoadsEveryElementInSortOrderAndGivesPlayersTheCapability() {
		List<MinepieceAnimationModElements.ModElement> elements = Game.mod().elements.getElements();
		assertEquals(29, elements.size());
		// The comparison is strict, so two elements sharing a sortid also fail.
		for (int i = 1; i < elements.size(); i++)
			assertTrue(elements.get(i - 1).sortid < elements.get(i).sortid);
		assertTrue(new PlayerEntity().getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		// A plain Entity must get nothing, since only PlayerEntity receives the provider.
		assertFalse(new Entity().getCapability(MinepieceAnimationModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}

	@Test
	void tickStoresTheChestItemSoItsSkillPoses() {
		// Game.player has already ticked once, so armor3Item holds the skill 51 chest and 20
		// frames bring right_arm x to -125.
		PlayerEntity player = Game.player("skill=51");
		assertEquals(-125, Game.degrees(Game.render(player, 20), "right_arm", "x"), 1e-3);
		player.func_184201_a(EquipmentSlotType.CHEST, ItemStack.field_190927_a);
		// This tick must replace armor3Item with the empty slot, after which rendering gives the
		// standing pose and skill1 stays 0.
		player.func_70071_h_();
		assertSame(ItemStack.field_190927_a, Game.variables(player).armor3Item);
		assertArrayEquals(STANDING, Game.pose(Game.render(player, 20)));
		assertEquals(0, Game.variables(player).animation_frame_skill1);
	}

	/** A skill of no procedure, and each skill whose tag values close its procedure's gate. */
	@ParameterizedTest
	@ValueSource(strings = {"skill=999 cnt1=30 cnt2=30 cnt3=30 cnt5=30", "skill=52 cnt1=20", "skill=53", "skill=151 cnt2=1", "skill=204", "skill=214",
			"skill=250", "skill=255", "skill=256", "skill=265", "skill=266", "skill=291 cnt5=1"})
	void leavesTheStandingPose(String tag) {
		// 70 frames let any ramped weight settle, so a gate that opened would show as a difference
		// from STANDING.
		assertArrayEquals(STANDING, Game.pose(Game.render(Game.player(tag), 70)));
	}

	@Test
	void missingDependencyLogsAndNullDependencyReturnsSilently() throws Exception {
		List<String> warnings = new ArrayList<>();
		Logger logger = (Logger) LogManager.getLogger(MinepieceAnimationMod.class);
		AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				warnings.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		logger.addAppender(appender);
		try {
			PlayerEntity player = Game.player("skill=0 gear4=true");
			for (MinepieceAnimationModElements.ModElement element : Game.mod().elements.getElements()) {
				// The name the warnings use, e.g. Armor3ItemTickProcedure becomes Armor3ItemTick.
				String procedure = element.getClass().getSimpleName().replace("Procedure", "");
				PlayerModel model = Game.render(player, 1);
				float[] before = Game.pose(model);
				for (Map<String, Object> dependencies : dependencyMaps(player, model)) {
					warnings.clear();
					element.getClass().getMethod("executeProcedure", Map.class).invoke(null, dependencies);
					// entity is checked before playerModel; Armor3ItemTick never reads
					// playerModel, so its warnings are not asserted for the map that lacks it.
					String missing = !dependencies.containsKey("entity") ? "entity" : !dependencies.containsKey("playerModel") ? "playerModel" : null;
					// A key that is present but holds null must log nothing, which the else branch
					// checks.
					if (missing != null && !(missing.equals("playerModel") && procedure.equals("Armor3ItemTick")))
						assertEquals("[WARN Failed to load dependency " + missing + " for procedure " + procedure + "!]", warnings.toString());
					else if (dependencies.containsValue(null))
						assertEquals("[]", warnings.toString(), procedure);
				}
				// Whether a procedure returned early or, like Armor3ItemTick, ran, the model must
				// be left as it was.
				assertArrayEquals(before, Game.pose(model), procedure);
			}
		} finally {
			// Removed in finally so a failed assertion does not leave the appender on the shared
			// logger.
			logger.removeAppender(appender);
		}
	}

	/**
	 * Four maps, each leaving out or nulling exactly one of entity and playerModel.
	 */
	private static List<Map<String, Object>> dependencyMaps(PlayerEntity player, PlayerModel model) {
		List<Map<String, Object>> maps = new ArrayList<>();
		Map<String, Object> noEntity = new HashMap<>();
		noEntity.put("playerModel", model);
		maps.add(noEntity);
		Map<String, Object> noModel = new HashMap<>();
		noModel.put("entity", player);
		maps.add(noModel);
		Map<String, Object> nullEntity = new HashMap<>(noEntity);
		nullEntity.put("entity", null);
		maps.add(nullEntity);
		Map<String, Object> nullModel = new HashMap<>(noModel);
		nullModel.put("playerModel", null);
		maps.add(nullModel);
		return maps;
	}
}
