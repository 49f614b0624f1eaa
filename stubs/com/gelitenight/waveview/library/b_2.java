// Stands in for WaveView's ShapeType (obfuscated): the circle shape the app picks.
package com.gelitenight.waveview.library;

public enum b_2 {
	a
}
