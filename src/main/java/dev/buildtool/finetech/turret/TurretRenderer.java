/*
 * Renders a Turret twice: first through the inherited MobRenderer pass with the model passed in,
 * then with its own TurretModel(false) under extra transforms. The second pass pushes the matrix
 * stack and applies the two inherited transform steps. It then turns 180 degrees about
 * Vector3f.field_229178_a_, moves down 1.5 and draws. Finally it pops the stack so none of these
 * transforms carry into later rendering.
 */
package dev.buildtool.finetech.turret;

import com.mojang.blaze3d.matrix.MatrixStack;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;

public class TurretRenderer extends MobRenderer<Turret, TurretModel<Turret>> {
    /**
     * The same texture is returned for every Turret.
     */
    final ResourceLocation TEXTURE = new ResourceLocation("fine_technology", "textures/entity/turret.png");
    TurretModel<Turret> model = new TurretModel<>(false);

    public TurretRenderer(EntityRendererManager renderManagerIn, TurretModel<Turret> entityModelIn, float shadowSizeIn) {
        super(renderManagerIn, entityModelIn, shadowSizeIn);
    }

    @Nonnull
    @Override
    public ResourceLocation func_110775_a(Turret entity) {
        return TEXTURE;
    }

    @Override
    public void func_225623_a_(Turret entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
        matrixStackIn.func_227860_a_();
        boolean visible = func_225622_a_(entityIn);
        // Translucent means func_225622_a_ failed and func_98034_c is false for the client player.
        // The draw then uses alpha 0.15 instead of 1.
        boolean translucent = !visible && !entityIn.func_98034_c(Minecraft.func_71410_x().field_71439_g);
        func_225621_a_(entityIn, matrixStackIn, this.func_77044_a(entityIn, partialTicks), 0, partialTicks);
        func_225620_a_(entityIn, matrixStackIn, partialTicks);
        matrixStackIn.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(180.0F));
        matrixStackIn.func_227861_a_(0, -1.5, 0);
        model.func_212843_a_(entityIn, 0.0F, 0.0F, partialTicks);
        model.func_225598_a_(matrixStackIn, bufferIn.getBuffer(this.func_230042_a_(entityIn, visible, translucent)), packedLightIn, func_229117_c_(entityIn, 16715647), 1.0F, 1.0F, 1.0F, translucent ? 0.15F : 1.0F);
        matrixStackIn.func_227865_b_();
    }
}
