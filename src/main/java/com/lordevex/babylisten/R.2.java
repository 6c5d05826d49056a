package com.lordevex.babylisten;

public final class R {
}
