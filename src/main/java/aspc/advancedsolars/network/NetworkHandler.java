/*
 * Pushes a machine's display figures from the server to nearby clients over one Forge channel.
 * init opens the channel under the mod id and registers UpdateMessage as both the message and its
 * client-side handler, with discriminator 0. sendUpdate turns a tile into an UpdateMessage and
 * sends it to players within 64 blocks of the block's centre in its dimension. On the client, the
 * handler reads the fields back in the order they were written and sets them on the machine at the
 * sent position, inside a task scheduled on the client thread.
 */
package aspc.advancedsolars.network;

import aspc.advancedsolars.MolecularAssemblerMod;
import aspc.advancedsolars.blocks.TileEntityMolecularAssembler;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class NetworkHandler {

    private static SimpleNetworkWrapper channel;

    public static void init() {
        channel = NetworkRegistry.INSTANCE.newSimpleChannel(MolecularAssemblerMod.MODID);
        channel.registerMessage(UpdateMessage.class, UpdateMessage.class, 0, Side.CLIENT);
    }

    public static void sendUpdate(TileEntityMolecularAssembler tile) {
        BlockPos pos = tile.func_174877_v();
        channel.sendToAllAround(new UpdateMessage(tile), new NetworkRegistry.TargetPoint(tile.func_145831_w().field_73011_w.getDimension(),
                pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 64));
    }

    /**
     * Position, energy this tick, total EU, progress, active, recipe cached, input and output names;
     * on the client it hands them to the machine at that position.
     */
    public static class UpdateMessage implements IMessage, IMessageHandler<UpdateMessage, IMessage> {

        private ByteBuf data;

        /**
         * Forge builds both the decoding message and the handler through this no-argument
         * constructor.
         */
        public UpdateMessage() {
        }

        UpdateMessage(TileEntityMolecularAssembler tile) {
            BlockPos pos = tile.func_174877_v();
            // The bytes are written once, when the message is built: three ints, two doubles, an
            // int, two booleans, then two strings; onMessage must read them in exactly this order.
            data = Unpooled.buffer().writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p())
                    .writeDouble(tile.getLastTickEnergyInjected()).writeDouble(tile.getTotalEnergyNeeded()).writeInt(tile.getProgress())
                    .writeBoolean(tile.isActive()).writeBoolean(tile.isRecipeCached());
            ByteBufUtils.writeUTF8String(data, tile.getActiveInputName());
            // A name is written even when no recipe is cached, so the reader always finds two
            // strings.
            ByteBufUtils.writeUTF8String(data, tile.isRecipeCached() ? tile.getCachedRecipeOutputStack().func_82833_r() : "");
        }

        @Override
        public void toBytes(ByteBuf buf) {
            // Copies the readable bytes without moving the reader index of data, so the same
            // message encodes to the same bytes every time.
            buf.writeBytes(data, data.readerIndex(), data.readableBytes());
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            // Takes a copy, so the bytes stay readable in the task that runs later on the client
            // thread.
            data = buf.copy();
        }

        @Override
        public IMessage onMessage(UpdateMessage message, MessageContext ctx) {
            ByteBuf data = message.data;
            Minecraft.func_71410_x().func_152344_a(() -> {
                // If no assembler stands at that position, the remaining fields are left unread.
                TileEntity tile = Minecraft.func_71410_x().field_71441_e.func_175625_s(new BlockPos(data.readInt(), data.readInt(), data.readInt()));
                if (tile instanceof TileEntityMolecularAssembler) {
                    TileEntityMolecularAssembler machine = (TileEntityMolecularAssembler) tile;
                    machine.setGuiEnergyInjected(data.readDouble());
                    machine.setGuiTotalEnergyNeeded(data.readDouble());
                    machine.progress = data.readInt();
                    boolean active = data.readBoolean();
                    machine.setGuiActive(active);
                    // The one active flag feeds both the GUI figure and the core state.
                    machine.setCoreActiveClient(active);
                    boolean recipeCached = data.readBoolean();
                    machine.setGuiIsRecipeCached(recipeCached);
                    machine.setGuiIsOutputCached(recipeCached);
                    machine.setGuiInputName(ByteBufUtils.readUTF8String(data));
                    machine.setGuiOutputName(ByteBufUtils.readUTF8String(data));
                }
            });
            // No reply is sent.
            return null;
        }
    }
}
