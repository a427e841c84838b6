// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a villager profession.
package net.minecraft.world.entity.npc;

import java.util.List;

public class VillagerProfession {
    public static final VillagerProfession ARMORER = new VillagerProfession("armorer");
    public static final VillagerProfession FARMER = new VillagerProfession("farmer");
    public static final VillagerProfession f_35598_ = new VillagerProfession("toolsmith");
    public static final VillagerProfession WEAPONSMITH = new VillagerProfession("weaponsmith");
    /**
     * Only these four professions exist here, and none is registered, while vanilla has more, each
     * tied to its workstation.
     */
    public static final List<VillagerProfession> ALL = List.of(ARMORER, FARMER, f_35598_, WEAPONSMITH);
    private final String name;

    private VillagerProfession(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
