package com.umeng.b;

/**
 * Stand-in for the Umeng update SDK's UpdateResponse (obfuscated com.umeng.b.f); the stand-in
 * agent never finds an update, so none is filled.
 */
public class f {
}
