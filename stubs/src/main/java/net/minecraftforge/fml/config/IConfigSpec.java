// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a config specification.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    void acceptConfig(CommentedConfig data);

    boolean correct(CommentedConfig data);
}
