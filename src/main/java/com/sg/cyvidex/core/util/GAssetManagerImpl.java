/*
 * An AssetManager that resolves names as internal files through a public static resolver, which
 * GRes also uses to open files.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class GAssetManagerImpl extends AssetManager {
	public static FileHandleResolver resolver = new InternalFileHandleResolver();

	public GAssetManagerImpl() {
		super(resolver);
	}
}
