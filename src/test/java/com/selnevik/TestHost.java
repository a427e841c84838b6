package com.selnevik;

import host.Host;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Loads the mod through the host's loader, as the start does, in a fresh game directory. */
public final class TestHost {
	private TestHost() {}

	/** @param config the text of config/selnevik-common.toml, or null to let the host write the defaults */
	public static Path load(String config) {
		try {
			Path dir = Files.createTempDirectory("selnevik");
			if (config != null) {
				Files.createDirectories(dir.resolve("config"));
				Files.writeString(dir.resolve("config/selnevik-common.toml"), config);
			}
			Host.load(dir);
			return dir;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static Path load() {
		return load(null);
	}
}
