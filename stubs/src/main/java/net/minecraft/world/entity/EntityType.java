// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): entity types (as type tests).
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.entity.EntityTypeTest;

/**
 * Only the item and player types exist here, and neither is registered, whereas vanilla registers
 * one type per entity kind.
 */
public class EntityType<T extends Entity> implements EntityTypeTest<Entity, T> {
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>("item", ItemEntity.class);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", Player.class);
    private final String id;
    private final Class<T> type;

    private EntityType(String id, Class<T> type) {
        this.id = id;
        this.type = type;
    }

    public T tryCast(Entity entity) { return entity.getType() == this ? type.cast(entity) : null; }

    public String toString() { return "minecraft:" + id; }
}
