/*
 * Renders tagged players through Game and checks the angles the pose procedures leave: each
 * skill's settled pose, skill 53's airborne stance, the sword run's ramp, cap, crouch freeze and
 * ease-out, counters kept per player, level 11 slow-falling flight and the gear4 idle pose.
 * animation_frame acts as a weight on the run and flight angles.
 */
package net.mcreator.minepieceanimation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

class PoseTest {
	/** Each skill's pose at full weight: a rotate angle, in degrees, that its procedure sets outright. */
	@ParameterizedTest
	@CsvSource({"skill=51, right_arm, x, -125", "skill=51 cnt1=6, right_arm, x, 20", "skill=52, right_arm, x, -170",
			"skill=53 cnt3=1, right_arm, x, -110", "skill=53 cnt3=1, head, x, 50", "skill=54, right_arm, x, 125",
			"skill=54 cnt1=20, right_arm, x, -145", "skill=105, right_arm, x, -90", "skill=106, right_arm, x, 22.5",
			"skill=108, right_arm, x, -10", "skill=108 cnt2=8, right_arm, x, 0", "skill=109, right_arm, x, 45",
			"skill=109 cnt3=1, right_arm, x, -90", "skill=151, right_arm, x, -90", "skill=204 cnt3=1, right_arm, x, 45",
			"skill=204 cnt4=1, right_arm, x, 45", "skill=212, right_arm, z, -15", "skill=214 gear4=true, right_arm, x, -80",
			"skill=215, right_arm, x, -135", "skill=232, right_arm, x, -90", "skill=233, right_arm, x, 45", "skill=242, right_arm, x, -90",
			"skill=244, right_arm, x, 22.5", "skill=250 cnt5=1, right_arm, x, 22.5", "skill=255 cnt5=1, right_arm, x, 22.5",
			"skill=251, right_arm, x, 22.5", "skill=256 cnt5=1, right_arm, x, 22.5", "skill=261, right_arm, x, -90",
			"skill=262, right_arm, x, -170", "skill=265 cnt3=1, head, x, 60", "skill=266 cnt3=1, head, x, 60", "skill=271, right_arm, x, -90",
			"skill=272, right_arm, x, -90", "skill=273, right_arm, x, -90", "skill=283, right_arm, z, 90", "skill=291, right_arm, x, -90",
			"skill=292, right_arm, x, 45", "skill=292 cnt3=1, right_arm, x, -70"})
	void posesEachSkill(String tag, String part, String axis, double degrees) {
		// 70 frames let each ramp settle; the 1e-3 tolerance covers the float round trip through
		// radians.
		assertEquals(degrees, Game.degrees(Game.render(Game.player(tag), 70), part, axis), 1e-3);
	}

	@Test
	void sword3InTheAirTakesTheOtherStance() {
		PlayerEntity player = Game.player("skill=53 cnt3=1");
		// Upward motion switches skill 53's stance: right_arm goes to -55 instead of -110, and the
		// head stays at 0 instead of 50.
		player.motion = new Vector3d(0, 1, 0);
		PlayerModel model = Game.render(player, 70);
		assertEquals(-55, Game.degrees(model, "right_arm", "x"), 1e-3);
		assertEquals(0, Game.degrees(model, "head", "x"), 1e-3);
	}

	@ParameterizedTest
	@ValueSource(booleans = {false, true})
	void runRampsInSprintingWithASwordEasesOutAndFreezesCrouching(boolean taggedItem) {
		PlayerEntity player = Game.player("skill=0");
		Item item = taggedItem ? new Item() : new SwordItem();
		// With taggedItem a plain Item counts as a sword only through forge:sword_type; otherwise
		// a SwordItem is held and the tag gets an unrelated item, so each route alone must start
		// the run.
		ItemTags.func_199903_a().add(new ResourceLocation("forge:sword_type"), taggedItem ? item : new Item());
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(item));
		player.sprinting = true;
		PlayerModel model = Game.render(player, 20);
		// 20 frames give weight 0.5, i.e. 0.025 a frame, and body x is 22.5 degrees times the
		// weight.
		assertEquals(0.5, Game.variables(player).animation_frame, 1e-9);
		assertEquals(22.5 * 0.5, Game.degrees(model, "body", "x"), 1e-3);
		Game.render(player, 30);
		// 50 frames would make 1.25, so the weight is capped at 1.
		assertEquals(1, Game.variables(player).animation_frame, 1e-9);
		player.crouching = true;
		// Crouching zeroes body x, yet the weight stays 1: it is frozen, not easing out.
		assertEquals(0, Game.degrees(Game.render(player, 20), "body", "x"), 1e-3);
		assertEquals(1, Game.variables(player).animation_frame, 1e-9);
		player.crouching = false;
		player.sprinting = false;
		Game.render(player, 20);
		// Without sprint it falls by the same step: 1 - 20 × 0.025 = 0.5.
		assertEquals(0.5, Game.variables(player).animation_frame, 1e-9);
		model = Game.render(player, 30);
		// 30 more frames would reach -0.25, so it stops at exactly 0, as does body x.
		assertEquals(0, Game.variables(player).animation_frame);
		assertEquals(0, Game.degrees(model, "body", "x"));
	}

	/** Players rendered in the same frames, each ramping in its own pose. */
	@Test
	void eachPlayerKeepsItsOwnCounters() {
		PlayerEntity runner = Game.player("skill=0");
		runner.sprinting = true;
		runner.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(new SwordItem()));
		PlayerEntity walker = Game.player("skill=0");
		PlayerEntity barjan = Game.player("skill=261");
		PlayerModel runnerModel = new PlayerModel();
		PlayerModel barjanModel = new PlayerModel();
		// All three go through the same procedures in each frame, so counters kept anywhere but
		// each player's capability would mix their ramps; walker renders through its own models in
		// between.
		for (int i = 0; i < 70; i++) {
			runnerModel.func_225597_a_(runner);
			Game.render(walker, 1);
			barjanModel.func_225597_a_(barjan);
		}
		assertEquals(22.5, Game.degrees(runnerModel, "body", "x"), 1e-3);
		assertEquals(-90, Game.degrees(barjanModel, "right_arm", "x"), 1e-3);
	}

	@Test
	void runStaysStillWithoutSwordSprintOrSlowFalling11() {
		PlayerEntity player = Game.player("skill=0");
		player.sprinting = true;
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(new Item()));
		// Slow falling built with 10 rather than 11 must not start the run, nor may a plain Item
		// while sprinting, nor a sword without sprint.
		player.func_195064_c(new EffectInstance(Effects.field_204839_B, 10));
		Game.render(player, 20);
		player.sprinting = false;
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(new SwordItem()));
		Game.render(player, 20);
		assertEquals(0, Game.variables(player).animation_frame);
	}

	@Test
	void skillZeroResetsTheSkillCountersAndAnyOtherSkillStopsTheRun() {
		PlayerEntity player = Game.player("skill=0");
		Game.variables(player).animation_frame_skill1 = 5;
		Game.variables(player).animation_frame_skill2 = 5;
		Game.variables(player).animation_frame_skill3 = 5;
		// One frame at skill 0 clears all three skill counters.
		Game.render(player, 1);
		assertEquals(0, Game.variables(player).animation_frame_skill1 + Game.variables(player).animation_frame_skill2
				+ Game.variables(player).animation_frame_skill3);
		player = Game.player("skill=999");
		Game.variables(player).animation_frame = 0.7;
		// An unknown skill drops a 0.7 run weight to 0 in one frame instead of easing down.
		Game.render(player, 1);
		assertEquals(0, Game.variables(player).animation_frame);
	}

	@Test
	void slowFalling11FliesAndHidesTheLegsWithoutFlyArmor() {
		PlayerEntity player = Game.player("skill=0");
		player.func_195064_c(new EffectInstance(Effects.field_204839_B, 11));
		PlayerModel model = Game.render(player, 50);
		// Level 11 flight reaches weight 1.5 within 50 frames and tilts right_leg by 22.5 × 1.5 =
		// 33.75 degrees.
		assertEquals(1.5, Game.variables(player).animation_frame, 1e-9);
		assertEquals(22.5 * 1.5, Game.degrees(model, "right_leg", "x"), 1e-3);
		// The legs are hidden by moving their point y to positive infinity.
		assertEquals(Float.POSITIVE_INFINITY, model.field_178721_j.field_78797_d);
		assertEquals(Float.POSITIVE_INFINITY, model.field_178722_k.field_78797_d);
		// With the chest item tagged forge:fly_armor the legs return to y 12 and keep the tilt.
		ItemTags.func_199903_a().add(new ResourceLocation("forge:fly_armor"), player.func_184582_a(EquipmentSlotType.CHEST).func_77973_b());
		model = Game.render(player, 1);
		assertEquals(12, model.field_178721_j.field_78797_d);
		assertEquals(22.5 * 1.5, Game.degrees(model, "right_leg", "x"), 1e-3);
	}

	@ParameterizedTest
	@CsvSource({"gear4=true, -45", "gear4_sneakman=true, -75"})
	void gear4IdlePoseWithTheChestFlagOnlyWhileTheRunIsStill(String flag, double leftArmX) {
		PlayerEntity player = Game.player("skill=0 " + flag);
		// One frame at rest already gives the full idle angle, so this pose is not ramped.
		assertEquals(leftArmX, Game.degrees(Game.render(player, 1), "left_arm", "x"), 1e-3);
		player.sprinting = true;
		player.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(new SwordItem()));
		// One sprinting frame with a sword hands over to the run: left_arm x is 45 degrees times
		// weight 0.025.
		assertEquals(45 * 0.025, Game.degrees(Game.render(player, 1), "left_arm", "x"), 1e-3);
	}
}
