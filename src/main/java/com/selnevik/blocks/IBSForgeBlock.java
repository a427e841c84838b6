/*
 * Shared forge contract: a type, a menu flag, and item rendering only for forges without a menu.
 */
package com.selnevik.blocks;

import com.selnevik.blocks.base.ForgeType;

public interface IBSForgeBlock
{
    public ForgeType getType();

    public boolean hasMenu();

    default boolean renderItem()
    {
        return !this.hasMenu();
    }
}
