/*
 * Forge entry point that puts the block, its item block and the tile entity under the one name
 * aspc:molecular_assembler, then opens the network channel. A right-click on the block goes
 * through openGui to getServerGuiElement, which builds a container for the assembler at the
 * clicked coordinates. The client side builds no element.
 */
package aspc.advancedsolars;

import aspc.advancedsolars.blocks.BlockMolecularAssembler;
import aspc.advancedsolars.blocks.ContainerMolecularAssembler;
import aspc.advancedsolars.blocks.TileEntityMolecularAssembler;
import aspc.advancedsolars.network.NetworkHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The mod. Pre-init registers the machine's block, item and tile, the channel and this GUI handler.
 */
@Mod(modid = MolecularAssemblerMod.MODID)
public class MolecularAssemblerMod implements IGuiHandler {

    public static final String MODID = "aspc";
    public static final String ASSEMBLER_NAME = "molecular_assembler";

    /**
     * Forge fills this field, and the block passes it to openGui, so it must be set before any
     * right-click.
     */
    @Mod.Instance
    public static MolecularAssemblerMod instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        BlockMolecularAssembler block = new BlockMolecularAssembler();
        ForgeRegistries.BLOCKS.register(block);
        ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(MODID, ASSEMBLER_NAME));
        GameRegistry.registerTileEntity(TileEntityMolecularAssembler.class, block.getRegistryName());
        // Has to run before any machine sends an update, because the channel stays null until
        // then.
        NetworkHandler.init();
        NetworkRegistry.INSTANCE.registerGuiHandler(this, this);
    }

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
        return tile instanceof TileEntityMolecularAssembler ? new ContainerMolecularAssembler((TileEntityMolecularAssembler) tile) : null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }
}
