// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): something with an item form.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
