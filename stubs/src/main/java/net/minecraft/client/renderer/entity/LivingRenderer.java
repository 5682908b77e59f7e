// Stand-in for Minecraft 1.15.2's LivingRenderer, so the mod runs here: the model pass is called
// as in the game, and nothing is drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M field_77045_g;

    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();
        float ageInTicks = func_77044_a(entity, partialTicks);
        func_225621_a_(entity, matrixStack, ageInTicks, entityYaw, partialTicks);
        func_225620_a_(entity, matrixStack, partialTicks);
        field_77045_g.func_212843_a_(entity, 0.0F, 0.0F, partialTicks);
        // Limb swing, head yaw and pitch are passed as zero, where the game works them out from
        // the entity's motion and rotation; no layers are drawn afterwards.
        field_77045_g.func_225597_a_(entity, 0.0F, 0.0F, ageInTicks, 0.0F, 0.0F);
        boolean visible = func_225622_a_(entity);
        RenderType type = func_230042_a_(entity, visible, false);
        if (type != null)
            field_77045_g.func_225598_a_(matrixStack, buffer.getBuffer(type), packedLight, func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    protected boolean func_225622_a_(T entity) {
        return true;
    }

    protected RenderType func_230042_a_(T entity, boolean visible, boolean translucent) {
        return visible || translucent ? RenderType.func_228643_e_() : null;
    }

    /**
     * The game adds the entity's age in ticks to partialTicks; here it is partialTicks alone.
     */
    protected float func_77044_a(T entity, float partialTicks) {
        return partialTicks;
    }

    protected void func_225621_a_(T entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
    }

    protected void func_225620_a_(T entity, MatrixStack matrixStack, float partialTicks) {
    }

    public static int func_229117_c_(LivingEntity entity, float u) {
        return 0;
    }
}
