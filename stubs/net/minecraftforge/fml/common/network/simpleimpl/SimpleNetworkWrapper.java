// Host stand-in: delivers to its one client.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

    private final Map<Class<?>, Class<?>> clientHandlers = new HashMap<>();

    public SimpleNetworkWrapper(String channelName) {
    }

    public void registerMessage(Class<? extends IMessageHandler<?, ?>> handler, Class<? extends IMessage> type, int discriminator, Side side) {
        // Server-side handlers are dropped.
        if (side == Side.CLIENT) clientHandlers.put(type, handler);
    }

    /**
     * Ignores the target point and handles the message at once in this thread, dropping any reply.
     */
    @SuppressWarnings("unchecked")
    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage received = message.getClass().getConstructor().newInstance();
            received.fromBytes(buf);
            ((IMessageHandler<IMessage, ?>) clientHandlers.get(message.getClass()).getConstructor().newInstance()).onMessage(received, new MessageContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
