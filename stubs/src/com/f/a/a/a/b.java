package com.f.a.a.a;

/**
 * Stand-in for the 3D flip view transition's FlipDirection (obfuscated com.f.a.a.a.b).
 */
public enum b {
	LEFT_RIGHT
}
