// Stand-in for Minecraft 1.16.5's PlayerModel, with Obfuscate's patch of its angle setup.
package net.minecraft.client.renderer.entity.model;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.common.MinecraftForge;

public class PlayerModel {
	public ModelRenderer field_78116_c = new ModelRenderer();
	public ModelRenderer field_78115_e = new ModelRenderer();
	public ModelRenderer field_178723_h = new ModelRenderer();
	public ModelRenderer field_178724_i = new ModelRenderer();
	public ModelRenderer field_178721_j = new ModelRenderer();
	public ModelRenderer field_178722_k = new ModelRenderer();

	/**
	 * The model's angle setup for one frame, for a player standing still: every part goes back to
	 * the standing pose, then Obfuscate posts SetupAngles.Post.
	 */
	public void func_225597_a_(PlayerEntity entity) {
		// Takes only the entity; Minecraft's version also takes limb swing, age and head angles.
		stand(field_78116_c, 0, 0);
		stand(field_78115_e, 0, 0);
		stand(field_178723_h, -5, 2);
		stand(field_178724_i, 5, 2);
		stand(field_178721_j, -1.9F, 12);
		stand(field_178722_k, 1.9F, 12);
		MinecraftForge.EVENT_BUS.post(new PlayerModelEvent.SetupAngles.Post(entity, this));
	}

	private static void stand(ModelRenderer part, float x, float y) {
		part.func_78793_a(x, y, 0);
		part.field_78795_f = 0;
		part.field_78796_g = 0;
		part.field_78808_h = 0;
	}
}
