/*
 * Container over the machine's own inventory, with index 0, the input, drawn at 56,35 and index 1,
 * the output, at 116,35; it stays open for as long as the tile finds the player usable.
 */
package aspc.advancedsolars.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class ContainerMolecularAssembler extends Container {

    private final TileEntityMolecularAssembler tile;

    public ContainerMolecularAssembler(TileEntityMolecularAssembler tile) {
        this.tile = tile;
        func_75146_a(new Slot(tile, 0, 56, 35));
        func_75146_a(new Slot(tile, 1, 116, 35));
    }

    public TileEntityMolecularAssembler getTile() {
        return tile;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return tile.func_70300_a(player);
    }
}
