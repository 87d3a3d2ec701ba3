// Host stand-in.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.world.World;

public class Minecraft {

    private static final Minecraft field_71432_P = new Minecraft();

    public World field_71441_e;

    public static Minecraft func_71410_x() {
        return field_71432_P;
    }

    /**
     * Runs the task at once, while Minecraft's version queues it unless it is called on its own
     * thread.
     */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }
}
