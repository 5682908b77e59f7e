package dev.buildtool.finetech.turret;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

/**
 * Model of the turret. TurretRenderer draws two of them: the one it is built with (true) for the
 * normal mob pass and its own second one (false) on top.
 */
public class TurretModel<T extends Entity> extends EntityModel<T> {
    final boolean mainPass;

    public TurretModel(boolean mainPass) {
        this.mainPass = mainPass;
    }

    /**
     * The turret has no moving parts, so the pose never changes.
     */
    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
    }
}
