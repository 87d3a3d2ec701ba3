// Host stand-in.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {

    public Container field_71070_bA;

    public EntityPlayer(World world) {
        super(world);
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        // On a client world this does nothing, where Forge would open the client GUI.
        if (!world.field_72995_K) {
            Container container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, modGuiId, world, x, y, z);
            if (container != null) field_71070_bA = container;
        }
    }
}
