package com.selnevik.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selnevik.TestHost;
import host.Loader;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Set;
import javax.imageio.ImageIO;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

/** The TextureStitchEvent.Pre posts made while loading. */
class TextureEventsTest {
	/** The block atlas gets the four sprites, each a 16x16 texture of the mod; the particle atlas gets none. */
	@Test
	void blockAtlasGetsTheFourSprites() throws Exception {
		TestHost.load();
		List<ResourceLocation> sprites = List.copyOf(Loader.sprites.get(TextureAtlas.f_118259_));
		assertEquals(List.of(TextureEvents.MATERIAL_SLOT, TextureEvents.LOCKED_SLOT, TextureEvents.FIRE_GUI_ICON, TextureEvents.SOUL_FIRE_GUI_ICON), sprites);
		for (ResourceLocation sprite : sprites) {
			BufferedImage png = ImageIO.read(getClass().getResource("/assets/" + sprite.getNamespace() + "/textures/" + sprite.getPath() + ".png"));
			assertEquals(List.of(16, 16), List.of(png.getWidth(), png.getHeight()), sprite.toString());
		}
		assertEquals(Set.of(), Loader.sprites.get(new ResourceLocation("minecraft", "textures/atlas/particles.png")));
	}
}
