// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): menu types; the Forge factory builds the client copy.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fmllegacy.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class MenuType<T extends AbstractContainerMenu> extends ForgeRegistryEntry<MenuType<?>> implements IForgeContainerType<T> {
    /**
     * Only the smithing menu type is defined here, and it is not registered, unlike vanilla's menu
     * types.
     */
    public static final MenuType<SmithingMenu> f_39977_ = new MenuType<>(SmithingMenu::new);
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    public T create(int id, Inventory inventory) {
        return constructor.create(id, inventory);
    }

    public T create(int id, Inventory inventory, FriendlyByteBuf extra) {
        return constructor instanceof IContainerFactory<T> f ? f.create(id, inventory, extra) : create(id, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int id, Inventory inventory);
    }
}
