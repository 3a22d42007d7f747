package com.spine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * Stand-in for the outside skeleton-actor library, built on spine-libgdx: an actor that updates and
 * draws a skeleton at its position.
 */
public abstract class AbsSkeletonActor extends Actor {
	private static final SkeletonRenderer renderer = new SkeletonRenderer();
	private final Skeleton skeleton;
	private final SkeletonState state;

	protected AbsSkeletonActor(SkeletonData data) {
		skeleton = new Skeleton(data);
		state = new SkeletonState(new AnimationStateData(data));
	}

	/** The animations' names, in the file's order. */
	public String[] getAnimNames() {
		String[] names = new String[skeleton.getData().getAnimations().size];
		for (int i = 0; i < names.length; i++) {
			names[i] = skeleton.getData().getAnimations().get(i).getName();
		}
		return names;
	}

	public void setAnimation(String name, boolean loop) {
		state.setAnimation(0, name, loop);
	}

	public SkeletonState getAnimationState() {
		return state;
	}

	public EventData findEvent(String name) {
		return skeleton.getData().findEvent(name);
	}

	public void addSkeletonListener(final SkeletonListener listener) {
		listener.actor = this;
		state.addListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void start(AnimationState.TrackEntry entry) {
				listener.start(entry.getTrackIndex());
			}

			@Override
			public void end(AnimationState.TrackEntry entry) {
				listener.end(entry.getTrackIndex());
			}

			@Override
			public void complete(AnimationState.TrackEntry entry) {
				float duration = entry.getAnimationEnd() - entry.getAnimationStart();
				listener.complete(entry.getTrackIndex(), (int) (entry.getTrackTime() / duration));
			}

			@Override
			public void event(AnimationState.TrackEntry entry, Event event) {
				listener.event(entry.getTrackIndex(), event);
			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		state.update(delta);
		state.apply(skeleton);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		skeleton.setPosition(getX(), getY());
		skeleton.getColor().a = getColor().a * parentAlpha;
		skeleton.updateWorldTransform();
		renderer.draw(batch, skeleton);
	}

	public static class SkeletonState extends AnimationState {
		SkeletonState(AnimationStateData data) {
			super(data);
		}

		/** True once the current animation has played to its end. */
		public boolean isEnd() {
			TrackEntry current = getCurrent(0);
			return current == null || current.isComplete();
		}
	}

	public static class SkeletonListener {
		public AbsSkeletonActor actor;

		public void start(int track) {
		}

		public void end(int track) {
		}

		public void complete(int track, int loopCount) {
		}

		public void event(int track, Event event) {
		}
	}
}
