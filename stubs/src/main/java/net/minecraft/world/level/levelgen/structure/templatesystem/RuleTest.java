// Stand-in for the host (Minecraft 1.17.1 / Forge 37 / JEI): a test for which blocks a feature may replace.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class RuleTest {
    private final String description;

    public RuleTest(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
