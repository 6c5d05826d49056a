package com.umeng.b;

/**
 * Stand-in for the Umeng update SDK's dialog listener (obfuscated com.umeng.b.a); never called here.
 */
public interface a {
}
