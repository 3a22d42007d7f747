package com.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

/** Stand-in skeleton actor: spine/<name>.json with its atlas spine/<name>.atlas. */
public class SimpleSkeletonActor extends AbsSkeletonActor {
	public SimpleSkeletonActor(String name, float scale) {
		super(read(name, scale));
	}

	private static SkeletonData read(String name, float scale) {
		SkeletonJson json = new SkeletonJson(new TextureAtlas(Gdx.files.internal("spine/" + name + ".atlas")));
		json.setScale(scale);
		return json.readSkeletonData(Gdx.files.internal("spine/" + name + ".json"));
	}
}
