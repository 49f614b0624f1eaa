// Stands in for daimajia AndroidViewAnimations' YoYo under its obfuscated name.
package com.c.a.a;

public final class c_2 {
	public static d_2 a(a_2 animator) {
		return new d_2(animator);
	}

	public static d_2 a(b_2 technique) {
		return new d_2(technique.a());
	}
}
