// Example: plays the host on stubs/ (Forge loading the mod, a server and a client world, IC2's energy net).
package aspc.advancedsolars.example;

import aspc.advancedsolars.MolecularAssemblerMod;
import aspc.advancedsolars.blocks.TileEntityMolecularAssembler;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Runs one machine through a whole craft on a server world while a client world at the same
 * position shows what the update messages carry, then saves it mid-craft and finishes the craft
 * after a reload.
 */
public class HostExample {

    /**
     * Every tile here and in the tests sits at this position, so the client tile matches the
     * position that update messages name.
     */
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    public static void main(String[] args) {
        loadMod();
        World server = new World(false);
        World client = new World(true);
        // Update messages look up their machine in Minecraft's world, so the client world has to
        // be installed there before any tick sends one.
        Minecraft.func_71410_x().field_71441_e = client;
        EntityPlayerMP player = new EntityPlayerMP(server);
        server.field_73010_i.add(player);
        TileEntityMolecularAssembler tile = place(server, player);
        TileEntityMolecularAssembler shown = place(client, player);
        // Right-clicks on the server world, which opens the container; the block's handler reads
        // none of the nulls or zeros passed in.
        server.func_180495_p(POS).func_177230_c().func_180639_a(server, POS, null, player, null, null, 0, 0, 0);
        System.out.println("facing " + tile.getFacing() + ", opened " + player.field_71070_bA.getClass().getSimpleName());

        // Four coal is the diamond recipe at 1,000,000 EU, so at no more than 250,000 EU per tick
        // the loop runs at least four times.
        tile.func_70299_a(0, new ItemStack(Items.field_151044_h, 4));
        while (tile.func_70301_a(1).func_190926_b()) {
            tick(tile);
            System.out.printf("progress %3d%%, stored %6.0f EU, slots %d, %d%n", tile.getProgress(), tile.getEnergyStored(),
                    tile.func_70301_a(0).func_190916_E(), tile.func_70301_a(1).func_190916_E());
        }
        System.out.printf("client shows %.0f EU/t of %.0f EU, %s to %s, progress %d%%%n", shown.getLastTickEnergyInjected(),
                shown.getTotalEnergyNeeded(), shown.getActiveInputName(), shown.getGuiOutputName(), shown.getProgress());

        tile.func_70304_b(1);
        tile.func_70299_a(0, new ItemStack(Items.field_151042_j));
        // One tick of at most 250,000 EU cannot cover the 500,000 EU recipe, so the save below
        // catches the machine mid-craft.
        tick(tile);
        TileEntityMolecularAssembler loaded = place(new World(false), player);
        loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
        // The reloaded tile gets one update with no energy before its progress is read, as the
        // reload test also does.
        loaded.func_73660_a();
        System.out.println("iron saved at " + tile.getProgress() + "%, reloaded at " + loaded.getProgress() + "%");
        while (loaded.func_70301_a(1).func_190926_b()) {
            tick(loaded);
        }
        System.out.println("reloaded machine made " + loaded.func_70301_a(1).func_82833_r());
    }

    /** Creates the @Mod class, fills its @Mod.Instance field and runs its pre-init, as Forge does. */
    public static void loadMod() {
        MolecularAssemblerMod.instance = new MolecularAssemblerMod();
        MolecularAssemblerMod.instance.preInit(new FMLPreInitializationEvent());
    }

    /** Places the block as the player would; the world makes its tile. */
    public static TileEntityMolecularAssembler place(World world, EntityPlayerMP player) {
        ResourceLocation id = new ResourceLocation(MolecularAssemblerMod.MODID, MolecularAssemblerMod.ASSEMBLER_NAME);
        // The state for placement comes from the player's facing, so the tiles in both worlds get
        // the same front.
        world.func_175656_a(POS, ForgeRegistries.BLOCKS.getValue(id).func_180642_a(world, POS, EnumFacing.UP, 0, 0, 0, 0, player));
        return (TileEntityMolecularAssembler) world.func_175625_s(POS);
    }

    /** Gives what the machine asks, up to a 250,000 EU/t source, as the energy net would, then ticks it. */
    static void tick(TileEntityMolecularAssembler tile) {
        tile.injectEnergy(EnumFacing.UP, Math.min(tile.getDemandedEnergy(), 250_000), 2048);
        tile.func_73660_a();
    }
}
