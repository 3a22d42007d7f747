package com.sg.cyvidex.core.util;

/** The stage's layers, drawn in this order. */
public enum GLayer {
	/**
	 * GStage adds one group per value in ordinal order, so later values draw over earlier ones.
	 */
	bottom, top
}
